/*
 * Custompage314552's WebView client: http and https links load inside only while the page's
 * navigationEnabled is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage314552.
 */
class PageWebViewClient314552 extends PageWebViewClient {
	private final Custompage314552 page;

	PageWebViewClient314552(Custompage314552 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
