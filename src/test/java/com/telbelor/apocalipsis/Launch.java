/*
 * Prints, rather than asserts, what the launcher page shows: it resolves the launcher activity
 * from the package manager, builds it through setup(), lists the action bar's page titles with the
 * selected one starred, and prints the URL the WebView loaded last.
 */
package com.telbelor.apocalipsis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher would, under Robolectric, and prints what it shows:
 * mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> pageClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity page = Robolectric.buildActivity(pageClass, launch).setup().get();

		System.out.println("Started " + pageClass.getSimpleName());
		Spinner list = findPageList(page.getWindow().getDecorView());
		// The null check lets a page without list navigation print just its name and loaded URL.
		for (int i = 0; list != null && i < list.getCount(); i++) {
			System.out.println((i == list.getSelectedItemPosition() ? " * " : "   ") + list.getItemAtPosition(i));
		}
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		System.out.println("Loaded " + shadowOf(webView).getLastLoadedUrl());
	}

	// the action bar's page list
	static Spinner findPageList(View view) {
		// Depth-first search that returns the first Spinner in the view tree, so it finds the page
		// list only while no other Spinner comes before it; null when there is none.
		if (view instanceof Spinner) {
			return (Spinner) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				Spinner found = findPageList(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
