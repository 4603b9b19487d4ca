/*
 * Custompage309966's WebView client: http and https links load inside only while the page's
 * navigationEnabled field is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage309966.
 */
class Custompage309966WebViewClient extends PageWebViewClient {
	private final Custompage309966 page;

	Custompage309966WebViewClient(Custompage309966 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
