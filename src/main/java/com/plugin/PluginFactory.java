/*
 * Holds the single UCPlugin made by create; getPlugin returns null before that.
 */
package com.plugin;

import android.app.Activity;

public class PluginFactory {
	
	
	private static UCPlugin plugin;
	
	public static void create(Activity ctx) {
		plugin = new UCPlugin(ctx);
		
	}

	public static Plugin getPlugin() {
		return plugin;
	}

	
}
