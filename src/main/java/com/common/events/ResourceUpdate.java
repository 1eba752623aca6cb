/*
 * Wraps one resource bean, null until setResource stores it.
 */
package com.common.events;

import com.common.valueObject.ResourceBean;

public class ResourceUpdate {

	private ResourceBean resource;

	public void setResource(ResourceBean resource) {
		this.resource = resource;
	}

	public ResourceBean getResource() {
		return resource;
	}
}
