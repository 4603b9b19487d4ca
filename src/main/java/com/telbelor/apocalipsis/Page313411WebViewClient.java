/*
 * Custompage313411's WebView client: http and https links load inside only while the page's
 * navigationEnabled is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage313411.
 */
class Page313411WebViewClient extends PageWebViewClient {
	private final Custompage313411 page;

	Page313411WebViewClient(Custompage313411 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
