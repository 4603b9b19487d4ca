/*
 * Gives Custompage309966 the shared download listener unchanged, with nothing added.
 */
package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage309966.
 */
class Custompage309966DownloadListener extends PageDownloadListener {
	Custompage309966DownloadListener(Custompage309966 page) {
		super(page);
	}
}
