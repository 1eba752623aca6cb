/*
 * A port building on the fief map whose behaviour is chosen by one of five type constants. The
 * constructor uses that type to look up the animation, name, map location and welcome tip. open()
 * then pushes the view for the type onto the given ViewManager. For players below level 30 the tip
 * dialog is added as well; for the arena type this happens inside a callback fired once the arena
 * main view has opened, rather than straight after the switch.
 */
package com.lorlevo.building.object;

import com.common.valueObject.FiefDataBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.arena.object.ViewOpenCallback;
import com.lorlevo.building.view.display.MarketInfoDisplay;
import com.lorlevo.building.view.display.PractiseInfoDisplay;
import com.lorlevo.equip.view.EquipStrengthenListView;
import com.lorlevo.hero.view.HeroInjureView;
import com.lorlevo.hero.view.HeroTrainListView;
import com.lorlevo.hero.view.HeroTrainView;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.mall.view.MallView;
import com.lorlevo.market.object.ResourceViewManager;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.util.Hashtable;

public class PortBuilding extends Building {
	public final static int TYPE_STORAGE	= 0;
	public final static int TYPE_MARKET		= 1;
	public final static int TYPE_PRACTISE	= 2;
	public final static int TYPE_EQUIP		= 3;
	public final static int TYPE_ARENA		= 4;

	private int fiefId;
	private int type;

	private int x;
	private int y;
	private String name;

	private String tip;

	public PortBuilding(Properties p, int fiefId, int type, AnimationGroupData animationGroupData, Hashtable imageManager) {
		// The animation index is looked up from the type's animation name, and it must be built
		// inside the super call because the superclass needs it before any field is set.
		super(new Animation(animationGroupData.getAnimationIndex(BuildingInfo.getInstance().getPortBuildingAniName(type)), animationGroupData, imageManager));

		this.fiefId = fiefId;
		this.type = type;

		BuildingInfo buildingInfo = BuildingInfo.getInstance();

		this.name = buildingInfo.getPortBuildingName(type);

		// The location array holds x at index 0 and y at index 1.
		int[] location = buildingInfo.getPortBuildingLocation(type);
		this.x = location[0];
		this.y = location[1];

		// The tip key is the fixed prefix followed by the type number, so type 2 reads the key
		// ending in ".2".
		tip = p.getProperties("入口建筑欢迎语." + type);
	}

	public int getFiefId() {
		return fiefId;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void open(final ViewManager manager) {
		switch (type) {
		case TYPE_STORAGE:
			MallItemManager manager2 = MallItemManager.getInstance();
			manager.addView(new MallView(manager2.getMallItemList(manager2.getMallItemType(0))));
			break;
		case TYPE_MARKET:
			// The market opens ResourceViewManager in mode 1 when resources can be exchanged and
			// in mode 0 otherwise.
			if(MarketInfoDisplay.isCanExchangeRes()) {
				ResourceViewManager.getInstance().open(manager, 1);
			} else {
				ResourceViewManager.getInstance().open(manager, 0);
			}
			break;
		case TYPE_PRACTISE:
			// An injured hero, or one that cannot train, gets the injury view. Both branches take
			// the fief from FieldManager's last id, not from this building's fiefId.
			if (PractiseInfoDisplay.isInjure(this) || !PractiseInfoDisplay.isCanTrain(this)) {
				FiefDataBean field = FieldManager.getInstance().getField(
						FieldManager.getInstance().getLastId());
				manager.addView(new HeroInjureView(field));
			} else {
				FiefDataBean field = FieldManager.getInstance().getField(
						FieldManager.getInstance().getLastId());
				// Small machine types get the list variant of the training view.
				if(GameMIDlet.isMinMachineType) {
					manager.addView(new HeroTrainListView(field));
				} else {
					manager.addView(new HeroTrainView(field));
				}
			}
			break;
		case TYPE_EQUIP:
			EquipStrengthenListView view1 = new EquipStrengthenListView();
			manager.addView(view1);
			break;
		case TYPE_ARENA:
			// The arena view is opened through a callback, so the level-30 tip is added only after
			// that view exists.
			ArenaViewManager.getInstance().openArenaMainView(manager, new ViewOpenCallback() {
				public void viewOpened(View view) {
					if(Player.getInstance().getBean().getLevel() < 30) {
						manager.addView(new InfoDialogView(tip));
					}
				}
			});
			break;
		default:
			break;
		}
		// The arena type is excluded here because its callback already adds the tip, which stops
		// the dialog appearing twice. An unknown type opens no view but still gets the tip.
		if(Player.getInstance().getBean().getLevel() < 30 && type != TYPE_ARENA) {
			manager.addView(new InfoDialogView(tip));
		}
	}
}
