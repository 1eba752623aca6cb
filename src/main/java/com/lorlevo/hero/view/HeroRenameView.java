/*
 * Lets the player rename one hero. The working name starts as the hero's current name, is shown
 * through getText, and is replaced by text from a TextInput. On confirm, an unchanged name or an
 * empty name only shows a tip; any other name shows a loading view and sends hero_alterName with
 * the fief id, hero id and new name. The handler, registered in init and removed in release, takes
 * the response.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.io.IOException;
import java.util.Hashtable;

public class HeroRenameView extends DefaultView implements TextModel {

	private final String LABEL_TEXT_NAME = "名字";
	private final String LABEL_BUTTON_FIELD = "输入框";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private HeroBean bean;
	private String name;
	private String okTip;
	private String sameTip;
	private String emptyTip;
	
	
	/**
	 * On success there are two removals: the first takes off the loading view added on confirm,
	 * the second takes off whichever view is then on top.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroAlterNameRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(okTip));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public HeroRenameView(HeroBean bean) {
		super("hero_rename.bin");

		this.bean = bean;

	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) obj;
			if (bc.getLabel() != null) {
				if (bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);

				} else if (bc.getLabel().equals(LABEL_BUTTON_CONFIRM)) {

					// The unchanged check comes before the empty check, so confirming straight
					// away always gives sameTip.
					if (bean.getName().equals(name)) {
						getParent().addView(new InfoDialogView(sameTip));
					} else {
						// An empty name only shows emptyTip; no request is sent.
						if(name.length()==0)
							getParent().addView(new InfoDialogView(emptyTip));
						else{
							getParent().addView(new LoadingView());
							GameMIDlet
									.getGameNet()
									.getFactory()
									.hero_alterName(
											bean.getFiefId(), bean.getId(),
											name);
						}
					}

				} else if (bc.getLabel().equals(LABEL_BUTTON_FIELD)) {
					TextInput input = TextInputFactory.getTextInput();
					// The listener writes the entered text into name, which getText then shows and
					// confirm sends.
					input.setListener(new TextInputListener() {
						public void input(String text) {
							name = text;
						}
					});
					input.toInput(0,4,name);
				}
			}
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(this.handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		// Set before any input, so name holds the current hero name until the player edits it.
		name = bean.getName();
		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			okTip=properties.getProperties("hero_rename.成功");
			sameTip=properties.getProperties("hero_rename.没有修改");
			emptyTip=properties.getProperties("hero_rename.空");

		} catch (IOException e) {
			// If the file cannot be read, the three tips stay null.
			e.printStackTrace();
		}
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(this.handler);
		super.release();
	}

	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_NAME)) {
			return name;
		} else {
			// Any label other than the name label gets null.
			return null;
		}
	}
}
