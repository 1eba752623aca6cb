/*
 * Wraps an array of simple field entries as a controller response; getFields returns the same
 * array that was set.
 */
package com.common.controller.map;

import com.common.valueObject.SimpleFieldBean;

import framework.server.game.ControllerResponse;

public class FieldsResponse extends ControllerResponse {
	
	private SimpleFieldBean fields[];

	public void setFields(SimpleFieldBean[] fields) {
		this.fields = fields;
	}

	public SimpleFieldBean[] getFields() {
		return fields;
	}
}
