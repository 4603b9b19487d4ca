package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage314544.
 */
class PageDownloadListener314544 extends PageDownloadListener {
	PageDownloadListener314544(Custompage314544 page) {
		super(page);
	}
}
