/*
 * Custompage310456's WebView client: http and https links load inside only while the page's
 * navigationEnabled is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage310456.
 */
class Page310456WebViewClient extends PageWebViewClient {
	private final Custompage310456 page;

	Page310456WebViewClient(Custompage310456 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
