/*
 * Provides the abstract base screen for strengthening one piece of player equipment: it shows
 * stats, costs, owned resources and success rate, and enables the upgrade buttons. init registers
 * the EquipStrengthenEventHandler, loads icons and localized texts from ui_equip.properties, binds
 * the UI components to this object as their model, and then builds the ten-times tip and the
 * attribute rows. Afterwards the components pull their text through getText, getContent and
 * paintOnComponent, which read fields that the handler rewrites when server replies and equipment
 * updates arrive. release unregisters the handler. A recurring "gold mode" condition (level at
 * least flagLv and quality above appointQuality) switches the displayed currency from copper to
 * gold.
 */
package com.lorlevo.equip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.equip.object.EquipUpgradeTimesCount;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class EquipStrengthenView extends DefaultView implements TextModel, ComponentModel, TextFieldModel {
	// cached class of EquipStrengthenListView, resolved on first use
	static Class listViewClass;
	/**
	 * Overlay that shows upgrade results and is painted centred over the screen. It stays null if
	 * loading the properties fails, which paint checks for.
	 */
	AwardMessageUtil awardmessage;
	protected String prompTmp;
	/**
	 * Timestamp that the handler subtracts from the reply time.
	 */
	public long start;
	private HeroBean equipHero;
	private HeroBattleValueUtil heroBattleValueUtil;
	/**
	 * Battle value at the last check; refreshBattleValue reports only the difference from this
	 * value and then moves it forward.
	 */
	private int heroBattleValue;

	/**
	 * Pieces of the ten-times tip split on ",": [0] is the heading, [i+1] is the line for cost i,
	 * and [5] is the extra prefix for the quality item, with ${itemname} filled in during init.
	 */
	private String[] upgradeTenTimesText;
	/**
	 * Ten-times costs by index, inferred from refreshButtonStatus: 0 is the "qianghuashi" item
	 * count, 1 is copper, 2 is gold and 3 is the quality item count.
	 */
	private int[] upgradeTenTimesCount;

	private String upgradeTenTimesTip;
	
	protected ButtonComponent strengthenButton;
	protected ButtonComponent strengthenTenTimesButton;
	
	/**
	 * Component labels; each must equal a component label in the UI file, because lookup and
	 * getText dispatch compare these strings.
	 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_TEXT_COPPER = "铜钱";
	private String LABEL_TEXT_DIAMOND = "强化石";
	private String LABEL_BUTTON_DIAMOND_TEN = "强化十次";
	private String LABEL_TEXT_DIAMOND_TEN = "强化文本";
	private String LABEL_TEXT_DIAMOND_SUCCESSRATE = "成功率";
	
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_CLIP_NEED_ICON = "所需图标";
	private final String LABEL_CLIP_HAVE_ICON = "已有图标";
	
	private final String LABEL_CLIP_ITEMS_NEED_ICON = "所需道具图标";
	private final String LABEL_CLIP_ITEMS_HAVE_ICON = "已有道具图标";
	
	private final String LABEL_ICON_EQUIP_LEVEL = "装备等级";
	
	//装备
	private String LABEL_TEXT_EQUIP = "装备名称";
	private String LABEL_TEXT_EQUIP_LEVEL = "等级";
	private String LABEL_TEXT_EQUIP_ATTRIBUTE_1 = "属性1";
	private String LABEL_TEXT_EQUIP_ATTRIBUTE_2 = "属性2";
	private String LABEL_TEXT_EQUIP_ATTRIBUTE_3 = "属性3";
	private String LABEL_TEXT_EQUIP_VALUE_1 = "属性值1";
	private String LABEL_TEXT_EQUIP_VALUE_2 = "属性值2";
	private String LABEL_TEXT_EQUIP_VALUE_3 = "属性值3";
	private String LABEL_TEXT_EQUIP_ADDITION_1 = "加成1";
	private String LABEL_TEXT_EQUIP_ADDITION_2 = "加成2";
	private String LABEL_TEXT_EQUIP_ADDITION_3 = "加成3";

	
	private String LABEL_TEXT_COPPER_NEED = "需铜钱";
	private String LABEL_TEXT_DIAMOND_NEED = "需强化石";
	
	
	protected String attackText;
	protected String defendText;
	protected String powerText;
	protected String intelliText;
	protected String hpText;
	protected String manageText;
	protected String equipLevel;
	protected String equipLevelMax;
	protected String strengthenSuccess;
	protected String upgradeSuccess;
	protected String attributeText_1;
	protected String attributeText_2;
	protected String attributeText_3;
	protected String value_1;
	protected String value_2;
	protected String value_3;
	protected String addition_1;
	protected String addition_2;
	protected String addition_3;
	protected String successRate;
	protected String[] successfailText ;
	protected String upgradeValue_1;
	protected String upgradeValue_2;
	protected String upgradeValue_3;

	protected EquipType nextEquipType;
	protected PlayerEquipBean playerEquipBean;
	protected EquipType equipType;
	

	String successRateText;
	String safeSuccessRateText;
	/**
	 * Quality threshold for gold mode. It is set only for quality equipment, so otherwise it stays
	 * 0 and a quality of 0 never exceeds it.
	 */
	int appointQuality;
	int safeSuccessRate;
	Animation icon;
	Animation itemsicon;
	Animation itemsiconnew;
	Animation coppericon;
	Animation goldicon;
	protected boolean IsRefreshBattleValue=true;
	/**
	 * Storage id of the item that quality equipment consumes; it is the empty string when quality
	 * is 0.
	 */
	String qualityItemId;
	int qualityItemsCount;
	protected Properties uiProperties;
	
	private Animation itemsiconqiang;
	
	/**
	 * The equipment type is resolved right away, so equipType is ready before init binds the icon.
	 */
	public EquipStrengthenView(String uiFile,
			PlayerEquipBean playerEquipBean, String prompTmp) {
		super(uiFile);
		this.playerEquipBean = playerEquipBean;
		this.equipType = EquipManager.getInstance().getType(
				playerEquipBean.getEquipId());
		this.prompTmp = prompTmp;
	}

	/**
	 * Fills up to three attribute rows from the equipment part, with the current add value and a
	 * "+" strength bonus. For example, part 5 shows hp and manage and blanks row 3. A part outside
	 * 1–5 keeps the previous row values.
	 */
	protected void initEquipData(PlayerEquipBean playerEquipBean) {
		this.playerEquipBean = playerEquipBean;
		this.equipType = EquipManager.getInstance().getType(
				playerEquipBean.getEquipId());
		// 按装备部位设置属性文本
		switch (equipType.getBean().getPart()) {

		case 1:
			this.setAttributeText_1(attackText);
			this.setValue_1(String.valueOf(playerEquipBean.getAttackAdd()));
			this.setAddition_1("+"+playerEquipBean.getAttackStren());
			
			this.setAttributeText_2(defendText);
			this.setValue_2(String.valueOf(playerEquipBean.getDefendAdd()));
			this.setAddition_2("+"+playerEquipBean.getDefendStren());
			
			this.setAttributeText_3(powerText);
			this.setValue_3(String.valueOf(playerEquipBean.getPowerAdd()));
			this.setAddition_3("+"+playerEquipBean.getPowerStren());
			break;

		case 2:
			this.setAttributeText_1(attackText);
			this.setValue_1(String.valueOf(playerEquipBean.getAttackAdd()));
			this.setAddition_1("+"+playerEquipBean.getAttackStren());
			
			this.setAttributeText_2(defendText);
			this.setValue_2(String.valueOf(playerEquipBean.getDefendAdd()));
			this.setAddition_2("+"+playerEquipBean.getDefendStren());
			
			this.setAttributeText_3(intelliText);
			this.setValue_3(String.valueOf(playerEquipBean.getIntelliAdd()));
			this.setAddition_3("+"+playerEquipBean.getIntelliStren());
			break;

		case 3:
			this.setAttributeText_1(attackText);
			this.setValue_1(String.valueOf(playerEquipBean.getAttackAdd()));
			this.setAddition_1("+"+playerEquipBean.getAttackStren());
			
			this.setAttributeText_2(defendText);
			this.setValue_2(String.valueOf(playerEquipBean.getDefendAdd()));
			this.setAddition_2("+"+playerEquipBean.getDefendStren());
			
			this.setAttributeText_3("");			
			this.setValue_3("");
			this.setAddition_3("");
			break;

		case 4:
			this.setAttributeText_1(attackText);
			this.setValue_1(String.valueOf(playerEquipBean.getAttackAdd()));
			this.setAddition_1("+"+playerEquipBean.getAttackStren());
			
			this.setAttributeText_2(defendText);
			this.setValue_2(String.valueOf(playerEquipBean.getDefendAdd()));
			this.setAddition_2("+"+playerEquipBean.getDefendStren());
			
			this.setAttributeText_3("");
			this.setValue_3("");
			this.setAddition_3("");
			break;

		case 5:
			this.setAttributeText_1(hpText);
			this.setValue_1(String.valueOf(playerEquipBean.getHpAdd()));
			this.setAddition_1("+"+playerEquipBean.getHpStren());
			
			this.setAttributeText_2(manageText);
			this.setValue_2(String.valueOf(playerEquipBean.getManageAdd()));
			this.setAddition_2("+"+playerEquipBean.getManageStren());
			
			this.setAttributeText_3("");
			this.setValue_3("");
			this.setAddition_3("");
			break;
		}
	}

	/**
	 * Builds the ten-times tip from the cost array. For example, with quality > 0, safeSuccessRate
	 * 3 and counts {5,1000,0,2}, it produces the safe text with 3, "$", text[0], text[1] with 5,
	 * text[2] with 1000, then text[5] and text[4] with 2. Zero costs are skipped.
	 */
	protected void initUpgradeTenTimesCount() {
		EquipUpgradeTimesCount ecount = EquipUpgradeTimesCount.getInstance();
		int count[] = ecount.getTenTimesCount(playerEquipBean);
		upgradeTenTimesCount = count;
		
		if(playerEquipBean.getQuality() > 0){
			upgradeTenTimesTip = TextUtil.replace(safeSuccessRateText, "${safeSuccessRate}", String.valueOf(safeSuccessRate))+
			"$"+
			upgradeTenTimesText[0];
		}else{
			upgradeTenTimesTip = upgradeTenTimesText[0];
		}
		
				
		for(int i = 0; i < upgradeTenTimesCount.length; i++){
			if(upgradeTenTimesCount[i] != 0){
				// The quality item line gets the item-name prefix from text[5] before its own
				// count line.
				if(i == 3){		//品质道具特殊处理
					upgradeTenTimesTip += upgradeTenTimesText[5];
				}
				upgradeTenTimesTip += TextUtil.replace(upgradeTenTimesText[i + 1], "${replace}", String.valueOf(upgradeTenTimesCount[i]));
			}
		}
	}


	/**
	 * Fills the upgrade column from the next equipment type's base add values, using the same
	 * part-to-attribute mapping as initEquipData. When there is no next type, all three values are
	 * blank.
	 */
	protected void initUpgradeData() {
		if (nextEquipType != null) {
			switch (nextEquipType.getBean().getPart()) {

			case 1:
				this.setUpgradeValue_1(String.valueOf(nextEquipType.getBean()
						.getAttackAdd()));
				this.setUpgradeValue_2(String.valueOf(nextEquipType.getBean()
						.getDefendAdd()));
				this.setUpgradeValue_3(String.valueOf(nextEquipType.getBean()
						.getPowerAdd()));
				break;

			case 2:
				this.setUpgradeValue_1(String.valueOf(nextEquipType.getBean()
						.getAttackAdd()));
				this.setUpgradeValue_2(String.valueOf(nextEquipType.getBean()
						.getDefendAdd()));
				this.setUpgradeValue_3(String.valueOf(nextEquipType.getBean()
						.getIntelliAdd()));
				break;

			case 3:
				this.setUpgradeValue_1(String.valueOf(nextEquipType.getBean()
						.getAttackAdd()));
				this.setUpgradeValue_2(String.valueOf(nextEquipType.getBean()
						.getDefendAdd()));
				this.setUpgradeValue_3("");
				break;

			case 4:
				this.setUpgradeValue_1(String.valueOf(nextEquipType.getBean()
						.getAttackAdd()));
				this.setUpgradeValue_2(String.valueOf(nextEquipType.getBean()
						.getDefendAdd()));
				this.setUpgradeValue_3("");
				break;

			case 5:
				this.setUpgradeValue_1(String.valueOf(nextEquipType.getBean()
						.getHpAdd()));
				this.setUpgradeValue_2(String.valueOf(nextEquipType.getBean()
						.getManageAdd()));
				this.setUpgradeValue_3("");
				break;
			}
		} else {
			this.setUpgradeValue_1("");
			this.setUpgradeValue_2("");
			this.setUpgradeValue_3("");
		}
	}

	/**
	 * Enables or disables the upgrade buttons from the player's copper, gold and items, compared
	 * against the current bean's costs.
	 */
	protected void refreshButtonStatus() {
		int itemCount = 0;
		if(ItemStorage.getInstance().getItem("qianghuashi") != null){
			itemCount = ItemStorage.getInstance().getItem("qianghuashi").getItem().getCount();
		}

		// The buttons are disabled when copper is short, the "qianghuashi" count is below the item
		// cost, the equipment is at max level, or, for quality equipment, the quality item count
		// is below the same item cost.
		if(Resources.getInstance().getBean().getCopper() < playerEquipBean
				.getCopper() || itemCount < playerEquipBean.getItemCount()
				|| playerEquipBean.isMaxLevel() || (qualityItemsCount < playerEquipBean.getItemCount() && playerEquipBean.getQuality() > 0)){
			strengthenButton.setEnable(false);
			strengthenTenTimesButton.setEnable(false);	
			//品质装备可用黄金强化
			if(!(!(this.getParent().getCurrentView() instanceof EquipStrengthenDetailView) && !(this.getParent().getCurrentView() instanceof LoadingView)) 
					&& playerEquipBean.getQuality() > 0 
					&& playerEquipBean.getLevel() >= playerEquipBean.getFlagLv()
					&& Resources.getInstance().getBean().getGold() >= playerEquipBean.getGold()
					&& !playerEquipBean.isMaxLevel()){
				strengthenButton.setEnable(true);
				strengthenTenTimesButton.setEnable(true);
			}
		}
		else {
			strengthenButton.setEnable(true);
			strengthenTenTimesButton.setEnable(true);
		}
		
		// The ten-times button's final state is decided here alone: every entry of
		// upgradeTenTimesCount must be covered and the equipment must not be at max level,
		// whatever the earlier block set.
		if(Resources.getInstance().getBean().getCopper() >= upgradeTenTimesCount[1]
		   && itemCount >= upgradeTenTimesCount[0]
		   && !playerEquipBean.isMaxLevel()
		   && qualityItemsCount >= upgradeTenTimesCount[3]
		   && Resources.getInstance().getBean().getGold() >= upgradeTenTimesCount[2]
		){
			strengthenTenTimesButton.setEnable(true);
		}else {
			strengthenTenTimesButton.setEnable(false);				
		}

	}

	/****************************************************************************************/
	/**************************************  Override ***************************************/
	/****************************************************************************************/

	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is registered before anything loads, and release removes it, so the two
		// calls must stay paired.
		EventHandlerManager.getInstance().addHandler(handler);
		
		AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
		if(playerEquipBean.getQuality() > 0){
			this.qualityItemId = EquipManager.getInstance().getItemidfromQuality(playerEquipBean);	
		}else{
			this.qualityItemId = "";
		}
		// Looks up an icon named after the quality item and falls back to the default item icon
		// when the name has no animation; for non-quality equipment the id is empty.
		int index = data.getAnimationIndex("道具小图标_"+qualityItemId);
		if(index == -1){
			index = data.getAnimationIndex("道具小图标_默认");
		}
		itemsiconnew = new Animation(index,data,getImages());
		goldicon = new Animation(data.getAnimationIndex("资源小图标_黄金"),data,getImages());
		coppericon = new Animation(data.getAnimationIndex("资源小图标_铜钱3"),data,images);
		itemsiconqiang = new Animation(data.getAnimationIndex("道具小图标_qianghuashi"),data,images);
		LoadUtil.loadAnimationResources(goldicon,getImages());
		LoadUtil.loadAnimationResources(coppericon,getImages());
		LoadUtil.loadAnimationResources(itemsiconnew,getImages());
		LoadUtil.loadAnimationResources(itemsiconqiang,getImages());

		IconUtil.setToPaint(images, ui, equipType.getIcon(), this);

		strengthenTenTimesButton = (ButtonComponent) ui
				.getComponent(LABEL_BUTTON_DIAMOND_TEN);
		
		((ClipComponent) ui.getComponent(LABEL_CLIP_NEED_ICON)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_HAVE_ICON)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ITEMS_NEED_ICON)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ITEMS_HAVE_ICON)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DIAMOND)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_ICON_EQUIP_LEVEL)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_LEVEL)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_ATTRIBUTE_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_ATTRIBUTE_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_ATTRIBUTE_3)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_VALUE_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_VALUE_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_VALUE_3)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_ADDITION_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_ADDITION_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EQUIP_ADDITION_3)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_NEED)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DIAMOND_NEED)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_DIAMOND_SUCCESSRATE)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_DIAMOND_TEN))
				.setModel(this);
		// If loading fails, the exception is printed and the texts, hero data and awardmessage
		// remain unset.
		try {
			uiProperties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui_equip.properties", "utf-8");
			successfailText = TextUtil.split(uiProperties
					.getProperties("ui_equip.强化十次结果提示"), ",");
			upgradeTenTimesText = TextUtil.split(uiProperties
					.getProperties("ui_equip.强化十次消耗提示"), ",");
			successRate = uiProperties
			.getProperties("ui_equip.强化成功率提示");
			safeSuccessRateText = uiProperties
				.getProperties("ui_equip.强化十次保底成功次数提示");
			attackText = uiProperties
					.getProperties("ui_equip.攻击力标题文本");
			defendText = uiProperties
					.getProperties("ui_equip.防御力标题文本");
			powerText = uiProperties
					.getProperties("ui_equip.勇武标题文本");
			intelliText = uiProperties
					.getProperties("ui_equip.智力标题文本");
			hpText = uiProperties
					.getProperties("ui_equip.血量标题文本");
			manageText = uiProperties
					.getProperties("ui_equip.统帅标题文本");
			equipLevel = uiProperties
					.getProperties("ui_equip.装备等级");
			strengthenSuccess = uiProperties
					.getProperties("ui_equip.装备强化成功提示");
			upgradeSuccess = uiProperties
					.getProperties("ui_equip.装备升阶成功提示");
			equipLevelMax = uiProperties
					.getProperties("ui_equip.装备已达最大等级提示");
			
			// The hero's battle value is captured here as the baseline for later change messages,
			// but only when the hero is found.
			if(playerEquipBean.getHeroId() > 0){
				this.equipHero = FieldManager.getInstance().getHeroBean(playerEquipBean.getHeroId());
				if(equipHero != null){
					heroBattleValueUtil = new HeroBattleValueUtil();
					heroBattleValueUtil.init(images);
					heroBattleValue = HeroUtil.getHeroBattleValue(equipHero);
				}
				
			}
			
			awardmessage = new AwardMessageUtil();
			awardmessage.init(images);			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Quality equipment gets its threshold, safe count, formatted success rate, item icon and
		// owned item count. Other equipment uses the plain item icon instead.
		if(playerEquipBean.getQuality() > 0){
			appointQuality = EquipManager.getInstance().getAppointQuality();
			safeSuccessRate = EquipManager.getInstance().getsafeSuccessRatefromlevel(playerEquipBean);
			successRateText = TextUtil.replace(successRate, "${rate}", String.valueOf(EquipManager.getInstance().getUpgrageSuccessRate(playerEquipBean)));
			itemsicon = itemsiconnew;
			StorageItem sitem = ItemStorage.getInstance().getItem(qualityItemId);
			if(sitem == null){
				qualityItemsCount = 0;
			}else {
				qualityItemsCount = sitem.getItem().getCount();
			}
		}else {
			itemsicon = itemsiconqiang;
		}

		
		if(playerEquipBean.getLevel() >= playerEquipBean.getFlagLv()
				&& playerEquipBean.getQuality() > appointQuality){
			icon = goldicon;
		}else{
			icon = coppericon;
		}
		
		// Fills ${itemname} in the quality prefix once, with the item type's name or "" when no
		// type matches the id.
		if(ItemTypeManager.getInstance().getType(qualityItemId) != null){
			upgradeTenTimesText[5] = TextUtil.replace(upgradeTenTimesText[5], "${itemname}", ItemTypeManager.getInstance().getType(qualityItemId).getName());
		}else {
			upgradeTenTimesText[5] = TextUtil.replace(upgradeTenTimesText[5], "${itemname}", "");
		}
		
		// This runs last because the tip needs the texts and safeSuccessRate set above.
		initUpgradeTenTimesCount();
		initEquipData(playerEquipBean);
	}

	/**
	 * The close button removes this view. The ten-times button here only shows an info dialog, and
	 * other buttons are ignored by this method.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			
			if(null != button.getLabel()){
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					this.getParent().removeView(this);
					return;
				}
				if (button.getLabel().equals(LABEL_BUTTON_DIAMOND_TEN)) {
					this.getParent().addView(new InfoDialogView("此功能未开启"));
					return;
				}
			}
		}
	}
	
	/*
	 * 显示装备武将的战斗力变化
	 */
	void refreshBattleValue(){
		// Shows a change only when the value actually moved. For example, a baseline of 1200 and a
		// current value of 1250 shows 50 and resets the baseline to 1250.
		if(IsRefreshBattleValue)
		if(equipHero != null){
			int battleValue = HeroUtil.getHeroBattleValue(equipHero) - this.heroBattleValue; 
			if(battleValue != 0){
				heroBattleValueUtil.setBattleValueChange(battleValue);
				heroBattleValueUtil.clearOffset();
				heroBattleValue = HeroUtil.getHeroBattleValue(equipHero);
			}
		}
	}

	/**
	 * The overlays are drawn after the base paint so they appear on top, centred on the screen.
	 */
	protected void paint(Graphics g) {
		super.paint(g);
		if(heroBattleValueUtil != null){
			heroBattleValueUtil.paint(g,getScreenWidth()/2,getScreenHeight()/2);
		}
		
		if(awardmessage != null){
			awardmessage.paint(g,getScreenWidth()/2,getScreenHeight()/2);			
		}
	}

	/****************************************************************************************/
	/**************************************  Interface **************************************/
	/****************************************************************************************/

	public String getText(TextComponent com) {
		// Resolves text by component label, and any unmatched label returns "".
		String s;
		 // In gold mode this label shows the gold balance instead of copper.
		 if (com.getLabel().equals(LABEL_TEXT_COPPER)) {
			if(playerEquipBean.getLevel() >= playerEquipBean.getFlagLv()
				&& playerEquipBean.getQuality() > appointQuality){
				s = String.valueOf(Resources.getInstance().getBean().getGold());
			}else{
				s = String.valueOf(Resources.getInstance().getBean().getCopper());
			}
			return s;
		}
		// Shows the owned count of the quality item, or of "qianghuashi" for plain equipment, and
		// "0" when the item is not in storage.
		if (com.getLabel().equals(LABEL_TEXT_DIAMOND)) {
			if(playerEquipBean.getQuality() > 0){
				if(ItemStorage.getInstance().getItem(qualityItemId) != null){
					return String.valueOf(ItemStorage.getInstance().getItem(qualityItemId).getItem().getCount());
				}
			}else {
				if(ItemStorage.getInstance().getItem("qianghuashi") != null){
					return String.valueOf(ItemStorage.getInstance().getItem("qianghuashi").getItem().getCount());
				}
			}
			s = String.valueOf(0);
			
			return s;
		}
		if (com.getLabel().equals(LABEL_ICON_EQUIP_LEVEL)) {
			s = "+" + playerEquipBean.getLevel();
			return s;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP)) {
			return equipType.getBean().getName();
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_LEVEL)) {
			if (equipLevel != null)
				return TextUtil.replace(equipLevel, "${equip.level}", String
						.valueOf(playerEquipBean.getLevel()));
			return "";
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_ATTRIBUTE_1)) {
			return attributeText_1;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_ATTRIBUTE_2)) {
			return attributeText_2;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_ATTRIBUTE_3)) {
			return attributeText_3;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_VALUE_1)) {
			return value_1;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_VALUE_2)) {
			return value_2;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_VALUE_3)) {
			return value_3;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_ADDITION_1)) {
			return addition_1;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_ADDITION_2)) {
			return addition_2;
		}
		if (com.getLabel().equals(LABEL_TEXT_EQUIP_ADDITION_3)) {
			return addition_3;
		}
		// In gold mode the cost shows gold, and the item cost below shows "0".
		if (com.getLabel().equals(LABEL_TEXT_COPPER_NEED)) {
			if(playerEquipBean.getLevel() >= playerEquipBean.getFlagLv()
					&& playerEquipBean.getQuality() > appointQuality){
				return String.valueOf(playerEquipBean.getGold());
			}else{
				return String.valueOf(playerEquipBean.getCopper());				
			}
		}
		if (com.getLabel().equals(LABEL_TEXT_DIAMOND_NEED)) {
			if(playerEquipBean.getLevel() >= playerEquipBean.getFlagLv()
					&& playerEquipBean.getQuality() > appointQuality){
				return "0";
			}else{
				return String.valueOf(playerEquipBean.getItemCount());
			}
		}
		// The success rate appears only for quality equipment below max level.
		if(LABEL_TEXT_DIAMOND_SUCCESSRATE.equals(com.getLabel())){
			if(playerEquipBean.getQuality() > 0 && !playerEquipBean.isMaxLevel())
			return successRateText;
			return "";
		}
		
		
		return "";
	}

	/**
	 * Created during construction with this view, so the handler's view field is never null; init
	 * registers it.
	 */
	ClientEventHandler handler = new EquipStrengthenEventHandler(this);

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * Both cost and owned clips draw the same icon, centred in the component. For example, a width
	 * of 40 and an icon width of 20 give a left edge of x + 10.
	 */
	public void paintOnComponent(Component com, boolean onFocused, Graphics g,
			int x, int y, int width, int height) {
		int trans = 0;
		if (com.getLabel().equals(LABEL_CLIP_NEED_ICON)
				|| com.getLabel().equals(LABEL_CLIP_HAVE_ICON)) {
			icon.paint(g, (width - icon.getWidth(trans)) / 2 + x,
			(height - icon.getHeight(trans)) / 2 + y, trans);
		}else if (com.getLabel().equals(LABEL_CLIP_ITEMS_NEED_ICON)
				|| com.getLabel().equals(LABEL_CLIP_ITEMS_HAVE_ICON)) {
			itemsicon.paint(g, (width - itemsicon.getWidth(trans)) / 2 + x,
			(height - itemsicon.getHeight(trans)) / 2 + y, trans);
		}
	}

	protected void setAddition_1(String addition_1) {
		this.addition_1 = addition_1;
	}

	protected void setAddition_2(String addition_2) {
		this.addition_2 = addition_2;
	}

	protected void setAddition_3(String addition_3) {
		this.addition_3 = addition_3;
	}

	protected void setAttributeText_1(String attributeText_1) {
		this.attributeText_1 = attributeText_1;
	}

	protected void setAttributeText_2(String attributeText_2) {
		this.attributeText_2 = attributeText_2;
	}

	protected void setAttributeText_3(String attributeText_3) {
		this.attributeText_3 = attributeText_3;
	}

	protected void setValue_1(String value_1) {
		this.value_1 = value_1;
	}

	protected void setValue_2(String value_2) {
		this.value_2 = value_2;
	}

	protected void setValue_3(String value_3) {
		this.value_3 = value_3;
	}

	protected void setUpgradeValue_1(String upgradeValue_1) {
		this.upgradeValue_1 = upgradeValue_1;
	}

	protected void setUpgradeValue_2(String upgradeValue_2) {
		this.upgradeValue_2 = upgradeValue_2;
	}

	protected void setUpgradeValue_3(String upgradeValue_3) {
		this.upgradeValue_3 = upgradeValue_3;
	}

	/**
	 * Supplies the ten-times description from EquipManager; any other text field receives null.
	 */
	public String getContent(TextFieldComponent com) {
		if (LABEL_TEXT_DIAMOND_TEN.equals(com.getLabel())) {
			return EquipManager.getInstance().getEquipUpgradeTenTimesDesc();
		}
		return null;
	}


}
