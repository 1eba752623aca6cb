/*
 * Shows the arena page: the player's name, rank, challenge count, cooldown and award countdowns, a
 * grid of opponent rows and a scrolling list of award rows, all taken from one
 * AthleticsPageResponse held in res. init registers a network event handler, binds this view as
 * the model of the text, grid and list components, loads localized strings, then builds everything
 * through refreshPage. update calls refreshPageStatus every tick to recompute the countdowns and
 * whether challenges are allowed. Buttons and opponent rows push a LoadingView and send a server
 * request; most handler callbacks pop the top view, then either replace res and rebuild or show
 * the server's error. release unregisters the handler.
 */
package com.lorlevo.arena.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.athletics.AthleticRanksResponse;
import com.common.controller.athletics.AthleticReportsResponse;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.logic.ProduceLogic;
import com.common.valueObject.AthleticPlayer;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.ArenaSettingMission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.quest.view.QuestAwardRowView;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Implements four model interfaces so one object answers the text, grid and list components and
 * also receives the chanllenge callback from each ArenaMainRow.
 */
public class ArenaMainView extends DefaultView implements GridModel,TextModel,ArenaMainRowModel,ListModel{
	/**
	 * These labels are passed to ui.getComponent in init and compared with component labels in the
	 * event and model callbacks, so they must match the labels in the layout exactly.
	 */
	private final String LABEL_TEXT_LORD ="霸主";
	private final String LABEL_TEXT_NAME ="名字";
	private final String LABEL_TEXT_RANK ="排行";
	private final String LABEL_TEXT_BONUS_TIME ="领取时间";
	private final String LABEL_TEXT_CHANLLENAGE_TIME ="挑战时间";
	private final String LABEL_TEXT_CHANLLENAGE ="挑战标题";
	private final String LABEL_TEXT_TIMES ="挑战次数";
	private final String LABEL_LIST_BONUS ="列表";
	private final String LABEL_GRID_CHANLLENAGE ="挑战网格";
	private final String LABEL_BUTTON_ADD_TIMES ="购买";
	private final String LABEL_BUTTON_CLOSE ="关闭";
	private final String LABEL_BUTTON_BATTLE_REPORT = "战报";
	private final String LABEL_BUTTON_RANK = "排行榜";
	private final String LABEL_BUTTON_SPEED_UP = "加速";
	private final String LABEL_BUTTON_SETTING = "设置部队";
	
	private Component chanllenageCom;
	private ListComponent bonusList;
	private GridComponent chanllenageGrid;
	private String name;
	private String rank;
	private String lord;
	private String times;
	private String chanllenageTimeText;
	/**
	 * Seconds left on the challenge cooldown, kept next to its formatted text so the text is
	 * reformatted only when the second count changes.
	 */
	private long chanllenageTime;
	private String bonusTimeText;
	private long bonusTime;
	private AwardMessageUtil awardUtil;
	private QuestAwardRowView[] questRows;
	private int bonusMaxPage = 1;
	private ArenaMainRow[] arenaRows;
	
	/**
	 * Current page data; each successful response replaces it, and refreshPageStatus reads it on
	 * every update.
	 */
	private AthleticsPageResponse res;
	/**
	 * Opponent last picked through chanllenge, kept so the opponent-view response can pass it on
	 * to ArenaDefenceListView.
	 */
	private AthleticPlayer player;
	private String arenaName;
	private String speedupFormat;
	private String goldTip;
	
	public ArenaMainView(AthleticsPageResponse res){
		super("arena_main.bin");
		this.res = res;
	}
	
	/**
	 * Registered in init and removed in release, so these callbacks fire only while the view is
	 * live.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){

		@Override
		public void onAthleticsAddMaxTimesRes(AthleticsPageResponse response) {
			if(response.get_ok() == 1){
				ArenaMainView.this.res = response;
				refreshPage(ArenaMainView.this.res);
			}
		}

		@Override
		public void onAthleticsAwardRes(AthleticsPageResponse response) {
			// Pops the top view before handling the result, whether it succeeded or not.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				StringBuffer buffer = new StringBuffer();
				// Builds the award message from the old res, before it is replaced below: for
				// example "a_10、b_5" becomes "a+10$b+5". Every award must contain "_", since
				// temp[1] is read.
				String[] awards = TextUtil.split(ArenaMainView.this.res.getAwardStr(), "、");
				for(int i=0;i<awards.length;i++){
					String[] temp = TextUtil.split(awards[i], "_");
					buffer.append(temp[0]);
					buffer.append("+");
					buffer.append(temp[1]);
					if(i<awards.length - 1){
						buffer.append("$");
					}
				}
				
				// An empty buffer leaves the award message unchanged; otherwise the offset is
				// cleared before the new text is set.
				if(buffer.length() > 0){
					awardUtil.clearOffset();
					awardUtil.setText(buffer.toString());
				}
				ArenaMainView.this.res = response;
				refreshPage(ArenaMainView.this.res);
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onAthleticsSpeedCdRes(AthleticsPageResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				ArenaMainView.this.res = response;
				refreshPage(ArenaMainView.this.res);
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onAthleticsViewopponentRes(SimpleHerosResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// Uses the opponent saved by chanllenge, because the response carries only the
				// heroes.
				getParent().addView(new ArenaDefenceListView(player, res.getHeros()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onAthleticsHistroryReportRes(AthleticReportsResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new ArenaRecordListView(res.getHistoryReports()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onAthleticsRankInfoRes(AthleticRanksResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new ArenaRankListView(res.getRankPlayers()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onAthleticsAttackRes(AthleticsPageResponse response) {
			// Unlike the other callbacks, this one pops no view and shows nothing on failure.
			if(response.get_ok() == 1){
				ArenaMainView.this.res = response;
				refreshPage(ArenaMainView.this.res);
			}
		}
		
	};

	@Override
	protected void pressOn(Object obj) {
		if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			if(LABEL_GRID_CHANLLENAGE.equals(grid.getParent().getLabel())){
				int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
				// Grid cells beyond the number of opponents are ignored, because the grid can have
				// more cells than there are rows.
				if(index < arenaRows.length){
					arenaRows[index].pointerPressed(grid.getX(), grid.getY());
				}
				
			}
		}
		super.pressOn(obj);
	}

	@Override
	protected void releaseFrom(Object obj) {
		if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			if(LABEL_GRID_CHANLLENAGE.equals(grid.getParent().getLabel())){
				int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
				if(index < arenaRows.length){
					arenaRows[index].pointerReleased(grid.getX(), grid.getY());
				}
			}
		}
		super.releaseFrom(obj);
	}
	@Override
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(LABEL_BUTTON_CLOSE.equals(button.getLabel())){
				getParent().removeView(this);
			}else if(LABEL_BUTTON_ADD_TIMES.equals(button.getLabel())){
				getParent().addView(new ArenaAddTimesView());
			}else if(LABEL_BUTTON_BATTLE_REPORT.equals(button.getLabel())){
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().athletics_histroryReport();
			}else if(LABEL_BUTTON_RANK.equals(button.getLabel())){
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().athletics_rankInfo();
			}else if(LABEL_BUTTON_SETTING.equals(button.getLabel())){
				ArenaSettingMission mission = new ArenaSettingMission(arenaName);
				getParent().addView(new HeroSelectListView(mission));
			}else if(LABEL_BUTTON_SPEED_UP.equals(button.getLabel())){
				// remaining cooldown in seconds, rounded up
				long temp= (res.getCdTime() - Time.getInstance().currentTimeMills())/1000;
				// Rounds the remaining time up: 2500 ms left gives 2 plus 1, so 3 s. An expired
				// cooldown of -1500 ms gives -1 plus 1, so 0, and Math.max clamps any remaining
				// negative value to 0.
				if((res.getCdTime() - Time.getInstance().currentTimeMills())%1000 != 0){
					temp += 1;
				}
				// These are final so the anonymous dialog model below can capture them; the cost
				// is fixed when the dialog opens, not when the player confirms.
				final int gold = ProduceLogic.getSpeedAthleticGoldCost(Math.max(0, temp));
				final String tip = TextUtil.replace(speedupFormat, "${gold}",String.valueOf(gold));
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
					@Override
					public String getTip() {
						return tip;
					}

					@Override
					public void confirmAction(ConfirmDialogView view) {
						// The gold check is done on the client at confirm time; with too little
						// gold only goldTip is shown and no request is sent.
						if(Resources.getInstance().getBean().getGold() < gold){
							getParent().addView(new InfoDialogView(goldTip));
						}else{
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().athletics_speedCd();
						}
					}
				}));
			}
		}
	}

	private void refreshPageStatus(AthleticsPageResponse res) {
		boolean enable = false;
		// Challenges are disabled while the cooldown has not ended (cdTime at or after now) or
		// when all allowed challenges are used up, for example 5/5.
		if(res.getCdTime() >= Time.getInstance().currentTimeMills() || res.getCurrTimes() >= res.getMaxTimes()){
			enable = false;
		}else{
			enable = true;
		}
		for(int i=0;i<arenaRows.length;i++){
			arenaRows[i].setEnable(enable);
		}
		
		// Runs on every update, so each countdown is clamped at 0 and reformatted only when its
		// whole-second value changes.
		long temp = (res.getAwardTime() - Time.getInstance().currentTimeMills())/1000;
		temp = Math.max(0, temp);
		if(this.bonusTime != temp){
			this.bonusTime = temp;
			this.bonusTimeText = StringUtil.getTime(bonusTime); 
		}
		temp = (res.getCdTime() - Time.getInstance().currentTimeMills())/1000;
		temp = Math.max(0, temp);
		if(this.chanllenageTime!= temp){
			this.chanllenageTime = temp;
			this.chanllenageTimeText = StringUtil.getTime(chanllenageTime);
		}
		// The challenge title is visible only when the rounded-down cooldown is 0 and challenges
		// remain.
		chanllenageCom.setVisiable(!(temp > 0 || res.getCurrTimes() >= res.getMaxTimes()));
	}
	
	private void refreshPage(AthleticsPageResponse res){
		// Rows are rebuilt from scratch on every refresh and sized to the grid's cell width and
		// height, so chanllenageGrid must already be bound.
		arenaRows = new ArenaMainRow[res.getOpponent().length];
		int i;
		for(i=0;i<arenaRows.length;i++){
			arenaRows[i] = new ArenaMainRow(res.getOpponent()[i], this);
			arenaRows[i].init(chanllenageGrid.getGridWidth(), chanllenageGrid.getGridHeight(), getImages(), PixelFontUtil.getBuffer(), this);
		}
		
		// A null award string gives an empty row array, so the list reports zero rows instead of
		// failing.
		if(res.getAwardStr() != null){
			String[] awards = TextUtil.split(res.getAwardStr(), "、");
			this.questRows = new QuestAwardRowView[awards.length];
			for(i=0;i<questRows.length;i++){
				questRows[i] = new QuestAwardRowView(awards[i]);
				questRows[i].init(getImages(), bonusList.getContentWidth(), this);
			}
		}else{
			questRows = new QuestAwardRowView[0];
		}
		
		// These values are not clamped here and can be negative; refreshPageStatus at the end
		// clamps them to 0 and reformats the text.
		chanllenageTime = (res.getCdTime() - Time.getInstance().currentTimeMills()) /1000;
		this.chanllenageTimeText = StringUtil.getTime(chanllenageTime);
		bonusTime = (res.getAwardTime() - Time.getInstance().currentTimeMills()) /1000;
		this.bonusTimeText = StringUtil.getTime(bonusTime);
		if(res.getFirstPlayer() != null){
			lord = res.getFirstPlayer().getPlayerName();
		}else{
			lord ="";
		}
		rank = String.valueOf(res.getCurrRank());
		// Formats the count as used/max, for example "3/5".
		times = new StringBuffer(String.valueOf(res.getCurrTimes())).append("/")
		.append(res.getMaxTimes()).toString();
		refreshPageStatus(res);
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registers the handler before any request can be sent from this view, so no response is
		// missed.
		EventHandlerManager.getInstance().addHandler(handler);
		chanllenageCom = ui.getComponent(LABEL_TEXT_CHANLLENAGE);
		bonusList =(ListComponent) ui.getComponent(LABEL_LIST_BONUS);
		bonusList.setModel(this);
		chanllenageGrid = (GridComponent)ui.getComponent(LABEL_GRID_CHANLLENAGE);
		chanllenageGrid.setModel(this);
		name = Player.getInstance().getBean().getPlayerName();
		// If the properties file fails to load, arenaName, speedupFormat and goldTip stay null and
		// only the stack trace is printed.
		try{
			Properties properties = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-arena.properties").toString(),"UTF-8");
			arenaName = properties.getProperties("竞技场");
			speedupFormat = properties.getProperties("加速确认");
			goldTip = properties.getProperties("黄金不足");
		}catch (IOException ex) {
			ex.printStackTrace();
		}
		awardUtil = new AwardMessageUtil();
		try{
			awardUtil.init(images);
		}catch (IOException e) {
			e.printStackTrace();
		}
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_BONUS_TIME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LORD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIMES)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CHANLLENAGE_TIME)).setModel(this);
		// Must run last, because refreshPage uses chanllenageGrid, bonusList and chanllenageCom,
		// which are bound above.
		refreshPage(res);
	}
	
	@Override
	protected void pointerPressed(int x, int y) {
		// Pointer events are forwarded to the bonus list at a 0,0 offset, so it can track drags
		// and scroll before the base view handles the event.
		bonusList.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	@Override
	protected void pointerReleased(int x, int y) {
		bonusList.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	@Override
	protected void pointerDragged(int x, int y) {
		bonusList.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	@Override
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	@Override
	protected void paint(Graphics g) {
		super.paint(g);
		// The award message is painted centered on the screen, on top of the components drawn by
		// super.paint.
		if(awardUtil != null){
			awardUtil.paint(g, getScreenWidth()/2, getScreenHeight()/2);
		}
	}
	
	@Override
	protected void update() {
		// Recomputes the countdowns and enable state on every frame from the stored res, without a
		// server call.
		refreshPageStatus(res);
		super.update();
	}
	
	@Override
	public String getText(TextComponent com) {
		// Labels with no match get an empty string.
		return LABEL_TEXT_BONUS_TIME.equals(com.getLabel()) ? bonusTimeText : 
			LABEL_TEXT_CHANLLENAGE_TIME.equals(com.getLabel()) ? chanllenageTimeText :
				LABEL_TEXT_LORD.equals(com.getLabel()) ? lord :
					LABEL_TEXT_NAME.equals(com.getLabel()) ? name :
						LABEL_TEXT_RANK.equals(com.getLabel()) ? rank :
							LABEL_TEXT_TIMES.equals(com.getLabel()) ? times : "";
	}

	@Override
	public int getSelectedColumn(GridComponent com) {
		return -1;
	}

	@Override
	public int getSelectedRow(GridComponent com) {
		return -1;
	}

	@Override
	public int getMaxPage(GridComponent com) {
		// The opponent grid always has exactly one page.
		return 1;
	}

	@Override
	public void paintContent(GridComponent com, Graphics g, int page, int row,
			int column, boolean onFocused, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(com, page, row, column);
		if(LABEL_GRID_CHANLLENAGE.equals(com.getLabel())){
			if(index < arenaRows.length){
				arenaRows[index].paint(g, x, y);
			}
		}
	}

	@Override
	public void chanllenge(AthleticPlayer player) {
		this.player = player;
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().athletics_viewopponent(player.getPlayerId());
	}

	@Override
	public int getRowHeight(ListComponent com, int row) {
		// Rows outside questRows get height 0.
		return row < questRows.length ? questRows[row].getHeight() : 0;
	}

	@Override
	public int getRowNum(ListComponent com) {
		return questRows.length;
	}

	@Override
	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if(row<questRows.length)questRows[row].paint(g, x, y, false);
	}
}
