/*
 * Custompage310424's WebView client: http and https links load inside only while the page's
 * navigationEnabled field is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage310424.
 */
class Custompage310424WebViewClient extends PageWebViewClient {
	private final Custompage310424 page;

	Custompage310424WebViewClient(Custompage310424 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
