package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class TomActivity extends Activity {

	private ViewFlipper mFlipper;
	private PanePopper<?>[] mPoppers;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tom);

		mFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
		mPoppers = new PanePopper<?>[] {
				new SubscriptionPopper(getString(R.string.CurrentCoursesButton),
						(ListView) findViewById(R.id.CoursesView), mFlipper, 0, this, false),
				new SubscriptionPopper(getString(R.string.FutureCoursesButton),
						(ListView) findViewById(R.id.FutureCoursesView), mFlipper, 1, this, true),
				new MessagePopper(getString(R.string.UnreadMessagesButton),
						(ListView) findViewById(R.id.MessagesView), mFlipper, 2, this) };
		int[] buttons = { R.id.CurrentCoursesButton, R.id.FutureCoursesButton, R.id.UnreadMessagesButton };

		for (int i = 0; i < mPoppers.length; i++) {
			Button b = (Button) findViewById(buttons[i]);
			b.setOnClickListener(new PopListener(mPoppers[i]));
			mPoppers[i].setButton(b);
			mPoppers[i].setSpinner((TextView) findViewById(R.id.spintitle));
		}
		mPoppers[0].pop();
	}

	//code executed when the Refresh button is pressed: reloads the pane on show
	public void refresh(View view) {
		PanePopper<?> p = mPoppers[mFlipper.getDisplayedChild()];
		p.refresh();
		p.pop();
	}

	public void logoff(View view) {
		finish();
	}
}
