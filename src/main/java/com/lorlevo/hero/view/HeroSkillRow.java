/*
 * Builds and drives one row of the hero skill list for a single player skill, using the
 * "hero_skill_row.bin" layout. `init` must run before any other method, because it creates
 * `rowCom`, which `getHeight`, `paint` and the pointer methods all use. It fills the name,
 * description and condition texts through one shared `TextModel` keyed on component labels. It
 * enables or disables the learn button from the skill's state and the hero's id. A press and a
 * release that land on that same button call back into `HeroSkillModel.learnSkill`.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerSkillBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroSkillRow {
	/**
	 * Each label constant is the lookup key passed to `ui.getComponent`, so it must match a
	 * component label in the row layout.
	 */
	private final String LABEL_COM = "技能行";
	private UI ui;
	private Component rowCom;
	private final String LABEL_TEXT_SKILL_NAME = "技能名称";
	private final String LABEL_TEXT_SKILL_DESC = "技能描述";
	private final String LABEL_TEXT_CONDITION_ENABLE = "条件满足";
	private final String LABEL_TEXT_CONDITION_DISABLE = "不满足";
	private final String LABEL_BUTTON_LEARN = "学习";
	private String skillName;
	private String skillDesc;
	private String skillCondition;
	private String skillLearned;
	private String freeSkillName;
	private String heroSkillName;

	private PlayerSkillBean skillBean;
	private HeroSkillModel model;
	/**
	 * The object touched on the last press; `pointerReleased` compares against it so a press on
	 * one component and a release on another does nothing.
	 */
	private Object object;
	private HeroBean heroBean;
	/**
	 * Stays null unless the hero is already listed among the skill's hero ids, in which case it
	 * holds the "learned" text.
	 */
	private String buttonText;

	public HeroSkillRow(HeroBean heroBean, PlayerSkillBean skillBean,
			HeroSkillModel model) {
		this.heroBean = heroBean;
		this.skillBean = skillBean;
		this.model = model;
	}

	/**
	 * On `IOException` the stack trace is printed and every step after the failing call is
	 * skipped, so later steps may not have run.
	 */
	public void init(int width, Hashtable images, Properties properties,
			DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_skill_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			freeSkillName = properties.getProperties("hero_skill.技能名称");
			heroSkillName = properties.getProperties("hero_skill.有武将技能名称");
			skillLearned = properties.getProperties("hero_skill.已学习");
			String troopName = BarracksInfo.getInstance().getTroopName(
					this.skillBean.getSkill().getTroopId());
			// The name template's `${skill}` placeholder is replaced first and `${troop}` second,
			// so a template holding both yields skill name plus troop name.
			skillName = TextUtil.replace(freeSkillName, "${skill}", skillBean
					.getSkill().getName());
			skillName = TextUtil.replace(skillName, "${troop}", troopName);
			skillDesc = skillBean.getSkill().getDesc();
			skillCondition = skillBean.getSkill().getConDesc();

			// One model serves all four text components; both condition labels return the same
			// text, because only their visibility differs, and any other label yields null.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent textCom) {
					if (textCom.getLabel().equals(LABEL_TEXT_CONDITION_ENABLE)
							|| textCom.getLabel().equals(
									LABEL_TEXT_CONDITION_DISABLE)) {
						return skillCondition;
					} else if (textCom.getLabel().equals(LABEL_TEXT_SKILL_NAME)) {
						return skillName;
					} else if (textCom.getLabel().equals(LABEL_TEXT_SKILL_DESC)) {
						return skillDesc;
					}
					return null;
				}
			};

			TextComponent com = (TextComponent) ui
					.getComponent(LABEL_TEXT_SKILL_NAME);
			com.setModel(textModel);
			com = (TextComponent) ui.getComponent(LABEL_TEXT_SKILL_DESC);
			com.setModel(textModel);
			com = (TextComponent) ui.getComponent(LABEL_TEXT_CONDITION_ENABLE);
			com.setModel(textModel);
			com = (TextComponent) ui
					.getComponent(LABEL_TEXT_CONDITION_DISABLE);
			com.setModel(textModel);

			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);

			ButtonModel buttonModel = new ButtonModel() {
				public void paintOnComponent(Component com, boolean onFocused,
						Graphics g, int x, int y, int w, int h) {
				}

				public String getButtonText(ButtonComponent button) {
					return buttonText;
				}
			};
			ButtonComponent btn = (ButtonComponent) ui
					.getComponent(LABEL_BUTTON_LEARN);
			btn.setModel(buttonModel);

			// The button starts enabled only when `isAble()` is true. If the hero's id appears in
			// `getHeroIds()`, it is disabled again and shows the learned text; for example, ids
			// {3, 7} with hero id 7 disable it.
			btn.setEnable(skillBean.isAble());
			if (skillBean.isAble()) {
				int[] hids = skillBean.getHeroIds();
				if (hids != null && hids.length > 0) {
					for (int i = 0; i < hids.length; i++) {
						if (heroBean.getId() == hids[i]) {
							btn.setEnable(false);
							buttonText = skillLearned;
						}
					}
				}
			}

			// Exactly one of the two condition texts is shown, chosen by `isAble()`.
			com = (TextComponent) ui.getComponent(LABEL_TEXT_CONDITION_ENABLE);
			com.setVisiable(this.skillBean.isAble());
			com = (TextComponent) ui
					.getComponent(LABEL_TEXT_CONDITION_DISABLE);
			com.setVisiable(!this.skillBean.isAble());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getHeight() {
		return rowCom.getHeight();
	}

	public void pointerPressed(int x, int y) {
		// The negated row position is passed as the offset, matching the
		// `-rowCom.getX()`/`-rowCom.getY()` shift applied in `paint`.
		object = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if (object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) object;
			btn.getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		// A learn request fires only when press and release hit the same component and that
		// component is the learn button.
		if (object != null && object.equals(obj) && object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) object;
			if (LABEL_BUTTON_LEARN.equals(btn.getLabel())) {
				this.model.learnSkill(this.skillBean);
			}
		}
		// Focus is cleared after every release, whether or not the learn action ran.
		if (object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) object;
			btn.loseFocused();
		}
	}

	public void paint(Graphics g, int x, int y, int width, int height, boolean focused) {
		if (focused) {
			rowCom.getFocused();
		} else {
			rowCom.loseFocused();
		}
		// Centres the row inside the list cell; for example, a cell width of 240 and a row width
		// of 200 shift x by 20, minus the row component's own x.
		rowCom.paint(g, x + (width - rowCom.getWidth()) / 2 - rowCom.getX(),
				y + (height - rowCom.getHeight()) / 2 - rowCom.getY());
	}
}
