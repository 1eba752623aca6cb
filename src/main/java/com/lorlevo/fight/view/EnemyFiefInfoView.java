/*
 * Shows an enemy fief's details in a popup built from enemy_fief_info.bin and lets the player
 * close it or start a plunder. The view is its own TextModel: init binds six text components to
 * it, precomputes the level text, status name and confirm tip, and shows the plunder button only
 * for fiefs of another nation. touchAction either removes the view or creates a FiefMission. That
 * mission opens a hero selection list or a battle adjustment menu on the parent, depending on
 * FieldManager.fiefCanBattle. When the player holds buffer type 4, a confirm dialog comes first.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.FiefMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class EnemyFiefInfoView extends DefaultView implements TextModel{
	
	/**
	 * These labels must match the layout's components; getText and touchAction compare against
	 * them with equals.
	 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_TEXT_FIEF = "封地";
	private String LABEL_TEXT_LEVEL = "等级";
	private String LABEL_TEXT_OWNER = "君主";
	private String LABEL_TEXT_STATUS = "状态";
	private String LABEL_TEXT_NATION = "国家";
	private String LABEL_TEXT_CITY = "城市";
	private String LABEL_BUTTON_PLUNDER = "掠夺";
	
	
	/**
	 * level and loseTip are set in init from property files and stay null if reading throws.
	 */
	private String level;
	private String fiefStatus;
	private String loseTip;
	
	private int nationID;
	private FiefInfoBean fiefBean;
	
	public EnemyFiefInfoView(int nationID,FiefInfoBean fiefBean){
		super("enemy_fief_info.bin");
		
		this.nationID = nationID;
		this.fiefBean = fiefBean;
		
	}
	
	protected void init(UI ui,Hashtable hashtable, int allWidth,int viewHeight) {
		
		IconUtil.setToPaint(hashtable,ui, FiefInfo.getInstance().getIcon(fiefBean.getFiefId(),hashtable),this);
		
		((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_OWNER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_STATUS)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(this);
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PLUNDER)).setVisiable(Player.getInstance().getBean().getNationId() != nationID);
		
		try {
			// Both files are read as UTF-8. If either read throws, the remaining assignments in
			// the try are skipped, but fiefStatus is still set below.
			level = Properties.create(GameMIDlet.getLanguagePath()+"ui-fight.properties","utf-8").getProperties("ui_fight.等级");
			// A fief at level 3 replaces "${level}" with "3".
			level = TextUtil.replace(level, "${level}", String.valueOf(fiefBean.getLevel()));
			loseTip = Properties.create(GameMIDlet.getLanguagePath()+"language_fight.properties","utf-8").getProperties("免战取消提示");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		fiefStatus = FieldInfo.getInstance().getStatusName(fiefBean.getStatus());
		
	}
	
	protected void touchAction(Object o) {
		if (o instanceof ButtonComponent) {
			ButtonComponent b = (ButtonComponent)o;
			// Buttons without a label are ignored.
			if (b.getLabel() != null) {
				// Close detaches this view from its parent and does nothing more.
				if (b.getLabel().equals(LABEL_BUTTON_CLOSE))
					this.getParent().removeView(this);
				else if (b.getLabel().equals(LABEL_BUTTON_PLUNDER)) {
					
					// buffer type 4: battle immunity, lost when attacking
					if (Player.getInstance().getBufferByType(4) != null){
						// The dialog shows loseTip, and confirming runs the same mission launch as
						// the branch without the buffer.
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
							public String getTip() {
								return loseTip;
							}
	
							public void confirmAction(ConfirmDialogView confirmDialogView) {
								Mission mission = new FiefMission(fiefBean, null);
					        	// fiefCanBattle chooses the next screen: hero selection when it is
					        	// true, the battle adjustment menu otherwise.
					        	if (FieldManager.getInstance().fiefCanBattle())
					        		getParent().addView(new HeroSelectListView(mission));
					        	else
					        		getParent().addView(new BattleAdjustMenuView(mission));
							}}));
					}else{
						
						// Without the buffer, the mission starts with no confirmation step.
						final Mission mission = new FiefMission(fiefBean, null);
						
			        	if (FieldManager.getInstance().fiefCanBattle())
			        		getParent().addView(new HeroSelectListView(mission));
			        	else
			        		getParent().addView(new BattleAdjustMenuView(mission));	
					}
				}
			}
		}
		
	}

	/**
	 * All six labelled text components share this method; any other label gets an empty string.
	 */
	public String getText(TextComponent c) {
		if (c.getLabel().equals(LABEL_TEXT_FIEF))
			return fiefBean.getFiefName();
		
		if (c.getLabel().equals(LABEL_TEXT_LEVEL))
			return level;
		
		if (c.getLabel().equals(LABEL_TEXT_OWNER))
			return fiefBean.getOwnerName();
		
		if (c.getLabel().equals(LABEL_TEXT_STATUS))
			return fiefStatus;
		
		if (c.getLabel().equals(LABEL_TEXT_NATION))
			return NationInfo.getInstance().getName(nationID);
		
		if (c.getLabel().equals(LABEL_TEXT_CITY))
			return CityInfo.getInstance().getName(fiefBean.getCityId());
		
		return "";
	}

	/**
	 * This only delegates to DefaultView.release; the view frees nothing of its own here.
	 */
	protected void release() {
		
		super.release();
	}
	
	
}
