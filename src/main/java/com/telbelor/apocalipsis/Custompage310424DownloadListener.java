/*
 * Gives Custompage310424 the shared download listener unchanged, with nothing added.
 */
package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage310424.
 */
class Custompage310424DownloadListener extends PageDownloadListener {
	Custompage310424DownloadListener(Custompage310424 page) {
		super(page);
	}
}
