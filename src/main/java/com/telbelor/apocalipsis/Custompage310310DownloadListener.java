/*
 * Gives Custompage310310 the shared download listener unchanged, with nothing added.
 */
package com.telbelor.apocalipsis;

/**
 * Download listener of Custompage310310.
 */
class Custompage310310DownloadListener extends PageDownloadListener {
	Custompage310310DownloadListener(Custompage310310 page) {
		super(page);
	}
}
