/*
 * Login screen that fills its fields from saved preferences and stores credentials in static
 * fields. ContentManager reads those fields to authenticate. On the go button it saves the values,
 * optionally stores them, and resolves the site code into siteUrl. It then checks the credentials
 * and opens TomActivity. Any failure shows an ErrorDialog and keeps the user on this screen.
 */
package it.nouvelle.tom.android.mytom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

public class LoginActivity extends Activity {

	/**
	 * Static so that ContentManager.setup can read them without a reference to this activity.
	 */
	public static String siteUrl;
	public static String Username, Password;
	public static String siteCode;
	
	public static String errMessage = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		// Restore preferences
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                
        EditText usernameEdit = this.findViewById(R.id.Username);
        String saved = sharedPref.getString(getString(R.string.saved_username), null);
        usernameEdit.setText(saved);
        // Stays null when nothing was saved; the go button always overwrites it with the field
        // text.
        Username = saved;
        
        EditText passwordEdit = this.findViewById(R.id.Password);
        saved =  sharedPref.getString(getString(R.string.saved_password), null);
        passwordEdit.setText(saved);                
        Password = saved;
                
        EditText siteCodeEdit = this.findViewById(R.id.SiteCode);
        saved = sharedPref.getString(getString(R.string.saved_sitecode), null);
        siteCodeEdit.setText(saved);
        siteCode = saved;
               
	} 

	/**
	 * The steps must run in this order. siteUrl has to be set before AuthenticationCheck, because
	 * setup builds the Person from it.
	 */
	public void mainActivity(View view){
	//code executed when the GO!! button is pressed

		//save entered values
		EditText ue = this.findViewById(R.id.Username);
		Username =  ue.getText().toString();
		EditText pe = this.findViewById(R.id.Password);
		Password = pe.getText().toString();
		EditText se = this.findViewById(R.id.SiteCode);
		siteCode = se.getText().toString();
		
        CheckBox cb = this.findViewById(R.id.SaveCredentials);
                
        // Save preferences if user wants to        
        if (cb.isChecked()) {
        	SharedPreferences sharedPref = this.getPreferences(Context.MODE_PRIVATE);
        	SharedPreferences.Editor editor = sharedPref.edit();
        	editor.putString(this.getString(R.string.saved_username), Username);
        	editor.putString(this.getString(R.string.saved_password), Password);
        	editor.putString(this.getString(R.string.saved_sitecode), siteCode);
        	// commit writes synchronously before the network checks below start.
        	editor.commit();
        }
        
		try {
			// A null, blank or unknown site code throws here, so authentication is never tried
			// with a stale siteUrl.
			siteUrl = codeToUrl();		//from entered values find myTom URL
		} catch (Exception e) {
			new ErrorDialog(this, "Url Error", e).show();
		    return;
		}
		
		try {
			// setup(true) always builds a new Person, so edited credentials replace any cached
			// user.
			ContentManager.AuthenticationCheck(); 					//check user credentials
		} catch (Exception e) {
			new ErrorDialog(this, "Authentication Error", e).show();
		    return;
		}
				
		Intent intent = new Intent(getApplicationContext(), TomActivity.class);
		startActivity(intent);
		
	}
	  
	public void creditsActivity(View view){
		//credits screen
		Intent intent = new Intent(getApplicationContext(), CreditsActivity.class);
		startActivity(intent);
	}

	/**
	 * The finally block kills the process even if finish throws.
	 */
	public void goodBye(View view) {
		try {
			finish();
		}
		finally {
			// Deregister from OS:
			Process.killProcess(Process.myPid());
		}
	}
	
	public String codeToUrl() {		
		if (siteCode == null || siteCode.equals("")) {
			throw new Resources.NotFoundException("Site code cannot be null/blank");
		}
		
		String stem = this.getString(R.string.UrlStem);
		String retval;
		if (siteCode.startsWith("http", 0)) {
			retval = siteCode + stem;
		} else {
			String prefix = this.getString(R.string.CodePrefix);
			retval = Utility.getStringResourceByName(prefix + siteCode, "it.nouvelle.tom.android.mytom",this);
			// A null from the lookup is treated as an unknown site code.
			if (retval == null) {
				//If site is not found then raise NotFoundException
				throw new Resources.NotFoundException("Bad site code:" + siteCode);
			}
			retval = retval + stem;
		}
		
		return retval;
	}
	
}
