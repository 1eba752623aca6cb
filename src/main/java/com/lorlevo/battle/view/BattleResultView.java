/*
 * Displays the summary of a finished battle: a win or lose banner, copper, food, experience and
 * contribution gains, and up to three reward lines. Buttons close the summary, exit, open the
 * per-hero detail list, or replay. init turns the result's item and equipment vectors into
 * name-x-count strings, points every text component at this view's getText, and sets which banner
 * clips are visible. Button handling works on the parent's view stack, and exit and replay also
 * act on the battlefield view passed to the constructor.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.battle.object.BattleResult;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class BattleResultView extends DefaultView implements TextModel {

	private final String LABEL_TEXT_RESULT = "结果";
	private final String LABEL_TEXT_COPPER = "铜币";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_EXP = "经验";
	private final String LABEL_TEXT_CONTRIBUTION = "战功";
	private final String LABEL_TEXT_ITEM1 = "道具1";
	private final String LABEL_TEXT_ITEM2 = "道具2";
	private final String LABEL_TEXT_ITEM3 = "道具3";

	private final String LABEL_BUTTON_DETAILS = "战斗详情";
	private final String LABEL_BUTTON_REPEAT = "重播";
	private final String LABEL_BUTTON_EXIT = "退出";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	private final String LABEL_CLIP_WIN = "胜利";
	private final String LABEL_CLIP_LOSE = "失败";
	private final String LABEL_CLIP_PIC_WIN = "胜利图片";
	private final String LABEL_CLIP_PIC_LOSE = "失败图片";

	private String resultText;
	private BattleFieldView view;
	private BattleResult result;
	/**
	 * Reward lines hold items first and then equipment. There are at least three slots, so the
	 * three fixed reward labels can always index them. Slots that nothing fills stay null.
	 */
	private String[] items;

	/**
	 * When true, all four win and lose clips are hidden whatever the outcome.
	 */
	private boolean hideBattleResultFlag;

	public BattleResultView(BattleFieldView view, BattleResult result,
			boolean hideBattleResultFlag) {
		super("battle_result.bin");
		this.view = view;
		this.result = result;
		this.hideBattleResultFlag = hideBattleResultFlag;
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				this.getParent().removeView(this);
			} else if (button.getLabel().equals(LABEL_BUTTON_EXIT)) {
				// Exit removes this summary and then the battlefield view behind it.
				this.getParent().removeView(this);
				this.getParent().removeView(view);
			} else if (button.getLabel().equals(LABEL_BUTTON_DETAILS)) {
				// Details stacks the hero list on top and leaves this summary in place beneath it.
				this.getParent().addView(new BattleResultList(result));
			} else if (button.getLabel().equals(LABEL_BUTTON_REPEAT)) {
				// The summary is removed before the battlefield is asked to repeat.
				this.getParent().removeView(this);
				view.repeat();
			}
		}
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// For example, 1 item and 0 equipment pieces give 3 slots, and 2 items with 3 equipment
		// pieces give 5, though only the first three are ever shown.
		int num = Math.max(3, result.getItems().size() + result.getEquips().size());
		items = new String[num];
		int i = 0;
		for (int size = 0; size < result.getItems().size(); size++) {
			PlayerItem item = (PlayerItem)result.getItems().elementAt(size);
			ItemType type = ItemTypeManager.getInstance().getType(
					item.getItemId());
			items[i++] = type.getName() + "x" + item.getCount();
		}

		for (int j = 0; j < result.getEquips().size(); j++) {
			KeyValueBean equip = (KeyValueBean) result.getEquips().elementAt(j);
			EquipType type = EquipManager.getInstance().getType(equip.getId());
			// Equipment names come from the type's bean, and the count comes from the key-value
			// pair's value.
			items[i++] = type.getBean().getName() + "x" + equip.getValue();
		}

		resultText = result.getResult();
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RESULT)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EXP)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CONTRIBUTION))
				.setModel(this);

		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM1)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM3)).setModel(this);

		// When the banner is not hidden, only one pair of clips is visible: the lose pair when the
		// result is not a win, and otherwise the win pair.
		ui.getComponent(LABEL_CLIP_LOSE).setVisiable(!hideBattleResultFlag && !result.isWin());
		ui.getComponent(LABEL_CLIP_PIC_LOSE).setVisiable(!hideBattleResultFlag && !result.isWin());
		ui.getComponent(LABEL_CLIP_WIN).setVisiable(!hideBattleResultFlag && result.isWin());
		ui.getComponent(LABEL_CLIP_PIC_WIN).setVisiable(!hideBattleResultFlag && result.isWin());
	}

	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_RESULT)) {
			return resultText;
		} else if (component.getLabel().equals(LABEL_TEXT_COPPER)) {
			return String.valueOf(result.getCopper());
		} else if (component.getLabel().equals(LABEL_TEXT_FOOD)) {
			return String.valueOf(result.getFood());
		} else if (component.getLabel().equals(LABEL_TEXT_EXP)) {
			return String.valueOf(result.getExp());
		} else if (component.getLabel().equals(LABEL_TEXT_CONTRIBUTION)) {
			return String.valueOf(result.getContribution());
		} else if (component.getLabel().equals(LABEL_TEXT_ITEM1)) {
			return items[0];
		} else if (component.getLabel().equals(LABEL_TEXT_ITEM2)) {
			return items[1];
		} else if (component.getLabel().equals(LABEL_TEXT_ITEM3)) {
			return items[2];
		}
		// Labels outside the listed ones get null.
		return null;
	}

}
