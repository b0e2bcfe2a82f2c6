/*
 * Base for one pane of a ViewFlipper. The pane pairs a ListView and its IconicAdapter with the
 * flipper child index it shows. Subclasses load data in refresh and hand lists to addAll or
 * clearAndAddAll, which post the change to the UI thread. pop brings the pane forward and writes
 * the count label into the optional spinner. setButton and setSpinner are optional, and pop checks
 * only mSpinner for null.
 */
package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class PanePopper<T>  {
	
	protected static final Logger logger = Logger.getLogger("nouvelle.myTom.view");
	
	protected String mLabel = null;
	protected ListView mListview = null;
	protected ViewFlipper mViewflipper = null;
	protected TextView mSpinner = null;
	protected Button mButton = null;
	
	protected Activity mActivity = null;
	/**
	 * Child index passed to setDisplayedChild when this pane pops.
	 */
	protected int mIdx = -1;
	protected IconicAdapter<T> myAdapter = null;
	
	public PanePopper(String label, ListView lv, 
			ViewFlipper vf, int index, Activity act, IconicAdapter<T> ad) {
		mLabel = label;
		mListview = lv;
		mActivity = act;
		mIdx = index;
		myAdapter = ad;
		
		// The adapter is attached here, so later changes to its backing list show in this
		// ListView.
		lv.setAdapter(myAdapter);
		
		mViewflipper = vf;
	}
	
	public String getLabel() {
		return mLabel;
	}
	
	public ListView getView() {
		return mListview;
	}
	
	public ViewFlipper getFlipper() {
		return mViewflipper;
	}
	
	public void setButton(Button b){
		mButton = b;
	}

	public void setSpinner(TextView v){
		mSpinner = v;
	}
	

	/**
	 * For example "Current (3)", using the adapter's current item count. Any exception falls back
	 * to the bare label.
	 */
	public String getFullLabel() {
		String retval;
		try {
			retval = mLabel + " (" + String.valueOf(myAdapter.getCount()) + ")";
		} catch (Exception e) {
			logger.severe("Setting label" + e.getMessage());
			retval = mLabel;
		}
		return retval;
	}
	
	public abstract void refresh();
		
	public void pop() {
		mViewflipper.setDisplayedChild(mIdx);
		if (mSpinner != null) {
			mSpinner.setText(getFullLabel());
		}
	}
	
	/**
	 * Runs on the UI thread, so it may be called from any thread. The list changes only when the
	 * posted Runnable runs.
	 */
	public void addAll(ArrayList<T> items) {
		mActivity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						myAdapter.getBacking().addAll(items);
						myAdapter.notifyDataSetChanged();
					}
				});
	}
	
	/**
	 * Clears and refills inside one posted Runnable, so the list is never drawn half-replaced.
	 */
	public void clearAndAddAll(ArrayList<T> items) {
		mActivity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						myAdapter.getBacking().clear();
						myAdapter.getBacking().addAll(items);
						myAdapter.notifyDataSetChanged();
					}
				});
	}
}
