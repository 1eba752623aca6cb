/*
 * Pop-up panel that shows the stats and costs of one troop type and closes on any pointer release.
 * The constructor fetches the troop's type and data records. init turns the numeric values into
 * strings once, puts the type icon in place and registers this object as the model of every text
 * component and of the description field. The components then pull their texts back through
 * getText and getContent, which match on the component label; name and description are read from
 * the type on each call.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.TroopDataBean;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class BarracksInfoView extends DefaultView implements TextModel, TextFieldModel {
	
	/**
	 * Texts cached by init so getText only returns strings; they stay null until init has run.
	 */
	private String attack, defence, hp, attackSpeed, moveSpeed, people, food, copper, time, troopSoul;
	
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_ATTACK = "攻击力";
	private final String LABEL_TEXT_DEFENCE = "防御力";
	private final String LABEL_TEXT_HP = "生命力";
	private final String LABEL_TEXT_ATTACK_SPEED = "攻击速度";
	private final String LABEL_TEXT_MOVE_SPEED = "移动速度";
	private final String LABEL_TEXT_PEOPLE = "占用人口";
	private final String LABEL_TEXT_FOOD = "需粮食";
	private final String LABEL_TEXT_COPPER = "需铜钱";
	private final String LABEL_TEXT_TIME = "需时间";
	
	private String LABEL_COM_TROOP_SOUL = "兵魂文本";
	private String LABEL_TEXT_TROOP_SOUL = "需兵魂";
	
	private final String LABEL_FIELD_DESC = "说明";
	
	private TroopType type;
	
	private TroopDataBean data;
	
	public BarracksInfoView(int troopId) {
		super("barracks_info.bin");
		
		type = BarracksTypeManager.getInstance().getTroopType(troopId);
		data = BarracksTypeManager.getInstance().getTroopData(troopId);
	}

	/**
	 * A release anywhere removes this view from its parent, so any tap dismisses the panel.
	 */
	protected void pointerReleased(int x, int y) {
		getParent().removeView(this);
		super.pointerReleased(x, y);
	}

	/**
	 * Touches trigger no action; dismissal is handled only by pointerReleased.
	 */
	@Override
	protected void touchAction(Object object) {}

	protected void init(UI ui, Hashtable images, int width, int height) {
		attack = String.valueOf(data.getAttack());
		defence = String.valueOf(data.getDefend());
		hp = String.valueOf(data.getHp());
		attackSpeed = String.valueOf(data.getAttackSpeed());
		moveSpeed = String.valueOf(data.getMoveSpeed());
		people = String.valueOf(data.getPopulation());
		food = String.valueOf(data.getFood());
		copper = String.valueOf(data.getCopper());
		troopSoul = String.valueOf(data.getSoul());
		// Build time is formatted through StringUtil.getTime rather than String.valueOf, unlike
		// the other stats.
		time = StringUtil.getTime(data.getTime());

		// Hands the type's icon to the UI for painting through IconUtil, using the image table
		// passed to init.
		IconUtil.setToPaint(images, ui, type.getIcon(), this);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK_SPEED)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HP)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_MOVE_SPEED)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PEOPLE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_TROOP_SOUL)).setModel(this);
		// The whole troop-soul text group is hidden for troops with no soul cost, while its value
		// text still gets this model and would read 0.
		ui.getComponent(LABEL_COM_TROOP_SOUL).setVisiable(data.getSoul() > 0);
		
		((TextFieldComponent)ui.getComponent(LABEL_FIELD_DESC)).setModel(this);
	}

	public String getContent(TextFieldComponent component) {
		if(LABEL_FIELD_DESC.equals(component.getLabel())) {
			return type.getDesc();
		}
		// Null for any other label; only the description field is registered with this model.
		return null;
	}

	/**
	 * Matches the asking component's label against the constants in turn; a label with no match
	 * gets null.
	 */
	public String getText(TextComponent component) {
		if(LABEL_TEXT_ATTACK.equals(component.getLabel())) {
			return attack;
		} else if(LABEL_TEXT_DEFENCE.equals(component.getLabel())) {
			return defence;
		} else if(LABEL_TEXT_HP.equals(component.getLabel())) {
			return hp;
		} else if(LABEL_TEXT_ATTACK_SPEED.equals(component.getLabel())) {
			return attackSpeed;
		} else if(LABEL_TEXT_MOVE_SPEED.equals(component.getLabel())) {
			return moveSpeed;
		} else if(LABEL_TEXT_PEOPLE.equals(component.getLabel())) {
			return people;
		} else if(LABEL_TEXT_FOOD.equals(component.getLabel())) {
			return food;
		} else if(LABEL_TEXT_COPPER.equals(component.getLabel())) {
			return copper;
		} else if(LABEL_TEXT_TROOP_SOUL.equals(component.getLabel())) {
			return troopSoul;
		} else if(LABEL_TEXT_TIME.equals(component.getLabel())) {
			return time;
		} else if(LABEL_TEXT_NAME.equals(component.getLabel())) {
			return type.getName();
		}
		return null;
	}

}
