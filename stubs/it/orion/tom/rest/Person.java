// Stand-in for the course site's REST client library (another maker's, not to be had here): written from the app's calls.
package it.orion.tom.rest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.function.Function;

//The signed-in person: fill() reads their data from the site at siteUrl, sending the credentials (HTTP Basic)
public class Person {

	private String mName;
	private final String mUsername, mPassword, mSiteUrl;
	private ArrayList<Subscription> mCurrent, mFuture;
	private ArrayList<Message> mMessages;

	public Person(String name, String surname, String username, String password, String siteUrl) {
		mName = name;
		mUsername = username;
		mPassword = password;
		mSiteUrl = siteUrl;
	}

	public String getName() {
		return mName;
	}

	public void fill() throws MissingCredentialsException {
		if (mUsername == null || mUsername.isEmpty() || mPassword == null || mPassword.isEmpty()) {
			throw new MissingCredentialsException("Username and password are needed");
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(mSiteUrl + "/person").openConnection();
			String credentials = mUsername + ":" + mPassword;
			conn.setRequestProperty("Authorization",
					"Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
			if (conn.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new MissingCredentialsException("The site refused username or password");
			}
			JSONObject json = new JSONObject(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
			mName = json.getString("name");
			mCurrent = list(json.getJSONArray("current"), Subscription::new);
			mFuture = list(json.getJSONArray("future"), Subscription::new);
			mMessages = list(json.getJSONArray("messages"), Message::new);
		} catch (IOException | JSONException e) {
			throw new MissingCredentialsException("Cannot read the site at " + mSiteUrl + ": " + e);
		}
	}

	private static <T> ArrayList<T> list(JSONArray array, Function<JSONObject, T> make) throws JSONException {
		ArrayList<T> retval = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			retval.add(make.apply(array.getJSONObject(i)));
		}
		return retval;
	}

	public ArrayList<Subscription> getCurrentSubscriptions() {
		return mCurrent;
	}

	public ArrayList<Subscription> getFutureSubscriptions() {
		return mFuture;
	}

	public int getUnreadMessagesNum() {
		return mMessages.size();
	}

	//The unread messages from start up to end (excluded)
	public ArrayList<Message> getMessages(int start, int end) {
		int size = mMessages.size();
		return new ArrayList<Message>(mMessages.subList(Math.min(start, size), Math.min(end, size)));
	}

	public ArrayList<Message> getMessages() {
		return mMessages;
	}
}
