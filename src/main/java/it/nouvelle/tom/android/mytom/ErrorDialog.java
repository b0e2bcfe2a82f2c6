package it.nouvelle.tom.android.mytom;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class ErrorDialog extends Dialog {

	//Shows the exception's message under the given title
	public ErrorDialog(Context ctx, String title, Exception e) {
		super(ctx);
		setContentView(R.layout.error);
		setTitle(title);
		((TextView) findViewById(R.id.error_text)).setText(e.getMessage());
	}
}
