package com.telbelor.apocalipsis;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks the pages call for what their content layout holds beside the WebView. Every
 * page uses ContentMode.NONE, which adds nothing, so there is nothing to attach or forward and
 * the hooks do nothing.
 */
public final class ActivityLifecycleHelper {
	private ActivityLifecycleHelper() {
	}

	public static void onBackPressed(Activity activity) {
	}

	public static void onCreate(Activity activity, LinearLayout contentLayout, ContentMode mode) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}
}
