/*
 * Controller response pairing a url string with a raw byte array of content. The array reference
 * is stored and returned as is, so the caller and this object share it.
 */
package com.common.controller.res;

import framework.server.game.ControllerResponse;

public class ContentResponse extends ControllerResponse {

	private String url;
	private byte[] content;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
