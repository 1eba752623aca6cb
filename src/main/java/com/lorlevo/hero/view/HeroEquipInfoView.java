/*
 * Shows an equipment item's stat bonuses, name, required level, description and icon. The item can
 * be a catalogue EquipBean or a player-owned PlayerEquipBean. The view serves as its own TextModel
 * and TextFieldModel. init turns the bean's bonuses into "+n" strings and copies type data into
 * fields, then binds every text component to this. getText then picks the field that matches each
 * component's label. The close button is the only touch that does anything.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.EquipBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class HeroEquipInfoView
		extends DefaultView
		implements TextFieldModel, TextModel {

	private final String LABEL_CLIP_ICON = "图标";

	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_ACTION = "操作";

	private final String LABEL_FIELD = "介绍";

	private final String LABEL_TEXT_ATTACK = "攻击";
	private final String LABEL_TEXT_DEFENCE = "防御";
	private final String LABEL_TEXT_HP = "血量";
	private final String LABEL_TEXT_INTELLI = "智力";
	private final String LABEL_TEXT_POWER = "勇武";
	private final String LABEL_TEXT_MANAGE = "统率";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL = "等级";

	/**
	 * Typed as Object because the two constructors store unrelated bean types, and init tells them
	 * apart with instanceof.
	 */
	private Object equipBean;

	private String desc;
	private String attack;
	private String defence;
	private String hp;
	private String intelli;
	private String power;
	private String manage;
	private String name;
	private String level;

	public HeroEquipInfoView(EquipBean bean) {
		super("hero_gear_desc.bin");
		this.equipBean = bean;
	}

	public HeroEquipInfoView(PlayerEquipBean bean) {
		super("hero_gear_desc.bin");
		this.equipBean = bean;
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			// The null check keeps buttons without a label from reaching equals.
			if (button.getLabel() != null && button.getLabel()
					.equals(this.LABEL_BUTTON_CLOSE)) {
				this.getParent()
						.removeView(this);
			}
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EquipType type = null;
		if (this.equipBean instanceof PlayerEquipBean) {
			PlayerEquipBean bean = (PlayerEquipBean) this.equipBean;
			type = EquipManager.getInstance()
					.getType(bean.getEquipId());
			// Each bonus gets a leading plus sign, so an attack bonus of 12 is shown as "+12".
			this.attack = "+" + bean.getAttackAdd();
			this.defence = "+" + bean.getDefendAdd();
			this.hp = "+" + bean.getHpAdd();
			this.intelli = "+" + bean.getIntelliAdd();
			this.power = "+" + bean.getPowerAdd();
			this.manage = "+" + bean.getManageAdd();
		} else if (this.equipBean instanceof EquipBean) {
			EquipBean bean = (EquipBean) this.equipBean;
			type = EquipManager.getInstance()
					.getType(bean.getEquipId());
			this.attack = "+" + bean.getAttackAdd();
			this.defence = "+" + bean.getDefendAdd();
			this.hp = "+" + bean.getHpAdd();
			this.intelli = "+" + bean.getIntelliAdd();
			this.power = "+" + bean.getPowerAdd();
			this.manage = "+" + bean.getManageAdd();
		}

		// If equipBean is neither bean type, type stays null. name, level and desc then stay null
		// and no icon is requested.
		if (type != null) {
			this.name = type.getBean()
					.getName();
			// This is the level the type requires, not the item's own level, and it is shown
			// without a plus sign.
			this.level = type.getBean()
					.getRequireLevel() + "";
			this.desc = type.getBean()
					.getDesc();
			// This view is passed as the listener for the icon load.
			IconUtil.setToPaint(images, ui, type.getIcon(), this);
		}

		((TextFieldComponent) ui.getComponent(this.LABEL_FIELD)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_ATTACK)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_DEFENCE)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_HP)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_INTELLI)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_MANAGE)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_POWER)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_NAME)).setModel(this);
		((TextComponent) ui.getComponent(this.LABEL_TEXT_LEVEL)).setModel(this);
	}

	/**
	 * Every text field bound to this model gets the same description.
	 */
	public String getContent(TextFieldComponent component) {
		return this.desc;
	}

	/**
	 * Labels are compared in order and the first match wins. A label matching none of the eight
	 * gets null.
	 */
	public String getText(TextComponent component) {
		return component.getLabel()
				.equals(this.LABEL_TEXT_ATTACK) ? attack : (component.getLabel()
				.equals(this.LABEL_TEXT_DEFENCE) ? defence : (component.getLabel()
				.equals(this.LABEL_TEXT_HP) ? hp : (component.getLabel()
				.equals(this.LABEL_TEXT_INTELLI) ? intelli : (component.getLabel()
				.equals(this.LABEL_TEXT_POWER) ? power : (component.getLabel()
				.equals(this.LABEL_TEXT_MANAGE) ? manage : (component.getLabel()
				.equals(this.LABEL_TEXT_NAME) ? name : (component.getLabel()
				.equals(this.LABEL_TEXT_LEVEL) ? level : null)))))));
	}
}
