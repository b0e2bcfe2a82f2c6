package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

public class TomActivity extends Activity {

	private ViewFlipper mFlipper;
	private PanePopper<?>[] mPoppers;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tom);

		mFlipper = findViewById(R.id.view_flipper);
		mPoppers = new PanePopper<?>[] {
				new SubscriptionPopper(getString(R.string.CurrentCoursesButton),
						findViewById(R.id.CoursesView), mFlipper, 0, this, false),
				new SubscriptionPopper(getString(R.string.FutureCoursesButton),
						findViewById(R.id.FutureCoursesView), mFlipper, 1, this, true),
				new MessagePopper(getString(R.string.UnreadMessagesButton),
						findViewById(R.id.MessagesView), mFlipper, 2, this) };
		int[] buttons = { R.id.CurrentCoursesButton, R.id.FutureCoursesButton, R.id.UnreadMessagesButton };

		for (int i = 0; i < mPoppers.length; i++) {
			Button b = findViewById(buttons[i]);
			b.setOnClickListener(new PopListener(mPoppers[i]));
			mPoppers[i].setButton(b);
			mPoppers[i].setSpinner(findViewById(R.id.spintitle));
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
