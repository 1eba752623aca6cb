/*
 * Shows one hero's training screen: icon, level, troop type, an experience bar, counts of three
 * experience books, train-place usage and a three-row list of training durations with their copper
 * or gold price. The view is the model for its own components and answers their text, list, tab,
 * progress and button queries from fields that initSelectHeroBean, initExpBook and initTrainPlace
 * fill. A button touch first checks resources, level and free train places locally, then pushes a
 * LoadingView and sends a request through the game net factory. The registered ClientEventHandler
 * pops that view when the response arrives, reports errors and refreshes state; hero update events
 * reselect the hero and may play the upgrade animation. init binds components and loads text, so
 * it must run before any selection, and release unregisters the handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.HeroUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroTrainDataManager;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.AnimationComponent;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Implements six model interfaces so each bound component calls back into this one object, which
 * tells the components apart by comparing their label strings against the constants below.
 */
public class HeroTrainInfoView extends DefaultView implements TextModel,ListModel,TabModel,ProgressBarModel,ButtonModel,ComponentModel{
	/**
	 * getSelectedIndex always returns this value, so the shared tab strip highlights the same tab
	 * whenever this view is shown.
	 */
	public static final int TAB_INDEX = 2;
	/**
	 * Each label must equal a component label in the layout, because both the lookups in init and
	 * every model and touch method match components by these exact strings.
	 */
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_ANIMATION_UPGRADE = "升级动画";
	private final String LABEL_TAB = "标签";
	private final String LABEL_LIST_EXP = "经验列表";
	private final String LABEL_TEXT_NAME = "武将名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_TYPE = "类型";
	private final String LABEL_TEXT_EXPERIENCE = "经验值";
	private final String LABEL_PROGRESSBAR = "进度条";
	private final String LABEL_BUTTON_EXP_PRIMARY = "经验_初级";
	private final String LABEL_TEXT_EXP_PRIMARY = "数量_初级";
	private final String LABEL_BUTTON_EXP_MIDDLE = "经验_中级";
	private final String LABEL_TEXT_EXP_MIDDLE = "数量_中级";
	private final String LABEL_BUTTON_EXP_HIGH = "经验_高级";
	private final String LABEL_TEXT_EXP_HIGH = "数量_高级";
	private final String LABEL_TEXT_TRAIN_PLACE = "训练位";
	private final String LABEL_BUTTON_ADD_SEQUENCE = "增加序列";
	private final String LABEL_BUTTON_TRAIN = "训练";
	private final String LABEL_BUTTON_RETURN = "返回";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Replaced with HeroInfo's training heroes on every type 2 hero update; setSelection indexes
	 * into it and treats null as "no hero".
	 */
	protected Vector heroList;
	protected Properties properties;
	private String[] tabNames;
	private String buttonText;
	private String stopTrainText;
	private String stopTrainTip;
	private String stopTrainSuccess;
	private String addTrainPlaceSuccess;
	private String expAddFormat;
	private String addTrainPlaceTip;
	private String isMaxTrainPlace;
	private String goldNotEnough;
	private String copperNotEnough;
	private String heroLevelMax;
	private String heroLevelFull;
	private String noTrainPlace;
	
	private String heroLevel;
	private String heroType;
	private String heroExp;
	private Animation icon;
	private Animation iconBg;
	/**
	 * Per-level price record taken from HeroTrainDataManager; when it is null no duration rows are
	 * built and the train button skips the cost check.
	 */
	private TrainDataBean trainDataBean;
	/**
	 * These counts only change when the matching item type is known, so an unknown type keeps the
	 * previous count, which starts at zero.
	 */
	private int primaryExpBookCount;
	private int middleExpBookCount;
	private int highExpBookCount;
	/**
	 * Holds at most three HeroTrainChooseRow objects in 2, 6, 12 hour order, and the list
	 * component's row index is used directly as the index here.
	 */
	private Vector expRows = new Vector();
	/**
	 * Holds 2, 6 or 12, the values compared against TrainTimeDataBean.getType(); 12 is the only
	 * choice paid in gold.
	 */
	private int selectTrainType;//训练时间 
	private String trainPlace = "";
	/**
	 * Compared against the player's maximum so the train button refuses to start training when
	 * every place is used.
	 */
	private int usedTrainPlace;//已使用训练位
	/**
	 * Experience granted by the last requested book; it is shown in the success message and then
	 * reset to 0.
	 */
	private int addExp;
	/**
	 * Kept as a field so the anonymous confirm dialog can read the price found for the next train
	 * place.
	 */
	private int gold;
	
	private TrainTimeDataBean[] trainTimeDataBeans;
	private ExpBookDataBean[] expBookDataBeans;
	private AnimationComponent animationCom;
	protected HeroBean selectHero;
	protected ListComponent heroListCom;
	private ListComponent expListCom;
	private ButtonComponent trainCom;
	/**
	 * True from sending an experience book request until a successful response; onHeroUpdate reads
	 * it to keep the current row selected instead of jumping to the first.
	 */
	protected boolean useExpBook;
	
	/**
	 * Passed on to HeroViewManager when the user switches tabs.
	 */
	private FiefDataBean field;
	
	public HeroTrainInfoView(FiefDataBean field){
		// The superclass loads this layout file; init later receives the UI built from it.
		super("hero_train.bin");
		this.field = field;
		// Both tables are cached once here, so later changes in the manager are not seen by this
		// view.
		trainTimeDataBeans = HeroTrainDataManager.getInstance().getTrainTimeDataBean();
		expBookDataBeans = HeroTrainDataManager.getInstance().geteExpBookDataBean();
	}
	
	protected void init(UI ui, Hashtable images,int width,int height) {
		// Registered first so no response is missed; release removes it again.
		EventHandlerManager.getInstance().addHandler(handler);
		TabComponent tabCom = (TabComponent) ui.getComponent(LABEL_TAB);
		tabCom.setModel(this);
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
			tabNames =  TextUtil.split(properties.getProperties("将领列表.标签"), ",");
			stopTrainText = properties.getProperties("hero_train.停止训练");
			stopTrainTip = properties.getProperties("hero_train.停止训练提示");
			stopTrainSuccess = properties.getProperties("hero_train.停止训练成功");
			addTrainPlaceSuccess = properties.getProperties("hero_train.增加训练位成功");
			expAddFormat = properties.getProperties("hero_train.经验增加提示");
			isMaxTrainPlace = properties.getProperties("hero_train.已达最大训练位");
			addTrainPlaceTip = properties.getProperties("hero_train.增加训练位提示");
			copperNotEnough = properties.getProperties("hero_train.铜钱不足");
			goldNotEnough = properties.getProperties("hero_train.黄金不足");
			heroLevelMax = properties.getProperties("hero_train.武将已达最高级");
			heroLevelFull = properties.getProperties("hero_train.武将等级已满");
			noTrainPlace = properties.getProperties("hero_train.没有训练位");
			// Created inside the try, so a failed properties load leaves it null, which paint
			// checks for.
			messageUtil = new AwardMessageUtil();
			messageUtil.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		TextComponent text = (TextComponent) ui.getComponent(LABEL_TEXT_NAME);
		text.setModel(this);
		text = (TextComponent) ui.getComponent(LABEL_TEXT_LEVEL);
		text.setModel(this);
		text = (TextComponent) ui.getComponent(LABEL_TEXT_TYPE);
		text.setModel(this);
		text = (TextComponent) ui.getComponent(LABEL_TEXT_EXPERIENCE);
		text.setModel(this);
		text = (TextComponent) ui.getComponent(LABEL_TEXT_EXP_PRIMARY);
		text.setModel(this);
		text = (TextComponent) ui.getComponent(LABEL_TEXT_EXP_MIDDLE);
		text.setModel(this);
		text = (TextComponent) ui.getComponent(LABEL_TEXT_EXP_HIGH);
		text.setModel(this);
		text = (TextComponent) ui.getComponent(LABEL_TEXT_TRAIN_PLACE);
		text.setModel(this);
		
		ProgressBarComponent progressBar = (ProgressBarComponent) ui.getComponent(LABEL_PROGRESSBAR);
		progressBar.setModel(this);
		trainCom = (ButtonComponent) ui.getComponent(LABEL_BUTTON_TRAIN);
		trainCom.setModel(this);
		ClipComponent clip = (ClipComponent) ui.getComponent(LABEL_CLIP_ICON);
		clip.setModel(this);
		
		expListCom = (ListComponent) ui.getComponent(LABEL_LIST_EXP);
		expListCom.setModel(this);
		animationCom = (AnimationComponent) ui.getComponent(LABEL_ANIMATION_UPGRADE);
		animationCom.setVisiable(false);
		// Both read values that depend on the components bound above, such as the three book
		// buttons and the player's train-place limit.
		initExpBook();
		initTrainPlace();
	}

	public void setHeroList(Vector heros) {
		
	}

	/**
	 * An index past the end of the list is ignored and keeps the current hero; only a null list
	 * clears the selection and disables the train button.
	 */
	protected void setSelection(int index) {
		if(heroList != null){
			if(index < heroList.size()){
				HeroBean heroBean = (HeroBean) heroList.elementAt(index);
				initSelectHeroBean(heroBean);
			}
		}else{
			selectHero = null;
			trainCom.setEnable(false);
		}
	}
	
	/**
	 * Caches every display string and image for the hero once, so the model getters only return
	 * fields and do no lookups while painting.
	 */
	public void initSelectHeroBean(HeroBean heroBean) {
		selectHero = heroBean;
		heroLevel = HeroInfo.getInstance().getLevel(selectHero.getLevel());
		heroType = HeroInfo.getInstance().getJobTroop(selectHero.getJobTroop());
		// With 350 current and 1000 needed experience the text becomes "350/1000".
		heroExp = new StringBuffer().append(selectHero.getCurrExp()).append("/").append(selectHero.getNeedExp()).toString();
		
		icon = HeroInfo.getInstance().getIcon(selectHero.getIconId(), getImages());
		// Icon and background resources are loaded only when HeroInfo found an animation, and
		// paintOnComponent receives them even when they are null.
		if(icon != null){
			LoadUtil.loadAnimationResources(icon, getImages());
		}
		iconBg = HeroInfo.getInstance().getBGIcon(selectHero.getQuality(), getImages());
		if(iconBg != null){
			LoadUtil.loadAnimationResources(iconBg, getImages());
		}
		// The price record depends on the hero's level, so it is fetched again for each selection
		// before the rows that show those prices are rebuilt.
		trainDataBean = HeroTrainDataManager.getInstance().getHeroTrainData(selectHero.getLevel());
		refreshButtonStatus();
		setHeroTrainExpList();
	}
	
	/**
	 * Rebuilds the duration rows from scratch and picks the row that matches a running training,
	 * or the 2 hour row when the hero is idle.
	 */
	private void setHeroTrainExpList(){
		expRows.removeAllElements();
		if(trainDataBean != null && trainTimeDataBeans!=null){
			// Reads trainTimeDataBeans[0] to [2] directly, so the time table must hold at least
			// three entries in 2, 6, 12 order to match the prices passed alongside.
			for(int i=0;i<3;i++){
				switch(i){
					case 0:{
						HeroTrainChooseRow row = new HeroTrainChooseRow(getParent(),selectHero,trainTimeDataBeans[i],trainDataBean.getTwoHourCopper(),false);
						row.init(getImages(), expListCom.getContentWidth(), properties);
						expRows.addElement(row);
					}break;
					case 1:{
						HeroTrainChooseRow row = new HeroTrainChooseRow(getParent(),selectHero,trainTimeDataBeans[i],trainDataBean.getSixHourCopper(),false);
						row.init(getImages(), expListCom.getContentWidth(), properties);
						expRows.addElement(row);
					}break;
					case 2:{
						
						// The last flag is true only for this row, marking the 12 hour price as
						// gold rather than copper.
						HeroTrainChooseRow row = new HeroTrainChooseRow(getParent(),selectHero,trainTimeDataBeans[i],trainDataBean.getTwelveHourGold(),true);
						row.init(getImages(), expListCom.getContentWidth(), properties);
						expRows.addElement(row);
					}break;
				}
			}
			int index = 0;
			// Defaults match row 0; an idle hero always starts on the 2 hour choice.
			selectTrainType = 2;
			boolean isTraining = HeroInfo.getInstance().isTraining(selectHero);
			if(isTraining){
				// An unknown stored type falls back to row 0 and type 2, so row index and
				// selectTrainType stay in step.
				switch(selectHero.getTrianTimeType()){
				case 2:
					index = 0;
					selectTrainType = 2;
					break;
				case 6:
					index = 1;
					selectTrainType = 6;
					break;
				case 12:
					index = 2;
					selectTrainType = 12;
					break;
				default:
					index = 0;
					selectTrainType = 2;
					break;
				}
			}
			expListCom.setSelectRow(index);
		}
	}
	
	/**
	 * A training hero gets the stop text on the train button; otherwise buttonText is null and
	 * getButtonText returns null for that button.
	 */
	private void refreshButtonStatus() {
		if(selectHero != null){
			boolean isTraining = HeroInfo.getInstance().isTraining(selectHero);
			if(isTraining){
				buttonText = stopTrainText;
			}else{
				buttonText = null;
			}
		}else{
			trainCom.setEnable(false);
		}
	}

	/**
	 * Reads each book's count from the storage and enables a book button only when at least one
	 * copy is held.
	 */
	private void initExpBook(){
		StorageItem storageItem; 
		// The storage is asked for the item only when its type is registered; a registered type
		// with no stored item counts as zero.
		if(ItemTypeManager.getInstance().getType("chujijingyanshu") != null){
			storageItem = ItemStorage.getInstance().getItem("chujijingyanshu");
			if(storageItem != null){
				primaryExpBookCount = storageItem.getItem().getCount();
			}else{
				primaryExpBookCount = 0;
			}
		}
		ButtonComponent button = (ButtonComponent) getUI().getComponent(LABEL_BUTTON_EXP_PRIMARY);
		button.setEnable(primaryExpBookCount>0);
		if(ItemTypeManager.getInstance().getType("zhongjijingyanshu") != null){
			storageItem = ItemStorage.getInstance().getItem("zhongjijingyanshu");
			if(storageItem != null){
				middleExpBookCount = storageItem.getItem().getCount();
			}else{
				middleExpBookCount = 0;
			}
		}
		button = (ButtonComponent) getUI().getComponent(LABEL_BUTTON_EXP_MIDDLE);	
		button.setEnable(middleExpBookCount > 0);
		
		if(ItemTypeManager.getInstance().getType("gaojijingyanshu") != null){
			storageItem = ItemStorage.getInstance().getItem("gaojijingyanshu");
			if(storageItem != null){
				highExpBookCount = storageItem.getItem().getCount();
			}else{
				highExpBookCount = 0;
			}
		}
		button = (ButtonComponent) getUI().getComponent(LABEL_BUTTON_EXP_HIGH);	
		button.setEnable(highExpBookCount > 0);
	}
	
	/**
	 * Used count comes from HeroInfo and the limit from the player bean; it is recomputed after
	 * hero and player updates.
	 */
	protected void initTrainPlace(){
		usedTrainPlace = HeroInfo.getInstance().getUsedTrainPlace();
		// With 2 places in use out of 3 the label reads "2/3".
		trainPlace = new StringBuffer().append(usedTrainPlace).append("/").append(Player.getInstance().getBean().getMaxTrainPlace()).toString();
	}
	
	/**
	 * Close and return both pop this view; every other button ends in either a local message
	 * dialog or a LoadingView plus a server request.
	 */
	@Override
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null){
				if(LABEL_BUTTON_CLOSE.equals(button.getLabel())){
					getParent().removeView(this);
				}else if(LABEL_BUTTON_RETURN.equals(button.getLabel())){
					getParent().removeView(this);
				}else if(LABEL_BUTTON_EXP_PRIMARY.equals(button.getLabel())){//"经验_初级"
					useExpBook("chujijingyanshu");
				}else if(LABEL_BUTTON_EXP_MIDDLE.equals(button.getLabel())){//"经验_中级"
					useExpBook("zhongjijingyanshu");
				}else if(LABEL_BUTTON_EXP_HIGH.equals(button.getLabel())){//"经验_高级"
					useExpBook("gaojijingyanshu");
				}else if(LABEL_BUTTON_ADD_SEQUENCE.equals(button.getLabel())){
					TrainPlaceDataBean[] trainPlaceDataBeans = HeroTrainDataManager.getInstance().getTrainPlaceDataBean();
					if(trainPlaceDataBeans != null){
						// The price wanted is the one for the place after the current maximum.
						int addTrainPlace = Player.getInstance().getBean().getMaxTrainPlace() + 1;
						gold = 0;
						boolean match = false;
						// This loop does not break, so with duplicate entries the last match sets
						// the price.
						for(int i=0;i<trainPlaceDataBeans.length;i++){
							if(trainPlaceDataBeans[i].getTrainPlace() == addTrainPlace){
								gold = trainPlaceDataBeans[i].getGold();
								match = true;
							}
						}
						// Without an exact entry, the first entry in array order whose place
						// exceeds the current maximum sets the price; for a maximum of 3 and
						// entries 5:100, 6:200 that gives 100.
						if(!match){
							for(int i=0;i<trainPlaceDataBeans.length;i++){
								if(trainPlaceDataBeans[i].getTrainPlace() > Player.getInstance().getBean().getMaxTrainPlace()){
									gold = trainPlaceDataBeans[i].getGold();
									break;
								}
							}
						}
						// A positive price asks for confirmation and checks gold first; a price of
						// zero sends the request at once.
						if(gold > 0){
							getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

								@Override
								public String getTip() {
									String tip = TextUtil.replace(addTrainPlaceTip, "${gold}", String.valueOf(gold));
									return tip;
								}

								@Override
								public void confirmAction(
										ConfirmDialogView confirmDialogView) {
									// Gold is checked again at confirm time, since the dialog may
									// stay open while resources change.
									if(Resources.getInstance().getBean().getGold() < gold){
										getParent().addView(new InfoDialogView(goldNotEnough));
										return;
									}
									getParent().addView(new LoadingView());
									GameMIDlet.getGameNet().getFactory().hero_addTrainPlace();	
								}
								
							}));	
						}else{
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().hero_addTrainPlace();				
						}
					}
				}else if(LABEL_BUTTON_TRAIN.equals(button.getLabel()) && selectHero != null){//训练
					// A training hero gets a stop confirmation instead of a new training request.
					boolean isTraining = HeroInfo.getInstance().isTraining(selectHero);
					if(isTraining){
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

							@Override
							public String getTip() {
								return stopTrainTip;
							}

							@Override
							public void confirmAction(
									ConfirmDialogView confirmDialogView) {
								getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().hero_endTrain(selectHero.getFiefId(), selectHero.getId());								
							}
							
						}));
					}else{
						// The hour and gold flag come from the time entry whose type equals
						// selectTrainType; if none matches, hour stays 1, gold stays false and the
						// cost check below is skipped.
						int hour = 1;
						boolean gold = false;
						TrainTimeDataBean time = null;
						if(trainTimeDataBeans != null){
							for(int i=0;i<trainTimeDataBeans.length;i++){
								if(trainTimeDataBeans[i].getType() == selectTrainType){
									time = trainTimeDataBeans[i];
									hour = trainTimeDataBeans[i].getHour(); 
									if(selectTrainType == 12){
										gold = true;
									}
								}
							}
						}
						//判断金额
						if(time != null && trainDataBean != null){
							// Types 2 and 6 are paid in copper and type 12 in gold; the first
							// shortfall shows a message and returns before any request is sent.
							switch(time.getType()){
								case 2:
									if(Resources.getInstance().getBean().getCopper() < trainDataBean.getTwoHourCopper()){	
										getParent().addView(new InfoDialogView(copperNotEnough));
										return;
									}
									break;
								case 6:
									if(Resources.getInstance().getBean().getCopper() < trainDataBean.getSixHourCopper()){
										getParent().addView(new InfoDialogView(copperNotEnough));
										return;
									}
									break;
								case 12:
									if(Resources.getInstance().getBean().getGold() < trainDataBean.getTwelveHourGold()){
										getParent().addView(new InfoDialogView(goldNotEnough));
										return;
									}
									break;
							}
						}
						// A hero may not reach the player's own level, so equal or higher blocks
						// training before the train-place check runs.
						if(selectHero.getLevel() >= Player.getInstance().getBean().getLevel()){
							getParent().addView(new InfoDialogView(heroLevelMax));
						}else if(usedTrainPlace >= Player.getInstance().getBean().getMaxTrainPlace()){
							getParent().addView(new InfoDialogView(noTrainPlace));
						}else{
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().hero_train(selectHero.getFiefId(), selectHero.getId(),hour,gold);
						}
					}
				}
			}
		}else if(obj instanceof Row){
			// Selecting a duration row only records its type; the cost is checked later when the
			// train button is touched.
			Row row = (Row) obj;
			int index = row.getIndex();			
			if(LABEL_LIST_EXP.equals(row.getParent().getLabel())){
				if(index < expRows.size()){
					// Row index 0, 1, 2 maps to type 2, 6, 12, the same mapping
					// setHeroTrainExpList uses in reverse.
					switch(index){
					case 0:
						selectTrainType = 2;
						break;
					case 1:
						selectTrainType = 6;
						break;
					case 2:
						selectTrainType = 12;
						break;
					default:
						selectTrainType = 2;
						break;
					}
				}
			}
		}else if(obj instanceof Tab){
			Tab tab = (Tab) obj;
			View parent = this;
			// On small machines this view is removed first, and the list view beneath it, if it is
			// a HeroTrainListView, becomes the parent for the switch.
			if(GameMIDlet.isMinMachineType){
				getParent().removeView(this);
				if(getParent().getCurrentView() instanceof HeroTrainListView){
					parent = getParent().getCurrentView();					
				}
			}
			HeroViewManager.getInstance().switchHerosView(field, getParent(), parent, tab.getIndex());
		}
	}
	
	/**
	 * Sends a book use request for the selected hero unless its level has reached the player's
	 * level; addExp is looked up first so the success message can show it.
	 */
	private void useExpBook(String itemId){
		if(selectHero != null){
			if(selectHero.getLevel() >= Player.getInstance().getBean().getLevel()){
				getParent().addView(new InfoDialogView(heroLevelFull));
			}else{
				if(expBookDataBeans != null){
					for(int i=0;i<expBookDataBeans.length;i++){
						// Without a break, the last entry with this id sets addExp; if no entry
						// matches, addExp keeps its earlier value.
						if(itemId.equals(expBookDataBeans[i].getExpBookId())){
							addExp = expBookDataBeans[i].getAddExp();
						}
					}
				}
				// Set before the request so an update that arrives with the response keeps the
				// current selection.
				useExpBook = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().hero_useExpBook(selectHero.getFiefId(), selectHero.getId(),itemId);
			}
		}
	}
	
	/**
	 * Each response removes the current view, which is expected to be the LoadingView pushed
	 * before the request, and then reports failure through a dialog.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroTrainRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() != 1){
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onHeroEndTrainRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() != 1){
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onHeroUseExpBookRes(CommonResponse res) {
			// Only this response checks that the top view is the LoadingView before removing it.
			if(getParent().getCurrentView() instanceof LoadingView){
				getParent().removeView(getParent().getCurrentView());
			}
			if(res.get_ok() == 1){
				// Book counts and button states are refreshed only on success, because only then
				// has the server used a book.
				initExpBook();
				useExpBook = false;
				if(addExp > 0){
					String tip = TextUtil.replace(expAddFormat, "${exp}", String.valueOf(addExp));
					messageUtil.setText(tip);
					messageUtil.clearOffset();
					addExp = 0;
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		};
		
		public void onHeroAddTrainPlaceRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new InfoDialogView(addTrainPlaceSuccess));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		};
		
		// Only update type 2 is handled: the training list is reloaded, the updated hero is found
		// by id, and the view reselects it when it is the shown hero.
		public void onHeroUpdate(HeroUpdate event) {
			if(event == null || event.getHerBean() == null){
				return;
			}
			HeroBean heroBean = event.getHerBean();
			switch(event.getUpdateType()){
			case 2:
				heroList = HeroInfo.getInstance().getTrainHeros();
				setHeroList(heroList);
				int index = -1;
				// The loop stops at the first hero with a matching id, so index is the first such
				// position or -1.
				for(int i=0;index == -1 && i<heroList.size();i++){
					HeroBean hero = (HeroBean) heroList.elementAt(i);
					if(hero.getId() == heroBean.getId()){
						index = i;
					}
				}
				// prevIndex can move to 0 below, so index keeps the hero's real position for the
				// animation test.
				int prevIndex = index;
				if(index != -1 && selectHero != null){
					HeroBean oldHero = selectHero;
					if(oldHero.getId() == heroBean.getId()){
						if(GameMIDlet.isMinMachineType){
							setSelection(prevIndex);
						}else{
							boolean isTraining = HeroInfo.getInstance().isTraining(heroBean);
							// An idle hero updated without a book request resets the list and
							// selects row 0, while a book use or a running training keeps the
							// hero's own row.
							if(useExpBook == false && !isTraining){
								prevIndex = 0;
								// heroListCom is only set by subclasses, so it may be null here.
								if(heroListCom != null){
									heroListCom.reset();
								}
							}
							if(heroListCom != null){
								heroListCom.setSelectRow(prevIndex);
							}
							setSelection(prevIndex);
						}
						// The animation plays only when the level rose and the selection stayed on
						// the updated hero's row; update() hides it after its 3 plays finish.
						if(heroBean.getLevel() > oldHero.getLevel() && animationCom != null && prevIndex == index){
							animationCom.playReset();	
							animationCom.setPlayCount(3);
							animationCom.setVisiable(true);
						}
					}
				}
				// Train-place usage is recomputed for every type 2 update, whether or not the
				// updated hero is shown.
				initTrainPlace();
				break;
			}
		}
		
		// Player changes can alter the train-place limit, so the label is rebuilt on any non-null
		// event.
		public void onPlayerInfoUpdate(PlayerInfoUpdate event) {
			if(event != null){
				initTrainPlace();
			}
		};
	};
	
	/**
	 * Hides the upgrade animation once it has finished playing, so it shows only after a level
	 * gain.
	 */
	@Override
	protected void update() {
		super.update();
		if(animationCom != null && animationCom.isVisiable() && animationCom.finishPlay()){
			animationCom.setVisiable(false);
		}
	}
	
	/**
	 * Reward text line drawn over the view; a successful book use sets its text and resets its
	 * offset.
	 */
	public AwardMessageUtil messageUtil;
	/**
	 * The message is drawn after the superclass, so it appears above the components, centred on
	 * the screen.
	 */
	@Override
	protected void paint(Graphics g) {
		super.paint(g);
		if(messageUtil != null){
			messageUtil.paint(g,getScreenWidth()/2,getScreenHeight()/2);
		}
	}
	
	/**
	 * Pairs with the registration in init so the handler is dropped when this view is released.
	 */
	@Override
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	/**
	 * Tab count and texts come from the comma-split property loaded in init, so each tab index is
	 * a position in that array.
	 */
	@Override
	public int getTabNum(TabComponent com) {
		return tabNames.length;
	}

	@Override
	public int getSelectedIndex(TabComponent com) {
		return TAB_INDEX;
	}

	@Override
	public void paintTabContent(TabComponent tab, Graphics g, int tabIndex,
			int x, int y, int w, int h) {
	}

	@Override
	public boolean isPaintByDefault() {
		return true;
	}

	@Override
	public String getTabText(TabComponent tab, int tabIndex) {
		return tabNames[tabIndex];
	}
	
	/**
	 * The experience list is passed screen coordinates with a zero origin before the superclass
	 * handles the event; the same applies to release and drag.
	 */
	@Override
	protected void pointerPressed(int x, int y) {
		expListCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	@Override
	protected void pointerReleased(int x, int y) {
		expListCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	@Override
	protected void pointerDragged(int x, int y) {
		expListCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	/**
	 * Presses on a duration row are passed to the row object with the row's position, so controls
	 * drawn inside the row can react.
	 */
	@Override
	protected void pressOn(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			int index = row.getIndex();
			if (LABEL_LIST_EXP.equals(row.getParent().getLabel())) {
				if (expRows != null && index<expRows.size()) {
					((HeroTrainChooseRow)expRows.elementAt(index)).pointerPressed(row.getX(),row.getY());
				}
			}
		}
		super.pressOn(obj);
	}
	
	@Override
	protected void releaseFrom(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			int index = row.getIndex();
			if (LABEL_LIST_EXP.equals(row.getParent().getLabel())) {
				if (expRows != null && index<expRows.size()) {
					((HeroTrainChooseRow)expRows.elementAt(index)).pointerReleased(row.getX(),row.getY());
				}
			}
		}
		super.releaseFrom(obj);
	}
	
	/**
	 * Heights come from each row object; an index past the row count, or any other list, gets 0.
	 */
	@Override
	public int getRowHeight(ListComponent list, int index) {
		if(LABEL_LIST_EXP.equals(list.getLabel())){
			if(index < expRows.size()){
				return ((HeroTrainChooseRow)expRows.elementAt(index)).getHeight();
			}
		}
		return 0;
	}

	@Override
	public int getRowNum(ListComponent list) {
		if(LABEL_LIST_EXP.equals(list.getLabel())){
			return expRows.size();
		}
		return 0;
	}

	/**
	 * Each duration row draws itself at the given position, passing the list's selection state.
	 */
	@Override
	public void paintListContent(ListComponent list, Graphics g, int itemIndex,
			boolean onSelect, int x, int y, int w, int h) {
		if(LABEL_LIST_EXP.equals(list.getLabel())){
			((HeroTrainChooseRow)expRows.elementAt(itemIndex)).paint(g, x, y, onSelect);
		}
	}

	/**
	 * Hero fields read as empty with no selection, book counts read as empty when zero, and any
	 * unknown label gives an empty string.
	 */
	@Override
	public String getText(TextComponent text) {
		if(LABEL_TEXT_NAME.equals(text.getLabel())){
			if(selectHero != null){
				return selectHero.getName();
			}
		}else if(LABEL_TEXT_LEVEL.equals(text.getLabel())){
			if(selectHero != null){
				return heroLevel;
			}
		}else if(LABEL_TEXT_TYPE.equals(text.getLabel())){
			if(selectHero != null){
				return heroType;
			}
		}else if(LABEL_TEXT_EXPERIENCE.equals(text.getLabel())){
			if(selectHero != null){
				return heroExp;
			}
		}else if(LABEL_TEXT_EXP_PRIMARY.equals(text.getLabel())){
			return primaryExpBookCount > 0?String.valueOf(primaryExpBookCount):"";
		}else if(LABEL_TEXT_EXP_MIDDLE.equals(text.getLabel())){
			return middleExpBookCount > 0?String.valueOf(middleExpBookCount):"";
		}else if(LABEL_TEXT_EXP_HIGH.equals(text.getLabel())){
			return highExpBookCount > 0?String.valueOf(highExpBookCount):"";
		}else if(LABEL_TEXT_TRAIN_PLACE.equals(text.getLabel())){
			return trainPlace;
		}
		return "";
	}

	/**
	 * With no hero the bar shows 0 of 100, an empty bar.
	 */
	@Override
	public long getCurrentValue(ProgressBarComponent progress) {
		return selectHero!=null?selectHero.getCurrExp():0;
	}

	@Override
	public long getMaxValue(ProgressBarComponent progress) {
		return selectHero!=null?selectHero.getNeedExp():100;
	}

	@Override
	public String getButtonText(ButtonComponent button) {
		if(LABEL_BUTTON_TRAIN.equals(button.getLabel())){
			return buttonText;
		}
		return null;
	}

	/**
	 * Only the icon clip is painted here, and only while a hero is selected, using the images
	 * cached by initSelectHeroBean.
	 */
	@Override
	public void paintOnComponent(Component com, boolean onSelect, Graphics g,
			int x, int y, int w, int h) {
		if(com.getLabel().equals(LABEL_CLIP_ICON) && selectHero != null){
			HeroUtil.paintIcon(g, icon, iconBg, x, y, w, h);
		}
	}
	
}
