/*
 * Shows the player's own legion screen. It fills the layout's text components and text fields from
 * a LegionBean through model callbacks, and resolves all prompt strings from Properties in init.
 * Button presses push confirm dialogs or other views and send legion requests over the network.
 * Server responses come back through a ClientEventHandler that is registered in init and removed
 * in release; those responses may replace the bean. Tab presses and tab headers are delegated to
 * LegionViewManager.
 */
package com.lorlevo.legion.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.legion.LegionResponse;
import com.common.valueObject.LegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 我的军团信息界面
 */

public class SelfLegionInfoView extends DefaultView implements TextModel, TextFieldModel, TabModel {
	/**
	 * Position of this page in the shared legion tab strip; getSelectedIndex returns it so this
	 * tab is shown as selected.
	 */
	public static final int TAB_INDEX = 1;
	/**
	 * Replaced when a change-announcement, add-member-limit or rename response carries a new bean,
	 * so getText and getContent read the newer values.
	 */
	private LegionBean legionBean;
	private Properties properties;
	/**
	 * These labels serve two purposes: they are lookup keys into the UI loaded from the layout
	 * file, and dispatch keys in touchAction, getText and getContent. They must therefore match
	 * the layout's labels exactly.
	 */
	private String LABEL_TAB = "标签";
	private final String LABEL_TEXT_NAME = "军团名称";
	private final String LABEL_TEXT_HEADMAN = "军团长";
	private final String LABEL_TEXT_POPULATION = "人数";
	private final String LABEL_TEXT_BATTLE = "战功";
	private final String LABEL_TEXT_NATION_RANK = "国家排名";
	private final String LABEL_TEXT_WORLD_RANK = "世界排名";
	private final String LABEL_TEXT_ANNOUNCE = "公告";
	private final String LABEL_TEXT_DESCRIBE = "描述";

	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INCREASE_POPU = "提升人数";
	private final String LABEL_BUTTON_CHANGE_ANNOUNCE = "修改公告";
	private final String LABEL_BUTTON_EXIT = "退出军团";
	private final String LABEL_BUTTON_NAME = "改名";

	/**
	 * Name template holding a ${legion.name} placeholder, kept so legionName can be rebuilt after
	 * a rename.
	 */
	private String packageLegionName;
	private String legionName;
	private String legionInfoDesc;
	private String increasePopuTmp;
	private String increasePopuFaild;
	private String increasePopuSuccess;
	private String changeAnnounceSuccess;
	/**
	 * Quit success message; set in the exit dialog's getTip rather than in init because it depends
	 * on the player's legion title.
	 */
	private String exitLegionProp;
	private String dismissLegionSuccess;
	private String leaderExitLegionTmp;
	private String exitLegionConfirm;
	private String exitLegionSuccess;
	private String announceChangePower;
	/**
	 * Kept so pointer events can be forwarded straight to the two text fields.
	 */
	private TextFieldComponent describeTextField;
	private TextFieldComponent announceTextField;

	/**
	 * Both arguments are dereferenced in init, so neither may be null.
	 */
	public SelfLegionInfoView(LegionBean legionBean, Properties properties) {
		super("legion_info_self.bin");
		this.legionBean = legionBean;
		this.properties = properties;
	}

	@Override
	protected void init(UI ui, Hashtable images, int windowWidth, int windowHeight) {
		// Stays registered until release, so responses that arrive while dialogs cover this view
		// still reach it.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);// 军团名称
		((TextComponent) ui.getComponent(LABEL_TEXT_HEADMAN)).setModel(this);// 军团长
		((TextComponent) ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);// 人数
		((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE)).setModel(this);// 战功
		((TextComponent) ui.getComponent(LABEL_TEXT_NATION_RANK)).setModel(this);// 国家排名
		((TextComponent) ui.getComponent(LABEL_TEXT_WORLD_RANK)).setModel(this);// 世界排名

		((TextFieldComponent) ui.getComponent(LABEL_TEXT_ANNOUNCE)).setModel(this);// 公告
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);// 描述
		// 只有允许改名时才显示改名按钮
		ui.getComponent(LABEL_BUTTON_NAME).setVisiable(legionBean.isChangeName());

		announceTextField = (TextFieldComponent) ui.getComponent(LABEL_TEXT_ANNOUNCE);
		describeTextField = (TextFieldComponent) ui.getComponent(LABEL_TEXT_DESCRIBE);

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		// Players whose legion title is not 7 see the change-announcement button disabled but
		// still visible.
		if (Player.getInstance().getBean().getLegionTitle() != 7) {
			ButtonComponent changeButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CHANGE_ANNOUNCE);
			changeButton.setEnable(false);
		}
		packageLegionName = properties.getProperties("ui_legion.符号标示的军团名称");
		// Substitutes the legion name into the template, e.g. template "[${legion.name}]" with
		// name "Iron" gives "[Iron]".
		legionName = TextUtil.replace(packageLegionName, "${legion.name}", legionBean.getName());
		legionInfoDesc = properties.getProperties("legion_info.描述");
		changeAnnounceSuccess = properties.getProperties("legion_change_announce.成功修改公告提示");
		increasePopuTmp = properties.getProperties("legion_info.提升人数确认提示");
		// The 300000 copper cost is written into the confirm prompt here and checked again in the
		// confirm action.
		increasePopuTmp = TextUtil.replace(increasePopuTmp, "${copper}", String.valueOf(300000));
		increasePopuFaild = properties.getProperties("legion_info.提升人数铜币不足提示");
		increasePopuSuccess = properties.getProperties("legion_info.提升人数成功提示");
		announceChangePower = properties.getProperties("legion_change_announce.没有权限修改公告提示");
		leaderExitLegionTmp = properties.getProperties("legion_info.军团长退出军团提示");
		dismissLegionSuccess = properties.getProperties("legion_info.军团长解散军团成功提示");
		exitLegionConfirm = properties.getProperties("legion_info.军团成员退出军团确认提示");
		exitLegionSuccess = properties.getProperties("legion_info.军团成员退出军团成功提示");
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			// A button without a label is ignored, so the equals chain below never dereferences
			// null.
			if (button.getLabel() == null) {
				return;
			}
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				// Closing both removes this view and clears LegionViewManager's state.
				getParent().removeView(this);
				LegionViewManager.getInstance().clear();
			} else if (button.getLabel().equals(LABEL_BUTTON_INCREASE_POPU)) {
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
					public String getTip() {
						return increasePopuTmp;
					}

					public void confirmAction(ConfirmDialogView view) {
						// The copper check happens on the client first: below 300000 only the
						// shortage dialog appears and no request is sent. Otherwise a LoadingView
						// goes on top, which onLegionAddMemeberLimitRes later removes.
						if (Resources.getInstance().getBean().getCopper() < 300000) {
							getParent().addView(new InfoDialogView(increasePopuFaild));
						} else {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().legion_addMemeberLimit();
						}
					}
				}));
			} else if (button.getLabel().equals(LABEL_BUTTON_CHANGE_ANNOUNCE)) {
				getParent().addView(new ChangeAnnounceView(properties));
			} else if (button.getLabel().equals(LABEL_BUTTON_EXIT)) {
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
					public String getTip() {
						String tmp = null;
						// getTip picks both the prompt and the later success text. Title 7 gets
						// the leader prompt and the dismiss message; any other title gets the
						// member confirm prompt and the exit message, each with ${legion} replaced
						// by the legion name.
						if (Player.getInstance().getBean().getLegionTitle() == 7) {
							exitLegionProp = TextUtil.replace(dismissLegionSuccess, "${legion}", legionBean.getName());
							tmp = leaderExitLegionTmp;
						} else {
							exitLegionProp = TextUtil.replace(exitLegionSuccess, "${legion}", legionBean.getName());
							tmp = TextUtil.replace(exitLegionConfirm, "${legion}", legionBean.getName());
						}
						return tmp;
					}

					public void confirmAction(ConfirmDialogView view) {
						getParent().addView(new LoadingView());
						// Answered in onLegionQuitRes, which shows the exitLegionProp value that
						// getTip set when the dialog asked for its tip.
						GameMIDlet.getGameNet().getFactory().legion_quit();
					}
				}));
			} else if (LABEL_BUTTON_NAME.equals(button.getLabel())) {
				getParent().addView(new LegionChangeNameView(legionBean.getName()));
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			int index = tab.getIndex();
			// Hands the parent, this view and the pressed tab index to LegionViewManager, which
			// decides what to open.
			LegionViewManager.getInstance().open(getParent(), this, index);
		}
	}

	/**
	 * Chooses the text by component label. Population is shown as "current/max", e.g. 12 and 20
	 * give "12/20". Any unmatched label yields an empty string.
	 */
	public String getText(TextComponent textComponent) {
		return textComponent.getLabel().equals(LABEL_TEXT_NAME) 
				? legionName
				: textComponent.getLabel().equals(LABEL_TEXT_HEADMAN)
				? legionBean.getLeaderName()
				: textComponent.getLabel().equals(LABEL_TEXT_POPULATION) 
				? new StringBuffer(String.valueOf(legionBean.getCurrMember())).append("/").append(
						legionBean.getMaxMember()).toString() 
						: textComponent.getLabel().equals(LABEL_TEXT_BATTLE)
						? String.valueOf(legionBean.getPrestige()) 
								: textComponent.getLabel().equals(LABEL_TEXT_NATION_RANK) 
								? String.valueOf(legionBean.getNationRank())
								: textComponent.getLabel().equals(LABEL_TEXT_WORLD_RANK) 
								? String.valueOf(legionBean.getWorldRank()) : "";
	}

	/**
	 * The announcement is read from the bean, so it follows updates. The description is fixed text
	 * from properties.
	 */
	public String getContent(TextFieldComponent textFieldComponent) {
		return textFieldComponent.getLabel().equals(LABEL_TEXT_ANNOUNCE) 
				? legionBean.getAnnounce()
				: textFieldComponent.getLabel().equals(LABEL_TEXT_DESCRIBE) 
				? legionInfoDesc : "";
	}

	/**
	 * Both text fields get the event with a zero offset before the base class handles it; release
	 * and drag follow the same order.
	 */
	protected void pointerPressed(int x, int y) {
		describeTextField.pointerPressed(0, 0, x, y);
		announceTextField.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		describeTextField.pointerReleased(0, 0, x, y);
		announceTextField.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		describeTextField.pointerDragged(0, 0, x, y);
		announceTextField.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onLegionChangeAnnounceRes(LegionResponse res) {
			// Removes the topmost view first, before the result is checked.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// A success response without a legion bean changes nothing and shows no dialog.
				if (res.getLegion() != null) {
					legionBean = res.getLegion();
					getParent().addView(new InfoDialogView(changeAnnounceSuccess));
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onLegionAddMemeberLimitRes(LegionResponse res) {
			// Removes the LoadingView pushed by the confirm action before sending the request.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				if (res.getLegion() != null) {
					legionBean = res.getLegion();
					getParent().addView(new InfoDialogView(increasePopuSuccess));
				}
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onLegionQuitRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// On success this view is removed as well, and then the message chosen in getTip
				// is shown.
				getParent().removeView(SelfLegionInfoView.this);
				getParent().addView(new InfoDialogView(exitLegionProp));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onLegionChangeNameRes(LegionResponse res) {
			// Removes no view and shows nothing on failure. On success it rebuilds legionName from
			// the stored template and recomputes whether the rename button is visible.
			if (res.get_ok() == 1) {
				legionBean = res.getLegion();
				legionName = TextUtil.replace(packageLegionName, "${legion.name}", legionBean.getName());
				UI ui = getUI();
				ui.getComponent(LABEL_BUTTON_NAME).setVisiable(legionBean.isChangeName());
			}
		}
	};

	/**
	 * Unregisters the handler so a released view stops receiving responses.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public int getSelectedIndex(TabComponent tabComponent) {
		return TAB_INDEX;
	}

	/**
	 * Tab count and tab texts both come from LegionViewManager's tab name array, so index must
	 * fall within that array.
	 */
	public int getTabNum(TabComponent tabComponent) {
		return LegionViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent tabComponent, int index) {
		return LegionViewManager.getInstance().getTabNames()[index];
	}

	/**
	 * Draws nothing; this model only supplies the tab headers and the selection.
	 */
	public void paintTabContent(TabComponent tabComponent, Graphics g, int index, int x, int y, int w, int h) {

	}
}
