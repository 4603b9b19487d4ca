/*
 * Ties the shared chrome client to Custompage309966: its showProgress and geolocationEnabled
 * fields, read on each call, gate the spinner and location prompts, and the spinner is the page's
 * action progress.
 */
package com.telbelor.apocalipsis;

/**
 * Chrome client of Custompage309966.
 */
class Custompage309966ChromeClient extends PageChromeClient {
	private final Custompage309966 page;

	Custompage309966ChromeClient(Custompage309966 page) {
		super(page);
		this.page = page;
	}

	@Override
	protected boolean showsProgress() {
		return page.showProgress;
	}

	@Override
	protected boolean geolocationEnabled() {
		return page.geolocationEnabled;
	}

	@Override
	protected void showSpinner() {
		page.showActionProgress();
	}

	@Override
	protected void hideSpinner() {
		page.hideActionProgress();
	}
}
