/*
 * Gives Custompage310288 the shared download listener unchanged, with nothing added.
 */
package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage310288.
 */
class Custompage310288DownloadListener extends PageDownloadListener {
	Custompage310288DownloadListener(Custompage310288 page) {
		super(page);
	}
}
