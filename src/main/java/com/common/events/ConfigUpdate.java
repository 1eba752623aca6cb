/*
 * Wraps one config bean, null until set; the getter returns the same reference.
 */
package com.common.events;

import com.common.valueObject.ConfigBean;

public class ConfigUpdate {

	private ConfigBean config;

	public void setConfig(ConfigBean config) {
		this.config = config;
	}

	public ConfigBean getConfig() {
		return config;
	}
}
