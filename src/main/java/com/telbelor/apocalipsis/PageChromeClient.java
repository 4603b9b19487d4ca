package com.telbelor.apocalipsis;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Chrome client of the pages that hand their WebView a client of their own: each of those is a
 * subclass that reads its page's flags and drives its page's spinner.
 */
abstract class PageChromeClient extends WebChromeClient {
	private final SherlockActivity page;

	PageChromeClient(SherlockActivity page) {
		this.page = page;
	}

	// whether the refresh item shows a spinner while a page loads
	protected abstract boolean showsProgress();

	protected abstract boolean geolocationEnabled();

	protected abstract void showSpinner();

	protected abstract void hideSpinner();

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (showsProgress()) {
			if (progress == 100) {
				hideSpinner();
			} else {
				showSpinner();
			}
		}
		// WebView reports 0 to 100 and the bar takes 0 to 10000
		page.setSupportProgress(progress * 100);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		if (geolocationEnabled()) {
			// granted for this origin without remembering the grant
			callback.invoke(origin, true, false);
		}
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
	}
}
