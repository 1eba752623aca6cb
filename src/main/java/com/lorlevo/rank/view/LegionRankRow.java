/*
 * Builds one legion's row for a ranking list from either of two bean types, copying rank, name,
 * nation name, member count and prestige into fields at construction. init loads the row layout,
 * binds one shared TextModel to the labelled text components and picks the row component. paint
 * and getHeight rely on that component, so init must run first. If reading the layout fails, the
 * error is only printed and rowComponent stays unset.
 */
package com.lorlevo.rank.view;

import com.common.valueObject.LegionBean;
import com.common.valueObject.RankLegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.RankIconUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionRankRow extends RankIconUtil {

	private Component rowComponent;
	private UI ui;
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK="排名";
	private final String LABEL_TEXT_LEGION="军团名称";
	private final String LABEL_TEXT_NATION="国家";
	private final String LABEL_TEXT_NUMBER="成员数量";
	private final String LABEL_TEXT_BATTLE_PRESTIGE="战功"; 
	private int rank;
	private String legionName;
	private String nation;
	private String legionNumber;
	private String prestige;

	/**
	 * Values are copied now, so later changes to the bean do not reach the row. The nation id
	 * becomes a display name through NationInfo, and the numbers become strings once, here.
	 */
	public LegionRankRow(LegionBean lb){
		rank=lb.getWorldRank();
		legionName=lb.getName();
		nation=NationInfo.getInstance().getName(lb.getNationId());
		legionNumber=String.valueOf(lb.getCurrMember());
		prestige=String.valueOf(lb.getPrestige());
	}
	public LegionRankRow(RankLegionBean lb){
		rank=lb.getRank();
		legionName=lb.getLegionName();
		nation=NationInfo.getInstance().getName(lb.getNationId());
		legionNumber=String.valueOf(lb.getMemberCount());
		prestige=String.valueOf(lb.getPrestige());
	}
	public void init(Hashtable images, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"legion_rank_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			super.init(ui, rank);
			rowComponent=ui.getComponent(LABEL_COM);

			// One model serves every text component and chooses the value by the component's
			// label. A label matching none of the five yields an empty string; for example, the
			// rank label with rank 3 yields "3".
			TextModel textModel=new TextModel() {
				public String getText(TextComponent textComponent) {
					String text= "";
					if(textComponent.getLabel().equals(LABEL_TEXT_RANK)) {
						text=String.valueOf(rank);
					}else if(textComponent.getLabel().equals(LABEL_TEXT_LEGION)) {
						text=legionName;
					}else if(textComponent.getLabel().equals(LABEL_TEXT_NATION)) {
						text=nation;
					}else if(textComponent.getLabel().equals(LABEL_TEXT_NUMBER)) {
						text=legionNumber;
					}else if(textComponent.getLabel().equals(LABEL_TEXT_BATTLE_PRESTIGE)) {
						text=prestige;
					}
					return text;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(textModel);
			// On the reduced machine type the member-count component gets no model from this row.
			if(!GameMIDlet.isMinMachineType) {
				((TextComponent)ui.getComponent(LABEL_TEXT_NUMBER)).setModel(textModel);
			}
			((TextComponent)ui.getComponent(LABEL_TEXT_BATTLE_PRESTIGE)).setModel(textModel);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void paint(Graphics g, int x, int y, boolean isSelected) {
		if (isSelected) {
			rowComponent.getFocused();
		}else {
			rowComponent.loseFocused();
		}
		// Subtracting the component's own position lets the caller's x and y decide placement: a
		// row component at (4,10) painted for (0,50) receives (-4,40).
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
	public int getHeight() {
		return rowComponent.getHeight();
	}

}
