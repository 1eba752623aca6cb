/*
 * Shows the player's buffs as a list with one RoleStatusRow for each code in BUFFER_CONSTANTS.
 * init loads the localized effect names and descriptions, registers a client event handler and
 * builds the rows. The view is the list's model: it sizes and paints each row by index and routes
 * a press or release on a row to that row. A row's button calls back into useItem, which opens an
 * item list and sends a use request for the chosen item. Buff update events rebuild every row, and
 * release unregisters the handler.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.item.OpenChestResponse;
import com.common.events.PlayerBuffUpdate;
import com.common.valueObject.BufferBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.PlayerBuffer;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 玩家状态
 */
public class RoleStatusView extends RoleView implements ListModel, RoleStatusRowModel {

	public static final int TAB_INDEX = 4;

	/**　道具使用Buffer类型常量　*/
	private final int[] BUFFER_CONSTANTS = {4, 5, 6, 7, 8, 13, 14, 15};

	private ListComponent listCom;
	/**
	 * Rows indexed like the list; cleared and rebuilt on each refresh.
	 */
	private Vector rows = new Vector();
	/**　语言描述	　*/
	private String itemsEffect[];	
	private String itemsDesc[];
	/**　language properties　*/
	private Properties languageProperties;
	private final String LABEL_LIST = "列表";
	private ClientEventHandler handler;
	private BufferBean[] bufferBeans;

	public RoleStatusView() {
		super("role_stutas.bin", TAB_INDEX);
		handler = new ClientEventHandler(){
			public void onItemUseItemRes(OpenChestResponse res) {
				// Drops the view on top (useItem pushes a LoadingView just before sending the
				// request), then shows the error message when get_ok is not 1.
				getParent().removeView(getParent().getCurrentView());
				if (res.get_ok() != 1) {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
			
			// Takes a fresh snapshot of the buffs and rebuilds all rows, so remaining times and
			// layouts follow the server.
			public void onPlayerBuffUpdate(PlayerBuffUpdate event) {
				bufferBeans = PlayerBuffer.getInstance().getBufferBean();
				refreshBufferList();
			}
		};
		// The snapshot is taken here so that refreshBufferList in init already has data.
		bufferBeans = PlayerBuffer.getInstance().getBufferBean();
	}
	
	private void refreshBufferList() {
		// Rows are cleared first, and when bufferBeans is null the list stays empty. Each row
		// receives its effect and description by position, its BufferBean or null, and the list
		// content width. This view serves as both the row's model and its download listener.
		this.rows.removeAllElements();
		if (bufferBeans != null) {
			for (int i = 0; i < BUFFER_CONSTANTS.length; i++) {
				RoleStatusRow row = new RoleStatusRow(itemsEffect[i], itemsDesc[i], BUFFER_CONSTANTS[i], getBuffer(BUFFER_CONSTANTS[i]), this);
				row.init(getImages(), listCom.getContentWidth(), this);
				rows.addElement(row);
			}
		}
	}

	/**
	 * Order matters: the language data must load before refreshBufferList reads itemsEffect, and
	 * listCom must be set before the rows read its content width.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			languageProperties = Properties.create(GameMIDlet.getLanguagePath()
					+ "language_role.properties", "utf-8");
			// Effect names are comma-separated, and each name plus a fixed suffix is the key of
			// its description.
			itemsEffect = TextUtil.split(languageProperties
					.getProperties("角色状态BUFFER"), ",");
			if (itemsEffect != null) {
				itemsDesc = new String[itemsEffect.length];
				for (int i = 0; i < itemsEffect.length; i++) {
					itemsDesc[i] = languageProperties.getProperties(itemsEffect[i] + "描述");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		refreshBufferList();
	}

	private BufferBean getBuffer(int bufferType) {
		BufferBean bufferBean = null;
		// Linear search that returns the first bean of this type, or null when none matches; a
		// null makes the row use its inactive layout.
		for (int i = 0; i < bufferBeans.length; i++) {
			if (bufferBeans[i].getTypeId() == bufferType) {
				bufferBean = bufferBeans[i];
				break;
			}
		}
		return bufferBean;
	}

	public void release() {
		super.release();
		// Unregistering stops buff and item events from reaching a view that has been released.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	protected void pointerPressed(int x, int y) {
		// The list receives the raw coordinates with zero offset before the base class sees them.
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
	
	protected void pressOn(Object obj) {
		if (rows != null && obj instanceof Row) {
			Row row = (Row) obj;
			int index = row.getIndex();
			// Indexes at or beyond rows.size() are ignored.
			if (index < rows.size()) {
				((RoleStatusRow) rows.elementAt(index)).pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(obj);
	}

	protected void releaseFrom(Object obj) {
		if (rows != null && obj instanceof Row) {
			Row row = (Row) obj;
			int index = row.getIndex();
			// Indexes at or beyond rows.size() are ignored, matching pressOn.
			if (index < rows.size()) {
				((RoleStatusRow) rows.elementAt(index)).pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(obj);
	}	

	public int getRowHeight(ListComponent component, int index) {
		// Missing rows report height 0.
		return index < rows.size() ? ((RoleStatusRow) rows.elementAt(index)).getHeight()
				: 0;
	}

	public int getRowNum(ListComponent component) {
		return rows.size();
	}

	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean isFocused, int x, int y, int width, int height) {
		if (index < rows.size()) {
			((RoleStatusRow) rows.elementAt(index)).paint(g, x, y, width, height,
					isFocused);
		}
	}

	/**
	 * Uses the same code-to-items mapping as RoleStatusRow.getStatusItem, and an unknown code
	 * opens nothing. Choosing an item closes the list, shows a LoadingView and sends item_useItem;
	 * the reply arrives in onItemUseItemRes.
	 */
	public void useItem(int bufferType) {
		ItemType[] statusItems = null;
		switch (bufferType) {
		case 4:
			statusItems = ItemTypeManager.getInstance().getMianZhanItems();
			break;
		case 5:
			statusItems = ItemTypeManager.getInstance().getZhanGuItems();
			break;
		case 6:
			statusItems = ItemTypeManager.getInstance().getZhenFaItems();
			break;
		case 7:
			statusItems = ItemTypeManager.getInstance().getBattleFieldCleanItems();
			break;
		case 8:
			statusItems = ItemTypeManager.getInstance().getBattleFieldMemoirItems();
			break;
		case 13:
			statusItems = ItemTypeManager.getInstance().getSurrenderItems();
			break;
		case 14:
			statusItems = ItemTypeManager.getInstance().getRevengeItems();
			break;
		case 15:
			statusItems = ItemTypeManager.getInstance().getWoodenOxItems();
			break;
		}
		if (statusItems != null) {
			getParent().addView(new ItemListView(statusItems) {
				public void action(ItemType itemType) {
					getParent().removeView(this);
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().item_useItem(itemType.getItemId());
				}
			});
		}
	}
}
