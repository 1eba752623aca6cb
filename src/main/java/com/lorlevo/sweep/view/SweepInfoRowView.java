/*
 * One list row for a sweep. init loads the row layout and binds the name, level, description and,
 * except on the minimum machine type, the icon to labelled components. It then sizes the frame
 * component to the given width. paint and the pointer methods use that component, so init must run
 * first. A press remembers the touched component. A release on that same 扫荡 button asks the model
 * for this sweep's defence list.
 */
package com.lorlevo.sweep.view;

import com.common.valueObject.SweepBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.sweep.object.SweepInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SweepInfoRowView {
	private Component component;
	private SweepBean bean;
	private SweepDefenceModel model;
	private UI ui;
	/**
	 * Component touched at the last press, compared on release.
	 */
	private Object object;
	/* 列表项 */
	private final String LABEL_COM = "框";
	private final String LABEL_TEXT_NAME = "名字";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_FIELD = "说明";
	private final String LABEL_BUTTON_SWEEP = "扫荡";
	private final String LABEL_CLIP_ICON = "图标";
	private String name;
	private String desc;
	private String level;


	public SweepInfoRowView(SweepBean bean, SweepDefenceModel model) {
		this.bean = bean;
		this.model = model;
	}

	public void init(Hashtable images, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "monster_info_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-sweep.properties", "utf-8");
			name = SweepInfo.getInstance().getName(bean.getType());
			// The template's ${level} placeholder is replaced by the bean's level, so level 12
			// puts 12 in its place.
			level = TextUtil.replace(properties.getProperties("扫荡等级"), "${level}", String.valueOf(bean.getLevel()));
			desc = SweepInfo.getInstance().getDesc(bean.getType());

			// One model serves both text components by checking their label. Any other label gets
			// null.
			TextModel textModel = new TextModel() {
				@Override
				public String getText(TextComponent textComponent) {
					if (textComponent.getLabel().equals(LABEL_TEXT_NAME)) {
						return name;
					} else if (textComponent.getLabel().equals(
							LABEL_TEXT_LEVEL)) {
						return level;
					}
					return null;
				}
			};
			TextComponent textComponent;
			textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_NAME);
			textComponent.setModel(textModel); 
			textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_LEVEL);
			textComponent.setModel(textModel);
			
			TextFieldModel textFieldModel = new TextFieldModel() {
				public String getContent(TextFieldComponent textFieldComponent) {
					if (textFieldComponent.getLabel().equals(LABEL_FIELD)) {
						return desc;
					}
					return null;
				}
			};

			TextFieldComponent field = (TextFieldComponent) ui
					.getComponent(LABEL_FIELD);
			field.setModel(textFieldModel);
			
			// On the minimum machine type no icon is loaded and the clip component keeps its
			// existing model.
			if (!GameMIDlet.isMinMachineType) {
				final Animation icon = SweepInfo.getInstance()
						.getIcon(bean.getType(), images);
				// Each image the icon animation names is loaded into the shared table under that
				// name, so the animation can find it when painting.
				for (int i = 0; i < icon.getImageList().length; i++) {
					images.put(icon.getImageList()[i], Load.getInstance()
							.getImage(GameMIDlet.getPngPath() + icon.getImageList()[i]));
				}
				ComponentModel heroModel = new ComponentModel() {
					public void paintOnComponent(Component component,
							boolean focused, Graphics graphics, int toX,
							int toY, int width, int height) {
						// Always draws frame 0 centred in the clip. For a clip 80 wide at toX 10
						// and an icon 40 wide, x is (80-40)/2+10 = 30.
						int selFrame = 0;
						icon.paint(graphics,
								(width - icon.getWidth(selFrame)) / 2 + toX,
								(height - icon.getHeight(selFrame)) / 2 + toY,
								selFrame);
					}
				};
				ClipComponent clipComponent = (ClipComponent) ui
						.getComponent(LABEL_CLIP_ICON);
				clipComponent.setModel(heroModel);
			}
			component = ui.getComponent(LABEL_COM);
			component.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics graphics, int x, int y, boolean selectd){
		// Focus follows the selection flag on every paint.
		if(selectd){
			component.getFocused();
		}else{
			component.loseFocused();
		}
		// Subtracting the component's own position draws its origin at x, y.
		component.paint(graphics, x - component.getX(), y - component.getY());
	}
	
	public void pointerPressed(int x, int y){
		// The same offset as paint is used, so the point is taken relative to where the row was
		// drawn.
		object = component.getTouchOn(-component.getX(), -component.getY(), x, y);
		if(object instanceof ButtonComponent){
			ButtonComponent buttonComponent = (ButtonComponent) object;
			buttonComponent.getFocused();
		}
	}
	
	public void pointerReleased(int x, int y){
		Object tempObject = component.getTouchOn(-component.getX(), -component.getY(), x, y);
		// Acts only when the release lands on the component that was pressed, so dragging off
		// cancels the action.
		if(tempObject == object){
			if(object instanceof ButtonComponent){
				ButtonComponent buttonComponent = (ButtonComponent) object;
				if(buttonComponent.getLabel() != null){
					if(buttonComponent.getLabel() != null && buttonComponent.getLabel().equals(LABEL_BUTTON_SWEEP)){
						model.requestDefenceList(bean);
					}
				}
			}
		}
		// A pressed button loses focus on every release, wherever it lands.
		if(object instanceof ButtonComponent){
			ButtonComponent buttonComponent = (ButtonComponent) object;
			buttonComponent.loseFocused();
		}
	}
}
