/*
 * Custompage313459's WebView client: http and https links load inside only while the page's
 * navigationEnabled is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage313459.
 */
class Page313459WebViewClient extends PageWebViewClient {
	private final Custompage313459 page;

	Page313459WebViewClient(Custompage313459 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
