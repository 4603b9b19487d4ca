package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage313411.
 */
class Page313411DownloadListener extends PageDownloadListener {
	Page313411DownloadListener(Custompage313411 page) {
		super(page);
	}
}
