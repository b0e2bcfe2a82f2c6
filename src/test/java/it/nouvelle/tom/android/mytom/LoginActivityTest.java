package it.nouvelle.tom.android.mytom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;

public class LoginActivityTest extends SiteTest {

	private static String field(LoginActivity login, int id) {
		return ((EditText) login.findViewById(id)).getText().toString();
	}

	@Test
	public void opensWithEmptyFieldsAndWordedButtons() throws Exception {
		LoginActivity login = launch();
		assertEquals("", field(login, R.id.SiteCode) + field(login, R.id.Username) + field(login, R.id.Password));
		for (int id : new int[] { R.id.GoButton, R.id.ByeButton, R.id.Credits }) {
			assertFalse(((Button) login.findViewById(id)).getText().toString().isEmpty());
		}
	}

	@Test
	public void signInOpensTomActivityAndSavesCredentialsOnlyWhenChecked() throws Exception {
		started(signIn(site, "bruno", "bruno-pw", false), TomActivity.class);
		assertEquals("", field(launch(), R.id.Username));

		started(signIn(site, "anna", "anna-pw", true), TomActivity.class);
		LoginActivity again = launch();
		assertEquals(site, field(again, R.id.SiteCode));
		assertEquals("anna", field(again, R.id.Username));
		assertEquals("anna-pw", field(again, R.id.Password));
	}

	@Test
	public void siteCodeBecomesTheSiteAddress() throws Exception {
		LoginActivity login = launch();
		LoginActivity.siteCode = "http://example.org:81";
		assertEquals("http://example.org:81/rest", login.codeToUrl());
		LoginActivity.siteCode = "demo";
		assertEquals("http://localhost:8080/rest", login.codeToUrl());
	}

	@Test
	public void blankOrUnknownSiteCodeShowsUrlError() throws Exception {
		LoginActivity login = signIn("", "anna", "anna-pw", false);
		assertErrorDialog("Url Error", "blank");
		assertNull(shadowOf(login).getNextStartedActivity());

		login = signIn("038db", "anna", "anna-pw", false);
		assertErrorDialog("Url Error", "Bad site code:038db");
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void wrongPasswordOrEmptyUsernameShowsAuthenticationError() throws Exception {
		LoginActivity login = signIn(site, "anna", "bruno-pw", false);
		assertErrorDialog("Authentication Error", "refused");
		assertNull(shadowOf(login).getNextStartedActivity());

		login = signIn(site, "", "anna-pw", false);
		assertErrorDialog("Authentication Error", "Username and password are needed");
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void creditsOpensAndReturnCloses() throws Exception {
		LoginActivity login = launch();
		login.findViewById(R.id.Credits).performClick();
		CreditsActivity credits = started(login, CreditsActivity.class);
		credits.findViewById(R.id.BackButton1).performClick();
		assertTrue(credits.isFinishing());
	}

	@Test
	public void byeEndsTheApp() throws Exception {
		LoginActivity login = launch();
		login.findViewById(R.id.ByeButton).performClick();
		assertTrue(login.isFinishing());
	}
}
