/*
 * Pane of either future or current subscriptions, chosen by the constructor flag. refresh replaces
 * the adapter's list with ContentManager's answer, and a credentials failure is shown in an
 * ErrorDialog.
 */
package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.widget.ListView;
import android.widget.ViewFlipper;

import it.orion.tom.rest.MissingCredentialsException;
import it.orion.tom.rest.Subscription;

public class SubscriptionPopper extends PanePopper<Subscription> {

	/**
	 * Picks which ContentManager reader refresh uses; it is fixed after construction.
	 */
	private boolean isFuture = false;
	
	public SubscriptionPopper(String label, ListView lv, 
			ViewFlipper vf, int index, Activity act, boolean future) {
		super(label, lv, vf, index, act, new IconicSubscriptionAdapter(act));
		isFuture =  future;
		// This runs only after isFuture is set, so the first load uses the right list.
		refresh();		//loads the pane once its own fields are set
		}
	
	@Override
	public void refresh() {
		try {
			if (isFuture) {
				clearAndAddAll(ContentManager.getFutureSubscriptions());
			}
			else {
				clearAndAddAll(ContentManager.getCurrentSubscriptions());
			}
		} catch (MissingCredentialsException e) {
			new ErrorDialog(mActivity,"While refreshing",e).show();
		}
	}
}
