/*
 * Paints one equipment row in the strengthen list and adds the name of the hero wearing the item.
 * init scans the heroes of every fief for an id that matches the equipment's hero id. If more than
 * one hero matches, the last one found wins. If none match, the text stays empty.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.building.object.FieldManager;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

/**
 * 装备强化-装备行
 */
public class EquipStrengthenRow extends EquipRow {
	private String equipHero;
	private final String LABEL_TEXT_HERO = "佩戴将领";
	private PlayerEquipBean bean;
	
	public EquipStrengthenRow(PlayerEquipBean bean) {
		super(bean);
		this.bean = bean;
	}
	
	protected String getUIFile() {
		return "equip_strengthen_row.bin";
	}
	
	protected void init(UI ui, int width) {
		// Reset on each init, so a stale name does not survive a rebuild.
		equipHero = "";
		FiefDataBean[] fiefBeans = FieldManager.getInstance().getFields();
		for (int i = 0; i < fiefBeans.length; i++) {
			HeroBean[] heros = fiefBeans[i].getHeros();
			if (heros != null) {
				for (int j = 0; j < heros.length; j++) {
					// 状态5的将领不计入佩戴
					if (heros[j].getStatus() != 5 && heros[j].getId() == bean.getHeroId()) {
						equipHero = heros[j].getName();
					}
				}
			}
		}
		
		TextModel textModel = new TextModel() {
			public String getText(TextComponent component) {
				if (component.getLabel().equals(LABEL_TEXT_HERO)) {
					return equipHero;
				}
				// Only the hero label is served; any other label bound to this model would show
				// empty text.
				return "";
			}
		};
		((TextComponent)ui.getComponent(LABEL_TEXT_HERO)).setModel(textModel);
	}
}
