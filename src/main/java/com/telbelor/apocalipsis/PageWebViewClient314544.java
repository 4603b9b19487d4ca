/*
 * Custompage314544's WebView client: http and https links load inside only while the page's
 * navigationEnabled is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage314544.
 */
class PageWebViewClient314544 extends PageWebViewClient {
	private final Custompage314544 page;

	PageWebViewClient314544(Custompage314544 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
