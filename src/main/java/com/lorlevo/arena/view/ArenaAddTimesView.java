/*
 * A slider dialog for buying extra arena challenge attempts with gold. init registers a network
 * handler, reads the player's gold, sets the slider maximum to how many attempts that gold covers,
 * and loads the message templates; release unregisters the handler. The slider writes its value
 * into num, and the buy button opens a confirm dialog whose text is filled from num. Confirming
 * shows a loading view and sends athletics_addMaxTimes(num). The handler's response closes the
 * loading view and then either closes this view with a success tip or shows the server's error
 * message.
 */
package com.lorlevo.arena.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.athletics.AthleticsPageResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ArenaAddTimesView extends SliderView implements TextModel{
    
	/**
	 * Templates from ui-arena.properties with ${gold} and ${num} placeholders; they stay null if
	 * loading the file throws.
	 */
	private String addTimesConfirmFormat;
	private String addTimesSuccessFormat;
	
    private final String LABEL_TEXT_GOLD = "黄金";
    
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_BUY = "购买";
    
    private ButtonComponent buyTimesButton;
    
    /**
     * The attempt count chosen on the slider, set in setNum; the request, the confirm text and the
     * success text all read it.
     */
    private int num;
    private int maxNum;
    private int gold;
    
    public ArenaAddTimesView(){
        super("arena_add_times.bin");
    }
    
    public void touchAction(Object obj) {
        
        if(obj instanceof ButtonComponent){
            
            ButtonComponent button = (ButtonComponent) obj;
            if(button.getLabel() != null){
                if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
                    getParent().removeView(this);
                }else if(button.getLabel().equals(LABEL_BUTTON_BUY)){
                    getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

                        public String getTip() {
                            
                            // This local shadows the field gold; for example, a cost of 20 per
                            // attempt and num 3 put 60 into the tip.
                            int gold = ArenaViewManager.getInstance().getAddAthleTimesGold() * num;
                            String tip = TextUtil.replace(addTimesConfirmFormat, "${gold}", String.valueOf(gold));
                            tip = TextUtil.replace(tip, "${num}", String.valueOf(num));
                            return tip;
                        }

                        public void confirmAction(ConfirmDialogView dialog) {
                            
                            // Pushed on top so the response handler can remove it as the parent's
                            // current view.
                            getParent().addView(new LoadingView());
                            GameMIDlet.getGameNet().getFactory().athletics_addMaxTimes(num);
                            
                        }
                        
                    }));
                }
            }
        }
        
        // Every touch, button or not, is also passed on to SliderView.
        super.touchAction(obj);
    }
    
    protected void init(UI ui, Hashtable images, int width, int height) {
        
    	// Paired with removeHandler in release; while registered, this view receives the add-times
    	// response.
    	EventHandlerManager.getInstance().addHandler(handler);
    	gold = Resources.getInstance().getBean().getGold();
    	
    	// Integer division: 130 gold at 20 per attempt gives maxNum 6. A cost of zero would throw
    	// ArithmeticException here.
    	maxNum = gold / ArenaViewManager.getInstance().getAddAthleTimesGold();
    	try {
			
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-arena.properties", "UTF-8");
			addTimesConfirmFormat = p.getProperties("增加挑战次数");
			addTimesSuccessFormat = p.getProperties("增加挑战次数成功");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
        ((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
        // Kept so setNum can enable or disable it as the slider moves.
        buyTimesButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_BUY);
        super.init(ui, images, width, height);
    }
    
    /**
     * Only the gold label gets text; any other component gets an empty string.
     */
    public String getText(TextComponent component){
        if(component.getLabel().equals(LABEL_TEXT_GOLD)){
            return String.valueOf(gold);
        }
        return "";
    }
    
    protected void release() {
    	EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }
    
    public long getNum(SliderComponent component) {
        return num;
    }

    public long getMaxNum(SliderComponent component) {
        return maxNum;
    }

    /**
     * The long slider value is narrowed to int. At zero the buy button is disabled, so no purchase
     * of nothing can be confirmed.
     */
    public void setNum(long cur, SliderComponent component) {
        
        num = (int)cur;
        if(cur == 0){
            buyTimesButton.setEnable(false);
        }else{
            buyTimesButton.setEnable(true);
        }
    }
    
    private ClientEventHandler handler = new ClientEventHandler(){
    	public void onAthleticsAddMaxTimesRes(AthleticsPageResponse res) {
    		
    		// Removes the top view, which is the loading view pushed on confirm.
    		getParent().removeView(getParent().getCurrentView());
    		// An ok value of 1 means success; anything else shows the server's error text.
    		if(res.get_ok() == 1){
    			
    			getParent().removeView(ArenaAddTimesView.this);
    			
    			// Uses num as it is when the response arrives.
    			int gold = ArenaViewManager.getInstance().getAddAthleTimesGold() * num;
    			String tip = TextUtil.replace(addTimesSuccessFormat, "${gold}", String.valueOf(gold));
    			tip = TextUtil.replace(tip, "${num}", String.valueOf(num));
    			
    			getParent().addView(new InfoDialogView(tip));
    		}else{
    			getParent().addView(new InfoDialogView(res.get_errorMsg()));
    		}
    	}
    };
}
