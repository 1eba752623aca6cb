/*
 * Shows the current nation random quest and lets the player swap it or claim its reward. init
 * registers an event handler, binds the two count texts to this view through getText, and fills
 * the screen with initData. touchAction sends change or award requests behind a LoadingView, and
 * the handler pops that view when the server answers. A changed quest only appears once an
 * onRandomQuestUpdate event arrives, which reloads the bean from NationQuestManager and reruns
 * initData. release removes the handler that init added.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.RandomQuestUpdate;
import com.common.valueObject.RandomQuestBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.NationQuestManager;
import com.lorlevo.quest.view.QuestView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationQuestView extends QuestView implements TextModel {

    private String LABEL_TEXT_CHANGE_COUNT = "次数";
    private String LABEL_TEXT_COMPLETE_COUNT = "完成次数";
    private String LABEL_BUTTON_CHANGE = "更换";
    private String LABEL_BUTTON_COMPLETE = "完成";
    
    /**
     * Replaced by the manager's copy on each quest update, so every refresh reads the latest quest
     * state.
     */
    private RandomQuestBean nationQuestBean;
    private String questNoChange;
    /**
     * Text of the form today/max, rebuilt in initData; with 3 of 5 done it holds "3/5".
     */
    private String completeCount;
    private ClientEventHandler handler = new ClientEventHandler() {
        
        @Override
        public void onQuestAwardRandomQuestRes(CommonResponse res) {
            // Pops the top view, which is expected to be the LoadingView pushed by the complete
            // button.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() == 1) {
                // On success the quest view is popped as well, so the view beneath becomes
                // current; only if that view is the MainView does it get the award text captured
                // before the request.
                getParent().removeView(getParent().getCurrentView());
                
                if (getParent().getCurrentView() instanceof MainView) {
                    MainView mainView = (MainView) getParent().getCurrentView();
                    mainView.setQuestAward(questAwardStr);
                }
            } else {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        public void onQuestChangeRandomQuestRes(CommonResponse res) {
            // Only pops the loading view; on success the new quest arrives through
            // onRandomQuestUpdate instead of through this response.
            getParent().removeView(getParent().getCurrentView());
            if (res.get_ok() != 1) {
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        public void onRandomQuestUpdate(RandomQuestUpdate event) {
            // Events without a quest are ignored, and the quest already shown stays as it is.
            if (event.getRandomQuest() != null) {
                nationQuestBean = NationQuestManager.getInstance().getNationQuestBean();
                initData();
            }
        }
        
    };
    public NationQuestView(RandomQuestBean nationQuestBean) {
        super("nation_quest.bin");
        this.nationQuestBean = nationQuestBean;
    }

    protected void init(UI ui, Hashtable images, int width, int height) {
        super.init(ui, images, width, height);
        EventHandlerManager.getInstance().addHandler(handler);
        ((TextComponent) ui.getComponent(LABEL_TEXT_CHANGE_COUNT)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_COMPLETE_COUNT)).setModel(this);
        try {
            Properties properties = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-nation.properties").toString(), "utf-8");
            // If the properties file fails to load, questNoChange stays null.
            questNoChange = properties.getProperties("nation_quest.更换任务");
        } catch (IOException e) {
            e.printStackTrace();
        }
        initData();
    }
    
    private void initData() {
        ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_COMPLETE)).setEnable(nationQuestBean.isFinish());
        // All five stars are made visible first, so a refresh to a higher star count shows stars
        // that an earlier call hid.
        for(int i = 1; i <= 5; i++) {
            getUI().getComponent("难度"+i).setVisiable(true);
        }
        
        // Hides every star past the current level, for example star 3 shows 难度1 to 难度3
        // visible and hides 难度4 and 难度5. A star of 5 or more hides nothing.
        for(int i = nationQuestBean.getStar() + 1; i <= 5; i++) {
            if((ClipComponent) getUI().getComponent("难度"+i) != null) {
                ((ClipComponent) getUI().getComponent("难度"+i)).setVisiable(false);
            }
        }
        
        questTarget = nationQuestBean.getQuestName();
        questDesc = nationQuestBean.getQuestDesc();
        completeCount = nationQuestBean.getTodayTimes() + "/"
                + nationQuestBean.getMaxTimes();
        // At or over the daily limit, for example 5 of 5, both buttons are disabled whatever
        // isFinish says.
        if (nationQuestBean.getTodayTimes() >= nationQuestBean.getMaxTimes()) {
            ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_CHANGE)).setEnable(false);
            ((ButtonComponent) getUI().getComponent(LABEL_BUTTON_COMPLETE)).setEnable(false);
        }
        setQuestAward();
    }

    /**
     * Splits the award description on the Chinese enumeration comma, so "A、B" becomes two entries;
     * a null description clears the list.
     */
    public void setQuestAward() {
    	String award = nationQuestBean.getAwardDesc();
    	if(award != null) {
        	String[] awards = TextUtil.split(award, "、");
    		setAwardList(awards);
    	}else {
    		setAwardList(null);
    	}
    }
    
    protected void touchAction(Object obj) {
        super.touchAction(obj);
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CHANGE)) {
                    // A finished quest cannot be swapped, so the player gets the configured
                    // message instead.
                    if (nationQuestBean.isFinish()) {
                        getParent().addView(new InfoDialogView(questNoChange));
                    } else {
                        // A free change is spent directly; without one the player first picks from
                        // the nation quest items, and the chosen item is not sent with the
                        // request.
                        if (nationQuestBean.getFreeChangeTime() > 0) {
                            getParent().addView(new LoadingView());
                            GameMIDlet.getGameNet().getFactory().quest_changeRandomQuest();
                        } else {
                            ItemType[] items = ItemTypeManager.getInstance().getNationQuestItems();
                            getParent().addView(new ItemListView(items) {
                                
                                public void action(ItemType item) {
                                    getParent().removeView(this);
                                    getParent().addView(new LoadingView());
                                    GameMIDlet.getGameNet().getFactory().quest_changeRandomQuest();
                                }
                            });
                        }
                    }
                } else if (button.getLabel().equals(LABEL_BUTTON_COMPLETE)) {
                    // The award text is captured before the request so that the handler can still
                    // pass it to MainView after this view closes.
                    questAwardStr = NationQuestManager.getInstance().getQuestAward(nationQuestBean);
                    getParent().addView(new LoadingView());
                    GameMIDlet.getGameNet().getFactory().quest_awardRandomQuest();
                }
            }
        }
    }

    public String getText(TextComponent component) {
        if (LABEL_TEXT_CHANGE_COUNT.equals(component.getLabel())) {
            // Read whenever the component asks for its text, so the free change count follows the
            // bean after updates with no extra calls.
            return String.valueOf(nationQuestBean.getFreeChangeTime());
        } else if (LABEL_TEXT_COMPLETE_COUNT.equals(component.getLabel())) {
            return completeCount; 
        }
        
        // Any other bound component gets an empty string.
        return "";
    }
    
    protected void release() {
        super.release();
        // Removes the handler so that responses arriving after the view closes are no longer
        // handled by it.
        EventHandlerManager.getInstance().removeHandler(handler);
    }

}
