package com.telbelor.apocalipsis;

/**
 * What a page's content layout holds beside its WebView. NONE adds nothing.
 */
public enum ContentMode {
	NONE
}
