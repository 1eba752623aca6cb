/*
 * A role-screen tab that loads its layout from role_information.bin, makes itself the text model
 * for its labelled text components and answers each getText call by matching the component's
 * label. Experience, population and fief-count texts are built once in init as "current/max"
 * strings. After that, only the experience text is rebuilt, by an event handler that init
 * registers and release removes. Copper, food, battle value, honor, prestige, tech queue and city
 * name are read on every getText call. Button taps either open a tech-queue view or switch the
 * parent to role tabs 1 to 3.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.PlayerInfoUpdate;
import com.common.logic.FiefLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.role.object.RoleViewManager;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class RoleInformationView extends RoleView implements TextModel {
	/**
	 * Passed to the superclass as this view's tab position; touchAction uses indices 1, 2 and 3
	 * for the sibling tabs.
	 */
	public final static int TAB_INDEX = 0;

	/**
	 * Cached "a/b" display strings built in init; popu and fiefCount are not rebuilt after that.
	 */
	private String exp;
	private String fiefCount;
	private String popu;

	/**
	 * These strings must equal the component labels in the layout file, because getComponent looks
	 * components up by them and getText compares labels against them.
	 */
	private final String LABEL_TEXT_EXPERIENCE = "经验值";
	private final String LABEL_TEXT_BATTLE_VALUE = "战力值";
	private final String LABEL_TEXT_COPPER = "铜钱";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_POPULATION = "人口";

	private String LABEL_TEXT_TECHQUEUE = "研究队列";
	private String LABEL_BUTTON_LOOKUP_TECHQUEUE = "查看研究";

	private String LABEL_TEXT_HONOR = "声望";
	private String LABEL_TEXT_PRESTIGE = "军功";
	private String LABEL_TEXT_FIEF = "封地";
	private String LABEL_TEXT_CITY = "城池名";

	private String LABEL_BUTTON_RESOURCE = "资源";
	private String LABEL_BUTTON_BUILDING = "建筑";
	private String LABEL_BUTTON_ARMY = "部队";

	public RoleInformationView() {
		super("role_information.bin", TAB_INDEX);

	}

	// Keeps the experience text current when player info changes
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onPlayerInfoUpdate(PlayerInfoUpdate event) {
			// Reads the bean fresh from Player rather than the playerInfo field; for example, 120
			// current and 300 needed gives "120/300".
			exp = new StringBuffer(String.valueOf(Player
					.getInstance().getBean().getCurrExp()))
					.append("/")
					.append(Player.getInstance().getBean()
							.getNeedExp()).toString();
		}
	};

	/**
	 * Captured once when the view is constructed, before init runs; getText reads values through
	 * these references on each call.
	 */
	private PlayerInfoBean playerInfo = Player.getInstance().getBean();
	private ResourceBean resourceBean = Resources.getInstance().getBean();
	/**
	 * The city-name label uses this fief, the one whose id is the manager's last id.
	 */
	private FiefDataBean fiefBean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId()); 
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);

		// Paired with removeHandler in release; until then the handler keeps rebuilding exp on
		// each player-info update.
		EventHandlerManager.getInstance().addHandler(handler);

		((TextComponent) ui.getComponent(LABEL_TEXT_EXPERIENCE)).setModel(this);
		// The battle-value component gets this model only when isMinMachineType is set.
		if(GameMIDlet.isMinMachineType)
			((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE_VALUE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TECHQUEUE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_HONOR)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PRESTIGE)).setModel(this);//军功
		((TextComponent) ui.getComponent(LABEL_TEXT_FIEF)).setModel(this);//封地个数
		((TextComponent) ui.getComponent(LABEL_TEXT_CITY)).setModel(this); //城池名
		
		// Same format as the handler's string, so the label has text before any update event
		// arrives.
		exp = new StringBuffer(String.valueOf(Player
				.getInstance().getBean().getCurrExp()))
				.append("/")
				.append(Player.getInstance().getBean()
						.getNeedExp()).toString();

		// For example, 40 used and 100 max gives "40/100".
		popu = new StringBuffer(String.valueOf(resourceBean
				.getUsedPeople())).append("/").append(
				resourceBean.getMaxPeople()).toString();
	
		// A null field array is shown as a count of 0; with 3 fields and a level allowing 5, the
		// text is "3/5".
		if(FieldManager.getInstance().getFields() != null)
			fiefCount = new StringBuffer(String.valueOf(FieldManager.getInstance().getFields().length)).append("/").append(
				FiefLogic.getMaxFiefCount(Player.getInstance().getBean().getLevel())).toString();
		else
			fiefCount = new StringBuffer("0/").append(
					FiefLogic.getMaxFiefCount(Player.getInstance().getBean().getLevel())).toString();
	}

	protected void touchAction(Object obj) {
		// The base class handles the touch first; this view then acts only on buttons.
		super.touchAction(obj);

		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			// Buttons without a label are ignored; the rest are dispatched by comparing the label
			// with the button constants.
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_LOOKUP_TECHQUEUE)) {
					// Pushes a tech-queue view onto the parent, reusing this view's
					// roleProperties.
					getParent().addView(
							new RoleTechQueueView(roleProperties));
				} else if (button.getLabel().equals(LABEL_BUTTON_RESOURCE)) {
					// Index 1 is the resource tab, 2 the building tab and 3 the army tab, as the
					// branches show.
					RoleViewManager.getInstance().switchTo(getParent(), this,
							1);
				} else if (button.getLabel().equals(LABEL_BUTTON_BUILDING)) {
					RoleViewManager.getInstance().switchTo(getParent(), this,
							2);
				} else if (button.getLabel().equals(LABEL_BUTTON_ARMY)) {
					RoleViewManager.getInstance().switchTo(getParent(), this,
							3);
				}

			}
		}
	}

	public String getText(TextComponent component) {
		// Nested conditionals test the label in order and the first match wins; a label matching
		// none of the constants falls through to super.getText.
		return component.getLabel().equals(LABEL_TEXT_EXPERIENCE) ? exp
				: component.getLabel().equals(LABEL_TEXT_BATTLE_VALUE) ? String
						.valueOf(FieldManager.getInstance().getAllBattleValue())
						: component.getLabel().equals(LABEL_TEXT_COPPER) ? String
								.valueOf(resourceBean.getCopper())
								: component.getLabel().equals(LABEL_TEXT_FOOD) ? String
										.valueOf(resourceBean.getFood())
										: component.getLabel().equals(
												LABEL_TEXT_POPULATION) ? popu
												: component
														.getLabel()
														.equals(
																LABEL_TEXT_TECHQUEUE) ? FieldInfoUtil
														.getPlayerTechQueue()
														: component
																.getLabel()
																.equals(
																		LABEL_TEXT_HONOR) ? String
																.valueOf(playerInfo
																		.getHonor())
																: component
																		.getLabel()
																		.equals(LABEL_TEXT_PRESTIGE) ? String.valueOf(playerInfo.getPrestige())
																				: component.getLabel().equals(LABEL_TEXT_FIEF) ? fiefCount 
																						: component.getLabel().equals(LABEL_TEXT_CITY) ? fiefBean.getFief().getCityName() 
																								: super.getText(component);
	}

	protected void release() {
		super.release();
		// Unregisters the handler so it stops rebuilding exp once the view is released.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

}
