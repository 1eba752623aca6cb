/*
 * Shows a city of another nation and drives the attack flow from it. init caches wall and road as
 * current/maximum strings, the attack button texts and one CityMission for this city; getText and
 * getButtonText then return these to the components bound to this view. The attack button checks
 * the player's level first, then either fetches the battles under way at the city's map point,
 * goes to hero selection or opens the battle adjust menu. Battle-list replies arrive through the
 * handler registered in init and removed in release.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleStationsResponse;
import com.common.valueObject.DropResult;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.CityMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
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

public class OtherNationCityView extends CityInfoView implements TextModel,ButtonModel{
    private boolean haveWarSituation;
    private MapCityBean mapCityBean;

    private final String LABEL_TEXT_PROPERTY = "军资";
    private final String LABEL_TEXT_DEFENCE = "城防";
    private final String LABEL_TEXT_ITEM_1 = "道具1";
    private final String LABEL_TEXT_ITEM_2 = "道具2";
    private final String LABEL_TEXT_ITEM_3 =  "道具3";
    private String LABEL_BUTTON_ATTACK = "攻占城池";

    private String wall;
    private String road;
    /**
     * Up to three drop lines, filled by initCityDrop.
     */
    private String[] itemDrops = new String[3];
    private String attackCityText;
    private String joinBattleText;
    private ButtonComponent attackBtn;
    private Mission cityAttackMission;
    private String attackCityForbit;
    /**
     * Minimum player level for attacking; it is also substituted into the forbid message.
     */
    private final int level = 25;
    private DropResult cityDrop;


    public OtherNationCityView(MapCityBean bean,boolean haveWarSituation){
        super("other_nation_city.bin",bean);
        mapCityBean = bean;
        this.haveWarSituation = haveWarSituation;
    }

    protected void init(UI ui, Hashtable images, int width, int height) {
        super.init(ui, images, width, height);        
        EventHandlerManager.getInstance().addHandler(handler);
        ((TextComponent)ui.getComponent(LABEL_TEXT_PROPERTY)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE)).setModel(this);
        ((ButtonComponent)ui.getComponent(LABEL_BUTTON_ATTACK)).setModel(this);
        attackCityText = properties.getProperties("city_info.攻占城池");  
        joinBattleText = properties.getProperties("city_info.加入战场");  
        attackCityForbit = properties.getProperties("city_info.攻击城池提示");
        // The ${level} placeholder becomes 25.
        attackCityForbit = TextUtil.replace(attackCityForbit,"${level}",String.valueOf(level));

        // One mission is built per init and reused by both hero selection and the adjust menu.
        cityAttackMission = new CityMission(mapCityBean,null);
        // For example, a wall of 300 out of 500 gives "300/500"; road is built the same way.
        wall = new StringBuffer(String.valueOf(mapCityBean.getWall())).append("/").append(mapCityBean.getMaxWall()).toString();
        road = new StringBuffer(String.valueOf(mapCityBean.getRoad())).append("/").append(mapCityBean.getMaxRoad()).toString();
    }
    
    /**
     * Does nothing when cityDrop is null; otherwise it fills itemDrops with items first and puts
     * equipment in the slots left, each as a name followed by x and the count.
     */
    private void initCityDrop() {
        if(cityDrop!=null){
            PlayerItem[] dropItems = cityDrop.getItems();
            KeyValueBean[] dropEquips = cityDrop.getEquips();
            int index = 0;
            int len = 0 ;
            if(dropItems!=null){
                // Items are capped at the slot count: 5 items are cut to 3, while 2 items take
                // slots 0 and 1.
                if(dropItems.length > itemDrops.length){
                    len = itemDrops.length;
                }
                else{
                    len =  dropItems.length; 
                }
                for(int i=0;i<len;i++){
                    ItemType type = ItemTypeManager.getInstance().getType(dropItems[i].getItemId());
                    if(type!=null&&type.getName()!=null){
                        itemDrops[index] = new StringBuffer(String.valueOf(type.getName())).append("x").append(dropItems[i].getCount()).toString();
                    }
                    // index advances even when the type is unknown, leaving that slot unchanged.
                    index ++;
                }
            }
            if(dropEquips!=null){
                // Equipment only uses the slots after the items: with 2 items and 4 equips, len is
                // 3-2=1.
                if(dropEquips.length > (itemDrops.length - index)){
                    len = itemDrops.length - index;
                }
                else{
                    len = dropEquips.length; 
                }
                for(int i=0;i<len;i++){
                    if(EquipManager.getInstance().getType(dropEquips[i].getId())!=null){
                        // Appending the equip type object to the StringBuffer uses its toString.
                        itemDrops[index] = new StringBuffer().append(EquipManager.getInstance().getType(dropEquips[i].getId())).append("x").append(dropEquips[i].getValue()).toString();
                    }
                    index ++;
                }
            }        
        }
    }
    public void touchAction(Object obj) {
        if(obj instanceof ButtonComponent){
            ButtonComponent button = (ButtonComponent)obj;
            if(button.getLabel()!=null){
                if(button.getLabel().equals(LABEL_BUTTON_ATTACK)){
                    // Checks run in this order: a level below 25 shows the forbid dialog; an
                    // existing war situation loads the battle list; otherwise fiefCanBattle
                    // chooses between hero selection, which replaces this view, and the adjust
                    // menu, which is stacked on top.
                    if(Player.getInstance().getBean().getLevel() < level){
                        getParent().addView(new InfoDialogView(attackCityForbit));
                    }
                    else if(haveWarSituation){
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().battle_getMapPointBattles(mapCityBean.getX(),mapCityBean.getY());
                    }
                    else if(FieldManager.getInstance().fiefCanBattle()){
                        getParent().removeView(this);
                        getParent().addView(new HeroSelectListView(cityAttackMission));
                    }
                    else{
                    	getParent().addView(new BattleAdjustMenuView(cityAttackMission));
                    }
                }
                else if(button.getLabel().equals(LABEL_BUTTON_GARRISON)){
                    getParent().addView(new LoadingView());
                    GameMIDlet.getGameNet().getFactory().battle_getCityDefendMarches(bean.getCityId());
                }
            }
        }
        super.touchAction(obj);
    }

    public String getText(final TextComponent com) {
        // The property label shows the wall string and the defence label shows the road string.
        return com.getLabel().equals(LABEL_TEXT_PROPERTY)?wall:(com.getLabel().equals(LABEL_TEXT_DEFENCE)?road:super.getText(com));
    }

    public String getButtonText(ButtonComponent com) {
        // With a war situation the button reads join-battle; otherwise it reads attack.
        return com.getLabel().equals(LABEL_BUTTON_ATTACK)?(haveWarSituation?joinBattleText:attackCityText):null;
    }

    public void paintOnComponent(Component com, boolean onFocused, Graphics g, int x, int y, int width, int height) {
    }

    protected void release() {
        // Unregisters the handler before the parent release.
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    private ClientEventHandler handler = new ClientEventHandler(){
        public void onBattleGetMapPointBattlesRes(BattleStationsResponse res) {
            // Pops the loading view pushed in touchAction, then shows the battle stations or the
            // error message.
            getParent().removeView(getParent().getCurrentView());
            if(res.get_ok()==1){
                getParent().addView(new BattleStationView(res.getBattleStations()));
            }
            else{
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
    };
}
