package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage313474.
 */
class Page313474DownloadListener extends PageDownloadListener {
	Page313474DownloadListener(Custompage313474 page) {
		super(page);
	}
}
