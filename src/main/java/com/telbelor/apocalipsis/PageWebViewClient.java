package com.telbelor.apocalipsis;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client of the pages that hand their WebView a client of their own: each of those is a
 * subclass that reads its page's in-app links flag.
 */
abstract class PageWebViewClient extends WebViewClient {
	// whether http and https links load inside the WebView
	protected abstract boolean linksStayInside();

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// the prefix matches both http and https; the app's own asset pages load inside too, and every
		// other scheme goes to an outside app, dropped when no installed app takes it
		if ((url.startsWith("http") && linksStayInside()) || url.startsWith("file:///android_asset/")) {
			return false;
		}
		try {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
		}
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		String htmlErrorPage = "<html><body><h1>Web Page Load Error</h1><p>The HTML page was not loaded because of the following error:</p><p>Error: " + description + " / Code: " + errorCode + "</p></body></html>";
		view.loadDataWithBaseURL("file:///android_asset/", htmlErrorPage, "text/html", "UTF-8", "");
	}
}
