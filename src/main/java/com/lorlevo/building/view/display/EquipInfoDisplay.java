/*
 * Decides whether the equip building's hint is on from an item count, the equip count and copper.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.ResourceBean;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.resources.object.Resources;

public class EquipInfoDisplay extends PortBuildingInfoDisplay {
    
    public EquipInfoDisplay(PortBuilding hall) {
        super(hall);
    }
    
    protected boolean isEquipOn() {
        StorageItem item = ItemStorage.getInstance().getItem("qianghuashi");
        ResourceBean resources = Resources.getInstance().getBean();
        
        int count = 0;
        
        // A null equip collection counts as zero equips.
        if (EquipManager.getInstance().getEquips() != null) {
            count = EquipManager.getInstance().getEquips().size();
        }
        
        // Each value must clear its limit strictly: more than 50 of the item, at least one equip
        // and more than 50000 copper. Exactly 50 items gives false.
        if (item == null || item.getItem().getCount() <= 50 || count <= 0 || resources.getCopper() <= 50000)
            return false;
        return true;
    }
    
}
