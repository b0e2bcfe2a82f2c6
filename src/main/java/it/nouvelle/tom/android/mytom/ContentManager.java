/*
 * Keeps one shared, authenticated Person built from the credentials and site URL in
 * LoginActivity's static fields, and reads subscriptions and messages from it for the panes.
 * Nearly every reader calls setup first, which may replace the cached Person, then reads through
 * the static field u. LoginActivity.Username, Password and siteUrl must be filled before the first
 * call, because setup reads them directly.
 */
package it.nouvelle.tom.android.mytom;

import it.orion.tom.rest.Message;
import it.orion.tom.rest.MissingCredentialsException;
import it.orion.tom.rest.Person;
import it.orion.tom.rest.Subscription;

import java.util.ArrayList;
import java.util.logging.Logger;

public class ContentManager {

	private static final Logger logger = Logger.getLogger("nouvelle.myTom.view");
	/**
	 * The cached Person shared by all methods here; it stays null until setup first runs.
	 */
	private static Person u = null;
	
	//Authenticates user, reusing the cached one unless a refresh is asked for
	private static Person setup(Boolean refresh) throws MissingCredentialsException{		
		// A new Person is built and filled when refresh is true, when there is no user yet, or
		// when the user has no name; getUnreadMessageNum(false) right after a refreshing call
		// therefore reuses that same Person.
		if (refresh || u == null || u.getName() == null) {
			u = new Person(null, null, LoginActivity.Username, LoginActivity.Password, LoginActivity.siteUrl);
			u.fill();
			return u;
		}
		return u;
	}

	//Authenticates user
	public static void AuthenticationCheck() throws MissingCredentialsException {
		setup(true);
	}
	
	//Reads the user's current courses
	public static ArrayList<Subscription> getCurrentSubscriptions() throws MissingCredentialsException {		
		logger.info("Getting Current");

		if (setup(true) == null) {
			logger.severe("Authentication bungle");
			return null;
		}
		
		return u.getCurrentSubscriptions();
	}
	
	//Reads the user's future courses
	public static ArrayList<Subscription> getFutureSubscriptions() throws MissingCredentialsException{
		logger.info("Getting Future");
		
		if (setup(true) == null) {
			logger.severe("Authentication bungle");
			return null;
		}
		
		return u.getFutureSubscriptions();
	}
	
	public static int getUnreadMessageNum(boolean refresh)
			throws MissingCredentialsException {
		if (setup(refresh) == null) {
			logger.info("Getting msg num");
		}
		return u.getUnreadMessagesNum(); 
	}

	/**
	 * Appends messages start to end to the caller's list only when refresh is true; otherwise al
	 * comes back untouched. It never calls setup, so u must already exist from an earlier call.
	 */
	public static ArrayList<Message> getUnreadMessages(ArrayList<Message> al, int start, 
			int end, Boolean refresh)
			throws MissingCredentialsException {
		if (refresh) {
			logger.info("Refreshing messages");
			logger.info("Refreshing " + String.valueOf(start) + " - " + String.valueOf(end) + " messages");
			for (Message m : u.getMessages(start, end)) {
				al.add(m);
			}
		}
		return al;
	}
	
	//Reads the user's messages in the given range
	public static ArrayList<Message> getUnreadMessages(int start, int end) throws MissingCredentialsException{
		logger.info("Getting Messages");
		
		if (setup(true) == null) {
			logger.severe("Authentication bungle");
			return null;
		}
		
		return u.getMessages(start, end);
	}			
	
	//Reads the user's messages
	public static ArrayList<Message> getUnreadMessages() throws MissingCredentialsException{
		logger.info("Getting Messages");
		
		if (setup(true) == null) {
			logger.severe("Authentication bungle");
			return null;
		}
		
		return u.getMessages();
	}
	
}
