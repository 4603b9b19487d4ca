/*
 * Custompage313474's WebView client: http and https links load inside only while the page's
 * navigationEnabled is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage313474.
 */
class Page313474WebViewClient extends PageWebViewClient {
	private final Custompage313474 page;

	Page313474WebViewClient(Custompage313474 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
