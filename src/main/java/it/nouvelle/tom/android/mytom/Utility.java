package it.nouvelle.tom.android.mytom;

import android.content.Context;

public class Utility {

	//Finds a string resource of the given package by its name, null where there is none
	public static String getStringResourceByName(String name, String packageName, Context ctx) {
		int id = ctx.getResources().getIdentifier(name, "string", packageName);
		return id == 0 ? null : ctx.getString(id);
	}
}
