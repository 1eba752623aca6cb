/*
 * Shows the player's stored items in a paged grid with one tab per storage category, plus the
 * current gold and silver amounts. The view is the model for its own grid, tab, page and text
 * components, and init wires them after loading localized strings and every item icon image.
 * Tapping a tab swaps the displayed list, and tapping a filled cell opens a check view for that
 * item. A network event handler is registered in init and removed in release. For drop and
 * chest-open responses it replaces the top view with a result dialog, or fills an award message
 * that paint draws over the screen centre.
 */
package com.lorlevo.item.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.events.PlayerItemUpdate;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ItemStorageView extends DefaultView implements GridModel,TabModel,TextModel,PageModel{

    /**
     * Grid cell passed to the last pressOn call, or null when that press landed on anything else;
     * the selected row and column read from it.
     */
    private Grid gridPressed;
    /**
     * Items of the tab at listIndex, as returned by ItemStorage; re-fetched on tab change and on
     * item updates.
     */
    private Vector list;
    /**
     * Starts at 0, so the first tab's list is shown when the view opens.
     */
    private int listIndex;
    /**
     * Labels are matched against component labels in the item_storage.bin layout, so they must
     * stay equal to the names there.
     */
    private String LABEL_GRID = "网格",
    			   LABEL_TAB = "标签",
    			   LABEL_BUTTON_CLOSE = "关闭";
    private final String	   LABEL_PAGE = "页号",
    						   LABEL_BUTTON_SHOP = "商城", 
    						   LABEL_BUTTON_CHARGE = "充值", 
    						   LABEL_TEXT_GOLD = "金币",
    						   LABEL_TEXT_SILVER = "银币";

    private String numLabel;
    private GridComponent gridCom;
    /**
     * Localized resource names, filled in init and used as prefixes in the chest award text.
     */
    private String copper,
    			   food,
    			   gold,
    			   silver,
    			   unit;
    /**
     * Item from the last tapped filled cell; the drop response names it in its success message.
     */
    private StorageItem selectionItem;
    /**
     * Template whose ${item.name} placeholder is replaced with the dropped item's name.
     */
    private String dropSuccessTmp;
    
    private ItemGridUtil grid = new ItemGridUtil();
    private String hero;
    /**
     * Created in init; until then paint skips it.
     */
    private AwardMessageUtil boxAwardUtil;
    
    public ItemStorageView() {
		super("item_storage.bin");
	}
    
    protected void paint(Graphics g) {
		super.paint(g);
		if(boxAwardUtil != null) {
			boxAwardUtil.paint(g, this.getScreenWidth()/2, this.getScreenHeight()/2);
		}
	}

	/** 根据行，列，页号等参数获取list列表中的下标 */
    private int getIndex(GridComponent com, int page, int row, int column) {
        // Cells are counted page by page, then row by row; e.g. with 4 columns and 3 rows, page 1,
        // row 2, column 1 gives 12 + 8 + 1 = 21.
        return com.getColumn() * com.getRow() * page + com.getColumn() * row + column;
    }

    /**
     * Receives server events while the view is open, between the addHandler call in init and the
     * removeHandler call in release.
     */
    private ClientEventHandler handler = new ClientEventHandler() {
    	public void onPlayerItemUpdate(PlayerItemUpdate event) {
			// Re-reads the current tab's list so the grid shows the updated items on its next
			// paint.
			list = ItemStorage.getInstance().getItemList(listIndex);
		}
    	public void onItemDropItemRes(CommonResponse res) {
			// Removes whatever view is on top before showing the result dialog.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1) {
				// With no tapped item, a successful drop shows no dialog.
				if(selectionItem != null) {
					String tmp = TextUtil.replace(dropSuccessTmp, "${item.name}", selectionItem.getType().getName());
					getParent().addView(new InfoDialogView(tmp));
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
    	public void onItemOpenChestRes(OpenChestResponse res) {
    		getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1) {
				// Each gain becomes "name+amount" followed by "$"; e.g. 50 copper and 20 food give
				// copper+50$food+20$ with the localized names.
				StringBuffer buffer = new StringBuffer();
				if(res.getCopper() > 0) {
					buffer.append(copper);
					buffer.append("+");
					buffer.append(res.getCopper());
					buffer.append("$");
				}
    			if(res.getFood() > 0) {
					buffer.append(food);
					buffer.append("+");
					buffer.append(res.getFood());
					buffer.append("$");
				}
    			if(res.getGold() > 0) {
					buffer.append(gold);
					buffer.append("+");
					buffer.append(res.getGold());
					buffer.append("$");
				}
    			if(res.getSilver() > 0) {
					buffer.append(silver);
					buffer.append("+");
					buffer.append(res.getSilver());
					buffer.append("$");
				}
    			if(res.getItems() != null) {
    				for(int i=0; i<res.getItems().length; i++) {
    					PlayerItem item = res.getItems()[i];
    					ItemType type = ItemTypeManager.getInstance().getType(item.getItemId());
    					// Items whose type is unknown add no text.
    					if(type != null) {
    						buffer.append(type.getName());
    						buffer.append("+");
    						buffer.append(item.getCount());
    						buffer.append("$");
    					}
    					// Receiving this item id calls setStorageNum, whether or not its type was
    					// found.
    					if(item.getItemId().equals("kuorongka")){
        					HeroUpgradeDataManager.getInstance().setStorageNum();
        				}
    				}
    			}
    			if(res.getEquips() != null) {
    				for(int i=0; i<res.getEquips().length; i++) {
    					KeyValueBean bean = res.getEquips()[i];
    					EquipType type = EquipManager.getInstance().getType(bean.getId());
    					// Equipment is listed by its bean name and the bean value as the amount.
    					if(type != null){
    						buffer.append(type.getBean().getName());
        					buffer.append("+");
        					buffer.append(bean.getValue());
        					buffer.append("$");
    					}
    				}
    			}
    			// A hero entry has no "+amount", only the hero label followed by the hero's name.
    			if(res.getHero() != null) {
					buffer.append(hero);
					buffer.append(res.getHero().getName());
					buffer.append("$");
				}
    			
    			// The award message is updated only when at least one entry was added, so an empty
    			// chest shows nothing.
    			if(buffer.toString().length() > 0) {
    				boxAwardUtil.setText(buffer.toString());
					boxAwardUtil.clearOffset();
				}
    			
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
    
    protected void release() {
    	super.release();
    	// Without this, the handler would keep receiving events after the view closes.
    	EventHandlerManager.getInstance().removeHandler(handler);
    }
    
    //【grid】
    public int getSelectedColumn(GridComponent com) {

        // -1 means no cell is selected.
        return gridPressed != null ? gridPressed.getColumn() : -1;
    }

    public int getSelectedRow(GridComponent com) {

        return gridPressed != null ? gridPressed.getRow() : -1;
    }

    public int getMaxPage(GridComponent com) {
        int length = list.size();
        // Ceiling division of item count by cells per page; e.g. 13 items on a 3×4 grid give 1
        // full page plus 1 remainder, so 2 pages; an empty list gives 0.
        int page = length / (com.getRow() * com.getColumn());
        if(length % (com.getRow() * com.getColumn()) != 0) {
            page ++;
        }
        return page;
    }

    public void paintContent(GridComponent parent, Graphics g, int page, int row, int column, boolean isFocus, int x, int y, int w, int h) {

        int tempIndex = getIndex(parent, page, row, column);
        // Cells past the end of the list on the last page stay blank.
        if(tempIndex < list.size()) {
            StorageItem item = (StorageItem)list.elementAt(tempIndex);
            grid.paint(g, x, y, item.getType().getIcon(), item.getType().getName(), numLabel, item.getItem().getCount(), isFocus);
        }
    }
    //【grid】
    
    //【tab】
    public int getTabNum(TabComponent com) {

        return ItemStorage.getInstance().getTabNames().length;
    }

    public int getSelectedIndex(TabComponent com) {

        return listIndex;
    }

    /**
     * Draws nothing here; tab captions come from getTabText.
     */
    public void paintTabContent(TabComponent com, Graphics g, int index, int x, int y, int w, int h) {

    }

    public boolean isPaintByDefault() {

        return true;
    }

    public String getTabText(TabComponent com, int index) {

        return ItemStorage.getInstance().getTabNames()[index];
    }
    //【tab】
    
    //【响应】
    protected void pressOn(Object obj) {
        // Stores the pressed cell for getSelectedRow and getSelectedColumn; any other press clears
        // it.
        if(obj instanceof Grid) {
            gridPressed = (Grid) obj;
        } else {
            gridPressed = null;
        }
        super.pressOn(obj);
    }
    protected void pointerPressed(int x, int y) {
        // The grid receives pointer events with a zero offset, before the superclass on press and
        // release and after it on drag.
        gridCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }
    protected void pointerReleased(int x, int y) {
        gridCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }
    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        gridCom.pointerDragged(true, 0, 0, x, y);
    }
    protected void touchAction(Object obj) {
        if(obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent)obj;
            // Buttons without a label are ignored.
            if(button.getLabel()!=null){
            if(button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                getParent().removeView(this);
            } else if(button.getLabel().equals(LABEL_BUTTON_CHARGE)) {
                getParent().addView(new ChargeChooseView(0));
            } else if(button.getLabel().equals(LABEL_BUTTON_SHOP)) {
                // Closes the storage view first, then opens the item shop on the same parent.
                getParent().removeView(this);
                ItemShop.getInstance().openItemShop(getParent());
            }
            }
        } else if(obj instanceof Tab) {
            
            Tab tab = (Tab)obj;
            listIndex = tab.getIndex();
            list = ItemStorage.getInstance().getItemList(listIndex);
            // Resets the grid for the new list, then asks the parent for a background refresh.
            gridCom.reset();
            getParent().toBgRefresh();
        } else if(obj instanceof Grid) {
            Grid grid = (Grid)obj;
            int tempIndex = getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
            // Taps on empty cells do nothing.
            if(tempIndex < list.size()) {
            	selectionItem = (StorageItem)list.elementAt(tempIndex);
            	// Items of bag type 4 open BoxCheckView; every other type opens ItemCheckView.
            	if(selectionItem.getType().getBagType() == 4) {
            		getParent().addView(new BoxCheckView(selectionItem));
            	} else {
            		getParent().addView(new ItemCheckView(selectionItem));
            	}
            }
        }
    }
    
    //【加载】
    /*
     * 背包里的动画，图片固定，可全部加载完
     */
    protected void init(UI ui, Hashtable images, int w, int h) {
    	EventHandlerManager.getInstance().addHandler(handler);
        try {
            Properties config = Properties.create(
            		GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
            copper = config.getProperties("铜钱");
            food = config.getProperties("粮食");
            gold = config.getProperties("黄金");
            silver = config.getProperties("白银");
            unit = config.getProperties("单位");
            dropSuccessTmp = config.getProperties("丢弃成功提示");
            numLabel = config.getProperties("道具数量前序");
            hero = config.getProperties("武将");
            
            // Loads the image files of every item icon in every tab, not only the first tab, and
            // stores each under its file name in images.
            list = ItemStorage.getInstance().getItemList(listIndex);
            for(int i=0; i<ItemStorage.getInstance().getTabNames().length; i++) {
                Vector temp = ItemStorage.getInstance().getItemList(i);
                for(int j=0; j<temp.size(); j++) {
                    StorageItem item = (StorageItem)temp.elementAt(j);
                    Animation icon = item.getType().getIcon();
                    if(icon != null) {
                        String [] tempStr = icon.getImageList();
                        for(int k=0; k<tempStr.length; k++) {
                            Image tempImage = Load.getInstance().getImage(GameMIDlet.getPngPath() + tempStr[k], this);
                            // Images that fail to load are left out of the table.
                            if(tempImage != null) {
                                images.put(tempStr[k], tempImage);
                            }
                        }
                    }
                }
            }
            
            boxAwardUtil = new AwardMessageUtil();
            boxAwardUtil.init(images);
            
            // The grid is fetched first because the page component is set up with the grid's
            // width.
            gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
            gridCom.setModel(this);
            
            ((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
            
            grid.init(images);
            // Cell drawing uses the grid's cell width.
            grid.setWidth(gridCom.getGridWidth());
            
            TabComponent tab = (TabComponent)ui.getComponent(LABEL_TAB);
            tab.setModel(this);
            
            ((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
            ((TextComponent)ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
        } catch (IOException e) {
            // If loading fails, the stack trace is printed and every setup step after the failing
            // call is skipped.
            e.printStackTrace();
        }
    }
    //【TEXT】
    public String getText(TextComponent component) {
    	// Gold and silver are read from Resources at each call; other text components get null.
    	if(component.getLabel().equals(LABEL_TEXT_GOLD)) {
    		return String.valueOf(Resources.getInstance().getBean().getGold());
    	} else if(component.getLabel().equals(LABEL_TEXT_SILVER)) {
    		return String.valueOf(Resources.getInstance().getBean().getSilver());
    	} 
    	else {
    		return null;
    	}
    }
    //【PAGE】
	public int getCurrentPage(PageComponent com) {
		// The page indicator follows the grid's focused page.
		return gridCom.getFocusPage();
	}
	
	public int getPageNum(PageComponent com) {
		
		// Page count is the same ceiling division getMaxPage applies to the current list.
		return getMaxPage(gridCom);
	}

	//【响应】
    public void fail(String msg) {
    	// Replaces the top view with a dialog showing msg; success only removes the top view.
    	getParent().removeView(getParent().getCurrentView());
    	getParent().addView(new InfoDialogView(msg));
    }
    
    public void success(String info) {
    	getParent().removeView(getParent().getCurrentView());
    }
}
