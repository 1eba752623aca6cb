/*
 * Lists the idle heroes of the fief that FieldManager reports as last used, in a paged grid, and
 * lets the player pick a squad for the given Mission. touchAction toggles rows up to a cap, keeps
 * the count and march time current, and sends either a troop top-up request or mission.submit with
 * the picked heroes. Server replies arrive through the anonymous ClientEventHandler, which init
 * registers and release removes. Each reply closes the loading view and then shows a dialog, a
 * battle replay or a return to the map or field. The view is also the model that feeds text, the
 * grid, the page indicator and the battle button.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.events.HeroUpdate;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.ArenaChanllenageMission;
import com.lorlevo.battle.object.mission.ArenaSettingMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.map.view.MapView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.sweep.view.SweepListView;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroSelectListView  extends DefaultView implements  TextModel,GridModel,PageModel,ButtonModel{

	

	/**
	 * Localized messages loaded in init; if loading throws IOException they stay null, because the
	 * exception is only printed.
	 */
	private String heroNoTroop;
	private String heroNoStrength;
	private String supplyTipFormat;
	private String supplyNoneTip;
	private String successTip;
	private String sendHeroSuccess;
	private String garrisonCitySuccess;
	/**
	 * Mission supplies the target and mission names, the action label, the march time, the
	 * strength requirement and the actual submit request.
	 */
	private Mission mission;
	/**
	 * Every hero of the fief; init turns only heroes with status 0 into rows, while getBean
	 * searches this whole array.
	 */
	private HeroBean[] beans;
	private GridComponent gridCom;
	private ButtonComponent supplyCom;
	protected ButtonComponent battleCom;
	
	/**
	 * Grid cell last pressed, -1 until pressOn sees a Grid; handed back to the grid as its
	 * selected cell.
	 */
	protected int row = -1;
	protected int column = -1;
	/**
	 * Selection cap; init raises it to 10 for arena setting and arena challenge missions.
	 */
	private int maxNum =  5;
	
	/**
	 * Display text for the count label, in the form selected/cap.
	 */
	private String num;
	/**
	 * Display text for the march-time label.
	 */
	private String time; 
	
	/**
	 * Page count for the grid, derived in init from the row count and the cells per page.
	 */
	private int maxPage;
	/**
	 * Baseline total battle value of all rows; refreshBattleValue compares against it to drive the
	 * change display.
	 */
	private int heroBattleValue;
	private HeroBattleValueUtil heroBattleValueUtil;
	
	private boolean showReplay ;
	
	
	/**
	 * One row per idle hero, in the same order as the grid cells; the selection state lives in
	 * these rows.
	 */
	protected SelectedHeroRowView[] rows;
	
	/**
	 * showReplay is only passed on to BattleFieldView when a tower attack succeeds.
	 */
	public HeroSelectListView(Mission mission,boolean showReplay){
		this(mission);
		this.showReplay = showReplay;
	}
	
	public HeroSelectListView(Mission mission){
		super("battle_fighter_list.bin");
		this.mission = mission;
		// Heroes come from the fief FieldManager last recorded, not from the mission.
		FiefDataBean fief = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		beans  = fief.getHeros();
	}
	
	/**
	 * Linear search by hero id; returns null when no bean matches.
	 */
	private HeroBean getBean(int id ){
		
		for(int i=0;i<beans.length;i++){
			if(beans[i].getId()==id){
				return beans[i];
			}
		}
		return null;
	}
	
	/**
	 * Counts selected rows on every call rather than keeping a running counter.
	 */
	private int getNum(){
		int temp = 0;
		for(int i=0;i<rows.length;i++){
			if(rows[i].isSelected()){
				temp = temp + 1;
			}
		}
		return temp;
	}
	
	private void updateNum(){
		// For example, 3 selected with the default cap gives "3/5".
		num = new StringBuffer(String.valueOf(getNum())).append("/").append(maxNum).toString();
	}

	protected void pointerPressed(int x, int y) {
		// The grid receives the press first, with a zero origin offset, so it can update its focus
		// before the base view handles the same point.
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	
	
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	
	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0,x, y);
		super.pointerDragged( x, y );
	}
	
	/**
	 * Dispatches button taps by label and grid taps by cell; anything else is ignored.
	 */
	protected void touchAction(Object obj){
		
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel()!=null){

				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}
			
				else if(button.getLabel().equals(LABEL_BUTTON_SUPPLY)){
					
					// The loading view is pushed before the request, and the response handler pops
					// it as the current view.
					getParent().addView(new LoadingView());
					// fiefId ends as the fief of the last selected row, and the id list keeps a
					// trailing comma, e.g. heroes 7 and 12 give "7,12,".
					int fiefId = -1;
					StringBuffer buffer = new StringBuffer();
					for(int i=0;i<rows.length;i++){
						if(rows[i].isSelected()){
							fiefId = rows[i].getBean().getFiefId();
							buffer.append(rows[i].getBean().getId()).append(",");
						}
					}
					GameMIDlet.getGameNet().getFactory().battle_addBattleTroops(fiefId,buffer.toString());
				}
				else if(button.getLabel().equals(LABEL_BUTTON_BATTLE)){

    				 // Collects the selected heroes in row order; the answer comes back through
    				 // whichever handler method matches the mission's request.
    				 Vector tempList = new Vector();
    				 for(int i=0;i<rows.length;i++){
    					 if(rows[i].isSelected()){
    						 tempList.addElement(rows[i].getBean());
    					 }
    				 }
    				 HeroBean[] temp = new HeroBean[tempList.size()];
    				 tempList.copyInto(temp);
					 getParent().addView(new LoadingView());
    				 mission.submit(temp);
				}
			}
		}
		else if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			// Turns the tapped cell and page into a flat row index; cells past the last row are
			// ignored.
			int index = getIndex(gridCom, grid.getColumn(), grid.getRow(), grid.getPage());
			if(index<rows.length){
				if(rows[index].getBean() !=null ){
					HeroBean heroBean = rows[index].getBean();
					// Heroes without troops are rejected, and so are heroes below 5 strength when
					// the mission needs strength; both checks run even when the tap would
					// deselect.
					if(heroBean.getCurrTroop()<=0){
						getParent().addView(new InfoDialogView(heroNoTroop));
						return;
					}
					else if(heroBean.getStrength()<5 && mission.isNeedStrength()){
						getParent().addView(new InfoDialogView(heroNoStrength));
						return;
					}
				}	
				// Deselecting is always allowed; selecting only while the count is under maxNum.
				if(rows[index].isSelected() || getNum()<maxNum){
					rows[index].setSelected(!rows[index].isSelected());
					boolean none = true;
					// The loop stops at the first selected row, so none stays true only when no
					// row is selected; both buttons are then disabled.
					for(int i=0;i<rows.length && none;i++){
						if(rows[i].isSelected()){
							none = false;
						}
						else{
							none = true;
						}
					}
					battleCom.setEnable(!none);
					supplyCom.setEnable(!none);
					updateNum();
    				// March time is recomputed from the whole current selection and shown as zero
    				// when nothing is selected.
    				Vector tempList = new Vector();
    				for(int i=0;i<rows.length;i++){
    					 if(rows[i].isSelected()){
    						 tempList.addElement(rows[i].getBean());
						}
    				}
    				HeroBean[] temp = new HeroBean[tempList.size()];
    				tempList.copyInto(temp);
    				if(temp.length>0){
    					time = StringUtil.getTime(mission.getMarchSeconds(temp));
    				}
    				else{
    					time = StringUtil.getTime(0);
    				}
				}
				 
			}
		}
	}

    /**
     * Classes are resolved lazily by name and cached in static fields shared by every instance,
     * for use with getParent().getView lookups.
     */
    static Class mapViewClass ;
    static Class fieldViewClass;
    static Class loadingViewClass;
	
    /**
     * Most handlers pop the current view, which is the loading view, first. On success they pop
     * the view that is then on top before showing the result.
     */
    private ClientEventHandler handler = new ClientEventHandler(){
    	
    	public void onTowerStarAutoRes(CommonResponse response) {
			// On success a second request, tower_autoAttack, is chained with the heroes the
			// mission already holds; its reply arrives in onTowerAttackRes.
			if(response.get_ok()==1){
				String heroIds = mission.getHeroIds(mission.getBattleHeros());
				GameMIDlet.getGameNet().getFactory().tower_autoAttack(FieldManager.getInstance().getLastId(), heroIds);
			}
			else{
  				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
			
 		}

		public void onTowerAttackRes(TowerPageResponse response) {
			// The loading view is removed by class rather than as the top view, and this list is
			// removed explicitly by reference.
			Class tempClass = loadingViewClass;
			if(tempClass==null){	
		     	try{
		     		tempClass = Class.forName("com.lorlevo.view.LoadingView");
		     	}catch(ClassNotFoundException ex ){
		     		throw new NoClassDefFoundError(ex.getMessage());
		     	}

		     	loadingViewClass = tempClass;
	     	}
			
			View view = getParent().getView(tempClass);
			if(view !=null){
				getParent().removeView(view);
			}
			
			if(response.get_ok()==1){
				 
				 getParent().removeView(HeroSelectListView.this);
				 if(response.getBattleReport()!=null){
					  // The report arrives in chunks and is joined into one string for
					  // BattleFieldView.
					  StringBuffer buffer = new StringBuffer();
					  for(int i=0;i<response.getBattleReport().length;i++){
						  buffer.append(response.getBattleReport()[i]);
					   }
				    getParent().addView(new BattleFieldView(buffer.toString(),showReplay));
				  }
			 }
			 else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			 }
		}
    		
    	

		public void onAthleticsAttackRes(AthleticsPageResponse response) {
  				getParent().removeView(getParent().getCurrentView());
			
			if(response.get_ok()==1){
 				getParent().removeView(getParent().getCurrentView());
  			    StringBuffer buffer = new StringBuffer();
 			    for(int i=0;i<response.getBattleReportContent().length;i++){
 				   buffer.append(response.getBattleReportContent()[i]);
 			    }
 			    // Arena replays are always shown with the replay flag set, unlike tower attacks.
 			    getParent().addView(new BattleFieldView(buffer.toString(),true));
 			}
 			else{
  				getParent().addView( new InfoDialogView(response.get_errorMsg()));
 			}
		}

		public void onAthleticsChooseBattleHerosRes(AthleticsPageResponse response) {
  				getParent().removeView(getParent().getCurrentView());
		        if(response.get_ok()==1){
 	              getParent().removeView(getParent().getCurrentView());
 	              getParent().addView(new InfoDialogView(successTip));
 		        }
		        else{
		        	getParent().addView(new InfoDialogView(response.get_errorMsg()));
 		        }
		}

		public void onBattleAttackFiefRes(CommonResponse response) {
  				getParent().removeView(getParent().getCurrentView());
		        // On success the stack unwinds back to the MapView if one is open, otherwise back
		        // to the FieldView, before the success tip and sound are shown.
		        if(response.get_ok()==1){
		        	//回到领地界面
   		          	Class tempClass = HeroSelectListView.mapViewClass;
    		    	if(tempClass==null){
    		     		try{
    		     			
    		     			tempClass = Class.forName("com.lorlevo.map.view.MapView");
    		     		}catch(ClassNotFoundException ex ){
    		     			throw new NoClassDefFoundError(ex.getMessage());
    		     		}
    		     		HeroSelectListView.mapViewClass = tempClass;
    		    	}
   		    	    View view = getParent().getView(tempClass);
    		    	if(view !=null){
    		    		getParent().backToView( (MapView)view );
    		    	}
    		    	else{
    		    		tempClass = HeroSelectListView.fieldViewClass;
    		    		if(tempClass==null){
    		     			try{
    		     			tempClass = Class.forName("com.lorlevo.building.view.FieldView");
    		     			}catch(ClassNotFoundException ex ){
    		     				throw new NoClassDefFoundError(ex.getMessage());
    		     			}
    		     			HeroSelectListView.fieldViewClass = tempClass;
    		    		}
   		    	    	view = getParent().getView(tempClass);
   		    	    	getParent().backToView((FieldView)view);
    		    	}
		        	
  			    	getParent().addView(new InfoDialogView(successTip));
    		        MediaManager.getInstance().playSound(10);
		        }
		        else{
		        	getParent().addView(new InfoDialogView(response.get_errorMsg()));
 		        }
			

		}

		public void onBattleAttackListNpcRes(CommonResponse response) {
  				getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
 	              getParent().removeView(getParent().getCurrentView());
 	              getParent().addView(new InfoDialogView(successTip));
    		      MediaManager.getInstance().playSound(10);
 		     }
		     else{
		        	getParent().addView(new InfoDialogView(response.get_errorMsg()));
 			 }
		}

		public void onBattleAttackMapPointRes(CommonResponse response) {
  				getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
  	              getParent().removeView(getParent().getCurrentView());
 	              getParent().addView(new InfoDialogView(successTip));
    		      MediaManager.getInstance().playSound(10);
 		     }
		     else{
		        getParent().addView(new InfoDialogView(response.get_errorMsg()));
 			 }
		}

		public void onBattleJoinBattleRes(CommonResponse response) {
  				getParent().removeView(getParent().getCurrentView());
			    if(response.get_ok()==1){
  	              getParent().removeView(getParent().getCurrentView());
 	              getParent().addView(new InfoDialogView(successTip));
    		      MediaManager.getInstance().playSound(10);
 		        }
 			    else{
			    	getParent().addView(new InfoDialogView(response.get_errorMsg()));
 			    }
		}

		public void onExerAttackRes(BattleReportResponse response) {
  				getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
 	              getParent().removeView(getParent().getCurrentView());
   			      StringBuffer buffer = new StringBuffer();
  			      for(int i=0;i<response.getContents().length;i++){
  				   buffer.append(response.getContents()[i]);
 			      }
  			      getParent().addView(new BattleFieldView(buffer.toString(),true));
 			}
 			else{
 				getParent().addView( new InfoDialogView(response.get_errorMsg()));
 			}
		}

		public void onLegionJoinLegionBattleRes(CommonResponse response) {
  				getParent().removeView(getParent().getCurrentView());
 		        if(response.get_ok()==1){
		        	getParent().removeView(getParent().getCurrentView());
  			        getParent().addView(new InfoDialogView(successTip));
    		        MediaManager.getInstance().playSound(10);
 		       }
 		        else{
				    	getParent().addView(new InfoDialogView(response.get_errorMsg()));
	 	       }
		}

		public void onSweepAttackRes(BattleReportResponse response) {
  				getParent().removeView(getParent().getCurrentView());
		        if(response.get_ok()==1){
		        	getParent().removeView(getParent().getCurrentView());
  			        // The sweep list is pushed under the replay, so closing the replay returns to
  			        // it.
  			        getParent().addView(new SweepListView());
 			        StringBuffer buffer = new StringBuffer();
 			        for(int i=0;i<response.getContents().length;i++){
 			        	buffer.append(response.getContents()[i]);
 			        }
			        getParent().addView(new BattleFieldView(buffer.toString(),true));
 		       }
 		       else{
 			    	getParent().addView(new InfoDialogView( response.get_errorMsg()));
			   }
		}

		public void onPvpJoinPvpBattleRes(CommonResponse response) {
  				getParent().removeView(getParent().getCurrentView());
 		        if(response.get_ok()==1){
		        	getParent().removeView(getParent().getCurrentView());
  			        getParent().addView(new InfoDialogView(successTip));
 		       }
 		        else{
				    	getParent().addView(new InfoDialogView(response.get_errorMsg()));
	 	       }
		}

		public void onHeroSendRes(CommonResponse response) {
  				getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
 	              getParent().removeView(getParent().getCurrentView());
 	              getParent().addView(new InfoDialogView(sendHeroSuccess));
    		      MediaManager.getInstance().playSound(10);
 		     }
		     else{
		         getParent().addView(new InfoDialogView(response.get_errorMsg()));
 			}

		}
		
		public void onHeroDefendCityRes(CommonResponse response) {
  				getParent().removeView(getParent().getCurrentView());
			if(response.get_ok()==1){
 	              getParent().removeView(getParent().getCurrentView());
 	              getParent().addView(new InfoDialogView(garrisonCitySuccess));
    		      MediaManager.getInstance().playSound(10);
 		     }
		     else{
		         getParent().addView(new InfoDialogView(response.get_errorMsg()));
 			}

		}

		public void onHeroUpdate(HeroUpdate heroUpdate) {
			// update type 2: a hero's troops changed
			if(heroUpdate.getUpdateType()==2){
				// The row whose bean matches both the fief and the hero id gets the updated bean.
				for(int i=0;i<rows.length;i++){
					if(rows[i].getBean().getFiefId() == heroUpdate.getFiefId()
							&&rows[i].getBean().getId() == heroUpdate.getHerBean().getId()){
						rows[i].setBean(heroUpdate.getHerBean());
					}
				}
			}
		}


		public void onBattleAddBattleTroopsRes(AddBattleTroopsResponse response) {
   		  			getParent().removeView(getParent().getCurrentView());
		     if(response.get_ok()==1){
 		            // Battle value is only recomputed when the server reports at least one troop
 		            // addition.
 		            if(response.getTroopAdds().length>0){
 		            	refreshBattleValue();
 		            }
 		     }
 		     else{
 			        getParent().addView(new InfoDialogView(response.get_errorMsg()));
 		     }
		}
    	
    	
    	
    }; 
	
	/**
	 * Must run before any touch or response, because it builds rows, gridCom, supplyCom and
	 * battleCom, which the other methods use without null checks.
	 */
	protected void init(final UI ui, Hashtable images, int width, int height) {
	     // The handler is registered first and unregistered in release; a view that is never
	     // released keeps receiving events.
	     EventHandlerManager.getInstance().addHandler(handler);
	    
		if(mission instanceof ArenaSettingMission
				|| mission instanceof ArenaChanllenageMission){
			maxNum = 10;
		}
		try{
			Properties properties = Properties.create(new StringBuffer(String.valueOf(GameMIDlet.getLanguagePath())).append("ui-battle.properties").toString(),"utf-8");
			heroNoTroop  = properties.getProperties("battle_fighter_list.将领未配兵");
			heroNoStrength  = properties.getProperties("battle_fighter_list.将领体力不足");
			successTip = mission.getActionDoneTip();
			supplyTipFormat  = properties.getProperties("battle_fighter_list.补给成功");
			supplyNoneTip  = properties.getProperties("battle_fighter_list.没有补给");
			Properties cityProperties = Properties.create(new StringBuffer(String.valueOf(GameMIDlet.getLanguagePath())).append("ui-city.properties").toString(),"utf-8");
			sendHeroSuccess = cityProperties.getProperties("city_info.派遣成功");
			garrisonCitySuccess = cityProperties.getProperties("city_info.驻防成功提示");
			// Fills the ${city} placeholder with the mission's target name.
			garrisonCitySuccess = TextUtil.replace(garrisonCitySuccess, "${city}", mission.getTargetName());
			
			heroBattleValueUtil = new HeroBattleValueUtil();
			heroBattleValueUtil.init(images);
			
     	}catch(IOException ex ){
			ex.printStackTrace();
		}
		
		 // Only heroes with status 0 become rows.
		 Vector list = new  Vector();
		 for(int i=0;i<beans.length;i++){
			 if(beans[i].getStatus()==0){
				 list.addElement(beans[i]);
			 }
		 }

		 gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		 rows = new SelectedHeroRowView[list.size()];
		 for(int i=0;i<rows.length;i++){
			rows[i] = new SelectedHeroRowView((HeroBean)list.elementAt(i));
			rows[i].init(images,this,gridCom.getGridWidth());
			// The starting total becomes the baseline for later battle value changes.
			heroBattleValue += HeroUtil.getHeroBattleValue((HeroBean)list.elementAt(i));
			
		 }
     
		 // Ceiling division: a 3 by 2 grid holds 6 cells, so 13 heroes give 2 full pages plus 1
		 // extra page, 3 in total; no heroes give 0 pages.
		 int num = gridCom.getColumn()*gridCom.getRow();
		 maxPage = list.size()/num;
		 if(list.size()%num!=0){
			 maxPage = maxPage+1;
		 }

		 gridCom.setModel(this);
		 
		 supplyCom = (ButtonComponent)ui.getComponent(LABEL_BUTTON_SUPPLY);
		 // Both action buttons start disabled and are only enabled by touchAction once a row is
		 // selected.
		 supplyCom.setEnable(false);
		 battleCom = (ButtonComponent)ui.getComponent(LABEL_BUTTON_BATTLE);
		 battleCom.setEnable(false);
		 battleCom.setModel(this);
		 
		updateNum();
		time = StringUtil.getTime(0);
		
		TextComponent tragetCom = (TextComponent)ui.getComponent(LABEL_TEXT_TARGET);
		tragetCom.setModel(this);
		
		TextComponent missionCom = (TextComponent)ui.getComponent(LABEL_TEXT_MISSION);
		missionCom.setModel(this);
		
		TextComponent timeCom = (TextComponent)ui.getComponent(LABEL_TEXT_TIME);
		timeCom.setModel(this);
		
		TextComponent numCom = (TextComponent)ui.getComponent(LABEL_TEXT_NUM);
		numCom.setModel(this);
		
		PageComponent pageCom = (PageComponent)ui.getComponent(LABEL_PAGE);
		pageCom.setModel(this,gridCom.getWidth());
		 
		 
	}
	
	/**
	 * Sums the battle value of every row bean again. For example, a baseline of 1200 and a new
	 * total of 1350 passes +150 to the display, resets its offset and makes 1350 the new baseline;
	 * a zero difference changes nothing.
	 */
	private void refreshBattleValue(){
		int allBattleValue = 0;
		if(rows!=null){
			for(int i=0;i<rows.length;i++){
				if(rows[i].getBean()!=null){
					allBattleValue += HeroUtil.getHeroBattleValue(rows[i].getBean());
				}
			}
		}
		int battleValueChange = allBattleValue - heroBattleValue;
		if(battleValueChange!=0){
			heroBattleValueUtil.setBattleValueChange(battleValueChange);
			heroBattleValueUtil.clearOffset();
			heroBattleValue = allBattleValue;
		}
	}
	
	protected void paint(Graphics g){
		super.paint(g);
		if(heroBattleValueUtil!=null){
			// The battle value change is drawn over the whole view, centred on the screen.
			heroBattleValueUtil.paint(g, getScreenWidth()/2, getScreenHeight()/2);
		}
	}
	
	protected void release(){
		// Unregistering before super.release stops responses from arriving after teardown.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

    /**
     * These labels must match the component labels in the layout; init looks components up by them
     * and touchAction and getText compare against them.
     */
    public final String LABEL_BUTTON_CLOSE = "关闭";
	
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_TEXT_NUM = "数量";
	private final String LABEL_BUTTON_SUPPLY = "补给";
	private final String LABEL_BUTTON_BATTLE = "出征";
	private final String LABEL_TEXT_TARGET = "目标";
	private final String LABEL_TEXT_MISSION = "任务";
	private final String LABEL_TEXT_TIME = "时间";

	/**
	 * Picks the text by component label and returns null for any label not listed.
	 */
	public String getText(TextComponent com) {
		if(com.getLabel().equals(LABEL_TEXT_NUM)){
			return num;
		}
		else if(com.getLabel().equals(LABEL_TEXT_TARGET)){
			  return mission.getTargetName();
		}
		else if(com.getLabel().equals(LABEL_TEXT_MISSION)){
			return mission.getMissioName();
		}
		else if(com.getLabel().equals(LABEL_TEXT_TIME)){
			return time;
		}
		return null;
	}

	
 
	
	/**
	 * Records the pressed cell so that getSelectedRow and getSelectedColumn report it back to the
	 * grid.
	 */
	protected void pressOn(Object obj){
		super.pressOn(obj);
		if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			row = grid.getRow();
			column = grid.getColumn();
		}
	}

	
	private int getIndex(GridComponent com,int column,int row,int page){
		// Example: with 3 columns and 2 rows, page 1, row 1, column 2 gives 6*1 + 3*1 + 2 = 11.
		return com.getColumn()*com.getRow()*page +com.getColumn()*row + column; 
	}
	
	public int getMaxPage(GridComponent com) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent com) {
		return column;
	}

	public int getSelectedRow(GridComponent com) {
		return row;
	}

	public void paintContent(GridComponent com, Graphics g, int page, int row,int column,boolean onFocused, int x, int y, int width, int height) {
		int index = getIndex(com, column, row, page);
		// Cells past the last row are left blank on the last page.
		if(index<this.rows.length){
			this.rows[index].paint(g, x, y, onFocused);
		}
	}
 

	public int getCurrentPage(PageComponent com) {
		// The page indicator follows the grid's focused page and does not track a page of its own.
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent com) {
		return getMaxPage(gridCom);
	}

	public void paintOnComponent(Component com, boolean onFocused,Graphics g, int x, int y, int width, int height) {
		
	}

	/**
	 * Only the battle button gets text, the mission's action name; every other button gets null.
	 */
	public String getButtonText(ButtonComponent com) {
		String text = null;
		if(LABEL_BUTTON_BATTLE.equals(com.getLabel())){
		   text = mission.getActionName();
		}
 		return text;
	}
	

}
