/*
 * Draws one activity entry of a popup list, titled from an ActivityPageBean. init loads the
 * layout, hides the icon clip and the arrow, and binds the title to the normal text, the pressed
 * text and the activity button before stretching the row to the given width. On every call, paint
 * switches between the normal and the focused look according to its isFocused flag and then draws
 * with the same offset scheme as FuncHeroRow. The pointer methods only track focus on a pressed
 * button, and init must run before any other method.
 */
package com.lorlevo.func.view;

import com.common.valueObject.ActivityPageBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PopupActivityRowView {
	
	private UI ui;
	
	private ActivityPageBean activityBean;
	private Animation icon;
	
	private Component rowCom;
	private Object obj;
	
	// 属性字段
	private final String LABEL_COM = "行";
	private final String LABEL_ACTIVITY_COM = "活动行";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_CLIP_ARROWS = "箭头";
	private final String LABEL_CHECKBOX_ISFINISH = "完成度";
	private final String LABEL_TEXT_NORMAL = "普通";
	private final String LABEL_TEXT_PRESS = "按下";
	
	/**
	 * These components are cached because paint toggles them on every call.
	 */
	private ButtonComponent activityCom;
	private TextComponent normalTextCom;
	private TextComponent pressTextCom;
	private ButtonComponent iconBtnCom;
	private ClipComponent arrowsCom;
	
	public PopupActivityRowView(ActivityPageBean activityBean) {
		this.activityBean = activityBean;
	}
	
	public void init(Hashtable images, int width, DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath() + "popup_activity_row.bin",
					       images, PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, images);
			
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					// Only the two text labels show the title; any other label gets "".
					return (com.getLabel().equals(LABEL_TEXT_NORMAL) || com.getLabel().equals(LABEL_TEXT_PRESS))
							? activityBean.getTitle(): "";
				}
			};
			
			ui.getComponent(LABEL_CLIP_ICON).setVisiable(false);
			
			normalTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_NORMAL);
			normalTextCom.setModel(textModel);
			
			pressTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_PRESS);
			pressTextCom.setModel(textModel);
			// The pressed text stays hidden until the row is painted as focused.
			pressTextCom.setVisiable(false);
			
			ButtonModel btnModel = new ButtonModel() {
				// Nothing extra is drawn over the button.
				public void paintOnComponent(Component com, boolean isFocused,
						Graphics g, int comOX, int comOY, int comWidth, int comHeight) {
				}
				
				public String getButtonText(ButtonComponent com) {
					return LABEL_ACTIVITY_COM.equals(com.getLabel()) ? activityBean.getTitle() : "";
				}
			};
			activityCom = (ButtonComponent) ui.getComponent(LABEL_ACTIVITY_COM);
			activityCom.setModel(btnModel);
		
			arrowsCom = (ClipComponent)ui.getComponent(LABEL_CLIP_ARROWS);
			arrowsCom.setVisiable(false);
			
			rowCom = ui.getComponent(LABEL_COM);
			// The row is stretched to the width the caller passes in.
			rowCom.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean isFocused) {
		
		// The look is reapplied on every paint, so the caller's flag, not the touch state, decides
		// whether the row appears focused.
		if (isFocused) {
			activityCom.getFocused();
			arrowsCom.setVisiable(true);
			normalTextCom.setVisiable(false);
			pressTextCom.setVisiable(true);
		} else {
			activityCom.loseFocused();
			arrowsCom.setVisiable(false);
			normalTextCom.setVisiable(true);
			pressTextCom.setVisiable(false);
		}
		
		refreshAnimation();
		
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}
	
	private void refreshAnimation(){
		// The icon is reset only when one is set and its play() returns true.
		if (icon != null && icon.play()) {
			icon.reset();
		}
	}
	
	public int getHeight(){
		return rowCom.getHeight();
	}
	
	/**
	 * getX and getY expose the row's offset in the layout, the same offset that paint subtracts.
	 */
	public int getX() {
		return rowCom.getX();
	}
	
	public int getY() {
		return rowCom.getY();
	}
	
	public void pointerPressed(int x, int y) {
		// Only buttons take focus on press, whereas FuncHeroRow focuses any component.
		obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if (obj instanceof ButtonComponent) ((ButtonComponent) obj).getFocused();
	}
	
	public void pointerReleased(int x, int y) {
		Object temp = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if (temp == obj) {
			boolean isButton = obj instanceof ButtonComponent;
		}
		// Focus is released wherever the release lands.
		if (obj instanceof ButtonComponent) ((ButtonComponent) obj).loseFocused();
	}
}
