package com.telbelor.apocalipsis;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar and menu setup shared by the pages: the pages are switched from the action bar's
 * list, and the menu carries an About item.
 */
public final class ActionBarHelper {
	private ActionBarHelper() {
	}

	public static int getNavigationMode(Activity activity) {
		return ActionBar.NAVIGATION_MODE_LIST;
	}

	public static void setupActionBar(ActionBar actionBar, boolean showTitle, int icon) {
		actionBar.setDisplayShowTitleEnabled(showTitle);
		actionBar.setIcon(icon);
	}

	// in list mode, fills the bar's list with the app's pages in manifest order, the current one selected
	public static void setupNavigation(final Activity activity, final ActionBar actionBar, int mode) {
		applyNavigationMode(actionBar, mode);
		if (mode != ActionBar.NAVIGATION_MODE_LIST) {
			return;
		}
		PackageManager packageManager = activity.getPackageManager();
		final ActivityInfo[] pages;
		try {
			pages = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		} catch (PackageManager.NameNotFoundException e) {
			// the app's own package is always installed
			throw new IllegalStateException(e);
		}
		ArrayAdapter<CharSequence> titles = new ArrayAdapter<CharSequence>(actionBar.getThemedContext(),
				android.R.layout.simple_spinner_item);
		titles.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		int current = -1;
		for (int i = 0; i < pages.length; i++) {
			titles.add(pages[i].loadLabel(packageManager));
			if (pages[i].name.equals(activity.getClass().getName())) {
				current = i;
			}
		}
		final int currentPage = current;
		actionBar.setListNavigationCallbacks(titles, new ActionBar.OnNavigationListener() {
			public boolean onNavigationItemSelected(int position, long id) {
				// the list also reports the current page while the bar is laid out
				if (position == currentPage) {
					return false;
				}
				activity.startActivity(new Intent().setClassName(activity, pages[position].name));
				// the list names this page again when the user comes back to it
				actionBar.setSelectedNavigationItem(currentPage);
				return true;
			}
		});
		actionBar.setSelectedNavigationItem(currentPage);
	}

	// -1 means no mode was resolved, and leaves the bar as it is
	public static void applyNavigationMode(ActionBar actionBar, int mode) {
		if (mode != -1) {
			actionBar.setNavigationMode(mode);
		}
	}

	public static void addOptionalItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.optional_items, menu);
	}

	// About opens dialog 0, which the page builds with DialogFactory; other items are left to the page
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
