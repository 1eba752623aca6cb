/*
 * Shows the upgrade (next stage) screen for one equipment and sends its upgrade request. The
 * constructor looks up the next stage's type when a next id is present. init binds eight text
 * labels to this view's own getText, stores the upgrade button, fills in the upgrade data and then
 * refreshes the button. getText serves the next stage's name, its level and three attribute/value
 * pairs. Any other label is handed to the inherited getText. Pressing the button at maximum level
 * shows a dialog. Otherwise it shows a loading view, sets the upgrade success prompt and sends the
 * same equip_upgrade request as the strengthen screen. Unlike the strengthen screen, it does not
 * set the battle refresh flag or record a start time.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.text.TextUtil;

import java.util.Hashtable;

/**
 * 主城-装备-强化-装备
 */
public class EquipUpgradeDetailView extends EquipStrengthenView implements TextModel {
	
	private String LABEL_TEXT_UPGRADE_NAME = "升阶装备"; 
	private String LABEL_TEXT_UPGRADE_LEVEL = "升阶等级"; 
	private String LABEL_TEXT_UPGRADE_ATTRIBUTE_1 = "升阶属性1"; 
	private String LABEL_TEXT_UPGRADE_ATTRIBUTE_2 = "升阶属性2"; 
	private String LABEL_TEXT_UPGRADE_ATTRIBUTE_3 = "升阶属性3"; 
	
	private String LABEL_TEXT_UPGRADE_VALUE_1 = "升阶数值1"; 
	private String LABEL_TEXT_UPGRADE_VALUE_2 = "升阶数值2"; 
	private String LABEL_TEXT_UPGRADE_VALUE_3 = "升阶数值3"; 
	
	private String LABEL_BUTTON_UPGRADE = "升阶";
	
	private PlayerEquipBean playerEquipBean;
	
	public EquipUpgradeDetailView(PlayerEquipBean playerEquipBean, String prompTmp) {
		super("equip_upgrade_detail.bin", playerEquipBean, prompTmp);

		this.playerEquipBean = playerEquipBean;
		// With a null or empty next id, nextEquipType is not set here. The name and level labels
		// then fall back to the inherited text.
		if (playerEquipBean.getNextEquipId() != null && !"".equals(playerEquipBean.getNextEquipId())) {
			nextEquipType = EquipManager.getInstance().getType(playerEquipBean.getNextEquipId());
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_UPGRADE_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_UPGRADE_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_UPGRADE_ATTRIBUTE_1)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_UPGRADE_ATTRIBUTE_2)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_UPGRADE_ATTRIBUTE_3)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_UPGRADE_VALUE_1)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_UPGRADE_VALUE_2)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_UPGRADE_VALUE_3)).setModel(this);
		
		strengthenButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_UPGRADE);

		// Upgrade data is filled in before refreshButtonStatus, so the button state is computed
		// after the upgrade texts exist.
		initUpgradeData();
		refreshButtonStatus();
	}
	
	protected void touchAction(Object obj) {
		super.touchAction(obj);
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			//升阶
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_UPGRADE)) {
				if (playerEquipBean.isMaxLevel()) {
					getParent().addView(new InfoDialogView(equipLevelMax));
				}else {
					getParent().addView(new LoadingView());
					prompTmp = upgradeSuccess;
					GameMIDlet.getGameNet().getFactory().equip_upgrade(playerEquipBean.getId());
				}
			}
		}
	}
	
	public String getText(TextComponent textCom) {
		// Each branch compares the label with equals, so labels must match the layout file
		// exactly.
		if (textCom.getLabel().equals(LABEL_TEXT_UPGRADE_NAME)) {
			// When nextEquipType is null this branch does not return, and control reaches the
			// inherited getText.
			if (nextEquipType != null){
				return nextEquipType.getBean().getName();
			}
		}else if (textCom.getLabel().equals(LABEL_TEXT_UPGRADE_LEVEL)) {
			if (equipLevel != null && nextEquipType != null) {
				// The placeholder is replaced by the next stage's initial level. For example, "Lv
				// ${equip.level}" with an initial level of 10 gives "Lv 10".
				return TextUtil.replace(equipLevel, "${equip.level}", String.valueOf(nextEquipType.getBean().getInitLevel()));
			}
		}else if (textCom.getLabel().equals(LABEL_TEXT_UPGRADE_ATTRIBUTE_1)) {
			return attributeText_1;
		}else if (textCom.getLabel().equals(LABEL_TEXT_UPGRADE_ATTRIBUTE_2)) {
			return attributeText_2;
		}else if (textCom.getLabel().equals(LABEL_TEXT_UPGRADE_ATTRIBUTE_3)) {
			return attributeText_3;
		}else if (textCom.getLabel().equals(LABEL_TEXT_UPGRADE_VALUE_1)) {
			return upgradeValue_1;
		}else if (textCom.getLabel().equals(LABEL_TEXT_UPGRADE_VALUE_2)) {
			return upgradeValue_2;
		}else if (textCom.getLabel().equals(LABEL_TEXT_UPGRADE_VALUE_3)) {
			return upgradeValue_3;
		}
		// Labels not handled above, and name or level without a next stage, fall through to here.
		return super.getText(textCom);
	}
	
	protected void release(){
		super.release();
	}
}
