/*
 * Custompage310310's WebView client: http and https links load inside only while the page's
 * navigationEnabled field is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage310310.
 */
class Custompage310310WebViewClient extends PageWebViewClient {
	private final Custompage310310 page;

	Custompage310310WebViewClient(Custompage310310 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
