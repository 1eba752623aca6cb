/*
 * Shows the player's idle equipment as a grid of selectable rows and lets the player break down
 * one piece or all of them. The constructor takes the equipment array, and init loads the
 * localized labels, registers the network handler and builds the rows. Tapping a grid cell sets
 * the selection. A button opens a confirmation that lists the summed yield, and confirming shows a
 * loading view and sends the request. Each reply removes that loading view, drops the broken-down
 * equipment from the local list and from EquipManager, and shows the returned rewards over the
 * screen until release unregisters the handler.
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
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class EquipDecomposeListView extends EquipView {

	/**
	 * Tab position this view reports to the tab component through getSelectedIndex.
	 */
	public final static int TAB_INDEX = 1;

	/**
	 * Equipment offered for breakdown; null means none are left, which clears the rows and
	 * disables the break-down-all button.
	 */
	private PlayerEquipBean[] idleEquips;
	/**
	 * Piece picked in the grid; the single break-down button is enabled only while this is
	 * non-null, and a successful single-piece reply removes this piece.
	 */
	private PlayerEquipBean selectionEquip;
	
	/** 按钮 - 按钮（分解） **/
	private String LABEL_BUTTON_DECOMPOSE = "分解";
	/** 按钮 - 按钮（一键分解） **/
	private String LABEL_BUTTON_DECOMPOSE_ALL = "一键分解";

	/**
	 * Localized resource labels read in init; they stay null if a properties file fails to load.
	 */
	private String copper;
	private String food;
	private String gold;
	private String silver;
	private String unit;
	/**
	 * Confirmation template containing ${item}, which is replaced by the yield summary.
	 */
	private String decomposeFormat;
	/**
	 * Template containing ${count}, filled with the total number of strengthening stones in the
	 * summary.
	 */
	private String equipStrengthenFormat;
	
	private String qianghuashiName;
	/**
	 * Shows the reward text from a successful breakdown, painted centred on screen; it stays null
	 * if loading failed before it was created.
	 */
	private AwardMessageUtil decomposeAwardUtil;
	
	public EquipDecomposeListView(PlayerEquipBean[] idleEquips) {
		super("equip_decompose.bin");
		this.idleEquips = idleEquips;
	}
	
	/**
	 * The handler is registered here so that replies reach this view, and release removes it
	 * again. setList runs even after a load failure, so the rows are still built.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			Properties pro = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-item.properties", "utf-8");

			copper = pro.getProperties("铜钱");
			food = pro.getProperties("粮食");
			gold = pro.getProperties("黄金");
			silver = pro.getProperties("白银");

			pro = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_equip.properties", "utf-8");
			unit = pro.getProperties("ui_equip.数量单位");
			decomposeFormat = pro.getProperties("ui_equip.分解可获得道具");
			equipStrengthenFormat = pro.getProperties("ui_equip.分解获得强化石");
			
			decomposeAwardUtil = new AwardMessageUtil();
			decomposeAwardUtil.init(images);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		setList();
	}

	/**
	 * Drops the piece with the given id after a successful single breakdown. The new array is one
	 * element shorter, so exactly one entry is expected to carry that id. Removing the last piece
	 * leaves an empty array rather than null. The grid position (row, column) is cleared in every
	 * case.
	 */
	private void removeEquip(PlayerEquipBean playerEquipBean) {
		if (selectionEquip != null && idleEquips != null) {
			PlayerEquipBean[] idleEquipsTemp = new PlayerEquipBean[idleEquips.length - 1];

			int index = 0;
			for (int i = 0; i < idleEquips.length; i++) {
				if (idleEquips[i].getId() != playerEquipBean.getId()) {
					idleEquipsTemp[index] = idleEquips[i];
					index += 1;
				}
			}
			idleEquips = idleEquipsTemp;
			selectionEquip = null;
			setList();
		}
		row = -1;
		column = -1;
	}

	/**
	 * Runs after a successful break-down-all reply: the list becomes null, so setList clears the
	 * rows and disables the break-down-all button.
	 */
	private void removeAllEquips() {
		idleEquips = null;
		selectionEquip = null;
		
		setList();
		
		row = -1;
		column = -1;
	}

	/**
	 * Left empty: this view builds its rows in setList.
	 */
	public void initEquipBeans() {};
	public void setEquipList() {};
	
	/**
	 * Rebuilds one EquipDecomposeRow per idle piece, each sized to the grid's cell width, and then
	 * syncs both buttons. Break-down-all follows whether a list exists, and the single button
	 * follows whether a piece is selected.
	 */
	private void setList() {

		if (idleEquips != null) {

			rows = new EquipDecomposeRow[idleEquips.length];
			for (int i = 0; i < idleEquips.length; i++) {

				rows[i] = new EquipDecomposeRow(idleEquips[i]);
				rows[i].init(getImages(), this, gridCom.getGridWidth());
			}
		} else {
			rows = null;
			row = -1;
			column = -1;
		}

		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_DECOMPOSE_ALL))
				.setEnable(idleEquips != null);

		refreshButtonStatus();
	}

	/**
	 * Turns a breakdown reply into the award text. Each positive resource and each item or
	 * equipment with a known type adds its name, '+', the amount and '$'. For example, 100 copper
	 * and 2 of an item give the copper label, +100$, then the item name, +2$. Entries whose type
	 * lookup returns null are left out, and if nothing was added the previous award text is kept.
	 */
	private void setDecomposeAward(OpenChestResponse openChestResponse) {

		StringBuffer sb = new StringBuffer();

		if (openChestResponse.getCopper() > 0) {
			sb.append(copper);
			sb.append("+");
			sb.append(openChestResponse.getCopper());
			sb.append("$");
		}

		if (openChestResponse.getFood() > 0) {
			sb.append(food);
			sb.append("+");
			sb.append(openChestResponse.getFood());
			sb.append("$");
		}

		if (openChestResponse.getGold() > 0) {
			sb.append(gold);
			sb.append("+");
			sb.append(openChestResponse.getGold());
			sb.append("$");
		}

		if (openChestResponse.getSilver() > 0) {
			sb.append(silver);
			sb.append("+");
			sb.append(openChestResponse.getSilver());
			sb.append("$");
		}

		if (openChestResponse.getItems() != null) {
			for (int i = 0; i < openChestResponse.getItems().length; i++) {
				PlayerItem it = openChestResponse.getItems()[i];
				ItemType type = ItemTypeManager.getInstance().getType(
						it.getItemId());
				if (type != null) {
					sb.append(type.getName());
					sb.append("+");
					sb.append(it.getCount());
					sb.append("$");
				}
			}
		}

		if (openChestResponse.getEquips() != null) {
			for (int i = 0; i < openChestResponse.getEquips().length; i++) {
				KeyValueBean kv = openChestResponse.getEquips()[i];
				EquipType type = EquipManager.getInstance().getType(kv.getId());
				if (type != null) {
					sb.append(type.getBean().getName());
					sb.append("+");
					sb.append(kv.getValue());
					sb.append("$");
				}
			}
		}
		if (sb.toString().length() > 0) {
			decomposeAwardUtil.setText(sb.toString());
			decomposeAwardUtil.clearOffset();
		}
	}

	/**
	 * Handles replies to both requests. Each reply first removes the current top view, which is
	 * the LoadingView pushed in confirmAction. It then either applies the result or shows the
	 * error message in an info dialog.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onEquipDepartAllRes(OpenChestResponse openChestResponse) {
			getParent().removeView(getParent().getCurrentView());
			if (openChestResponse.get_ok() == 1) {

				// EquipManager must be updated before removeAllEquips, because that method sets
				// idleEquips to null.
				EquipManager.getInstance().removePlayerEquip(idleEquips);
				removeAllEquips();
				setDecomposeAward(openChestResponse);
			} else {
				getParent().addView(
						new InfoDialogView(openChestResponse
								.get_errorMsg()));
			}
		};

		public void onEquipDepartRes(OpenChestResponse openChestResponse) {
			getParent().removeView(getParent().getCurrentView());
			if (openChestResponse.get_ok() == 1) {
				// This must happen before removeEquip, because that method clears selectionEquip.
				EquipManager.getInstance().removePlayerEquip(selectionEquip);
				removeEquip(selectionEquip);
				setDecomposeAward(openChestResponse);
			} else {
				getParent().addView(
						new InfoDialogView(openChestResponse
								.get_errorMsg()));
			}
		}
	};

	/**
	 * Buttons are matched by label. A grid tap is turned into a list index from page, row and
	 * column, and taps past the end of the list are ignored so empty cells select nothing.
	 * super.touchAction runs for every touch.
	 */
	protected void touchAction(Object com) {
		if (com instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) com;
			if (buttonCom.getLabel() != null) {
				if (buttonCom.getLabel().equals(LABEL_BUTTON_DECOMPOSE)) {
					if (selectionEquip != null) {
						confirmDecompose(false);
					}
				} else if (buttonCom.getLabel().equals(LABEL_BUTTON_DECOMPOSE_ALL)) {
					confirmDecompose(true);
				}
			}
		} else if (com instanceof Grid) {
			Grid grid = (Grid) com;
			int index = GridUtil.getIndex(gridCom, grid.getPage(), grid
					.getRow(), grid.getColumn());
			if (idleEquips != null && index < idleEquips.length) {
				row = grid.getRow();
				column = grid.getColumn();
				
				selectionEquip = idleEquips[index];
				
				refreshButtonStatus();
			}
		}
		super.touchAction(com);
	}

	/**
	 * Kept in a field so the anonymous dialog model can read the text built below.
	 */
	private String decomposeTip;
	/**
	 * Builds the confirmation text from the summed yield of all idle pieces, or of the selected
	 * one, and opens a dialog. It returns without a dialog when there is nothing to break down.
	 * The request is sent only on confirm, after pushing a LoadingView that the reply handler
	 * later removes.
	 */
	private void confirmDecompose(final boolean decomposeAll) {
		if (decomposeAll) {
			if (idleEquips == null) {
				return;
			}
			decomposeTip = getDecomposeProfit(idleEquips);
		} else {
			if (selectionEquip == null) {
				return;
			}

			decomposeTip = getDecomposeProfit(new PlayerEquipBean[] { selectionEquip });
		}

		decomposeTip = TextUtil
				.replace(decomposeFormat, "${item}", decomposeTip);

		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
			public String getTip() {
				return decomposeTip;
			}

			public void confirmAction(ConfirmDialogView dialog) {
				if (decomposeAll) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().equip_departAll();
				} else {
					getParent().addView(new LoadingView());
					// The selected piece is read when the player confirms, not when the dialog was
					// opened.
					GameMIDlet.getGameNet().getFactory().equip_depart(
							selectionEquip.getId());
				}
			}
		}));
	}

	private String getDecomposeProfit(PlayerEquipBean playerEquipBean) {
		String decomposeProfitText = "";
		DepartEquipBean departEquipBean = selectionEquip.getDepart();
		if (departEquipBean != null) {

			StringBuffer sb = new StringBuffer();
			if (departEquipBean.getCopper() > 0) {

				sb.append(copper);
				sb.append(departEquipBean.getCopper());
				sb.append(" ");
			}
			if (departEquipBean.getFood() > 0) {

				sb.append(food);
				sb.append(departEquipBean.getFood());
				sb.append(" ");
			}
			if (departEquipBean.getItems() != null) {
				for (int i = 0; i < departEquipBean.getItems().length; i++) {
					DepartItemBean itemBean = departEquipBean.getItems()[i];
					if (itemBean.getItem() != null) {
						ItemType itemType = ItemTypeManager.getInstance()
								.getType(itemBean.getItem());
						if (itemType != null) {
							sb.append(itemType.getName());
							sb.append(itemBean.getItemMin());
							sb.append("-");
							sb.append(itemBean.getItemMax());
							sb.append(unit);
							sb.append(" ");
						}
					}
				}
			}
			
			if (departEquipBean.getQiangHuaShi() > 0) {

				sb.append("强化石");
				sb.append(departEquipBean.getQiangHuaShi());
				sb.append(unit);
				sb.append(" ");
			}

			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			decomposeProfitText = sb.toString();
		}
		return decomposeProfitText;
	}

	/**
	 * Sums the yield of all given pieces into one line of space-separated entries: copper, food,
	 * each item as name, min-max and unit, then the strengthening stones through
	 * equipStrengthenFormat. A null array gives an empty string, and pieces without breakdown data
	 * add nothing.
	 */
	private String getDecomposeProfit(PlayerEquipBean[] playerEquipBeans) {
		if (playerEquipBeans != null) {
			int tCopper = 0;
			int tFood = 0;
			int tQianghuashi = 0;

			// Item ids with their summed min/max counts, kept as parallel lists
			Vector itemVector = new Vector();
			Vector itemMinVector = new Vector();
			Vector itemMaxVector = new Vector();
			for (int a = 0; a < playerEquipBeans.length; a++) {

				DepartEquipBean departEquipBean = playerEquipBeans[a]
						.getDepart();
				if (departEquipBean != null) {
					if (departEquipBean.getCopper() > 0) {
						tCopper += departEquipBean.getCopper();
					}
					if (departEquipBean.getFood() > 0) {
						tFood += departEquipBean.getFood();
					}
					if (departEquipBean.getItems() != null) {
						for (int i = 0; i < departEquipBean.getItems().length; i++) {
							DepartItemBean itemBean = departEquipBean
									.getItems()[i];
							if (itemBean.getItem() != null) {
								// When an item id (matched by equals) was already seen, this
								// piece's range is added to the stored sums. The sums are kept as
								// decimal strings, so each update parses, adds and stores the
								// value again. For example, ranges 1-2 and 2-3 for one item become
								// 3-5.
								if (itemVector.contains(itemBean.getItem())) {
									int index = itemVector
											.indexOf(itemBean.getItem());

									int oldMin = Integer
											.parseInt((String) itemMinVector
													.elementAt(index));
									oldMin += itemBean.getItemMin();
									itemMinVector
											.setElementAt(Integer
													.toString(oldMin), index);

									int oldMax = Integer
											.parseInt((String) itemMaxVector
													.elementAt(index));
									oldMax += itemBean.getItemMax();
									itemMaxVector
											.setElementAt(Integer
													.toString(oldMax), index);

								} else {
									itemVector.addElement(itemBean.getItem());
									itemMinVector.addElement(Integer
											.toString(itemBean.getItemMin()));
									itemMaxVector.addElement(Integer
											.toString(itemBean.getItemMax()));
								}
							}
						}
					}
					if (departEquipBean.getQiangHuaShi() > 0) {
						tQianghuashi += departEquipBean.getQiangHuaShi();
					}
				}
			}
			
			StringBuffer sb = new StringBuffer();
			if (tCopper > 0) {

				sb.append(copper);
				sb.append(tCopper);
				sb.append(" ");
			}
			if (tFood > 0) {

				sb.append(food);
				sb.append(tFood);
				sb.append(" ");
			}
			// Items are listed in first-seen order, and ids whose type lookup returns null are
			// skipped.
			if (itemVector.size() > 0) {
				for (int i = 0; i < itemVector.size(); i++) {
					ItemType itemType = ItemTypeManager.getInstance().getType(
							(String) itemVector.elementAt(i));
					if (itemType != null) {
						sb.append(itemType.getName());
						sb.append(Integer.parseInt((String) itemMinVector
								.elementAt(i)));
						sb.append("-");
						sb.append(Integer.parseInt((String) itemMaxVector
								.elementAt(i)));
						sb.append(unit);
						sb.append(" ");
					}
				}
			}
			
			if (tQianghuashi > 0) {
				String qianghuashiText = TextUtil.replace(equipStrengthenFormat, "${count}", String.valueOf(tQianghuashi));
				sb.append(qianghuashiText);
				sb.append(" ");
			}
			
			// Removes the trailing space left by the last entry.
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			return sb.toString();
		}
		return "";
	}

	/**
	 * Enables the single break-down button only while a piece is selected.
	 */
	private void refreshButtonStatus() {
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_DECOMPOSE))
				.setEnable(selectionEquip != null);
	}
	
	/**
	 * Draws the award message over the base view, centred on the screen.
	 */
	protected void paint(Graphics g) {
		super.paint(g);
		
		if (decomposeAwardUtil != null) {
			decomposeAwardUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
		}
	}
	
	public int getSelectedIndex(TabComponent tabComponent) {
		return TAB_INDEX;
	}

	/**
	 * Unregisters the handler added in init, so later replies no longer reach this released view.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
