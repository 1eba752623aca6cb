/*
 * Shows the player's nation's allies in a paged grid, one NationUnionRow per ally, on one tab of
 * the nation screens. init reads the ally beans given to the constructor, computes the page count
 * and builds the rows. The grid, the page indicator, the tabs and the rule text then pull their
 * data back from this view through the model interfaces it implements. The union and pass buttons
 * push a LoadingView and send a request; the registered ClientEventHandler removes the top view
 * when the reply arrives and opens a list or an error dialog. Breaking an alliance goes through
 * action, a confirm dialog and a relieve request, and that reply rebuilds the rows.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.NationListResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationUnionView extends DefaultView implements GridModel, PageModel, TextModel, TextFieldModel, NationRowModel, TabModel {

	private final String LABEL_TAB = "标签";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_FIELD_ROLE = "规则";	
	private final String LABEL_GRID = "网格";
	private final String LABEL_BUTTON_UNION = "缔结盟国";
	private final String LABEL_BUTTON_PASS = "审核通过";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Nothing in this view changes these, so the grid is always told that row -1 and column -1 are
	 * selected.
	 */
	private int row = -1, column = -1;
	private int maxPage;
	private GridComponent gridCom;
	private TextFieldComponent roleTextField;
	/**
	 * One row per entry of beans, in the same order: grids[i] draws beans[i], and getIndex maps a
	 * grid cell back to i.
	 */
	private NationRow[] grids;
	private NationBean bean;
	private NationBean[] beans;
	private String role;
	private String[] tabNames;
	public static final int TAB_INDEX = 4;
	/**
	 * Registered in init and removed in release, so these replies are handled only between those
	 * two calls.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onNationRelieveAllyRes(AllyListResponse res) {
			// Removes the current top view, which is the LoadingView that confirmAction pushed
			// before sending the relieve request.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1) {
				if(res.getNationBeans() != null) {
					// A null list means no allies are left and becomes an empty array, so the loop
					// below builds no rows.
					beans = res.getNationBeans();
				} else {
					beans = new NationBean[ 0 ];
				}
				// The rows are rebuilt from scratch with the same button text and grid width as in
				// init, and then the grid is reset.
				grids = new NationUnionRow[ beans.length ];
				for(int i = 0; i < grids.length; i++) {
					grids[i] = new NationUnionRow(beans[i], instance);
					((NationUnionRow) grids[i]).setButtonText(buttonText);
					grids[i].init(instance, getImages(), gridCom.getGridWidth());
				}
				gridCom.reset();
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		// Reply to the pass button: drops the loading overlay, then shows the pending ally
		// requests or the server's error text.
		public void onNationGetApplyAllyListRes(NationListResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1) {
				getParent().addView(new NationRequestListView(res.getNations()));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		// Reply to the union button: drops the loading overlay, then lists the nations that can be
		// allied or shows the error text.
		public void onNationGetCanAllyListRes(NationListResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1) {
				getParent().addView(new NationCanUnionListView(res.getNations()));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		// Refresh of the ally list. Unlike the handlers above it removes no view, and it does
		// nothing when ok is not 1. It recomputes maxPage the same way init does before rebuilding
		// the rows.
		public void onNationGetAllyListRes(AllyListResponse res) {
			if(res.get_ok() == 1) {
				if(res.getNationBeans() != null) {
					beans = res.getNationBeans();
				} else {
					beans = new NationBean[ 0 ];
				}
				maxPage = beans.length / (gridCom.getRow() * gridCom.getColumn());
				if(beans.length % (gridCom.getRow() * gridCom.getColumn()) != 0) {
					maxPage++;
				}
				grids = new NationUnionRow[ beans.length ];
				for(int i = 0; i < grids.length; i++) {
					grids[i] = new NationUnionRow(beans[i], (NationRowModel) getInstance());
					((NationUnionRow) grids[i]).setButtonText(buttonText);
					grids[i].init(getInstance(), getImages(), gridCom.getGridWidth());
				}
				gridCom.reset();
			}
		}
	};
	
	/**
	 * Cells are numbered page by page, then row by row. With 2 rows and 3 columns, page 1, row 0,
	 * column 2 gives 3*1*2 + 3*0 + 2 = 8.
	 */
	private int getIndex(GridComponent grid, int page, int row, int column) {
		return grid.getColumn() * page * grid.getRow() + grid.getColumn() * row + column;
	}
	
	/**
	 * beans must not be null, because init reads beans.length; bean supplies the name returned by
	 * getText.
	 */
	public NationUnionView(NationBean bean, NationBean[] beans) {
		super("nation_union.bin");
		this.bean = bean;
		this.beans = beans;
		instance = this;
	}

	/**
	 * Buttons are matched by their label. Pass and union both show a LoadingView first, and the
	 * matching handler method removes it when the reply arrives.
	 */
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null) {
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if(button.getLabel().equals(LABEL_BUTTON_PASS)) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().nation_getApplyAllyList();
				} else if(button.getLabel().equals(LABEL_BUTTON_UNION)) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().nation_getCanAllyList();
				}
			}
		} else if(obj instanceof Tab) {
			// A tab click hands the chosen index to NationManager, which switches away from this
			// view.
			int index = ((Tab) obj).getIndex();
			NationManager.getInstance().switchTo(getParent(), this, index);
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Paired with removeHandler in release; without that call the handler would keep receiving
		// replies after the view is gone.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		// The rule text field is kept only on small machines, so the pointer methods forward
		// touches to it only there.
		if(GameMIDlet.isMinMachineType) {
			roleTextField = (TextFieldComponent) ui.getComponent(LABEL_FIELD_ROLE);
		}
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_ROLE)).setModel(this);		
		((GridComponent) ui.getComponent(LABEL_GRID)).setModel(this);
		
		{
			// alliance buttons are only enabled from office level 37 upwards
			boolean havePower;
			if(Player.getInstance().getBean().getOffice() >= 37) {
				havePower = true;
			} else {
				havePower = false;
			}
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_UNION)).setEnable(havePower);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_PASS)).setEnable(havePower);
		}
		
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		
		// Ceiling division of the ally count by the cells per page. For example, 7 allies on a 2
		// by 3 grid give 7 / 6 = 1, and the remainder 1 raises this to 2. No allies give 0 pages.
		maxPage = beans.length / (gridCom.getRow() * gridCom.getColumn());
		if(beans.length % (gridCom.getRow() * gridCom.getColumn()) != 0) {
			maxPage++;
		}
		// If the properties file fails to load, the rule text, the tab names, the confirm format
		// and the row button text all stay null.
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			role = properties.getProperties("nation_union.规则说明");
			// The tab names are split on commas; getTabNum and getTabText read this array.
			tabNames = TextUtil.split(properties.getProperties("nation_info.标签"), ",");
			removeTipForamt = properties.getProperties("nation_union.解除结盟确认");
			buttonText = properties.getProperties("nation_union.解除结盟按钮");
		} catch(IOException e) {
			e.printStackTrace();
		}
		// Each row gets this view as its NationRowModel, so a row's button ends up in action.
		grids = new NationUnionRow[ beans.length ];
		for(int i = 0; i < grids.length; i++) {
			grids[i] = new NationUnionRow(beans[i], this);
			((NationUnionRow) grids[i]).setButtonText(buttonText);
			grids[i].init(this, images, gridCom.getGridWidth());
		}
	}

	/**
	 * Unregisters the reply handler before the base view releases its own resources.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	private NationUnionView instance;
	
	/**
	 * The rule text field always shows the rule text read from the properties in init.
	 */
	public String getContent(TextFieldComponent field) {
		return role;
	}

	/**
	 * Every text component bound to this model shows the nation's name.
	 */
	public String getText(TextComponent text) {
		return bean.getName();
	}

	public int getSelectedColumn(GridComponent grid) {
		return column;
	}

	public int getSelectedRow(GridComponent grid) {
		return row;
	}

	public int getMaxPage(GridComponent grid) {
		return maxPage;
	}

	/**
	 * The index check leaves the empty cells on a partly filled last page unpainted. For example,
	 * 8 allies on 6-cell pages leave cells 8 to 11 blank.
	 */
	public void paintContent(GridComponent grid, Graphics g, int page, int row, int column, boolean onFocused, int x, int y, int width, int height) {
		int index = getIndex(grid, page, row, column);
		if(index < grids.length) {
			grids[index].paint(g, x, y, onFocused);
		}
	}

	public int getCurrentPage(PageComponent page) {
		return gridCom.getFocusPage();
	}

	/**
	 * The page indicator shows the same page count as the grid.
	 */
	public int getPageNum(PageComponent page) {
		return getMaxPage(gridCom);
	}

	private String removeTipForamt;
	private String buttonText;
	
	/**
	 * Invoked through NationRowModel with the ally to be removed. The parameter hides the bean
	 * field.
	 */
	public void action(final NationBean bean) {
		// Every "${name}" in the format is replaced with the ally's name to build the confirm
		// text.
		final String temp = TextUtil.replace(removeTipForamt, "${name}", bean.getName());
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

			public String getTip() {
				return temp;
			}

			public void confirmAction(ConfirmDialogView view) {
				getParent().addView(new LoadingView());
				// The reply comes back through onNationRelieveAllyRes, which removes this
				// LoadingView and rebuilds the rows.
				GameMIDlet.getGameNet().getFactory().nation_relieveAlly(bean.getNationId());
			}
		}));
	}

	public int getTabNum(TabComponent tab) {
		return tabNames.length;
	}

	/**
	 * Always 4, so this view's tab is the one marked as selected.
	 */
	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	public void paintTabContent(TabComponent tab, Graphics g, int index, int x, int y, int width, int height) {}

	public boolean isPaintByDefault() {
		return true;
	}
	
	public String getTabText(TabComponent tab, int index) {
		return tabNames[index];
	}
	
	/**
	 * The touch goes to the grid and, on small machines, to the rule text field, each with zero
	 * offsets, and then to the base view.
	 */
	protected void pointerPressed(int x, int y) {
		this.gridCom.pointerPressed(0, 0, x, y);
		if(roleTextField != null) {
			roleTextField.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		this.gridCom.pointerReleased(0, 0, x, y);
		if(roleTextField != null) {
			roleTextField.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		this.gridCom.pointerDragged(true, 0, 0, x, y);
		if(roleTextField != null) {
			roleTextField.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	/**
	 * A press on a grid cell is mapped to its row object with the same index as in paintContent
	 * and forwarded with the cell's position.
	 */
	protected void pressOn(Object obj) {
		if(obj instanceof Grid) {
			Grid grid = (Grid) obj;
			int index = getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(index < grids.length) {
				grids[index].pointerPressed(grid.getX(), grid.getY());
			}
		}
		super.pressOn(obj);
	}

	/**
	 * A release is routed to the row in the same way as pressOn routes a press.
	 */
	protected void releaseFrom(Object obj) {
		if(obj instanceof Grid) {
			Grid grid = (Grid) obj;
			int index = getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if(index < grids.length) {
				grids[index].pointerReleased(grid.getX(), grid.getY());
			}
		}
		super.releaseFrom(obj);
	}
}
