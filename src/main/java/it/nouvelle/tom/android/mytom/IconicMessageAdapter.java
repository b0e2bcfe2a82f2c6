/*
 * Draws each Message as a row_iconic row: get_oggetto in the label, a fixed message icon, get_data
 * in Startdate and get_mittente in Enddate.
 */
package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.orion.tom.rest.Message;

class IconicMessageAdapter extends IconicAdapter<Message> {
	 
	IconicMessageAdapter(Activity ctx) {
	    super(ctx);
	}	  
		
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// A new row is inflated on every call and convertView is ignored, so rows are never
    	// reused.
    	View row=mInflater.inflate(R.layout.row_iconic, parent, false);
    	    		      		
    	TextView label=row.findViewById(R.id.label);
    	ImageView icon=row.findViewById(R.id.rowicon);
    	
		Message msg = mArrayList.get(position);
    	
		label.setText(msg.get_oggetto());
		icon.setImageResource(R.drawable.ico_messaggi);
		
		TextView startDate = row.findViewById(R.id.Startdate);
		startDate.setText(msg.get_data());
		
		TextView endDate = row.findViewById(R.id.Enddate);
		endDate.setText(msg.get_mittente());
		
		return(row);
    }
}
