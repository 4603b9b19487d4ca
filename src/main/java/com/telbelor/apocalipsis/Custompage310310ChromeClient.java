/*
 * Ties the shared chrome client to Custompage310310: its showProgress and geolocationEnabled
 * fields, read on each call, gate the spinner and location prompts, and the spinner is the page's
 * action progress.
 */
package com.telbelor.apocalipsis;

/**
 * Chrome client of Custompage310310.
 */
class Custompage310310ChromeClient extends PageChromeClient {
	private final Custompage310310 page;

	Custompage310310ChromeClient(Custompage310310 page) {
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
