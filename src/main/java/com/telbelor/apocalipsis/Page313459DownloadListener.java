package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage313459.
 */
class Page313459DownloadListener extends PageDownloadListener {
	Page313459DownloadListener(Custompage313459 page) {
		super(page);
	}
}
