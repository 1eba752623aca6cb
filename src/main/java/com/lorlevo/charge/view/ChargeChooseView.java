/*
 * Shows the card values of one recharge channel as a paged grid and starts payment for the tapped
 * value. Selecting a channel rebuilds one CardRow per card bean, each sized to a grid cell. The
 * view is itself the grid and page model, so cell painting, page count and the highlighted cell
 * all come from the rows array and the last pressed Grid. A tap on a filled cell hands the
 * channel, its index, the row's caption and the card bean to the shared Charge object.
 */
package com.lorlevo.charge.view;

import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.util.GridUtil;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 充值界面——选择面值
 */
public class ChargeChooseView extends ChargeView implements GridModel, PageModel {
	
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	
	private final String LABEL_COM_ICON = "图标";

	/**
	 * 网格组件
	 */
	private GridComponent gridCom;
	
	/**
	 * 点击网格
	 */
	private Grid grid;
	
	/**
	 * 充值渠道索引
	 */
	private int channelIndex;
	
	/**
	 * 充值面值行
	 */
	private CardRow[] rows;
	
	private ChargeChooseView mChargeChooseView;
	
	/**
	 * 构造
	 * @param initIndex
	 */
	public ChargeChooseView(int initIndex) {
		super("charge_choose.bin", initIndex);
		mChargeChooseView = this;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Models are set before super.init, and channels is read only after it returns. An
		// initIndex past the end of channels leaves rows null, so the grid paints no rows and
		// reports zero pages.
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		
		super.init(ui, images, width, height);
		
		if (channels!=null && initIndex < channels.length) {
			selectChannel(initIndex, channels[initIndex]);
		}
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof Grid) {
			Grid grid = (Grid)obj;
			// The tapped cell's page, row and column are turned into a flat index. Cells past the
			// last card on the final page are ignored.
			int index = GridUtil.getIndex(grid.getParent(), 
					grid.getPage(), grid.getRow(), grid.getColumn());
			if (index < rows.length) {
				RechargeCardBean channel = channels[channelIndex];
				CardInfoBean card = rows[index].getBean();
		        Charge.getInstance().toPay(mChargeChooseView, this.getParent(), channelIndex, channel, rows[index].getName(), card);
			}
		}
		// The parent handler runs for every touched object, including grid taps that started a
		// payment.
		super.touchAction(obj);
	}
	
	protected void pointerPressed(int x, int y) {
		// Pointer events go to the grid with a 0,0 origin first, then to the parent view.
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
			// The pressed cell is kept so getSelectedRow and getSelectedColumn can report it; both
			// return -1 until a cell has been pressed.
			grid = (Grid)obj;
		}
		super.pressOn(obj);
	}
	
	public int getCurrentPage(PageComponent com) {
		return gridCom.getFocusPage();
	}
	
	public int getPageNum(PageComponent com) {
		return getMaxPage(gridCom);
	}
	
	public int getSelectedColumn(GridComponent com) {
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent com) {
		return grid != null ? grid.getRow() : -1;
	}

	/**
	 * Pages are the number of cards divided by cells per page, rounded up. Seven cards in a 2-row,
	 * 2-column grid give 7/4 + 1 = 2 pages, eight give exactly 2, and a null or empty rows array
	 * gives 0.
	 */
	public int getMaxPage(GridComponent com) {
		int size = 0;
		if (rows != null) {
			int temp = gridCom.getRow()*gridCom.getColumn();
			if (rows.length%temp == 0) {
				size = rows.length/temp;
			} else {
				size = rows.length/temp + 1;
			}
		}
		return size;
	}

	public void paintContent(GridComponent com, Graphics g, 
			int page, int row, int column, boolean onFocused, 
			int x, int y, int width, int height) {
		int index = GridUtil.getIndex(com, page, row, column);
		if (rows != null && index < rows.length) {
			rows[index].paint(g, x, y, onFocused);
		}
	}
	
	protected void selectChannel(int index, RechargeCardBean _channel) {
		channelIndex = index;
		CardInfoBean[] beans = _channel.getBeans();
		// Old rows are replaced, and each new row loads its layout and icon at the grid's cell
		// size. The grid is reset only after all new rows exist.
		rows = new CardRow[beans.length];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new CardRow(beans[i]);
			rows[i].init(gridCom.getGridWidth(), gridCom.getGridHeight(), getImages());
		}
		gridCom.reset();
	}
}
