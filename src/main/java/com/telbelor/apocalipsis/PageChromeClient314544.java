/*
 * Ties the shared chrome client to Custompage314544: its progressOnMenu and geolocationEnabled
 * fields, read on each call, gate the spinner and location prompts, and the page's showProgress
 * and hideProgress drive the spinner.
 */
package com.telbelor.apocalipsis;

/**
 * Chrome client of Custompage314544.
 */
class PageChromeClient314544 extends PageChromeClient {
	private final Custompage314544 page;

	PageChromeClient314544(Custompage314544 page) {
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
