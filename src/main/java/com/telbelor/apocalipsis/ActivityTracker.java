/*
 * Writes one info-level log line per page view under the tag ActivityTracker, naming the page's
 * class and its title.
 */
package com.telbelor.apocalipsis;

import android.app.Activity;
import android.util.Log;

/**
 * Records page views in the log.
 */
public final class ActivityTracker {
	private static final String TAG = "ActivityTracker";

	private ActivityTracker() {
	}

	public static void track(Activity activity) {
		Log.i(TAG, "Page view: " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
	}
}
