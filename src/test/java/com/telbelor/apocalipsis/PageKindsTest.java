/*
 * Each row names one page class, the field that turns its refresh spinner on, and whether it
 * refuses a start path that climbs out of its asset folder with ../. Each test opens the page
 * through setup(), some with a NAVIGATION_PAGE extra, and checks one behaviour: start path,
 * refresh, back key, history after recreation, links, load errors, downloads, spinner and location
 * prompts. Flags are flipped on the live page by reflection, which works because the page's
 * clients read them on each call.
 */
package com.telbelor.apocalipsis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The four kinds of page, each through one page of that kind.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PageKindsTest {
	@Parameters(name = "{0}")
	public static Collection<Object[]> kinds() {
		return Arrays.asList(new Object[][] {
				{ Custompage309966.class, "showProgress", true },
				{ Custompage310456.class, "progressOnMenu", true },
				{ Custompage313489.class, "showProgress", true },
				{ Custompage314544.class, "progressOnMenu", false } });
	}

	private final Class<? extends Activity> pageClass;
	private final String progressFlag;
	/**
	 * True when a ../ path falls back to index.html, false when it is appended to the base as
	 * given.
	 */
	private final boolean refusesClimbingPaths;

	public PageKindsTest(Class<? extends Activity> pageClass, String progressFlag, boolean refusesClimbingPaths) {
		this.pageClass = pageClass;
		this.progressFlag = progressFlag;
		this.refusesClimbingPaths = refusesClimbingPaths;
	}

	/**
	 * The page's asset folder, named after its simple class name.
	 */
	private String base() {
		return "file:///android_asset/" + pageClass.getSimpleName();
	}

	private Activity open(String navigationPage) {
		// The extra carries a path relative to the asset folder with a leading slash, such as
		// /sub/page.html.
		Intent intent = new Intent().putExtra("com.telbelor.apocalipsis.NAVIGATION_PAGE", navigationPage);
		return Robolectric.buildActivity(pageClass, intent).setup().get();
	}

	private static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	// the WebView's history as if the user had followed a link from the page's content
	private void followLink(WebView webView) {
		// Two history entries leave one step back, so canGoBack is true.
		shadowOf(webView).pushEntryToHistory(base() + "/index.html");
		shadowOf(webView).pushEntryToHistory(base() + "/second.html");
	}

	private static Intent nextStarted(Activity page) {
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void navigationPageExtra() {
		assertEquals(base() + "/sub/page.html", shadowOf(webView(open("/sub/page.html"))).getLastLoadedUrl());

		// The path climbs into a sibling page's folder.
		String climbing = shadowOf(webView(open("/../Custompage310288/index.html"))).getLastLoadedUrl();
		if (refusesClimbingPaths) {
			assertEquals(base() + "/index.html", climbing);
		} else {
			assertEquals(base() + "/../Custompage310288/index.html", climbing);
		}
	}

	@Test
	public void refreshReloads() {
		Activity page = open(null);

		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
	}

	@Test
	public void backStepsBackThenLeaves() {
		Activity page = open(null);
		followLink(webView(page));

		// With history behind it, the back key steps the WebView back once and is consumed, so the
		// page stays open.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(webView(page)).getGoBackInvocations());
		assertFalse(page.isFinishing());

		// This press, sent as a down then up pair, reaches the activity's own back handling, which
		// finishes the page.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void recreatedPageRestoresItsHistory() {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(pageClass).setup();
		followLink(webView(controller.get()));

		// recreate() saves state, destroys the activity and builds a new one, so the history must
		// come back through the page's saved state.
		controller.recreate();

		WebView restored = webView(controller.get());
		assertTrue(restored.canGoBack());
		assertEquals(base() + "/second.html", restored.copyBackForwardList().getCurrentItem().getUrl());
	}

	@Test
	public void links() {
		Activity page = open(null);
		WebView webView = webView(page);
		WebViewClient client = shadowOf(webView).getWebViewClient();

		// With navigationEnabled as the page opened, an http link loads inside and starts nothing.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost/page.html"));
		assertNull(nextStarted(page));

		assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@localhost"));
		Intent mail = nextStarted(page);
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals(Uri.parse("mailto:someone@localhost"), mail.getData());

		// Turning the flag off on the live page changes the client's answer at once; https then
		// leaves as ACTION_VIEW with the same URL.
		ReflectionHelpers.setField(page, "navigationEnabled", false);
		assertTrue(client.shouldOverrideUrlLoading(webView, "https://localhost/page.html"));
		assertEquals(Uri.parse("https://localhost/page.html"), nextStarted(page).getData());
	}

	@Test
	public void loadErrorShowsTheErrorPage() {
		Activity page = open(null);
		WebView webView = webView(page);

		// The code -2 and the description are written into the generated HTML, which loads with
		// the asset folder as base URL.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host not found", "http://localhost/");

		ShadowWebView.LoadDataWithBaseURL shown = shadowOf(webView).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/", shown.baseUrl);
		assertTrue(shown.data.contains("Web Page Load Error"));
		assertTrue(shown.data.contains("Error: host not found / Code: -2"));
	}

	@Test
	public void downloadGoesToAnOutsideApp() {
		Activity page = open(null);

		// Only the URL reaches the intent; the listener ignores the other arguments.
		shadowOf(webView(page)).getDownloadListener().onDownloadStart("http://localhost/file.zip", "agent", "", "application/zip", 10);

		Intent download = nextStarted(page);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(Uri.parse("http://localhost/file.zip"), download.getData());
	}

	@Test
	public void progressSpinner() {
		Activity page = open(null);
		WebView webView = webView(page);
		// refreshItem is the menu item that carries the spinner as its action view.
		MenuItem refresh = ReflectionHelpers.getField(page, "refreshItem");
		ReflectionHelpers.setField(page, progressFlag, true);

		// Progress 50 sets an action view on the refresh item, and 100 clears it.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
		assertNotNull(refresh.getActionView());

		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertNull(refresh.getActionView());
	}

	@Test
	public void geolocationPromptAnsweredOnlyWhenEnabled() {
		Activity page = open(null);
		WebView webView = webView(page);
		final Bundle answers = new Bundle();
		// Records allow && !retain per origin, so true means granted without being remembered.
		GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
			public void invoke(String origin, boolean allow, boolean retain) {
				answers.putBoolean(origin, allow && !retain);
			}
		};

		// The first prompt comes while geolocationEnabled is still off as opened, so nothing is
		// recorded for it; the second comes after the flag is turned on.
		shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://off.localhost", callback);
		ReflectionHelpers.setField(page, "geolocationEnabled", true);
		shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://on.localhost", callback);

		assertFalse(answers.containsKey("http://off.localhost"));
		assertTrue(answers.getBoolean("http://on.localhost"));
	}
}
