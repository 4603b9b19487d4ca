/*
 * Custompage314555's WebView client: http and https links load inside only while the page's
 * navigationEnabled is true.
 */
package com.telbelor.apocalipsis;

/**
 * WebView client of Custompage314555.
 */
class PageWebViewClient314555 extends PageWebViewClient {
	private final Custompage314555 page;

	PageWebViewClient314555(Custompage314555 page) {
		this.page = page;
	}

	@Override
	protected boolean linksStayInside() {
		return page.navigationEnabled;
	}
}
