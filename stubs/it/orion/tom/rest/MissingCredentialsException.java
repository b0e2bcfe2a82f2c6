// Stand-in for the course site's REST client library (another maker's, not to be had here): written from the app's calls.
package it.orion.tom.rest;

public class MissingCredentialsException extends Exception {

	public MissingCredentialsException(String message) {
		super(message);
	}
}
