/*
 * Shows the attacking and defending marches of one battle station in two scrolling lists, with
 * hero and troop totals above them. The view is built from one of three station beans (ordinary,
 * legion or PVP). initHeros copies that bean's march arrays and builds one row view per march, and
 * the view itself serves as both text and list model for the layout components. The refresh button
 * sends the matching server request behind a loading view. The callbacks in handler then take the
 * response, drop that loading view, store the new bean and rebuild the rows. The handler is
 * registered in init and removed in release.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.OneBattleStationResponse;
import com.common.controller.legion.LegionBattleStationResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PvpBattleStationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class MilitaryLookupView extends DefaultView implements TextModel, ListModel {
	/**
	 * Resolved by name the first time a callback needs to return to that screen, then cached for
	 * every instance; a missing class is rethrown as NoClassDefFoundError.
	 */
	static Class legionBattleViewClass;
	static Class pvpRoomInfoViewClass;

	/**
	 * March arrays taken from whichever station bean is set; null means no data, which the models
	 * report as zero rows and zero totals.
	 */
	MarchHeroesBean[] attackHeroes;
	MarchHeroesBean[] defendHeroes;

	private ListComponent attackListCom;
	/**
	 * One row view per entry of attackHeroes, rebuilt by initHeros; null whenever attackHeroes is
	 * null.
	 */
	private MilitaryLookupRowView[] attackRows;
	private ListComponent defendListCom;
	private MilitaryLookupRowView[] defendRows;
	/**
	 * Message shown when a legion refresh returns no station, read from the fight properties in
	 * init; stays null if that file fails to load.
	 */
	private String noLegionBattleStation;

	/**
	 * Component labels from the layout, used both to look components up in init and to tell them
	 * apart in getText and touchAction.
	 */
	private final String LABEL_TEXT_ATTACK_HERO = "攻方武将";
	private final String LABEL_TEXT_ATTACK_TROOPS = "攻方兵力";
	private String LABEL_LIST_ATTACK = "攻方列表";
	private final String LABEL_TEXT_DEFEND_HERO = "守方武将";
	private final String LABEL_TEXT_DEFEND_TROOPS = "守方兵力";
	private String LABEL_LIST_DEFEND = "守方列表";
	private final String LABEL_BUTTON_REFRESH = "刷新";
	private String LABEL_BUTTON_CLOSE = "关闭";

	// 标记PVP战局信息的请求由本界面的刷新发起
	private boolean isPageRequest = false;
	/**
	 * Receives server responses while registered. Each callback first removes the current top
	 * view, expected to be the LoadingView that touchAction pushed, before storing the result or
	 * showing an error dialog.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onBattleRefreshBattleRes(OneBattleStationResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				battleStation = res.getBattleStation();
				initHeros();
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onLegionGetLegionBattleRes(LegionBattleStationResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// With no station in a successful response, the stack is unwound to the legion
				// battle screen and the noLegionBattleStation message is shown on top of it.
				if (res.getBattleStation() != null) {
					legionBattleStation = res.getBattleStation();
					initHeros();
				} else {
					if (legionBattleViewClass == null) {
						try {
							legionBattleViewClass = Class.forName("com.lorlevo.fight.view.LegionBattleView");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					getParent().backToView(legionBattleViewClass);
					getParent().addView(new InfoDialogView(noLegionBattleStation));
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onPvpGetPvpBattleStationInfoRes(PvpBattleStationResponse res) {
			// Unlike the other two callbacks, this one acts only on a response this view asked
			// for, so PVP station info requested elsewhere leaves this view and the top view
			// alone. The flag is cleared first, so a second response is ignored.
			if (isPageRequest) {
				isPageRequest = false; 
				getParent().removeView(getParent().getCurrentView());
				if (res.get_ok() == 1) {
					if (res.getBattleStationBean() != null) {
						pvpBattleStationBean = res.getBattleStationBean();
						initHeros();
					} else {
						if (pvpRoomInfoViewClass == null) {
							try {
								pvpRoomInfoViewClass = Class.forName("com.lorlevo.pvp.view.PVPRoomInfoView");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						}
						// No station in the response: return to the PVP room screen, without a
						// dialog.
						getParent().backToView(pvpRoomInfoViewClass);
					}
				} else {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}

	};
	/**
	 * Each constructor sets only one of the three beans; touchAction checks them in this order to
	 * choose which refresh to send.
	 */
	private BattleStationBean battleStation;
	private LegionBattleStationBean legionBattleStation;
	private PvpBattleStationBean pvpBattleStationBean;
	/**
	 * Used only as the argument of the PVP refresh request.
	 */
	private int pvpBattleId;

	/**
	 * Loads the layout from the named resource; the other constructors chain here and then store
	 * their bean.
	 */
	public MilitaryLookupView() {
		super("battle_hero_info.bin");
	}

	public MilitaryLookupView(BattleStationBean battleStation) {
		this();
		this.battleStation = battleStation;
	}

	public MilitaryLookupView(LegionBattleStationBean legionBattleStation) {
		this();
		this.legionBattleStation = legionBattleStation;
	}

	public MilitaryLookupView(PvpBattleStationBean pvpBattleStationBean, int pvpBattleId) {
		this();
		this.pvpBattleStationBean = pvpBattleStationBean;
		this.pvpBattleId = pvpBattleId;
	}

	/**
	 * Rebuilds both lists from the current beans. If more than one bean were set, the later checks
	 * win, so PVP overrides legion, which overrides ordinary. It reads attackListCom and
	 * defendListCom, so it can only run after init has assigned them.
	 */
	private void initHeros() {
		if (battleStation != null) {
			attackHeroes = battleStation.getAttackMarches();
			defendHeroes = battleStation.getDefendMarches();
		}
		if (legionBattleStation != null) {
			attackHeroes = legionBattleStation.getAttackMarches();
			defendHeroes = legionBattleStation.getDefendMarches();
		}
		if (pvpBattleStationBean != null) {
			attackHeroes = pvpBattleStationBean.getAttackMarches();
			defendHeroes = pvpBattleStationBean.getDefendMarches();
		}
		attackRows = null;
		if (this.attackHeroes != null) {
			attackRows = new MilitaryLookupRowView[this.attackHeroes.length];
			for (int i = 0; i < this.attackHeroes.length; i++) {
				this.attackRows[i] = new MilitaryLookupRowView(this.attackHeroes[i]);
				// Each row is laid out to the list's content width and gets this view as its third
				// init argument.
				this.attackRows[i].init(getImages(), attackListCom.getContentWidth(), this);
			}
		}
		// Reset runs whether or not rows were built, so after a response with no marches the list
		// sees zero rows through getRowNum.
		attackListCom.reset();

		defendRows = null;
		if (this.defendHeroes != null) {
			defendRows = new MilitaryLookupRowView[this.defendHeroes.length];
			for (int i = 0; i < this.defendHeroes.length; i++) {
				this.defendRows[i] = new MilitaryLookupRowView(this.defendHeroes[i]);
				this.defendRows[i].init(getImages(), defendListCom.getContentWidth(), this);
			}
		}
		defendListCom.reset();
	}

	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		// Registered here and removed in release, so responses reach this view only between those
		// two calls.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_ATTACK_HERO)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ATTACK_TROOPS)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DEFEND_HERO)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DEFEND_TROOPS)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST_ATTACK)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST_DEFEND)).setModel(this);
		try {
			// Loaded before initHeros so the legion callback has its message; on IOException the
			// field stays null and init carries on.
			noLegionBattleStation = Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties", "utf-8").getProperties("legion_battle.没有形成战局");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Cached so the ListModel methods can tell the two lists apart by reference.
		this.attackListCom = ((ListComponent) ui.getComponent(LABEL_LIST_ATTACK));
		this.defendListCom = ((ListComponent) ui.getComponent(LABEL_LIST_DEFEND));
		// 初始化
		initHeros();
	}

	protected void release() {
		// Pairs with the addHandler call in init.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object obj) {
		// Close removes this view. Refresh pushes a LoadingView and sends one request for
		// whichever bean is set, checked in the order ordinary, legion, then PVP. If no bean is
		// set, refresh does nothing.
		if ((obj instanceof ButtonComponent)) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_REFRESH.equals(button.getLabel())) {
				if (battleStation != null) {// 战局刷新
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().battle_refreshBattle(battleStation.getId());
				} else if (legionBattleStation != null) {// 军团战刷新
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_getLegionBattle();
				} else if (pvpBattleStationBean != null) {
					// Set before sending so the PVP callback knows the response belongs to this
					// view.
					isPageRequest = true;
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpBattleStationInfo(this.pvpBattleId);
				}
			}
		}
	}

	/**
	 * Returns 0 for an unknown list, a missing row array or a row index past the end.
	 */
	public int getRowHeight(ListComponent listCom, int rowIndex) {
		int height = 0;
		if (listCom == attackListCom) {
			if ((this.attackRows != null) && (rowIndex < this.attackRows.length)) {
				height = this.attackRows[rowIndex].getHeight();
			}
		} else if (listCom == defendListCom) {
			if ((this.defendRows != null) && (rowIndex < this.defendRows.length)) {
				height = this.defendRows[rowIndex].getHeight();
			}
		}
		return height;
	}

	/**
	 * Returns 0 when that side's rows are null, or for a list other than the two cached ones.
	 */
	public int getRowNum(ListComponent listCom) {
		int num = 0;
		if (listCom == attackListCom) {
			if (this.attackRows != null) {
				num = this.attackRows.length;
			}
		} else if (listCom == defendListCom) {
			if (this.defendRows != null) {
				num = this.defendRows.length;
			}
		}
		return num;
	}

	/**
	 * Draws the row at index row through its row view, skipping indexes outside the array.
	 */
	public void paintListContent(ListComponent listCom, Graphics g, int row, boolean focused, int x, int y, int width, int height) {
		if (listCom == attackListCom) {
			if ((this.attackRows != null) && (row < this.attackRows.length)) {
				this.attackRows[row].paint(g, x, y, focused);
			}
		}
		if (listCom == defendListCom) {
			if ((this.defendRows != null) && (row < this.defendRows.length)) {
				this.defendRows[row].paint(g, x, y, focused);
			}
		}
	}

	/**
	 * Routes the touch to the list that owns the touched row, with a zero origin, then passes it
	 * to the base class as well. Release and drag below follow the same pattern.
	 */
	protected void pointerPressed(int x, int y) {
		Object obj = getTouchOn(x, y);
		if ((obj instanceof Row)) {
			if (((Row) obj).getParent() == this.attackListCom) {
				this.attackListCom.pointerPressed(0, 0, x, y);
			} else if (((Row) obj).getParent() == this.defendListCom) {
				this.defendListCom.pointerPressed(0, 0, x, y);
			}
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		Object obj = getTouchOn(x, y);
		if ((obj instanceof Row)) {
			if (((Row) obj).getParent() == this.attackListCom) {
				this.attackListCom.pointerReleased(0, 0, x, y);
			} else if (((Row) obj).getParent() == this.defendListCom) {
				this.defendListCom.pointerReleased(0, 0, x, y);
			}
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		Object obj = getTouchOn(x, y);
		if ((obj instanceof Row)) {
			if (((Row) obj).getParent() == this.attackListCom) {
				this.attackListCom.pointerDragged(0, 0, x, y);
			} else if (((Row) obj).getParent() == this.defendListCom) {
				this.defendListCom.pointerDragged(0, 0, x, y);
			}
		}
		super.pointerDragged(x, y);
	}

	/**
	 * Each total is summed over all marches of one side. A null side gives 0, and an unrecognised
	 * label gives an empty string. For example, attack marches with hero sums 3 and 2 show 5.
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_ATTACK_HERO)) {
			return attackHeroes != null ? String.valueOf(getHeroCount(this.attackHeroes)) : String.valueOf(0);
		}
		if (component.getLabel().equals(LABEL_TEXT_ATTACK_TROOPS)) {
			return attackHeroes != null ? String.valueOf(getTroopCount(this.attackHeroes)) : String.valueOf(0);
		}
		if (component.getLabel().equals(LABEL_TEXT_DEFEND_HERO)) {
			return defendHeroes != null ? String.valueOf(getHeroCount(this.defendHeroes)) : String.valueOf(0);
		}
		if (component.getLabel().equals(LABEL_TEXT_DEFEND_TROOPS)) {
			return defendHeroes != null ? String.valueOf(getTroopCount(this.defendHeroes)) : String.valueOf(0);
		}
		return "";
	}

	private int getHeroCount(MarchHeroesBean[] list) {
		int count = 0;
		for (int i = 0; i < list.length; i++) {
			count += list[i].getHeroSum();
		}
		return count;
	}

	/**
	 * Summed into a long, unlike the int hero total.
	 */
	private long getTroopCount(MarchHeroesBean[] list) {
		long count = 0;
		for (int i = 0; i < list.length; i++) {
			count += list[i].getTroopSum();
		}
		return count;
	}

}
