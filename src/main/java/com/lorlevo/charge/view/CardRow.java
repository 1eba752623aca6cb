/*
 * Builds and paints one selectable recharge option. init loads an icon animation chosen by the
 * card's pay amount, loads the row layout, and fills the gold and money captions from a properties
 * file. It also shows the hot-sale marker when the bean says so. The text and icon models are
 * closures over this row's fields, so the captions and icon are read each time the layout paints.
 * init must run before getHeight or paint, because both use the layout's row component.
 */
package com.lorlevo.charge.view;

import com.common.valueObject.CardInfoBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 充值行
 */
public class CardRow {
	
	/**
	 * Labels used to look up components in the loaded row layout; each must match a component name
	 * stored in that layout file.
	 */
	private final String LABEL_COM = "行";

	private final String LABEL_TEXT_GOLD = "游戏币";
	private final String LABEL_TEXT_RMB = "人民币";
	private final String LABEL_FIELD_DESC = "说明";
	private final String LABEL_COM_HOT = "热卖";
	private final String LABEL_COM_ICON = "图标";
	
	/**
	 * bean
	 */
	private CardInfoBean bean;
	
	/**
	 * 行组件
	 */
	private Component rowComponent;
	
	/**
	 * UI
	 */
	private UI ui;
	
	/**
	 * 物品icon
	 */
	private Animation itemsiconnew;
	
	/**
	 * 名称
	 */
	private String gold;
	
	/**
	 * 人民币
	 */
	private String rmb;
	
	/**
	 * 构造
	 * @param bean
	 */
	public CardRow(CardInfoBean bean) {
		super();
		this.bean = bean;
	}
	
	public CardInfoBean getBean() {
		return bean;
	}

	public String getName() {
		return gold;	
	}
	
	/**
	 * Maps the pay amount to the suffix of the icon animation name. For example, 30 gives "50" and
	 * 250 gives "300". Amounts over 300 give "301", and so do zero or negative amounts, because
	 * the first test needs a positive value.
	 */
	private String getGoldAni() {
		String retValue = "";
		int value = bean.getPayNum();
		if (value > 0 && value <= 10) {
			retValue = "10";
		} else if (value <= 50) {
			retValue = "50";
		} else if (value <= 100) {
			retValue = "100";
		} else if (value <= 300) {
			retValue = "300";
		} else {
			retValue = "301";
		}
		return retValue;
	}

	/**
	 * 初始化
	 * @param width
	 * @param height
	 * @param images
	 */
	public void init(int width, int height, Hashtable images) {
		try {
			// 初始化icon
			AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
			int index = data.getAnimationIndex("充值图标_" + getGoldAni());
			// If no animation exists for the computed bucket, the icon for the "10" bucket is used
			// instead.
			if (index == -1) {
				index = data.getAnimationIndex("充值图标_" + "10");
			}
			itemsiconnew = new Animation(index, data, images);
			// The icon's images go into the images table passed in by the caller, the same table
			// the row layout below loads into.
			LoadUtil.loadAnimationResources(itemsiconnew, images);
			
			// 初始化界面
			ui = new UI(GameMIDlet.getUiPath()+"charge_choose_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// Both captions are templates. With gold 500 and pay amount 50, ${gold} becomes 500
			// and ${rmb} becomes 50.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-charge.properties", "UTF-8");
			gold = properties.getProperties("充值名称");
			gold = TextUtil.replace(gold, "${gold}", bean.getGold()+"");
			rmb = properties.getProperties("充值面值");
			rmb = TextUtil.replace(rmb, "${rmb}", bean.getPayNum()+"");
			
			// The row component is stretched to the width and height given by the caller, which
			// the choosing view passes as its grid cell size.
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			rowComponent.setAllHeight(height);
			
			TextModel textModel = new TextModel() {

				// Called when the text components paint. The gold caption gets a fixed prefix
				// before the stored name, and any other label yields null.
				public String getText(TextComponent com) {
					if (LABEL_TEXT_GOLD.equals(com.getLabel())) {
						return "获得" + gold;
					} 
					if (LABEL_TEXT_RMB.equals(com.getLabel())) {
						return rmb;
					}
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_RMB)).setModel(textModel);
			((ClipComponent)ui.getComponent(LABEL_COM_ICON)).setModel(new ComponentModel() {
				
				public void paintOnComponent(Component com, boolean focused, Graphics g, 
						int x, int y, int width, int height) {
					// Frame 0 is both measured and painted, so the icon is centered in the
					// component's box. A 40-wide frame in a 100-wide box is drawn at x + 30.
					int iconXY = 0;
					if (LABEL_COM_ICON.equals(ui.getComponent(LABEL_COM_ICON).getLabel())) {
						itemsiconnew.paint(g, x + (width-itemsiconnew.getWidth(iconXY))/2, 
								y + (height-itemsiconnew.getHeight(iconXY))/2,iconXY);
					}
				}
			});
			
			new TextFieldModel() {
				
				public String getContent(TextFieldComponent com) {
					return null;
				}
			};
			ui.getComponent(LABEL_COM_HOT).setVisiable(bean.isHotSale());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}
	
	public void paint(Graphics g, int x, int y, boolean focused) {
		// Focus is set from the flag on every paint, so whatever state an earlier call left is
		// overwritten before drawing.
		if (focused) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}

}
