/*
 * Shows a battle-report mail. The constructor turns the mail's drop result into display strings
 * once. Then init binds the layout's text components to this view, which answers them through
 * getText and getContent by matching each component's label. Buttons close the view, open a delete
 * dialog, replay the battle, or start an attack on the mail's enemy fief. Replay text is fetched
 * from the server on first use: a loading view is pushed, the request is sent, and the handler
 * pops that view and opens the battle field with the joined text. That text is cached in
 * battleDate so later replays skip the network.
 */
package com.lorlevo.mail.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.valueObject.DropResult;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MailBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.FiefMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class BattleReportMailView extends DefaultView implements TextModel, TextFieldModel {

	// 标题
	private final String LABEL_TEXT_TITLE = "标题";

	// 时间
	private final String LABEL_TEXT_TIME = "时间";

	// 铜钱
	private final String LABEL_TEXT_COPPER = "铜钱";

	// 粮食
	private final String LABEL_TEXT_FOOD = "粮食";

	// 经验
	private final String LABEL_TEXT_EXPERIENCE = "经验";

	// 战功
	private final String LABEL_TEXT_PRESTIGE = "战功";

	// 掉落道具1
	private final String LABEL_TEXT_ITEM_1 = "道具1";

	// 掉落道具2
	private final String LABEL_TEXT_ITEM_2 = "道具2";

	// 掉落道具3
	private final String LABEL_TEXT_ITEM_3 = "道具3";

	// 内容
	private final String LABEL_TEXT_CONTENT = "内容";

	// 关闭
	private final String LABEL_BUTTON_CLOSE = "关闭";

	// 删除
	private final String LABEL_BUTTON_DELETE = "删除";

	// 回放
	private final String LABEL_BUTTON_PLAYBACK = "回放";

	// 反击
	private final String LABEL_BUTTON_COUNTERATTACK = "反击";

	//////////////////////////////////////////////////////////////

	// 铜钱
	private String copper;

	// 粮食
	private String food;

	// 经验
	private String experience;

	// 战功
	private String prestige;

	// 掉落道具
	private String[] itemDrops = new String[3];

	// 消息事件处理类
	private ClientEventHandler handler = new ClientEventHandler() {

		// Runs when the server answers a report-content request; the first step removes the
		// topmost view, expected to be the LoadingView pushed by the playback button before the
		// request.
		public void onBattleGetReportContentRes(BattleReportResponse res) {
			getParent().removeView(
					getParent().getCurrentView());
			if (res.get_ok() == 1) {
				if (res.getContents() != null
						&& res.getContents().length > 0) {
					// The report arrives as an array of string chunks joined in order, e.g.
					// {"ab","cd"} gives "abcd"; a null or empty array opens nothing, though the
					// loading view has already been removed.
					StringBuffer strBuffer = new StringBuffer();
					for (int i = 0; i < res.getContents().length; i++) {
						strBuffer.append(res.getContents()[i]);
					}
					
					// Caching the joined text here lets later playback presses open
					// BattleFieldView directly without sending another request.
					battleDate = strBuffer.toString();
					getParent().addView(
							new BattleFieldView(battleDate, true));
				}
			} else {
				getParent().addView(
						new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	// 邮件bean
	private MailBean mailBean;

	// 战斗掉落
	private DropResult battleDrop;

	// 邮件view
	private MailView instance;

	private Properties properties;
	
	private String loseTip;

	private String battleDate;

	private TextFieldComponent textFieldComponent;

	/**
	 * Requires a non-null mailBean; drop strings are computed here, before init binds components,
	 * so getText has values as soon as it is asked.
	 */
	public BattleReportMailView(MailBean mailBean, MailView instance,
			Properties properties) {
		super("mail_battle_report.bin");
		this.mailBean = mailBean;
		this.battleDrop = mailBean.getBattleResult();
		this.instance = instance;
		this.properties = properties;

		getBattleDrop();
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			// Reads the confirmation tip under key 免战取消提示 from language_fight.properties in the
			// current language path; if reading fails the trace is printed and loseTip stays null.
			loseTip = Properties
					.create(new StringBuffer().append(GameMIDlet.getLanguagePath())
							.append("language_fight.properties").toString(),
							"UTF-8").getProperties("免战取消提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((TextComponent)  ui.getComponent(LABEL_TEXT_TITLE))
				.setModel(this);
		// When GameMIDlet.isMinMachineType is set, the time component is not given this model.
		if(!GameMIDlet.isMinMachineType)
		((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(
				this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EXPERIENCE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PRESTIGE))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_1))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_2))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_3))
				.setModel(this);
		((TextFieldComponent) ui
				.getComponent(LABEL_TEXT_CONTENT)).setModel(this);
		// Kept so the pointer handlers below can forward press, drag and release to the content
		// field; the counterattack button that follows is shown only when the mail names an enemy
		// fief.
		textFieldComponent = (TextFieldComponent) ui
				.getComponent(LABEL_TEXT_CONTENT);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_COUNTERATTACK))
				.setVisiable(mailBean.getEnemyFief() != null);
	}

	/**
	 * Fills the four resource strings and up to three drop slots, items first and equipment in the
	 * slots left over. E.g. with 2 items and 4 equipments, items fill slots 0 and 1 and only the
	 * first equipment goes into slot 2. With no drop result the resource strings become "" and all
	 * slots stay null.
	 */
	private void getBattleDrop() {
		if (battleDrop != null) {
			copper = String.valueOf(battleDrop.getCopper());
			food = String.valueOf(battleDrop.getFood());
			experience = String.valueOf(battleDrop.getExp());
			prestige = String.valueOf(battleDrop.getPrestige());
			int index = 0;
			PlayerItem[] dropItems = battleDrop.getItems();
			KeyValueBean[] dropEquipments = battleDrop.getEquips();
			int len = 0;
			if (dropItems != null) {
				if (dropItems.length > itemDrops.length) {
					len = itemDrops.length;
				} else {
					len = dropItems.length;
				}
				for (int i = 0; i < len; i++) {
					ItemType itemType = ItemTypeManager.getInstance().getType(
							dropItems[i].getItemId());
					if (itemType != null && itemType.getName() != null) {
						itemDrops[index] = new StringBuffer().append(
								itemType.getName()).append("x").append(
								dropItems[i].getCount()).toString();
					}
					// index advances even when the type lookup fails, so an unknown item leaves
					// its slot null instead of shifting later drops up.
					index++;
				}
			}
			if (dropEquipments != null) {
				// Caps equipment to the slots left after items; e.g. index 3 gives len 0 and no
				// equipment is shown.
				if (dropEquipments.length > itemDrops.length - index) {
					len = itemDrops.length - index;
				} else {
					len = dropEquipments.length;
				}
				for (int i = 0; i < len; i++) {
					EquipType equipType = EquipManager.getInstance().getType(
							dropEquipments[i].getId());
					if (equipType != null && equipType.getBean().getName() != null) {
						itemDrops[index] = new StringBuffer().append(
								equipType.getBean().getName()).append("x").append(
								dropEquipments[i].getValue()).toString();
					}
					index++;
				}
			}
		} else {
			copper = "";
			food = "";
			experience = "";
			prestige = "";
		}
	}

	/**
	 * Dispatches on the button's label text, which must match the label constants named in the
	 * layout file.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) obj;
			if (btn.getLabel() != null) {
				if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (btn.getLabel().equals(LABEL_BUTTON_DELETE)) {
					// The delete type is set on the MailView passed to the constructor, then
					// passed with this mail's id to DeleteMailView.
					instance.deleteType = 3;
					DeleteMailView deleteMailView = new DeleteMailView(
							instance.deleteType, mailBean
									.getMailId(), properties);
					getParent().addView(deleteMailView);
				} else if (btn.getLabel().equals(LABEL_BUTTON_PLAYBACK)) {
					// A mail with no report id has nothing to replay, so the press is ignored.
					if(this.mailBean.getBattleReport() == null || "".equals(this.mailBean.getBattleReport())){
						return;
					}
					
					if(battleDate != null && !"".equals(battleDate)){
						getParent().addView(new BattleFieldView(battleDate,
								true));
					}else{
						// The LoadingView must be pushed before the request, because the response
						// handler removes whatever view is current.
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
								.battle_getReportContent(
										this.mailBean.getBattleReport());
					}
				} else if (btn.getLabel().equals(LABEL_BUTTON_COUNTERATTACK)) {
					if (mailBean.getEnemyFief() == null) {
						return;
					}

					// 处于免战状态时先确认取消免战
					if (Player.getInstance().getBufferByType(4) != null) {
						// Both branches build the same FiefMission from the enemy fief; this one
						// only puts the confirmation dialog in front. fiefCanBattle picks hero
						// selection when true and the battle adjust menu otherwise.
						getParent().addView(
								new ConfirmDialogView(
										new ConfirmDialogModel() {

											public String getTip() {
												return loseTip;
											}

											public void confirmAction(
													ConfirmDialogView dialogView) {
												Mission mission = new FiefMission(
														mailBean.getEnemyFief(),
														null);
												if(FieldManager.getInstance().fiefCanBattle()){
													getParent().addView(new HeroSelectListView(mission));
												}else{
													getParent().addView(new BattleAdjustMenuView(mission));
												}
												
											}
										}));
					} else {
						Mission mission = new FiefMission(mailBean.getEnemyFief(),
								null);
						if(FieldManager.getInstance().fiefCanBattle()){
							getParent().addView(new HeroSelectListView(mission));
						}else{
							getParent().addView(new BattleAdjustMenuView(mission));
						}
					}
				}
			}
		}
	}

	/**
	 * Unknown labels get ""; item slots can return null when fewer than three drops were filled.
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_TITLE)) {
			return this.mailBean.getTitle();
		} else if (component.getLabel().equals(LABEL_TEXT_TIME)) {
			return MailManager.getInstance().getSendTime(mailBean);
		} else if (component.getLabel().equals(LABEL_TEXT_COPPER)) {
			return copper;
		} else if (component.getLabel().equals(LABEL_TEXT_FOOD)) {
			return food;
		} else if (component.getLabel().equals(LABEL_TEXT_EXPERIENCE)) {
			return experience;
		} else if (component.getLabel().equals(LABEL_TEXT_PRESTIGE)) {
			return prestige;
		} else if (component.getLabel().equals(LABEL_TEXT_ITEM_1)) {
			return itemDrops[0];
		} else if (component.getLabel().equals(LABEL_TEXT_ITEM_2)) {
			return itemDrops[1];
		} else if (component.getLabel().equals(LABEL_TEXT_ITEM_3)) {
			return itemDrops[2];
		}

		return "";
	}

	public String getContent(TextFieldComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_CONTENT)) {
			return this.mailBean.getContent();
		}
		return "";
	}

	/**
	 * Pointer events go to the content field first with a zero offset, then to the default
	 * handling in DefaultView.
	 */
	protected void pointerPressed(int x, int y) {
		if (textFieldComponent != null) {
			textFieldComponent.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (textFieldComponent != null) {
			textFieldComponent.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (textFieldComponent != null) {
			textFieldComponent.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	/**
	 * Unregistering the handler stops report responses from reaching this view after it is
	 * released.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
