/*
 * Ties the shared chrome client to Custompage313411: its progressOnMenu and geolocationEnabled
 * fields, read on each call, gate the spinner and location prompts, and the page's showProgress
 * and hideProgress drive the spinner.
 */
package com.telbelor.apocalipsis;

/**
 * Chrome client of Custompage313411.
 */
class Page313411ChromeClient extends PageChromeClient {
	private final Custompage313411 page;

	Page313411ChromeClient(Custompage313411 page) {
		super(page);
		this.page = page;
	}

	@Override
	protected boolean showsProgress() {
		return page.progressOnMenu;
	}

	@Override
	protected boolean geolocationEnabled() {
		return page.geolocationEnabled;
	}

	@Override
	protected void showSpinner() {
		page.showProgress();
	}

	@Override
	protected void hideSpinner() {
		page.hideProgress();
	}
}
