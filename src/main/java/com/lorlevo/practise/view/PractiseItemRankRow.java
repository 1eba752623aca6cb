/*
 * Fills one row of the item ranking with the exercise the item came from, the item's display name
 * and its count. The names are worked out once in init, which the base class calls while loading
 * the row layout. A text model then supplies them by label.
 */
package com.lorlevo.practise.view;

import com.common.valueObject.TowerItem;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class PractiseItemRankRow extends PractiseRankRow {
	private TowerItem bean;
	private String partName;
	private String itemName;
	
	public PractiseItemRankRow(int rank, TowerItem bean) {
		super(rank, "practise_item_rank_row.bin");
		this.bean = bean;
	}
	
	/**
	 * partName joins the source exercise name and mission name with a hyphen. A non-null,
	 * non-empty equipment id takes priority over an item id. itemName stays null if neither is set
	 * or if the type lookup finds nothing.
	 */
	protected void init(UI ui, Hashtable images) {
		partName = bean.getFromNpc().getName() + "-" + bean.getFromNpc().getMissionName();
		if(bean.getEquipId() != null && !"".equals(bean.getEquipId())){
			EquipType equipType = EquipManager.getInstance().getType(bean.getEquipId());
			if(equipType != null) itemName = equipType.getBean().getName();
		} else if(bean.getItemId() != null){
			ItemType itemType = ItemTypeManager.getInstance().getType(bean.getItemId());
			if(itemType != null) itemName = itemType.getName();
		}
		// The count is read from the bean on each call, and unknown labels get null.
		TextModel model = new TextModel(){

			public String getText(TextComponent component) {
				if(LABEL_TEXT_ITEM.equals(component.getLabel()))
					return itemName;
				else if(LABEL_TEXT_NAME.equals(component.getLabel()))
					return partName;
				else if(LABEL_TEXT_NUM.equals(component.getLabel()))
					return String.valueOf(bean.getCount());
				return null;
			}
			
		};
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM)).setModel(model);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
		((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(model);
	}

	private final String LABEL_TEXT_NAME = "关卡名";
	private final String LABEL_TEXT_ITEM = "道具名";
	private final String LABEL_TEXT_NUM = "数量";
	
}
