/*
 * Shows one equipment slot (part) of a hero: the equip currently worn there appears in a header
 * area, and a scrollable list shows every free equip of the same part, each wrapped in a
 * HeroEquipRow. The view is the model for the list, the header texts and the icon clip, and it is
 * the HeroEquipRowModel that rows call back into. Equipping and unequipping send a network request
 * behind a LoadingView. The ClientEventHandler, registered in init and removed in release, closes
 * that view on each response and, on an equip update, moves items between the header and the list
 * and refreshes the battle-value change display. Touches are forwarded to the ListComponent, and
 * row presses and releases are passed on to the matching HeroEquipRow.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.EquipUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.equip.view.EquipStrengthenDetailView;
import com.lorlevo.equip.view.EquipUpgradeDetailView;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroEquipReplaceView extends DefaultView implements ListModel, ComponentModel, HeroEquipRowModel, TextModel {

	private final String LABEL_LIST = "列表";

	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INFO = "信息";
	private final String LABEL_BUTTON_STRENGTHEN = "强化";
	private final String LABEL_BUTTON_DOWN = "卸载";

	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_REQUEST_LEVEL = "需求等级";
	private final String LABEL_CLIP = "图标";
	private final String LABEL_COM = "当前装备";

	private String name;
	private String qualitytext;// 品阶
	private String qualityName;
	private String level;

	private ListComponent listCom;
	private UI ui;
	private Vector rows = new Vector();

	private HeroBean hero;
	private PlayerEquipBean equip;
	private PlayerEquipBean previousEquip;
	/**
	 * Slot being edited; it filters both the initial rows and the rows added when an equip is
	 * freed.
	 */
	private int part;// 要替换的位置。
	/**
	 * Row under the press, kept so the release can still reach that row when the finger ends
	 * elsewhere.
	 */
	private Object pressedObject;

	/**
	 * Self reference usable inside the anonymous handler, where `this` is the handler, and passed
	 * to each row's init as its listener.
	 */
	private HeroEquipReplaceView instance;// 行图标下载的监听

	private HeroBattleValueUtil heroBattleValueUtil;
	/**
	 * Baseline for the displayed change; it is reset after every nonzero change so each delta is
	 * counted once.
	 */
	private int heroBattleValue;

	/**
	 * Tip template with ${hero.level} and ${gear.level} placeholders, filled in by onEquip.
	 */
	private String levelNotEnoughFormat;
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onEquipUpdate(EquipUpdate event) {
			// Only update type 2 is handled, split on the equip's hero id: this hero means it was
			// put on, 0 means it was freed.
			if (event.getUpdateType() == 2) {
				// The equip now worn by this hero becomes the header item and its row is removed,
				// since the list holds only free equips.
				if (event.getPlayerEquip().getHeroId() == hero.getId()) {
					setEquip(event.getPlayerEquip());
					for (int i = 0; i < rows.size(); i++) {
						HeroEquipRow temp = (HeroEquipRow) rows.elementAt(i);
						if (temp.getBean().getId() == event.getPlayerEquip().getId()) {
							rows.removeElementAt(i);
							break;
						}
					}
				} else if (event.getPlayerEquip().getHeroId() == 0) {
					// Clears the header only when the freed equip is the one it is showing.
					if (equip != null && equip.getId() == event.getPlayerEquip().getId()) {
						setEquip(null);
					}

					// The new row is appended only when the freed equip belongs to this slot.
					if (EquipManager.getInstance().getType(event.getPlayerEquip().getEquipId()).getBean().getPart() == part) {
						HeroEquipRow temp = new HeroEquipRow((HeroEquipReplaceView) HeroEquipReplaceView.this.getInstance(), hero, event.getPlayerEquip());
						temp.init(listCom.getContentWidth(), getImages(), instance);
						rows.addElement(temp);
					}

				}
				// Runs after either branch, so the change display follows every handled update.
				refreshBattleValue();
			}
		}

		@Override
		public void onEquipOnHeroRes(CommonResponse res) {
			// Closes the top view, assuming it is the LoadingView pushed by onEquip.
			getParent().removeView(getParent().getCurrentView());// 关闭LoadingView
			if (res.get_ok() != 1) {
				// Undoes the change made in onEquip before the request was sent.
				equip = previousEquip;
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			} else {
				// Rebuilds the quality-split name for the newly worn equip.
				if (equip != null) {
					refreshTextCom();
				}
			}
		}

		public void onEquipDownHeroRes(CommonResponse res) {
			// Closes the LoadingView pushed by the unload button in touchAction.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() != 1) {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

	};

	public HeroEquipReplaceView(HeroBean hero, 
			PlayerEquipBean equip, 
			int part) {
		super("hero_equip.bin");

		this.hero = hero;
		this.equip = equip;
		this.part = part;
		this.instance = this;
	}

	/**
	 * Keeps the level text and header visibility in step with the equip; level 5 gives "+5", and
	 * null hides the header component.
	 */
	private void setEquip(PlayerEquipBean equip) {
		this.equip = equip;
		if (equip != null) {
			this.level = new StringBuffer("+").append(equip.getLevel()).toString();
		}
		getUI().getComponent(LABEL_COM).setVisiable(equip != null);
	}

	/**
	 * Dispatches on the label of the touched component.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof Component) {
			Component com = (Component) obj;
			if (LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_INFO.equals(com.getLabel())) {
				getParent().addView(new HeroEquipInfoView(equip));

			} else if (LABEL_BUTTON_STRENGTHEN.equals(com.getLabel())) {
				if (equip != null) {
					// A nonempty next equip id leads to the upgrade screen; otherwise the
					// strengthen screen opens.
					if (equip.getNextEquipId() != null && !"".equals(equip.getNextEquipId())) {
						getParent().addView(new EquipUpgradeDetailView(equip, null));
					} else {
						getParent().addView(new EquipStrengthenDetailView(equip, null));
					}
				}
			} else if (LABEL_BUTTON_DOWN.equals(com.getLabel())) {
				// The request runs behind a loading view that onEquipDownHeroRes closes.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().equip_downHero(hero.getFiefId(), hero.getId(), equip.getId());
			}
		}
	}

	/**
	 * Registers the handler first, then builds one row per free equip of this part, then loads
	 * text and battle-value support, and finally attaches the models.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);

		this.ui = ui;
		
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		// Argument 0 matches the hero id the handler treats as free, and the loop keeps only
		// equips whose type has this part.
		PlayerEquipBean[] beans = EquipManager.getInstance().getEquips(0);
		for (int i = 0; i < beans.length; i++) {
			EquipType type = EquipManager.getInstance().getType(beans[i].getEquipId());
			if (type.getBean().getPart() == part) {
				HeroEquipRow tempRow = new HeroEquipRow(this, hero, beans[i]);
				tempRow.init(listCom.getContentWidth(), images, this);
				rows.addElement(tempRow);
			}
		}
		// If loading fails, heroBattleValueUtil may stay null, which paint guards against.
		try {
			this.levelNotEnoughFormat = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "UTF-8").getProperties("hero_gear_desc.等级不足");
		
			heroBattleValueUtil = new HeroBattleValueUtil();
			heroBattleValueUtil.init(images);
			// Starting battle value that later deltas are measured from.
			heroBattleValue = HeroUtil.getHeroBattleValue(hero);
		
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (this.equip != null) {
			final EquipType type = EquipManager.getInstance().getType(this.equip.getEquipId());
			this.name = type.getBean().getName();
			// Loads the icon resources so paintOnComponent can draw the header icon.
			LoadUtil.loadAnimationResources(type.getIcon(), images);
		}
		// Called even with null so the header starts hidden when no equip is worn.
		setEquip(this.equip);
		
		((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_REQUEST_LEVEL)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((ClipComponent) ui.getComponent(LABEL_CLIP)).setModel(this);
		if (this.equip != null) {
			refreshTextCom();
		}
		
		// Set last, after every row has been built and sized.
		listCom.setModel(this);
	}

	/**
	 * Example: a value moving from 1200 to 1350 shows +150 and makes 1350 the new baseline; a zero
	 * change leaves the display alone.
	 */
	private void refreshBattleValue() {
		int battleValueChange = HeroUtil.getHeroBattleValue(hero) - heroBattleValue;
		if (battleValueChange != 0){		
			heroBattleValueUtil.setBattleValueChange(battleValueChange);
			heroBattleValueUtil.clearOffset();
			heroBattleValue = HeroUtil.getHeroBattleValue(hero);
		}		
	}

	protected void paint(Graphics g) {
		super.paint(g);
		//属性变更
		if (heroBattleValueUtil != null) {
			// The change indicator is drawn at the screen centre, over the normal UI.
			heroBattleValueUtil.paint(g, getScreenWidth()/2, getScreenHeight()/2);						
		}
	}
	
	/**
	 * The list receives raw screen coordinates with a zero origin before the base class handles
	 * the press.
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

	/**
	 * Records the pressed row and forwards the press in that row's own coordinates.
	 */
	protected void pressOn(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			this.pressedObject = row;
			((HeroEquipRow) rows.elementAt(row.getIndex())).pointerPressed(row.getX(), row.getY());
		}
		super.pressOn(obj);
	}

	protected void releaseFrom(Object obj) {
		// If the release lands on the pressed row it goes there; otherwise the originally pressed
		// row still gets a release so its button loses focus.
		if (this.pressedObject != null && this.pressedObject.equals(obj)) {
			if (obj instanceof Row) {
				Row row = (Row) obj;
				((HeroEquipRow) rows.elementAt(row.getIndex())).pointerReleased(row.getX(), row.getY());
			}
		} else {
			if (this.pressedObject != null && this.pressedObject instanceof Row) {
				Row row = (Row) this.pressedObject;
				((HeroEquipRow) rows.elementAt(row.getIndex())).pointerReleased(row.getX(), row.getY());
			}
		}
		// Cleared so a later release without a press reaches no row.
		this.pressedObject = null;
		super.releaseFrom(obj);
	}

	protected void release() {
		// Unregistered so server events stop reaching this view once it is closed.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public int getRowHeight(ListComponent com, int row) {
		// Indexes at or beyond the row count report height 0.
		return row < rows.size() ? ((HeroEquipRow) rows.elementAt(row)).getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows.size();
	}

	public void paintListContent(ListComponent com, Graphics g, int row, boolean focused, int x, int y, int width, int height) {
		if (row < rows.size()) {
			((HeroEquipRow) rows.elementAt(row)).paint(g, x, y, width, height, focused);
		}
	}

	/**
	 * Draws the worn equip's icon centred in the clip, with transform 0.
	 */
	public void paintOnComponent(Component com, boolean onFocused, Graphics g, int x, int y, int width, int height) {
		if (this.equip != null) {
			EquipType type = EquipManager.getInstance().getType(this.equip.getEquipId());
			Animation icon = type.getIcon();
			int trans = 0;
			// Example: a width of 80 and an icon width of 48 place the icon at x + 16.
			icon.paint(g, x + (width - icon.getAniWidth(trans)) / 2, y + (height - icon.getAniHeight(trans)) / 2, trans, getImages());
		}
	}

	public void checkEquip(HeroEquipRow row, PlayerEquipBean bean) {
		getParent().addView(new HeroEquipInfoView(bean));
	}

	/**
	 * Example: a hero at level 10 and an equip needing 20 show the tip with 10 and 20 filled in,
	 * and no request is sent.
	 */
	public void onEquip(HeroEquipRow row, PlayerEquipBean bean) {
		final EquipType type = EquipManager.getInstance().getType(bean.getEquipId());
		if (this.hero.getLevel() < type.getBean().getRequireLevel()) {
			String tempTip = TextUtil.replace(this.levelNotEnoughFormat, "${hero.level}", String.valueOf(hero.getLevel()));
			tempTip = TextUtil.replace(tempTip, "${gear.level}", String.valueOf(type.getBean().getRequireLevel()));
			final String tip = tempTip;
			getParent().addView(new InfoDialogView(tip));
		} else {
			getParent().addView(new LoadingView());
			// Set before the server reply so the success handler can refresh text. On failure the
			// previous equip is restored.
			this.previousEquip = this.equip;
			this.equip = bean;
			GameMIDlet.getGameNet().getFactory().equip_onHero(hero.getFiefId(), this.hero.getId(), bean.getId());
		}
	}

	/**
	 * Returns null when no equip is worn or for any other label.
	 */
	public String getText(TextComponent com) {
		if (this.equip != null) {
			if (LABEL_TEXT_LEVEL.equals(com.getLabel())) {
				return this.level;
			} else if (LABEL_TEXT_REQUEST_LEVEL.equals(com.getLabel())) {
				EquipType type = EquipManager.getInstance().getType(this.equip.getEquipId());
				return String.valueOf(type.getBean().getRequireLevel());
			} else if (LABEL_TEXT_NAME.equals(com.getLabel())) {
				EquipType type = EquipManager.getInstance().getType(this.equip.getEquipId());
				// Items with quality above 0 show the base name that refreshTextCom prepares.
				return this.equip.getQuality() > 0 ? this.qualitytext : type.getBean().getName();
			}
		}
		return null;
	}

	/**
	 * Needs a non-null equip. It splits the name at the full-width bracket, so "A（B）" gives
	 * qualitytext "A" and qualityName "（B）"; a name without the bracket stays whole, and quality 0
	 * changes nothing.
	 */
	public void refreshTextCom() {
		if (this.equip.getQuality() > 0) {
			final EquipType type = EquipManager.getInstance().getType(this.equip.getEquipId());
			this.name = type.getBean().getName();
			String[] parts = TextUtil.split(name, "（");
			if (parts.length > 1) {
				qualityName = new StringBuffer("（").append(parts[1]).toString();
			}
			this.qualitytext = parts[0];
		}
	}
}
