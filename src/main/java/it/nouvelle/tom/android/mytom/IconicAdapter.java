/*
 * Base list adapter that keeps its own handle on the backing list, the hosting Activity and its
 * LayoutInflater. Subclasses use these to build rows, and callers use them to change the list
 * directly.
 */
package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class IconicAdapter<T> extends ArrayAdapter<T> {
	protected Activity mActivity;
	protected ArrayList<T> mArrayList;
	protected LayoutInflater mInflater;
	  
	/**
	 * Starts with an empty list that the panes fill later.
	 */
	IconicAdapter(Activity ctx) {
		this(ctx, new ArrayList<T>());
	}

	public IconicAdapter(Activity act,  ArrayList<T> aL) {
		super(act, R.layout.row_iconic, aL);
		mActivity = act;
		// The same list object is given to the super constructor, so edits through getBacking show
		// once notifyDataSetChanged is called.
		mArrayList = aL;
		mInflater = mActivity.getLayoutInflater();
	}
	
	public ArrayList<T> getBacking() {
		return mArrayList;
	}
	
	public Activity getActivity() {
		return mActivity;
	}
	
	public LayoutInflater getInflater() {
		return mInflater;
	}

}
