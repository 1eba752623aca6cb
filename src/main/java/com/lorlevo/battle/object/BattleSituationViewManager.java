/*
 * Builds the battle-situation screen and the one-line texts shown for battles, legion battles and
 * marches. A lazily created singleton loads the battle UI property file once. Its tab list and
 * message templates are then reused in two ways. open swaps the view shown in the given
 * ViewManager. The three info methods pick a template by target kind and fill its ${...}
 * placeholders with names looked up through CityInfo, FieldInfo, SweepInfo and FieldManager. Every
 * template lookup reads the properties loaded by the constructor.
 */
package com.lorlevo.battle.object;

import com.common.valueObject.BattleResourcePointBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.ResourcePointBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleFieldBean;
import com.common.valueObject.SweepBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.view.ArmyDefendedView;
import com.lorlevo.battle.view.SituationView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.sweep.object.SweepInfo;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class BattleSituationViewManager {
	/**
	 * Created on the first getInstance call and kept afterwards; the creation check is not
	 * synchronized.
	 */
	private static BattleSituationViewManager instance;

	private ViewManager manager;
	private View view;
	/**
	 * Tab passed to the last open call; -1 until open is first called.
	 */
	public int index = -1;
	private Properties properties;
	private String[] tabNames;

	/**
	 * Loads the language-specific property file once. On IOException the stack trace is printed
	 * and both properties and tabNames stay null.
	 */
	private BattleSituationViewManager() {
		try {
			properties = Properties.create(new StringBuffer().append(
					GameMIDlet.getLanguagePath()).append("ui-battle.properties")
					.toString(), "utf-8");
			// The tab list is a single comma-separated property value, so a value like "A,B"
			// yields two tab names.
			tabNames = TextUtil.split(properties.getProperties("battle_situation.标签列表"), ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static BattleSituationViewManager getInstance() {
		if (instance == null) {
			instance = new BattleSituationViewManager();
		}
		return instance;
	}

	/**
	 * Opens a tab without removing any current view, because open removes only a non-null view.
	 */
	public void switchTo(ViewManager manager, int index) {
		open(manager, null, index);
	}

	/**
	 * Records the manager, view and tab, removes the passed view first, then adds the view for the
	 * tab. Index 0 adds a SituationView. Index 1 adds an ArmyDefendedView fed with
	 * BattleSituationManager's defended-army data and this class's properties. Any other index
	 * adds nothing.
	 */
	public void open(ViewManager manager, View view, int index) {
		this.manager = manager;
		this.view = view;
		this.index = index;
		if (view != null) {
			manager.removeView(view);
		}
		switch (index) {
		case 0:
			this.manager.addView(new SituationView());
			break;
		case 1:
			this.manager.addView(new ArmyDefendedView(BattleSituationManager.getInstance()
					.getArmyDefendedData(), properties));
			break;
		}
	}

	public String[] getTabNames() {
		return tabNames;
	}

	/**
	 * 获取军团战信息
	 */
	public String getLegionBattleInfo(LegionBattleStationBean legionBattleStation) {
		// The template's ${attack.legion} and ${defend.legion} placeholders are filled from the
		// station's two legion names.
		String legionBattleInfo = properties.getProperties("军团战");
		legionBattleInfo = TextUtil.replace(legionBattleInfo, "${attack.legion}", legionBattleStation
				.getAttackLegionName());
		legionBattleInfo = TextUtil.replace(legionBattleInfo, "${defend.legion}", legionBattleStation
				.getDefendLegionName());
		return legionBattleInfo;
	}

	/**
	 * 获取战斗信息
	 */
	public String getBattleStationInfo(BattleStationBean battleStation) {
		// Stays empty when the station or its target is null, when the target has none of the
		// checked parts, or when a resource-point target has no point.
		String info = "";
		if (battleStation != null) {
			String startName = battleStation.getFirstHeroName();// 发起者
			FiefInfoBean startFief = battleStation.getStartFief(); // 发起者封地
			// Only the first non-null part of the target is used, checked in the order fief, city,
			// field, resource point, sweep.
			BattleTargetBean battleTarget = battleStation.getTarget();
			if (battleTarget != null) {
				String tip = null;
				if (battleTarget.getFief() != null) { // 攻击封地
					FiefInfoBean battleFief = battleTarget.getFief();
					boolean isMyFief = FieldManager.getInstance()
							.isMyFief(battleFief.getFiefId());
					if (isMyFief) {
						tip = properties.getProperties("我的封地被掠夺");
					} else {
						tip = properties.getProperties("我的封地被掠夺");
					}
					// ${form} is filled with the name of the city that holds the attacker's
					// starting fief.
					tip = TextUtil.replace(tip, "${startName}", startName);
					tip = TextUtil.replace(tip, "${form}", CityInfo.getInstance()
							.getName(startFief.getCityId()));
					tip = TextUtil.replace(tip, "${ownName}", battleFief.getOwnerName());
					tip = TextUtil.replace(tip, "${target}", battleFief.getFiefName());
					info = tip;
				} else if (battleTarget.getCity() != null) { // 攻击城池
					SimpleCityBean simpleCityBean = battleTarget.getCity();
					// 检测是不是攻击自己城池
					boolean selfInCity = FieldManager.getInstance()
							.haveFiefInCity(simpleCityBean.getId());
					// The template depends on whether FieldManager reports that the current player
					// has a fief in the attacked city.
					if (selfInCity) {
						tip = properties.getProperties("我的城池被攻击");
					} else {
						tip = properties.getProperties("他人城池被攻击");
					}
					tip = TextUtil.replace(tip, "${startName}", startName);
					tip = TextUtil.replace(tip, "${form}", CityInfo.getInstance()
							.getName(startFief.getCityId()));
					tip = TextUtil.replace(tip, "${target}", CityInfo.getInstance().getName(
							simpleCityBean.getId()));
					info = tip;
				} else if (battleTarget.getField() != null) {
					SimpleFieldBean simpleFieldBean = battleTarget.getField();
					tip = properties.getProperties("野地掠夺");
					tip = TextUtil.replace(tip, "${startName}", startName);
					tip = TextUtil.replace(tip, "${form}",
							CityInfo.getInstance().getName(startFief.getCityId()));
					// A field target is named by its type through FieldInfo, not by an id.
					tip = TextUtil.replace(tip, "${target}", FieldInfo.getInstance().getName(simpleFieldBean.getType()));
					info = tip;
				} else if (battleTarget.getResourcePoint() != null) {
					BattleResourcePointBean resourceBean = battleTarget.getResourcePoint();

					ResourcePointBean resourcePointBean = resourceBean.getPoint();
					SimpleFieldBean resourceFieldBean = resourceBean.getField();
					// A point with a null or empty player name is described without an owner;
					// otherwise the owner's name is added in parentheses after the field name.
					if (resourcePointBean != null) {
						if (resourcePointBean.getPlayerName() == null
								|| "".equals(resourcePointBean.getPlayerName())) {

							info = new StringBuffer().append("【占领】")
									.append(startName)
									.append("(")
									.append(CityInfo.getInstance()
											.getName(startFief.getCityId()))
									.append(")")
									.append("对")
									.append(FieldInfo.getInstance().getName(resourceFieldBean.getType()))
									.append("发起了占领").toString();
						} else {
							info = new StringBuffer().append("【占领】")
									.append(startName)
									.append("(")
									.append(
											CityInfo.getInstance().getName(
													startFief.getCityId()))
									.append(")")
									.append("对")
									.append(FieldInfo.getInstance()
											.getName(resourceFieldBean.getType()))
									.append("(")
									.append(resourcePointBean.getPlayerName())
									.append(")")
									.append("发起了占领").toString();
						}
					}
				} else if (battleTarget.getSweep() != null) {
					SweepBean sweepBean = battleTarget.getSweep();

					// The sweep target's display name comes from SweepInfo, looked up by the sweep
					// type.
					String heroName = SweepInfo.getInstance().getName(sweepBean.getType());

					info = new StringBuffer().append("【扫荡】").append(startName).append("(").append(
							CityInfo.getInstance().getName(startFief.getCityId())).append(")对")
							.append(heroName).append("发起了扫荡").toString();
				}
			}
		}
		return info;
	}

	/**
	 * 获取行程信息
	 */
	public String getMarchInfo(MarchBean march) {
		// Returns an empty string when the march or its target is null.
		if (march != null) {
			// 行程处理
			// 行程发起者
			String startName = march.getFirstHeroName();
			// 行程目标
			BattleTargetBean battleTarget = march.getTarget();

			if (battleTarget != null) {
				String target = null;
				String ownName = null;

				// Only a fief target sets ownName. A non-null ownName later selects the fief
				// variant of the templates and triggers the ${ownName} replacement.
				if (battleTarget.getFief() != null) {
					FiefInfoBean battleFief = battleTarget.getFief();
					target = battleFief.getFiefName();
					ownName = battleFief.getOwnerName();
				} else if (battleTarget.getCity() != null) { // 攻击城池
					SimpleCityBean simpleCityBean = battleTarget.getCity();
					target = CityInfo.getInstance().getName(simpleCityBean.getId());
				} else if (battleTarget.getField() != null) {
					SimpleFieldBean simpleFieldBean = battleTarget.getField();
					target = FieldInfo.getInstance().getName(simpleFieldBean.getType());
				}

				String tip = null;
				// The march type picks the template. Types 2 and 1 each have a single template.
				// Type 4 and every other type each have a pair, and within a pair the fief variant
				// is used when ownName is set.
				if (march.getType() == 2) {
					tip = properties.getProperties("驻扎");
				} else if (march.getType() == 1) {
					tip = properties.getProperties("派遣");
				} else if (march.getType() == 4) {
					if (ownName != null) {
						tip = properties.getProperties("封地召回");
					} else {
						tip = properties.getProperties("召回");
					}
				} else {
					if (ownName != null) {
						tip = properties.getProperties("封地参战");
					} else {
						tip = properties.getProperties("参战");
					}
				}
				tip = TextUtil.replace(tip, "${startName}", startName);
				tip = TextUtil.replace(tip, "${target}", target);
				// ${ownName} is replaced only for fief targets; for other targets the placeholder,
				// if the template has one, stays in the text.
				if (ownName != null) {
					tip = TextUtil.replace(tip, "${ownName}", ownName);
				}
				return tip;
			}
		}
		return "";
	}

}
