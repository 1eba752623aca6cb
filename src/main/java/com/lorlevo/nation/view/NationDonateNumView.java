/*
 * Slider dialog for choosing how much of one resource to donate to the nation, with all
 * resource-specific data and the donation itself supplied by a NationDonateNumModel. The slider
 * reads and writes num through getNum and setNum, and maxNum is read once in init. Contribute
 * opens a confirmation, and confirming pushes a LoadingView and calls model.donate. The reply
 * reaches the handler, registered in init and removed in release, which pops the loading view and
 * shows the success or error text.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationInfoResponse;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationDonateNumView extends SliderView implements TextModel {

	private long num;
	private long maxNum;
	private String type;
	private String numType;
	private String label;
	private String title;
	private String confirmTipFormat;
	private String successTipFormat;
	private Animation icon;

	private ButtonComponent contributeButton;

	private final String LABEL_TEXT_TYPE = "类型";
	private final String LABEL_TEXT_NUM_TYPE = "类型数";
	private final String LABEL_TEXT_RESOURCE_NUM = "拥有数量";

	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONTRIBUTE = "捐献";

	private final String LABEL_CLIP_ICON = "图标";

	private NationDonateNumModel model;
	/**
	 * Holds this view so the anonymous dialog model and the handler can pass it to the model,
	 * because inside them this names the anonymous object.
	 */
	private NationDonateNumView instance;

	public void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				// Labels are compared with the constants above, so the component names in
				// nation_donate_num.bin must match them exactly.
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_CONTRIBUTE)) {
					// The confirm text fills ${num}, ${type} and ${prestige}, and the prestige is
					// asked of the model for the current slider value; with num at 500, 500 goes
					// into ${num} and into the prestige query.
					String temp = TextUtil.replace(confirmTipFormat, "${num}", String.valueOf(num));
					temp = TextUtil.replace(temp, "${type}", model.getTypeName(instance));
					temp = TextUtil.replace(temp, "${prestige}", String.valueOf(model.getNationPrestige(instance, num)));

					final String tip = temp;
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
						public String getTip() {
							return tip;
						}
						public void confirmAction(ConfirmDialogView view) {
							getParent().addView(new LoadingView());
							model.donate(instance, num);
						}
					}));
				}
			}
		}
		// The base handler is called on every touch, including after Close or Contribute has been
		// handled here.
		super.touchAction(obj);
	}

	public NationDonateNumView(NationDonateNumModel model) {
		super("nation_donate_num.bin");
		this.model = model;
		this.instance = this;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);

		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			// type is the resource name with a colon added; numType is the donate-count label with
			// ${type} filled in.
			type = model.getTypeName(this) + ":";
			numType = TextUtil.replace(properties.getProperties("nation_donate_num.捐献数"), "${type}", model
					.getTypeName(this));
			confirmTipFormat = properties.getProperties("nation_donate_num.捐献确认");
			successTipFormat = properties.getProperties("nation_donate_num.捐献成功");
			title = properties.getProperties("nation_donate_num.标题");
			label = properties.getProperties("nation_donate_num.标签");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The slider's upper bound is read once here and is not refreshed while the view is open.
		maxNum = model.getMaxNum(this);

		((TextComponent) ui.getComponent(LABEL_TEXT_NUM_TYPE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TYPE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_NUM)).setModel(this);

		contributeButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CONTRIBUTE);

		AnimationGroupData group = Load.getInstance().getAni(
				GameMIDlet.getGroupPath() + "icon.bin");
		// The icon is looked up by a fixed prefix, an underscore and the resource name; if no
		// animation matches, the index is -1, icon stays null and the clip paints nothing.
		int index = group.getAnimationIndex("奖励" + "_" + model.getTypeName(this));
		if (index != -1) {
			icon = new Animation(index, group, images);
			for (int i = 0; i < icon.getImageList().length; i++) {
				images.put(icon.getImageList()[i], Load.getInstance().getImage(
						GameMIDlet.getPngPath() + icon.getImageList()[i], this));
			}
		}

		ComponentModel comModel = new ComponentModel() {
			public void paintOnComponent(Component com, boolean onFocused, Graphics g, int x, int y, int width,
					int height) {
				if (icon != null) {
					// Centres the icon across the clip and lines up its bottom with the clip's
					// bottom edge; a 20-wide icon in an 80-wide clip at x 10 is drawn at x 40.
					icon.paint(g, x + (width - icon.getWidth(0)) / 2, y + height - icon.getHeight(0), 0);
				}
			}

		};
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);

		// The base init runs last, after the text models, the button and the icon clip are in
		// place.
		super.init(ui, images, width, height);
	}

	public String getText(TextComponent com) {
		// The owned amount is asked of the model on every call, not cached; a label that matches
		// none of the three gives null.
		return com.getLabel().equals(LABEL_TEXT_NUM_TYPE) ? numType : com.getLabel().equals(LABEL_TEXT_TYPE) ? type
				: com.getLabel().equals(LABEL_TEXT_RESOURCE_NUM) ? String.valueOf(model.getResourceNum(this)) : null;
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onNationDonateResourcesRes(NationInfoResponse res) {
			// Both reply types are handled the same way: pop the LoadingView, and on success also
			// pop the next view before showing a success text built from the current num.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
				String temp = TextUtil.replace(successTipFormat, "${num}", String.valueOf(num));
				temp = TextUtil.replace(temp, "${type}", model.getTypeName(instance));
				temp = TextUtil.replace(temp, "${prestige}", String.valueOf(model.getNationPrestige(instance, num)));
				getParent().addView(new InfoDialogView(temp));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onNationFastDonateResourcesRes(NationInfoResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().removeView(getParent().getCurrentView());
				String temp = TextUtil.replace(successTipFormat, "${num}", String.valueOf(num));
				temp = TextUtil.replace(temp, "${type}", model.getTypeName(instance));
				temp = TextUtil.replace(temp, "${prestige}", String.valueOf(model.getNationPrestige(instance, num)));
				getParent().addView(new InfoDialogView(temp));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

	};

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public long getNum(SliderComponent com) {
		return num;
	}

	public long getMaxNum(SliderComponent com) {
		return maxNum;
	}

	public void setNum(long num, SliderComponent com) {
		this.num = num;
		// A zero amount disables Contribute; this relies on init having already looked up
		// contributeButton.
		if (num == 0) {
			contributeButton.setEnable(false);
		} else {
			contributeButton.setEnable(true);
		}
	}

	protected String getInputTitle() {
		return this.title;
	}

	protected String getInputLabel() {
		return this.label;
	}

}
