/*
 * Shows the join screen for one battle station and lets the player join the attacking or defending
 * side, open a lookup view, or cancel the battle. The constructor copies the attack and defend
 * marches from the bean. init registers a network handler, loads localized strings and works out
 * the attacker and defender names before the base view is built. The cancel button pushes a
 * LoadingView and sends a request. The handler answers that request by removing the current view,
 * going back to a map or field view and showing a result dialog. release unregisters the handler.
 */
package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BattleTargetBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.battle.object.mission.JoinStationBattleMission;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class BattleStationJoinView extends BattleJoinView {

	/**
	 * Cached Class objects, resolved the first time a cancel response arrives, so classForName
	 * runs at most once per class.
	 */
	static Class mapViewClass;
	static Class fieldViewClass;
	
	/**
	 * Receives server events only while registered, that is between init and release.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onBattleCancelBattleRes(CommonResponse res) {
			// Drops the view on top first, which after cancelBattleStation is normally the
			// LoadingView it pushed.
			BattleStationJoinView.this.getParent().removeView(BattleStationJoinView.this.getParent().getCurrentView());
			if(res.get_ok() == 1) {
				// Prefers going back to a MapView on the view stack; when getView finds none, it
				// falls back to the field view.
				View view = BattleStationJoinView.this.getParent().getView(mapViewClass !=null? mapViewClass: (mapViewClass= classForName("com.lorlevo.map.view.MapView")));
				if(view != null) {
					BattleStationJoinView.this.getParent().backToView(view);
				}else {
					BattleStationJoinView.this.getParent().backToView(fieldViewClass !=null? fieldViewClass: (fieldViewClass= classForName("com.lorlevo.building.view.FieldView")));
				}
				// The dialog is added after backToView, so it shows above the view the player
				// returns to.
				BattleStationJoinView.this.getParent().addView(new InfoDialogView(cancelBattleSuccess));
			}else {
				BattleStationJoinView.this.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	private BattleStationBean battleStation;
	private String cancelBattleSuccess;
	private String cancelBattleTip;
	
	public BattleStationJoinView(BattleStationBean battleStation) {
		this.battleStation = battleStation;
		
		// With a null bean the inherited hero lists keep whatever value they already had.
		if(battleStation != null) {
			attackHeroes = battleStation.getAttackMarches();
			defendHeroes = battleStation.getDefendMarches();
		}
	}

	private boolean canJoinDefence = true;
	
	/**
	 * Delegates to the one-argument constructor, then overrides both permission flags.
	 */
	public BattleStationJoinView(BattleStationBean battleStation, boolean canJoinDefence, boolean canCancelBattle) {
		this(battleStation);
		this.canJoinDefence = canJoinDefence;
		this.canCancelBattle = canCancelBattle;
	}
	
	private boolean canCancelBattle = true;

	// Views are resolved by class name; a missing class is a linkage error.
	private static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Sets up strings, endTime, marchInfo and both names before super.init, so the base class sees
	 * them when it builds its UI.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties pro = Properties.create(GameMIDlet.getLanguagePath() + "ui-battle.properties", "utf-8");
			cancelBattleSuccess = pro.getProperties("battle_jion.取消战局成功");
			goldNotEnough = pro.getProperties("黄金不足");
			String t = pro.getProperties("battle_jion.取消战局提示");
			cancelBattleTip = t;
			// The tip fills ${gold} with the gold cost only when cancel data exists; for example,
			// a need of 50 turns "${gold}" into "50". Otherwise the raw template is kept.
			if(BattleSituationManager.getInstance().getCancelBattleDataBean()!=null){
				cancelBattleTip = TextUtil.replace(t, "${gold}", String.valueOf(BattleSituationManager.getInstance().getCancelBattleDataBean().getNeedGold()));
			}
		}catch(IOException io) {
			io.printStackTrace();
		}
		
		endTime = battleStation.getEndTime();
		marchInfo = BattleSituationViewManager.getInstance().getBattleStationInfo(battleStation);

		attackName = battleStation.getStartPlayer().getPlayerName();
		// The defender name is checked in order: fief owner, field type name, city name, then the
		// resource point's owner or its field type name. It stays empty if none of these match.
		defendName = "";
		BattleTargetBean targetBean = battleStation.getTarget();
		if (targetBean != null) {
			if (targetBean.getFief() != null) {
				defendName = targetBean.getFief().getOwnerName();
			} else if (targetBean.getField() != null) {
				defendName = FieldInfo.getInstance().getName(targetBean.getField().getType());
			} else if (targetBean.getCity() != null) {
				defendName = CityInfo.getInstance().getName(targetBean.getCity().getId());
			} else if (targetBean.getResourcePoint() != null
					&& targetBean.getResourcePoint().getField() != null) {
				if (targetBean.getResourcePoint().getPoint() != null) {
					defendName = targetBean.getResourcePoint().getPoint().getPlayerName();
				} else {
					defendName = FieldInfo.getInstance().getName(targetBean.getResourcePoint().getField().getType());
				}
			}
		}
		super.init(ui, images, width, height);
	}

	public void refreshBtnStatus() {
		joinDefendBtn.setEnable(canJoinDefence);
		// When cancelling is allowed, the button is enabled only for a player of the starter's
		// nation whose office is at least 37. When cancelling is not allowed, the button is hidden
		// instead.
		if(canCancelBattle) {
			boolean canCancelNow = Player.getInstance().getBean().getNationId() == battleStation.getStartPlayer().getNationId() &&
				Player.getInstance().getBean().getOffice() >= 37;
			cancelBattleBtn.setEnable(canCancelNow);
		}else {
			cancelBattleBtn.setVisiable(canCancelBattle);
		}
	}

	public void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel()
						.equals(LABEL_BUTTON_LOOKUP)) {
					getParent().addView(new MilitaryLookupView(battleStation));
				} else if (button.getLabel().equals("加入攻方")) {
					// The third argument is true for the attacking side. This view is removed
					// before the hero picker is pushed, so the picker replaces it.
					mission = new JoinStationBattleMission(null, battleStation, true);
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				} else if (button.getLabel().equals("加入守方")) {
					mission = new JoinStationBattleMission(null, battleStation, false);
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				} else if(button.getLabel().equals(LABEL_BUTTON_CANCEL_BATTLE)) {
					// Once today's cancel count reaches the daily limit, cancelling costs gold and
					// needs confirmation. Without cancel data, or below the limit, the request
					// goes out at once.
					if(BattleSituationManager.getInstance().getCancelBattleDataBean() != null && 
							BattleSituationManager.getInstance().getCancelBattleCount() >= BattleSituationManager.getInstance().getCancelBattleDataBean().getDayLimitCount()) {
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
							public String getTip() {
								return cancelBattleTip;
							}
							
							public void confirmAction(ConfirmDialogView conFirmView) {
								// Gold is checked when the player confirms, not when the dialog
								// opens.
								if(Resources.getInstance().getBean().getGold() >= BattleSituationManager.getInstance().getCancelBattleDataBean().getNeedGold()) {
									cancelBattleStation();
								}else {
									BattleStationJoinView.this.getParent().addView(new InfoDialogView(goldNotEnough));
								}
							}
						}));
					}else {
						cancelBattleStation();
					}
				}
			}
		}
		
		// The base class also gets every touch, including the ones handled above.
		super.touchAction(obj);
	}
	
	private void cancelBattleStation() {
		// The loading view stays until the handler removes it on the response.
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().battle_cancelBattle(battleStation.getId());
	}

	protected void release() {
		// Unregisters the handler so a late response cannot act on a released view.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	private String goldNotEnough;
}
