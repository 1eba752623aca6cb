/*
 * Runs the screen where a hero learns or forgets a skill for its job troop. It builds one
 * `HeroSkillRow` per skill and keeps them in `rows`, which serves as the list's model. It also
 * shows the hero's current skill through its own `TextModel`. Learning goes from a row's button to
 * `learnSkill`, which checks that the hero is idle and confirms any replacement, then to
 * `doLearnAction`, which opens an item picker and sends `skill_onHero` behind a `LoadingView`.
 * Server responses arrive through `handler`, which is registered in `init` and removed in
 * `release`; a `PlayerSkillUpdate` event rebuilds all rows.
 */
package com.lorlevo.hero.view;

import com.common.constants.HeroConstants;
import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.PlayerSkillUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerSkillBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.skill.object.PlayerSkillManager;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 武将学习武学
 */
public class HeroSkillView extends DefaultView implements ListModel, TextModel,
		HeroSkillModel {
	/**
	 * Labels used as keys for component lookup in the "hero_skill.bin" layout and for matching
	 * touched components.
	 */
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_COM = "当前技能";
	private final String LABEL_TEXT_SKILL_NAME = "技能名称";
	private final String LABEL_TEXT_SKILL_DESC = "技能描述";
	private final String LABEL_BUTTON_LOSE = "遗忘";
	private final String LABEL_LIST = "列表";
	private ListComponent listCom;
	/**
	 * Holds `HeroSkillRow` objects in list order; each `ListModel` method and touch forward
	 * indexes straight into it by row index.
	 */
	private Vector rows = new Vector();

	private String currSkillName;
	private String currSkillDesc;

	/**
	 * Null when the hero has no skill; this hides the current-skill panel, lets learning skip the
	 * replace confirmation, and makes the forget button do nothing.
	 */
	private PlayerSkillBean currSkill;
	private Properties properties;
	protected String busyTip;
	private String skillNameText;// 技能名称模板，含 ${skill} 与 ${troop}
	private String replaceOldSkillTmp;
	private String skillHaveLearned;
	private String skillHeroBusyTmp;
	private String heroHaveLearnAll;

	public HeroSkillView(HeroBean heroBean) {
		super("hero_skill.bin");
		this.heroBean = heroBean;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registering here lets skill responses and updates reach this view while it is open;
		// `release` removes the handler.
		EventHandlerManager.getInstance().addHandler(handler);
		
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		// If the properties file fails to load, the trace is printed and setup still continues
		// with null texts.
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			busyTip = properties.getProperties("hero_properties.将领忙");
			skillNameText = properties.getProperties("hero_skill.技能名称");
			replaceOldSkillTmp = properties.getProperties("hero_skill.替换原技能");
			skillHaveLearned = properties.getProperties("hero_skill.技能已被武将学习");
			skillHeroBusyTmp = properties.getProperties("hero_skill.技能所属武将忙");
			heroHaveLearnAll = properties.getProperties("hero_skill.拥有技能且技能已被学");

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Runs after the properties load because each row's `init` and the current-skill name both
		// use the loaded texts.
		this.setCurrSkillList();

		TextComponent com = (TextComponent) ui
				.getComponent(LABEL_TEXT_SKILL_NAME);
		com.setModel(this);
		com = (TextComponent) ui.getComponent(LABEL_TEXT_SKILL_DESC);
		com.setModel(this);
		listCom.setModel(this);
	}

	/**
	 * Clears and rebuilds every row on each call, so repeated skill updates never duplicate rows.
	 * It fetches the skills for the troop ids of the hero's job troop; a null result leaves the
	 * list empty. The current-skill display is refreshed at the end.
	 */
	private void setCurrSkillList() {
		rows.removeAllElements();
		int[] troopId = BarracksTypeManager.getInstance().getTroopId(
				heroBean.getJobTroop());
		PlayerSkillBean[] beans = PlayerSkillManager.getInstance()
				.getTroopSkill(troopId);

		if (beans != null) {
			for (int i = 0; i < beans.length; i++) {
				HeroSkillRow row = new HeroSkillRow(heroBean, beans[i], this);
				row.init(listCom.getContentWidth(), getImages(), properties, this);
				rows.addElement(row);
			}
		}
		getCurrSkillData();
	}

	/**
	 * With no current skill, both texts become empty strings and the `LABEL_COM` panel is hidden.
	 */
	private void getCurrSkillData() {
		currSkill = PlayerSkillManager.getInstance().getHeroSkill(
				heroBean.getId());
		if (currSkill != null) {
			String troopName = BarracksInfo.getInstance().getTroopName(
					this.currSkill.getSkill().getTroopId());
			currSkillName = TextUtil.replace(skillNameText, "${skill}",
					currSkill.getSkill().getName());
			currSkillName = TextUtil.replace(currSkillName, "${troop}",
					troopName);
			currSkillDesc = currSkill.getSkill().getDesc();
		} else {
			currSkillName = "";
			currSkillDesc = "";
		}
		getUI().getComponent(LABEL_COM).setVisiable(currSkill != null);
	}

	/**
	 * Close removes this view. Forget does nothing without a current skill, shows the busy tip
	 * unless the hero is idle, and otherwise shows a loading view while `skill_downHero` is sent;
	 * its result arrives in `onSkillDownHeroRes`.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof Component) {
			Component com = (Component) obj;
			if (LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_LOSE.equals(com.getLabel())) {
				if (currSkill != null) {
					if (heroBean.getStatus() != HeroConstants.HERO_STATUS_IDLE) {
						getParent().addView(new InfoDialogView(busyTip));
					} else {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().skill_downHero(heroBean.getId());
					}
				}
			}
		}
	}

	public String getText(TextComponent com) {
		if (LABEL_TEXT_SKILL_NAME.equals(com.getLabel())) {
			return currSkillName;
		} else if (LABEL_TEXT_SKILL_DESC.equals(com.getLabel())) {
			return currSkillDesc;
		}
		return "";
	}

	/**
	 * The list gets each pointer event at offset 0,0 before the base view handles it; the next two
	 * methods follow the same order.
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
	 * A touched list row is mapped through its index to the matching `HeroSkillRow`, which
	 * receives the Row's x and y; `releaseFrom` does the same on release.
	 */
	protected void pressOn(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			HeroSkillRow skillRow = (HeroSkillRow) rows.elementAt(row
					.getIndex());
			skillRow.pointerPressed(row.getX(), row.getY());
		}
		super.pressOn(obj);
	}

	protected void releaseFrom(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			HeroSkillRow skillRow = (HeroSkillRow) rows.elementAt(row
					.getIndex());
			skillRow.pointerReleased(row.getX(), row.getY());
		}
		super.releaseFrom(obj);
	}

	public int getRowHeight(ListComponent list, int row) {
		return ((HeroSkillRow) rows.elementAt(row)).getHeight();
	}

	public int getRowNum(ListComponent list) {
		return rows.size();
	}

	public void paintListContent(ListComponent list, Graphics g, int index,
			boolean isCurr, int x, int y, int width, int height) {
		((HeroSkillRow) rows.elementAt(index)).paint(g, x, y, width, height, isCurr);
	}

	/**
	 * A null bean is ignored. A busy hero gets the busy tip. A hero without a skill goes straight
	 * to the item picker. A hero with a skill must first confirm the replace tip.
	 */
	public void learnSkill(final PlayerSkillBean skillBean) {
		if (skillBean != null) {
			if (heroBean.getStatus() != HeroConstants.HERO_STATUS_IDLE) {
				getParent().addView(new InfoDialogView(busyTip));
			} else if (currSkill == null) {
				doLearnAction(skillBean);
			} else {
				getParent().addView(
						new ConfirmDialogView(new ConfirmDialogModel() {
							public String getTip() {
								return replaceOldSkillTmp;
							}

							public void confirmAction(
									ConfirmDialogView confirmDialogView) {
								doLearnAction(skillBean);
							}
						}));
			}
		}
	}

	/**
	 * Picking an item closes the picker, shows a loading view and sends the fief id, hero id and
	 * skill id. The result comes back in `onSkillOnHeroRes`.
	 */
	private void doLearnAction(final PlayerSkillBean skillBean) {
		ItemType[] items = ItemTypeManager.getInstance().getSkillItems();
		getParent().addView(new ItemListView(items) {
			public void action(ItemType itemType) {
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().skill_onHero(heroBean.getFiefId(), heroBean.getId(), skillBean.getSkill().getId());
			}
		});
	}

	private HeroBean heroBean;

	/**
	 * Each response removes the parent's current view, meant to be the `LoadingView` added before
	 * the request. It then shows the server's error message when `get_ok()` is not 1. Rows are
	 * rebuilt only by `onPlayerSkillUpdate`.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onSkillOnHeroRes(CommonResponse res) {
			HeroSkillView.this.getParent().removeView(HeroSkillView.this.getParent().getCurrentView());
			if(res.get_ok() != 1){
				HeroSkillView.this.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onSkillDownHeroRes(CommonResponse res) {
			HeroSkillView.this.getParent().removeView(HeroSkillView.this.getParent().getCurrentView());
			if(res.get_ok() != 1){
				HeroSkillView.this.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onPlayerSkillUpdate(PlayerSkillUpdate event) {
			setCurrSkillList();
		}
	};
	
	/**
	 * Unregisters the handler before the base release, so responses no longer reach a closed view.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

}
