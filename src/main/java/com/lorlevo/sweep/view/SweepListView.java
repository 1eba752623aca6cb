/*
 * Shows the player's sweep entries as a paged grid, with a title, a remaining-times counter, a
 * description field and close/refresh buttons, acting as the data model for all of those
 * components. init must run first: it registers the event handler, reads the sweep beans from
 * SweepManager and builds one SweepInfoRowView per bean. Pointer and grid touch events are
 * forwarded to the grid component and to the row under the touch. Refresh and entry selection send
 * a network request behind a LoadingView, and the handler removes that view when the reply
 * arrives. release unregisters the handler.
 */
package com.lorlevo.sweep.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.events.SweepInfoUpdate;
import com.common.valueObject.SweepBean;
import com.common.valueObject.SweepInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.sweep.object.SweepManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Each row view is built with a reference to this view, and requestDefenceList is the entry point
 * for asking the server about a sweep entry.
 */
public class SweepListView extends DefaultView implements GridModel, TextFieldModel, TextModel, SweepDefenceModel{

	private final String LABEL_FIELD = "说明";
	private final String LABEL_GRID = "网格";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_REFRESH = "更换";
	private final String LABEL_TEXT_TITLE = "标题";
	private final String LABEL_TEXT_TIMES = "次数";
	private final String LABEL_TEXT_TIP = "提示";
	/**
	 * Read from ui-sweep.properties in init; if loading throws, the text components show null.
	 */
	private String title;
	private String desc;
	private SweepInfoRowView[] rows;
	private SweepBean[] beans;
	/**
	 * Remembered across the network round trip so the reply handler knows which entry to open.
	 */
	private SweepBean selectionBean;
	private GridComponent gridCom;

	public SweepListView(){
		super("monster_info_list.bin");
	}
	
	/**
	 * Turns a cell into a position in beans/rows, pages first, then rows, then columns; on a
	 * 2-row, 3-column grid, page 1, row 0, column 2 gives 2*3*1 + 3*0 + 2 = 8.
	 */
	private int getIndex(GridComponent component, int page, int row, int column){
		return component.getRow() * component.getColumn() * page + component.getColumn() * row + column;
	}
	
	/**
	 * The cell currently held down; non-null only between pressOn and releaseFrom, which drives
	 * the selected row and column reported to the grid.
	 */
	private Grid grid;
	
	protected void pointerPressed(int x, int y){
		// Events reach the grid only while it is visible, which setSweepList ties to whether any
		// sweep data exists.
		if(gridCom.isVisiable()){
			gridCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y){
		if(gridCom.isVisiable()){
			gridCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}
	
	protected void pressOn(Object obj){
		if(obj instanceof Grid){
			grid = (Grid)obj;
			int index = getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			// Cells past the last bean on the final page have no row, so they are skipped.
			if(index < rows.length){
				rows[index].pointerPressed(grid.getX(), grid.getY());
			}
		}
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj){
		if(obj instanceof Grid){
			Grid temp = (Grid)obj;
			int index = getIndex(temp.getParent(), temp.getPage(), temp.getRow(), temp.getColumn());
			if(index < rows.length){
				rows[index].pointerReleased(temp.getX(), temp.getY());
			}
		}
		// Cleared for every release, not just grid ones, so the grid falls back to no selection
		// (-1).
		grid = null;
		super.releaseFrom(obj);
	}
	
	protected void pointerDragged(int x, int y){
		if(gridCom.isVisiable()){
			gridCom.pointerDragged(true, 0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			// Buttons are told apart only by label; a button with no label does nothing.
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(LABEL_BUTTON_REFRESH.equals(button.getLabel())){
					// The loading view stays on top until onSweepRefreshRes removes it.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().sweep_refresh();
				}
			}
		}
	}

	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight){
		EventHandlerManager.getInstance().addHandler(handler);
		beans = SweepManager.getInstance().getBean().getSweeps();
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIMES)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_FIELD)).setModel(this);
		((GridComponent) ui.getComponent(LABEL_GRID)).setModel(this);
		// gridCom must be set before setSweepList, which reads its cell width and visibility.
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		setSweepList();
		try {
			Properties properties = Properties.create((GameMIDlet.getLanguagePath() +  "ui-sweep.properties"), "utf-8");
			title = properties.getProperties("monster_info_list" + "." + LABEL_TEXT_TITLE);
			desc = properties.getProperties("monster_info" + "." + LABEL_FIELD);

		} catch (IOException e) {
			e.printStackTrace();
		}
				
	}
	
	private void setSweepList(){
		if(beans != null){
			// Rows are rebuilt from scratch on every call, so a sweep info update replaces all
			// rows and resets the grid.
			rows = new SweepInfoRowView[beans.length];
			for(int i = 0; i < rows.length; i++){
				rows[i] = new SweepInfoRowView(beans[i], this);
				rows[i].init(getImages(), gridCom.getGridWidth());
			}
			gridCom.reset();
		}
		// noSweep
		gridCom.setVisiable(beans != null);
		// The tip and the grid are shown in turns: the tip only when there is no sweep data.
		getUI().getComponent(LABEL_TEXT_TIP).setVisiable(!(beans != null));
	}
	
	protected void release(){
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	public String getContent(TextFieldComponent component){
		if(component.getLabel().equals(LABEL_FIELD)){
			return desc;
		}
		return null;
	}

	public int getSelectedColumn(GridComponent component){
		// Returns -1 while nothing is pressed.
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent component){
		return grid != null ? grid.getRow() : -1;
	}

	public int getMaxPage(GridComponent component){
		// Rounded up, so 7 beans on a 2x3 grid give 2 pages; beans must be non-null here or this
		// throws.
		return (beans.length + component.getRow() * component.getColumn() - 1) / (component.getRow() * component.getColumn());
	}

	public void paintContent(GridComponent component, Graphics g,
			int page, int row, int column, boolean onFocused,
			int x, int y, int width, int height){
		int index = getIndex(component, page, row, column);
		if(index < rows.length){
			rows[index].paint(g, x, y, onFocused);
		}		
	}

	/*
	 * 文本对象返回标题或剩余次数
	 */
	public String getText(TextComponent component){
		// The times text is read from SweepManager on every call, so it follows updates without
		// being cached here.
		String txt = null;
		if(component.getLabel().equals(LABEL_TEXT_TITLE)){
			txt = title;
		}else if(component.getLabel().equals(LABEL_TEXT_TIMES)){
			SweepInfoBean bean = SweepManager.getInstance().getBean();
			txt = String.valueOf(bean.getRemains());
		}
		return txt;
	}
	
	public void requestDefenceList(SweepBean bean){
		if(bean != null){
			selectionBean = bean;
			// The loading view is taken off again by onSweepViewNpcRes.
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().sweep_viewNpc(bean.getIndex());
		}		
	}
	
	/**
	 * Registered in init and removed in release; replies only reach this view between those two
	 * calls.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		// npc列表
		public void onSweepViewNpcRes(ViewExerResponse res){
			// The first removal takes off the loading view pushed when the request was sent.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// On success the view that is now current is removed too before the defence view
				// opens for selectionBean.
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new SweepDefenceView(selectionBean, res.getHeroes()));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onSweepInfoUpdate(SweepInfoUpdate event){
			SweepInfoBean bean = SweepManager.getInstance().getBean();
			// Takes the fresh sweep list from the manager and rebuilds the rows.
			beans = bean.getSweeps();			
			setSweepList();
		}
		
		// 刷新失败时提示
		public void onSweepRefreshRes(CommonResponse res){
			// Removes the loading view; the list itself is rebuilt separately through
			// onSweepInfoUpdate.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() != 1){
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
}
