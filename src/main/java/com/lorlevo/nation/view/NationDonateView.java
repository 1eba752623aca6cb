/*
 * Shows the nation's daily copper and food figures next to how much the player may still donate
 * today, and opens an amount picker for either resource. init binds the four text components to
 * this view, registers the event handler, computes the allowance and loads the display names.
 * release unregisters the handler, so the two calls must pair. Server events replace nationBean or
 * resourceBean and recompute the allowance. Because getText and the picker models read these
 * fields on every call, both the screen and an open picker follow the newest values.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.logic.NationLogic;
import com.common.logic.ResourceLogic;
import com.common.valueObject.NationBean;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class NationDonateView extends DefaultView implements TextModel{
	
	/**
	 * Remaining amount the player may still donate today, never below zero; set only by
	 * getDonateResource.
	 */
	private long copper;
	private long food;
	
	private final String LABEL_TEXT_NATION_COIN = "国家铜钱";
	private final String LABEL_TEXT_NATION_FOOD = "国家粮食";
	private final String LABEL_TEXT_PERSON_COIN = "个人铜钱";
	private final String LABEL_TEXT_PERSON_FOOD = "个人粮食";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_FOOD = "捐献粮食";
	private final String LABEL_BUTTON_COIN = "捐献铜钱";
	
	private NationBean nationBean;
	private ResourceBean resourceBean;
	private String coinName;
	private String foodName;
	
	public NationDonateView(NationBean nationBean,ResourceBean resourceBean){
		super("nation_donate.bin");
		this.nationBean = nationBean;
		this.resourceBean = resourceBean;
	}
	/**
	 * The allowance is the level-based daily limit minus the day amount in resourceBean. For
	 * example, a limit of 1000 and a day copper of 300 give 700, while a day copper of 1200 gives
	 * -200, which is clamped to 0 so the display and the picker caps never go negative.
	 */
	private void getDonateResource(){
		copper = ResourceLogic.getDayDonateCopper(Player.getInstance().getBean().getLevel()) 
		- resourceBean.getDayCopper();
		copper = Math.max(copper, 0);
		
		food = ResourceLogic.getDayDonateFood(Player.getInstance().getBean().getLevel()) 
		- resourceBean.getDayFood();
		food = Math.max(food, 0);
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(button.getLabel().equals(LABEL_BUTTON_COIN)){
					// The picker queries this anonymous model on demand, so it sees later changes
					// to copper, resourceBean and nationBean, not the values from the moment of
					// the tap.
					getParent().addView(new NationDonateNumView(new NationDonateNumModel(){
						public long getNationPrestige(NationDonateNumView view,long num){
							return NationLogic.addContributionByCopper(num);
						}
						public String getTypeName(NationDonateNumView view){
							return coinName;
						}
						public long getResourceNum(NationDonateNumView view){
							return resourceBean.getCopper();
						}
						public void donate(NationDonateNumView view,long num){
							// Copper goes in the first argument, with zero for food.
							GameMIDlet.getGameNet().getFactory().nation_donateResources(num, 0);
						}
						public long getMaxNum(NationDonateNumView view){
							// The cap is the smallest of the remaining allowance, the copper the
							// player holds and the nation's day copper. For example, 700, 500 and
							// 2000 give 500.
							return Math.min(Math.min(copper, resourceBean.getCopper()), nationBean.getDayCopper());
						}
					}));
				}else if(button.getLabel().equals(LABEL_BUTTON_FOOD)){
					getParent().addView(new NationDonateNumView(new NationDonateNumModel(){
						public long getNationPrestige(NationDonateNumView view,long num){
							return NationLogic.addContributionByFood(num);
						}
						public String getTypeName(NationDonateNumView view){
							return foodName;
						}
						public long getResourceNum(NationDonateNumView view){
							return resourceBean.getFood();
						}
						public void donate(NationDonateNumView view,long num){
							// Food goes in the second argument, with zero for copper, mirroring
							// the coin branch.
							GameMIDlet.getGameNet().getFactory().nation_donateResources(0, num);
						}
						public long getMaxNum(NationDonateNumView view){
							return Math.min(Math.min(food, resourceBean.getFood()), nationBean.getDayFood());
						}
					}));
				}
			}
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION_COIN)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PERSON_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PERSON_COIN)).setModel(this);
	
		// getDonateResource runs after registration, so the first allowance is built from the
		// beans passed to the constructor.
		EventHandlerManager.getInstance().addHandler(handler);
		getDonateResource();
		try {
			// On IOException the trace is printed and coinName and foodName are left unassigned.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-nation.properties","utf-8");
			coinName = properties.getProperties("nation_donate.铜币");
			foodName = properties.getProperties("nation_donate.粮食");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * The labels match the component labels bound in init; any other label yields null.
	 */
	public String getText(TextComponent comp) {
		if(comp.getLabel().equals(LABEL_TEXT_NATION_COIN)){
			return String.valueOf(nationBean.getDayCopper());
		}else if(comp.getLabel().equals(LABEL_TEXT_NATION_FOOD)){
			return String.valueOf(nationBean.getDayFood());
		}else if(comp.getLabel().equals(LABEL_TEXT_PERSON_COIN)){
			return String.valueOf(copper);
		}else if(comp.getLabel().equals(LABEL_TEXT_PERSON_FOOD)){
			return String.valueOf(food);
		}
		return null;
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){
		
		public void onNationDonateResourcesRes(NationInfoResponse res){
			if(res.get_ok() == 1){
				// Only a successful response replaces the nation data; on failure the old figures
				// stay on screen.
				nationBean = res.getNation();
			}
		}
		
		public void onResourceUpdate(ResourceUpdate event){
			resourceBean = event.getResource();
			// Recomputing here keeps the allowance in step with the player's latest resources.
			getDonateResource();
		}
	};
	protected void release() {
		// The handler is removed before super.release so that events no longer reach this view.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	
	

}
