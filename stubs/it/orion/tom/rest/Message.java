// Stand-in for the course site's REST client library (another maker's, not to be had here): written from the app's calls.
package it.orion.tom.rest;

import org.json.JSONObject;

//An unread message, as the site sends it
public class Message {

	private final JSONObject mJson;

	Message(JSONObject json) {
		mJson = json;
	}

	public String get_oggetto() {
		return mJson.optString("subject");
	}

	public String get_data() {
		return mJson.optString("date");
	}

	public String get_mittente() {
		return mJson.optString("sender");
	}
}
