package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage314552.
 */
class PageDownloadListener314552 extends PageDownloadListener {
	PageDownloadListener314552(Custompage314552 page) {
		super(page);
	}
}
