package com.telbelor.apocalipsis;

import android.content.Context;

/**
 * Finds the app's drawable resources by name.
 */
public class IconResolver {
	// returns the id of the app's drawable of that name, or 0 when there is none
	public int getIcon(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
