/*
 * Shows a building's techs as a paged grid, lets the player select one whose level is below the
 * building's, and opens a research menu over that row that sends an upgrade request paid in copper
 * or gold. Touches go to the GridComponent first. pressOn and touchAction forward them to
 * TechResearchMenuUtil when the touched cell is the selected one, and the menu calls back tech or
 * returnBack. A ClientEventHandler is registered in the constructor and removed in release; it
 * refreshes levels on TechUpdate and rebuilds the view after an upgrade reply. init must run
 * before painting or touch handling, since it creates the grid, the menu and the level labels.
 */
package com.lorlevo.tech.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.TechUpdate;
import com.common.logic.TechLogic;
import com.common.valueObject.TechDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.BuildingView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TechListView extends BuildingView implements GridModel,PageModel,TechResearchModel{
	
	// kept static so the page and selection survive reopening the view
	private static int page=0;
	/**
	 * Index into techs of the selected tech, counted across all pages, or -1 for none; init checks
	 * it against techs.length before using it.
	 */
	private static int selectIndex=-1;
	private String goldTechConfirmFormat;
	private GridComponent gridCom;
	private String levelFormat;
	private String levelFullTip;
	private TechResearchMenuUtil menuRow;
	private String researchedFormat;
	private String techConfirmFormat;
	private String techConfirmTip;
	private String techErrorTip;
	/**
	 * Level label for each tech, parallel to techs, built in init from levelFormat and rebuilt by
	 * onTechUpdate, so paintContent never formats text.
	 */
	private String[] techLevels;
	private TechRowUtil techRowUtil;
	private Tech techSelection;
	/**
	 * Payment choice captured when the confirm dialog opens, then read by its confirmAction.
	 */
	private boolean techWithGold;
	private final String LABEL_PAGE = "页号";
	private String LABEL_GRID = "网格";
	/**
	 * Last touched cell, reported back to the grid through getSelectedRow and getSelectedColumn;
	 * -1 until a cell is touched.
	 */
	private int row=-1;
	private int column=-1;
	private ClientEventHandler handler;
	/**
	 * Set on every press and cleared by returnBack; touchAction only changes the selection while
	 * it is set, so the tap that hits the menu's back button does not reselect the row it just
	 * cleared.
	 */
	private boolean buttonRefresh;
	private Tech[] techs;
	
	public TechListView(FunctionBuilding building,Tech[] techs) {
		super("building_info_tech.bin",building);
		this.handler = new ClientEventHandler() {

			@Override
			public void onTechUpgradeTechRes(CommonResponse res) {
				// On failure only the current top view is popped before the error dialog appears;
				// on success two views are popped and a new tech view, built from the same
				// building and techs, is added.
				if(res.get_ok()!=1){
					TechListView.this.getParent().removeView(TechListView.this.getParent().getCurrentView());
					TechListView.this.getParent().addView(new InfoDialogView(techErrorTip+res.get_errorMsg()));
				}else{
					TechListView.this.getParent().removeView(TechListView.this.getParent().getCurrentView());
					TechListView.this.getParent().removeView(TechListView.this.getParent().getCurrentView());
					TechListView.this.getParent().addView(TechViewFactory.createTechView(TechListView.this.building,TechListView.this.techs));
				}
			}

			@Override
			public void onTechUpdate(TechUpdate event) {
				// Matches by tech type and stops at the first match; an update for a type not in
				// this list is ignored.
				for(int i=0;i<TechListView.this.techs.length;i++){
					if(TechListView.this.techs[i].getBean().getType() == event.getTech().getType()){
						TechListView.this.techs[i].updateBean(event.getTech());
						TechListView.this.techLevels[i]=TextUtil.replace(TechListView.this.levelFormat, "${level}", String.valueOf(TechListView.this.techs[i].getBean().getLevel()));
						break;
					}
				}
			}
		};
		this.buttonRefresh=true;
		this.techs=techs;
		EventHandlerManager.getInstance().addHandler(this.handler);
	}
	
	/**
	 * Three outcomes: a level already at the building's level shows levelFullTip; a tech with a
	 * fief name shows researchedFormat filled with ${tech} and ${field}; otherwise the next-level
	 * rule is fetched and a confirm dialog opens.
	 */
	private void techConfirm(Tech tech, boolean gold) {
        if (tech.getBean().getLevel() >= building.getBean().getLevel()){
        	getParent().addView(new InfoDialogView(this.levelFullTip));
        }else if(tech.getBean().getFiefName()!=null){
        	String tip = TextUtil.replace(this.researchedFormat, "${tech}",tech.getType().getName());
        	tip = TextUtil.replace(tip, "${field}",tech.getBean().getFiefName());
        	getParent().addView(new InfoDialogView(tip));
        }else{
            // The cost comes from the rule for level+1, so a tech at level 3 shows the price and
            // ${level} of level 4; the lookup uses techSelection, which is the tech that tech()
            // passes in.
            TechDataBean rule = TechManager.getInstance().getRule(this.techSelection.getBean().getType(), this.techSelection.getBean().getLevel()+1);
            if(!gold){
            	this.techConfirmTip = TextUtil.replace(this.techConfirmFormat, "${coin}",String.valueOf(rule.getCopper()));
            }else{
            	// The gold price is derived by TechLogic.upLvNeedGold from the copper cost and the
            	// player's level.
            	this.techConfirmTip = TextUtil.replace(this.goldTechConfirmFormat, "${coin}",String.valueOf(TechLogic.upLvNeedGold(rule.getCopper(),Player.getInstance().getBean().getLevel())));
            }
            this.techConfirmTip=TextUtil.replace(this.techConfirmTip,"${tech.name}",tech.getType().getName());
            this.techConfirmTip=TextUtil.replace(this.techConfirmTip,"${level}",String.valueOf(tech.getBean().getLevel()+1));
    		this.techWithGold=gold;
    		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
    			
    			@Override
    			public String getTip() {
    				return TechListView.this.techConfirmTip;
    			}
    			
    			@Override
    			public void confirmAction(ConfirmDialogView view) {
    				TechListView.this.getParent().addView(new LoadingView());
    				// The reply arrives in the handler's onTechUpgradeTechRes, which pops views
    				// from the top of the stack.
    				GameMIDlet.getGameNet().getFactory().tech_upgradeTech(building.getFieldId(),techSelection.getBean().getType(),techWithGold);
    			}
    		}));
        }
	}

	@Override
	protected void pointerPressed(int x, int y) {
		// The grid receives touches with a 0,0 origin before the base view handles them.
		this.gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		this.gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	@Override
	protected void pointerDragged(int x, int y) {
		this.gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void pressOn(Object obj){
		if ((this.techs != null) && ((obj instanceof Grid))) {
			Grid grid = (Grid)obj;
			this.buttonRefresh=true;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),grid.getRow(), grid.getColumn());
			if (index < this.techs.length) {
				// Only the selected row carries the menu, so only presses on that cell reach it;
				// the grid's getX and getY are passed on as the menu coordinates.
				if (index == selectIndex) {
					this.menuRow.pointerPressed(grid.getX(), grid.getY());
				}
			}
		}
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj) {
		super.releaseFrom(obj);
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof Grid) {
			Grid grid = (Grid)obj;
			this.row=grid.getRow();
			this.column=grid.getColumn();
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),grid.getRow(), grid.getColumn());
			if (index < this.techs.length) {
				if (index == selectIndex) {
					// The menu release runs first. It may call tech or returnBack, and returnBack
					// clears buttonRefresh so the check below skips reselection for this tap.
					this.menuRow.pointerReleased(grid.getX(), grid.getY());
				}
				if (this.buttonRefresh) {
					// Only techs below the building's level can be selected; touching a maxed tech
					// that is not already selected shows levelFullTip instead.
					if (this.techs[index].getBean().getLevel() < this.building.getBean().getLevel()) {
						selectIndex=index;
						this.techSelection=this.techs[index];
					} else if(index!=selectIndex){
						getParent().addView(new InfoDialogView(this.levelFullTip));
					}
				}
			} else {
				// Cells past the end of techs, such as blanks on the last page, clear the
				// selection.
				selectIndex=-1;
				this.techSelection=null;
			}
		}
		super.touchAction(obj);
	}
	
	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		super.init(ui, images, screenWidth, screenHeight);
		this.techRowUtil=new TechRowUtil();
		this.menuRow=new TechResearchMenuUtil(this);
		try {
			this.techRowUtil.init(images);
			this.menuRow.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}
		((GridComponent)ui.getComponent(this.LABEL_GRID)).setModel(this);
		this.gridCom=(GridComponent)ui.getComponent(this.LABEL_GRID);
		((PageComponent)ui.getComponent("页号")).setModel(this,this.gridCom.getWidth());
		// Each tech icon frame is loaded and stored in images under its file name, so the row
		// painter can find it; frames that fail to load are left out.
		for(int i=0;i<this.techs.length;i++){
			Animation icon = techs[i].getType().getIcon();
			String[] list = icon.getImageList();
			for(int j=0;j<list.length;j++){
				Image image = Load.getInstance().getImage(GameMIDlet.getPngPath() + list[j], this);
				if(image!=null){
					images.put(list[j], image);
				}
			}
		}
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-tech.properties", "utf-8");
			this.techConfirmFormat = properties.getProperties("building_info_tech.铜币确认");
			this.goldTechConfirmFormat = properties.getProperties("building_info_tech.黄金确认");
			this.techErrorTip = properties.getProperties("building_info_tech.研究失败");
			this.levelFullTip = properties.getProperties("building_info_tech.等级已满");
			this.levelFormat = properties.getProperties("building_info_tech.科技等级");
			this.techLevels=new String[this.techs.length];
			for(int i=0;i<this.techs.length;i++){
				this.techLevels[i]=TextUtil.replace(this.levelFormat, "${level}", String.valueOf(this.techs[i].getBean().getLevel()));
			}
			this.researchedFormat = properties.getProperties("building_info_tech.已在研究");
			// Restores the page saved by release; this sits inside the try, so it is skipped if
			// the properties file fails to load.
			gridCom.setPage(page);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The static index may come from a view with a different techs list, so it is
		// bounds-checked before techSelection is restored.
		if((TechListView.selectIndex > -1) && (TechListView.selectIndex < this.techs.length)){
			TechListView.this.techSelection=this.techs[TechListView.selectIndex];
		}
	}
	
	protected void release() {
		super.release();
		this.techRowUtil.release();
		// Saving the page to the static field lets the next TechListView reopen on it; removing
		// the handler stops events from reaching this released view.
		TechListView.page = this.gridCom.getPage();
		EventHandlerManager.getInstance().removeHandler(this.handler);
	}
	
	
	public int getSelectedColumn(GridComponent com) {
		return this.column;
	}

	public int getSelectedRow(GridComponent com) {
		return this.row;
	}
	
	public int getMaxPage(GridComponent com) {
		// Ceiling division of the tech count by cells per page: 14 techs in a 3×2 grid give 14/6=2
		// with remainder 2, so 3 pages; no techs give 0.
		int temp = com.getColumn() * com.getRow();
		int page = this.techs.length / temp;
		if (this.techs.length % temp != 0) {
			page++;
		}
		return page;
	}
	
	public void paintContent(GridComponent com, Graphics g, int page, int row,
			int column, boolean onFocused, int x, int y, int cellWidth,
			int cellHeight) {
		int index = GridUtil.getIndex(com, page, row, column);
		// Cells past the last tech stay blank; the selected row also gets the menu drawn over it.
		if ((index < this.techs.length) && (this.techs[index] != null)) {
			String level=this.techLevels[index];
			this.techRowUtil.paint(g, x, y, this.techs[index],level, onFocused);
			if(index==TechListView.selectIndex){
				this.menuRow.paint(g, x, y, onFocused);
			}
		}
	}

	public int getCurrentPage(PageComponent com) {
		// The current page is the grid's focus page, not the static page saved on release.
		return this.gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent com) {
		return getMaxPage(this.gridCom);
	}

	public void tech(boolean isGold) {
		// Menu taps with no selected tech do nothing.
		if(techSelection!=null){
			TechListView.this.techConfirm(TechListView.this.techSelection,isGold);
		}
	}

	public void returnBack() {
		// Clearing buttonRefresh keeps the touchAction in progress from selecting the row again.
		this.buttonRefresh=false;
		TechListView.selectIndex=-1;
		this.techSelection=null;
	}

}
