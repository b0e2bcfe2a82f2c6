package it.nouvelle.tom.android.mytom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TomActivityTest extends SiteTest {

	private TomActivity tom;

	private void open() throws Exception {
		tom = started(signIn(site, "anna", "anna-pw", false), TomActivity.class);
		idle();
	}

	private void click(int id) {
		tom.findViewById(id).performClick();
		idle();
	}

	private String title() {
		return ((TextView) tom.findViewById(R.id.spintitle)).getText().toString();
	}

	//The rows that the list shows, each as label|Startdate|Enddate
	private List<String> rows(int list) {
		ListView lv = tom.findViewById(list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < lv.getChildCount(); i++) {
			View row = lv.getChildAt(i);
			rows.add(((TextView) row.findViewById(R.id.label)).getText() + "|" + ((TextView) row.findViewById(R.id.Startdate)).getText()
					+ "|" + ((TextView) row.findViewById(R.id.Enddate)).getText());
		}
		return rows;
	}

	private int icon(int list, int row) {
		View v = ((ListView) tom.findViewById(list)).getChildAt(row).findViewById(R.id.rowicon);
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsCurrentCoursesAfterSignIn() throws Exception {
		open();
		assertEquals("Current courses (2)", title());
		List<String> rows = rows(R.id.CoursesView);
		assertEquals(2, rows.size());
		assertTrue(rows.get(0).startsWith("Algebra|"));
		assertEquals(R.drawable.tab_ico_accettata, icon(R.id.CoursesView, 0));
		assertEquals(R.drawable.tab_ico_approvata, icon(R.id.CoursesView, 1));
	}

	@Test
	public void futureCoursesAndUnreadMessagesButtonsShowTheirPanes() throws Exception {
		open();
		click(R.id.FutureCoursesButton);
		assertEquals("Future courses (1)", title());
		assertTrue(rows(R.id.FutureCoursesView).get(0).startsWith("Chemistry|"));
		assertEquals(R.drawable.tab_ico_richiesta, icon(R.id.FutureCoursesView, 0));

		click(R.id.UnreadMessagesButton);
		assertEquals("Unread messages (2/2)", title());
		assertEquals(List.of("Exam|2026-12-01|Rossi", "Timetable|2026-12-03|Neri"), rows(R.id.MessagesView));
		assertEquals(R.drawable.ico_messaggi, icon(R.id.MessagesView, 0));
	}

	@Test
	public void refreshReloadsThePaneOnShow() throws Exception {
		open();
		click(R.id.UnreadMessagesButton);
		Files.writeString(data, Files.readString(data).replace("{'subject': 'Exam'",
				"{'subject': 'News', 'date': '2026-12-05', 'sender': 'Gialli'}, {'subject': 'Exam'"));
		click(R.id.RefreshButton);
		assertEquals("Unread messages (3/3)", title());
		assertEquals("News|2026-12-05|Gialli", rows(R.id.MessagesView).get(0));
	}

	@Test
	public void logoffReturnsToSignIn() throws Exception {
		open();
		click(R.id.LogoffButton);
		assertTrue(tom.isFinishing());
	}
}
