/*
 * Draws one activity as a row of a list, built from a layout file whose components are found by
 * the label constants below. init must run before any other method, because it creates the UI,
 * links the name text, finished checkbox and row button to the ActivityBean through small
 * anonymous models, and stores the components that paint and the pointer methods use. Each paint
 * switches the row between its selected and unselected look, steps the icon animation and then
 * draws the row. A press records the touched component so a button's focus lasts only until the
 * matching release.
 */
package com.lorlevo.func.view;

import com.common.valueObject.ActivityBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.quest.object.ActivityInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ActivityRowView {
	private ButtonComponent activityCom;
	private ClipComponent arrowsCom;
	/**
	 * Each label must match a component name in the layout file exactly, since init and the model
	 * callbacks look components up by these strings.
	 */
	private final String LABEL_COM = "行";
	private final String LABEL_ACTIVITY_COM = "活动行";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_CLIP_ARROWS = "箭头";
	private final String LABEL_CHECKBOX_ISFINISH = "完成度";
	private final String LABEL_TEXT_NORMAL = "普通";
	private final String LABEL_TEXT_PRESS = "按下";
	private Component rowCom;
	private Animation icon;// 活动图标
	private ButtonComponent iconBtnCom;
	private ActivityBean activityBean;
	private TextComponent normalTextCom;
	private TextComponent pressTextCom;
	private UI ui;
	private Object obj;

	public ActivityRowView(ActivityBean activityBean) {
		this.activityBean = activityBean;
	}

	public void init(Hashtable images, int width, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "activity_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// One model serves both the normal and pressed text components; either label yields
			// the activity name and any other label an empty string.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					String text = "";
					if (com.getLabel().equals(LABEL_TEXT_NORMAL)
							|| com.getLabel().equals(LABEL_TEXT_PRESS)) {
						text = activityBean.getName();
					}
					return text;
				}
			};
			normalTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_NORMAL);
			normalTextCom.setModel(textModel);
			pressTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_PRESS);
			pressTextCom.setModel(textModel);
			// Only the normal text shows until paint is called with selected set to true.
			pressTextCom.setVisiable(false);
			CheckBoxModel model = new CheckBoxModel() {
				@Override
				public boolean isSelect(CheckBoxComponent checkBoxCom) {
					if(checkBoxCom.getLabel().equals(LABEL_CHECKBOX_ISFINISH))
						return activityBean.isFinish();
					return false;
				}
			};
			((CheckBoxComponent) ui
					.getComponent(LABEL_CHECKBOX_ISFINISH)).setModel(model);
			icon = ActivityInfo.getInstance().getIcon(activityBean.getIcon(),
					images);
			// Each frame image of the icon is loaded and stored in the shared images table under
			// its own name, which replaces any entry with the same key.
			for (int i = 0; i < icon.getImageList().length; i++) {
				images.put(icon.getImageList()[i], Load.getInstance().getImage(
						GameMIDlet.getPngPath() + icon.getImageList()[i],
						listener));
			}
			ButtonModel btnModel = new ButtonModel() {

				// Left empty, so the model adds no drawing of its own to the button.
				@Override
				public void paintOnComponent(Component c, boolean focused,
						Graphics g, int x, int y, int width, int height) {
				}

				@Override
				public String getButtonText(ButtonComponent buttonCom) {
					return LABEL_ACTIVITY_COM.equals(buttonCom.getLabel()) ? activityBean
							.getName()
							: "";
				}

			};
			activityCom = (ButtonComponent) ui.getComponent(LABEL_ACTIVITY_COM);
			activityCom.setModel(btnModel);

			arrowsCom = (ClipComponent)ui.getComponent(LABEL_CLIP_ARROWS);
			arrowsCom.setVisiable(false);
			rowCom = ui.getComponent(LABEL_COM);
			// Stretches the row to the width the caller passes, which ActivityView sets to the
			// list's content width.
			rowCom.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean selected) {
		if(selected){
			activityCom.getFocused();
			arrowsCom.setVisiable(true);
			normalTextCom.setVisiable(false);
			pressTextCom.setVisiable(true);
		}else{
			activityCom.loseFocused();
			arrowsCom.setVisiable(false);
			normalTextCom.setVisiable(true);
			pressTextCom.setVisiable(false);
		}
		refreshAnimation();
		// Subtracting the row's layout position shifts the drawing origin; for example, a row laid
		// out at (5, 10) and painted at (0, 40) passes (-5, 30).
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}

	private void refreshAnimation() {
		if (icon != null) {
			// Called once per paint; whenever play returns true the animation is reset, so the
			// icon starts over.
			if (icon.play()) {
				icon.reset();
			}
		}
	}

	public int getHeight() {
		return rowCom.getHeight();
	}

	public int getX() {
		return rowCom.getX();
	}

	public int getY() {
		return rowCom.getY();
	}

	public void pointerPressed(int x, int y) {
		// The negated row position matches the origin paint uses, so touches are tested in the
		// same coordinates the row is drawn in.
		obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object temp = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if (temp == obj) {
			if (obj instanceof ButtonComponent) {
			} else if (obj instanceof CheckBoxComponent) {
			}
		}
		// Focus set on press is always dropped on release, even when the release lands on a
		// different component.
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		}
	}
}
