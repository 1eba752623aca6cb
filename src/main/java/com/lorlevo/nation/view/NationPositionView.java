/*
 * Shows the player's current official title, its salary, prestige and honor, and pages through the
 * titles reachable next, inside one tab of the nation screen. The constructor takes an initial
 * TitleInfoResponse; init registers a server-event handler, binds this object as model for the
 * tab, texts, obtain button and grid, loads label texts, then builds the rows. Server responses
 * for title info, salary and upgrade replace titleResponse and rebuild the rows through
 * setNextPositionList, which also resets the countdown and button state. On non-minimal devices
 * update runs a per-frame countdown that requests fresh title info when it reaches zero; release
 * must remove the handler that init added.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.title.TitleInfoResponse;
import com.common.valueObject.TitleBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NationPositionView extends DefaultView implements TextModel,GridModel,TabModel,ButtonModel,NationPositionModel {

	/**
	 * Tab index reported as selected by getSelectedIndex; tab switching itself goes through
	 * NationManager.
	 */
	public static final int TAB_INDEX = 1;
	
	//标签
	private String LABEL_TAB = "标签";
	
	//文本标签
	private final String LABEL_TEXT_COPPER = "铜钱";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_STAGE = "阶段";
	private final String LABEL_TEXT_POSITION = "官职";
	private final String LABEL_TEXT_PRESTIGE = "军功";
	private final String LABEL_TEXT_HONOR = "声望";
	private final String LABEL_TEXT_DUDU = "大都督";
	private final String LABEL_TEXT_MINISTER = "大丞相";
	private final String LABEL_TEXT_VOTE_TIME = "轮选计时";
	
	//网格标签
	private final String LABEL_GRID = "网格";
	
	//按钮标签
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_OBTAIN = "领取";
	private final String LABEL_BUTTON_PRESTIGE_RANK = "军功排行";
	private final String LABEL_BUTTON_HONOR_RANK = "声望排行";
	private final String LABEL_BUTTON_EXPLAIN = "说明";
	private final String LABEL_BUTTON_INFO = "查看信息";
	
	/**
	 * Localized copper and food names used in the salary award text, plus formatted current
	 * prestige and honor shown by getText.
	 */
	private String copper,food,currPrestigeValue,currHonorValue;
	private GridComponent gridCom;
	
	/**
	 * Latest server response; every text, row and timer value is read from it.
	 */
	private TitleInfoResponse titleResponse;
	
	/**
	 * Source of the salary, stage and name texts; the salary handler does not reassign it, only
	 * the constructor and the info and upgrade handlers do.
	 */
	private TitleBean curTitle;
	
	private String[] tabNames;
	
	//网格当前页面行坐标
	private int row,column = -1;
	
	/**
	 * NationPositionRow objects, one per next title, indexed by the grid's page and cell index.
	 */
	private Vector rows = new Vector();
	
	private int maxPage;
	
	/**
	 * Set by refreshTime when it sends a title-info request, so the handler acts only on responses
	 * to this view's own refresh and a second request is not sent while one is pending.
	 */
	public boolean updateNationPosition = false;

	private String timeText;
	
	/**
	 * remainCD is the countdown in seconds; timeCount counts update calls toward the next
	 * one-second decrement.
	 */
	private int timeCount,remainCD,timeMark;
	
	/**
	 * Counts update calls while the countdown sits at zero, delaying each refresh request by the
	 * same threshold as a tick.
	 */
	private int updateCount;
	
	private String haveGetSalaryText;
	
	/**
	 * Null while salary can still be obtained; otherwise the already-obtained text that
	 * getButtonText supplies for the obtain button.
	 */
	private String buttonText;
	
	/**
	 * Shows the salary gain in the screen centre; stays null if loading properties fails, which
	 * paint checks.
	 */
	private AwardMessageUtil salaryObtainUtil;
	
	private String nationPositionDesc;
	
	public NationPositionView(TitleInfoResponse res){
		super("nation_position.bin");
		this.titleResponse = res;
		this.curTitle = res.getCurrTitle();
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onTitleTitleInfoRes(TitleInfoResponse response) {
			// Info responses not started by refreshTime are ignored here, even if another screen
			// requested them.
			if(updateNationPosition){//只处理本界面倒计时结束后发起的刷新请求
				updateNationPosition = false;
				if(response.get_ok() == 1){
					titleResponse = response;
					
					curTitle = titleResponse.getCurrTitle();
					setNextPositionList();
				}else{
				InfoDialogView infoView = new InfoDialogView(response.get_errorMsg());
					getParent().addView(infoView);
				}
			}
		}

		public void onTitleGetSalaryRes(
				TitleInfoResponse response) {
			// Removes the LoadingView that touchAction pushed before sending the salary request.
			getParent().removeView(getParent().getCurrentView());
			
			if(response.get_ok() == 1){
				titleResponse = response;
				setNextPositionList();
				
				// Builds the award text such as copper+100$food+50$, skipping any zero amount;
				// nothing is shown if both are zero or there is no current title.
				StringBuffer buffer  = new StringBuffer();
				if(response.getCurrTitle() != null){
					if(response.getCurrTitle().getSalaryCopper() > 0){
						buffer.append(copper);
						buffer.append("+");
						buffer.append(response.getCurrTitle().getSalaryCopper());
						buffer.append("$");
					}
					if(response.getCurrTitle().getSalaryFood() > 0){
						buffer.append(food);
						buffer.append("+");
						buffer.append(response.getCurrTitle().getSalaryFood());
						buffer.append("$");
					}
				}
				if(buffer.toString().length() > 0){
					salaryObtainUtil.setText(buffer.toString());
					salaryObtainUtil.clearOffset();
				}
			}else{
				InfoDialogView infoView = new InfoDialogView(response.get_errorMsg());
				getParent().addView(infoView);
			}
		}

		public void onTitleUpgradeRes(
				TitleInfoResponse response) {
			// Removes the LoadingView pushed by advancePosition.
			getParent().removeView(getParent().getCurrentView());
			
			if(response.get_ok() == 1){
				titleResponse = response;
				curTitle = titleResponse.getCurrTitle();
				setNextPositionList();
			}else{
				InfoDialogView infoView = new InfoDialogView(response.get_errorMsg());
				getParent().addView(infoView);
			}
		}
	};

	
	/**
	 * 界面初始化时添加事件监听
	 */
	protected void init(UI ui,Hashtable images,int screenWidth, int screenHeight) {
		//添加消息监听
		EventHandlerManager.getInstance().addHandler(handler);
		
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_STAGE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POSITION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PRESTIGE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HONOR)).setModel(this);
		
		// Minimal devices skip binding the grand-commander, chancellor and vote-timer texts,
		// matching update, which also skips the countdown there.
		if(!GameMIDlet.isMinMachineType){
			((TextComponent)ui.getComponent(LABEL_TEXT_DUDU)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_MINISTER)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_VOTE_TIME)).setModel(this);
		}
		
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_OBTAIN)).setModel(this);
			
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		
		// All label texts and the award helper are set up here; on IOException they stay null and
		// the view still opens.
		try{
			Properties properties = Properties.create( GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8" );
			tabNames = TextUtil.split(properties.getProperties("nation_info.标签"),",");
			haveGetSalaryText = properties.getProperties("nation_position.已领取俸禄");
			nationPositionDesc = properties.getProperties("nation_position.官职说明");
			
			properties = Properties.create( GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8" );
			copper = properties.getProperties(LABEL_TEXT_COPPER);
			food = properties.getProperties(LABEL_TEXT_FOOD);
			
			
			salaryObtainUtil = new AwardMessageUtil();
			salaryObtainUtil.init(images);
		}catch(IOException e){
			e.printStackTrace();
		}
		// Must run after gridCom is assigned, because row layout uses the grid width and page
		// size.
		setNextPositionList();
	}
	
	
	/**
	 * Enables the obtain button only when the response says salary was not yet obtained today.
	 */
	private void refreshButtonStatus(){
		if(titleResponse.getTodayGotSalary()){
			((ButtonComponent) getUI().getComponent(LABEL_BUTTON_OBTAIN)).setEnable(false);
			buttonText = haveGetSalaryText;
		}else{
			((ButtonComponent) getUI().getComponent(LABEL_BUTTON_OBTAIN)).setEnable(true);
			buttonText = null;
		}
	}
	
	/**
	 * 设置下一级官职列表
	 */
	private void setNextPositionList(){
		// Rows are rebuilt from scratch; if the response has no next titles the list stays empty
		// and maxPage keeps its previous value.
		rows.removeAllElements();
		if(titleResponse.getNextTitles() != null){
			for(int i = 0; i < titleResponse.getNextTitles().length; i++){
				NationPositionRow row = new NationPositionRow(titleResponse.getNextTitles()[i],this);
				// The last argument is true for the first next title only.
				row.init(getImages(),gridCom.getGridWidth(),i<1);
				rows.addElement(row);
			}
			
			// Ceiling division of rows over cells per page, e.g. 5 rows in a 1x3 grid gives 5/3 =
			// 1 plus 1 for the remainder, so 2 pages.
			int num = gridCom.getColumn() * gridCom.getRow();
			maxPage =  (rows.size()/num) ;
			if(rows.size() % num != 0){
				maxPage++;
			}
			gridCom.reset();
		}
		

		// Restarting the countdown here means each successful info, salary or upgrade response
		// also resets the timer.
		setRefreshTime(titleResponse.getNextTime());
		refreshButtonStatus();
		currPrestigeValue = StringUtil.getNum(titleResponse.getCurrPrestige());
		currHonorValue = StringUtil.getNum(titleResponse.getCurrHonor());
		
	}
	
	/**
	 * 单击回调
	 */
	protected void touchAction(Object obj){
		// Buttons are dispatched by their label string, so labels must match those in
		// nation_position.bin.
		if(obj instanceof ButtonComponent){
			ButtonComponent b = (ButtonComponent) obj;
			if(LABEL_BUTTON_CLOSE.equals(b.getLabel())){
				this.getParent().removeView(this);
			}else if(LABEL_BUTTON_OBTAIN.equals(b.getLabel())){
				// The LoadingView stays on top until onTitleGetSalaryRes removes it.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().title_getSalary();
			}else if(LABEL_BUTTON_PRESTIGE_RANK.equals(b.getLabel())){
				getParent().addView(new PrestigeRankList(titleResponse,true));
			}else if(LABEL_BUTTON_HONOR_RANK.equals(b.getLabel())){
				getParent().addView(new PrestigeRankList(titleResponse,false));
			}else if(LABEL_BUTTON_EXPLAIN.equals(b.getLabel())){
				if(nationPositionDesc != null){
					getParent().addView(new LongInfoDialogView(nationPositionDesc));
				}
			}else if(LABEL_BUTTON_INFO.equals(b.getLabel())){
				getParent().addView(new NationPositionInfoView(titleResponse,this));
			}
		}
		else if(obj instanceof Tab){
			Tab tab=(Tab)obj;
			int index=tab.getIndex();
			// Tabs are handled by NationManager, which is given this view and the chosen index.
			NationManager.getInstance().switchTo(this.getParent(),this, index);
		}
	}
	
	/**
	 * 重写绘制方法，绘制全局信息
	 */
	protected void paint(Graphics g){
		super.paint(g);
		if(salaryObtainUtil != null){
			// Drawn after the base view so the award text overlays the components.
			salaryObtainUtil.paint(g,getScreenWidth()/2, getScreenHeight()/2);
		}
	}
	
	/**
	 * 设置刷新时间
	 * @param time
	 */
	private void setRefreshTime(long time){
		timeCount = 0;
		// Milliseconds until the next time, truncated to whole seconds, e.g. 90,500 ms ahead gives
		// 90; past times clamp to 0.
		remainCD = (int) ((time-Time.getInstance().currentTimeMills())/1000);
		remainCD=Math.max(remainCD, 0);
		timeText = StringUtil.getTime(remainCD);
	}
	
	/**
	 * 点计时
	 */
	private void refreshTime(){
		// Called once per update; the threshold is 1000 / getRate(), and since the counter must
		// exceed it, a rate of 50 gives 20 and one second passes every 21 calls.
		if(remainCD > 0){
			if(timeCount < 1000/GameMIDlet.getFrameworkCanvas().getRate()){
				timeCount ++;
			}else{
				timeCount = 0;
				remainCD --;
				remainCD = Math.max(remainCD,0);
				timeText = StringUtil.getTime(remainCD);
			}
		}else{
			// At zero, waits one threshold period, then requests info; if the new next time is
			// also past, remainCD stays 0 and the cycle repeats.
			if(!updateNationPosition){
				if(updateCount < 1000/GameMIDlet.getFrameworkCanvas().getRate()){
					updateCount ++;
				}else{
					updateCount = 0;
					updateNationPosition = true;
					GameMIDlet.getGameNet().getFactory().title_titleInfo();
				}
			}
		}
	}
	
	/**
	 * 重写父类的update方法
	 */
	protected void update(){
		super.update();
		if(!GameMIDlet.isMinMachineType){
			refreshTime();
		}
	}

	/**
	 * 根据标签获取对应的显示文本
	 */
	public String getText(TextComponent component) {
		// Each bound text component is matched by label; unknown labels get an empty string.
		if(LABEL_TEXT_COPPER.equals(component.getLabel())){
			return String.valueOf(curTitle.getSalaryCopper());
		}else if(LABEL_TEXT_FOOD.equals(component.getLabel())){
			return String.valueOf(curTitle.getSalaryFood());
		}else if(LABEL_TEXT_STAGE.equals(component.getLabel())){
			return curTitle.getJieName();
		}else if(LABEL_TEXT_POSITION.equals(component.getLabel())){
			return  curTitle.getName();
		}else if(LABEL_TEXT_PRESTIGE.equals(component.getLabel())){
			return currPrestigeValue;
		}else if(LABEL_TEXT_HONOR.equals(component.getLabel())){
			return  currHonorValue;
		}else if(LABEL_TEXT_DUDU.equals(component.getLabel())){
			// Null names become empty strings so the text component always receives a value.
			return titleResponse.getDaDuduName() != null ? titleResponse.getDaDuduName() : "";
		}else if(LABEL_TEXT_MINISTER.equals(component.getLabel())){
			return titleResponse.getDaChenXiangName() != null ? titleResponse.getDaChenXiangName() : "";
		}else if(LABEL_TEXT_VOTE_TIME.equals(component.getLabel())){
			return timeText;
		}
		return "";

	}

	/**
	 * 根据网格选中行数设置网格数据显示
	 * 根据下表获取相应数据索引然后设置显示相应的组件
	 */
	public void paintContent(GridComponent component, Graphics g, int page,
			int gridRow, int gridColumn, boolean onFocused, int x, int y,
			int width, int height) {
		// Maps page and cell to a flat index into rows; cells past the last row on the final page
		// are left blank.
		int index = GridUtil.getIndex(component, page, gridRow, gridColumn);

		if(index < rows.size()){
			NationPositionRow row = (NationPositionRow) rows.elementAt(index);
			row.paint(g, x, y,onFocused);
		}
	}
	

	protected void pressOn(Object o){
		if(o instanceof Grid){
			Grid g=(Grid)o;
			// Remembered before the base call so the grid can show the pressed cell as selected.
			row=g.getRow();
			column=g.getColumn();
			
			int index = GridUtil.getIndex(g.getParent(), g.getPage(),g.getRow(),g.getColumn());
			if(index < rows.size()){
				NationPositionRow row = (NationPositionRow) rows.elementAt(index);
				// Forwards the press to the row so it can react to its own sub-areas, such as an
				// upgrade control.
				row.pointerPressed(g.getX(), g.getY());
			}
		}
		super.pressOn(o);
	}
	
	protected void releaseFrom(Object o){
		// Mirrors pressOn, handing the release to the same indexed row.
		if(rows != null && o instanceof Grid){
			Grid g=(Grid)o;
			int index = GridUtil.getIndex(g.getParent(), g.getPage(),g.getRow(),g.getColumn());
			if(index < rows.size()){
				NationPositionRow row = (NationPositionRow) rows.elementAt(index);
				row.pointerReleased(g.getX(), g.getY());
			}
		}
		
		super.releaseFrom(o);
	}
	
	public int getTabNum(TabComponent component) {
		// Depends on tabNames loaded in init; if loading failed this is null.
		return tabNames.length;
	}

	public int getSelectedIndex(TabComponent component) {
		return TAB_INDEX;
	}

	public void paintTabContent(TabComponent component, Graphics g,
			int index, int x, int y, int width, int height) {
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public String getTabText(TabComponent component, int index) {
		return tabNames[index];
	}

	
	protected void pointerPressed(int x,int y){
		// On minimal devices pointer events go straight to the grid with zero offsets, in addition
		// to the base handling.
		if(GameMIDlet.isMinMachineType){
			gridCom.pointerPressed(0,0,x,y);
		}
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x,int y){
		if(GameMIDlet.isMinMachineType){
			gridCom.pointerReleased(0,0,x,y);
		}
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x,int y){
		if(GameMIDlet.isMinMachineType){
			gridCom.pointerDragged(true,0,0,x,y);
		}
		super.pointerDragged(x, y);
	}

	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}

	public String getButtonText(ButtonComponent component) {
		if(LABEL_BUTTON_OBTAIN.equals(component.getLabel())){
			return buttonText;
		}
		return null;
	}

	public void paintOnComponent(Component component, boolean onFocused,
			Graphics g, int x, int y, int width, int height) {
	}

	//晋升官职
	public void advancePosition(TitleBean bean) {
		if(bean != null){
			// The pushed LoadingView is removed by onTitleUpgradeRes.
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().title_upgrade();
		}
		
	}
	
	/**
	 * 重写父类的release方法
	 */
	protected void release(){
		//移除消息监听
		EventHandlerManager.getInstance().removeHandler(handler);
		
		// Handler removal before the base release keeps server responses from reaching a closed
		// view.
		super.release();
	}

}
