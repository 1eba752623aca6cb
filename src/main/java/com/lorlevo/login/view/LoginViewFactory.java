/*
 * Returns LoginPluginView when the plugin supplies its own login view, otherwise the built-in
 * LoginView.
 */
package com.lorlevo.login.view;

import com.framework.view.View;
import com.plugin.PluginFactory;

public class LoginViewFactory {
	public static View createLoginView(){
		if(PluginFactory.getPlugin().isSupportLoginView()){
    		return new LoginPluginView();
    	}else{
    		return new LoginView();
    	}
	}
}
