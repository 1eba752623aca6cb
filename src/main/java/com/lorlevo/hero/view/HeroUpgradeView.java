/*
 * A screen that raises one hero's segment. The constructor reads the item costs, the upgrade rule
 * and the number of heroes needed from HeroUpgradeDataManager. init loads the texts, binds this
 * view as the model of its text, check-box and button components, and works out the item count,
 * the success rate and the grid of heroes to offer. Taps select heroes to consume, choose an item
 * count, toggle a protection item, or open a confirm dialog that sends hero_upgradeSegment. The
 * response handler is registered in init and removed in release; it closes this view and passes a
 * result to the map or field view, or shows the error.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import com.framework.load.Load;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.map.view.MapView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One instance answers every component callback; each callback tells components apart by comparing
 * the component's label with the constants below.
 */
public class HeroUpgradeView extends DefaultView implements GridModel,TextModel,TextFieldModel,CheckBoxModel,HeroUpgradeItemSelectModel,ButtonModel{
	/**
	 * Labels must equal those stored in hero_upgrade_view.bin, because lookups and touch dispatch
	 * match them with equals.
	 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**需道具*/
	private final String LABEL_COM_ROW = "需道具";
	/**需武将*/
	private final String LABEL_COM_HERO_NEED = "需武将";
	private final String LABEL_GRID = "网格";
	private final String LABEL_BUTTON_UPGRADE = "升段";
	/**成功率*/
	private final String LABEL_TEXT_SUCCESSRATE = "成功率";
	private final String LABEL_BUTTON_UPGRADEDESC = "说明";
	private final String LABEL_BUTTON_ITEM1 = "道具_1";
	private final String LABEL_BUTTON_ITEM2= "道具_2";	
	private final String LABEL_TEXT_ITEM1_NAME = "道具_1_名称";
	private final String LABEL_TEXT_ITEM1_COUNT = "道具_1_数量";	
	private final String LABEL_TEXT_ITEM2_NAME = "道具_2_名称";
	private final String LABEL_TEXT_TIPS = "提示内容";
	private final String LABEL_TEXT_DESC = "描述";
	/**
	 * The check box only shows a tick; its visibility follows isSelect.
	 */
	private final String LABEL_CHECKBOX = "选中"; 
	
	protected CheckBoxComponent checkBox;
	/**升段按钮*/
	protected ButtonComponent heroUpgradeBtn;
	/**
	 * Cell of the last grid tap, -1 until the first tap; the grid reads it back as the current
	 * selection.
	 */
	protected int row = -1;
	protected int column = -1;
	/**
	 * One HeroRebirthHeroRow per candidate hero, in the order returned by getHeroUpgradeList;
	 * GridUtil.getIndex maps a page, row and column to an index here.
	 */
	private Vector rows = new Vector();
	
	/**网格*/
	private GridComponent gridCom;
	/**最大页*/
	private int maxPage;
	
	private AnimationGroupData group;
	/**道具数量*/
	private int itemCount = 0;
	/**道具数量字符串*/
	private String itemCountStr;
	
	/**选中的道具数量*/
	private int selectCount = 0;
	
	/**
	 * Base success rate from the rule; it stays 0 when no rule exists.
	 */
	private int baseRate;
	
	/**
	 * Bonus for using the upgrade item; setSelectItem adds it at most once, whatever the count.
	 */
	private int addRate;
		
	/**升段描述*/
	private String upgradeDesc;
	
	/**成功率*/
	private int upgradeRate;
	
	/**成功率字符串*/
	private String rateStr;
	/**成功率模板*/
	private String rateTemp;
	
	/**是否可以升段*/
	private boolean canUpgrade = true;
	
	/**升段物品*/
	private ItemType itemType;
	
	/**提示文字*/
	private String tips;
	
	/**升段失败保存物品*/
	private ItemType itemType2;
	/**是否选中保存物品*/
	private boolean isSelect = false;
	/**
	 * Class objects are filled on the first response that needs them and reused afterwards.
	 */
	static Class mapViewClass;
	static Class fieldViewClass;
	/**武将升段确认模板*/
	private String useHeroUpgradeConfirm;
	
	/**
	 * The player's stack of the protection item, or null when the type is unknown or the player
	 * has none; null makes the item-2 button show the shortage message instead of toggling.
	 */
	private StorageItem storage;
	/**升段成功字符串*/
	private String[] heroUpgradeSuccess;
	/**物品不足*/
	private String itemEnough;
	/**升段结果处理*/
	private ClientEventHandler handler = new ClientEventHandler() {
		
		@Override
		public void onHeroUpgradeSegmentRes(CommonResponse res) {
			// Removes the view on top first, which is the LoadingView pushed in confirmAction, and
			// only then removes this view.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// Builds three entries, each ending in "$": hero name, one of three success
				// phrases, "+", then boostAtt. Example: name A, phrases p0, p1, p2 and boost 5
				// give "Ap0+5$Ap1+5$Ap2+5$". heroUpgradeSuccess needs at least three parts.
				StringBuffer buffer = new StringBuffer();
				buffer.append(heroBean.getName());
				buffer.append(heroUpgradeSuccess[0]);
				buffer.append("+");
				buffer.append(upgradeRuleBean.getBoostAtt());
				buffer.append("$");
				buffer.append(heroBean.getName());
				buffer.append(heroUpgradeSuccess[1]);
				buffer.append("+");
				buffer.append(upgradeRuleBean.getBoostAtt());
				buffer.append("$");
				buffer.append(heroBean.getName());
				buffer.append(heroUpgradeSuccess[2]);
				buffer.append("+");
				buffer.append(upgradeRuleBean.getBoostAtt());
				buffer.append("$");
				// MapView is preferred when it is present; otherwise the FieldView is cast and
				// used with no null check.
				View view = getParent().getView(mapViewClass != null ? mapViewClass
						: (mapViewClass = com.lorlevo.map.view.MapView.class));
				if (view != null) {
					((MapView) view).setUpgradeAward(buffer.toString());
				} else {
					((FieldView) getParent().getView(
							fieldViewClass != null ? fieldViewClass
									: (fieldViewClass = com.lorlevo.building.view.FieldView.class))).setUpgradeAward(buffer.toString());
				}
				getParent().removeView(HeroUpgradeView.this);
			}else {
				// On failure the view closes and the server's error text is shown in a dialog.
				getParent().removeView(HeroUpgradeView.this);
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	/**武将*/
	private HeroBean heroBean;
	/**升段所需数据*/
	public UpgradeExpendHeroBean[] upgradeExpendHeroBeans;
	
	public UpgradeRuleBean upgradeRuleBean;
	
	/**所需武将数量*/
	public int needHeroCount;
	
	/**
	 * Counts the selected rows by scanning them all, so the result always matches the rows'
	 * current flags.
	 */
	private int getNum(){
		int num = 0;
		for (int i = 0; i < rows.size(); i++) {
			if (((HeroRebirthHeroRow)rows.elementAt(i)).isSelected()) {
				num++;
			}
		}
		return num;
	}
	

	/**
	 * Data is fetched here, before init runs; upgradeExpendHeroBeans may be null, and init checks
	 * upgradeRuleBean for null before reading it.
	 */
	public HeroUpgradeView(HeroBean heroBean){
		super("hero_upgrade_view.bin");
		this.heroBean = heroBean;
		/**升段所需数据*/
		upgradeExpendHeroBeans = HeroUpgradeDataManager.getInstance().getUpgradeDatas(heroBean);
		/**获取对应武将升段规则*/
		upgradeRuleBean = HeroUpgradeDataManager.getInstance().getUpgradeRule(heroBean);
		needHeroCount = HeroUpgradeDataManager.getInstance().getUpgradeNeedHeroCount(heroBean);
	}
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Paired with removeHandler in release; without that call the handler would keep receiving
		// responses after the view closes.
		EventHandlerManager.getInstance().addHandler(handler);
		// An IOException is only printed, which leaves the text fields null.
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			heroUpgradeSuccess = TextUtil.split(p
					.getProperties("hero_upgrade_success.升段成功"), ",");
			useHeroUpgradeConfirm = p
					.getProperties("hero_upgrade.武将升段确认");
			rateTemp = p.getProperties("hero_upgrade_rate.成功率");
			itemEnough = p.getProperties("hero_upgrade_down_item.不足");
			tips = p.getProperties("hero_upgrade_down_item.说明");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		this.group = Load.getInstance().getAni(
				GameMIDlet.getGroupPath() + "icon.bin");
		// Without a rule, baseRate and addRate keep their default 0.
		if (upgradeRuleBean != null) {
			baseRate = upgradeRuleBean.getSuccessRate();
			addRate = upgradeRuleBean.getAddSuccessRate();
		}
		upgradeDesc = HeroUpgradeDataManager.getInstance().getUpgradeDesc();
		((TextComponent)ui.getComponent(LABEL_TEXT_DESC)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM1_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM2_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SUCCESSRATE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM1_COUNT)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_TIPS)).setModel(this);
		((CheckBoxComponent)ui.getComponent(LABEL_CHECKBOX)).setModel(this);
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_ITEM1)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_ITEM2)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_DESC)).setVisiable(false);
		checkBox = (CheckBoxComponent)ui.getComponent(LABEL_CHECKBOX);
		heroUpgradeBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_UPGRADE);
		/**获取升段所需道具*/
		itemType = ItemTypeManager.getInstance().getType(HeroUpgradeDataManager.getInstance().getHeroUpgradeItemId());
		/**获取升段失败保护道具*/
		itemType2 = ItemTypeManager.getInstance().getType(HeroUpgradeDataManager.getInstance().getFailNotDownItemId());
		/**获取物品节点*/
		storage = itemType2 != null ? ItemStorage.getInstance().getItem(itemType2.getItemId()) : null;
		if (itemType != null) {
			/**获取升段道具个数*/
			StorageItem storage = ItemStorage.getInstance().getItem(itemType.getItemId());
			if (storage == null) {
				PlayerItem item = new PlayerItem();
				item.setCount(0);
				item.setItemId(itemType.getItemId());
				storage = new StorageItem(item);
			}
			itemCount = storage.getItem().getCount();
		}
		// Starts as "0/N" because no items are chosen yet.
		itemCountStr = new StringBuffer("0/").append(itemCount).toString();
		// Capped at 100; a base of 120 is shown as 100.
		int rate = baseRate;
		if (rate > 100) {
			rate = 100;
		}
		upgradeRate = rate;
		rateStr = TextUtil.replace(rateTemp, "${rate}", String.valueOf(rate));
		// The hero section and grid are used only when expend data exists and at least one hero is
		// needed.
		ui.getComponent(LABEL_COM_HERO_NEED).setVisiable(upgradeExpendHeroBeans != null && needHeroCount > 0);
		ui.getComponent(LABEL_CHECKBOX).setVisiable(isSelect);
		// When heroes are required, the upgrade button stays disabled until enough are selected in
		// touchAction.
		if (upgradeExpendHeroBeans != null && needHeroCount > 0) {
			gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			serNeedHeroList();
			heroUpgradeBtn.setEnable(false);
		} else {
			heroUpgradeBtn.setEnable(true);
		}
		loadItemCoin();
	}
	
	/**
	 * 加载道具图标
	 */
	private void loadItemCoin(){
		// Icons go into this view's image table so paintOnComponent can draw them on the item
		// buttons.
		if(itemType != null){
			Animation animation = itemType.getIcon();
			if(itemType != null && animation != null){
				LoadUtil.loadAnimationResources(animation, getImages());
			}
		}
		if (itemType2 != null) {
			Animation animation = itemType2.getIcon();
			if (itemType2 != null && animation != null) {
				LoadUtil.loadAnimationResources(animation, getImages());
			}
		}
	}
	
	/**
	 * Rebuilds rows from scratch and rounds maxPage up. Example: 7 heroes in a 2x3 grid give num
	 * 6; 7/6 is 1, the remainder is 1, so there are 2 pages. With no heroes, rows is empty and
	 * maxPage keeps its last value.
	 */
	private void serNeedHeroList() {
		Vector vec = HeroInfo.getInstance().getHeroUpgradeList(heroBean);
		rows.removeAllElements();
		if (vec.size() > 0) {
			for (int i = 0; i < vec.size(); i++) {
				HeroRebirthHeroRow row = new HeroRebirthHeroRow((HeroBean) vec.elementAt(i));
				row.init(getImages(), gridCom.getGridWidth(),this);
				rows.addElement(row);
			}
			int num = gridCom.getColumn() * gridCom.getRow();
			maxPage = vec.size() / num;
			if (vec.size() % num != 0) {
				maxPage += 1;
			}
		}
	}
	/**
	 * Buttons are dispatched by label; grid taps toggle hero selection.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			if (button.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_UPGRADE.equals(button.getLabel())) {
					// Selected hero ids are joined with a trailing comma, e.g. "12,15,", or an
					// empty string when none are selected.
					StringBuffer str = new StringBuffer();
					for (int i = 0; i < rows.size(); i++) {
						if (((HeroRebirthHeroRow)rows.elementAt(i)).isSelected()) {
							str.append(((HeroRebirthHeroRow)rows.elementAt(i)).getBean().getId()).append(",");
						}
					}
					final String heroIds = str.toString();
					// The confirm text uses upgradeRate as it is at the time of the press, so it
					// includes any item bonus already chosen.
					final String comString = TextUtil.replace(useHeroUpgradeConfirm, "${rate}", String.valueOf(upgradeRate)); 
					getParent().addView(
							new ConfirmDialogView(new ConfirmDialogModel() {
								public String getTip() {
									return comString;
								}

								// The protection item id is sent only while isSelect is true,
								// otherwise null; selectCount is 0 if no item count was chosen.
								public void confirmAction(ConfirmDialogView view) {
									getParent().addView(new LoadingView());
									if (isSelect) {
										GameMIDlet.getGameNet().getFactory()
												.hero_upgradeSegment(FieldManager.getInstance().getLastId(),
														heroBean.getId(),heroIds,
														HeroUpgradeDataManager.getInstance().getHeroUpgradeItemId(),
														selectCount,HeroUpgradeDataManager.getInstance().getFailNotDownItemId()); 
									}else {
										GameMIDlet.getGameNet().getFactory()
												.hero_upgradeSegment(FieldManager.getInstance().getLastId(),
														heroBean.getId(),heroIds,
														HeroUpgradeDataManager.getInstance().getHeroUpgradeItemId(),
														selectCount,null); 
									}
								}
							}));
				} else if (LABEL_BUTTON_UPGRADEDESC.equals(button.getLabel())) {
					getParent().addView(new InfoDialogView(upgradeDesc, true));
				} else if (LABEL_BUTTON_ITEM2.equals(button.getLabel())) {
					// The toggle is allowed only when the player holds the protection item.
					if (storage != null) {
						isSelect = !isSelect;
						checkBox.setVisiable(isSelect);
					}else {
						getParent().addView(new InfoDialogView(itemEnough));
					}
				} else if (LABEL_BUTTON_ITEM1.equals(button.getLabel())) {
					// This view is passed as the selection model, and setSelectItem takes the
					// chosen count.
					getParent().addView(new UpgradeItemCountSelect(itemType,this,upgradeRuleBean));
				}
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			row = grid.getRow();
			column = grid.getColumn();
			// Taps on empty cells of the last page give an index past rows.size() and are ignored.
			int index = GridUtil.getIndex(gridCom, grid.getPage(), grid.getRow(), grid.getColumn());
			if (index < rows.size()) {
				HeroRebirthHeroRow temp = (HeroRebirthHeroRow)rows.elementAt(index);
				// Deselecting is always allowed; selecting is allowed only while fewer than
				// needHeroCount are selected, so the selection never goes above the required
				// count.
				if (temp.isSelected() || getNum() < needHeroCount) {
					temp.setSelected(!temp.isSelected());
					int selNumber = getNum();
					heroUpgradeBtn.setEnable(selNumber >= needHeroCount && canUpgrade);
				}
			}
		}
	}

	/**
	 * Returns "" for labels that don't match and for item types that were not found.
	 */
	public String getText(TextComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_ITEM1_NAME)) {
			if(itemType != null){
				return itemType.getName();
			}
		}else if (com.getLabel().equals(LABEL_TEXT_ITEM2_NAME)) {
			if (itemType2 != null) {
				return itemType2.getName();
			}
		}else if (com.getLabel().equals(LABEL_TEXT_ITEM1_COUNT)) {
			return itemCountStr;
		}else if (com.getLabel().equals(LABEL_TEXT_SUCCESSRATE)) {
			return rateStr;
		}
		return "";
	}
	/**
	 * The grid gets the event first, with a zero offset; gridCom is null when no heroes are
	 * required.
	 */
	protected void pointerPressed(int x, int y) {
		if (gridCom != null) {
			gridCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x,y);
	}
	protected void pointerReleased(int x, int y) {
		if (gridCom != null) {
			gridCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}
	@Override
	protected void pointerDragged(int x, int y) {
		if (gridCom != null) {
			gridCom.pointerDragged(true, 0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	/**
	 * Row and column come from the last tap, so the highlight follows it.
	 */
	public int getSelectedColumn(GridComponent com) {
		return column;
	}

	public int getSelectedRow(GridComponent com) {
		return row;
	}

	public int getMaxPage(GridComponent com) {
		return maxPage;
	}

	/**
	 * Cells beyond the hero list are left blank.
	 */
	public void paintContent(GridComponent com, Graphics g, int page, int row, int column, boolean isFocus, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(com, page, row, column);
		if (index < rows.size()) {
			((HeroRebirthHeroRow)rows.elementAt(index)).paint(g, x, y, isFocus);
		}
	}
	

	/**
	 * The handler must be removed before the base release.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public String getContent(TextFieldComponent com) {
		if (LABEL_TEXT_TIPS.equals(com.getLabel())) {
			return tips;
		}
		return "";
	}

	public boolean isSelect(CheckBoxComponent com) {
		return isSelect;
	}
	/**
	 * 物品选择完后，设置数量
	 */
	public void setSelectItem(int count) {
		// Example: count 3 and itemCount 5 show "3/5"; c is 1, so with base 40 and add 20 the rate
		// is 60. Count 0 gives the base rate only, and counts above 1 add nothing more.
		selectCount = count;
		itemCountStr = new StringBuffer(String.valueOf(selectCount)).append("/").append(itemCount).toString();
		int c = count > 1 ? 1 : count;
		// This uses the addRate stored in init, which stays 0 when no rule was found for this hero.
		int rate = baseRate + addRate * c;
		if (rate > 100) {
			rate = 100;
		}
		upgradeRate = rate;
		rateStr = TextUtil.replace(rateTemp, "${rate}", String.valueOf(rate));
	}

	/**
	 * Draws frame 0 of each item icon centred in its button: the offset is half the free space,
	 * minus the frame's left and top offsets.
	 */
	public void paintOnComponent(Component com, boolean focus, Graphics g,int x, int y, int w, int h) {
		if (LABEL_BUTTON_ITEM1.equals(com.getLabel())) {
			if(itemType != null){
				Animation animation = itemType.getIcon();
				int state=0;
				x += (w-animation.getWidth(state))/2;
				y += (h-animation.getHeight(state))/2;
				animation.paint(g,x-animation.getLeft(state),y-animation.getTop(state),state,getImages());	
			}
		}else if (LABEL_BUTTON_ITEM2.equals(com.getLabel())) {
			if (itemType2 != null) {
				Animation animation = itemType2.getIcon();
				int state = 0;
				x += (w-animation.getWidth(state))/2;
				y += (h-animation.getHeight(state))/2;
				animation.paint(g,x-animation.getLeft(state),y-animation.getTop(state),state,getImages());
			}
		}
	}
	/**
	 * Returns null, so the item buttons show no text, only the icons drawn in paintOnComponent.
	 */
	public String getButtonText(ButtonComponent button) {
		return null;
	}
}
