/*
 * Lists the equipment types from the manager's clear list in a paged grid, lets the player tick
 * rows, and sends the ticked types for decomposition. Tapping a cell toggles its row, and the
 * decompose button stays enabled only while some row is ticked. Pressing the button gathers every
 * owned piece of each ticked type, previews the combined yield in a confirm dialog, and on confirm
 * sends the comma-joined type ids. The response handler is registered in init and removed in
 * release; on success it removes those pieces, shows the award text and rebuilds the list.
 * clearEquipIds is shared by the button handler, the confirm callback and the response handler.
 */
package com.lorlevo.equip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.item.OpenChestResponse;
import com.common.valueObject.DepartEquipBean;
import com.common.valueObject.DepartItemBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class EquipClearView extends DefaultView implements GridModel, PageModel {

	// ui
	private String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_CLEAR = "分解";

	protected GridComponent gridCom;
	
	/**
	 * This is the selected cell that the grid reads back through the GridModel getters; both
	 * values become -1 when the list is empty.
	 */
	protected int row;
	protected int column = -1;
	
	// 装备信息
	private Vector equipTypes = new Vector();
	/**
	 * Holds one row per entry of equipTypes, at the same index. It is null when the clear list is
	 * empty, which the button, paint and page code check.
	 */
	protected EquipClearRow[] rows;
		
	// 分解相关
	private StringBuffer clearEquipIds;
	/**
	 * Holds every owned piece of the ticked types and is rebuilt on each decompose press.
	 */
	private PlayerEquipBean[] idleEquipBeans;
	private String decomposeTip;
	private String noEquipClearTip;

	// 奖励属性表现
	private AwardMessageUtil decomposeAwardUtil;

	private String decomposeFormat;

	// 数量单位
	private String unit;

	private String equipStrengthenFormat;

	// 铜钱，粮食，黄金，白银，强化石名字
	private String copper;
	private String food;
	private String gold;
	private String silver;
	private String qianghuashiName;

	private ClientEventHandler handler;

	public EquipClearView() {
		super("equip_clear_view.bin");
		handler = new ClientEventHandler() {
			public void onEquipDepartSameEquipRes(OpenChestResponse res) {
				// The current top view is removed whatever the outcome; after confirmAction that
				// is the LoadingView pushed before the request.
				getParent().removeView(getParent().getCurrentView());
				if (res.get_ok() == 1) {
					// clearEquipIds still holds the comma-joined ids that were sent, because it is
					// rebuilt only on the next decompose press.
					EquipManager.getInstance().removePlayerEquip(clearEquipIds.toString());									
					setDecomposeAward(res);
					setList();
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		};
	}

	protected void init(UI ui, Hashtable imagesMap, int width, int height) {
		// Registration is paired with the removal in release.
		EventHandlerManager.getInstance().addHandler(handler);
		// If loading fails, the strings and decomposeAwardUtil stay null; paint then skips the
		// award overlay.
		try {
			Properties tempProp = Properties.create(GameMIDlet.getLanguagePath()+"ui-item.properties", "utf-8");
			this.copper = tempProp.getProperties("铜钱");
			this.food = tempProp.getProperties("粮食");
			this.gold = tempProp.getProperties("黄金");
			this.silver = tempProp.getProperties("白银");	
			
			tempProp = Properties.create(GameMIDlet.getLanguagePath()+"ui_equip.properties", "utf-8");
			this.unit = tempProp.getProperties("ui_equip.数量单位");
			this.decomposeFormat = tempProp.getProperties("ui_equip.分解可获得道具");
			this.equipStrengthenFormat = tempProp.getProperties("ui_equip.分解获得强化石");
			this.noEquipClearTip =  tempProp.getProperties("ui_decompose.装备清理");
			
			decomposeAwardUtil = new AwardMessageUtil();
			decomposeAwardUtil.init(imagesMap);
			
		} catch (IOException e) {
			e.printStackTrace();
		}

		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		PageComponent pageCom = (PageComponent) ui.getComponent(LABEL_PAGE);
		pageCom.setModel(this, gridCom.getWidth());
		// This has to run after gridCom is set, because each row is sized from
		// gridCom.getGridWidth().
		setList();
	}

	public void initEquipBeans() {}
	public void setEquipList() {}

	private void setList() {
		equipTypes.removeAllElements();
		equipTypes = EquipManager.getInstance().getClearEquipTypes();
		if(equipTypes.size() > 0){
			// A fresh array is built on each refresh, so every earlier tick is dropped.
			rows = new EquipClearRow[equipTypes.size()];	
			for (int i = 0; i < equipTypes.size(); i++) {
				String id = (String) equipTypes.elementAt(i);
				EquipType equipType = EquipManager.getInstance().getType(id);
				rows[i] = new EquipClearRow(equipType);
				rows[i].init(getImages(), this, gridCom.getGridWidth());
			}
		}else{
			// An empty grid then reports no selected cell.
			rows = null;
			row = -1;
			column = -1;
		}
		ButtonComponent button = (ButtonComponent) getUI().getComponent(LABEL_BUTTON_CLEAR);
		// The button is disabled after every rebuild because no row is ticked yet; a grid tap
		// enables it again.
		button.setEnable(false);		
	}
	
	/**
	 * Builds a list of name+amount entries, each closed by '$', from the server response. For
	 * example, 500 copper and 2 of a known item give the copper name, "+500$", then the item name
	 * and "+2$". Zero amounts and ids with no known type are skipped.
	 */
	private void setDecomposeAward(OpenChestResponse res) {

		StringBuffer text = new StringBuffer();
		if (res.getCopper() > 0) {
			text.append(copper);
			text.append("+");
			text.append(res.getCopper());
			text.append("$");
		}

		if (res.getFood() > 0) {
			text.append(food);
			text.append("+");
			text.append(res.getFood());
			text.append("$");
		}

		if (res.getGold() > 0) {
			text.append(gold);
			text.append("+");
			text.append(res.getGold());
			text.append("$");
		}

		if (res.getSilver() > 0) {
			text.append(silver);
			text.append("+");
			text.append(res.getSilver());
			text.append("$");
		}

		if (res.getItems() != null) {
			for (int i = 0; i < res.getItems().length; i++) {
				PlayerItem item = res.getItems()[i];
				ItemType type = ItemTypeManager.getInstance().getType(
						item.getItemId());
				if (type != null) {
					text.append(type.getName());
					text.append("+");
					text.append(item.getCount());
					text.append("$");
				}
			}
		}

		if (res.getEquips() != null) {
			for (int i = 0; i < res.getEquips().length; i++) {
				KeyValueBean equip = res.getEquips()[i];
				EquipType type = EquipManager.getInstance().getType(equip.getId());
				if (type != null) {
					text.append(type.getBean().getName());
					text.append("+");
					text.append(equip.getValue());
					text.append("$");
				}
			}
		}

		// When nothing was earned, the overlay is left unchanged.
		if (text.toString().length() > 0) {
			decomposeAwardUtil.setText(text.toString());
			decomposeAwardUtil.clearOffset();
		}

	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_CLEAR) && rows != null) {// 装备分解
					Vector equips = new Vector();
					Vector selectedRows = new Vector();
					// Collects the type of each ticked row, in row order.
					for (int i = 0; i < rows.length; i++) {
						if (rows[i].getSelect()) {
							selectedRows.addElement(rows[i].getEquipType());
						}
					}
					// The buffer is rebuilt on every press, even when nothing is ticked.
					clearEquipIds = new StringBuffer();
					if (selectedRows.size() > 0) {

						for (int i = 0; i < selectedRows.size(); i++) {
							EquipType type = (EquipType) selectedRows
									.elementAt(i);
							clearEquipIds.append(type.getBean().getEquipId());
							// Ids are joined with commas and no trailing comma: types A and B give
							// "A,B".
							if (i != selectedRows.size() - 1) {
								clearEquipIds.append(",");
							}
							// Every owned piece of the type is added, so one ticked row can
							// decompose several items.
							Vector temp = EquipManager.getInstance().getPlayerEquips(
									type.getBean().getEquipId());
							for (int j = 0; j < temp.size(); j++) {
								equips.addElement(temp.elementAt(j));
							}
						}
					}

					// If the ticked types have no owned pieces, an info tip is shown and no
					// request is sent.
					if (equips.size() > 0) {
						idleEquipBeans = new PlayerEquipBean[equips.size()];
						equips.copyInto(idleEquipBeans);

						decomposeTip = getDecomposeProfit(idleEquipBeans);
						// The "${item}" placeholder in the format is replaced by the profit
						// summary.
						decomposeTip = TextUtil.replace(decomposeFormat, "${item}",decomposeTip);
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
									public String getTip() {
										return decomposeTip;
									}
									public void confirmAction(ConfirmDialogView confirmDialogView) {
										// The LoadingView stays on top until the response handler
										// removes the top view.
										getParent().addView(new LoadingView());
										GameMIDlet.getGameNet().getFactory()
												.equip_departSameEquip(
														clearEquipIds.toString());

									}
								}));
					} else {
						getParent().addView(new InfoDialogView(noEquipClearTip));
					}
				}
			}
		} else if (obj instanceof Grid) {// 格子被点
			Grid grid = (Grid) obj;
			// Maps page, row and column to a flat index into rows.
			int tempIndex = GridUtil.getIndex(gridCom, grid.getPage(), grid
					.getRow(), grid.getColumn());
			// Taps on empty cells past the last entry are ignored.
			if (tempIndex < equipTypes.size()) {
				rows[tempIndex].select();
				// Scans all rows so the button is enabled exactly while at least one row is
				// ticked.
				boolean canClearEquip = false;
				if (rows != null) {
					for (int i = 0; i < rows.length; i++) {
						if (rows[i].getSelect()) {
							canClearEquip = true;
							break;
						}
					}
				}
				ButtonComponent button = (ButtonComponent) getUI()
						.getComponent(LABEL_BUTTON_CLEAR);
				button.setEnable(canClearEquip);
			}
		}
	}

	/**
	 * Sums the expected yield of the given pieces. Copper, food and strengthening stones are
	 * totalled. Items are merged by id, with their min and max summed, for example two pieces each
	 * giving 1-3 of one item give 2-6. The result is a space-separated summary without a trailing
	 * space, or "" for null input.
	 */
	private String getDecomposeProfit(PlayerEquipBean[] equips) {
		StringBuffer profit = new StringBuffer();
		if (equips != null) {
			int profitCopper = 0;
			int profitFood = 0;
			int profitQiangHuaShi = 0;
			Vector profitItems = new Vector();
			Vector profitItemMins = new Vector();
			Vector profitItemMSx = new Vector();

			for (int i = 0; i < equips.length; i++) {
				DepartEquipBean depart = equips[i].getDepart();
				if (depart != null) {
					if (depart.getCopper() > 0) {
						profitCopper += depart.getCopper();
					}
					if (depart.getFood() > 0) {
						profitFood += depart.getFood();
					}
					if (depart.getItems() != null) {
						for (int j = 0; j < depart.getItems().length; j++) {
							DepartItemBean item = depart.getItems()[j];
							if (item.getItem() != null) {
								if(profitItems.contains(item.getItem())){
									int index = profitItems.indexOf(item.getItem());
									// The min and max are kept as decimal strings in vectors
									// parallel to profitItems and share its index.
									int min = Integer.parseInt((String) profitItemMins.elementAt(index)) + item.getItemMin();
									profitItemMins.setElementAt(Integer.toString(min), index);
									int max = Integer.parseInt((String) profitItemMSx.elementAt(index)) + item.getItemMax();
									profitItemMSx.setElementAt(Integer.toString(max), index);
								}else{
									profitItems.addElement(item.getItem());
									profitItemMins.addElement(Integer.toString(item.getItemMin()));
									profitItemMSx.addElement(Integer.toString(item.getItemMax()));
								} 
							}
						}
					}
					if (depart.getQiangHuaShi() > 0) {
						profitQiangHuaShi += depart.getQiangHuaShi();
					}
				}
			}
			StringBuffer buffer = new StringBuffer();
			if (profitCopper > 0) {
				buffer.append(copper);
				buffer.append(profitCopper);
				buffer.append(" ");
			}
			if (profitFood > 0) {
				buffer.append(food);
				buffer.append(profitFood);
				buffer.append(" ");
			}
			if (profitItems.size() > 0) {
				for (int i = 0; i < profitItems.size(); i++) {
					// Items with no known type are left out of the text.
					ItemType itemType = ItemTypeManager.getInstance().getType((String) profitItems.elementAt(i));
					if (itemType != null) {
						buffer.append(itemType.getName());
						buffer.append(Integer.parseInt((String) profitItemMins.elementAt(i)));
						buffer.append("-");
						buffer.append(Integer.parseInt((String) profitItemMSx.elementAt(i)));
						buffer.append(unit);
						buffer.append(" ");
					}
				}

			}
			if (profitQiangHuaShi > 0) {
				// The "${count}" placeholder is replaced by the total number of stones.
				String qiangHuaShiText = TextUtil.replace(equipStrengthenFormat,"${count}", String.valueOf(profitQiangHuaShi));
				buffer.append(qiangHuaShiText);
				buffer.append(" ");
			}
			if (buffer.length() > 0) {
				// Drops the trailing space added after the last entry.
				buffer.deleteCharAt(buffer.length() - 1);
			}
			profit.append(buffer.toString());
		}
		return profit.toString();
	}

	protected void paint(Graphics g) {
		super.paint(g);
		// The award overlay is drawn centred on the screen, above the base view.
		if (decomposeAwardUtil != null) {
			decomposeAwardUtil.paint(g, getScreenWidth() / 2,
					getScreenHeight() / 2);
		}
	}

	// GridModel
	public int getSelectedColumn(GridComponent gridCom) {
		return column;
	}

	public int getSelectedRow(GridComponent gridCom) {
		return row;
	}

	/**
	 * Gives the ceiling of rows.length over the cells per page. For example, 7 rows on a 2×3 grid
	 * give 7/6 = 1, remainder 1, so 2 pages. With no rows it returns 0.
	 */
	public int getMaxPage(GridComponent gridCom) {
		int page = 0;
		if (rows != null) {
			int size = rows.length;
			page = size / (gridCom.getRow() * gridCom.getColumn());
			if (size % (gridCom.getRow() * gridCom.getColumn()) != 0) {
				page++;
			}
		}
		return page;
	}

	public void paintContent(GridComponent gridCom, Graphics g, int page,
			int row, int column, boolean selected, int x, int y, int width,
			int height) {
		if (rows != null) {
			int tempIndex = GridUtil.getIndex(gridCom, page, row, column);
			// The bounds check covers the partly filled last page.
			if (tempIndex < rows.length && rows[tempIndex] != null) {
				rows[tempIndex].paint(g, x, y, selected);
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		// The grid receives raw screen coordinates with a zero offset before the base view handles
		// the press.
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

	public int getCurrentPage(PageComponent pageCom) {
		// The page indicator follows the grid's focused page.
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent pageCom) {
		// The page count is the same as the grid's page count.
		return getMaxPage(gridCom);
	}

	protected void release() {
		super.release();
		// Unregistering stops later server responses from reaching a closed view.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
