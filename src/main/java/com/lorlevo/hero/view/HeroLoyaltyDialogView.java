/*
 * Runs a slider dialog that picks how many loyalty points to buy for one hero, then pays for them
 * in copper or gold. init registers a server-response handler, caps the slider by the player's
 * resources and the gap to 100 loyalty, loads localized strings and binds the text components to
 * this object; release unregisters the handler. Confirm opens a money dialog whose copper or gold
 * choice sends hero_addLoyalty with the slider value. The handler then swaps the loading view for
 * a success or error dialog.
 */
package com.lorlevo.hero.view;

import com.common.controller.common.CommonResponse;
import com.ixlaRo.EventHandlerManager;
import com.common.logic.HeroLogic;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class HeroLoyaltyDialogView extends SliderView implements TextModel,SliderModel{

	private ButtonComponent confirmButton;
	
	/**
	 * Current slider value, written only by setNum; it is sent to the server and put into both the
	 * confirm and success texts.
	 */
	private int num;
	/**
	 * Upper slider bound, fixed once in init.
	 */
	private int maxNum;
	private int price ;//铜钱价格
	private long copper;
	private int gold;
	private String loyatly;
	
	private String confirmFormat ;//确定
	private String okFormat;//使用成功
	
	private String title;
	private String label;
	
	private final String LABEL_TEXT_PRICE="价钱" ;
	private final String LABEL_TEXT_LOYALTY="忠诚" ;
	private final String LABEL_TEXT_COPPER="铜钱" ;
	private final String LABEL_TEXT_GOLD="黄金" ;
	
	private final String LABEL_BUTTON_CLOSE="关闭";
	private final String LABEL_BUTTON_CONFIRM="确定";
	
	private HeroBean bean;
	public HeroLoyaltyDialogView(HeroBean bean){
		super("hero_loyatly_dialog.bin");
		
		this.bean = bean;
		
	}
	
	/**
	 * Called when the add-loyalty response arrives; the first removal takes off the LoadingView
	 * that useCopper or useGold pushed.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onHeroAddLoyaltyRes(CommonResponse res){
			getParent().removeView(getParent().getCurrentView());
			
			if(res.get_ok()==1){
				getParent().removeView(getParent().getCurrentView());
				String tip = TextUtil.replace(okFormat, "${num}", String.valueOf(num));
				
				getParent().addView(new InfoDialogView(tip));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel()!=null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE))
					getParent().removeView(this);
				else if(button.getLabel().equals(LABEL_BUTTON_CONFIRM)){
					// Both costs are recomputed for the chosen count, and the gold cost also
					// depends on the player's level.
					int copperPrice = HeroLogic.addLoyaltyNeedCopper(bean, num);
					int goldPrice = HeroLogic.addLoyaltyNeedGold(bean, Player.getInstance().getBean().getLevel(), num);
					
					String temp = TextUtil.replace(confirmFormat, "${num}", String.valueOf(num));
					temp = TextUtil.replace(temp, "${copper}", String.valueOf(copperPrice));
					temp = TextUtil.replace(temp, "${gold}", String.valueOf(goldPrice));
					// Final copy so the anonymous dialog below can capture it in getDes.
					final String tip = temp;
					
					getParent().addView(new HeroMoneyDialogView(copperPrice,goldPrice){

						protected void useCopper(HeroMoneyDialogView view) {
							getParent().removeView(view);
							getParent().addView(new LoadingView());
							
							// The two callbacks differ only in the last argument: useCopper passes
							// false, useGold passes true.
							GameMIDlet.getGameNet().getFactory().hero_addLoyalty(bean.getFiefId(), bean.getId(), num, false);
						}

						protected void useGold(HeroMoneyDialogView view) {
							getParent().removeView(view);
							getParent().addView(new LoadingView());
							
							GameMIDlet.getGameNet().getFactory().hero_addLoyalty(bean.getFiefId(), bean.getId(), num, true);
						}
						protected String getDes(HeroMoneyDialogView view){
							return tip;
						}
					});
				}
			}
		}
		
		// Runs for every touch, including after close or confirm were handled above.
		super.touchAction(obj);
	}
	
	protected void init(UI ui,Hashtable images,int width,int height){
		// Paired with removeHandler in release, so the handler stays registered only while this
		// view is alive.
		EventHandlerManager.getInstance().addHandler(handler);
		
		// For example, loyalty 70 gives "70/100".
		loyatly = new StringBuffer(String.valueOf(bean.getLoyalty())).append("/").append(100).toString();
		// Points still missing before loyalty reaches 100.
		int temp = 100-bean.getLoyalty();
		price = HeroLogic.addLoyaltyNeedCopper(bean, 1);
		copper = Resources.getInstance().getBean().getCopper();
		gold = Resources.getInstance().getBean().getGold();
		
		// Takes the larger count affordable by one currency alone. Example: gold 50 at 5 per point
		// allows 10 and copper 3000 at 100 allows 30, giving 30; with loyalty 80 the next line
		// caps it at 20.
		maxNum = Math.max((gold/HeroLogic.addLoyaltyNeedGold(bean, Player.getInstance().getBean().getLevel(), 1)), (int)(copper/price));

		maxNum = Math.min(maxNum, temp);
		
		try {
			// If loading throws, the four strings stay null.
			Properties prop = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties","utf-8");
			confirmFormat = prop.getProperties("hero_loyatly_dialog.确认");
			okFormat = prop.getProperties("hero_loyatly_dialog.成功");
			
			title = prop.getProperties("hero_loyatly_dialog.标题");
			label = prop.getProperties("hero_loyatly_dialog.标签");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LOYALTY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_PRICE)).setModel(this);
		
		// setNum uses confirmButton, so it must be assigned before any slider change reaches
		// setNum.
		confirmButton = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CONFIRM);
		
		super.init(ui, images, width, height);
	}
	
	protected void release(){
		EventHandlerManager.getInstance().removeHandler(handler);
		
		super.release();
	}
	
	/**
	 * Each bound text component asks here by label, and any other label gets null.
	 */
	public String getText(TextComponent com){
		String text = null;
		if(com.getLabel().equals(LABEL_TEXT_COPPER)){
			text = String.valueOf(copper);
		}else if(com.getLabel().equals(LABEL_TEXT_GOLD)){
			text = String.valueOf(gold);
		}else if(com.getLabel().equals(LABEL_TEXT_LOYALTY)){
			text = loyatly;
		}else if(com.getLabel().equals(LABEL_TEXT_PRICE)){
			text = String.valueOf(price);
		}
		
		return text;
	}

	public long getNum(SliderComponent com) {
		return num;
	}

	public long getMaxNum(SliderComponent com) {
		return maxNum;
	}

	/**
	 * A zero count disables confirm, so no zero-point purchase can be started.
	 */
	public void setNum(long l, SliderComponent com) {
		num = (int)l;
		
		if(l==0){
			confirmButton.setEnable(false);
		}else{
			confirmButton.setEnable(true);
		}
	}
	protected String getInputTitle(){
		return title;
	}
	protected String getInputLabel(){
		return label;
	}
}
