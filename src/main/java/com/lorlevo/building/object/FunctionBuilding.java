/*
 * Draws and updates one building on the fief map from its BuildingBean and opens the view for it.
 * Status 3 or 4 adds looping construction animations at per-type offsets and a countdown text that
 * update() lowers by one second at a time; the second constructor also plays a one-time completion
 * animation when the old bean had status 3 and the level rose. open() picks the view from the
 * status and then from the building type.
 */
package com.lorlevo.building.object;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.ProduceInfoBean;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.view.BarracksListView;
import com.lorlevo.barracks.view.BarracksProduceListView;
import com.lorlevo.build.object.BuildingType;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.build.view.BuildView;
import com.lorlevo.building.view.FarmView;
import com.lorlevo.building.view.HouseView;
import com.lorlevo.building.view.SpeedUpView;
import com.lorlevo.fief.view.FiefLobbyView;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.tech.view.TechViewFactory;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.StringUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FunctionBuilding extends Building {
	private BuildingBean bean;
	private BuildingType type;
	private int fieldId;
	private String time;
	/**
	 * Seconds left until the bean's finish time; time holds its formatted text and stays null
	 * outside statuses 3 and 4.
	 */
	private long remainCD;
	private Animation[] buildAnis;
	private Animation doneAni;
	private int[][] positions;
	private int timeCount;

	public FunctionBuilding(int fieldId, BuildingType type, BuildingBean bean, AnimationGroupData animationGroupData,
			Hashtable resource) {
		super(new Animation(animationGroupData.getAnimationIndex(type.getAniName()), animationGroupData, resource));
		this.fieldId = fieldId;
		this.type = type;
		this.bean = bean;
		if (bean.getStatus() == 3
				|| bean.getStatus() == 4) {
			String[] names = BuildingInfo.getInstance().getBuildingUpgradeAinName(type.getType());
			buildAnis = new Animation[names.length];
			for (int i = 0; i < buildAnis.length; i++) {
				buildAnis[i] = new Animation(animationGroupData.getAnimationIndex(names[i]), animationGroupData,
						resource);
			}
			positions = BuildingInfo.getInstance().getBuildingUpgradePosition(type.getType());
			// Finish time minus now is in milliseconds, divided to seconds and clamped at 0, e.g.
			// 90500 ms ahead gives 90.
			remainCD = Math.max((bean.getFinishTime() - Time.getInstance().currentTimeMills()) / 1000, 0);
			time = StringUtil.getTime(remainCD);
		}
	}

	public FunctionBuilding(BuildingBean old, int fieldId, BuildingType type, BuildingBean bean,
			AnimationGroupData animationGroupData, Hashtable resource) {
		this(fieldId, type, bean, animationGroupData, resource);
		// Only when the old bean was upgrading (status 3) and the new level is higher does the
		// done animation start.
		if (!GameMIDlet.isMinMachineType) {// 最低机型不使用动画
			if (old.getStatus() == 3) {
				if (old.getLevel() < bean.getLevel()) {
					doneAni = new Animation(animationGroupData.getAnimationIndex(BuildingInfo.getInstance()
							.getBuildingUpgradeDoneAniName()), animationGroupData, resource);
				}
			}
		}
	}

	@Override
	public void loadResources(Hashtable resource) {
		// Extra animations load their resources before the base animation.
		if (buildAnis != null) {
			for (int i = 0; i < buildAnis.length; i++) {
				LoadUtil.loadAnimationResources(buildAnis[i], resource);
			}
		}
		if (doneAni != null) {
			LoadUtil.loadAnimationResources(doneAni, resource);
		}
		super.loadResources(resource);
	}

	@Override
	public void paint(Graphics g, int sX, int sY) {
		super.paint(g, sX, sY);
		if (buildAnis != null) {
			for (int i = 0; i < buildAnis.length; i++) {
				// Each construction animation is drawn at its own offset from the building's
				// screen position.
				buildAnis[i].paint(g, positions[i][0] + sX, positions[i][1] + sY, 0);
			}
		}
		if (doneAni != null) {
			doneAni.paint(g, sX, sY, 0);
		}
	}

	@Override
	public void update() {
		super.update();
		if (time != null) {
			timeCount++;
			// The countdown drops once every 1000 / rate updates, e.g. every 20 updates when the
			// canvas rate is 50.
			if (timeCount >= 1000 / GameMIDlet.getFrameworkCanvas().getRate()) {
				timeCount = 0;
				if (remainCD > 0) {
					remainCD--;
					time = StringUtil.getTime(remainCD);
				}
			}
		}

		if (buildAnis != null) {
			for (int i = 0; i < buildAnis.length; i++) {
				// Construction animations loop by resetting whenever they finish.
				if (buildAnis[i].play()) {
					buildAnis[i].reset();
				}
			}
		}
		if (doneAni != null) {
			if (doneAni.play()) {
				// The done animation plays once and is then dropped.
				doneAni = null;
			}
		}
	}

	public String getTime() {
		return time;
	}

	public BuildingBean getBean() {
		return bean;
	}

	public void setBean(BuildingBean bean) {
		this.bean = bean;
	}

	public BuildingType getType() {
		return type;
	}

	public int getFieldId() {
		return fieldId;
	}

	@Override
	public void open(ViewManager viewHolder) {
		if (bean.getStatus() == 3
				|| bean.getStatus() == 4) {
			// Buildings under construction or upgrade open the speed-up view, flagged by whether
			// the status is 3.
			viewHolder.addView(new SpeedUpView(bean.getStatus() == 3, getFieldId(),
					bean));
		} else {
			switch (bean.getType()) {
			case 0:
				viewHolder.addView(new BuildView(fieldId, bean, BuildingTypeManager.getInstance().getBuildTypes()));
				break;
			case 1:
				viewHolder.addView(new FiefLobbyView(this));
				break;
			case 2:
				viewHolder.addView(new HouseView(this));
				break;
			case 3:
				viewHolder.addView(new FarmView(this));
				break;
			case 4:
				viewHolder.addView(TechViewFactory.createTechView(this, TechManager.getInstance().getTechs()));
				break;
			case 5:
			case 6:
				// Types 5 and 6 show the production list when this slot has queued production,
				// otherwise the plain list.
				ProduceInfoBean infoBean = FieldManager.getInstance().getProduceInfo(fieldId, getBean().getPosition());
				if (infoBean != null && infoBean.getProduces().length > 0) {
					viewHolder.addView(new BarracksProduceListView(this, infoBean));
				} else {
					viewHolder.addView(new BarracksListView(this));
				}
				break;
			}
		}
	}
}
