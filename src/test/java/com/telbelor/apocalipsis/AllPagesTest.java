/*
 * Runs the same checks against each of the sixteen page activities, named by simple class name:
 * each page, once set up, loads its own asset folder's index.html, keeps asset links inside the
 * WebView, and drops links no installed app can take.
 */
package com.telbelor.apocalipsis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class AllPagesTest {
	@Parameters(name = "{0}")
	public static Collection<Object[]> pages() {
		return Arrays.asList(new Object[][] {
				{ "Custompage309966" }, { "Custompage310288" }, { "Custompage310310" }, { "Custompage310424" },
				{ "Custompage310456" }, { "Custompage313411" }, { "Custompage313459" }, { "Custompage313474" },
				{ "Custompage313489" }, { "Custompage313592" }, { "Custompage313815" }, { "Custompage314098" },
				{ "Custompage314544" }, { "Custompage314552" }, { "Custompage314555" }, { "Custompage314564" } });
	}

	private final String page;

	public AllPagesTest(String page) {
		this.page = page;
	}

	/**
	 * Resolves the page by name within the app package, then setup() runs create, start and
	 * resume, so the WebView has loaded before a test looks.
	 */
	private Activity open() throws Exception {
		Class<? extends Activity> pageClass = Class.forName("com.telbelor.apocalipsis." + page).asSubclass(Activity.class);
		return Robolectric.buildActivity(pageClass).setup().get();
	}

	@Test
	public void opensAndLoadsItsOwnContent() throws Exception {
		WebView webView = (WebView) open().findViewById(R.id.webView1);
		// Each page's content sits in an asset folder named after its class.
		assertEquals("file:///android_asset/" + page + "/index.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void assetLinksStayInsideAndLinksNoAppTakesAreDropped() throws Exception {
		Activity activity = open();
		WebView webView = (WebView) activity.findViewById(R.id.webView1);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// no app is installed here, so an outside app is not found
		shadowOf(activity.getApplication()).checkActivities(true);

		// False means the WebView loads the asset URL itself, so no intent is started.
		assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/" + page + "/second.html"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The client still returns true and the page keeps running, which shows the
		// ActivityNotFoundException from the unmatched mailto intent was caught.
		assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@localhost"));
		assertFalse(activity.isFinishing());
	}
}
