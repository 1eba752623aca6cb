/*
 * Builds one list row for a legion battle report from a UI layout file, showing the group, the
 * winning and losing legion names, and a report button. The owning list calls init first, then
 * getHeight, paint and the pointer methods, which all use the root component set in init. A press
 * and a release on the same report button call the model's openReport with this row's report.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.LegionBattleReport;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionBattleReportRow {

	private Component rootComponent;
	/**
	 * Group display names from the language file, indexed by group number minus one.
	 */
	private String[] groups;
	/**
	 * Component under the last press, kept so the release can check it hit the same component.
	 */
	private Object obj;
	private UI ui;
	
	private final String LABEL_COM_ROW = "结果条";
	private String LABEL_TEXT_SEQUENCE_WIN = "组别_胜";
	private String LABEL_TEXT_SEQUENCE_FAIL = "组别_败";
	private String LABEL_TEXT_LEGION_WIN = "胜利军团";
	private String LABEL_TEXT_LEGION_FAIL = "失败军团";
	
	private String LABEL_BUTTON_BATTLE_REPORT = "战报";
	
	private LegionBattleReport legionBattleReport;
	private LegionBattleReportModel model;
	public LegionBattleReportRow(LegionBattleReport legionBattleReport, LegionBattleReportModel model) {
		this.legionBattleReport = legionBattleReport;
		this.model = model;
	}
	
	
	public void init(Hashtable images, int width, DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath() +"legion_battle_row.bin" , images, PixelFontUtil.getBuffer());
			// The property is a comma-separated list, so "A,B,C" yields three names, for groups 1
			// to 3.
			groups = TextUtil.split(Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties" , "utf-8").getProperties("legion_battle.分组序号") , ",");
			LoadUtil.LoadUIResources(ui, images);
			TextModel textModel = new TextModel() {
				
				public String getText(TextComponent component) {
					// The win and fail group labels show the same group; group number 1 maps to
					// groups[0].
					if(component.getLabel().equals(LABEL_TEXT_SEQUENCE_WIN) || component.getLabel().equals(LABEL_TEXT_SEQUENCE_FAIL)){
						return groups[legionBattleReport.getGroupNum() - 1];
					}else if(component.getLabel().equals(LABEL_TEXT_LEGION_WIN)){
						return legionBattleReport.getWinLegionName();
					}else if(component.getLabel().equals(LABEL_TEXT_LEGION_FAIL)){
						return legionBattleReport.getFailLegionName();
					}
					// Labels other than the four bound ones get empty text.
					return "";
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_SEQUENCE_WIN)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_SEQUENCE_FAIL)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_WIN)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_FAIL)).setModel(textModel);
			
			rootComponent = ui.getComponent(LABEL_COM_ROW);
			// Stretches the layout to the list's content width so the row fills it.
			rootComponent.setAllWidth(width);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	public int getHeight(){
		return rootComponent.getHeight();
	}

	public void paint(Graphics g, int x, int y, boolean selected) {
		// Subtracting the root's own offset puts its top-left corner at (x, y); a root at (5, 3)
		// painted at (0, 40) draws with origin (-5, 37).
		rootComponent.paint(g, x - rootComponent.getX(), y - rootComponent.getY());
	}


	public void pointerPressed(int x, int y) {
		// Uses the same offset to test in row-local coordinates, and the pressed component takes
		// focus.
		obj = rootComponent.getTouchOn(-rootComponent.getX(), -rootComponent.getY(), x, y);
		if(obj instanceof Component){
			((Component)obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object temp = rootComponent.getTouchOn(-rootComponent.getX(), -rootComponent.getY(), x, y);
		// Opens the report only if the press and release hit the same object, so dragging off the
		// button cancels.
		if(obj != null && obj.equals(temp)){//上下是同一个对象
			if(obj instanceof ButtonComponent){
				ButtonComponent button = (ButtonComponent)obj;
				if(LABEL_BUTTON_BATTLE_REPORT.equals(button.getLabel())){//打开战报
					model.openReport(legionBattleReport);
				}
			}
		}
		
		// Focus taken on press is cleared whether or not a report was opened.
		if(obj instanceof Component){
			((Component)obj).loseFocused();
		}
	}
}
