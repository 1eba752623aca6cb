/*
 * Tips for the practise building: the train tip shows when a training slot is free and some hero
 * could still train. The injure tip shows when the wounded count in the building's fief is above
 * five times the player's level.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.player.Player;

public class PractiseInfoDisplay extends PortBuildingInfoDisplay {
	public PractiseInfoDisplay(PortBuilding building) {
		super(building);
	}
	/**
	 * Counts training heroes across all fields. allFull becomes false only when a hero that is not
	 * training, has a status other than 1 or 5, and sits below the player's level is found. With 3
	 * slots, 2 training and one such hero, the result is true. With no fields or heroes at all,
	 * the result is false.
	 */
	public static boolean isCanTrain(PortBuilding building){
		FiefDataBean beans[] = FieldManager.getInstance().getFields();
		int count = 0;
		boolean allFull = true;
		for (int j = 0; j < beans.length; j++) {
			for (int i = 0; i < beans[j].getHeros().length; i++) {
				if (HeroInfo.getInstance().isTraining(
						beans[j].getHeros()[i])) {
					count++;
				} else if (allFull
						&& beans[j].getHeros()[i].getStatus() != 1
						&& beans[j].getHeros()[i].getStatus() != 5
						&& beans[j].getHeros()[i].getLevel() < Player
								.getInstance().getBean().getLevel()) {
					allFull = false;
				}
			}
		}
		return Player.getInstance().getBean().getMaxTrainPlace() > count && !allFull;
	}
	protected boolean isTrainOn() {
		return isCanTrain(building);
	}


	/**
	 * Sums the wounded counts for the fief. At player level 20 the limit is 100, so 101 wounded
	 * gives true and 100 gives false.
	 */
	public static boolean isInjure(PortBuilding building){
		FiefDataBean bean = FieldManager.getInstance().getField(
				building.getFiefId());
		int count = 0;
		for (int i = 0; i < bean.getInjureTroops().length; i++)
			count += bean.getInjureTroops()[i].getCount();

		int level = Player.getInstance().getBean().getLevel();
		return count > level * 5;
	}

	protected boolean isInjureOn() {
		return isInjure(building);
	}

}
