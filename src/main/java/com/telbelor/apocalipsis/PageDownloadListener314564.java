package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage314564.
 */
class PageDownloadListener314564 extends PageDownloadListener {
	PageDownloadListener314564(Custompage314564 page) {
		super(page);
	}
}
