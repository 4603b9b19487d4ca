/*
 * Checks app-wide behaviour one page at a time under Robolectric: the launcher entry, the action
 * bar's page list, a page that shows its title without the list, the About dialog and page-view
 * logging.
 */
package com.telbelor.apocalipsis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.Menu;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void launcherStartsTheFirstPageWithItsContent() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so this asserts that
		// Custompage309966 is that entry.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Custompage309966.class.getName(), launch.getComponent().getClassName());

		Custompage309966 page = Robolectric.buildActivity(Custompage309966.class, launch).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		// The URL loaded at start must equal the page's webview_content string resource.
		assertEquals(page.getString(R.string.Custompage309966_webview_content), shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void actionBarListSwitchesPages() {
		Custompage313489 page = Robolectric.buildActivity(Custompage313489.class).setup().get();
		// Idling the main looper lets the spinner deliver its first selection; the listener
		// ignores it because it is the current page.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull("laying out the list starts nothing", shadowOf(page).getNextStartedActivity());

		Spinner list = Launch.findPageList(page.getWindow().getDecorView());
		// The list holds every activity of the package in manifest order, sixteen here, and
		// Custompage313489 is the ninth, at index 8.
		assertEquals(16, list.getCount());
		assertEquals("Page 1", list.getItemAtPosition(0).toString());
		assertEquals("Page 16", list.getItemAtPosition(15).toString());
		assertEquals(8, list.getSelectedItemPosition());

		// Calling the listener with the current position, 8, takes the early return false, so
		// nothing starts.
		list.getOnItemSelectedListener().onItemSelected(list, null, 8, 8);
		assertNull("the current page's own item starts nothing", shadowOf(page).getNextStartedActivity());

		// Selecting index 4 starts Custompage310456, and the callback then sets the selection back
		// to 8, which the next assertion checks.
		list.setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Custompage310456.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertEquals("back on this page, the list names it", 8, list.getSelectedItemPosition());
	}

	@Test
	public void custompage314098ShowsItsTitleAndNoList() {
		Custompage314098 page = Robolectric.buildActivity(Custompage314098.class).setup().get();

		ActionBar bar = page.getActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, bar.getNavigationMode());
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
		assertEquals("Page 12", bar.getTitle().toString());
	}

	@Test
	public void aboutShowsNameAndVersion() {
		Custompage310456 page = Robolectric.buildActivity(Custompage310456.class).setup().get();
		// The Sherlock menu interface is wrapped around a Robolectric menu so the page's
		// onCreateOptionsMenu can inflate the optional items into it.
		Menu menu = new MenuWrapper(new RoboMenu(page));
		page.onCreateOptionsMenu(menu);
		assertEquals("About", menu.findItem(R.id.about).getTitle().toString());

		// The About click goes through handleMenuItem to showDialog(0), and the dialog built by
		// DialogFactory has the app name as title and the version name as message.
		assertTrue(shadowOf(page).clickMenuItem(R.id.about));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Apocalipsis", shadowOf(dialog).getTitle().toString());
		assertEquals("1.0", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void openingAPageLogsOnePageView() {
		Activity page = Robolectric.buildActivity(Custompage314544.class).setup().get();

		List<ShadowLog.LogItem> views = ShadowLog.getLogsForTag("ActivityTracker");
		// One entry across the whole setup shows the view is logged once, not on each of create,
		// start and resume.
		assertEquals(1, views.size());
		assertTrue(views.get(0).msg.contains(Custompage314544.class.getName()));
		assertTrue(views.get(0).msg.contains(page.getTitle()));
	}
}
