/*
 * Shows the player's own city on the map and turns its buttons into actions: creating or entering
 * a fief, moving the current fief with an item, garrisoning, managing or repairing the city, and
 * viewing the battles at its map point. init builds every text and button state from the city
 * bean, FieldManager and the properties templates. getText and getButtonText then return those
 * cached strings to the components whose model is this view. Server requests push a LoadingView
 * first; the handler registered in init and removed in release pops that top view when the reply
 * arrives and shows the result or an error dialog. A fief update event that arrives before a
 * create reply decides which fief view opens.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleStationsResponse;
import com.common.controller.common.CommonResponse;
import com.common.events.FiefDataUpdate;
import com.common.logic.FiefLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.MapCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.object.CityGarrisonMission;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class MyCityInfoView extends CityInfoView implements ButtonModel,TextModel{

    private String enter;
    private String createFieldPrompt;
    private String tax;
    private String lordName;
    private String LABEL_TEXT_LORD = "城主";
    private String LABEL_TEXT_TAX = "税率";
    private String LABEL_BUTTON_REMOVE = "迁移封地";   
    private String LABEL_BUTTON_OPEN = "开辟封地";
    private String LABEL_BUTTON_FIX = "修复城池";
    private String LABEL_BUTTON_MANAGER = "管理城池";
    private String LABEL_BUTTON_SITUATION = "战局";
    /**
     * Supplied by the caller; in init it enables or disables the battle-situation button.
     */
    private boolean haveWarSituation;

  
    private String removeFiefConfirm;
    private String garrisonBtnText;
    private String garrisonText,garrisonView;

    /**
     * The player's fief in this city, found in init by matching city ids; when it is non-null, the
     * open button enters that fief instead of creating a new one.
     */
    private FiefDataBean field;
    /**
     * Whether a fief could still be created here; init computes it and uses it only to enable the
     * move-fief button.
     */
    private boolean canOpenfief;
    /**
     * Fief data from the latest update event of type 1; when a create reply succeeds, it is
     * preferred over the last-id lookup.
     */
    private FiefDataBean fief;
    /**
     * The fief with FieldManager's last id, read once at construction; its name and city fill the
     * move-fief confirmation text.
     */
    private FiefDataBean fiefData;

    public MyCityInfoView(MapCityBean bean,boolean haveWarSituation){
        super("city_info.bin",bean);
        this.haveWarSituation = haveWarSituation;
        fiefData=FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
    }
    /**
     * Dispatches on the button's label text, so these labels must match the labels in the loaded
     * UI; super.touchAction runs afterwards for every touch, whether or not it was handled here.
     */
    public void touchAction(Object obj) {
        if(obj instanceof ButtonComponent){
            ButtonComponent button = (ButtonComponent)obj;
            if(button.getLabel()!=null){
                if(button.getLabel().equals(LABEL_BUTTON_MANAGER)){
                    getParent().addView(new ManageCityView(bean,properties));
                }
                else if(button.getLabel().equals(LABEL_BUTTON_FIX)){
                    getParent().addView(new FixCityView(bean));
                }
                else if(button.getLabel().equals(LABEL_BUTTON_OPEN)){
                    if(field!=null){
                        // Clears every stacked view, so the fief view replaces the whole stack
                        // rather than sitting on top of it.
                        getParent().removeAll();
                        getParent().addView(new FieldView(field));
                    }
                    else{
                        String temp = TextUtil.replace(createFieldPrompt,"${name}", cityName);
                        // The cost is for the next fief: with 2 fiefs owned, FiefLogic is asked
                        // about fief number 3, and that one figure fills both copper and food.
                        temp = TextUtil.replace(temp,"${copper}",String.valueOf(FiefLogic.getCreateFiefNeedRes(FieldManager.getInstance().getFields().length+1)));
                        temp = TextUtil.replace(temp,"${food}",String.valueOf(FiefLogic.getCreateFiefNeedRes(FieldManager.getInstance().getFields().length+1)));
                        final String tip = temp;
                        getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
                            public String getTip() {
                                return tip;
                            }
                            public void confirmAction(ConfirmDialogView view) {
                                // The loading view stays on top until the create-reply handler
                                // removes it.
                                getParent().addView(new LoadingView());
                                GameMIDlet.getGameNet().getFactory().fief_createFief(bean.getCityId());
                            }
                        }));
                    }
                }
                else if(button.getLabel().equals(LABEL_BUTTON_SITUATION)){
                	getParent().addView(new LoadingView());
                    GameMIDlet.getGameNet().getFactory().battle_getMapPointBattles(bean.getX(),bean.getY());
                }
                else if(button.getLabel().equals(LABEL_BUTTON_GARRISON)){
                    // If the city already has defenders, their marches are fetched from the
                    // server; with none, hero selection starts a new garrison mission directly.
                    if(bean.getCurrDefends()>0){
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().battle_getCityDefendMarches(bean.getCityId());
                    }
                    else{
                        getParent().addView(new HeroSelectListView(new CityGarrisonMission(null, bean, null)));
                    }
                }
                else if(button.getLabel().equals(LABEL_BUTTON_REMOVE)){
                    getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
                        public String getTip() {
                            return removeFiefConfirm;
                        }
                        public void confirmAction(ConfirmDialogView view) {
                            useItemRemoveFief();
                        }                    
                    })); 
                }               
            }
        }
        super.touchAction(obj);
    }
    
    
    
    /**
     * Lets the player pick one of the advanced fief-move items; picking one closes the list, shows
     * loading and asks the server to move the last-id fief to this city, and the reply arrives in
     * onFiefAdvMoveFiefRes.
     */
    private void useItemRemoveFief() {
        ItemType[] fiefRemoveItems = ItemTypeManager.getInstance().getGJFiefRemoveItems();
        getParent().addView(new ItemListView(fiefRemoveItems){
            public void action(ItemType item) {
                getParent().removeView(this);
                getParent().addView(new LoadingView());
                GameMIDlet.getGameNet().getFactory().fief_advMoveFief(FieldManager.getInstance().getLastId(),bean.getCityId());
            }
        });

    }
 
   
       
    /**
     * Must run before the getters are used, because it builds every string they return.
     */
    protected void init(UI ui, Hashtable images, int width, int height) {
        super.init(ui, images, width, height);
        
        // Registered here and removed in release, so server replies reach this view only while it
        // is live.
        EventHandlerManager.getInstance().addHandler(handler);
        
        ((ButtonComponent)ui.getComponent(LABEL_BUTTON_SITUATION)).setEnable(haveWarSituation);
        ((ButtonComponent)ui.getComponent(LABEL_BUTTON_GARRISON)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_LORD)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_TAX)).setModel(this);

        removeFiefConfirm = properties.getProperties("city_info.高级迁移封地");  
        // The template receives the fief's name, its current city as the old city and this city as
        // the new one.
        removeFiefConfirm = TextUtil.replace(removeFiefConfirm,"${fief}",fiefData.getFief().getFiefName());
        String cityName=CityInfo.getInstance().getName(fiefData.getFief().getCityId());
        removeFiefConfirm = TextUtil.replace(removeFiefConfirm,"${city.old}",cityName);
        cityName=CityInfo.getInstance().getName(bean.getCityId());
        removeFiefConfirm = TextUtil.replace(removeFiefConfirm,"${city.new}",cityName);       
       
        createFieldPrompt = properties.getProperties("city_info.创建封地");
        lordName=properties.getProperties("city_info.城主名格式");
        
        garrisonView = properties.getProperties("city_garrison.查看");
        garrisonText = properties.getProperties("city_garrison.驻防"); 

        // A non-empty duke name takes precedence over the king; on small-machine types the bare
        // name is shown, without the name-and-level template.
        if(bean.getDukeName()!=null&&!"".equals(bean.getDukeName())){
            if(GameMIDlet.isMinMachineType){
                lordName=bean.getDukeName();
            }
            else{
                lordName=TextUtil.replace(lordName,"${lord.name}",bean.getDukeName());
                lordName=TextUtil.replace(lordName,"${lord.level}",String.valueOf(bean.getDukeLevel()));
            }
        }
        else{
            if(GameMIDlet.isMinMachineType){
                lordName=bean.getKing();
            }
            else{
                lordName=TextUtil.replace(lordName,"${lord.name}",bean.getKing());
                lordName=TextUtil.replace(lordName,"${lord.level}",String.valueOf(bean.getKingLevel()));
            }
        }
        // For example, a tax of 5 becomes "5%".
        tax =  new StringBuffer(String.valueOf(bean.getTax())).append("%").toString();
        // A maximum of 0 leaves opening allowed; otherwise 2 of 3 fiefs allows it and 3 of 3 does
        // not.
        if(bean.getMaxFiefs() == 0){
            canOpenfief = true;
        }
        else{
            canOpenfief =  bean.getCuffFiefs() < bean.getMaxFiefs();
        }

        FiefDataBean[] beans = FieldManager.getInstance().getFields();
        // The field==null test stops the scan at the first fief found in this city.
        for(int i=0;field==null&&i<beans.length;i++){
            if(beans[i].getFief().getCityId() == bean.getCityId()){
                field = beans[i];
            }
        }
        // Only in this case does the open button take this model, so its label becomes the
        // enter-fief text; owning a fief here also blocks both creating and moving one.
        if(field!=null){
            enter = properties.getProperties("city_info.进入封地");
            ((ButtonComponent)ui.getComponent(LABEL_BUTTON_OPEN)).setModel(this);
            canOpenfief = false;
        }
        // The garrison button shows the view text when defenders exist and the garrison text
        // otherwise, matching the branch taken in touchAction.
        if(bean.getCurrDefends() > 0){
            garrisonBtnText =  garrisonView;
        }        
        else{
            garrisonBtnText =garrisonText ;
        }
        //如果是封地，如果等级低于20级不能迁移封地
        //如果是首都，没有迁移封地这项
		if(Player.getInstance().getBean().getLevel() >= 20 && FieldManager.getInstance().getLastId() != FieldManager.getInstance().getFirstId()){
			 ((ButtonComponent)ui.getComponent(LABEL_BUTTON_REMOVE)).setEnable(canOpenfief);
	    }else{
	    	((ButtonComponent)ui.getComponent(LABEL_BUTTON_REMOVE)).setVisiable(false);
    	}
    }
    
    public String getText(final TextComponent com) {
        // Labels that match neither field fall through to CityInfoView's text.
        return com.getLabel().equals(LABEL_TEXT_LORD)?lordName:(com.getLabel().equals(LABEL_TEXT_TAX)?tax:super.getText(com));
    }
    public void paintOnComponent(Component com, boolean onFocused, Graphics g, int x, int y, int width, int height) {

    }
    public String getButtonText(ButtonComponent com) {
        // Returns null for any other button; enter is set only when a fief exists here, which is
        // also the only case where the open button uses this model.
        return LABEL_BUTTON_OPEN.equals(com.getLabel())?enter:LABEL_BUTTON_GARRISON.equals(com.getLabel())?garrisonBtnText:null;
    }
    /**
     * Releases the parent first, then unregisters the handler.
     */
    protected void release() {
        super.release();
        EventHandlerManager.getInstance().removeHandler(handler);
    }

    private ClientEventHandler handler = new ClientEventHandler(){

        public void onFiefCreateFiefRes(CommonResponse res) {
            // Pops the top view, expected to be the loading view pushed before the request.
            getParent().removeView(getParent().getCurrentView());
            if(res.get_ok()==1){
                // Uses the fief from an earlier update event if one arrived; otherwise it pushes
                // the view for the last-id fief on top of the current stack without clearing it.
                if(fief!=null){
                    getParent().removeAll();
                    getParent().addView(new FieldView(fief));
                }
                else{
                    getParent().addView(new FieldView(FieldManager.getInstance().getField(FieldManager.getInstance().getLastId())));
                }                
            }
            else{
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }

        public void onFiefAdvMoveFiefRes(CommonResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if(res.get_ok()==1){
                // On success the whole stack is cleared and the fief with the last id is shown.
                getParent().removeAll();
                getParent().addView(new FieldView(FieldManager.getInstance().getField(FieldManager.getInstance().getLastId())));
            }
            else{
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        public void onBattleGetMapPointBattlesRes(BattleStationsResponse res) {
            getParent().removeView(getParent().getCurrentView());
            if(res.get_ok()==1){
                getParent().addView(new BattleStationView(res.getBattleStations()));
            }
            else{
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        public void onFiefDataUpdate(FiefDataUpdate event) {
            // Only update type 1 is stored; events of any other type are ignored.
            if(event.getUpdateType()==1){
                fief = event.getFiefData();
            }
        }
    };
}
