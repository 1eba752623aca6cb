/*
 * Shows the lobby screen for one fief, built from the fief record that FieldManager holds for the
 * given building's field id. It renders derived figures such as heroes, troops, buildings, output
 * and queues through getText and getContent, which the layout's labelled components pull on
 * demand. touchAction branches on button labels. It opens child views, or it pushes a LoadingView
 * and sends a request through the game network factory. Responses and update events arrive through
 * the handler, which init registers and release removes. Localized strings are loaded in init, so
 * text that depends on them is null until init has run.
 */
package com.lorlevo.fief.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.FiefInfoUpdate;
import com.common.events.ProduceInfoUpdate;
import com.common.events.TechUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.DeleteView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.building.view.UpgradeView;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 封地大厅
 */
public class FiefLobbyView extends DefaultView implements TextModel, TextFieldModel {
	/**
	 * buildNum and buildSize cache the last building-queue figures. Both start at 0, so
	 * buildingQueue stays null until either current count differs from 0.
	 */
	private int buildNum;
	private int buildSize;
	private String title;
	private String cityName;
	private String fiefName;
	private int fiefId;
	/**
	 * Preformatted as "current/total" by getHeroCount and refreshed by getData.
	 */
	private String heroCount;
	/**士兵数*/
	private int troopsNum;
	/**建筑队列*/
	private String buildingQueue;
	/**
	 * Recomputed from fiefBean on every TechUpdate event, whichever fief the event concerns.
	 */
	private String techQueue;
	private String lobbyName;
	/**
	 * This and the following message strings are filled in init. If loading the properties throws
	 * IOException, the strings not yet read stay null and are passed as such to the dialogs.
	 */
	private String lobbyRenameSuccess;
	private String lobbyRenameFaild;
	private String outputHour;
	private String increaseCopperSuccess;
	private String increaseFoodSuccess;
	private String giveUpFiefConfirm;
	private String giveUpFiefSuccess;
	private String noCopperOutput;
	private String noFoodOutput;
	/**
	 * Source of the icon, level, description and the bean handed to the delete and upgrade views.
	 */
	private FunctionBuilding building;
	/**
	 * Replaced by a fresh record on matching update events; every derived figure in getData reads
	 * from it.
	 */
	private FiefDataBean fiefBean;
	private Properties uiProperties;
	
	/**驻守部队数据*/
	private MarchBean[] marchBeas;
	
	/**
	 * Component labels from fief_lobby.bin. Dispatch compares them with equals, so they must match
	 * the layout text exactly.
	 */
	private String LABEL_ICON = "图标";
	private String LABEL_TEXT_LOBBY = "大厅";
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_TEXT_FIEF = "封地";
	private String LABEL_TEXT_CITY = "城池";
	private String LABEL_TEXT_BUILDING = "建筑";
	private String LABEL_TEXT_HERO = "将领";
	private String LABEL_TEXT_TROOPS = "闲兵";
	private String LABEL_TEXT_COPPER = "产钱";
	private String LABEL_TEXT_FOOD = "产量";
	private String LABEL_TEXT_BUILDINGQUEUE = "建筑队列";
	private String LABEL_TEXT_TECHQUEUE = "研究队列";
	private String LABEL_TEXT_TITLE = "标题";
	private String LABEL_TEXT_LEVEL = "等级";
	private String LABEL_BUTTON_DESTROY = "拆除";
	private String LABEL_BUTTON_UPGRADE = "升级";
	private String LABEL_BUTTON_GIVE_UP = "放弃封地";
	private String LABEL_BUTTON_CHANGE = "修改封地";
	private String LABEL_BUTTON_REMOVE = "迁移城池";
	private String LABEL_BUTTON_INCREASE_COPPER = "增加产钱";
	private String LABEL_BUTTON_INCREASE_FOOD = "增加产量";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Resolves the fief record at once and dereferences it, so FieldManager must already hold a
	 * record for the building's field id.
	 */
	public FiefLobbyView(FunctionBuilding building){
		super("fief_lobby.bin");
		this.building = building;
		fiefId = building.getFieldId();
		fiefBean = FieldManager.getInstance().getField(fiefId);
		fiefName = fiefBean.getFief().getFiefName();
		cityName = CityInfo.getInstance().getName(fiefBean.getFief().getCityId());
		// Snapshot taken once at construction and never refreshed by the update events.
		marchBeas = BattleSituationManager.getInstance().getArmyDefendedData();
		getData();
	}
	
	/**
	 * Recomputes the cached figures from the current fiefBean. It is called at construction and
	 * after each matching fief or production update.
	 */
	private void getData(){
		heroCount = getHeroCount();
		troopsNum = getTroops();
		techQueue = FieldInfoUtil.getTechQueue(fiefBean);
	}
	
	/**
	 * Registers the event handler before binding models, so responses to requests sent from this
	 * view can reach it.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		IconUtil.setToPaint(images, ui, building.getType().getIcon(), this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		// On the small machine type the lobby-name component is left unbound.
		if(!GameMIDlet.isMinMachineType){
			((TextComponent)ui.getComponent(LABEL_TEXT_LOBBY)).setModel(this);
		}
		((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_BUILDING)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HERO)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TROOPS)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_BUILDINGQUEUE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TECHQUEUE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);
		// The first fief, as reported by FieldManager.getFirstId, cannot be renamed, moved or
		// given up, so those three buttons are hidden.
		boolean isFirstFief = (fiefId == FieldManager.getInstance().getFirstId())?true:false;
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_CHANGE)).setVisiable(!isFirstFief);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_REMOVE)).setVisiable(!isFirstFief);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_GIVE_UP)).setVisiable(!isFirstFief);
		try {
			uiProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui-fief.properties", "utf-8");
			title = uiProperties.getProperties("fief_lobby.标题");
			lobbyName = building.getType().getName();
			lobbyRenameSuccess = uiProperties.getProperties("fief_lobby.修改封地名成功");
			lobbyRenameFaild = uiProperties.getProperties("fief_lobby.都城封地不可改名");
			outputHour = uiProperties.getProperties("fief_lobby.时间单位");
			increaseCopperSuccess = uiProperties.getProperties("fief_lobby.增加铜钱产量成功提示");
			increaseFoodSuccess = uiProperties.getProperties("fief_lobby.增加粮食产量成功提示");
			giveUpFiefConfirm = uiProperties.getProperties("fief_lobby.放弃封地确认");
			// The fief name is substituted into the confirmation once, here. A later rename seen
			// in onFiefInfoUpdate does not change this text.
			giveUpFiefConfirm = TextUtil.replace(giveUpFiefConfirm, "${fief}", fiefName);
			giveUpFiefSuccess = uiProperties.getProperties("fief_lobby.放弃封地成功");
			
			// Both no-output messages come from a separate role properties file.
			Properties roleProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui_role.properties", "utf-8");
			noCopperOutput = roleProperties.getProperties("fief_resource.铜钱产量为0无法使用道具");
			noFoodOutput = roleProperties.getProperties("fief_resource.粮食产量为0无法使用道具");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Routes button touches by label. Touches on other objects and on buttons without a label are
	 * ignored.
	 */
	public void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() == null){
				return;
			}
			if(button.getLabel().equals(LABEL_BUTTON_DESTROY)){
				//拆除建筑
				getParent().addView(new DeleteView(building.getFieldId(), building.getBean()));
			} else if(button.getLabel().equals(LABEL_BUTTON_UPGRADE)){
				//建筑升级
				getParent().addView(new UpgradeView(building.getFieldId(), building.getBean()));
			} else if(button.getLabel().equals(LABEL_BUTTON_GIVE_UP)){
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
					public String getTip() {
						return giveUpFiefConfirm;
					}
					public void confirmAction(ConfirmDialogView view) {
						
						// The LoadingView goes on top before the request is sent, because the
						// response handler removes whatever view is current when the answer
						// arrives.
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().fief_deleteFief(fiefId);
					}
				}));
			} else if(button.getLabel().equals(LABEL_BUTTON_CHANGE)){
				// A city type of 1 gets the lobbyRenameFaild message instead of the rename view.
				if(fiefBean.getCityType() == 1){
					getParent().addView(new InfoDialogView(lobbyRenameFaild));
				} else {
					getParent().addView(new ChangeFiefNameView(fiefId, uiProperties));
				}
			} else if(button.getLabel().equals(LABEL_BUTTON_REMOVE)){
				ItemType[] items = ItemTypeManager.getInstance().getFiefRemoveItems();
				getParent().addView(new FiefRemoveItemListView(fiefId, items, uiProperties));
			} else if(button.getLabel().equals(LABEL_BUTTON_INCREASE_COPPER)){
				// Production is recomputed from fiefBean at touch time. Items are offered only
				// when the hourly copper figure is positive; 0 or a negative value shows
				// noCopperOutput.
				int copperHour = FiefUtil.getCopperHour(fiefBean);
				if(copperHour > 0){
					getParent().addView(new ItemListView(ItemTypeManager.getInstance().getTradeItems()){
						public void action(ItemType item) {
							// The item list removes itself before the LoadingView is pushed. This
							// leaves the LoadingView as the current view for
							// onResourceAddCopperBuffRes to remove.
							getParent().removeView(this);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().resource_addCopperBuff(fiefId, item.getItemId());
						}
					});
				} else {
					getParent().addView(new InfoDialogView(noCopperOutput));
				}
			} else if(button.getLabel().equals(LABEL_BUTTON_INCREASE_FOOD)){
				// Same gate as copper, using the hourly food figure and the grain item list.
				int foodHour = FiefUtil.getFoodHour(fiefBean);
				if(foodHour > 0){
					getParent().addView(new ItemListView(ItemTypeManager.getInstance().getGrainFoodItems()){
						public void action(ItemType item) {
							getParent().removeView(this);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().resource_addFoodBuff(fiefId, item.getItemId());
						}
					});
				} else {
					getParent().addView(new InfoDialogView(noFoodOutput));
				}
			} else if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				// Closing removes only this view, and release then unregisters the handler.
				getParent().removeView(this);
			}
		}
	}

	/**
	 * Each labelled component asks for its text here on demand. Unknown labels get null.
	 */
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_LOBBY)){
			return lobbyName;
		} else if(component.getLabel().equals(LABEL_TEXT_LEVEL)){
			// The level is read live from the building bean, so an upgrade shows without any event
			// refresh.
			return String.valueOf(building.getBean().getLevel());
		} else if(component.getLabel().equals(LABEL_TEXT_FIEF)){
			return fiefName;
		} else if(component.getLabel().equals(LABEL_TEXT_CITY)){
			return cityName;
		} else if(component.getLabel().equals(LABEL_TEXT_BUILDING)){
			return getBuilding();
		} else if(component.getLabel().equals(LABEL_TEXT_HERO)){
			return heroCount;
		} else if(component.getLabel().equals(LABEL_TEXT_TROOPS)){
			return String.valueOf(troopsNum);
		} else if(component.getLabel().equals(LABEL_TEXT_COPPER)){
			int copperHour = FiefUtil.getCopperHour(fiefBean);
			// The unit text is appended directly; for example, 120 and the loaded time unit give
			// "120" followed by that unit.
			return copperHour + outputHour;
		} else if(component.getLabel().equals(LABEL_TEXT_FOOD)){
			int foodHour = FiefUtil.getFoodHour(fiefBean);
			return foodHour + outputHour;
		} else if(component.getLabel().equals(LABEL_TEXT_BUILDINGQUEUE)){
			// Unlike the other figures, this one reads the fief at FieldManager.getLastId rather
			// than fiefBean.
			FiefDataBean fief = getCurrentField();
			int currentBuildNum = FieldInfoUtil.getCurrentBuildNum(fief);
			int buildQueue = FieldInfoUtil.getBuildQueueSize(fief);
			// The string is rebuilt only when either number changes. For example, 1 of 2 slots in
			// use followed by 2 of 2 produces "2/2" once and reuses it after that.
			if(buildNum != currentBuildNum || buildSize != buildQueue){
				buildNum = currentBuildNum;
				buildSize = buildQueue;
				buildingQueue = new StringBuffer(String.valueOf(buildNum)).append("/").append(buildSize).toString();
			}
			return buildingQueue;
		} else if(component.getLabel().equals(LABEL_TEXT_TECHQUEUE)){
			return techQueue;
		} else if(component.getLabel().equals(LABEL_TEXT_TITLE)){
			return title;
		}
		return null;
	}

	/**
	 * Only the description field has content: the function text of the building's type. Any other
	 * label gets an empty string.
	 */
	public String getContent(TextFieldComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_DESCRIBE)){
			return BuildingInfo.getInstance().getFunction(building.getBean().getType());
		}
		return "";
	}
	
	/**
	 * Each response callback first removes the current view, which is expected to be the
	 * LoadingView pushed before the request. It then shows a success or error dialog, using
	 * get_ok() == 1 as success.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		
		public void onFiefDeleteFiefRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// On success the whole view stack is cleared and replaced by the first fief's
				// field view plus a notice. If that fief record is missing, only the loading view
				// is removed.
				FiefDataBean bean = FieldManager.getInstance().getField(FieldManager.getInstance().getFirstId());
				if(bean != null){
					getParent().removeAll();
					getParent().addView(new FieldView(bean));
					getParent().addView(new InfoDialogView(giveUpFiefSuccess));
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onResourceAddCopperBuffRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new InfoDialogView(increaseCopperSuccess));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onResourceAddFoodBuffRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new InfoDialogView(increaseFoodSuccess));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		// Follows the same remove-then-dialog pattern as the other responses, and shows
		// lobbyRenameSuccess on success.
		public void onFiefChangeFiefNameRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new InfoDialogView(lobbyRenameSuccess));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onTechUpdate(TechUpdate event){
			techQueue = FieldInfoUtil.getTechQueue(fiefBean);
		}
		
		// Events for other fiefs are skipped. The record is swapped only when FieldManager still
		// returns one, so a null lookup keeps the old figures.
		public void onProduceInfoUpdate(ProduceInfoUpdate event) {
			if(event == null){
				return;
			}
			if(fiefId != event.getFiefId()){
				return;
			}
			FiefDataBean bean = FieldManager.getInstance().getField(fiefId);
			if(bean != null){
				fiefBean = bean;
				getData();
			}
		}
		
		// Besides refreshing the figures like a production update, this also picks up a new fief
		// name for the fief label.
		public void onFiefInfoUpdate(FiefInfoUpdate event) {
			if(event == null || event.getFief() == null){
				return;
			}
			int id = event.getFief().getFiefId();
			if(fiefId != id){
				return;
			}
			FiefDataBean bean = FieldManager.getInstance().getField(id);
			if(bean != null){
				fiefBean = bean;
				fiefName = bean.getFief().getFiefName();
				getData();
			}
		}
	};
	
	/**
	 * Looks up the fief whose id FieldManager reports as the last one; the result may be null if
	 * no record exists for it.
	 */
	private FiefDataBean getCurrentField(){
		return FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
	}
	
	/**
	 * Heroes with status 5 are excluded from the count. For example, 4 heroes with one at status 5
	 * and a player-level limit of 6 give "3/6". A null hero array gives "0/limit".
	 */
	private String getHeroCount(){
		int heroCount = 0;
		if(fiefBean.getHeros() != null){
			for(int i = 0; i < fiefBean.getHeros().length; i++){
				if(fiefBean.getHeros()[i].getStatus() != 5){
					heroCount++;
				}
			}
			int totalCount = HeroLogic.getHeroAmount(Player.getInstance().getBean().getLevel());
			return new StringBuffer(String.valueOf(heroCount)).append("/").append(totalCount).toString();
		} else {
			return new StringBuffer("0/").append(HeroLogic.getHeroAmount(Player.getInstance().getBean().getLevel())).toString();
		}
	}
	
	/**
	 * Sums the counts of every troop entry. A null array gives 0.
	 */
	private int getTroops(){
		int troopsCount = 0;
		PlayerTroop[] troops = fiefBean.getPlayerTroops();
		if(troops != null){
			for(int i = 0; i < troops.length; i++){
				troopsCount += troops[i].getCount();
			}
		}
		return troopsCount;
	}
	
	/**
	 * Counts buildings whose type is neither 0 nor -1, against a fixed denominator of 13. For
	 * example, types {3, 0, 5, -1} give "2/13".
	 */
	private String getBuilding(){
		if(fiefBean.getBuildings() != null){
			int buildingCount = 0;
			BuildingBean[] buildings = fiefBean.getBuildings();
			for(int i = 0; i < buildings.length; i++){
				if(buildings[i].getType() != 0 && buildings[i].getType() != -1){
					buildingCount++;
				}
			}
			return new StringBuffer(String.valueOf(buildingCount)).append("/").append(13).toString();
		} else {
			return "0/13";
		}
	}
	
	private String getBuildingQueue(){
		return new StringBuffer(String.valueOf(FieldInfoUtil.getCurrentBuildNum(fiefBean))).append("/")
		.append(FieldInfoUtil.getBuildQueueSize(fiefBean)).toString();
	}
	
	/**
	 * Unregisters the handler before the parent release, so later network events no longer touch
	 * this closed view.
	 */
	protected void release(){
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	private String getGarrisonCount(){
		int garrisonCount = 0;
		if(marchBeas != null){
			garrisonCount = marchBeas.length;
		}
		return new StringBuffer(String.valueOf(garrisonCount)).append("/").append(30).toString(); 
	}
}
