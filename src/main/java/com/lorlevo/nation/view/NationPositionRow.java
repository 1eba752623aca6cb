/*
 * Builds and handles one row of a position list from its own layout, nation_position_row.bin. It
 * shows a title's salary, stage, name and the prestige and honor it needs. For each need, one of a
 * met or unmet text pair is shown by comparing the player's value. The advance button is enabled
 * only when both needs are met and the caller allows it. The owner must call init before
 * getHeight, paint or the pointer methods. A press remembers the component under the point, and
 * the release calls model.advancePosition only if it lands on that same advance button.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.TitleBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationPositionRow {

	/**
	 * Label of the root component: its width is set to the row width, and all painting and hit
	 * testing go through it.
	 */
	private String	LABEL_COM				= "行";

	/**
	 * In each met/unmet pair both texts show the same value, and init makes only one of them
	 * visible.
	 */
	private final String LABEL_TEXT_COPPER="铜钱";
	private final String LABEL_TEXT_FOOD="粮食";
	private final String LABEL_TEXT_STAGE="阶段";
	private final String LABEL_TEXT_POSITION="官职";
	private final String LABEL_TEXT_PRESTIGE_ENABLE="军功已达";
	private final String LABEL_TEXT_PRESTIGE_DISABLE="军功未满";
	private final String LABEL_TEXT_HONOR_ENABLE="声望已达";
	private final String LABEL_TEXT_HONOR_DISABLE="声望未满";
	private final String LABEL_BUTTON_ADVANCE="升官";
	
	/**
	 * Root of the row layout, set by init and used by getHeight, paint and both pointer methods.
	 */
	private Component com_2;
	
	private TitleBean titleBean;
	private NationPositionModel model;
	/**
	 * Formatted once in init with StringUtil.getNum, so the text model does not format it again on
	 * each paint.
	 */
	private String prestigeValue;
	private String honorValue;
	private UI ui;

	public NationPositionRow(TitleBean titleBean,NationPositionModel model) {
		this.titleBean=titleBean;
		this.model=model;
	}

	public void init(Hashtable images, int width,boolean canAdvance) {
		try {
			ui = new UI(
					GameMIDlet.getUiPath() + "nation_position_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			prestigeValue=StringUtil.getNum(titleBean.getNeedPrestige());
			honorValue=StringUtil.getNum(titleBean.getNeedHonor());
			
			// One anonymous model serves all eight text components and chooses by label; a label
			// it does not know gets an empty string.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					return LABEL_TEXT_COPPER.equals(com.getLabel()) ? String
							.valueOf(titleBean.getSalaryCopper())
							: (LABEL_TEXT_FOOD.equals(com.getLabel()) ? String
									.valueOf(titleBean.getSalaryFood())
									: (LABEL_TEXT_STAGE.equals(com
											.getLabel()) ? titleBean.getJieName()
											: (LABEL_TEXT_POSITION.equals(com
													.getLabel()) ? titleBean
													.getName()
													:((LABEL_TEXT_PRESTIGE_ENABLE.equals(com
															.getLabel())||LABEL_TEXT_PRESTIGE_DISABLE.equals(com
															.getLabel()))?prestigeValue:((LABEL_TEXT_HONOR_ENABLE.equals(com
																	.getLabel())||LABEL_TEXT_HONOR_DISABLE.equals(com
																			.getLabel()))?honorValue:"")))));
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_COPPER))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_FOOD))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_STAGE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_POSITION))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PRESTIGE_ENABLE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PRESTIGE_DISABLE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HONOR_ENABLE))
			.setModel(textModel);
	((TextComponent) ui.getComponent(LABEL_TEXT_HONOR_DISABLE))
			.setModel(textModel);
			// The check is >=, so meeting a need exactly counts: prestige 500 against a need of
			// 500 shows the met text. The advance button below needs this result, the honor result
			// and canAdvance.
			boolean prestigeCondition=false;
			if(Player.getInstance().getBean().getPrestige()>=titleBean.getNeedPrestige()){
				prestigeCondition=true;
			}
			
				((TextComponent) ui.getComponent(LABEL_TEXT_PRESTIGE_ENABLE))
				.setVisiable(prestigeCondition);
				((TextComponent) ui.getComponent(LABEL_TEXT_PRESTIGE_DISABLE))
				.setVisiable(!prestigeCondition);
				
			boolean honorCondition=false;
			// The same >= rule as for prestige, using the player's honor against the title's honor
			// need.
			if(Player.getInstance().getBean().getHonor()>=titleBean.getNeedHonor()){
				honorCondition=true;
			}
			
				((TextComponent) ui.getComponent(LABEL_TEXT_HONOR_ENABLE))
				.setVisiable(honorCondition);
				((TextComponent) ui.getComponent(LABEL_TEXT_HONOR_DISABLE))
				.setVisiable(!honorCondition);
				((ButtonComponent) ui.getComponent(LABEL_BUTTON_ADVANCE))
				.setEnable((prestigeCondition&&honorCondition&&canAdvance));

			com_2 = ui.getComponent(LABEL_COM);
			// Stretches the row to the width the list gives it; the height stays whatever the
			// layout reports.
			com_2.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The component under the press point, kept until release so that an action needs press and
	 * release on the same button.
	 */
	private Object obj;
	public void pointerPressed(int rowX, int rowY) {
		// The origin is shifted by the root's own x and y, the same shift paint uses, so hit
		// testing lines up with what is drawn.
		obj = com_2.getTouchOn(-com_2.getX(), -com_2.getY(),
				rowX, rowY);
		if (obj instanceof ButtonComponent) {
				((ButtonComponent) obj).getFocused();
		}
	}
	public void pointerReleased(int rowX, int rowY) {
		Object temp = com_2.getTouchOn(-com_2.getX(), -com_2
				.getY(), rowX, rowY);
		// Compared by object identity: a release on another component, or on none, fires nothing.
		if (temp == obj && obj instanceof ButtonComponent) {
			if (((ButtonComponent) obj).getLabel() != null
					&& ((ButtonComponent) obj).getLabel().equals(
							LABEL_BUTTON_ADVANCE)) {
				model.advancePosition(titleBean);
			}
		}
		// Focus is cleared whether or not the action fired.
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		}
	}
	public int getHeight(){
		// The list reads this through getRowHeight, so each row can have its own height.
		return com_2.getHeight();
	}
	public void paint(Graphics g, int x, int y, boolean onFocused) {
		// The root's own offset is taken away so the layout draws starting at the row's x and y.
		com_2.paint(g, x-com_2.getX(), y-com_2.getY());
	}
}
