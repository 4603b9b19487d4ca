package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage314555.
 */
class PageDownloadListener314555 extends PageDownloadListener {
	PageDownloadListener314555(Custompage314555 page) {
		super(page);
	}
}
