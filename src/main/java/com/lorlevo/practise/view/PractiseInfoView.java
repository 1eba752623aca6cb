/*
 * Shows the practice exercises as a paged grid, with one row object for each exercise from the
 * first up to one past the player's highest unlocked id. It reacts to taps on unlocked cells and
 * on the close and difficulty buttons. A tap pushes a loading view and sends a network request.
 * The registered handler later pops that loading view and then opens either the defence view or
 * the tower view, or shows the error message. The handler is added in init and removed in release,
 * and the tapped exercise is kept in a field between request and response.
 */
package com.lorlevo.practise.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.valueObject.ExerBean;
import com.common.valueObject.PlayerExerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PractiseInfoView extends DefaultView implements GridModel, TextModel, PageModel {

	/**
	 * Exercise chosen by the last accepted grid tap; it is read when the view-NPC response arrives
	 * to build the defence view.
	 */
	private ExerBean bean;
	private PractiseInfoRow[] rows;
	private GridComponent gridCom;
	/**
	 * Grid cell currently pressed, set by pressOn and cleared by releaseFrom. The grid model
	 * reports its row and column as the selection, or -1 when it is null.
	 */
	private Grid grid;
	private int maxPage;
	
	public PractiseInfoView() {
		super("practise_info.bin");
	}
	
	/**
	 * Pointer events go to the grid first, with a zero origin, and then to the base view.
	 */
	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void pressOn(Object obj) {
		if (obj instanceof Grid) {
			grid = (Grid) obj;
		}
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj) {
		grid = null;
		super.releaseFrom(obj);
	}
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null){
				if(LABEL_BUTTON_CLOSE.equals(button.getLabel()))
					getParent().removeView(this);
				else if(LABEL_BUTTON_DIFFICULTY.equals(button.getLabel())){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().tower_pageInfo();
				}
			}
		} else if(obj instanceof Grid){
			Grid temp = (Grid) obj;
			// Turns page, row and column into a flat row index. Indexes past the last row, meaning
			// empty cells on the final page, are ignored.
			int index = GridUtil.getIndex(temp.getParent(), temp.getPage(), temp.getRow(), temp.getColumn());
			if(index < rows.length){
				PractiseInfoRow row = rows[index];
				PlayerExerBean player = PractiseManager.getInstance().getPlayerBean();
				// Locked exercises are skipped, so only an id not above the player's maximum sends
				// a request.
				if(player.getMaxExerId() >= row.getBean().getExerId()){
					this.bean = row.getBean();
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().exer_viewNpc(row.getBean().getExerId());
				}
			}
		}
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){

		public void onExerViewNpcRes(ViewExerResponse res) {
			// The first removal drops the LoadingView pushed before the request. On success a
			// second removal takes off the view now on top, and then the defence view opens with
			// the stored bean.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				getParent().addView(new PractiseDefenceView(bean, res.getHeroes(), res.getReports()));
			}else
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
		}

		public void onTowerPageInfoRes(TowerPageResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// Here the next view is removed only if it is a PractiseInfoView, unlike the
				// exercise response, which removes it unconditionally.
				if(getParent().getCurrentView() instanceof PractiseInfoView)
					getParent().removeView(getParent().getCurrentView());
				getParent().addView(new TowerView(res));
			}else
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
		}
		
	};
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		PractiseManager manager = PractiseManager.getInstance();
		PlayerExerBean playerBean = manager.getPlayerBean();
		// Rows cover ids 1 to maxExerId + 1, capped at the exercise count. With maxExerId 4 and 10
		// exercises there are 5 rows, and row 5 uses the disabled layout.
		rows = new PractiseInfoRow[Math.min(playerBean.getMaxExerId() + 1, manager.getExerSize())];
		for(int i = 0; i < rows.length; i ++){
			rows[i] = new PractiseInfoRow(PractiseManager.getInstance().getExerBean(i + 1));
			rows[i].init(playerBean.getMaxExerId(), gridCom.getGridWidth(), gridCom.getGridHeight(), images);
		}
		
		// maxPage is the ceiling of rows divided by cells per page. For example, 5 rows in a 2 by
		// 2 grid give 5 / 4 = 1, plus 1 for the remainder, so 2 pages.
		int num = gridCom.getColumn() * gridCom.getRow();
		maxPage = rows.length / num;
		if((rows.length % num) != 0) maxPage ++;
		gridCom.setModel(this);
		
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		((TextComponent)ui.getComponent(LABEL_TEXT_TIMES)).setModel(this);
		
		// Opens on the page holding the highest unlocked id. With 4 cells, maxExerId 4 gives (4 -
		// 1) / 4 = 0, the first page, and 5 gives page 1.
		gridCom.setPage((playerBean.getMaxExerId() - 1) / num);
		try {
			// If the properties file cannot be read, the tip stays null.
			funcClosedTip = Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties", "utf-8").getProperties("未开放");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Removing the handler here stops responses from reaching this view after it is closed.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	public int getCurrentPage(PageComponent component) {
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent component) {
		return maxPage;
	}

	/**
	 * The remaining count is read from the player bean on every call, so it follows later updates.
	 */
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_TIMES)){
			PlayerExerBean temp = PractiseManager.getInstance().getPlayerBean();
			return String.valueOf(temp.getRemain());
		}
		return null;
	}

	public int getSelectedColumn(GridComponent component) {
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent component) {
		return grid != null ? grid.getRow() : -1;
	}

	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	/**
	 * Cells past the last row on the final page stay blank.
	 */
	public void paintContent(GridComponent component, Graphics g, int page, int row, int column, boolean onFocused, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(component, page, row, column);
		if(index < rows.length){
			rows[index].paint(g, x, y, onFocused);
		}
	}
		
	private String funcClosedTip;
	
	private final String LABEL_GRID = "网格";
	private final String LABEL_TEXT_TIMES = "次数";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_DIFFICULTY = "困难模式";
	private final String LABEL_BUTTON_CLOSE = "关闭";
}
