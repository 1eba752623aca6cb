/*
 * Value object pairing a string id with its content text, both stored and returned unchanged.
 */
package com.common.valueObject;

public class Dialogue {

	private String content;
	private String id;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
