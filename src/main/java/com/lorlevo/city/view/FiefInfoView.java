/*
 * Popup that shows one fief's details and offers a plunder action. The constructor stores the
 * nation data and the fief bean. init loads the level icon and the localized strings, binds this
 * view as the text model of six text components, hides the plunder button for the player's own
 * nation, and then fills the display strings from the bean. getText serves those strings by
 * component label. touchAction either closes the view or starts a FiefMission, first going through
 * a confirm dialog when the player has a buffer of type 4.
 */
package com.lorlevo.city.view;

import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.FiefMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class FiefInfoView extends DefaultView implements TextModel {
	private String LABEL_CLIP_ICON = "图标";

	private String LABEL_TEXT_TITLE = "标题";
	private String LABEL_TEXT_STATUS = "状态";
	private String LABEL_TEXT_NATION = "国家";
	private String LABEL_TEXT_PLACE = "所在";
	private String LABEL_TEXT_FIELD = "封地名称";
	private String LABEL_TEXT_LEVEL = "等级";
	private String LABEL_TEXT_LORD = "君主";

	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_PLUNDER = "掠夺";

	/**
	 * Display strings start out empty, so getText returns "" until getCurrFiefData fills them, for
	 * example when init hits an IOException before that call.
	 */
	private String field = "";
	private String level = "";
	private String status = "";
	private String nation = "";
	private String nationFlag = "";
	private String city = "";
	private String lord = "";
	
	
	private int nationId;
	private FiefInfoBean bean;
	private String title;
	private String nameFormat;
	private String loseTip;

	public FiefInfoView(int nationId, String nation, String nationFlag,
			FiefInfoBean bean) {
		super("fief_info.bin");

		this.nationId = nationId;
		this.nation = nation;
		this.nationFlag = nationFlag;
		this.bean = bean;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			Animation icon = FiefInfo.getInstance().getIcon(bean.getLevel(),
					getImages());
			IconUtil.setToPaint(images, ui, icon, this);
			
			//读取提示
			loseTip = Properties
			.create(
					GameMIDlet.getLanguagePath() + "language_fight.properties",
					"utf-8")
			.getProperties("免战取消提示");
			
			String path = GameMIDlet.getLanguagePath() + "ui-city.properties";
			Properties p = Properties.create(path, "utf-8");

			// 弹出框的标题
			title = p.getProperties("field_select.标题");
	

			String format = "field_select.玩家名称格式";
			// 获得玩家姓名的格式
			nameFormat = p.getProperties(format);

			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_LORD)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_PLACE)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(this);

			((ButtonComponent) ui.getComponent(LABEL_BUTTON_PLUNDER))
					.setVisiable(Player.getInstance().getBean().getNationId() != nationId);

			// This runs last because the lord text is built from nameFormat, which is read just
			// above.
			getCurrFiefData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void getCurrFiefData() {
		field = bean.getFiefName();
		level = String.valueOf(bean.getLevel());
		status = FieldInfo.getInstance().getStatusName(bean.getStatus());
		city = CityInfo.getInstance().getName(bean.getCityId());
		// A non-empty flag is appended in parentheses, so nation "A" with flag "B" becomes "A(B)";
		// a null or empty flag leaves nation as passed to the constructor.
		if(nationFlag != null && !"".equals(nationFlag)){
			nation = nation + "(" + nationFlag + ")";
		}
		// Fills both placeholders of the configured format, so the format "${name} ${level}" with
		// owner "X" at level 12 gives "X 12".
		lord = nameFormat;
		lord = TextUtil.replace(lord, "${name}" , bean.getOwnerName());
		lord = TextUtil.replace(lord, "${level}" , String.valueOf(bean.getOwnerLevel()));
	}

	public void touchAction(Object sender) {
		if (sender instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) sender;

			if(button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_PLUNDER)) {
					// 处于免战状态时先弹出确认
					if (Player.getInstance().getBufferByType(4) != null){
						// The dialog shows loseTip, and only its confirmAction builds and starts
						// the mission, so plunder goes ahead only after the player confirms.
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

							public String getTip() {
								return loseTip;
							}

							public void confirmAction(ConfirmDialogView dialog) {

								Mission mission = new FiefMission(bean, null);
								// fiefCanBattle chooses the next screen: hero selection when it is
								// true, the battle adjust menu otherwise; both receive a
								// FiefMission built from this view's bean.
								if (FieldManager.getInstance().fiefCanBattle()) {
									getParent().addView(new HeroSelectListView(mission));
								} else {
									getParent().addView(new BattleAdjustMenuView(mission));
								}

							}
						}));
					}else{
						// Without a type 4 buffer the mission starts at once, with the same screen
						// choice as the confirm path.
						Mission mission = new FiefMission(bean, null);
						if (FieldManager.getInstance().fiefCanBattle()) {
							getParent().addView(new HeroSelectListView(mission));
						} else {
							getParent().addView(new BattleAdjustMenuView(mission));
						}
					}
					

				}
			}
			
		}
	}

	public String getText(TextComponent component) {
		// Maps each bound component label to its display string; any label outside the six bound
		// ones yields an empty string.
		return component.getLabel().equals(LABEL_TEXT_FIELD) ? field
				: component.getLabel().equals(LABEL_TEXT_LEVEL) ? level
						: component.getLabel().equals(LABEL_TEXT_LORD) ? lord
								: component.getLabel().equals(LABEL_TEXT_NATION) ? nation
										: component.getLabel().equals(
												LABEL_TEXT_PLACE) ? city : component
												.getLabel().equals(
														LABEL_TEXT_STATUS) ? status : "";
	}
	
	protected void release() {
		super.release();
	}
}
