/*
 * Shows one PVP room: the attacking and defending player lists, a countdown to the battle, and
 * buttons to leave, ready up or start, kick the joiner, set up troops, and view the battle
 * station. init makes this view the model for both lists, the two text components and the start
 * button, registers the event handler, loads tip strings, and builds the rows from the
 * PvpRoomBean. touchAction sends a network request behind a LoadingView for each button. The
 * handler's response callbacks pop that view and then show an error or move to another view.
 * Pushed updates replace the room bean or switch to the troop phase, and update() advances the
 * countdown on every frame.
 */
package com.lorlevo.pvp.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.pvp.PvpBattleResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.events.PvpBattleReportUpdate;
import com.common.events.PvpBattleUpdate;
import com.common.events.PvpRoomUpdate;
import com.common.valueObject.PvpRoomBean;
import com.common.valueObject.SimplePlayerInfoBean;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.PVPBattleMission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.battle.view.MilitaryLookupView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PVPRoomInfoView extends DefaultView implements TextModel, ButtonModel, ListModel {
	/**
	 * Filled lazily through Class.forName in the handler and cached statically, so the lookup is
	 * done once for all instances.
	 */
	static Class roomListViewClass;
	static Class roomInfoViewClass;
	
	/**
	 * Set by a room update of type 1 and cleared by type 3. When it is set, a non-owner who
	 * presses exit gets a confirm dialog and a cancel request instead of a plain close.
	 */
	private boolean isPrepare;
	private PvpRoomBean pvpRoomBean;
	private SimplePlayerInfoBean[] attackPlayers;
	private SimplePlayerInfoBean[] defendPlayers;
	/**
	 * Built from the player arrays in initListData. They are null when the bean has no players for
	 * a side, and the list model methods then report zero rows.
	 */
	private PVPPlayerInfoRow[] attackRows;
	private PVPPlayerInfoRow[] defendRows;

	private ListComponent pvpAttackList;
	private ListComponent pvpDefendList;
	private ButtonComponent exitBtn;
	private ButtonComponent rejectBtn;
	private ButtonComponent startBtn;
	private ButtonComponent viewBtn;
	private ButtonComponent troopBtn;
	
	/**
	 * Matched against the component labels from the layout file. Both the close label and the exit
	 * label lead to the same exit path.
	 */
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_EXIT = "退出";
	private final String LABEL_BUTTON_REJECT = "踢除";
	private final String LABEL_BUTTON_START = "开始";
	private final String LABEL_BUTTON_VIEW = "查看";
	private final String LABEL_BUTTON_TROOP = "配兵";

	private final String LABEL_TEXT_TITLE = "标题";

	private final String LABEL_LIST_ATTACK_LIST = "攻方列表";
	private final String LABEL_LIST_DEFEND_LIST = "守方列表";
	private String LABEL_TEXT_TIME_REMAIN = "剩余时间";
	private String startBtnText;
	private String prepareText;
	private String timeRemainText = "";

	/**
	 * Battle time in milliseconds, taken from the bean or from a PvpBattleUpdate. Zero or less
	 * means no countdown is shown.
	 */
	private long joinSituationTime;
	/**
	 * Seconds left. setRemainTime recomputes it from the clock, refreshTime counts it down, and it
	 * is clamped so it never goes below zero.
	 */
	private int remainCD;
	private int timeCount;
	private boolean isRoomOwner;
	/**
	 * Set by a battle update whose troop configuration has not ended. While it is true, exit only
	 * shows a tip.
	 */
	private boolean isStartTroop = false;
	/**
	 * Makes sure only a station-info response that follows a press of the view button opens the
	 * lookup view.
	 */
	private boolean isPageRequest = false;
	/**
	 * Set when the user confirms leaving, so the type-3 room update caused by that leave is not
	 * reported as a kick. It is cleared again on a successful cancel.
	 */
	private boolean exitFlag = false;

	private TextComponent remainTextCom;

	private String dismissRoomTip;
	private String rejectRoomTip;
	private String pvpBattleOverTip;
	private String memberExitTip;
	private String ownerExitTip;
	private String exitRoomTip;
	private String battleHaveStartedTip;
	private String rejectMemberFormat;
	/**
	 * Zero until the first PvpBattleUpdate. Used for the troop mission and for the station-info
	 * request.
	 */
	private int pvpBattleId;
	
	public PVPRoomInfoView(PvpRoomBean pvpRoomBean) {
		super("pvp_room_info.bin");
		
		this.pvpRoomBean = pvpRoomBean;
	}
	
	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		// Registered before any request can be sent. release() removes it again.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			// If loading fails with an IOException, the tip fields stay null.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-pvp.properties","utf-8");
			this.dismissRoomTip = properties.getProperties("房间解散");
			this.rejectRoomTip = properties.getProperties("被踢出房间");
			this.pvpBattleOverTip = properties.getProperties("战局结束");
			this.prepareText = properties.getProperties("准备");
			this.battleHaveStartedTip =properties.getProperties("战局无法退出");
			this.ownerExitTip =properties.getProperties("房主退出");
			this.memberExitTip =properties.getProperties("成员退出");
			this.rejectMemberFormat =properties.getProperties("踢出成员");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The local player is the owner only when their id equals the room creator's id.
		isRoomOwner = pvpRoomBean.getRoomCreaterId() == Player.getInstance().getBean().getPlayerId();
		if(!isRoomOwner)
			startBtnText = prepareText;
		
		this.pvpAttackList = (ListComponent) ui.getComponent(LABEL_LIST_ATTACK_LIST);
		pvpAttackList.setModel(this);
		
		this.pvpDefendList = (ListComponent) ui.getComponent(LABEL_LIST_DEFEND_LIST);
		pvpDefendList.setModel(this);
		
		this.exitBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_EXIT);
		
		this.rejectBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_REJECT);
		
		this.startBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_START);
		startBtn.setModel(this);
		// The owner's start button stays disabled until a member joins, because a type-1 update
		// enables it. A member can press it at once to ready up.
		startBtn.setEnable(!isRoomOwner);
		
		this.viewBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_VIEW);
		
		this.troopBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_TROOP);
		
		troopBtn.setEnable(false);
		viewBtn.setEnable(false);
		
		// Kicking is offered only to the owner, and only while both the attacker and defender
		// arrays are present.
		if(isRoomOwner)
			rejectBtn.setEnable(pvpRoomBean.getAttacks() != null && pvpRoomBean.getDefends() != null);
		else 
			rejectBtn.setEnable(false);
			
		
		TextComponent titleCom = (TextComponent) ui.getComponent(LABEL_TEXT_TITLE);
		titleCom.setModel(this);
		
		this.remainTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_TIME_REMAIN);
		this.remainTextCom.setModel(this);
		
		// Must run after remainTextCom and troopBtn are assigned, because setRemainTime uses both.
		initPVPRoomData();
	}

	private void initPVPRoomData() {
		initListData();
		setRemainTime(pvpRoomBean.getBattleTime());
	}
	
	/**
	 * @param _jttime 单位为毫秒
	 */
	private void setRemainTime(long _jttime) {
		this.joinSituationTime = _jttime;
		if(joinSituationTime > 0){
			timeCount = 0;
			// Example: a battle time 90,500 ms ahead of the clock gives 90 seconds. A time already
			// past gives a negative value, which is clamped to 0, so the text is hidden and troop
			// setup is disabled.
			remainCD = (int)((joinSituationTime - Time.getInstance().currentTimeMills())/1000);
			remainCD = Math.max(remainCD, 0);
			if(remainCD <= 0){
				remainTextCom.setVisiable(false);
				troopBtn.setEnable(false);
			}else{
				troopBtn.setEnable(true);
			}
			timeRemainText = StringUtil.getTime(remainCD);
		}else{
			// With no battle time there is nothing to count down to.
			remainTextCom.setVisiable(false);
			troopBtn.setEnable(false);
		}
	}
	
	private void refreshTime(){
		if(joinSituationTime > 0){
			if(remainCD > 0){
				// One second is removed only after the counter reaches 1000 / getRate(). For
				// example, a rate of 50 gives a limit of 20: it takes 20 calls to count up and a
				// 21st call to reset the counter and take a second off.
				if(timeCount < 1000/GameMIDlet.getFrameworkCanvas().getRate()){
					timeCount++;
				}else{
					timeCount = 0;
					remainCD--;
					remainCD = Math.max(remainCD, 0);
					timeRemainText = StringUtil.getTime(remainCD);
				}
			}else{
				remainTextCom.setVisiable(false);
				troopBtn.setEnable(false);
			}
		}
	}
	
	protected void update() {
		super.update();
		refreshTime();
	}
	
	private void initListData() {
		this.attackPlayers = pvpRoomBean.getAttacks();
		this.defendPlayers = pvpRoomBean.getDefends();
		
		// Cleared first, so that a side which now has no players ends up with null rows instead of
		// stale ones.
		attackRows = null;
		if(attackPlayers != null){
			attackRows = new PVPPlayerInfoRow[attackPlayers.length];
			for (int i = 0; i < attackPlayers.length; i++) {
				attackRows[i] = new PVPPlayerInfoRow(attackPlayers[i]);
				// Each row is laid out to the content width of its own list.
				attackRows[i].init(getImages(), pvpAttackList.getContentWidth(), this);
			}
		}
		pvpAttackList.reset();
		
		defendRows = null;
		if(defendPlayers != null){
			defendRows = new PVPPlayerInfoRow[defendPlayers.length];
			for (int i = 0; i < defendPlayers.length; i++) {
				defendRows[i] = new PVPPlayerInfoRow(defendPlayers[i]);
				defendRows[i].init(getImages(), pvpDefendList.getContentWidth(), this);
			}
		}
		
		pvpDefendList.reset();
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent btn = (ButtonComponent) obj;
			if(LABEL_BUTTON_CLOSE.equals(btn.getLabel()) || LABEL_BUTTON_EXIT.equals(btn.getLabel())){
				if(isStartTroop){
					getParent().addView(new InfoDialogView(battleHaveStartedTip));
				} else {
					// The owner, or a member who has readied, must tell the server. A member who
					// has not readied just closes the view locally.
					if (isRoomOwner || isPrepare) {
						if(isRoomOwner)
							exitRoomTip = ownerExitTip;
						else if(isPrepare)
							exitRoomTip = memberExitTip;
						getParent().addView(new ConfirmDialogView(
							new ConfirmDialogModel(){
								
								public String getTip() {
									return exitRoomTip;
								}
								
								public void confirmAction(ConfirmDialogView view) {
									// Set before the request is sent, so the room update that
									// follows this player's own leave is not treated as a kick.
									exitFlag = true;
									getParent().addView(new LoadingView());
									GameMIDlet.getGameNet().getFactory().pvpBattle_cancelPvpRoom(pvpRoomBean.getId());
								}
							}
						));
					} else {
						getParent().removeView(this);
					}
				}
			}else if(LABEL_BUTTON_START.equals(btn.getLabel())){
				if(isRoomOwner == false){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().pvpBattle_joinPvpRoom(pvpRoomBean.getId(), false, "");
				}else{
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().pvpBattle_startPvpBattle(1);
				}
			}else if(LABEL_BUTTON_REJECT.equals(btn.getLabel())){
				// Only the first defender is ever offered for kicking.
				if(pvpRoomBean.getDefends().length > 0 && pvpRoomBean.getDefends()[0] != null){
					getParent().addView(
						new ConfirmDialogView(
							new ConfirmDialogModel(){
								
								public String getTip() {
									String text = rejectMemberFormat;
									// Fills the player-name placeholder with that defender's name.
									return TextUtil.replace(text, "${playername}", pvpRoomBean.getDefends()[0].getPlayerName());
								}
								
								public void confirmAction(ConfirmDialogView view) {
									getParent().addView(new LoadingView());
									GameMIDlet.getGameNet().getFactory().pvpBattle_rejectPvpJoiner(pvpRoomBean.getId(), pvpRoomBean.getDefends()[0].getPlayerId());
								}
							}
						)
					);
				}
			}else if(LABEL_BUTTON_TROOP.equals(btn.getLabel())){
				PVPBattleMission mission = new PVPBattleMission(null, pvpBattleId, isRoomOwner);
				getParent().addView(new HeroSelectListView(mission));
			}else if(LABEL_BUTTON_VIEW.equals(btn.getLabel())){	
				// Tells onPvpGetPvpBattleStationInfoRes that this request came from the button.
				this.isPageRequest = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpBattleStationInfo(pvpBattleId);
			}
		}
	}
	
	/**
	 * Returns 0 for an index past the end of the rows or for a list that is neither of the two.
	 */
	public int getRowHeight(ListComponent list, int index) {
		int h = 0;
		if(list == pvpAttackList){
			if(attackRows != null && index < attackRows.length){
				h = attackRows[index].getHeight();
			}
		}else if(list == pvpDefendList){
			if(defendRows != null && index < defendRows.length)
				h = defendRows[index].getHeight();
		}
		
		return h;
	}

	public int getRowNum(ListComponent list) {
		int n = 0;
		if(list == pvpAttackList){
			if(attackRows != null){
				n = attackRows.length;
			}
		}else if(list == pvpDefendList){
			if(defendRows != null)
				n = defendRows.length;
		}
		return n;
	}

	/**
	 * Events go to both lists at offset 0,0 before the default handling.
	 */
	protected void pointerPressed(int x, int y) {
		pvpAttackList.pointerPressed(0, 0, x, y);
		pvpDefendList.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		pvpAttackList.pointerReleased(0, 0, x, y);
		pvpDefendList.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		pvpAttackList.pointerDragged(0, 0, x, y);
		pvpDefendList.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * Rows are painted at the cell's x and y. The cell width and height are not used.
	 */
	public void paintListContent(ListComponent list, Graphics g, int index, boolean onFocused, int x, int y, int w, int h) {
		if(list == pvpAttackList){
			if(attackRows != null && index < attackRows.length)
				attackRows[index].paint(g, x, y, onFocused);
		}
		
		if(list == pvpDefendList){
			if(defendRows != null && index < defendRows.length)
				defendRows[index].paint(g, x, y, onFocused);
		}
	}

	public void paintOnComponent(Component object, boolean onFocused, Graphics g, int x, int y, int w, int h) {
	}

	/**
	 * Any other text component gets null.
	 */
	public String getText(TextComponent textComponent) {
		String labelName = textComponent.getLabel();
		if(LABEL_TEXT_TITLE.equals(labelName)){
			return pvpRoomBean.getRoomName();
		}
		if(LABEL_TEXT_TIME_REMAIN.equals(labelName)){
			return timeRemainText;
		}
		return null;
	}

	public String getButtonText(ButtonComponent buttonComponent) {
		String labelName = buttonComponent.getLabel();
		if(LABEL_BUTTON_START.equals(labelName)){
			return startBtnText;
		}
		return null;
	}

	/**
	 * Unregistered so that server events stop reaching a view that has been released.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	/**
	 * Each response callback first removes the top view, which pairs with the LoadingView pushed
	 * when the request was sent. If get_ok is not 1, it then shows the server's error message.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		
		public void onPvpStartPvpBattleRes(PvpBattleResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() != 1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onPvpJoinPvpRoomRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() != 1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onPvpCancelPvpRoomRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			// On success the view closes itself. On failure it stays open and shows the error.
			if (response.get_ok() == 1) {
				exitFlag = false;
				getParent().removeView(PVPRoomInfoView.this);
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onBattleGetReportContentRes(BattleReportResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				ViewManager parent = getParent();
				Class c = roomListViewClass;
				if (c == null) {
					try {
						c = (roomListViewClass = Class.forName("com.lorlevo.pvp.view.PVPRoomListView"));
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				// Goes back to the room list view before showing any report. The content arrives
				// in chunks, which are joined into one string for BattleFieldView.
				parent.backToView(c);
				
				if (response.getContents() != null && response.getContents().length > 0) {
					StringBuffer stringBuffer = new StringBuffer();
					for (int i = 0; i < response.getContents().length; i++) {
						stringBuffer.append(response.getContents()[i]);
					}
					getParent().addView(new BattleFieldView(stringBuffer.toString(),true));
				}
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onPvpRejectPvpJoinerRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() != 1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onPvpGetPvpBattleStationInfoRes(PvpBattleStationResponse response){
			// If the view button was not pressed, the response is ignored completely, and no top
			// view is popped.
			if(isPageRequest){
				isPageRequest = false;
				getParent().removeView(getParent().getCurrentView());
				if (response.get_ok() == 1) {
					getParent().addView(new MilitaryLookupView(response.getBattleStationBean(), pvpBattleId));
				}else{
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
		
		public void onPvpRoomUpdate(PvpRoomUpdate update) {
			if (update != null) {
				// The bean is replaced before the switch, so the checks below read the new member
				// lists.
				pvpRoomBean = update.getBean();
				
				switch (update.getUpdateType()) {
				// 成员加入
				case 1:
					// A join enables start for the owner and disables it for the member, who has
					// just readied.
					isPrepare = true;
					startBtn.setEnable(isRoomOwner);
					break;
				// 成员离开
				case 3:
					// After a leave, start is disabled for the owner again and re-enabled for a
					// member.
					isPrepare = false;
					startBtn.setEnable(!isRoomOwner);
					// 踢除房间或房间解散
					if (!isRoomOwner) {
						if (pvpRoomBean.getAttacks() == null || pvpRoomBean.getAttacks().length <= 0) { // 房间解散
							getParent().addView(new InfoDialogView(dismissRoomTip));
							getParent().removeView(PVPRoomInfoView.this);
						} else if ((pvpRoomBean.getDefends() == null || pvpRoomBean.getDefends().length <= 0) && !exitFlag) { // 被踢除队伍
							getParent().addView(new InfoDialogView(rejectRoomTip));
							getParent().removeView(PVPRoomInfoView.this);
						}
					}
					break;
				default:
					break;
				}
				
				// The rows and the kick button are rebuilt only if parent.getView still finds a
				// view of this class, looked up through the cached Class.
				ViewManager parent = getParent();
				Class c = roomInfoViewClass;
				if (c == null) {
					try {
						c = (roomInfoViewClass = Class.forName("com.lorlevo.pvp.view.PVPRoomInfoView"));
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				if (parent.getView(c) != null) {
					rejectBtn.setEnable(isRoomOwner && pvpRoomBean.getAttacks() != null && pvpRoomBean.getDefends() != null);
					initPVPRoomData();
				}
			}
		}
		
		public void onPvpBattleUpdate(PvpBattleUpdate update) {
			if (update != null) {
				// Troop setup stays open until the server reports that troop configuration has
				// ended.
				if (update.getTroopConfigEnd()) {
					troopBtn.setEnable(false);
				} else {
					isStartTroop = true;
					troopBtn.setEnable(true);
				}
				
				pvpBattleId = update.getBattleId();
				
				// Shows the countdown again, although setRemainTime hides it at once if no time is
				// left.
				remainTextCom.setVisiable(true);
				setRemainTime(update.getBattleTime());
				
				// During a battle only viewing stays available. Start, kick and exit are all
				// disabled.
				viewBtn.setEnable(true);
				startBtn.setEnable(false);
				rejectBtn.setEnable(false);
				exitBtn.setEnable(false);
			}
		}
		
		public void onPvpBattleReportUpdate(PvpBattleReportUpdate update){
			if (update != null) {
				String report = update.getBattleReport();
				// A non-empty report id triggers a request for the content, which
				// onBattleGetReportContentRes then displays. An empty report returns to the room
				// list and shows the battle-over tip.
				if (report != null && !"".equals(report)) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().battle_getReportContent(report);
				} else {
					ViewManager parent = getParent();
					Class c = roomListViewClass;
					if (c == null) {
						try {
							c = (roomListViewClass = Class.forName("com.lorlevo.pvp.view.PVPRoomListView"));
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					parent.backToView(c);
					
					getParent().addView(new InfoDialogView(pvpBattleOverTip));
				}
			}
		}
	};
}
