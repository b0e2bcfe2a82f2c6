// Stand-in for the course site's REST server (not to be had here), for the tests and a try of the app on this machine.
// It serves GET /rest/person to a user that HTTP Basic names, from a JSON data file read at each request:
// { "username": { "password", "name", "subscriptions": [ { "title", "state", "start", "end" } ],
//   "messages": [ { "subject", "date", "sender", "read" } ] } }, dates as yyyy-MM-dd.
package it.orion.tom.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Base64;

public class SiteServer {

	//Starts the server on 127.0.0.1 at the given port, 0 for a free one
	public static HttpServer start(int port, String dataFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/rest/person", exchange -> {
			int status = 401;
			byte[] body = new byte[0];
			try {
				JSONObject user = signedIn(exchange, dataFile);
				if (user != null) {
					body = person(user).toString().getBytes(StandardCharsets.UTF_8);
					status = 200;
				}
			} catch (JSONException e) {
				status = 500;
			}
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	//The user's data when the credentials match, else null
	private static JSONObject signedIn(HttpExchange exchange, String dataFile) throws IOException, JSONException {
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		if (auth == null || !auth.startsWith("Basic ")) {
			return null;
		}
		String[] credentials = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
		JSONObject users = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		JSONObject user = users.optJSONObject(credentials[0]);
		return user != null && credentials.length == 2 && credentials[1].equals(user.getString("password")) ? user : null;
	}

	//Current (started, not ended) and future courses by today's date, ended ones left out, and the unread messages
	private static JSONObject person(JSONObject user) throws JSONException {
		LocalDate today = LocalDate.now();
		JSONArray current = new JSONArray(), future = new JSONArray(), unread = new JSONArray();
		JSONArray subscriptions = user.getJSONArray("subscriptions");
		for (int i = 0; i < subscriptions.length(); i++) {
			JSONObject s = subscriptions.getJSONObject(i);
			if (LocalDate.parse(s.getString("start")).isAfter(today)) {
				future.put(s);
			} else if (!LocalDate.parse(s.getString("end")).isBefore(today)) {
				current.put(s);
			}
		}
		JSONArray messages = user.getJSONArray("messages");
		for (int i = 0; i < messages.length(); i++) {
			if (!messages.getJSONObject(i).optBoolean("read")) {
				unread.put(messages.getJSONObject(i));
			}
		}
		return new JSONObject().put("name", user.getString("name"))
				.put("current", current).put("future", future).put("messages", unread);
	}

	//java it.orion.tom.rest.SiteServer PORT DATAFILE
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Site server stand-in on http://127.0.0.1:" + args[0] + "/rest");
	}
}
