package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class CreditsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credits);
	}

	public void goBack(View view) {
		finish();
	}
}
