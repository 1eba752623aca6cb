/*
 * Builds and runs the screen that shows one hero's details: level, troops, attributes, equipment,
 * skill, loyalty, stamina, and rebirth and wine progress. init loads the text templates and
 * registers an event handler, which release later removes, and it fills derived display strings
 * from the HeroBean. A server event for the same hero replaces the bean and recomputes those
 * strings. Button taps send requests through the game network factory or open child views on the
 * parent view stack. Replies come back through the handler, which pops loading views and shows
 * result dialogs. update drives a hold-to-repeat point adder and steps the troop counts toward
 * their new values over successive frames.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.hero.RescueResponse;
import com.common.events.EquipUpdate;
import com.common.events.HeroUpdate;
import com.common.events.PlayerSkillUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerSkillBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroReincarnateDataManager;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.hero.object.HeroWineDataManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.skill.object.PlayerSkillManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Serves as the TextModel for its own text components: getText picks a string by component label.
 * The label constants must match component labels in the layout file passed to super.
 */
public class HeroInfoView extends DefaultView implements TextModel{
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_PART_1 = "装备1";
	private String LABEL_BUTTON_PART_2 = "装备2";
	private String LABEL_BUTTON_PART_3 = "装备3";
	private String LABEL_BUTTON_PART_4 = "装备4";
	private String LABEL_BUTTON_PART_5 = "装备5";
	private final String LABEL_TEXT_SKILL_NAME = "技能名称";
	
	private final String LABEL_BUTTON_SKILL = "技能";
	private final String LABEL_BUTTON_CLEAR = "洗点";
	private final String LABEL_BUTTON_POWER_PLUS = "加武力";
	private final String LABEL_BUTTON_POWER_UP = "一键加武";
	private final String LABEL_BUTTON_INTELLECT_PLUS = "加智力";
	private final String LABEL_BUTTON_INTELLECT_UP = "一键加智";
	private final String LABEL_BUTTON_MANAGE_PLUS = "加统率";
	private final String LABEL_BUTTON_MANAGE_UP = "一键加统";
	private final String LABEL_BUTTON_LOYATLY_PLUS = "加忠诚";
	private final String LABEL_BUTTON_STRENGTH_PLUS = "加体力";
	private final String LABEL_BUTTON_EQUIP = "装备";
	private final String LABEL_BUTTON_FIRE = "解雇";
	private final String LABEL_BUTTON_RENAME = "改名";
	private final String LABEL_BUTTON_RESCUE = "营救";
	private final String LABEL_BUTTON_TROOP = "配兵";
	private final String LABEL_BUTTON_REINCARNATE = "转生";
	private final String LABEL_BUTTON_WINE = "对酒";
	
	private final String LABEL_BUTTON_ADD = "补满";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_TROOP = "配兵信息";
	private final String LABEL_TEXT_GROW = "成长";
	private final String LABEL_TEXT_POINT = "可分配点数";
	private final String LABEL_TEXT_POWER = "武力";
	private final String LABEL_TEXT_INTELLECT = "智力";
	private final String LABEL_TEXT_MANAGE = "统率";
	private final String LABEL_TEXT_POWER_PLUS = "武力加成";
	private final String LABEL_TEXT_INTELLECT_PLUS = "智力加成";
	private final String LABEL_TEXT_MANAGE_PLUS = "统率加成";
	private final String LABEL_TEXT_ATTACK = "攻击";
	private final String LABEL_TEXT_ATTACK_PLUS = "攻击加成";
	private final String LABEL_TEXT_DEFENCE = "防御";
	private final String LABEL_TEXT_DEFENCE_PLUS = "防御加成";
	private final String LABEL_TEXT_HP = "生命";
	private final String LABEL_TEXT_LOYATLY = "忠诚";
	private final String LABEL_TEXT_STRENGTH = "体力";
	private final String LABEL_CLIP_ICON = "图标";
	
	private final String LABEL_CLIP_REBIRTH_DARK_1 = "转生_1_暗";
	private final String LABEL_CLIP_REBIRTH_DARK_2 = "转生_2_暗";
	private final String LABEL_CLIP_REBIRTH_DARK_3 = "转生_3_暗";
	private final String LABEL_CLIP_REBIRTH_DARK_4 = "转生_4_暗";
	private final String LABEL_CLIP_REBIRTH_DARK_5 = "转生_5_暗";
	private final String LABEL_CLIP_REBIRTH_BRIGHT_1 = "转生_1_亮";
	private final String LABEL_CLIP_REBIRTH_BRIGHT_2 = "转生_2_亮";
	private final String LABEL_CLIP_REBIRTH_BRIGHT_3 = "转生_3_亮";
	private final String LABEL_CLIP_REBIRTH_BRIGHT_4 = "转生_4_亮";
	private final String LABEL_CLIP_REBIRTH_BRIGHT_5 = "转生_5_亮";
	private final String LABEL_CLIP_WINE_DARK_1 = "对酒_1_暗";
	private final String LABEL_CLIP_WINE_DARK_2 = "对酒_2_暗";
	private final String LABEL_CLIP_WINE_DARK_3 = "对酒_3_暗";
	private final String LABEL_CLIP_WINE_DARK_4 = "对酒_4_暗";
	private final String LABEL_CLIP_WINE_DARK_5 = "对酒_5_暗";
	private final String LABEL_CLIP_WINE_BRIGHT_1 = "对酒_1_亮";
	private final String LABEL_CLIP_WINE_BRIGHT_2 = "对酒_2_亮";
	private final String LABEL_CLIP_WINE_BRIGHT_3 = "对酒_3_亮";
	private final String LABEL_CLIP_WINE_BRIGHT_4 = "对酒_4_亮";
	private final String LABEL_CLIP_WINE_BRIGHT_5 = "对酒_5_亮";
	
	protected String busyTip;//将领忙
	protected String namedTip;//名将
	
	
	private String setTroop;//配兵
	private String changeTroop;//更换兵种	
	private String attack;//攻击
	private String attackPlus;//攻击加成
	private String defence;//防御
	private String defencePlus;//防御加成
	private String hp;//生命
	private String power;//武力
	private String powerPlus;//武力加成
	private String intelli;//智力 
	private String intelliPlus;//智力加成
	private String manage;//统率
	private String managePlus;//统率加成
	private String noTroop;
	
	private String troopName;
	
	private String skillName;
	private String skillButtonText;
	private String funcClosedTip;//未开放	
	private String rescueConfirm;//营救XXX需要XX铜钱或XX金票
	private String rescueSuccess;//营救成功
	private String rescueFail;//营救失败
	private String noLearnSkill;//未学习技能
	private String skillNameText;//XXX技能(XXX兵种)
	private String skillBtnText;//学习技能
	private String changeSkillBtnText;//更换技能
	
	private String fireCaptureTmp;//解雇俘虏确认
	private String fireConfirmFormat;//解雇确认
	private String heroRebirthCondition;//武将满级转生 
	private String heroMaxRebirthCountTip;//武将最大转生为${count} 
	private String heroMaxWineCountTip;//武将最大对酒${count} 
	private String maxIntelli;//最大智力 
	private String fireOKFormat;//解雇成功
	private String clearOK;//洗点成功
	
	private String oneKeyPowerConfirm;
	private String oneKeyManageConfirm;
	private String oneKeyIntellectConfirm;
	
	
	
	private String level;
	/**
	 * Battle value last given to heroBattleValueUtil. refreshBattleValue compares against it to
	 * find the change to show.
	 */
	private int heroBattleValue;
	private HeroBattleValueUtil heroBattleValueUtil;
	private String empty;
	/**
	 * Points queued by the current press-and-hold on a plus button, sent together by
	 * submitAddPoint.
	 */
	private int add;
	private String noTip;
	private String renameForbitTip;
	private Animation rebirthDarkAni;
	private Animation rebirthBrightAni;
	private Animation wineDarkAni;
	private Animation wineBrightAni;
	private int heroMaxRebirthCount;
	private int heroMaxWineCount;
	
	/**
	 * Repeat timing in update frames. After addStartTime frames of holding, one point is added
	 * every addRateTime + 1 frames.
	 */
	private int addRateTime = 3;
	private int addRateTimeCount;
	private int addStartTime = 20;
	private int addStartTimeCount;
	/**
	 * Plus button currently held. Non-null means a batch of points is pending; submitAddPoint
	 * clears it.
	 */
	private ButtonComponent addButton;
	
	/**
	 * Hero being shown. addPoint edits it locally ahead of the server reply, and onHeroUpdate
	 * replaces it wholesale.
	 */
	private HeroBean bean;
	/**
	 * Equipment grids keyed by the part number as a String ("1".."5"), one per part. touchAction
	 * and the button painter read it, and onEquipUpdate rewrites it.
	 */
	private Hashtable equips = new Hashtable();
	private String loyatly;
	private String strength;
	
	
	/**
	 * Number of frames a troop count change is spread over. Steps are rounded away from zero, so
	 * the count reaches its target within this many frames.
	 */
	private final int TROOP_UPDATE_FRAME = 75;
	/**
	 * Set while currTroop is being stepped toward bean.getCurrTroop(). refreshMaxTroop below does
	 * the same for maxTroop.
	 */
	private boolean refreshCurrTroop;
	private int currTroop;
	private int currTroopChangeValue;
	private boolean refreshMaxTroop;
	private int maxTroop;
	private int maxTroopChangeValue;
	private String troop;
	
	/**
	 * Registered in init and removed in release. Each callback acts on the parent view stack and
	 * on this view's fields.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onEquipUpdate(EquipUpdate event) {
			// Only equip updates of type 2 are handled here. A hero id of 0 means the piece now
			// belongs to no hero.
			if(event.getUpdateType() == 2){
				EquipType type = EquipManager.getInstance().getType(event.getPlayerEquip().getEquipId());
				// Drops the grid for that part only if it holds this same piece. A removal of some
				// other piece of the same part leaves the grid as it is.
				if(event.getPlayerEquip().getHeroId() == 0){
					HeroEquipGrid row = (HeroEquipGrid) equips.get(String.valueOf(type.getBean().getPart()));
					if(row != null && row.getBean().getId() == event.getPlayerEquip().getId()){
						equips.remove(String.valueOf(type.getBean().getPart()));
					}
				}else if(event.getPlayerEquip().getHeroId() == bean.getId()){
					// An equip event for this view's hero replaces the grid for its part. Pieces
					// put on other heroes are ignored.
					HeroEquipGrid row = new HeroEquipGrid(event.getPlayerEquip());
					row.init(HeroInfoView.this.getImages(), HeroInfoView.this.getInstance());
					equips.put(String.valueOf(type.getBean().getPart()), row);
				}
				// Runs for both branches, and also when the piece went to another hero, so stat
				// sums and the free-equipment markers get recomputed.
				refreshInfo();
			}
		}
		
		// Pops the loading view pushed by the refill button. On success it starts the troop count
		// animation toward the bean's values.
		public void onHeroAddTroopRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				refreshTroopData();
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		// Pops the loading view first. On success a second pop follows before the dismissal tip,
		// with the hero name filled into ${name}.
		public void onHeroKickRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// Second pop, only when the server accepted the dismissal.
				getParent().removeView(getParent().getCurrentView());
				String tip = TextUtil.replace(fireOKFormat, "${name}", bean.getName());
				getParent().addView(new InfoDialogView(tip));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		// Ignores updates for other heroes. For this one, every derived value is recomputed from
		// the new bean, including the animated battle value and troop counts.
		public void onHeroUpdate(HeroUpdate event) {
			if(event.getHerBean().getId() == bean.getId()){
				bean = event.getHerBean();
				refreshBattleValue();
				refreshInfo();
				refreshTroopData();
				setReincarnateCount();
				setWineCount();
			}
		}
		
		// The hold-to-add path sends points without pushing a LoadingView, but the one-key path
		// does push one. So the top view is popped only when it is a loading view.
		public void onHeroAddPointsRes(CommonResponse res) {
			if(getParent().getCurrentView() instanceof LoadingView){
				getParent().removeView(getParent().getCurrentView());
			}
			if(res.get_ok() != 1){
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		// Unwinds the item list and loading view opened by the clear flow back to this view, then
		// shows the result.
		public void onHeroResetPointsRes(CommonResponse res) {
			// Everything stacked above this view is removed before the result dialog is added on
			// top.
			getParent().backToView(HeroInfoView.class);
			if(res.get_ok() == 1){
				getParent().addView(new InfoDialogView(clearOK));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		// A reply with ok == 1 can still report a failed rescue through getResult, which gets its
		// own message. Any other ok value shows the server error text.
		public void onHeroRescueRes(RescueResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				if(res.getResult()){
					getParent().addView(new InfoDialogView(rescueSuccess));
				}else{
					getParent().addView(new InfoDialogView(rescueFail));
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		// The event is not filtered by hero; the skill text is simply rebuilt from
		// PlayerSkillManager.
		public void onPlayerSkillUpdate(PlayerSkillUpdate event) {
			refreshHeroSkill();
		}
	};
	
	/**
	 * With no troops, the animation state is reset to zero and the label shows noTroop. Otherwise
	 * the current and maximum counts each start stepping toward the bean's values.
	 */
	private void refreshTroopData(){
		if(bean.getCurrTroop() <= 0){
			refreshCurrTroop = false;
			currTroop = 0;
			
			refreshMaxTroop = false;
			maxTroop = 0;		
			
			troop = noTroop;
		}else{
			refreshCurrTroop();		
			refreshMaxTroop();
		}
	}
	
	/**
	 * Computes the per-frame step. Example: going from 0 to 1000 gives 1000/75 = 13 with remainder
	 * 25, so the step becomes 14.
	 */
	private void refreshCurrTroop(){
		if(bean.getCurrTroop() != currTroop){
			refreshCurrTroop = true;			
			// Java integer division truncates toward zero, so a remainder means the truncated step
			// would need more than 75 frames.
			currTroopChangeValue = (bean.getCurrTroop() - currTroop)/TROOP_UPDATE_FRAME;
			// The remainder takes the dividend's sign, so abs catches both directions. The step is
			// then bumped by one away from zero.
			if(Math.abs((bean.getCurrTroop() - currTroop)%TROOP_UPDATE_FRAME) > 0){
				if(bean.getCurrTroop() > currTroop){
					currTroopChangeValue ++;
				}else if(bean.getCurrTroop() < currTroop){
					currTroopChangeValue --;
				}
			}						
		}
	}
	
	/**
	 * Called each frame from update. While animating it adds one step as long as the target is
	 * still ahead. With step 14 toward 1000, the 72nd step takes 994 to 1008, and the next frame
	 * ends the animation.
	 */
	private void getCurrTroop(){
		if(refreshCurrTroop){
			if((currTroopChangeValue > 0 && currTroop < bean.getCurrTroop())
					|| (currTroopChangeValue < 0 && currTroop > bean.getCurrTroop())){
				// The troop label is rebuilt on every step as "<troopName> cur/max".
				currTroop += currTroopChangeValue;
				troop = new StringBuffer().append(troopName).append(" ")
				.append(currTroop).append("/").append(maxTroop).toString();
			}else{
				refreshCurrTroop = false;
			}			
		}else{
			// Outside an animation, a hero with no troops keeps the noTroop label that
			// refreshTroopData set.
			if(bean.getCurrTroop() <= 0){
				return;
			}
			// Sets currTroop to the exact bean value once stepping stops. This also corrects a
			// last step that went past the target, such as 1008 back to 1000.
			if(currTroop != bean.getCurrTroop()){
				currTroop = bean.getCurrTroop();
				troop = new StringBuffer().append(troopName).append(" ")
							.append(currTroop).append("/").append(maxTroop).toString();
			}
		}
		
	}
	
	/**
	 * Same rounding as refreshCurrTroop, applied to the maximum from HeroUtil.getMaxTroop.
	 * Example: 1200 down to 1050 gives -150/75 = -2 with no remainder, so the step is -2.
	 */
	private void refreshMaxTroop(){
		if(HeroUtil.getMaxTroop(bean) != maxTroop){
			refreshMaxTroop = true;			
			maxTroopChangeValue = (HeroUtil.getMaxTroop(bean) - maxTroop)/TROOP_UPDATE_FRAME;
			if(Math.abs((HeroUtil.getMaxTroop(bean) - maxTroop)%TROOP_UPDATE_FRAME) > 0){
				if(HeroUtil.getMaxTroop(bean) > maxTroop){
					maxTroopChangeValue ++;
				}else if(HeroUtil.getMaxTroop(bean) < maxTroop){
					maxTroopChangeValue --;
				}
			}						
		}
	}
	
	/**
	 * Frame stepper for maxTroop, the counterpart of getCurrTroop. The maximum is read from
	 * HeroUtil on each check, never cached.
	 */
	private void getMaxTroop(){
		if(refreshMaxTroop){
			if((maxTroopChangeValue > 0 && maxTroop < HeroUtil.getMaxTroop(bean))
					|| (maxTroopChangeValue < 0 && maxTroop > HeroUtil.getMaxTroop(bean))){
				maxTroop += maxTroopChangeValue;
				troop = new StringBuffer().append(troopName).append(" ")
				.append(currTroop).append("/").append(maxTroop).toString();
			}else{
				refreshMaxTroop = false;
			}			
		}else{
			if(bean.getCurrTroop() <= 0){
				return;
			}
			if(maxTroop != HeroUtil.getMaxTroop(bean)){
				maxTroop = HeroUtil.getMaxTroop(bean);
				troop = new StringBuffer().append(troopName).append(" ")
							.append(currTroop).append("/").append(maxTroop).toString();
			}
		}
		
	}
	
	/**
	 * Layout and images come from hero_info.bin through DefaultView. Everything that depends on
	 * the bean waits for init.
	 */
	public HeroInfoView(HeroBean bean) {
		super("hero_info.bin");
		this.bean = bean;
	}
	
	/**
	 * Shows only the change. For example, a stored 1200 and a new 1350 pass +150 to the util,
	 * reset its offset and store 1350. A zero change does nothing.
	 */
	private void refreshBattleValue(){
		int battleValueChange = HeroUtil.getHeroBattleValue(bean) - heroBattleValue;
		if(battleValueChange != 0){			
			heroBattleValueUtil.setBattleValueChange(battleValueChange);
			heroBattleValueUtil.clearOffset();
			heroBattleValue = HeroUtil.getHeroBattleValue(bean);
		}
	}
	
	
	/**
	 * Rebuilds every cached display string and toggles button visibility from the bean. Its
	 * callers are init, onEquipUpdate, onHeroUpdate and addPoint.
	 */
	private void refreshInfo() {
		if(bean.getCurrTroop() > 0){
			// troopName is refreshed only when troops exist, so it keeps its last value after the
			// troops drop to zero.
			troopName = BarracksTypeManager.getInstance().getTroopType(bean.getTroopId()).getName();
		}
		
		level = new StringBuffer().append(HeroInfo.getInstance().getLevel(bean.getLevel())).append(" ")
		  .append(HeroInfo.getInstance().getJobTroop(bean.getJobTroop())).toString();		
		
		// Adds up the attack, defence and hp bonuses of every piece this hero wears. The null
		// check leaves all three sums at 0 when nothing is equipped.
		PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
		int attackTemp = 0;
		int defenceTemp = 0;
		int hpTemp = 0;
		for (int i = 0; equips != null && i < equips.length; i++) {
			attackTemp += equips[i].getAttackAdd();
			defenceTemp += equips[i].getDefendAdd();
			hpTemp +=equips[i].getHpAdd();
		}
		
		attack = HeroUtil.getAttackAdd(bean);
		attackPlus = new StringBuffer().append("+").append(attackTemp).toString();
		defence = HeroUtil.getDefenceAdd(bean);
		defencePlus = new StringBuffer().append("+").append(defenceTemp).toString();
		hp = String.valueOf(hpTemp);
		 
		power = String.valueOf(HeroUtil.getPower(bean, false));
		// Each "plus" string is the value with bonuses minus the value without. For example, a
		// base of 80 and a total of 95 shows "+15".
		powerPlus = new StringBuffer().append("+").append(String.valueOf(HeroUtil.getPower(bean, true)-HeroUtil.getPower(bean, false))).toString();
		
		intelli = String.valueOf(HeroUtil.getIntelli(bean, false));
		intelliPlus = new StringBuffer().append("+").append(String.valueOf(HeroUtil.getIntelli(bean, true)-HeroUtil.getIntelli(bean, false))).toString();
		
		manage = String.valueOf(HeroUtil.getManage(bean,false));
		managePlus = new StringBuffer().append("+").append(String.valueOf(HeroUtil.getManage(bean, true)-HeroUtil.getManage(bean,false))).toString();
		
		// Loyalty is always shown against a cap of 100, matching the < 100 test that shows the
		// loyalty button.
		loyatly = new StringBuffer().append(bean.getLoyalty()).append("/").append(100).toString();
		strength =  new StringBuffer().append(bean.getStrength()).append("/").append(bean.getStrengthMax()).toString();
		//重新设置按钮(营救)
		getUI().getComponent(LABEL_BUTTON_RESCUE).setVisiable(bean.getStatus()== 1);

		// All six add-point buttons, single and one-key, appear only while unspent points remain.
		getUI().getComponent(LABEL_BUTTON_INTELLECT_PLUS).setVisiable(bean.getRemainPoint()>0);
		getUI().getComponent(LABEL_BUTTON_INTELLECT_UP).setVisiable(bean.getRemainPoint()>0);
		getUI().getComponent(LABEL_BUTTON_POWER_PLUS).setVisiable(bean.getRemainPoint()>0);
		getUI().getComponent(LABEL_BUTTON_POWER_UP).setVisiable(bean.getRemainPoint()>0); 
		getUI().getComponent(LABEL_BUTTON_MANAGE_PLUS).setVisiable(bean.getRemainPoint()>0);
		getUI().getComponent(LABEL_BUTTON_MANAGE_UP).setVisiable(bean.getRemainPoint()>0);
    	getUI().getComponent(LABEL_BUTTON_STRENGTH_PLUS).setVisiable(
    			bean.getStrength() < bean.getStrengthMax());
		getUI().getComponent(LABEL_BUTTON_LOYATLY_PLUS).setVisiable(
				bean.getLoyalty() < 100);

		// Resetting points is offered only if some points have been put into power, intellect or
		// command.
		getUI().getComponent(LABEL_BUTTON_CLEAR).setVisiable(bean.getPowerAdd() + bean.getIntelliAdd() +bean.getManageAdd() > 0);
		// The refill button needs some troops and a count below the maximum.
		getUI().getComponent(LABEL_BUTTON_ADD).setVisiable(bean.getCurrTroop() > 0 && bean.getCurrTroop() < HeroUtil.getMaxTroop(bean));
		
		// PART
		if(!GameMIDlet.isMinMachineType){
			// Counts equipment that belongs to no hero (owner id 0), per part 1 to 5. Part values
			// outside 1 to 5 are not counted.
			PlayerEquipBean[] tempEquips = EquipManager.getInstance().getEquips(0);
			int[] counts = new int[5];
			for (int i = 0; i < tempEquips.length; i++) {
				EquipType type = EquipManager.getInstance().getType(tempEquips[i].getEquipId());
				switch (type.getBean().getPart()) {
				case 1:
					counts[0]++;
					break;
				case 2:
					counts[1]++;
					break;
				case 3:
					counts[2]++;
					break;
				case 4:
					counts[3]++;
					break;
				case 5:
					counts[4]++;
					break;

				default:
					break;
				}
			}
			// For each part, exactly one of the "has equipment" and "no equipment" markers is
			// visible, based on the free count.
			for (int i = 0; i < counts.length; i++) {
				getUI().getComponent("有装备"+(i+1)).setVisiable(counts[i]>0);
				getUI().getComponent("无装备"+(i+1)).setVisiable(counts[i]==0);
			}
		}
	}
	
	/**
	 * Without a learned skill, the label shows the not-learned text and the button offers
	 * learning. Otherwise ${skill} and ${troop} are filled in and the button offers a change.
	 */
	private void refreshHeroSkill(){
		PlayerSkillBean skillBean = PlayerSkillManager.getInstance().getHeroSkill(bean.getId());
		if(skillBean == null){
			skillName = noLearnSkill;
			skillButtonText = skillBtnText;
		}else{
			// Local troopName shadows the field, so the troop label text is left unchanged.
			String troopName = BarracksInfo.getInstance().getTroopName(skillBean.getSkill().getTroopId());
			skillName = TextUtil.replace(skillNameText, "${skill}", skillBean.getSkill().getName());
			skillName = TextUtil.replace(skillName, "${troop}", troopName);
			skillButtonText = changeSkillBtnText;
		}
	}
	
	/**
	 * Sends the points queued by one hold as a single request. Argument order is power, command,
	 * intellect, so only the slot for the held button carries add. Nothing is sent when add is 0.
	 */
	private void submitAddPoint(){
		if (addButton.getLabel().equals(LABEL_BUTTON_INTELLECT_PLUS)) {
			if (add > 0) {
				GameMIDlet.getGameNet().getFactory().hero_addPoints(
						bean.getFiefId(), bean.getId(), 0, 0, add);
			}

		} else if (addButton.getLabel().equals(LABEL_BUTTON_POWER_PLUS)) {
			if (add > 0) {
				GameMIDlet.getGameNet().getFactory().hero_addPoints(
						bean.getFiefId(), bean.getId(), add, 0, 0);
			}
		} else if (addButton.getLabel().equals(LABEL_BUTTON_MANAGE_PLUS)) {
			if (add > 0) {
				GameMIDlet.getGameNet().getFactory().hero_addPoints(
						bean.getFiefId(), bean.getId(), 0, add, 0);
			}
		}
		// Clearing addButton ends the repeat in update, and it stops releaseFrom from submitting a
		// second time.
		addButton = null;
	}
	
	/**
	 * Spends one point locally on the held attribute and refreshes the display before any server
	 * reply. When the last point is spent, the batch is sent at once.
	 */
	private void addPoint(){		
		add ++;
		bean.setRemainPoint(bean.getRemainPoint()-1);
		if (addButton.getLabel().equals(LABEL_BUTTON_INTELLECT_PLUS)) {
			bean.setIntelliAdd(bean.getIntelliAdd()+1);		
		} else if (addButton.getLabel().equals(LABEL_BUTTON_POWER_PLUS)) {
			bean.setPowerAdd(bean.getPowerAdd()+1);
		} else if (addButton.getLabel().equals(LABEL_BUTTON_MANAGE_PLUS)) {
			bean.setManageAdd(bean.getManageAdd()+1);
		}
		// Reaching zero submits early, so the points are sent even if the button is still held.
		if(bean.getRemainPoint() ==0)
			submitAddPoint();
		refreshInfo();
	}
	
	/**
	 * Dispatches a tap by component label. Most branches push a child view or dialog onto the
	 * parent stack, and requests that wait for a reply push a LoadingView first.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof Component) {
			Component component = (Component) obj;
			if (LABEL_BUTTON_CLOSE.equals(component.getLabel())) {
				getParent().removeView(this);
			}
			else if(LABEL_BUTTON_REINCARNATE.equals(component.getLabel())){
				// Checks are made in order: rebirths left below the max, full level, then idle
				// status (0). Each failure shows its own tip.
				if(bean.getRebirthCount() < heroMaxRebirthCount){
					if(bean.isFullLv()){
						if(bean.getStatus() != 0){
							getParent().addView(new InfoDialogView(busyTip));
						}else{
							getParent().addView(new HeroRebirthView(bean));
						}
					}else{
						getParent().addView(new InfoDialogView(heroRebirthCondition));
					}
				}else{
					getParent().addView(new InfoDialogView(heroMaxRebirthCountTip));
				}
			}
			else if(LABEL_BUTTON_WINE.equals(component.getLabel())){
				// Wine has no level requirement: only the count cap and idle status are checked.
				if(bean.getWineCount() < heroMaxWineCount){
					if(bean.getStatus() != 0){
						getParent().addView(new InfoDialogView(busyTip));
					}else{
						getParent().addView(new HeroWineView(bean));
					}
				}else{
					getParent().addView(new InfoDialogView(heroMaxWineCountTip));
				}
			}
			else if(LABEL_BUTTON_RESCUE.equals(component.getLabel())){
				// Both costs are computed before the dialog opens and filled into the ${name},
				// ${copper} and ${gold} placeholders of the confirm text.
				final int copper = HeroLogic.rescueNeedCopper(bean);
				final int gold = HeroLogic.rescueNeedGold(bean,Player.getInstance().getBean().getLevel());
				String temp = TextUtil.replace(rescueConfirm, "${name}", bean.getName());
				temp = TextUtil.replace(temp, "${copper}", String.valueOf(copper));
				temp = TextUtil.replace(temp, "${gold}", String.valueOf(gold));
				final String tip = temp;
				// Either choice closes the dialog, shows loading and sends hero_rescue with the
				// last field id. The final flag is true only for paying with gold.
				getParent().addView(new HeroMoneyDialogView(copper,gold){
					protected void useCopper(HeroMoneyDialogView view) {
						getParent().removeView(view);
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().hero_rescue(FieldManager.getInstance().getLastId(), bean.getId(), false);
					}
					
					protected void useGold(HeroMoneyDialogView view) {
						getParent().removeView(view);
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().hero_rescue(FieldManager.getInstance().getLastId(), bean.getId(), true);
					}

					@Override
					protected String getDes(HeroMoneyDialogView view) {
						
						return tip;
					}
					
				});
			}
			else if(LABEL_BUTTON_FIRE.equals(component.getLabel())){
				final String tip;
				// Status 1, the status that also shows the rescue button, uses the captive
				// dismissal text. Other statuses use the named confirm template.
				if(bean.getStatus() == 1){
					tip = fireCaptureTmp;
				}else{
					tip = TextUtil.replace(fireConfirmFormat, "${name}", bean.getName()); 
				}				 
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
					public String getTip() {						
						return tip;
					}
					
					public void confirmAction(ConfirmDialogView view) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().hero_kick(bean.getFiefId(), bean.getId());
					}
				}));
			}
			else if(LABEL_BUTTON_SKILL.equals(component.getLabel())){
				getParent().addView(new HeroSkillView(bean));
			}
			else if(LABEL_BUTTON_CLEAR.equals(component.getLabel())){
				// With no added points there is nothing to reset, so a tip is shown instead of the
				// item list. Choosing any clear item sends the reset request.
				if((bean.getPowerAdd()+ bean.getIntelliAdd() + bean.getManageAdd()) == 0)
					getParent().addView(new InfoDialogView(noTip));
				else
					getParent().addView(new ItemListView(ItemTypeManager.getInstance().getClearItems()){
						public void action(ItemType item) {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().hero_resetPoints(bean.getFiefId(), bean.getId());
						}
					});
			}
			else if(LABEL_BUTTON_RENAME.equals(component.getLabel())){
				if(bean.getStatus() != 0){
					getParent().addView(new InfoDialogView(renameForbitTip));
				}else{
					getParent().addView(new HeroRenameView(bean));
				}
			}
			else if(LABEL_BUTTON_TROOP.equals(component.getLabel())){
				getParent().addView(new HeroTroopView(bean));
			}
			else if(LABEL_BUTTON_LOYATLY_PLUS.equals(component.getLabel())){
				getParent().addView(new HeroLoyaltyDialogView(bean));
			}
			else if(LABEL_BUTTON_STRENGTH_PLUS.equals(component.getLabel())){
				getParent().addView(new StrengthItemListView(bean));
			}
			else if(LABEL_BUTTON_PART_1.equals(component.getLabel())){
				// Each part button opens the replace view with the piece worn in that part, or
				// null if the part is empty.
				HeroEquipGrid row = (HeroEquipGrid) equips.get(String.valueOf(1));
				PlayerEquipBean tempBean = row == null ? null:row.getBean();
				getParent().addView(new HeroEquipReplaceView(bean,tempBean,1));
			}else if(LABEL_BUTTON_PART_2.equals(component.getLabel())){
				HeroEquipGrid row = (HeroEquipGrid) equips.get(String.valueOf(2));
				PlayerEquipBean tempBean = row == null ? null:row.getBean();
				getParent().addView(new HeroEquipReplaceView(bean,tempBean,2));
			}else if(LABEL_BUTTON_PART_3.equals(component.getLabel())){
				HeroEquipGrid row = (HeroEquipGrid) equips.get(String.valueOf(3));
				PlayerEquipBean tempBean = row == null ? null:row.getBean();
				getParent().addView(new HeroEquipReplaceView(bean,tempBean,3));
			}else if(LABEL_BUTTON_PART_4.equals(component.getLabel())){
				HeroEquipGrid row = (HeroEquipGrid) equips.get(String.valueOf(4));
				PlayerEquipBean tempBean = row == null ? null:row.getBean();
				getParent().addView(new HeroEquipReplaceView(bean,tempBean,4));
			}else if(LABEL_BUTTON_PART_5.equals(component.getLabel())){
				HeroEquipGrid row = (HeroEquipGrid) equips.get(String.valueOf(5));
				PlayerEquipBean tempBean = row == null ? null:row.getBean();
				getParent().addView(new HeroEquipReplaceView(bean,tempBean,5));
			}
			else if(LABEL_BUTTON_ADD.equals(component.getLabel())){
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_addTroop(bean.getFiefId(), bean.getId());
			}
			else if(LABEL_BUTTON_POWER_UP.equals(component.getLabel())){

				if(bean.getStatus() != 0){
					getParent().addView(new InfoDialogView(busyTip));
				}else {
					// One-key buttons put every remaining point into one attribute. The position
					// of the non-zero argument follows the (power, command, intellect) order.
					oneKeyAddProperty(this.bean.getRemainPoint(), 0, 0);
				}
			}
			else if(LABEL_BUTTON_INTELLECT_UP.equals(component.getLabel())){

				if(bean.getStatus() != 0){
					getParent().addView(new InfoDialogView(busyTip));
				}else {
					oneKeyAddProperty(0, 0, this.bean.getRemainPoint());
				}
			}else if(LABEL_BUTTON_MANAGE_UP.equals(component.getLabel())){
				if(bean.getStatus() != 0){
					getParent().addView(new InfoDialogView(busyTip));
				}else{
					oneKeyAddProperty(0, this.bean.getRemainPoint(), 0);
				}
			}
			// Separate from the else-if chain. The equip-list view opens only on small machines,
			// where the part grids are not built.
			if(GameMIDlet.isMinMachineType && LABEL_BUTTON_EQUIP.equals(component.getLabel())){
				getParent().addView(new HeroEquipAdornView(bean));
			}
		}
	}
	
	/**
	 * Does nothing when no points remain. Otherwise it confirms and sends all points in one
	 * request. Only the first positive argument is used, for both the tip and the request.
	 */
	private void oneKeyAddProperty(final int power,final int manager,final int intelli){
		if(power > 0 || manager > 0 || intelli > 0){
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
				public String getTip() {
					// Stays empty only if every argument is zero, which the guard above already
					// rules out.
					String tip = "";
					if(power > 0){
						tip = oneKeyPowerConfirm;
					}else if(manager > 0){
						tip = oneKeyManageConfirm;
					}else if(intelli > 0){
						tip = oneKeyIntellectConfirm;
					}
					return tip;
				}
				
				public void confirmAction(ConfirmDialogView view) {	
					getParent().addView(new LoadingView());
					if(power > 0){
						GameMIDlet.getGameNet().getFactory().hero_addPoints(bean.getFiefId(), bean.getId(), power, 0, 0);
					}else if(manager > 0){
						GameMIDlet.getGameNet().getFactory().hero_addPoints(bean.getFiefId(), bean.getId(), 0, manager, 0);
					}else if(intelli > 0){
						GameMIDlet.getGameNet().getFactory().hero_addPoints(bean.getFiefId(), bean.getId(), 0, 0, intelli);
					}
				}
			}));
		}
	}
	
	/**
	 * The battle value change is painted after the layout so it sits on top, centred on the
	 * screen.
	 */
	protected void paint(Graphics g) {
		super.paint(g);
		if(heroBattleValueUtil != null){
			heroBattleValueUtil.paint(g, getScreenWidth()/2, getScreenHeight()/2);
		}
	}
	
	/**
	 * Pressing a plus button on an idle hero with points left starts a hold. The timers reset and
	 * one point is added at once, and update adds the rest while the button stays down.
	 */
	protected void pressOn(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null && (button.getLabel().equals(LABEL_BUTTON_INTELLECT_PLUS)
					|| button.getLabel().equals(LABEL_BUTTON_MANAGE_PLUS)
					|| button.getLabel().equals(LABEL_BUTTON_POWER_PLUS)) && bean.getStatus() == 0 && bean.getRemainPoint() > 0){
				addButton = button;
				addRateTimeCount = 0;
				addStartTimeCount = 0;
				add = 0;
				addPoint();
			}
			
			
		}
		super.pressOn(obj);
	}

	/**
	 * Shows the busy tip when a plus button is released on a hero that is not idle. Any pending
	 * hold is submitted whatever was released.
	 */
	protected void releaseFrom(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null && (button.getLabel().equals(LABEL_BUTTON_INTELLECT_PLUS)
					|| button.getLabel().equals(LABEL_BUTTON_MANAGE_PLUS)
					|| button.getLabel().equals(LABEL_BUTTON_POWER_PLUS)) && bean.getStatus() != 0){
				getParent().addView(new InfoDialogView(busyTip));
			}
			
			
		}
		// Covers a release before the points ran out. If addPoint already submitted, addButton is
		// null and nothing is sent twice.
		if(addButton != null){
			submitAddPoint();
		}
		super.releaseFrom(obj);
	}
	
	/**
	 * Registers the event handler before anything else, then loads the text, builds the caches and
	 * equipment grids, and attaches models to components. It ends by setting the rebirth and wine
	 * markers.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Must be paired with removeHandler in release, or a closed view would keep receiving
		// events.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties","utf-8");	
			
			// A troop id of -1 yields the label used when the hero has no troops.
			noTroop = BarracksInfo.getInstance().getTroopName(-1);
			
			clearOK = properties.getProperties("hero_properties.洗点成功");
			empty = properties.getProperties("hero_properties.没有点数");
			noTip = properties.getProperties("hero_properties.还没加点");
			fireConfirmFormat = properties.getProperties("hero_properties.解雇确认");
			fireCaptureTmp = properties.getProperties("hero_properties.解雇俘虏确认");
			fireOKFormat = properties.getProperties("hero_properties.解雇成功");
			busyTip = properties.getProperties("hero_properties.将领忙");
			namedTip = properties.getProperties("hero_properties.名将");
			setTroop = properties.getProperties("hero_info.配兵");
			changeTroop = properties.getProperties("hero_info.更换兵种");
			rescueConfirm = properties.getProperties("hero_pop.营救确认");
			rescueSuccess = properties.getProperties("hero_pop.营救成功");
			rescueFail = properties.getProperties("hero_pop.营救失败");
			
			noLearnSkill = properties.getProperties("hero_skill.未学技能");
			skillBtnText = properties.getProperties("hero_skill.技能按钮");
			changeSkillBtnText = properties.getProperties("hero_skill.更换技能按钮");
			skillNameText = properties.getProperties("hero_skill.技能名称");
			
			
			renameForbitTip = properties.getProperties("hero_rename.只有在空闲时才能改名");
			heroRebirthCondition = properties.getProperties("hero_rebirth.武将转生条件");
			heroMaxRebirthCountTip = properties.getProperties("hero_rebirth.武将最大转生次数");
			heroMaxWineCountTip = properties.getProperties("hero_wine.武将最大对酒次数");
			
			oneKeyManageConfirm = properties.getProperties("hero_info.一键加统");
			oneKeyPowerConfirm = properties.getProperties("hero_info.一键加武");
			oneKeyIntellectConfirm = properties.getProperties("hero_info.一键加智");
			maxIntelli = properties.getProperties("heor_maxIntelli.最大智力");
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-city.properties","utf-8");	
			funcClosedTip = properties.getProperties("未开放");			
			// If a properties file fails to load, the catch below skips these lines too.
			// heroBattleValueUtil then stays null, and paint checks for that.
			heroBattleValueUtil = new HeroBattleValueUtil();
			heroBattleValueUtil.init(images);
			// Baseline for refreshBattleValue, so the first refresh shows no change.
			heroBattleValue = HeroUtil.getHeroBattleValue(bean);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Fills the ${count} placeholder in each cap tip once. These caps also bound the rebirth
		// and wine checks in touchAction.
		heroMaxRebirthCount = HeroReincarnateDataManager.getInstance().getHeroMaxRebirthCount();
		heroMaxRebirthCountTip = TextUtil.replace(heroMaxRebirthCountTip, "${count}", String.valueOf(heroMaxRebirthCount));
		
		heroMaxWineCount = HeroWineDataManager.getInstance().getHeroMaxWineCount();
		heroMaxWineCountTip = TextUtil.replace(heroMaxWineCountTip, "${count}", String.valueOf(heroMaxWineCount));
		
		// Initial troop values are set directly with no animation, so the first frames show the
		// exact counts.
		if(bean.getCurrTroop() > 0){
			troopName = BarracksTypeManager.getInstance().getTroopType(bean.getTroopId()).getName();
		}				
		currTroop = bean.getCurrTroop();
		maxTroop = HeroUtil.getMaxTroop(bean);		
		// A hero with zero troops shows noTroop. A positive count shows "<troopName> cur/max", for
		// example "X 300/500".
		if(bean.getCurrTroop() == 0){
		
			troop = noTroop;
		}else{
			troop = new StringBuffer().append(troopName).append(" ").append(currTroop)
				.append("/").append(maxTroop).toString();	
		}
		if(!GameMIDlet.isMinMachineType){
			// Builds one grid per equipped piece, keyed by its part. A second piece of the same
			// part would replace the first.
			PlayerEquipBean[] tempEquips = EquipManager.getInstance().getEquips(bean.getId());
			for (int i = 0; i < tempEquips.length; i++) {
				EquipType type = EquipManager.getInstance().getType(tempEquips[i].getEquipId());
				
				HeroEquipGrid row = new HeroEquipGrid(tempEquips[i]);
				row.init(images,this);
				equips.put(String.valueOf(type.getBean().getPart()), row);
			}			
		}
		
		// Shared model for the skill, troop and five part buttons. It paints the equipment grid on
		// part buttons and supplies the text for the skill and troop buttons.
		ButtonModel buttonModel = new ButtonModel() {
			public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int width, int height) {
				if(!GameMIDlet.isMinMachineType){
					// Stays -1 for the non-part buttons, so the containsKey check fails and
					// nothing is painted for them.
					int part = -1;
					if(LABEL_BUTTON_PART_1.equals(component.getLabel())) {
						part = 1;
					}else if(LABEL_BUTTON_PART_2.equals(component.getLabel())) {
						part = 2;
					}else if(LABEL_BUTTON_PART_3.equals(component.getLabel())) {
						part = 3;
					}else if(LABEL_BUTTON_PART_4.equals(component.getLabel())) {
						part = 4;
					}else if(LABEL_BUTTON_PART_5.equals(component.getLabel())) {
						part = 5;
					}
					// An empty part has no entry, so only the button's own drawing shows.
					if(equips.containsKey(String.valueOf(part))){
						HeroEquipGrid row = (HeroEquipGrid) equips.get(String.valueOf(part));
						row.paint(g,x, y, width, height,onFocused);
					}
				}
			}
			// The troop button reads "change troop" once troops exist and "set troop" otherwise.
			// The skill button uses skillButtonText, and any other label gets null.
			public String getButtonText(ButtonComponent component) {
				return LABEL_BUTTON_TROOP.equals(component.getLabel())?
						bean.getCurrTroop() > 0 ? changeTroop:setTroop:
							LABEL_BUTTON_SKILL.equals(component.getLabel())?
									skillButtonText:null;
			}
		};
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_SKILL)).setModel(buttonModel);
		// Part grids exist only on larger machines, so the model is attached to the part buttons
		// only there.
		if(!GameMIDlet.isMinMachineType){
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_1)).setModel(buttonModel);
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_2)).setModel(buttonModel);
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_3)).setModel(buttonModel);
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_4)).setModel(buttonModel);
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_5)).setModel(buttonModel);
		}
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_TROOP)).setModel(buttonModel);
		
		// Runs after the models are set, so the first paint has its text and button visibility
		// ready.
		refreshInfo();
		refreshHeroSkill();
		// The hero icon and its quality background are loaded once and captured by the painter
		// below. They are not reloaded when the bean changes.
		final Animation icon = HeroInfo.getInstance().getIcon(bean.getIconId(), images);
		LoadUtil.loadAnimationResources(icon, getImages());
		final Animation bgIcon = HeroInfo.getInstance().getBGIcon(bean.getQuality(), images);
		LoadUtil.loadAnimationResources(bgIcon, images);
		// Paints the hero icon in the icon clip. Each rebirth and wine clip shows the matching
		// animation centred in its box, so a 30-wide animation in a 40-wide box starts at x + 5.
		ComponentModel comModel =  new ComponentModel() {
			public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int width, int height) {
				String comLabel = component.getLabel();
				if(LABEL_CLIP_ICON.equals(comLabel)){
					HeroUtil.paintIcon(g, icon, bgIcon, x, y, width, height);
				}else if(LABEL_CLIP_REBIRTH_DARK_1.equals(comLabel) || LABEL_CLIP_REBIRTH_DARK_2.equals(comLabel) 
						|| LABEL_CLIP_REBIRTH_DARK_3.equals(comLabel) || LABEL_CLIP_REBIRTH_DARK_4.equals(comLabel)|| LABEL_CLIP_REBIRTH_DARK_5.equals(comLabel)){
					// The animations come from setReincarnateCount and setWineCount, and each one
					// is drawn only when it loaded.
					if(rebirthDarkAni != null){
						int trans = 0;
						rebirthDarkAni.paint(g,
								x + (width - rebirthDarkAni.getAniWidth(trans)) / 2,
								y + (height - rebirthDarkAni.getAniHeight(trans)) / 2, trans);
					}
				}else if(LABEL_CLIP_REBIRTH_BRIGHT_1.equals(comLabel) || LABEL_CLIP_REBIRTH_BRIGHT_2.equals(comLabel) 
						|| LABEL_CLIP_REBIRTH_BRIGHT_3.equals(comLabel) || LABEL_CLIP_REBIRTH_BRIGHT_4.equals(comLabel)|| LABEL_CLIP_REBIRTH_BRIGHT_5.equals(comLabel)){
					if(rebirthBrightAni != null){
						int trans = 0;
						rebirthBrightAni.paint(g,
								x + (width - rebirthBrightAni.getAniWidth(trans)) / 2,
								y + (height - rebirthBrightAni.getAniHeight(trans)) / 2, trans);
					}
				}else if(LABEL_CLIP_WINE_DARK_1.equals(comLabel) || LABEL_CLIP_WINE_DARK_2.equals(comLabel) 
						|| LABEL_CLIP_WINE_DARK_3.equals(comLabel) || LABEL_CLIP_WINE_DARK_4.equals(comLabel)|| LABEL_CLIP_WINE_DARK_5.equals(comLabel)){
					if(wineDarkAni != null){
						int trans = 0;
						wineDarkAni.paint(g,
								x + (width - wineDarkAni.getAniWidth(trans)) / 2,
								y + (height - wineDarkAni.getAniHeight(trans)) / 2, trans);
					}
				}else if(LABEL_CLIP_WINE_BRIGHT_1.equals(comLabel) || LABEL_CLIP_WINE_BRIGHT_2.equals(comLabel) 
						|| LABEL_CLIP_WINE_BRIGHT_3.equals(comLabel) || LABEL_CLIP_WINE_BRIGHT_4.equals(comLabel)|| LABEL_CLIP_WINE_BRIGHT_5.equals(comLabel)){
					if(wineBrightAni != null){
						int trans = 0;
						wineBrightAni.paint(g,
								x + (width - wineBrightAni.getAniWidth(trans)) / 2,
								y + (height - wineBrightAni.getAniHeight(trans)) / 2, trans);
					}
				}
			}
		};
		((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SKILL_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_GROW)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POINT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POWER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_INTELLECT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_MANAGE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POWER_PLUS)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_INTELLECT_PLUS)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_MANAGE_PLUS)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK_PLUS)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE_PLUS)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HP)).setModel(this);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_LOYATLY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_STRENGTH)).setModel(this);
		
		//设置武将转生信息 start
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_DARK_1)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_DARK_2)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_DARK_3)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_DARK_4)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_DARK_5)).setModel(comModel);

		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_1)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_2)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_3)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_4)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_5)).setModel(comModel);
		
		// Rebirth is hidden for statuses 5 and 1. The status is read once here and not updated by
		// onHeroUpdate.
		ui.getComponent(LABEL_BUTTON_REINCARNATE).setVisiable(bean.getStatus() != 5 && bean.getStatus() != 1);
		//设置武将转生信息 end
		
		//设置武将对酒 start
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_DARK_1)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_DARK_2)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_DARK_3)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_DARK_4)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_DARK_5)).setModel(comModel);

		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_BRIGHT_1)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_BRIGHT_2)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_BRIGHT_3)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_BRIGHT_4)).setModel(comModel);
		((ClipComponent)ui.getComponent(LABEL_CLIP_WINE_BRIGHT_5)).setModel(comModel);
		
		// Same status rule as the rebirth button.
		ui.getComponent(LABEL_BUTTON_WINE).setVisiable(bean.getStatus() != 5 && bean.getStatus() != 1);
		//设置武将对酒 end
		
		setReincarnateCount();
		setWineCount();
		
	}
	
	/**
	 * 设置转生的颜色
	 */
	private void setReincarnateCount(){
		// Reloads the dark and bright rebirth animations for the current count. It then makes all
		// five bright clips visible and hides one of them, chosen by the count.
		HeroInfo info =HeroInfo.getInstance();
		rebirthDarkAni = info
			.getHeroRebirthBaseIcon(bean.getRebirthCount(),getImages());
		LoadUtil.loadAnimationResources(rebirthDarkAni , getImages());
		rebirthBrightAni = info.getHeroRebirthBrightIcon(bean.getRebirthCount(), getImages());
		LoadUtil.loadAnimationResources(rebirthBrightAni, getImages());
		
		// Starts by showing every bright clip, then hides one below. Resetting first keeps an
		// earlier call's hidden clip from staying hidden.
		for (int i = 1; i <= 5; i++) {
			getUI().getComponent("转生_"+i+"_亮").setVisiable(true);
		}
		// Maps the count into 1 to 5, with 0 kept for no rebirths. For example, 7 gives 2, so clip
		// 3 is hidden. A count of 5 or 10 gives 5, which points at index 6.
		int rebirthCount = 0;
		if(bean.getRebirthCount()>0){
			rebirthCount =  bean.getRebirthCount() % 5 ;
			if(rebirthCount == 0)
				rebirthCount = 5;
		}
		
		// Index 6 is not among the declared clip labels, so the null check skips hiding when the
		// layout has no such component.
		if((ClipComponent)getUI().getComponent("转生_"+(rebirthCount+1)+"_亮")!=null){
			((ClipComponent)getUI().getComponent("转生_"+(rebirthCount+1)+"_亮")).setVisiable(false);			
		}
	}
	
	/**
	 * 设置对酒的颜色 
	 */
	private void setWineCount(){
		// Same marker logic as setReincarnateCount, applied to the wine clips. The animations are
		// loaded with the argument shown here.
		HeroInfo info =HeroInfo.getInstance();
		wineDarkAni = info
			.getHeroWineBaseIcon(bean.getRebirthCount(),getImages());
		LoadUtil.loadAnimationResources(wineDarkAni , getImages());
		wineBrightAni = info.getHeroWineBrightIcon(bean.getRebirthCount(), getImages());
		LoadUtil.loadAnimationResources(wineBrightAni, getImages());
		
		// All five bright wine clips are shown again before the one matching the count is hidden.
		for (int i = 1; i <= 5; i++) {
			getUI().getComponent("对酒_"+i+"_亮").setVisiable(true);
		}
		// Same mapping: 0 stays 0, and positive counts map into 1 to 5, so 12 gives 2 and hides
		// clip 3.
		int wineCount = 0;
		if(bean.getWineCount()>0){
			wineCount =  bean.getWineCount() % 5 ;
			if(wineCount == 0)
				wineCount = 5;
		}
		
		if((ClipComponent)getUI().getComponent("对酒_"+(wineCount+1)+"_亮")!=null){
			((ClipComponent)getUI().getComponent("对酒_"+(wineCount+1)+"_亮")).setVisiable(false);			
		}
	}
	
	/**
	 * Unregisters the handler before the base release, matching its registration in init.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	/**
	 * Runs once per frame. While a plus button is held it waits addStartTime frames, then adds a
	 * point every fourth frame, so the first repeat comes on frame 24. Both troop counts also
	 * advance one step here.
	 */
	protected void update() {
		if(addButton != null){
			// The start delay runs up first. After it ends, the rate counter goes 1, 2, 3, and on
			// the next frame it resets and a point is added.
			if(addStartTimeCount < addStartTime ){
				addStartTimeCount ++;
			}else if(addRateTimeCount < addRateTime){
				addRateTimeCount ++; 
			}else{
				addRateTimeCount = 0;
				addPoint();
			}
		}
		//配兵
		getCurrTroop();
		getMaxTroop();
		super.update();
	}

	/**
	 * Picks the string for a text component by label through one long chain of ternaries. Most
	 * values come from caches refreshInfo fills, and a label not listed returns null.
	 */
	public String getText(TextComponent component) {
		// The name shows the segment count in brackets, for example "Name(+3)". Growth and
		// remaining points are read live from the bean.
		return LABEL_TEXT_NAME.equals(component.getLabel())?
				 new StringBuffer().append(bean.getName()).append("(+").append(bean.getSegmentCount()).append(")").toString():
					 LABEL_TEXT_LEVEL.equals(component.getLabel())?level:
						 LABEL_TEXT_TROOP.equals(component.getLabel())?troop:
							 LABEL_TEXT_SKILL_NAME.equals(component.getLabel())?skillName:
								 LABEL_TEXT_GROW.equals(component.getLabel())?String.valueOf(bean.getGrowth()):
									 LABEL_TEXT_POINT.equals(component.getLabel())?String.valueOf(bean.getRemainPoint()):
														  LABEL_TEXT_ATTACK.equals(component.getLabel())?attack:
															  LABEL_TEXT_DEFENCE.equals(component.getLabel())?defence:
																  LABEL_TEXT_HP.equals(component.getLabel())?hp:
					 LABEL_TEXT_POWER.equals(component.getLabel())?power:
														  LABEL_TEXT_POWER_PLUS.equals(component.getLabel())?powerPlus:
														  LABEL_TEXT_INTELLECT.equals(component.getLabel())?intelli:
														  LABEL_TEXT_INTELLECT_PLUS.equals(component.getLabel())?intelliPlus:
														  LABEL_TEXT_MANAGE.equals(component.getLabel())?manage:
														  LABEL_TEXT_MANAGE_PLUS.equals(component.getLabel())?managePlus:
														  LABEL_TEXT_LOYATLY.equals(component.getLabel())?loyatly:
														  LABEL_TEXT_STRENGTH.equals(component.getLabel())?strength:
										  LABEL_TEXT_ATTACK_PLUS.equals(component.getLabel())?attackPlus:
														  LABEL_TEXT_DEFENCE_PLUS.equals(component.getLabel())?defencePlus:
				   
																	  null;
	}
	
}
