/*
 * Specialises the shared name-change dialog for legion names. It applies the same empty, 3-to-8
 * length and forbidden-character checks as legion creation before sending legion_changeName. The
 * response handler is registered in init and removed in release, so it only reacts while this view
 * is set up. On a reply it drops the current view and, on success, one more.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.NameChangeView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class LegionChangeNameView extends NameChangeView {
	private String createLegionEmpty;
	
	private String createLegionTmp;
	
	private String legionNameError;
	
	/**
	 * Example: "Iron_2" becomes "Iron"; everything from the first underscore on is dropped before
	 * the name is set as the initial value.
	 */
	public LegionChangeNameView(String name) {
		super("");
		if(name.indexOf("_") != -1) {
			name = name.substring(0, name.indexOf("_"));
		}
		setInitName(name);
	}
	
	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		// handler is assigned by a field initialiser, which runs before the constructor body, so
		// it already exists here.
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(ui, images, screenWidth, screenHeight);
		try {
			String uiProPath = GameMIDlet.getLanguagePath() + "ui_legion.properties";
			Properties properties = Properties.create(uiProPath, "utf-8");
            legionNameError = properties.getProperties("legion_create.军团名称中含有特殊字符提示");
            createLegionEmpty = properties.getProperties("legion_create.军团名称为空提示");
            createLegionEmpty = TextUtil.replace(createLegionEmpty, "${min}", String.valueOf(3));
            createLegionEmpty = TextUtil.replace(createLegionEmpty, "${max}", String.valueOf(8));
            createLegionTmp = properties.getProperties("legion_create.军团名称长度不符合限制的提示");
            createLegionTmp = TextUtil.replace(createLegionTmp, "${min}", String.valueOf(3));
            createLegionTmp = TextUtil.replace(createLegionTmp, "${max}", String.valueOf(8));
		} catch (IOException e) {
			// If loading fails, the message fields stay null and the validation dialogs are built
			// with null text.
			e.printStackTrace();
		}
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onLegionChangeNameRes(LegionResponse res) {
			// Pops the current view first; on success a second pop follows, otherwise the server's
			// error message is shown on top.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	/**
	 * Matches the upper bound of 8 checked in changeName.
	 */
	protected int getNameLength() {
		return 8;
	}

	protected void changeName(String name) {
		if(name == null || "".equals(name)) {
			getParent().addView(new InfoDialogView(createLegionEmpty));
		} else if(name.length() < 3 || 
				name.length() > 8) {
			getParent().addView(new InfoDialogView(createLegionTmp));
		} else if(filterSpecialSign(name)) {
			getParent().addView(new InfoDialogView(legionNameError));
		} else {
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().legion_changeName(name);
		}
	}
	
	/**
	 * Same per-character check as in CreateLegionView: any character of the string, brackets and
	 * slashes included, rejects the name.
	 */
	private boolean filterSpecialSign(String inputStr){
		String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";
		char[] rangChar=regEx.toCharArray();
		for(int i=0;i<rangChar.length;i++){
			if(inputStr.indexOf(rangChar[i])!=-1)
				return true;
		}
		return false;
	}
	
}
