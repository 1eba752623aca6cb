/*
 * Shows the nation-founding screen and keeps it in step with a CreateNationResponse from the
 * server. init binds the layout's text, text-field and clip components to this view as their
 * model, then initNationData works out whether creation is allowed, fills up to four material
 * slots and shows or hides the countdown and join controls. The same initNationData runs again
 * whenever the registered handler gets a successful create or join reply, and update refreshes the
 * countdown texts each tick while a pending creation exists. Components pull their strings and
 * icons from getText, getContent and paintOnComponent by comparing their labels.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.CreateNationResponse;
import com.common.valueObject.CreateNationBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.PlayerItem;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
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

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the model for every bound component and answers by label, so one instance serves all
 * text, text-field and clip components of the layout.
 */
public class NationCreateView extends DefaultView implements TextModel ,TextFieldModel, ComponentModel{
	/**
	 * Each LABEL_ string is both the name passed to getUI().getComponent and the value compared
	 * against getLabel() in getText, touchAction and paintOnComponent, so it must match the
	 * component name in the loaded layout exactly.
	 */
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_CLIP_ICON_1 = "图标_1";
	private String LABEL_CLIP_ICON_2 = "图标_2";
	private String LABEL_CLIP_ICON_3 = "图标_3";
	private String LABEL_CLIP_ICON_4 = "图标_4";
	private String LABEL_COM_MATERIAL_1 = "材料条_1";
	private String LABEL_COM_MATERIAL_2 = "材料条_2";
	private String LABEL_COM_MATERIAL_3 = "材料条_3";
	private String LABEL_COM_MATERIAL_4 = "材料条_4";
	private String LABEL_TEXT_MATERIAL_1 = "材料_1";
	private String LABEL_TEXT_MATERIAL_2 = "材料_2";
	private String LABEL_TEXT_MATERIAL_3 = "材料_3";
	private String LABEL_TEXT_MATERIAL_4 = "材料_4";
	private String LABEL_TEXT_COUNT_FULFILL_1 = "数量_1_达标";
	private String LABEL_TEXT_COUNT_FULFILL_2 = "数量_2_达标";
	private String LABEL_TEXT_COUNT_FULFILL_3 = "数量_3_达标";
	private String LABEL_TEXT_COUNT_FULFILL_4 = "数量_4_达标";
	private String LABEL_TEXT_COUNT_DEFICIENCY_1 = "数量_1_欠缺";
	private String LABEL_TEXT_COUNT_DEFICIENCY_2 = "数量_2_欠缺";
	private String LABEL_TEXT_COUNT_DEFICIENCY_3 = "数量_3_欠缺";
	private String LABEL_TEXT_COUNT_DEFICIENCY_4 = "数量_4_欠缺";
	private String LABEL_TEXT_GOLD = "黄金";
	private String LABEL_TEXT_CAPITAL_COUNT = "都城数量";
	private String LABEL_TEXT_IN_LEGION = "附属军团";
	
	private String LABEL_CLIP_TIME = "时间切片";
	
	private String LABEL_TEXT_ARMY_COUNT = "义军部队";
	private String LABEL_TEXT_TIME_FOUND = "建国时间";
	private String LABEL_TEXT_TIME_ATTACK = "进攻时间";
	private String LABEL_TEXT_TIME_PROTECT = "保护时间";
	
	private String LABEL_BUTTON_CREATE_NATION = "建国";
	private String LABEL_BUTTON_JOIN_NATION = "加入建国";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Kept as a field because the pointer handlers forward events to it directly before the base
	 * class sees them.
	 */
	private TextFieldComponent desCom;
	
	private String createNationDes;
	
	private String yesStr;
	private String noStr;
	
	/**
	 * Message texts loaded from the properties file and shown in an InfoDialogView when creation
	 * is blocked by marches or by a legion title.
	 */
	private String haveMilitaryTemp;
	private String haveLegionTemp;
	
	private int capitalCount;
	private int remainArmyCount;
	
	/**
	 * Four parallel slots indexed the same way as materialCountSelf, materialCountNeed,
	 * materialCounts and materialIcons, filled in the order items appear in the response.
	 */
	private String[] materialItems = new String[4];
	
	private int[] materialCountSelf = new int[4];
	private int[] materialCountNeed = new int[4];
	
	private String[] materialCounts = new String[4];
	private Animation[] materialIcons = new Animation[4];
	
	/**
	 * Recomputed from scratch in initNationData and only lowered by initMaterialData afterwards;
	 * refreshText uses the final value to enable the create button.
	 */
	private boolean canCreateNation = true;
	/**
	 * Both replies are handled the same way: on success the response and the player's pending
	 * creation are replaced and the whole screen state is rebuilt, so timers appear and the join
	 * button hides. A null reply or one whose ok flag is not 1 is ignored.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onNationCreateRes(CreateNationResponse res) {
			if(res != null && res.get_ok() == 1){
				response = res;
				myCreateNation = res.getMyCreateNation();
				initNationData();
			}
		}
		
		public void onNationJoinCreateRes(CreateNationResponse res) {
			if(res != null && res.get_ok() == 1){
				response = res;
				myCreateNation = res.getMyCreateNation();
				initNationData();
			}
		}
	};
	
	/**
	 * Remaining seconds of each countdown, never below zero, with the matching text formatted by
	 * StringUtil.getTime.
	 */
	private int remainFoundCD;
	private String foundTimeText = "";
	
	private int remainAttackCD;
	private String attackTimeText = "";
	
	private int remainProtectCD;
	private String protectTimeText = "";
	private CreateNationResponse response;
	
	private CreateNationBean myCreateNation;
	
	
	/**
	 * response must not be null, because getMyCreateNation is called on it at once and
	 * initNationData later reads it without a check.
	 */
	public NationCreateView(CreateNationResponse response) {
		super("nation_create_view.bin");
		
		//初始化数据
		this.response = response;
		myCreateNation = response.getMyCreateNation();
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registered here and removed in release, so server replies reach this view only while it
		// is alive.
		EventHandlerManager.getInstance().addHandler(handler);
		
		desCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_DESCRIBE);
		desCom.setModel(this);
		
		((TextComponent) ui.getComponent(LABEL_TEXT_MATERIAL_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MATERIAL_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MATERIAL_3)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MATERIAL_4)).setModel(this);
		
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_3)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_4)).setModel(this);
		
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_3)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_4)).setModel(this);
		
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CAPITAL_COUNT)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_IN_LEGION)).setModel(this);
		
		((TextComponent) ui.getComponent(LABEL_TEXT_ARMY_COUNT)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME_FOUND)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME_ATTACK)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME_PROTECT)).setModel(this);
		
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON_1)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON_2)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON_3)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP_ICON_4)).setModel(this);
		
		// Runs after all models are set because it toggles component visibility through getUI. It
		// also runs before the properties are read, so createNationDes, yesStr and noStr are still
		// null at this point; components pull them later through getText and getContent.
		initNationData();
		
		try {
			String path = GameMIDlet.getLanguagePath();
			// If loading throws, the stack trace is printed and createNationDes, yesStr, noStr and
			// both dialog templates stay null.
			Properties p = Properties.create(path + "ui-nation.properties", "utf-8");
			
			createNationDes = response.getDesc();
			yesStr = p.getProperties("nation_create.是");
			noStr = p.getProperties("nation_create.否");
			haveMilitaryTemp = p.getProperties("nation_create.有战局不能建国");
			haveLegionTemp = p.getProperties("nation_create.有军团不能建国");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 初始化界面所有内容数据
	 * 
	 */
	private void initNationData(){
		//计算都城数量
		if(response.getMyCapitalCitys() != null){
			// When the capital list is null, capitalCount keeps whatever value it had before.
			capitalCount = response.getMyCapitalCitys().length;
		}
		// Eligibility is a chain of checks where each later one runs only while the flag is still
		// true: at least one capital, then enough gold, then no pending creation, then the
		// materials in initMaterialData. Example: two capitals, 500 gold and a cost of 1000 gives
		// false at the gold step.
		canCreateNation = response.getMyCapitalCitys() != null && response.getMyCapitalCitys().length > 0;
		
		//判断黄金是否足够
		if(canCreateNation){
			canCreateNation = Resources.getInstance().getBean().getGold() >= response.getCreateNeedGold(); 
		}
		
		//如果我创建了国家，则不能创建国家
		if(canCreateNation){
			canCreateNation = myCreateNation == null;
		}
		
		//初始化创建材料
		initMaterialData();
		
		// With a pending creation the timer clip shows, the join button hides and the three
		// countdowns are seeded from its times.
		if(myCreateNation != null){
			getUI().getComponent(LABEL_CLIP_TIME).setVisiable(true);
			getUI().getComponent(LABEL_BUTTON_JOIN_NATION).setVisiable(false);
			remainArmyCount = myCreateNation.getRemainNpcAttacks();
			setMyCreateNationData();
		}else{
			getUI().getComponent(LABEL_CLIP_TIME).setVisiable(false);
			getUI().getComponent(LABEL_BUTTON_JOIN_NATION).setVisiable(true);
		}
		
	}
	
	
	
	@Override
	protected void touchAction(Object o) {
		// Buttons are told apart only by label; a button with a null label does nothing.
		if(o instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)o;
			if(button.getLabel() != null){
				if(LABEL_BUTTON_CLOSE.equals(button.getLabel())){
					getParent().removeView(this);
				}else if(LABEL_BUTTON_CREATE_NATION.equals(button.getLabel())){
					// Marches from both lists are summed, and any nonzero total opens the blocking
					// dialog; only then is the legion title checked. These checks run on tap and
					// are not part of canCreateNation.
					int count = 0;
					//判断当前是否有军队或者战局
					MarchBean[] military = BattleSituationManager.getInstance().getMilitarySituation();
					if(military != null){
						count = military.length;
					}
					
					MarchBean[] defends = BattleSituationManager.getInstance().getArmyDefendedData();
					if(defends != null){
						count += defends.length;
					}
					
					if(count > 0){
						getParent().addView(new InfoDialogView(haveMilitaryTemp));
					}else{
						
						if(Player.getInstance().getBean().getLegionTitle() >= 1){
							getParent().addView(new InfoDialogView(haveLegionTemp));
						}else{
							getParent().addView(new NationCanCreateListView(response.getMyCapitalCitys()));
						}
						
					}
					
				}else if(LABEL_BUTTON_JOIN_NATION.equals(button.getLabel())){
					// Passes the candidate nations and the join cost on; no gold check is made
					// here.
					getParent().addView(new NationCanJoinListView(response.getCreateNations(),response.getJoinNeedGold()));
				}
			}
			
		}
	}
	
	/**
	 * Fills the material slots from the response's required items and lowers canCreateNation when
	 * any slot is unmet, then updates the slot visibility.
	 */
	private void initMaterialData(){
		if(response != null){
			int index = 0;
			
			PlayerItem[] itemList = response.getCreateNeedItems();
			if (itemList != null){
				AnimationGroupData aniGroup = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
				// index advances only for entries whose item id is not null, so entries without an
				// id use no slot, and the loop stops once the fourth slot is filled. Example:
				// items A, (null id), B put A in slot 0 and B in slot 1.
				for (int i = 0; i < itemList.length; i++) {
					if (itemList[i].getItemId() != null) {
						ItemType itemType = ItemTypeManager.getInstance().getType(itemList[i].getItemId());
						// An unknown type leaves the slot's name and icon unset while its counts
						// are still filled, and the check below treats a null name as unmet.
						if (itemType != null) {
							materialItems[index] = itemType.getName();
							
							//加载图标资源
							int ind = aniGroup.getAnimationIndex("奖励_"+ materialItems[index]);
							if (ind == -1)
								ind = aniGroup.getAnimationIndex("奖励_默认");
							materialIcons[index] = new Animation(ind, aniGroup, getImages());
							LoadUtil.loadAnimationResources(materialIcons[index], getImages());
							
						}
						
						// An item not found in storage counts as owned zero times.
						StorageItem item = ItemStorage.getInstance().getItem(itemList[i].getItemId());
						int count = 0;
						if(item != null){
							count = item.getItem().getCount();
						}
						materialCountSelf[index] = count;
						materialCountNeed[index] = itemList[i].getCount();
						
						// Shown as owned/needed, for example "3/5".
						materialCounts[index] = count + "/" + itemList[i].getCount();
						
						// The flag is only ever lowered here, never raised, so a failure from the
						// earlier checks stays.
						if(canCreateNation && (materialItems[index] == null || count < itemList[i].getCount())){
							canCreateNation = false;
						}
						
						index += 1;
						if(index < 4){
							continue;
						}else break;
					}
				}
			}
			
		}
		
		//刷新数量显示
		refreshText();
	}
	
	/**
	 * For each filled slot exactly one of the fulfilled and deficient texts is visible, for
	 * example owned 3 and needed 5 shows the deficient one. An empty slot hides its whole material
	 * bar instead.
	 */
	private void refreshText(){
		if(materialItems != null){
			if(materialItems[0] != null){
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_1).setVisiable(materialCountSelf[0] >= materialCountNeed[0]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_1).setVisiable(materialCountSelf[0] < materialCountNeed[0]);
			}else{
				getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(false);
			}
			
			if(materialItems[1] != null){
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_2).setVisiable(materialCountSelf[1] >= materialCountNeed[1]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_2).setVisiable(materialCountSelf[1] < materialCountNeed[1]);
			}else{
				getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(false);
			}
			
			if(materialItems[2] != null){
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_3).setVisiable(materialCountSelf[2] >= materialCountNeed[2]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_3).setVisiable(materialCountSelf[2] < materialCountNeed[2]);
			}else{
				getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(false);
			}
			
			if(materialItems[3] != null){
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_4).setVisiable(materialCountSelf[3] >= materialCountNeed[3]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_4).setVisiable(!(materialCountSelf[3] >= materialCountNeed[3]));
			}else{
				getUI().getComponent(LABEL_COM_MATERIAL_4).setVisiable(false);
			}
		}else{
			getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_4).setVisiable(false);
		}
		
		//设置按钮是否可点击
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_CREATE_NATION)).setEnable(canCreateNation);
	}
	
	/**
	 * 设置当前玩家创建国家的所有数据
	 */
	private void setMyCreateNationData(){
		// Converts the three absolute times of the pending creation into remaining seconds and
		// display text.
		setNationCreateTime(myCreateNation.getFinishTime()); 
		setArmyAttackTime(myCreateNation.getNextNpcTime()); 
		setProtectTime(myCreateNation.getProtectTime());
	}
	
	/**
	 * 设置创建国家剩余时间
	 */
	private void setNationCreateTime(long totalTimes) {
		// Example: a finish time 125,400 ms after the current time gives 125 seconds. Times
		// already past clamp to 0.
		remainFoundCD = (int) ((totalTimes - Time.getInstance().currentTimeMills()) / 1000);
		remainFoundCD = Math.max(remainFoundCD, 0);
		foundTimeText = StringUtil.getTime(remainFoundCD);
	}
	
	/**
	 * 设置义军队伍出征剩余时间
	 */
	private void setArmyAttackTime(long totalTimes) {
		remainAttackCD = (int) ((totalTimes - Time.getInstance().currentTimeMills()) / 1000);
		remainAttackCD = Math.max(remainAttackCD, 0);
		attackTimeText = StringUtil.getTime(remainAttackCD);
	}
	
	/**
	 * 设置建国保护时间剩余时间
	 */
	private void setProtectTime(long totalTimes) {
		remainProtectCD = (int) ((totalTimes - Time.getInstance().currentTimeMills()) / 1000);
		remainProtectCD = Math.max(remainProtectCD, 0);
		protectTimeText = StringUtil.getTime(remainProtectCD);
	}
	
	/**
	 * 更新时间显示
	 * 
	 */
	private void refreshTime(){
		// Each countdown is recomputed only while it is above zero, so once it reaches zero it
		// stays there until setMyCreateNationData seeds it again.
		if(remainFoundCD > 0){
			remainFoundCD = (int) ((myCreateNation.getFinishTime() - Time.getInstance().currentTimeMills()) / 1000);
			remainFoundCD = Math.max(remainFoundCD, 0);
			foundTimeText = StringUtil.getTime(remainFoundCD);
		}
		
		if(remainAttackCD > 0){
			remainAttackCD = (int) ((myCreateNation.getNextNpcTime() - Time.getInstance().currentTimeMills()) / 1000);
			remainAttackCD = Math.max(remainAttackCD, 0);
			attackTimeText = StringUtil.getTime(remainAttackCD);
		}
		
		if(remainProtectCD > 0){
			remainProtectCD = (int) ((myCreateNation.getProtectTime() - Time.getInstance().currentTimeMills()) / 1000);
			remainProtectCD = Math.max(remainProtectCD, 0);
			protectTimeText = StringUtil.getTime(remainProtectCD);
		}
		
	}
	
	
	/**
	 * Countdowns tick only while a pending creation exists, because refreshTime reads its times
	 * without a null check.
	 */
	protected void update() {
		super.update();
		
		if(myCreateNation != null){
			refreshTime();
		}
		
	}
	
	/**
	 * The description field gets the raw coordinates with a zero origin before the base class
	 * handles the press; the drag and release handlers below follow the same order.
	 */
	protected void pointerPressed(int x, int y) {
		desCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		desCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		desCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * Unknown labels get an empty string. Material name and count labels return an empty string
	 * for unfilled slots, and the fulfilled and deficient texts of a slot share the same count
	 * string.
	 */
	@Override
	public String getText(TextComponent com) {
		String text = "";
		
		if(LABEL_TEXT_GOLD.equals(com.getLabel())){
			if(response != null){
				text = String.valueOf(response.getCreateNeedGold());
			}
		}else if(LABEL_TEXT_MATERIAL_1.equals(com.getLabel())){
			text = materialItems[0] != null ? materialItems[0] : "";
		}else if(LABEL_TEXT_MATERIAL_2.equals(com.getLabel())){
			text = materialItems[1] != null ? materialItems[1] : "";
		}else if(LABEL_TEXT_MATERIAL_3.equals(com.getLabel())){
			text = materialItems[2] != null ? materialItems[2] : "";
		}else if(LABEL_TEXT_MATERIAL_4.equals(com.getLabel())){
			text = materialItems[3] != null ? materialItems[3] : "";
		}else if(LABEL_TEXT_COUNT_FULFILL_1.equals(com.getLabel()) || LABEL_TEXT_COUNT_DEFICIENCY_1.equals(com.getLabel())){
			text = materialCounts[0] != null ? materialCounts[0] : "";
		}else if(LABEL_TEXT_COUNT_FULFILL_2.equals(com.getLabel()) || LABEL_TEXT_COUNT_DEFICIENCY_2.equals(com.getLabel())){
			text = materialCounts[1] != null ? materialCounts[1] : "";
		}else if(LABEL_TEXT_COUNT_FULFILL_3.equals(com.getLabel()) || LABEL_TEXT_COUNT_DEFICIENCY_3.equals(com.getLabel())){
			text = materialCounts[2] != null ? materialCounts[2] : "";
		}else if(LABEL_TEXT_COUNT_FULFILL_4.equals(com.getLabel()) || LABEL_TEXT_COUNT_DEFICIENCY_4.equals(com.getLabel())){
			text = materialCounts[3] != null ? materialCounts[3] : "";
		}else if(LABEL_TEXT_CAPITAL_COUNT.equals(com.getLabel())){
			text = String.valueOf(capitalCount);
		}else if(LABEL_TEXT_IN_LEGION.equals(com.getLabel())){
			// Read from the player's legion title on every call rather than cached.
			text = Player.getInstance().getBean().getLegionTitle() >= 1 ? noStr : yesStr;
		}else if(LABEL_TEXT_ARMY_COUNT.equals(com.getLabel())){
			text = String.valueOf(remainArmyCount);
		}else if(LABEL_TEXT_TIME_FOUND.equals(com.getLabel())){
			text = foundTimeText;
		}else if(LABEL_TEXT_TIME_ATTACK.equals(com.getLabel())){
			text = attackTimeText;
		}else if(LABEL_TEXT_TIME_PROTECT.equals(com.getLabel())){
			text = protectTimeText;
		}
		
		return text;
	}

	@Override
	public String getContent(TextFieldComponent com) {
		String content = "";
		if(LABEL_TEXT_DESCRIBE.equals(com.getLabel())){
			content = createNationDes;
		}
		
		return content;
	}
	
	@Override
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	/**
	 * Each icon is centred in its clip using frame 0's size. Example: a clip at cx 10 with width
	 * 60 and an icon 40 wide draws at x = 10 + (60 - 40) / 2 = 20. Slots without an icon draw
	 * nothing.
	 */
	public void paintOnComponent(Component component, boolean isFocus,Graphics g, int cx, int cy, int cw, int ch) {
		
		if(LABEL_CLIP_ICON_1.equals(component.getLabel())){
			if(materialIcons[0] != null){
				materialIcons[0].paint(g, (cw - materialIcons[0].getWidth(0)) / 2 + cx, (ch - materialIcons[0].getHeight(0)) / 2 + cy, 0);
			}
			
		}else if(LABEL_CLIP_ICON_2.equals(component.getLabel())){
			if(materialIcons[1] != null){
				materialIcons[1].paint(g, (cw - materialIcons[1].getWidth(0)) / 2 + cx, (ch - materialIcons[1].getHeight(0)) / 2 + cy, 0);
			}
		}else if(LABEL_CLIP_ICON_3.equals(component.getLabel())){
			if(materialIcons[2] != null){
				materialIcons[2].paint(g, (cw - materialIcons[2].getWidth(0)) / 2 + cx, (ch - materialIcons[2].getHeight(0)) / 2 + cy, 0);
			}
		}else if(LABEL_CLIP_ICON_4.equals(component.getLabel())){
			if(materialIcons[3] != null){
				materialIcons[3].paint(g, (cw - materialIcons[3].getWidth(0)) / 2 + cx, (ch - materialIcons[3].getHeight(0)) / 2 + cy, 0);
			}
		}
		
	}
	
}
