/*
 * Shows the items a hero's wine action needs and sends the action after a confirmation. The
 * constructor fetches the hero's wine data. init loads the texts, binds this object as the list
 * model and builds one row per item. It enables the wine button only when storage holds enough of
 * every known item. The network handler, registered in init and removed in release, closes the
 * loading view and this view on the reply and shows a success or error dialog.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroWineDataManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 对酒功能
 */
public class HeroWineView  extends DefaultView implements ListModel {
	
	protected ButtonComponent heroWineBtn;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private ListComponent listCom;
	private HeroRebirthItemRow[] rows;
	private final String LABEL_LIST = "列表"; 
	private final String LABEL_BUTTON_WINE = "对酒";
	private final String LABEL_BUTTON_DESC = "说明";
	private String heroWineSuccess;//武将对酒成功
	private String useItemWineConfirm;//道具对酒二次确认
	
	private HeroBean heroBean;
	private HeroWineDataBean wineData;
	private PlayerItem[] items;
	
	public HeroWineView(HeroBean bean) {
		super("hero_wine_view.bin");
		heroBean = bean;
		wineData = HeroWineDataManager.getInstance().getHeroWineData(heroBean);
	}

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			heroWineSuccess = properties.getProperties("hero_wine.武将对酒成功");  
			useItemWineConfirm = properties.getProperties("hero_wine.道具对酒二次确认");  
		} catch (IOException e) {
			e.printStackTrace();
		}
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		// listCom must be assigned before setItemList, which sizes each row to the list width.
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		heroWineBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_WINE); 
		
		//设定道具列表
		items = wineData.getItems();
		setItemList();
		
		//检查道具有效性
		for (int i = 0; items != null && i < items.length; i++) {
			ItemType type = ItemTypeManager.getInstance().getType(
					items[i].getItemId());
			if (type != null) {
				StorageItem storageItem = ItemStorage.getInstance().getItem(
						type.getItemId());
				int havecount = 0;
				if (storageItem != null) {
					havecount = storageItem.getItem().getCount();
				}
				canWine = havecount >= items[i].getCount();
			}
			if(!canWine) break;
		}
		heroWineBtn.setEnable(canWine);
	}
	/**
	 * Declared after init but initialized at construction, so it is already true when init runs.
	 */
	private boolean canWine = true;
	
	/**
	 * A null item array leaves rows null, which the list model methods report as zero rows.
	 */
	private void setItemList() {
		if (items != null) {
			rows = new HeroRebirthItemRow[items.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new HeroRebirthItemRow(items[i]);
				rows[i].init(getImages(), listCom.getWidth(),getInstance());
			}
		} else {
			rows = null;
		}
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			ButtonComponent button = ((ButtonComponent)obj);
			if(button.getLabel() != null) {
				if(LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
					getParent().removeView(HeroWineView.this);
				}else if(LABEL_BUTTON_WINE.equals(button.getLabel())) {
					// Confirming pushes a loading view and sends the request for the last fief id
					// and this hero; the handler below receives the reply.
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

						@Override
						public void confirmAction(ConfirmDialogView view) {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().hero_heroWine(FieldManager.getInstance().getLastId(), heroBean.getId(), "");
						}

						@Override
						public String getTip() {
							return useItemWineConfirm;
						}
						
					}));	
				}else if(LABEL_BUTTON_DESC.equals(button.getLabel())) {
					getParent().addView(new InfoDialogView(HeroWineDataManager.getInstance().getWineDesc(),true));
				}
			}
		}
	}

	/**
	 * The list gets each pointer event first, with a zero offset, before the base view handles it.
	 */
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroHeroWineRes(CommonResponse res) {
			// Only a loading view on top is removed. This view is then removed whether the reply
			// succeeded or not, and the dialog shows either the loaded success text or the server
			// error message.
			if (getParent().getCurrentView() instanceof LoadingView) {
				getParent().removeView(getParent().getCurrentView());
			}
			if (res.get_ok() == 1) {
				getParent().removeView(HeroWineView.this);
				getParent().addView(new InfoDialogView(heroWineSuccess));
			}else {
				getParent().removeView(HeroWineView.this);
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};



	/**
	 * Row heights come from the built rows; rows is null only when there were no items, and then
	 * the row count is 0.
	 */
	public int getRowHeight(ListComponent component, int row) {
		return rows != null ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent component) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent component, Graphics g, int row,
			boolean focus, int x, int y, int width, int height) {
		if (rows != null) {
			rows[row].paint(g, x, y, focus);
		}
	}
}
