/*
 * Draws each Subscription as a row_iconic row. The row shows get_titoloCorso as the label and
 * get_inizioIncontri and get_fineIncontri in the two date fields. It also shows an icon chosen by
 * looking up the subscription's integer state in a fixed table.
 */
package it.nouvelle.tom.android.mytom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.orion.tom.rest.Subscription;

import java.util.ArrayList;
import java.util.HashMap;

class IconicSubscriptionAdapter extends IconicAdapter<Subscription> {
	  
	/**
	 * Maps get_integerState values to drawables; only the five states -2 to 2 have entries.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer,Integer> stateIcons = new HashMap<Integer,Integer>();
	
	IconicSubscriptionAdapter(Activity ctx, ArrayList<Subscription> aL) {
	    super(ctx, aL);
		stateIcons.put(2, R.drawable.tab_ico_accettata);
		stateIcons.put(1, R.drawable.tab_ico_approvata);
		stateIcons.put(-1, R.drawable.tab_ico_annullata);
		stateIcons.put(0, R.drawable.tab_ico_respinta);
		stateIcons.put(-2, R.drawable.tab_ico_richiesta);
	}
	
	/**
	 * Starts empty; the pane fills the list later through getBacking.
	 */
	IconicSubscriptionAdapter(Activity ctx) {
	    this(ctx, new ArrayList<Subscription>());
	}	  
		
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View row=mInflater.inflate(R.layout.row_iconic, parent, false);
    	    		      		
    	TextView label=row.findViewById(R.id.label);
		ImageView icon=row.findViewById(R.id.rowicon);
    	
		Subscription sub = mArrayList.get(position);
    	
		label.setText(sub.get_titoloCorso());		    									    			
		// A state outside -2 to 2 makes get return null, and unboxing that null to int throws a
		// NullPointerException while the row is being drawn.
		icon.setImageResource(stateIcons.get(sub.get_integerState()));
		
		TextView startDate = row.findViewById(R.id.Startdate);
		startDate.setText(sub.get_inizioIncontri());
		
		TextView endDate = row.findViewById(R.id.Enddate);
		endDate.setText(sub.get_fineIncontri());
		
		return(row);
    }
}
