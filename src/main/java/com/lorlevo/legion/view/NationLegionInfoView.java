/*
 * Shows one legion's details in the layout loaded from "legion_info_nation.bin" and lets the
 * player close the view or apply to join. The view registers itself as the model of each labelled
 * component, so the UI pulls values through getText and getContent, which pick a value by
 * comparing the component's label. Name and member count are computed once in init, while the
 * other values are read from the bean on each call. The join button is disabled when the player's
 * legion title is 1 or more.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class NationLegionInfoView extends DefaultView implements TextModel, TextFieldModel {

	private LegionBean legionBean;
	private Properties properties;
	private String legionName;
	private String legionPopu;

	/**
	 * Each label constant is both the key used to find a component in the layout and the value
	 * matched in getText and getContent, so the layout's labels must stay the same as these
	 * strings.
	 */
	private final String LABEL_TEXT_NAME = "军团名称";
	private final String LABEL_TEXT_HEADMAN = "军团长";
	private final String LABEL_TEXT_POPULATION = "人数";
	private final String LABEL_TEXT_BATTLE = "战功";
	private final String LABEL_TEXT_NATION_RANK = "国家排名";
	private final String LABEL_TEXT_WORLD_RANK = "世界排名";
	private final String LABEL_TEXT_ANNOUNCE = "公告";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_JOIN = "申请加入";
	
	private TextFieldComponent announceCom;

	public NationLegionInfoView(LegionBean legionBean, Properties properties) {
		super("legion_info_nation.bin");
		this.legionBean = legionBean;
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		legionName = properties.getProperties("ui_legion.符号标示的军团名称");
		// The template text from properties has its ${legion.name} placeholder replaced with the
		// bean's name.
		legionName = TextUtil.replace(legionName, "${legion.name}", legionBean.getName());

		// The count is formatted as current/max; for example, 12 members out of 30 gives "12/30".
		legionPopu = new StringBuffer().append(legionBean.getCurrMember()).append("/").append(legionBean.getMaxMember()).toString();

		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_HEADMAN)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NATION_RANK)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_WORLD_RANK)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_ANNOUNCE)).setModel(this);
		// The announcement field is kept only on min machine type. Otherwise announceCom stays
		// null and the pointer forwarding below does nothing.
		if (GameMIDlet.isMinMachineType) {
			this.announceCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_ANNOUNCE);
		}
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_JOIN)).setEnable(Player.getInstance().getBean().getLegionTitle() >= 1 ? false : true);
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) object;
			// Buttons without a label are ignored, which also keeps the equals checks below from
			// being called on null.
			if (com.getLabel() == null) {
				return;
			}
			if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (com.getLabel().equals(LABEL_BUTTON_JOIN)) {
				// This removes the parent's current view rather than this view. A loading view is
				// then shown while the apply request for this legion's id is sent.
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().legion_apply(legionBean.getId());
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		if (this.announceCom != null) {
			// Passing 0,0 as offsets gives the field raw screen coordinates. The field is handled
			// before the default handling.
			this.announceCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (this.announceCom != null) {
			this.announceCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (this.announceCom != null) {
			this.announceCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	public String getText(TextComponent com) {
		// Labels that match none of the checks get an empty string. Prestige and ranks are
		// converted with String.valueOf.
		return com.getLabel().equals(LABEL_TEXT_NAME) ? legionName : com.getLabel().equals(LABEL_TEXT_HEADMAN) ? legionBean.getLeaderName() : com.getLabel().equals(LABEL_TEXT_POPULATION) ? legionPopu : com.getLabel().equals(LABEL_TEXT_BATTLE) ?
																																																											String.valueOf(legionBean.getPrestige()) : com.getLabel().equals(LABEL_TEXT_NATION_RANK) ? String.valueOf(legionBean.getNationRank()) : com.getLabel().equals(LABEL_TEXT_WORLD_RANK) ? String.valueOf(legionBean
																																																											.getWorldRank()) : "";
	}

	public String getContent(TextFieldComponent com) {
		// Only the announcement label gets content; any other field is empty.
		return com.getLabel().equals(LABEL_TEXT_ANNOUNCE) ? legionBean.getAnnounce() : "";
	}

}
