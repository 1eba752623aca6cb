/*
 * Builds and draws one row of the garrison setup list for a single hero bean. The constructor only
 * stores the bean, and init must run before getHeight or paint, because init loads the row layout,
 * works out the display strings and binds one shared text model to the row's labelled text
 * components. When GameMIDlet.isMinMachineType is set, name and level/job go to separate labels;
 * otherwise level and job are folded into the name text. paint sets the row's focus state and then
 * draws the row at the given position.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 城防设置一行武将信息
 */
public class DefenceHeroRowView {
	/**  行控件 */
	private Component rowComponent;
	
	/**
	 * Layout loaded in init; its components are looked up by their label strings.
	 */
	private UI ui;
	/**以下是部队一行信息中每项内容需要显示的值 */
	private String name;
	/**
	 * Only filled when isMinMachineType is set, and stays null otherwise.
	 */
	private String levelJob;
	private String troop;
	
	/** 武将的行名称 */
	private final String LABEL_COM = "将领行";
	/** 武将的名称 */
	private final String LABEL_TEXT_GENERAL = "部队将领";
	/** 武将的等级 */
	private final String LABEL_TEXT_LEVEL = "等级";
	/** 武将的兵种类型 */
	private final String LABEL_TEXT_SOILDER = "兵种类型";
	/** 武将的兵种数量 */
	private final String LABEL_TEXT_COUNT = "兵种数量";
	
	/** 一英雄数据 */
	private SimpleHeroBean bean;
	
	/**
	 * 构造
	 *@param _bean 武将信息
	 */
	public DefenceHeroRowView(SimpleHeroBean _bean) {
		bean = _bean;
		
	}

	/**
	 * 初始化信息
	 * @param _images 图片集合
	 * @param _width 宽度
	 */
	public void init(Hashtable _images, int _width) {
		try {
			// If loading throws IOException, the trace is printed and rowComponent stays unset.
			ui = new UI(GameMIDlet.getUiPath() + "field_garrison_row.bin", _images, PixelFontUtil.getBuffer());
			// 加载UI显示资源
			LoadUtil.LoadUIResources(ui, _images);
			
			if (GameMIDlet.isMinMachineType) {
				name = bean.getName();
				levelJob = HeroInfo.getInstance().getHeroLevelJob(bean.getLevel(), bean.getJobTroop());
			}
			else {
				name = HeroInfo.getInstance().getNameWithLJ(bean.getName(), bean.getLevel(), bean.getJobTroop());
			}
			// The troop name is resolved once from the troop id, so later troop changes in the
			// bean are not reflected.
			troop = BarracksInfo.getInstance().getTroopName(bean.getTroopId());
			
			TextModel textModel = new TextModel() {
				public String getText(TextComponent _component) {
					// Name, troop and level texts are fixed in init, but the troop count is read
					// from the bean on every call, so it follows the bean's current value.
					if(_component.getLabel().equals(LABEL_TEXT_GENERAL)) {
						return name;
					}
					else if(_component.getLabel().equals(LABEL_TEXT_SOILDER)) {
						return troop;
					}
					else if(_component.getLabel().equals(LABEL_TEXT_COUNT)) {
						return String.valueOf(bean.getTroopCount());
					}
					else if (GameMIDlet.isMinMachineType && _component.getLabel().equals(LABEL_TEXT_LEVEL)) {
						return levelJob;
					}

					// Labels not listed here get null text.
					return null;
				}

			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_GENERAL)).setModel(textModel);
			// The level label is bound only in this mode, the same condition under which levelJob
			// is computed.
			if (GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
			}
			((TextComponent) ui.getComponent(LABEL_TEXT_SOILDER)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_COUNT)).setModel(textModel);
			
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the width of the list that hosts it.
			rowComponent.setAllWidth(_width);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 将领行控件的高度
	 * @return 高度
	 */
	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * 绘制
	 *@param _g 画笔
	 *@param _x x坐标
	 *@param _y y坐标
	 *@param _onFocused 是否获得焦点
	 */
	public void paint(Graphics _g, int _x, int _y, boolean _onFocused) {
		// Focus is set before every paint because the same row component is drawn both focused and
		// unfocused.
		if(_onFocused)
			rowComponent.getFocused();
		else
			rowComponent.loseFocused();		
		
		// Subtracting the row's own position puts its top-left at (_x, _y); for example, a row at
		// (5, 10) drawn for (0, 40) is painted with offsets (-5, 30).
		rowComponent.paint(_g, _x - rowComponent.getX(), _y - rowComponent.getY());
	}
}
