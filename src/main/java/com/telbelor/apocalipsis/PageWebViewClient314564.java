/*
 * Custompage314564's WebView client: http and https links load inside only while the page's
 * navigationEnabled is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage314564.
 */
class PageWebViewClient314564 extends PageWebViewClient {
	private final Custompage314564 page;

	PageWebViewClient314564(Custompage314564 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
