/*
 * Custompage310288's WebView client: http and https links load inside only while the page's
 * navigationEnabled field is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage310288.
 */
class Custompage310288WebViewClient extends PageWebViewClient {
	private final Custompage310288 page;

	Custompage310288WebViewClient(Custompage310288 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
