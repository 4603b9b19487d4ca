package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage310456.
 */
class Page310456DownloadListener extends PageDownloadListener {
	Page310456DownloadListener(Custompage310456 page) {
		super(page);
	}
}
