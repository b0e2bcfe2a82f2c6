// Stand-in for the course site's REST client library (another maker's, not to be had here): written from the app's calls.
package it.orion.tom.rest;

import org.json.JSONObject;

//A course the person is subscribed to, as the site sends it
public class Subscription {

	private final JSONObject mJson;

	Subscription(JSONObject json) {
		mJson = json;
	}

	public String get_titoloCorso() {
		return mJson.optString("title");
	}

	//2 accepted, 1 approved, 0 rejected, -1 cancelled, -2 requested
	public int get_integerState() {
		return mJson.optInt("state");
	}

	public String get_inizioIncontri() {
		return mJson.optString("start");
	}

	public String get_fineIncontri() {
		return mJson.optString("end");
	}
}
