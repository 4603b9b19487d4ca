/*
 * Opens each download URL with an ACTION_VIEW intent started from the page, so an installed app
 * that takes the URL does the download; when no app takes it, the download is dropped silently.
 */
package com.telbelor.apocalipsis;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a page's downloads to an outside app, where one is installed.
 */
class PageDownloadListener implements DownloadListener {
	private final Activity page;

	PageDownloadListener(Activity page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		try {
			page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
		}
	}
}
