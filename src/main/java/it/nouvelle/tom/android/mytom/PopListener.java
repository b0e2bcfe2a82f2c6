/*
 * Click listener that brings its PanePopper's pane to the front through pop.
 */
package it.nouvelle.tom.android.mytom;

import android.view.View;

public class PopListener implements View.OnClickListener{

	private PanePopper mPop;
	
	public PopListener(PanePopper p){
		mPop = p;
	}
	
	@Override
	public void onClick(View v) {
		mPop.pop();
	}

}
