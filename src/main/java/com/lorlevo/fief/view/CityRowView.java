/*
 * Draws one city row in the move list. `init` loads the row layout, computes the name, product and
 * bonus strings once, and gives four text components an anonymous model that returns them by
 * label. The owning list calls `paint` with its focus flag to toggle the background highlight. It
 * also forwards touches to `pointerPressed` and `pointerReleased`, which highlight a button inside
 * the row between press and release. `init` must run before `getHeight` or `paint`, since `com_2`
 * and `cover` are only set there; if loading throws `IOException` they stay null.
 */
package com.lorlevo.fief.view;

import com.common.valueObject.SimpleCityBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 城池列表中的城池行
 */
public class CityRowView {
	private final String LABEL_COM="城市行";

	private final String LABEL_TEXT_NAME="地名";
	private final String LABEL_TEXT_PRODUCT="生产类型";
	private final String LABEL_TEXT_OUTPUT="生产数量";
	private final String LABEL_TEXT_FIEF="封地数";
	
	private final String LABEL_COM_COVER="面";
	/**
	 * Public because the list view puts it into its confirm and success messages.
	 */
	public String cityName;
	private String effectType;
	private String effectValue;
	// 所有的组件都挂在ui下
	private UI ui;
	// 行对应的城池
	private SimpleCityBean removeCityBean;
	// 行中被按下的对象
	private Object obj;
	private Component com_2;
	// 行的背景
	private Component cover;
	
	public CityRowView(SimpleCityBean cityBean) {
		removeCityBean = cityBean;
	}

	public void init(Hashtable images, int width, DownloadListener listener) {
		// 加载界面
		try {
			ui = new UI(GameMIDlet.getUiPath() + "city_row.bin", images, PixelFontUtil.getBuffer());
			// 下载资源
			LoadUtil.LoadUIResources(ui, images);
			// The icon is chosen by the city's type and drawn through the listener passed in.
			IconUtil.setToPaint(images, ui, CityInfo.getInstance().getIcon(removeCityBean.getType(), images), listener);
			int cityId = removeCityBean.getId();
			cityName = CityInfo.getInstance().getName(cityId);			
			// Example: a city name followed by its scale name in parentheses, such as
			// "name(scale)".
			cityName +="("+CityInfo.getInstance().getScaleName(removeCityBean.getType())+")";
			
			effectType = CityInfo.getInstance().getProduct(removeCityBean.getEffectType());
			// An effect number of 15 gives "+15%".
			effectValue = "+"+removeCityBean.getEffectNumber()+"%";
			
			TextModel textModel = new TextModel() {

				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME)) {
						return getCityName();
					} else if (com.getLabel().equals(LABEL_TEXT_PRODUCT)) {
						return getProductType();
					} else if (com.getLabel().equals(LABEL_TEXT_OUTPUT)) {
						return getProductCount();
					} else if (com.getLabel().equals(LABEL_TEXT_FIEF)) {
						return getFiefs();
					}
					// Labels other than the four set below get null.
					return null;
				}

			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PRODUCT)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_OUTPUT)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_FIEF)).setModel(textModel);
			this.cover = ui.getComponent(LABEL_COM_COVER);
			com_2 = ui.getComponent(LABEL_COM);
			// 设置行宽
			com_2.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public int getHeight() {
		return com_2.getHeight();
	}
	
	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// The component's own offset is subtracted so its top-left corner lands at the row's x,y.
		com_2.paint(g, x - com_2.getX(), y - com_2.getY());
	}

	public void pointerPressed(int x, int y) {
		// Negative offsets turn the row-relative touch point into the component's coordinates.
		obj = com_2.getTouchOn(-com_2.getX(), -com_2.getY(), x, y);
		// 按钮按下时颜色变化
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			button.getFocused();
		}
	}

	/**
	 * Wherever the release lands, the button pressed earlier loses its highlight.
	 */
	public void pointerReleased(int x, int y) {
		Object temp = com_2.getTouchOn(-com_2.getX(), -com_2.getY(), x, y);
		// 按钮松开时恢复颜色
		if (temp == obj) {
			if (obj instanceof ButtonComponent) {
				
			}
		}
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			button.loseFocused();
		}
	}
	
	private String getCityName() {
		
		return cityName;
	}
	
	private String getProductType() {
		
		return effectType;
	}
	
	private String getProductCount() {
		return effectValue;
	}
	
	private String getFiefs() {
		// The cap depends on type: 1 and unknown types give 0, 2 gives 3000, 3 gives 20; for
		// example type 3 with 7 current fiefs shows "7/20".
		int max = 0;
		switch(removeCityBean.getType()){
		case 1:max = 0;break;
		case 2: max = 3000;break;
		case 3: max = 20;break;
		}
		return (new StringBuffer(String.valueOf(removeCityBean.getCurrFiefs()))).append("/").append(max).toString();
	}

}
