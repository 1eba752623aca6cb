/*
 * Shows the player's activities as a list, along with the selected activity's description, award
 * text, countdown and a complete button. The view is itself the model for its text, text field and
 * list components, so they read timeText, activityDesc, activityAward and the row views from
 * fields that setSelection and refreshTime keep up to date. toInit registers a network handler,
 * builds one row per activity and selects the first. Pressing complete on a finished activity
 * opens a loading view and sends an award request. The handler then removes the top view, rebuilds
 * the rows from the returned activities, restores the selection and shows an award summary.
 * release unregisters the handler.
 */
package com.lorlevo.func.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.AwardActivityResponse;
import com.common.valueObject.ActivityBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ActivityView extends FuncView implements TextModel,
		TextFieldModel, ListModel {
	public static final int TAB_INDEX = 0;
	private String LABEL_LIST = "列表";
	private String LABEL_TEXT_DESCRIBE = "说明";
	private String LABEL_TEXT_AWARD = "奖励";
	private String LABEL_TEXT_TIME = "时间";
	private String LABEL_BUTTON_COMPLETE = "完成";
	private String LABEL_BUTTON_CLOSE = "关闭";
	/**
	 * Holds one ActivityRowView per entry of activityBeans, in the same order, so a list row index
	 * is also an array index.
	 */
	private Vector rows = new Vector();
	private ListComponent listCom;
	private int selectionIndex;
	private ActivityBean selectionActivity;
	private ButtonComponent completeBtn;
	private TextFieldComponent targetCom;
	private TextFieldComponent describeCom;
	private String activityDesc = "";
	private String activityAward = "";
	private long selectActivityTime;
	private String timeText = "";
	/**
	 * Counts update calls since remainCD was last decremented.
	 */
	private int timeCount;// 计数器
	/**
	 * Whole seconds left before the selected activity ends, never below zero.
	 */
	private int remainCD;// 剩余时间
	private String[] tabNames;
	/**
	 * These localized names come from the item properties in toInit and prefix each amount in the
	 * award summary.
	 */
	private String copper;
	private String food;
	private String gold;
	private String silver;
	private String exp;
	private String honor;
	private String prestige;
	public AwardMessageUtil awardMessageUtil;
	private ActivityBean[] activityBeans;

	public ActivityView() {
		super("activity.bin");
	}

	public ActivityView(ActivityBean[] activityBeans) {
		this();
		this.activityBeans = activityBeans;
	}

	/**
	 * Components are fetched before setActivityList and setSelection run, because those methods
	 * use listCom and completeBtn.
	 */
	protected void toInit(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			TextFieldComponent field = (TextFieldComponent) ui
					.getComponent(LABEL_TEXT_AWARD);
			field.setModel(this);
			targetCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_AWARD);
			field = (TextFieldComponent) ui.getComponent(LABEL_TEXT_DESCRIBE);
			field.setModel(this);
			describeCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_DESCRIBE);
			TextComponent textCom = (TextComponent) ui.getComponent(LABEL_TEXT_TIME);
			textCom.setModel(this);
			completeBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_COMPLETE);
			// Stays disabled until setSelection picks an activity that is finished.
			completeBtn.setEnable(false);
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
			listCom = (ListComponent) ui.getComponent(LABEL_LIST);
			setActivityList();
			setSelection(0);
			listCom.setSelectRow(0);
			this.tabNames = TextUtil
					.split(
							Properties.create(
									GameMIDlet.getLanguagePath()
											+ "ui_quest.properties", "utf-8")
									.getProperties("ui_activity.标签"), ",");
			Properties pt2 = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-item.properties", "utf-8");
			copper = pt2.getProperties("铜钱");
			food = pt2.getProperties("粮食");
			gold = pt2.getProperties("黄金");
			silver = pt2.getProperties("白银");
			exp = pt2.getProperties("经验");
			honor = pt2.getProperties("声望");
			prestige = pt2.getProperties("军功");
			awardMessageUtil = new AwardMessageUtil();
			awardMessageUtil.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears and rebuilds every row, passing the list's content width and this view as the
	 * download listener; with a null array the list is left empty.
	 */
	private void setActivityList() {
		rows.removeAllElements();
		if (activityBeans != null) {
			for (int i = 0; i < activityBeans.length; i++) {
				ActivityRowView rowView = new ActivityRowView(activityBeans[i]);
				rowView.init(getImages(), listCom.getContentWidth(), this);
				rows.addElement(rowView);
			}
		}
	}

	/**
	 * When the array is null or the index falls outside it, the selection, button and texts are
	 * cleared, but the time label keeps its current visibility. For a finished activity the button
	 * is enabled first, and setActivityEndTime may disable it again if the end time has already
	 * passed.
	 */
	private void setSelection(int index) {
		if (activityBeans != null && index < activityBeans.length) {
			selectionActivity = activityBeans[index];
			selectionIndex = index;
			if (selectionActivity.isFinish()) {
				completeBtn.setEnable(true);
			} else {
				completeBtn.setEnable(false);
			}
			activityDesc = selectionActivity.getDesc();
			activityAward = selectionActivity.getAwardDesc();
			setActivityEndTime(selectionActivity.getEndTime());
		} else {
			selectionActivity = null;
			selectionIndex = 0;
			completeBtn.setEnable(false);
			activityDesc = "";
			activityAward = "";
		}
	}

	/**
	 * The end time is in milliseconds, while remainCD holds seconds clamped at zero; for example,
	 * an end 90,500 ms after now gives 90. A value of zero or less hides the time label and leaves
	 * the countdown fields untouched.
	 */
	private void setActivityEndTime(long time) {
		this.selectActivityTime = time;
		if (selectActivityTime > 0) {
			getUI().getComponent(LABEL_TEXT_TIME).setVisiable(true);
			timeCount = 0;
			remainCD = (int) ((selectActivityTime - Time.getInstance()
					.currentTimeMills()) / 1000);
			remainCD = Math.max(remainCD, 0);
			if (remainCD <= 0) {
				completeBtn.setEnable(false);
			}
			timeText = StringUtil.getTime(remainCD);
		} else {
			getUI().getComponent(LABEL_TEXT_TIME).setVisiable(false);
		}
	}

	// roll to zero
	private void refreshTime() {
		if (selectActivityTime > 0) {
			if (remainCD > 0) {
				// With getRate() returning 50 the threshold is 20: timeCount climbs from 0 to 20,
				// and the next call resets it and takes one second off.
				if (timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate()) {
					timeCount++;
				} else {
					timeCount = 0;
					remainCD--;
					remainCD = Math.max(remainCD, 0);
					timeText = StringUtil.getTime(remainCD);
				}
			} else {
				// Once the countdown reaches zero, every update keeps the complete button
				// disabled.
				completeBtn.setEnable(false);
			}
		}
	}

	protected void update() {
		super.update();
		refreshTime();
	}

	/**
	 * Builds a "$"-separated list with a name+amount entry for each positive currency and for each
	 * item or equip whose type is known. For example, 100 copper and 5 exp give copper+100$exp+5$
	 * with the localized names. Unknown ids are skipped, and an empty result leaves the previous
	 * message unchanged.
	 */
	private void showActivityAward(AwardActivityResponse message) {
		if (message != null) {
			StringBuffer sb = new StringBuffer();
			if (message.getCopper() > 0) {
				sb.append(copper);
				sb.append("+");
				sb.append(message.getCopper());
				sb.append("$");
			}
			if (message.getFood() > 0) {
				sb.append(food);
				sb.append("+");
				sb.append(message.getFood());
				sb.append("$");
			}
			if (message.getGold() > 0) {
				sb.append(gold);
				sb.append("+");
				sb.append(message.getGold());
				sb.append("$");
			}
			if (message.getSilver() > 0) {
				sb.append(silver);
				sb.append("+");
				sb.append(message.getSilver());
				sb.append("$");
			}
			if (message.getExp() > 0) {
				sb.append(exp);
				sb.append("+");
				sb.append(message.getExp());
				sb.append("$");
			}
			if (message.getHonor() > 0) {
				sb.append(honor);
				sb.append("+");
				sb.append(message.getHonor());
				sb.append("$");
			}
			if (message.getPrestige() > 0) {
				sb.append(prestige);
				sb.append("+");
				sb.append(message.getPrestige());
				sb.append("$");
			}
			if (message.getItems() != null) {
				for (int i = 0; i < message.getItems().length; i++) {
					PlayerItem item = message.getItems()[i];
					ItemType itemType = ItemTypeManager.getInstance().getType(
							item.getItemId());
					if (itemType != null){
						sb.append(itemType.getName());
						sb.append("+");
						sb.append(item.getCount());
						sb.append("$");
					}
				}
			}
			if (message.getEquips() != null) {
				for (int i = 0; i < message.getEquips().length; i++) {
					KeyValueBean item = message.getEquips()[i];
					EquipType equipType = EquipManager.getInstance().getType(
							item.getId());
					if (equipType != null){
						sb.append(equipType.getBean().getName());
						sb.append("+");
						sb.append(item.getValue());
						sb.append("$");
					}
				}
			}
			if (sb.toString().length() > 0) {
				awardMessageUtil.setText(sb.toString());
				awardMessageUtil.clearOffset();
			}
		}
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onQuestAwardActivityRes(AwardActivityResponse message) {
			// Takes off the top view, which is the LoadingView added in toTouchAction if nothing
			// has been opened over it.
			getParent().removeView(getParent().getCurrentView());
			if (message.get_ok() == 1) {
				activityBeans = message.getActivities();
				setActivityList();
				// The old index is kept when it is still valid for the new list; otherwise the
				// selection falls back to row 0 and the list is reset.
				if (activityBeans != null
						&& selectionIndex < activityBeans.length) {
				} else {
					selectionIndex = 0;
					listCom.reset();
				}
				setSelection(selectionIndex);
				listCom.setSelectRow(selectionIndex);
				showActivityAward(message);

			} else {
				// On failure only an error dialog is shown; the rows and selection stay as they
				// were.
				getParent().addView(new InfoDialogView(message.get_errorMsg()));
			}
		}
	};

	protected void toTouchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) obj;
			if (buttonCom.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(buttonCom.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_COMPLETE.equals(buttonCom.getLabel())) {
					// The request is sent only for a finished selection, and the loading view
					// stays until the handler above removes it.
					if (selectionActivity != null
							&& selectionActivity.isFinish()) {
						getParent().addView(new LoadingView());
						GameMIDlet
								.getGameNet()
								.getFactory()
								.quest_awardActivity(selectionActivity.getId());
					}
				}
			}
		} else if (obj instanceof Row) {
			Row row = (Row) obj;
			setSelection(row.getIndex());
			// Touching the first row while its activity has sort 1 clears the manager's animation
			// flag and runs init on that row again.
			if(row.getIndex() == 0){
				if(activityBeans[0].getSort() == 1){
					FuncViewManager.getInstance().setIsNeedAni(false);
					ActivityRowView aRow = (ActivityRowView) rows.elementAt(0);
					aRow.init(getImages(), listCom.getContentWidth(), this);
				}
			}
		}
	}

	protected int getTabIndex() {
		return TAB_INDEX;
	}

	protected void paint(Graphics g) {
		super.paint(g);
		if (awardMessageUtil != null) {
			awardMessageUtil.paint(g, getScreenWidth() / 2,
					getScreenHeight() / 2);
		}
	}

	/**
	 * Each component gets the raw screen coordinates with a zero origin before the base class
	 * handles the event; the release and drag methods below do the same.
	 */
	protected void pointerPressed(int x, int y) {
		targetCom.pointerPressed(0, 0, x, y);
		describeCom.pointerPressed(0, 0, x, y);
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		targetCom.pointerReleased(0, 0, x, y);
		describeCom.pointerReleased(0, 0, x, y);
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		targetCom.pointerDragged(0, 0, x, y);
		describeCom.pointerDragged(0, 0, x, y);
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public String getText(TextComponent textCom) {
		return textCom.getLabel().equals(LABEL_TEXT_TIME) ? timeText : "";
	}

	public String getContent(TextFieldComponent textCom) {
		return textCom.getLabel().equals(LABEL_TEXT_AWARD) ? activityAward : 
			textCom.getLabel().equals(LABEL_TEXT_DESCRIBE) ? activityDesc : "";
	}

	/**
	 * Returns 0 while there are no rows; otherwise rowIndex must lie within rows.
	 */
	public int getRowHeight(ListComponent listCom, int rowIndex) {
		return rows.size() > 0 ? ((ActivityRowView) rows.elementAt(rowIndex))
				.getHeight() : 0;
	}

	public int getRowNum(ListComponent listCom) {
		return rows.size();
	}

	public void paintListContent(ListComponent listCom, Graphics g, int index,
			boolean isSelect, int x, int y, int width, int height) {
		// Indexes past the built rows draw nothing.
		if (index < rows.size()) {
			((ActivityRowView) rows.elementAt(index)).paint(g, x, y, isSelect);
		}
	}

	protected void release() {
		// Unregistering stops award responses from reaching this view once it is released.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
