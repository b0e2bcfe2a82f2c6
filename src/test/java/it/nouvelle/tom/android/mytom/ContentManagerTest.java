package it.nouvelle.tom.android.mytom;

import static org.junit.Assert.assertEquals;

import it.orion.tom.rest.Message;
import it.orion.tom.rest.Subscription;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ContentManagerTest extends SiteTest {

	private static List<String> titles(List<Subscription> subscriptions) {
		return subscriptions.stream().map(Subscription::get_titoloCorso).toList();
	}

	private static List<String> subjects(List<Message> messages) {
		return messages.stream().map(Message::get_oggetto).toList();
	}

	@Test
	public void givesCurrentAndFutureCoursesAndUnreadMessagesOnly() throws Exception {
		signIn(site, "anna", "anna-pw", false);
		assertEquals(List.of("Algebra", "Biology"), titles(ContentManager.getCurrentSubscriptions()));
		assertEquals(List.of("Chemistry"), titles(ContentManager.getFutureSubscriptions()));
		assertEquals(List.of("Exam", "Timetable"), subjects(ContentManager.getUnreadMessages()));
		assertEquals(List.of("Timetable"), subjects(ContentManager.getUnreadMessages(1, 25)));
		assertEquals(2, ContentManager.getUnreadMessageNum(true));

		ArrayList<Message> shown = new ArrayList<Message>(ContentManager.getUnreadMessages(0, 1));
		assertEquals(List.of("Exam", "Exam", "Timetable"), subjects(ContentManager.getUnreadMessages(shown, 0, 2, true)));
	}

	@Test
	public void oneUserNeverGetsAnothersData() throws Exception {
		signIn(site, "bruno", "bruno-pw", false);
		assertEquals(List.of("Economics"), titles(ContentManager.getCurrentSubscriptions()));
		assertEquals(List.of(), titles(ContentManager.getFutureSubscriptions()));
		assertEquals(List.of("Hello Bruno"), subjects(ContentManager.getUnreadMessages()));
	}
}
