/*
 * Shows the detail screen for one mall exchange entry and lets the player pick how many to
 * exchange. The constructor resolves the entry to an equipment or item type, collects the required
 * items and equipment, and fetches the maximum exchangeable count. init then binds the layout's
 * components to this view, which serves as their text, text field, grid and button model, and
 * builds one MallResourceRow per requirement. The count buttons and typed input change mallCount
 * and recompute copper and gold, which the bound texts read back through getText. The exchange
 * button closes the view, shows a loading view and sends the exchange request.
 */
package com.lorlevo.mall.view;

import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MallItemBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.hero.view.HeroEquipInfoView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MallDetailView extends DefaultView implements TextModel,
		TextFieldModel, GridModel, ButtonModel {

	private String LABEL_GRID = "网格";
	private String LABEL_TEXT_ITEM_NAME = "道具名称";
	private String LABEL_TEXT_MALL_COUNT = "最大数量";
	private String LABEL_TEXT_ITEM_DESCRIBE = "道具说明";
	private String LABEL_CLIP_COPPER = "铜钱";
	private String LABEL_TEXT_COPPER_LACK = "不足铜钱";
	private String LABEL_TEXT_COPPER_NEED = "所需铜钱";
	private String LABEL_CLIP_GOLD = "黄金";
	private String LABEL_TEXT_GOLD_LACK = "不足黄金";
	private String LABEL_TEXT_GOLD_NEED = "所需黄金";
	private String LABEL_BUTTON_MINIMUM = "最小";
	private String LABEL_BUTTON_REDUCE = "减少";
	private String LABEL_BUTTON_INCREASE = "增加";
	private String LABEL_BUTTON_MAXIMUM = "最大";
	private String LABEL_BUTTON_MALL_COUNT = "兑换数量";
	private String LABEL_BUTTON_MALL = "兑换";
	private final String LABEL_BUTTON_INFO = "信息";
	private String LABEL_BUTTON_CLOSE = "关闭";

	/**
	 * Kept so the count handlers can enable the exchange button only while mallCount is above
	 * zero.
	 */
	private ButtonComponent mallButton;// 兑换按钮
	private GridComponent gridCom;
	/**
	 * Grid cell last passed to pressOn, or null; it drives the selected row and column reported to
	 * the grid.
	 */
	private Grid gridPressed;
	/**
	 * Requirement beans in display order: all needed items first, then all needed equipment.
	 */
	private Vector valueBeans = new Vector();

	private MallItemBean mallItem;
	private boolean isEquip;// 是否是装备
	private EquipType equipType;
	private ItemType itemType;

	private int allCount;// 全部数量
	private int mallCount;// 兑换数量
	/**
	 * Total copper for the current mallCount; it starts at the one-unit price, even when allCount
	 * is zero and mallCount is 0.
	 */
	private int copper;
	private int gold;

	private MallResourceRow[] rows;// 所需装备和道具

	public MallDetailView(MallItemBean mallItem) {
		super("mall_detail.bin");
		this.mallItem = mallItem;
		// A non-empty equipment id marks the entry as equipment; anything else is looked up as an
		// item, and a failed lookup leaves the type null, which later code checks for.
		if (mallItem.getEquipId() != null && !"".equals(mallItem.getEquipId())) {
			isEquip = true;
			equipType = EquipManager.getInstance().getType(
					mallItem.getEquipId());
		} else {
			isEquip = false;
			itemType = ItemTypeManager.getInstance().getType(
					mallItem.getItemId());
		}
		int i;
		if (mallItem.getNeedItems() != null) {
			for (i = 0; i < mallItem.getNeedItems().length; i++) {
				valueBeans.addElement(mallItem.getNeedItems()[i]);
			}
		}
		if (mallItem.getNeedEquips() != null) {
			for (i = 0; i < mallItem.getNeedEquips().length; i++) {
				valueBeans.addElement(mallItem.getNeedEquips()[i]);
			}
		}

		// Upper bound for every count change below, so mallCount stays within 0..allCount.
		allCount = MallItemManager.getInstance().getMallCount(mallItem);
		copper = mallItem.getCopper();
		gold = mallItem.getGold();
		if (allCount > 0) {
			mallCount = 1;
		} else {
			mallCount = 0;
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		if (isEquip) {
			if (equipType != null) {
				IconUtil.setToPaint(images, ui, equipType.getIcon(), this);
			}
		} else {
			if (itemType != null) {
				IconUtil.setToPaint(images, ui, itemType.getIcon(), this);
			}
			// Only equipment has an info view, so the info button is hidden for items.
			ButtonComponent buttonCom = (ButtonComponent) ui
					.getComponent(LABEL_BUTTON_INFO);
			buttonCom.setVisiable(false);
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MALL_COUNT)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_NEED))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_LACK))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD_NEED)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD_LACK)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_ITEM_DESCRIBE))
				.setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_MALL_COUNT))
				.setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_MALL)).setModel(this);
		mallButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_MALL);
		// With nothing exchangeable the exchange button starts disabled, matching mallCount 0.
		if (allCount <= 0) {
			mallButton.setEnable(false);
		}
		// A zero price hides the whole copper clip; otherwise exactly one of the need or lack
		// texts stays visible. This choice is made once here against the one-unit price and is not
		// redone when the count changes later. Only a balance strictly above the price hides the
		// lack text: with balance 100 and price 100, the lack text stays and the need text is
		// hidden.
		if (copper <= 0) {
			Component clipCom = ui.getComponent(LABEL_CLIP_COPPER);
			clipCom.setVisiable(false);
		} else {
			if (Resources.getInstance().getBean().getCopper() > copper) {
				TextComponent textCom = (TextComponent) ui
						.getComponent(LABEL_TEXT_COPPER_LACK);
				textCom.setVisiable(false);
			} else {
				TextComponent textCom = (TextComponent) ui
						.getComponent(LABEL_TEXT_COPPER_NEED);
				textCom.setVisiable(false);
			}
		}
		// Same rule as copper, applied to gold.
		if (gold <= 0) {
			Component clipCom = ui.getComponent(LABEL_CLIP_GOLD);
			clipCom.setVisiable(false);
		} else {
			if (Resources.getInstance().getBean().getGold() > gold) {
				TextComponent textCom = (TextComponent) ui
						.getComponent(LABEL_TEXT_GOLD_LACK);
				textCom.setVisiable(false);
			} else {
				TextComponent textCom = (TextComponent) ui
						.getComponent(LABEL_TEXT_GOLD_NEED);
				textCom.setVisiable(false);
			}
		}
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		// Must run after gridCom is assigned, because each row is sized to the grid's cell width.
		setNeedItemList();
	}

	/**
	 * Builds a row for each requirement bean, or sets rows to null when there are none; getMaxPage
	 * and paintContent treat null as an empty grid.
	 */
	private void setNeedItemList() {
		if (valueBeans.size() > 0) {
			rows = new MallResourceRow[valueBeans.size()];
			for (int i = 0; i < valueBeans.size(); i++) {
				rows[i] = new MallResourceRow((KeyValueBean) valueBeans
						.elementAt(i));
				rows[i].init(this, getImages(), gridCom.getGridWidth());
			}
		} else {
			rows = null;
		}
	}

	/**
	 * Dispatches on the touched button's label. Every count change recomputes copper and gold as
	 * mallCount times the unit price, and enables the exchange button only when mallCount is above
	 * zero.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_MINIMUM)) {
					// 最小
					if (allCount > 0) {
						// The minimum is 0 rather than 1, so the exchange button is disabled here.
						mallCount = 0;
						copper = mallCount * mallItem.getCopper();
						gold = mallCount * mallItem.getGold();
						mallButton.setEnable(false);
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_REDUCE)) {
					// 减少
					if (allCount > 0 && mallCount > 0) {
						mallCount--;
						copper = mallCount * mallItem.getCopper();
						gold = mallCount * mallItem.getGold();
						if (mallCount > 0) {
							mallButton.setEnable(true);
						} else {
							mallButton.setEnable(false);
						}
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_INCREASE)) {
					// 增加
					if (allCount > 0 && mallCount < allCount) {
						mallCount++;
						copper = mallCount * mallItem.getCopper();
						gold = mallCount * mallItem.getGold();
						if (mallCount > 0) {
							mallButton.setEnable(true);
						} else {
							mallButton.setEnable(false);
						}
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_MAXIMUM)) {
					// 最大
					if (allCount > 0) {
						mallCount = allCount;
						copper = mallCount * mallItem.getCopper();
						gold = mallCount * mallItem.getGold();
						if (mallCount > 0) {
							mallButton.setEnable(true);
						} else {
							mallButton.setEnable(false);
						}
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_MALL_COUNT)) {
					// 兑换数量
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener() {

						// Ignores null or empty text. It parses as a long and clamps to
						// 0..allCount before casting, so a long digit string cannot overflow int
						// before the clamp. For example, with allCount 7, the input 99 gives 7 and
						// -3 gives 0. Non-numeric text returns early and leaves the count
						// unchanged.
						public void input(String text) {
							if (text != null && text.length() > 0) {
								try {
									mallCount = (int) Math.min(allCount, Math.max(0, Long.parseLong(text)));
								} catch (NumberFormatException e) {
									return;
								}
								copper = mallCount * mallItem.getCopper();
								gold = mallCount * mallItem.getGold();
								if (mallCount > 0) {
									mallButton.setEnable(true);
								} else {
									mallButton.setEnable(false);
								}
							}
						}

					});
					// The input is prefilled with the current count.
					input.toInput(1, 10, String.valueOf(mallCount));
				} else if (button.getLabel().equals(LABEL_BUTTON_MALL)) {
					// The view is removed and a loading view is shown before the request is sent
					// with the entry id and the chosen count.
					if (mallCount > 0) {
						// 兑换
						getParent().removeView(this);
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
								.mall_exchangeMallItem(mallItem.getId(), mallCount);
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_INFO)) {
					// 信息
					if (equipType != null) {
						getParent().addView(
								new HeroEquipInfoView(equipType.getBean()));
					}
				}
			}
		}
	}

	/**
	 * The need and lack texts return the same number; init has already hidden one of them. A name
	 * whose type lookup failed falls through to the empty string.
	 */
	public String getText(TextComponent com) {
		if (LABEL_TEXT_ITEM_NAME.equals(com.getLabel())) {
			if (isEquip) {
				if (equipType != null) {
					return equipType.getBean().getName();
				}
			} else {
				if (itemType != null) {
					return itemType.getName();
				}
			}

		} else if (LABEL_TEXT_MALL_COUNT.equals(com.getLabel())) {
			return String.valueOf(allCount);
		} else if (LABEL_TEXT_COPPER_NEED.equals(com.getLabel())
				|| LABEL_TEXT_COPPER_LACK.equals(com.getLabel())) {
			return String.valueOf(copper);
		} else if (LABEL_TEXT_GOLD_NEED.equals(com.getLabel())
				|| LABEL_TEXT_GOLD_LACK.equals(com.getLabel())) {
			return String.valueOf(gold);
		}
		return "";
	}

	public String getContent(TextFieldComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_ITEM_DESCRIBE)) {
			if (isEquip) {
				if (equipType != null) {
					return equipType.getBean().getDesc();
				}
			} else {
				if (itemType != null) {
					return itemType.getDes();
				}
			}
		}
		return "";
	}

	/**
	 * Ceiling division of the row count by the cells per page. For example, 5 rows on a 2x2 grid
	 * gives 5/4 = 1 plus 1 for the remainder, so 2 pages. It returns 0 when there are no
	 * requirements.
	 */
	public int getMaxPage(GridComponent com) {
		if (rows != null) {
			int length = rows.length;
			int page = length / (com.getRow() * com.getColumn());
			if (length % (com.getRow() * com.getColumn()) != 0) {
				page += 1;
			}
			return page;
		} else {
			return 0;
		}
	}

	/**
	 * Returns -1 when no grid cell is pressed, which means no selection.
	 */
	public int getSelectedColumn(GridComponent com) {
		return gridPressed != null ? gridPressed.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent com) {
		return gridPressed != null ? gridPressed.getRow() : -1;
	}

	public void paintContent(GridComponent com, Graphics g, int page, int row,
			int column, boolean onFocused, int x, int y, int width, int height) {
		if (rows != null) {
			// Flattens page, row and column into a row index. For example, on a 2x2 grid, page 1,
			// row 0, column 1 gives 2*1*2 + 2*0 + 1 = 5. Cells past the last row are left blank.
			int tempIndex = com.getRow() * page * com.getColumn()
					+ com.getColumn() * row + column;
			if (tempIndex < rows.length) {
				rows[tempIndex].paint(g, x, y, onFocused);
			}
		}
	}

	/**
	 * Any press that is not on a grid cell clears the remembered selection.
	 */
	protected void pressOn(Object obj) {
		if (obj instanceof Grid) {
			gridPressed = (Grid) obj;
		} else {
			gridPressed = null;
		}
		super.pressOn(obj);
	}

	/**
	 * The grid receives pointer events directly, with a zero offset, in addition to the normal
	 * view handling.
	 */
	protected void pointerPressed(int x, int y) {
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

	/**
	 * Draws nothing.
	 */
	public void paintOnComponent(Component com, boolean onFocused, Graphics g,
			int x, int y, int width, int height) {
	}

	/**
	 * Only the count button gets text, the current mallCount; other buttons get null.
	 */
	public String getButtonText(ButtonComponent com) {
		return com.getLabel().equals(LABEL_BUTTON_MALL_COUNT) ? String
				.valueOf(mallCount) : null;
	}

	protected void release() {
		super.release();
	}
}
