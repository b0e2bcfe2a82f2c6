package it.nouvelle.tom.android.mytom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import it.orion.tom.rest.SiteServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

//Runs the site server stand-in on a free port, with two users' data dated from today, and the app from its launcher
@RunWith(RobolectricTestRunner.class)
public abstract class SiteTest {

	protected HttpServer server;
	protected Path data;
	protected String site;

	@Before
	public void startSite() throws Exception {
		LocalDate t = LocalDate.now();
		data = Files.createTempFile("site", ".json");
		Files.writeString(data, """
				{'anna': {'password': 'anna-pw', 'name': 'Anna', 'subscriptions': [
				  {'title': 'Algebra', 'state': 2, 'start': '%s', 'end': '%s'},
				  {'title': 'Biology', 'state': 1, 'start': '%s', 'end': '%s'},
				  {'title': 'Chemistry', 'state': -2, 'start': '%s', 'end': '%s'},
				  {'title': 'Drawing', 'state': -1, 'start': '%s', 'end': '%s'}],
				 'messages': [{'subject': 'Exam', 'date': '2026-12-01', 'sender': 'Rossi'},
				  {'subject': 'Party', 'date': '2026-12-02', 'sender': 'Verdi', 'read': true},
				  {'subject': 'Timetable', 'date': '2026-12-03', 'sender': 'Neri', 'read': false}]},
				'bruno': {'password': 'bruno-pw', 'name': 'Bruno', 'subscriptions': [
				  {'title': 'Economics', 'state': 0, 'start': '%s', 'end': '%s'}],
				 'messages': [{'subject': 'Hello Bruno', 'date': '2026-12-04', 'sender': 'Bianchi'}]}}
				""".formatted(t, t.plusDays(30), t.minusDays(30), t, t.plusDays(1), t.plusDays(60),
						t.minusDays(60), t.minusDays(1), t.minusDays(5), t.plusDays(5)));
		server = SiteServer.start(0, data.toString());
		site = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopSite() throws Exception {
		server.stop(0);
		Files.delete(data);
	}

	//Starts the activity that the manifest names as the launcher
	protected static LoginActivity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("it.nouvelle.tom.android.mytom");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (LoginActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	//Fills the sign-in screen and presses GO
	protected static LoginActivity signIn(String code, String username, String password, boolean save) throws Exception {
		LoginActivity login = launch();
		((EditText) login.findViewById(R.id.SiteCode)).setText(code);
		((EditText) login.findViewById(R.id.Username)).setText(username);
		((EditText) login.findViewById(R.id.Password)).setText(password);
		((CheckBox) login.findViewById(R.id.SaveCredentials)).setChecked(save);
		login.findViewById(R.id.GoButton).performClick();
		idle();
		return login;
	}

	//The activity that the given one started, as the app starts it
	protected static <A extends Activity> A started(Activity from, Class<A> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void assertErrorDialog(String title, String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle());
		String shown = ((TextView) dialog.findViewById(R.id.error_text)).getText().toString();
		assertTrue(shown, shown.contains(text));
	}
}
