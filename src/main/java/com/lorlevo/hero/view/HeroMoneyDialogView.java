/*
 * Confirms a payment in copper or gold before an action, leaving the action, its description and
 * what each choice does to subclasses. A button tap checks the player's balance against the amount
 * given at construction; when it suffices the dialog removes itself and calls useCopper or
 * useGold, otherwise a shortage tip read from the hero properties file is shown. The description
 * field gets its text from getDes through a model built in init.
 */
package com.lorlevo.hero.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.TroopInjureFund;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public abstract class HeroMoneyDialogView extends DefaultView{
	private final String LABEL_BUTTON_COPPER = "使用铜钱";
	private final String LABEL_BUTTON_GOLD = "使用黄金";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_FIELD_DES = "说明";
	private String copperTip;
	private String goldTip;
	private int needCopper;
	private int needGold;
	/**
	 * When true, the injury fund counts toward the copper check; the two-argument constructor
	 * leaves it false.
	 */
	private boolean canUseInjureFund;
	public HeroMoneyDialogView(int copper, int gold){
		super("hero_money_dialog.bin");
		needCopper = copper;
		needGold = gold;
	}
	public HeroMoneyDialogView(int copper, int gold, boolean canUseInjureFund){
		super("hero_money_dialog.bin");
		needCopper = copper;
		needGold = gold;
		this.canUseInjureFund = canUseInjureFund;
	}
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_COPPER)) {
					// Copper on hand plus, when allowed, the injury fund; 300 copper with a fund
					// of 200 covers a cost of 500.
					long copper = Resources.getInstance().getBean().getCopper();
					if(canUseInjureFund){
						copper += TroopInjureFund.getInstance().getFund();
					}
					if (copper >= needCopper) {
						// The dialog is removed before the subclass callback runs, so the callback
						// can push its own views on top.
						getParent().removeView(this);
						useCopper(this);
					} else {
						getParent().addView(new InfoDialogView(copperTip));
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_GOLD)){
					// Gold is checked alone; the injury fund never counts toward it.
					if(Resources.getInstance().getBean().getGold()>=needGold){
						getParent().removeView(this);
						useGold(this);
					}else{
						getParent().addView(new InfoDialogView(goldTip));
					}
				}
			}
		} 
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		TextFieldModel model = new TextFieldModel() {
			// Text is fetched from getDes each time the field asks for content, not stored.
			public String getContent(TextFieldComponent component) {
				return getDes(HeroMoneyDialogView.this);
			}
		};
		try {
			Properties properties = Properties.create(new StringBuffer().append(
					GameMIDlet.getLanguagePath()).append("ui-hero.properties")
					.toString(), "utf-8");
			copperTip = properties.getProperties("hero_money_dialog.铜币不足");
			goldTip = properties.getProperties("hero_money_dialog.黄金不足");
			
		} catch (IOException e) {
			// If the file fails to load, both tips stay null, but the description model below is
			// still attached.
			e.printStackTrace();
		}
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_DES)).setModel(model);
	}
	/**
	 * Subclasses carry out the chosen payment; each hook receives this dialog.
	 */
	protected abstract void useCopper(HeroMoneyDialogView view);
	protected abstract void useGold(HeroMoneyDialogView view);
	protected abstract String getDes(HeroMoneyDialogView view);

}
