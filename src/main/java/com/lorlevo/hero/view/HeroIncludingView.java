/*
 * Shows a paged grid of heroes available for hire, with a countdown until the offer list
 * refreshes, and hires one after the player confirms. The constructor stores the starting list and
 * countdown. init registers the network handler, binds the text and grid models, builds one row
 * view per hero and loads the tip templates. Server answers to refresh, hire and list requests
 * come through the handler, which restarts the countdown, rebuilds the rows and resets the grid.
 * update ticks the countdown and requests a new list once it has run out, and release unregisters
 * the handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.HireHerosResponse;
import com.common.events.HeroUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroIncludingView extends DefaultView implements TextModel, GridModel {
	/**
	 * init looks components up by these labels, and touchAction compares button labels against
	 * them, so they must match the labels in the layout file passed to the constructor.
	 */
	private final String LABEL_TEXT_TOTAL_NUM = "玩家将领数";
	private final String LABEL_TEXT_TIME = "刷新时间";
	private final String LABEL_GRID = "网格";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_REFRESH = "刷新将领";
	private final String LABEL_BUTTON_MORE_REFRESH = "高级刷新";
	private final String LABEL_BUTTON_FAMOUS = "群英榜";
	private String totalNum;
	private String time;
	/**
	 * Seconds left on the countdown at the moment startTime was recorded.
	 */
	private int refreshTime;
	private HeroPropertiesRowView[] rows;
	private GridComponent gridCom;
	/**
	 * These stay at -1 until pressOn records a pressed cell, and they are reported to the grid as
	 * its selection.
	 */
	private int row = -1;
	private int column = -1;
    /**
     * Registered in init and removed in release, so answers arrive only while this view is
     * initialised.
     */
    private ClientEventHandler handler = new ClientEventHandler(){
        
        public void onHeroRefreshHireHerosRes(HireHerosResponse res) {
            // Drops whatever view is on top before looking at the result, on success and on
            // failure alike.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                setRefreshTime(res.getSeconds());
                refreshTime();
                setHeroBeans(res.getHeros());
                gridCom.reset();
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        public void onHeroHireHeroRes(HireHerosResponse res) {
            // This removes the LoadingView that confirmAction pushed before sending the hire
            // request.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                setRefreshTime(res.getSeconds());
                refreshTime();
                setHeroBeans(res.getHeros());
                gridCom.reset();
                // Once the loading view is gone, the hire window is closed too if it is now on
                // top, so the success dialog replaces it.
                if (getParent().getCurrentView() instanceof HeroIncludingView) {
                    getParent().removeView(getParent().getCurrentView());
                }
                // Names the hero saved in confirmAction, not one read from the refreshed list.
                String tip = TextUtil.replace(okFormat, "${name}",includingBean.getName());
                getParent().addView(new InfoDialogView(tip));
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        // Answer to the request that update sends when the countdown expires. A failed answer
        // changes nothing, so the old list and countdown remain.
        public void onHeroGetHireHerosRes(HireHerosResponse res) {
            if (res.get_ok() == 1) {
                setRefreshTime(res.getSeconds());
                refreshTime();
                setHeroBeans(res.getHeros());
                gridCom.reset();
            }
        }
        // setHeroNum ignores the beans it is given and reads both counts from HeroInfo.
        public void onHeroUpdate(HeroUpdate event) {
			setHeroNum(field.getHeros());
        }
    };
	private int maxPage;
	private HeroBean[] beans;
	private FiefDataBean field;
	private String fullTip;
	private long startTime;
    private long displayTime;
	private HeroBean includingBean;
	private String confirmFormat;
	private String okFormat;
	public HeroIncludingView(int refreshTime, FiefDataBean field, HeroBean[] beans) {
		super("heros_including.bin");
		this.field = field;
		this.beans = beans;
		setRefreshTime(refreshTime);
	}
	private void setHeroNum(HeroBean[] beans) {
		// Produces text such as "3/5": current hero count, a slash, then the maximum.
		totalNum = new StringBuffer().append(HeroInfo.getInstance().getCurrentHeroNum()).append("/").append(HeroInfo.getInstance().getMaxHeroNum()).toString();
	}
	
	/**
	 * Counts every hero whose status is neither 5 nor 10, and touchAction compares that count with
	 * the maximum before it allows a hire.
	 */
	private int getMyHeroNum(HeroBean[] beans) {
		int num = 0;
		for (int i = 0; i < beans.length; i++) {
			if (beans[i].getStatus() != 5 && beans[i].getStatus() != 10) {
				num += 1;
			}
		}
		return num;
	}
	private int getIndex(GridComponent com, int page, int row, int column) {
		// Row-major index across pages. For a grid of 3 columns and 2 rows, page 1, row 1, column
		// 2 gives 6 + 3 + 2 = 11.
		return com.getColumn() * com.getRow() * page + com.getColumn() * row + column;
	}
	
	/**
	 * Sorts the given array in place by growth, highest first, then builds the rows. It reads
	 * gridCom, so it can only run after init has assigned it.
	 */
	private void setHeroBeans(HeroBean[] beans) {
		this.beans = beans;
		for (int i = 0; i < beans.length; i++) {
			for (int j = i + 1; j < beans.length; j++) {
				if (beans[i].getGrowth() < beans[j].getGrowth()) {
					HeroBean temp = beans[i];
					beans[i] = beans[j];
					beans[j] = temp;
				}
			}
		}
		rows = new HeroPropertiesRowView[beans.length];
		for (int i = 0; i < rows.length; i++) {
			// Only the first row, the highest growth after sorting, is built with the true flag.
			rows[i] = new HeroPropertiesRowView(i == 0, beans[i]);
			rows[i].init(getImages(), gridCom.getGridWidth(), this);
		}
		// Rounds the page count up. For example, 7 heroes on a 6-cell page give 7 / 6 = 1, plus 1
		// for the remainder, so 2 pages; an empty list gives 0.
		int numAPAge = gridCom.getColumn() * gridCom.getRow();
		maxPage = beans.length / numAPAge;
		if (beans.length % numAPAge != 0) {
			maxPage += 1;
		}
	}
	
	private void setRefreshTime(int time) {
		this.refreshTime = time;
		startTime = System.currentTimeMillis();
	}
	
	private void refreshTime() {
        // Remaining time is the start value minus whole seconds elapsed. For example, 90 seconds
        // with 30,500 ms elapsed leaves 90 - 30 = 60. It is clamped at 0, and the text is
        // reformatted only when the shown second changes.
        long time = refreshTime - (System.currentTimeMillis() - startTime) / 1000;
        time = Math.max(0, time);
        if (this.displayTime != time) {
            this.time = StringUtil.getTime(time);
            this.displayTime = time;
        }
	}
	
	protected void pointerPressed(int x, int y) {
		// The grid gets the event first, with zero offsets, and then the superclass.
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
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_REFRESH)) {
					// Both refresh buttons open the same item view, each with a different item
					// list.
					getParent().addView(new HeroIncludingItemView(ItemTypeManager.getInstance().getIncludingItems()));
				} else if(button.getLabel().equals(LABEL_BUTTON_MORE_REFRESH))	{
					getParent().addView(new HeroIncludingItemView(ItemTypeManager.getInstance().getMoreIncludingItems()));
				} else if (button.getLabel().equals(LABEL_BUTTON_FAMOUS)) {
					getParent().addView(new HeroFamousView());
				}
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			final int index = getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			// Cells past the last hero on the last page map to indexes beyond rows and are
			// ignored.
			if (index < rows.length) {
				// The player must be below the hero limit. Otherwise the full-roster tip is shown
				// instead of a confirmation.
				if (getMyHeroNum(field.getHeros()) < HeroInfo.getInstance().getMaxHeroNum()) {
				    final int price = HeroLogic.hireNeedCopper(beans[index]);
				    String temp = confirmFormat;
				    temp = TextUtil.replace(temp, "${name}", beans[index].getName());
				    temp = TextUtil.replace(temp, "${price}", String.valueOf(price));
				    final String tip = temp;
				    // Final copies are needed so the anonymous dialog model can capture them.
				    final int itemIndex = index;
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
                        public String getTip() {
                            return tip;
                        }
                        public void confirmAction(ConfirmDialogView view) {
                            getParent().addView(new LoadingView());
                            // Kept so the success handler can name the hired hero even if beans
                            // has been replaced in the meantime.
                            includingBean = beans[itemIndex];
                            GameMIDlet.getGameNet().getFactory().hero_hireHero(field.getFief().getFiefId(), beans[itemIndex].getId());
                        }
                    }));
				} else {
					getParent().addView(new InfoDialogView(fullTip));
				}
			}
		} else if (obj instanceof Tab) {
            Tab tab = (Tab) obj;
            // Tabs switch to another hero view, passing the fief's current field data from
            // FieldManager.
            HeroViewManager.getInstance().switchHerosView(FieldManager.getInstance().getField(this.field.getFief().getFiefId()), getParent(), this, tab.getIndex());
		}
	}
	
	protected void pressOn(Object obj) {
		super.pressOn(obj);
		if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			// Records the pressed cell so getSelectedRow and getSelectedColumn report it.
			row = grid.getRow();
			column = grid.getColumn();
		} 
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
	    EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_TOTAL_NUM)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		((GridComponent) ui.getComponent(LABEL_GRID)).setModel(this);
		setHeroNum(field.getHeros());
		refreshTime();
		// Assigned before setHeroBeans, which reads the grid's dimensions.
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		setHeroBeans(beans);
		try {
            // If loading fails, the stack trace is printed and the three templates stay null.
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties","utf-8");
            fullTip  = properties.getProperties("hero_including.数量满");
            confirmFormat = properties.getProperties("hero_including.确认");
            okFormat = properties.getProperties("hero_including.成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	
	protected void release() {
	    EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void update() {
		super.update();
		refreshTime();
		// This is the same formula, but unclamped, so a new list is requested on each update after
		// the countdown passes zero, until an answer restarts it.
		if (refreshTime - (System.currentTimeMillis() - startTime) / 1000 < 0) {
		    GameMIDlet.getGameNet().getFactory().hero_getHireHeros();
		}
	}

	public int getSelectedColumn(GridComponent com) {
		return column;
	}
	
	public int getSelectedRow(GridComponent com) {
		return row;
	}
	
	public int getMaxPage(GridComponent com) {
		return maxPage;
	}
	
	public void paintContent(GridComponent com, Graphics g, int page, int row, int column, boolean onFocused, int x, int y, int width, int height) {
		int index = getIndex(com, page, row, column);
		// Empty cells on the last page draw nothing.
		if (index < rows.length) {
			rows[index].paint(g, x, y, onFocused);
		}
	}
	
	public String getText(TextComponent com) {
		// Any label other than the two text labels gets null.
		return com.getLabel().equals(LABEL_TEXT_TOTAL_NUM) ? totalNum : com.getLabel().equals(LABEL_TEXT_TIME) ? time : null;
	}
}
