/*
 * Shows the heroes currently in training as a paged grid under a tab bar, and acts as its own
 * grid, tab and page model. init registers a hero-update handler, loads the tab names from
 * ui-hero.properties and builds one HeroTrainRow per hero. An update event of type 2 rebuilds the
 * rows from HeroInfo. A touch on the close button removes the view, a touch on a tab switches view
 * through HeroViewManager, and a touch on a grid cell opens HeroTrainInfoView for that hero.
 * release unregisters the handler that init added.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.HeroUpdate;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroTrainListView extends DefaultView implements GridModel, TabModel, PageModel
{
	/**
	 * Tab index reported as selected by getSelectedIndex.
	 */
	public static final int TAB_INDEX = 2;	// 将领标签下标
	
	private final String LABEL_TAB = "标签";
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private GridComponent gridCom;
	private Properties properties;
	private int maxPage;
	private String[] tabNames;
	/**
	 * One HeroTrainRow per hero, in heroList order, so a grid index picks the matching row in
	 * paintContent.
	 */
	private Vector heroRows = new Vector();
	/**
	 * Row and column stay -1 and are what the grid receives as its selection.
	 */
	private int row = -1; 
	private int column = -1;
	private Vector heroList;
	private FiefDataBean field;
	
	public HeroTrainListView(FiefDataBean field)
	{
		super("hero_choose_list.bin");
		this.field = field;
	}
	
	/**
	 * Only update type 2 with a non-null hero bean triggers a rebuild; other types are ignored.
	 */
	private ClientEventHandler handler = new ClientEventHandler()
	{
		@Override
		public void onHeroUpdate(HeroUpdate onHeroUpdate)
		{
			if (onHeroUpdate != null && onHeroUpdate.getHerBean() != null)
			{
				switch (onHeroUpdate.getUpdateType())
				{
					case 2:
                        heroList = HeroInfo.getInstance().getTrainHeros();
    					setHeroList(heroList);
						break;
				}
			}
		}
	};
	
	protected void init(UI ui, Hashtable images, int width, int height)
	{
		// Paired with removeHandler in release, so updates stop reaching this view after it is
		// released.
		EventHandlerManager.getInstance().addHandler(handler);
		
		// 将领标签
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);

		try
		{
			// Loaded before setHeroList runs, because each row's init receives these properties.
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
			tabNames = TextUtil.split(properties.getProperties("将领列表.标签"), ",");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// 将领网格
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		
		// 页号
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		
		heroList = HeroInfo.getInstance().getTrainHeros();
		setHeroList(heroList);		
	}
	
	private void setHeroList(Vector heros)
	{
		// Cleared first so repeated updates do not stack duplicate rows.
		heroRows.removeAllElements();
		if (heros != null)
		{
			for (int i = 0; i < heros.size(); i++)
			{
				HeroTrainRow row = new HeroTrainRow((HeroBean)heros.elementAt(i));
				row.init(getImages(), gridCom.getGridWidth(), properties, this);
				heroRows.addElement(row);
			}

			// Page count is the ceiling of rows over cells: a 3x2 grid has 6 cells, so 13 heroes
			// give 13/6 = 2 plus 1 for the remainder, which makes 3 pages.
			int num = gridCom.getColumn() * gridCom.getRow();
			int pages = heroRows.size() / num;
			if (heroRows.size() % num != 0)
			{
				pages++;
			}
			// The grid is reset only when the page count changes, so its focus is kept across
			// rebuilds of the same size.
			if (maxPage != pages)
			{
				gridCom.reset();
			}
			// If heros is null the rows are cleared but maxPage keeps its old value.
			maxPage = pages;
		}
	}

	protected void touchAction(Object obj)
	{
		if (obj instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE))
			{
				getParent().removeView(this);
			}
		}
		else if (obj instanceof Tab)
		{
			int index = ((Tab) obj).getIndex();
			HeroViewManager.getInstance().switchHerosView(field, getParent(), this, index);	
		}
		else if (obj instanceof Grid)
		{
			Grid grid = (Grid) obj;
			// Turns the touched cell's page, row and column into a list index, which is checked
			// against heroList before use.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if (heroList != null && index < heroList.size() && index < heroList.size())
			{
				HeroTrainInfoView infoView = new HeroTrainInfoView(field);
				getParent().addView(infoView);
				// The hero is passed in after the view has been added to the parent.
				infoView.initSelectHeroBean((HeroBean)heroList.elementAt(index));
			}
		}
	}

	public int getSelectedColumn(GridComponent gridCom)
	{
		return column;
	}

	public int getSelectedRow(GridComponent gridCom)
	{
		return row;
	}

	public int getMaxPage(GridComponent gridCom)
	{
		return maxPage;
	}
	
	public void paintContent(GridComponent gridCom, Graphics g, int page, int row,
			int column, boolean isFocused, int x, int y, int w, int h)
	{
		// Cells past the last hero are left blank.
		int index = GridUtil.getIndex(gridCom, page, row, column);
		if (index < heroRows.size())
		{
			HeroTrainRow hero = (HeroTrainRow) heroRows.elementAt(index);
			hero.paint(g, x, y, isFocused);
		}
	}

	public boolean isPaintByDefault()
	{
		return true;
	}

	public int getTabNum(TabComponent tab)
	{
		return tabNames.length;
	}

	public int getSelectedIndex(TabComponent tabCom)
	{
		return TAB_INDEX;
	}

	/**
	 * Left empty; tab text comes from getTabText.
	 */
	public void paintTabContent(TabComponent tabCom, Graphics g, int tabIndex, int x, int y, int w, int h)
	{
	}

	public String getTabText(TabComponent textCom, int tabIndex)
	{
		return tabNames[tabIndex];
	}
	

	public int getCurrentPage(PageComponent pageCom)
	{
		// The page indicator follows the grid's focused page.
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent pageCom)
	{
		return getMaxPage(gridCom);
	}
	
	protected void pointerPressed(int x, int y)
    {
        // The grid gets each pointer event first with zero offsets, then the base view handles it.
        gridCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y)
    {
        gridCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    protected void pointerDragged(int x, int y)
    {
        gridCom.pointerDragged(true, 0, 0, x, y);
        super.pointerDragged(x, y);
    }
    
    protected void release()
    {
    	super.release();
    	EventHandlerManager.getInstance().removeHandler(handler);
    }
}
