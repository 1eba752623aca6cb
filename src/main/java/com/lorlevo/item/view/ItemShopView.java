/*
 * Shows a shop screen with one tab per item list, and shows the selected list as a paged grid next
 * to the gold and silver balances. The view is the model for its tab, text, grid and page
 * components, and they call back into it for counts, selection, text and cell painting. Init loads
 * every item icon, reads the localized pay-type names and the success tip, binds the components
 * and registers the buy-response handler, which release unregisters. Tapping a filled cell opens a
 * buy view, and the handler later shows a result dialog.
 */
package com.lorlevo.item.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.item.object.ShopItem;
import com.lorlevo.item.object.ShopItemList;
import com.lorlevo.net.ClientEventHandler;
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

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ItemShopView extends DefaultView implements GridModel,TabModel,TextModel,PageModel{
	private final String LABEL_PAGE = "页号";
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_STORAGE = "宝库";
	private final String LABEL_BUTTON_CHARGE = "充值";
	
	private String LABEL_GRID = "网格";
	private final String LABEL_TEXT_GOLD = "金币";
	private final String LABEL_TEXT_SILVER = "银币";
	private String LABEL_TAB = "标签";
	private final int PAY_GOLD = 0;
	private final int PAY_SILVER = 1;
	private ItemGridUtil grid = new ItemGridUtil();
	private ShopItemList[] lists;
	private Grid gridPressed;
	private int listIndex;
	/**
	 * Index 0 holds the name shown for non-silver items and index 1 the silver name. Init fills
	 * both from the property keys ending in .0 and .1.
	 */
	private String[] payTypeNames = new String[2];
	private GridComponent gridCom;
	private String successTip;
	/**
	 * Removes the parent's current view before adding the dialog, so the dialog takes the place of
	 * the top view instead of stacking on it. On success it shows successTip, otherwise the
	 * server's error message.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onItemBuyItemRes(CommonResponse res){
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().addView(new InfoDialogView(successTip));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public ItemShopView(ShopItemList[] lists) {
		super("item_shop.bin");
		this.lists = lists;
	}
	
	
	/**
	 * Unregistering here stops a closed view from still reacting to buy responses.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}


	public int getSelectedColumn(GridComponent component) {
		return gridPressed != null?gridPressed.getColumn():-1;
	}

	public int getSelectedRow(GridComponent component) {
		return gridPressed != null?gridPressed.getRow():-1;
	}

	/**
	 * Uses ceiling division over the cells per page. With 10 items in a 2x3 grid, 10/6 gives 1 and
	 * the remainder 4 adds one more, so there are 2 pages. An empty list gives 0 pages.
	 */
	public int getMaxPage(GridComponent component) {
		int length = lists[listIndex].getItems().length;
		int page = length/(component.getRow()*component.getColumn());
		if(length%(component.getRow()*component.getColumn()) != 0){
			page ++;
		}
		return page;
	}

	public void paintContent(GridComponent component, Graphics g,
			int page,int row, int column, boolean onFocused,
			int x,int y, int width, int height) {
		// The flat item index is page*rows*cols + row*cols + column. In a 2x3 grid, page 1, row 0,
		// column 2 gives 6+0+2=8. On the last page, cells past the end of the list are left
		// unpainted.
		int tempIndex = component.getRow()*page*component.getColumn() + component.getColumn()*row+column;
		if(tempIndex < lists[listIndex].getItems().length){
			ShopItem item = lists[listIndex].getItems()[tempIndex];
			String payType ;
			// The silver flag only picks the label. The shown price is getGold() in both cases.
			if(item.getItem().isUseSilver()){
				payType = payTypeNames[1];
			}else{
				payType = payTypeNames[0];
			}
			Animation icon = null;
			String name = null;
			// The item type wins over the equipment type. If neither is set, icon and name stay
			// null and are passed to paint as they are.
			if(item.getItemType() != null){
				icon = item.getItemType().getIcon();
				name = item.getItemType().getName();
			}else if(item.getEquipType() != null){
				icon = item.getEquipType().getIcon();
				name = item.getEquipType().getBean().getName();
			}
			grid.paint(g, x, y, icon, name, payType, item.getItem().getGold(), onFocused);
		}
	}

	public int getTabNum(TabComponent component) {
		return lists.length;
	}

	public int getSelectedIndex(TabComponent component) {
		return listIndex;
	}

	public void paintTabContent(TabComponent component, Graphics g, int index,
			int x, int y, int width, int height) {
		
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public String getTabText(TabComponent component, int index) {
		return lists[index].getLabelName();
	}
	
	/**
	 * Remembers the pressed grid cell so getSelectedRow/Column can report it. Pressing any other
	 * object clears it, and both then return -1.
	 */
	protected void pressOn(Object obj) {
		if(obj instanceof Grid){
			gridPressed = (Grid) obj;
		}else{
			gridPressed = null;
		}
		super.pressOn(obj);
	}
	
	/**
	 * Pointer events go to the grid component with zero offsets as well as to the base view.
	 * gridCom is set in init, so init must run first.
	 */
	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x,y);
	}
	
	
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		gridCom.pointerDragged(true, 0, 0, x, y);
	}
	
	/**
	 * Close removes this view, storage swaps this view for the storage view, and charge stacks a
	 * charge view on top.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(button.getLabel().equals(LABEL_BUTTON_CHARGE)){
			        getParent().addView(new ChargeChooseView(0));
				}else if(button.getLabel().equals(LABEL_BUTTON_STORAGE)){
					getParent().removeView(this);
					getParent().addView(new ItemStorageView());
				}
			}
		} else if(obj instanceof Tab){
			Tab tab = (Tab) obj;
			// Switching tabs changes which list every model callback reads. The grid is reset so
			// it starts over for the new list, and a background refresh repaints the screen.
			listIndex = tab.getIndex();
			gridCom.reset();
			getParent().toBgRefresh();
		}else if(obj instanceof Grid){
			Grid grid = (Grid) obj;
			// Uses the same index formula as paintContent, with the cell's parent grid dimensions.
			// Empty trailing cells fail the bounds check and open nothing.
			int tempIndex = grid.getPage()*grid.getParent().getRow()*grid.getParent().getColumn() + 
			grid.getRow()*grid.getParent().getColumn()+grid.getColumn();
			if(tempIndex < lists[listIndex].getItems().length){
				ShopItem item = lists[listIndex].getItems()[tempIndex];
				getParent().addView(new ItemShopBuyView(item));
			}
		}

	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Preloads every image of every item icon into the shared table, keyed by its relative
		// name. Missing images are skipped, and a repeated name overwrites the earlier entry.
		for(int i = 0;i<lists.length;i++){
			for(int j = 0;j<lists[i].getItems().length;j++){
				ShopItem item = lists[i].getItems()[j];
				Animation icon = null;
				if(item.getItemType() != null){
					icon = item.getItemType().getIcon();
				}else if(item.getEquipType() != null){
					icon = item.getEquipType().getIcon();
				}
				if(icon != null){
					String images_url[] = icon.getImageList();
					for(int k = 0;k<images_url.length;k++){
						Image image = Load.getInstance().getImage(GameMIDlet.getPngPath()+images_url[k],this);
						if(image != null){
							images.put(images_url[k], image);
						}
					}
				}
			}
		}
		// An IO failure here is printed and init goes on. After a properties failure, successTip
		// and payTypeNames can stay null.
		try {
			grid.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-item.properties", "UTF-8");
			successTip = properties.getProperties("购买成功");
			for(int i = 0;i<payTypeNames.length;i++){
				payTypeNames[i] = properties.getProperties("商城支付类型."+i);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
		gridCom = ((GridComponent) ui.getComponent(LABEL_GRID));
		gridCom.setModel(this);
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		grid.setWidth(gridCom.getGridWidth());
		EventHandlerManager.getInstance().addHandler(handler);
	}


	/**
	 * Returns the live balance from the resource bean. Any other label gets null.
	 */
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_GOLD)){
			return String.valueOf(Resources.getInstance().getBean().getGold());
		}else if(component.getLabel().equals(LABEL_TEXT_SILVER)){
			return String.valueOf(Resources.getInstance().getBean().getSilver());
		}
		return null;
	}


	/**
	 * The page indicator follows the grid's focus page, and its page count equals getMaxPage for
	 * the grid.
	 */
	public int getCurrentPage(PageComponent component) {
		return gridCom.getFocusPage();
	}


	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}

}
