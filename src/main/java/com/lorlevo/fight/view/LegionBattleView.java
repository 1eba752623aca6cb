/*
 * Shows the legion battle screen built from a LegionBattleResponse: it lists the battle groups,
 * shows what applying costs, checks whether the player's copper, gold and stored items cover that
 * cost, and counts down the time left to join a battle. init registers the network event handler,
 * binds the text and list components to this view as their model, reads display strings from
 * properties, then calls initLegionBattleData. The buttons open a LoadingView and send a request.
 * The anonymous handler takes each reply, removes the loading view and, on success, stores the new
 * response and runs initLegionBattleData again. release unregisters the handler.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionBattleResponse;
import com.common.controller.legion.LegionBattleStationResponse;
import com.common.valueObject.LegionBattleBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as its own TextModel and ListModel: each bound text component asks getText by its label,
 * and the list asks for the row count, row heights and painting of the rows built in
 * setLegionBattleGroups.
 */
public class LegionBattleView extends DefaultView implements TextModel, ListModel {

	/**
	 * Labels are looked up with ui.getComponent and compared in getText and touchAction, so each
	 * must match a component label in the layout named in the constructor.
	 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_TEXT_LAST_WINNER = "上轮胜者";
	private final String LABEL_TEXT_NEED_COPPER = "铜钱";
	
	//申请所需黄金与道具
	private String LABEL_TEXT_NEED_GOLD = "黄金";
	private String LABEL_TEXT_NEED_ITEM_1 = "道具_1";
	private String LABEL_TEXT_NEED_ITEM_2 = "道具_2";
	
	private String LABEL_TEXT_COUNT_FULFILL_1 = "数量_1_达标";
	private String LABEL_TEXT_COUNT_DEFICIENCY_1 = "数量_1_欠缺";
	
	private String LABEL_TEXT_COUNT_FULFILL_2 = "数量_2_达标";
	private String LABEL_TEXT_COUNT_DEFICIENCY_2 = "数量_2_欠缺";
	
	private String LABEL_TEXT_TIME_CLIP = "时间切片";
	private String LABEL_TEXT_TIME_REMAIN = "剩余时间";
	
	private String LABEL_BUTTON_APPLY_JOIN = "申请加入";
	private String LABEL_BUTTON_JOIN_BATTLE = "加入战局";
	private String LABEL_BUTTON_BATTLE_REPORT = "战报";
	private String LABEL_BUTTON_BATTLE_REFRESH = "刷新";
	private String LABEL_BUTTON_BATTLE_INFO = "信息";
	
	private String LABEL_TEXT_SEQUENCE_ATTACK_1 = "组别_一_攻";
	private String LABEL_TEXT_SEQUENCE_DEFEND_1 = "组别_一_守";
	
	private String LABEL_TEXT_LEGION_ATTACK_1 = "军团_一_攻";
	private String LABEL_TEXT_LEGION_DEFEND_1 = "军团_一_守";
	
	/**
	 * Eight labels in the same order as LABEL_TEXT_LEGION_NAME; the first entry of each array
	 * reuses a single-label field above.
	 */
	private String LABEL_TEXT_SEQUENCE_NUM[] = {
		LABEL_TEXT_SEQUENCE_ATTACK_1,
		LABEL_TEXT_SEQUENCE_DEFEND_1,
		"组别_二_攻",
		"组别_二_守",
		"组别_三_攻",
		"组别_三_守",
		"组别_四_攻",
		"组别_四_守"
	};
	private String LABEL_TEXT_LEGION_NAME[] = {
		LABEL_TEXT_LEGION_ATTACK_1,
		LABEL_TEXT_LEGION_DEFEND_1,
		"军团_二_攻",
		"军团_二_守",
		"军团_三_攻",
		"军团_三_守",
		"军团_四_攻",
		"军团_四_守"
	};
	
	private String LABEL_LIST = "列表";
	
	/**
	 * Seconds left to join, never below 0; set in setJoinSituationTime and counted down by
	 * refreshTime.
	 */
	private int remainCD;	//剩余冷却cd--形成战局
	
	/** 上轮获胜军团名 */
	private String lastWinner = "";
	
	private long needCopper;		//--申请所需铜钱
	private int needGold;			//--申请所需黄金
	/**
	 * needItems, itemCountSelf, itemCountNeed and itemCounts are parallel arrays with one slot per
	 * required item, at most two; a null needItems slot means no requirement is shown there.
	 */
	private String[] needItems = new String[2];	//--申请所需道具
	private int[] itemCountSelf = new int[2];	//自含道具数量
	private int[] itemCountNeed = new int[2];	//需求道具数量
	/**
	 * Holds "have/need" text, e.g. "3/5" when the player owns 3 of 5 required items.
	 */
	private String[] itemCounts = new String[2];
	
	//剩余时间转换
	private String timeRemainText = "";
	
	/**
	 * Counts update() calls between one-second ticks of remainCD.
	 */
	private int timeCount;
	
	private LegionBattleTeamRow[] rows;
	
	/** 无战局提示 */
	private String noBattleStation;
	
	/**
	 * Read from properties split on commas and handed to every row in setLegionBattleGroups.
	 */
	private String groups[];		//--分组序号
	private String legionNameGroups[] = new String[8];	//军团名字
	
	private ButtonComponent applyJoinBtn;
	private ButtonComponent joinSituationBtn;
	
	/**
	 * Set just before the refresh request, so onLegionBattlesPageRes only handles the reply this
	 * view asked for.
	 */
	private boolean isPageRequest = false;
	private String applyJoinSuccess;//申请成功
	private String applyLegionBattleLimit;//申请军团战权限
	private String joinStationLimit;//加入战局权限
	
	private ListComponent listCom;
	private Component timeClipCom;
	
	/**
	 * End time of the join window, on the same clock as Time.currentTimeMills; 0 or less means
	 * there is no window.
	 */
	private long joinSituationTime;
	
	private LegionBattleResponse response;
	
	/**
	 * Starts as the server's apply flag and is then ANDed with each copper, gold and item check.
	 */
	private boolean canApplyLegionBattle;//能否申请军团战
	
	/**
	 * The response must not be null, because initLegionBattleData reads it without a check.
	 */
	public LegionBattleView(LegionBattleResponse response) {
		super("legion_battle_view.bin");
		this.response = response;
	}

	@Override
	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		// The handler field is set by its initializer before the constructor body runs, so it is
		// ready here; release removes it.
		EventHandlerManager.getInstance().addHandler(handler);

        ((TextComponent) ui.getComponent(LABEL_TEXT_LAST_WINNER)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_NEED_COPPER)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_NEED_GOLD)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_NEED_ITEM_1)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_1)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_1)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_NEED_ITEM_2)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_2)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_2)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_TIME_REMAIN)).setModel(this);
        ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
        // listCom must be set before initLegionBattleData, since setLegionBattleGroups reads its
        // width.
        listCom = (ListComponent) ui.getComponent(LABEL_LIST);
        // If reading fails, the stack trace is printed and these strings stay null, so the rows
        // get a null groups array.
        try {
            Properties prop = Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties", "utf-8");
            
            groups = TextUtil.split(prop.getProperties("legion_battle.分组序号"), ",");
            applyJoinSuccess = prop.getProperties("legion_battle.申请成功");
            applyLegionBattleLimit = prop.getProperties("legion_battle.申请军团战权限");
            joinStationLimit = prop.getProperties("legion_battle.加入战局权限");
            noBattleStation = prop.getProperties("legion_battle.没有形成战局");
            
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        
        //申请加入按钮
        applyJoinBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_APPLY_JOIN);
        
        joinSituationBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_JOIN_BATTLE);
        // Stays disabled until setJoinSituationTime finds an end time in the future.
        joinSituationBtn.setEnable(false);
        
        // Must be fetched before initLegionBattleData, because setJoinSituationTime hides it when
        // there is no time left.
        timeClipCom = ui.getComponent(LABEL_TEXT_TIME_CLIP);
        
        initLegionBattleData();
	}
	
	/**
	 * Runs on first display and again after each successful apply or refresh reply, rebuilding the
	 * rows and the apply state from the current response.
	 */
	private void initLegionBattleData() {
	
        canApplyLegionBattle = response.getApply();

        setJoinSituationTime(response.getEndTime());
        
        setLegionBattleGroups();
        
        // 上轮获胜军团
        if (response.getLegionName() != null) {
            // With a null name, the previous winner text stays.
            lastWinner = response.getLegionName();
        }
        
        // 申请需求铜钱
        needCopper = response.getApplyNeedCopper();
        // Once false, later checks are skipped and cannot turn it back on; e.g. apply allowed,
        // copper 500, need 1000 gives false, and the gold check does not run.
        if (canApplyLegionBattle) {
            canApplyLegionBattle = Resources.getInstance().getBean().getCopper() >= needCopper;
        }
        
        // 申请需求黄金
        needGold = response.getApplyNeedGold();
        if (canApplyLegionBattle) {
            canApplyLegionBattle = Resources.getInstance().getBean().getGold() >= needGold;
        }
        
        // 申请需求道具
        initItemData();
        
        // initItemData must run first, since a missing item can still clear the flag.
        applyJoinBtn.setEnable(canApplyLegionBattle);
	}
	
	/**
	 * 申请需求道具
	 */
	private void initItemData() {
		PlayerItem[] items = response.getApplyNeedItems();
		if (items != null) {
			// Only the first two required items are examined; e.g. with three items, the third is
			// ignored.
			int item_count = items.length > needItems.length ? needItems.length : items.length;
			// j always equals i. An item with an unknown type leaves its slot unchanged and does
			// not affect canApplyLegionBattle.
			for (int i = 0, j = 0; i < item_count; i++, j++) {
				ItemType type = ItemTypeManager.getInstance().getType(items[i].getItemId());
				if(type != null){
					needItems[j] = type.getName();
					StorageItem storageItem = ItemStorage.getInstance().getItem(items[i].getItemId());
					// Items not found in storage count as 0 owned.
					int count = 0;
					if (storageItem != null) {
						count = storageItem.getItem().getCount();
					}
					itemCountSelf[j] = count;
					itemCountNeed[j] = items[i].getCount();
					itemCounts[j] = new StringBuffer().append(count).append("/").append(items[i].getCount()).toString();
					if (canApplyLegionBattle) {
						canApplyLegionBattle = count >= items[i].getCount();
					}
				}
			}			
		}
		// Runs after the counts are stored, because it compares them.
		refreshText();
	}
	
	/**
	 * 刷新显示文字
	 */
	private void refreshText() {
		if (needItems != null) {
			// For a filled slot, exactly one of the fulfil and deficiency labels is visible; e.g.
			// owning 3 of 5 shows the deficiency label. An empty slot hides the item-name label
			// instead.
			if (needItems[0] != null) {
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_1).setVisiable(itemCountSelf[0] >= itemCountNeed[0]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_1).setVisiable(itemCountSelf[0] < itemCountNeed[0]);
			} else {
				getUI().getComponent(LABEL_TEXT_NEED_ITEM_1).setVisiable(false);
			}
			if (needItems[1] != null) {
				getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_2).setVisiable(itemCountSelf[1] >= itemCountNeed[1]);
				getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_2).setVisiable(itemCountSelf[1] >= itemCountNeed[1] ? false : true);
			} else {
				getUI().getComponent(LABEL_TEXT_NEED_ITEM_2).setVisiable(false);
			}
		} else {
			getUI().getComponent(LABEL_TEXT_NEED_ITEM_1).setVisiable(false);
			getUI().getComponent(LABEL_TEXT_NEED_ITEM_2).setVisiable(false);
		}
	}
	
	/**
	 * 初始化军团战军团组
	 */
	private void setLegionBattleGroups() {
		// An 8x2 grid: bean i goes to row i/2, column i%2, so bean 5 lands in row 2, column 1.
		// More than 16 beans would index past the grid and throw ArrayIndexOutOfBoundsException.
		LegionBattleBean legionBattleGroups[][] = new LegionBattleBean[8][2];
		if (response != null && response.getBeans() != null) {
			LegionBattleBean legionBattleBeans[] = response.getBeans();
			for (int i = 0; i < legionBattleBeans.length; i++) {
				int firstPos = i / 2;
				int secondPos = i % 2;
				legionBattleGroups[firstPos][secondPos] = legionBattleBeans[i];
				
			}
		}
		
		// Always eight rows; slots with no bean stay null inside their row's pair.
		rows = new LegionBattleTeamRow[legionBattleGroups.length];
		for (int i = 0; i < legionBattleGroups.length; i++) {
			rows[i] = new LegionBattleTeamRow(legionBattleGroups[i], i);
			// Needs listCom and groups from init to be set already.
			rows[i].init(getImages(), listCom.getWidth(), groups, this);
		}
	}
	
	/**
	 * 功能：设置加入战局倒计时刷新时间
	 * @param time 结束时间
	 */
	private void setJoinSituationTime(long time) {
		// A repeated call resets timeCount, so the next tick starts a full second later.
		joinSituationTime = time;
		if (joinSituationTime > 0) {
			timeCount = 0;
			// 剩余时间
			remainCD = (int) ((time - Time.getInstance().currentTimeMills()) / 1000);
			remainCD = Math.max(remainCD, 0);
			if (remainCD <= 0) {
				timeClipCom.setVisiable(false);
				joinSituationBtn.setEnable(false);
			}else {
				joinSituationBtn.setEnable(true);
			}
			timeRemainText = StringUtil.getTime(remainCD);
		}else {
			// With no end time, the countdown is hidden and joining is disabled.
			timeClipCom.setVisiable(false);
			joinSituationBtn.setEnable(false);
		}
	}
	
	/**
	 * 功能：刷新剩余时间
	 */
	private void refreshTime() {
		if (joinSituationTime > 0) {
			if (remainCD > 0) {
				// 1000 / rate is the number of calls counted before a tick; e.g. rate 50 gives 20,
				// so remainCD drops by one on every 21st call.
				int rate = GameMIDlet.getFrameworkCanvas().getRate();
				if (timeCount < 1000 / rate) {
					timeCount++;
				}else {
					timeCount = 0;
					remainCD--;
					remainCD = Math.max(remainCD, 0);
					timeRemainText = StringUtil.getTime(remainCD);
				}
			}else {
				// Once the countdown reaches 0, the join button is disabled on every frame.
				joinSituationBtn.setEnable(false);
			}
		}
	}
	
	@Override
	protected void update() {
		super.update();
		// Advances the countdown once per frame, after the base view's update.
		refreshTime();
	}
	
	@Override
	protected void touchAction(Object touched) {
		// Buttons are identified by their label, not by reference.
		if (touched instanceof ButtonComponent) {
            ButtonComponent com = (ButtonComponent) touched;
            if (com.getLabel() != null) {
                if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                } 
                else if (com.getLabel().equals(LABEL_BUTTON_APPLY_JOIN)) {
                    // 申请加入
                    int legionTitle = Player.getInstance().getBean().getLegionTitle();
                    // Only legion title 7 may send an apply request; any other title gets the
                    // applyLegionBattleLimit dialog. The LoadingView goes on top so the handler
                    // can remove it as the current view.
                    if (legionTitle == 7) {
                        this.getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().legion_applyBattles();
                    }
                    else {
                    	this.getParent().addView(new InfoDialogView(applyLegionBattleLimit));
                    }
                } 
                else if (com.getLabel().equals(LABEL_BUTTON_JOIN_BATTLE)) {
                    // 加入战局
                    int legionTitle = Player.getInstance().getBean().getLegionTitle();
                    // Titles above 1 may request the battle station; 0 and 1 get the
                    // joinStationLimit dialog.
                    if (legionTitle > 1) {
                        this.getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().legion_getLegionBattle();
                    }
                    else {
                    	this.getParent().addView(new InfoDialogView(joinStationLimit));
                    }
                } 
                else if (com.getLabel().equals(LABEL_BUTTON_BATTLE_REPORT)) {
                    // 战报菜单
                    this.getParent().addView(new LegionBattleMenu());
                } 
                else if (com.getLabel().equals(LABEL_BUTTON_BATTLE_REFRESH)) {
                    // 刷新  --数据刷新
                    this.getParent().addView(new LoadingView());
                    // Set before sending, so the reply is not ignored.
                    isPageRequest = true;
                    GameMIDlet.getGameNet().getFactory().legion_battlesPage();
                } 
                else if (com.getLabel().equals(LABEL_BUTTON_BATTLE_INFO)) {
                    // 军团战说明
                    this.getParent().addView(new LongInfoDialogView(response.getDesc()));
                }
            }
        }
	}
	
	@Override
	public String getText(TextComponent tc) {
        // Labels not listed below get an empty string.
        String label = tc.getLabel();

        /** 上轮胜者 */
        if (LABEL_TEXT_LAST_WINNER.equals(label)) {
            return lastWinner;
        }
        
        /** 需求铜钱 */
        else if (LABEL_TEXT_NEED_COPPER.equals(label)) {
            return String.valueOf(needCopper);
        } 
        
        /** 需求黄金 */
        else if (LABEL_TEXT_NEED_GOLD.equals(label)) {
            return String.valueOf(needGold);
        } 
        
        /** 需求道具_1 */
        else if (LABEL_TEXT_NEED_ITEM_1.equals(label)) {
            return needItems[0] != null ? needItems[0] : "";
        } 
        
        /** 需求道具_1_达标数量 */
        else if (LABEL_TEXT_COUNT_FULFILL_1.equals(label) ||
                LABEL_TEXT_COUNT_DEFICIENCY_1.equals(label)) {
            // The fulfil and deficiency labels show the same "have/need" text; refreshText decides
            // which one is visible.
            return itemCounts[0] != null ? itemCounts[0] : "";
        } 
        
        /** 需求道具_2 */
        else if (LABEL_TEXT_NEED_ITEM_2.equals(label)) {
            return needItems[1] != null ? needItems[1] : "";
        } 
        
        /** 需求道具_2_达标数量 */
        else if (LABEL_TEXT_COUNT_FULFILL_2.equals(label) ||
                LABEL_TEXT_COUNT_DEFICIENCY_2.equals(label)) {
            return itemCounts[1] != null ? itemCounts[1] : "";
        } 
        
        /** 剩余时间 */
        else if (LABEL_TEXT_TIME_REMAIN.equals(label)) {
            return timeRemainText;
        }
        
        return "";
	}

	@Override
	public int getRowHeight(ListComponent list, int row) {
		 // Rows past the end report height 0 instead of throwing.
		 return (rows != null && row < rows.length) ? rows[row].getHeight() : 0;
	}

	@Override
	public int getRowNum(ListComponent list) {
		return (rows != null) ? rows.length : 0;
	}
	
	@Override
	protected void pointerPressed(int x, int y) {
		// Raw screen coordinates go to the list with a 0,0 origin, so the list sees every press,
		// drag and release before the base view handles it.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	@Override
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	@Override
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	@Override
	public void paintListContent(ListComponent list, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if (rows != null && row < rows.length) {
			// Rows past the end are skipped.
			rows[row].paint(g, x, y, focused);
		}
	}
	
	@Override
	protected void release() {
		super.release();
	    // After this, replies arriving once the view is closed no longer reach it.
	    EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){
		
		@Override
		public void onLegionApplyBattlesRes(LegionBattleResponse response){
			// Removes the top view, expected to be the LoadingView added in touchAction, before
			// showing the result.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// The new response replaces the old one, so later reads such as getDesc use it.
				LegionBattleView.this.response = response;
				initLegionBattleData();
				getParent().addView(new InfoDialogView(applyJoinSuccess));
			}
			else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		@Override
		public void onLegionGetLegionBattleRes(LegionBattleStationResponse response){
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// A successful reply with no station shows the noBattleStation message.
				if (response.getBattleStation() != null) {
					getParent().addView(new LegionBattleJoinView(response.getBattleStation()));
				}
				else {
					getParent().addView(new InfoDialogView(noBattleStation));
				}
			}
			else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		@Override
		public void onLegionBattlesPageRes(LegionBattleResponse response) {
			// Page replies this view did not request are ignored, and the top view is left in
			// place.
			if (isPageRequest) {
				isPageRequest = false;
				getParent().removeView(getParent().getCurrentView());
				if (response.get_ok() == 1) {
					LegionBattleView.this.response = response;
					initLegionBattleData();
				}
				else {
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
	};
}
