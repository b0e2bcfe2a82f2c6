/*
 * Pane of messages that loads, at construction and on each refresh, the first mMaxmsg messages and
 * the total unread count from ContentManager. Its label shows both numbers.
 */
package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.widget.ListView;
import android.widget.ViewFlipper;

import it.orion.tom.rest.Message;
import it.orion.tom.rest.MissingCredentialsException;

public class MessagePopper extends PanePopper<Message> {
	
	/**
	 * Upper bound of the range asked from ContentManager.getUnreadMessages(0, mMaxmsg).
	 */
	private int mMaxmsg = 25;
	/**
	 * Stays -1 until the first refresh reads the count.
	 */
	private int mNum = -1;

	public MessagePopper (String label, ListView lv, ViewFlipper vf, int index,
			Activity act) {
		super(label, lv, vf, index, act, new IconicMessageAdapter(act));
		refresh();		//loads the pane once its own fields are set
	}
	
	int getMaxMsg() {
		return mMaxmsg;
	}
	
	int getMsgNum() {
		return mNum;
	}
	
	@Override
	public String getFullLabel() {
		String retval;
		try {
			// For example "Messages (25/40)". The first number comes from the adapter, which may
			// not yet show a list still waiting on the UI thread.
			retval = mLabel + " (" + String.valueOf(myAdapter.getCount()) + "/"
					+ String.valueOf(mNum) + ")";
		} catch (Exception e) {
			logger.severe("Setting label" + e.getMessage());
			retval = mLabel;
		}
		return retval;
	}
	
	@Override
	public void refresh() {
		try {
			clearAndAddAll(ContentManager.getUnreadMessages(0,mMaxmsg));
			// This must come after the refreshing call above, so it counts messages of the user
			// that call just built.
			mNum = ContentManager.getUnreadMessageNum(false); //uses the cached user
		} catch (MissingCredentialsException e) {
			new ErrorDialog(mActivity,"While refreshing",e).show();
		}
	}
}
