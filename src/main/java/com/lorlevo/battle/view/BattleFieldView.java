/*
 * Plays back a battle in a full-screen view: it builds a field and an action controller from the
 * battle animation data and the data string, advances them on each update, and paints the field
 * through a camera. The camera follows the field's current soldier until the first touch; after
 * that, dragging moves it. The view is the model for its own progress bars and text components.
 * Before painting each soldier's overlay component, paint writes that soldier's values into shared
 * fields (heroName, num, hp, maxHp), and the model callbacks read them back. When playback ends,
 * the view opens the result view once and shows the result button.
 */
package com.lorlevo.battle.view;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.ActionControl;
import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Soldier;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleFieldView extends DefaultView implements ProgressBarModel, TextModel {
    /**
     * Replaced together by repeat; control is built around the same field instance and drives it.
     */
    private BattleField field;
    private ActionControl control;
    /**
     * camX/camY are the top-left of the visible window in field coordinates; setCamX/setCamY keep
     * them within 0 and field size minus camera size.
     */
    private int camWidth, camHeight;
    private int camX, camY;
    private Component hpAttackCom, hpDefenceCom, famousCom, attackHeroNameCom, defenceHeroNameCom, numCom;
    private Component singleSword, doubleSword, silverShield, goldShield;
    /**
     * Scratch values for the last soldier painted; the overlay components read them through
     * getText, getCurrentValue and getMaxValue during that soldier's paint.
     */
    private int hp, maxHp;
    private String heroName, num;
    
    /**
     * These must match the component labels in the UI files, because touchAction and the model
     * callbacks dispatch by comparing against them.
     */
    private final String LABEL_PROGRESS_ATTACK = "进攻血量";
    private final String LABEL_PROGRESS_DEFENCE = "防守血量";
    private final String LABEL_TEXT_ATTACK = "攻方数量";
    private final String LABEL_TEXT_DEFENCE = "守方数量";
    private final String LABEL_TEXT_ATTACK_COPPER = "攻击方铜钱";
    private final String LABEL_TEXT_ATTACK_FOOD = "攻击方粮食";
    private final String LABEL_TEXT_DEFENCE_COPPER = "防守方铜钱";
    private final String LABEL_TEXT_DEFENCE_FOOD = "防守方粮食";
    private final String LABEL_BUTTON_RESULT = "结果";
    private final String LABEL_BUTTON_INFO = "信息";
    private final String LABEL_COM_FAMOUS = "名将";
    private final String LABEL_TEXT_ATTACK_NAME = "进攻方";
    private final String LABEL_TEXT_DEFENCE_NAME = "防守方";
    private final String LABEL_TEXT_NUM = "数量";
    private final String LABEL_PROGRESS_SOLDIER_ATTACK = "进攻士兵血量";
    private final String LABEL_PROGRESS_SOLDIER_DEFENCE = "防守士兵血量";
    private final String LABEL_COM_SINGLE_SWORD = "单剑";
    private final String LABEL_COM_DOUBLE_SWORD = "双剑";
    private final String LABEL_COM_SILVER_SHIELD = "银盾";
    private final String LABEL_COM_GOLD_SHIELD = "金盾";
    
    private String data;
    /**
     * The touch point and camera position at press time; a drag offsets from these rather than
     * adding up small steps.
     */
    private int pressedX, pressedY;
    private int pressedCamX, pressedCamY;
    private boolean showResult;
    private boolean infoOn = false;
    /**
     * replayOn sets whether the result button is visible; focuseOnSoldier is set false by a press,
     * and nothing shown sets it back.
     */
    private boolean replayOn;//重播
    private boolean effectOn = true;//特效
    private boolean focuseOnSoldier = true;//聚焦到士兵
    /**
     * Passed to every BattleResultView this view opens.
     */
    private boolean hideBattleResultFlag;
    
    public BattleFieldView(String data, boolean replayOn) {
        super("battle.bin");
        
        this.data = data;
        this.replayOn = replayOn;
    }
    public void setHideBattleResultFlag(boolean hideBattleResultFlag) {
		this.hideBattleResultFlag = hideBattleResultFlag;
	}
    /**
     * Restarts playback: it reloads the animation data and builds a new field and controller from
     * the same data string. Clearing showResult lets the result view open again when the new run
     * ends.
     */
    public void repeat() {
        showResult = false;
        AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "battle.bin");
        field = new BattleField(data, getImages());
        control = new ActionControl(data, getImages(), this.data, field);
        MediaManager.getInstance().playBGMusic(2);
    }
    
    /**
     * Clamps the camera, e.g. field width 800 and camWidth 240: -10 gives 0, 600 gives 560, 300
     * stays 300. A field narrower than the camera gives a negative camX (200 - 240 = -40).
     */
    private void setCamX(int x) {
        if(x < 0) {
            camX = 0;
        }else if(camWidth + x > field.getWidth()) {
            camX = field.getWidth() - camWidth;
        }else {
            camX = x;
        }
    }
    
    private void setCamY(int y) {
        if(y < 0) {
            camY = 0;
        }else if(camHeight + y > field.getHeight()) {
            camY = field.getHeight() - camHeight;
        }else {
            camY = y;
        }
    }
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        
        pressedX = x;
        pressedY = y;
        pressedCamX = camX;
        pressedCamY = camY;
        
        // Any touch stops the camera from following the soldier, so the player keeps manual
        // control.
        focuseOnSoldier = false;
    }
    
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
    }
    
    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        
        // The camera moves against the finger: dragging 30 pixels left (pressedX - x = 30) raises
        // camX by 30, so the content follows the finger.
        setCamX(pressedCamX + (pressedX - x));
        setCamY(pressedCamY + (pressedY - y));
    }
    
    protected void touchAction(Object obj) {
        // The result button reopens the result view with the field's current result; the info
        // button toggles overlays for all soldiers.
        if(obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent)obj;
            if(button.getLabel() != null) {
                if(button.getLabel().equals(LABEL_BUTTON_RESULT)) {
                    getParent().addView(new BattleResultView(this, field.getResult(), hideBattleResultFlag));
                }
                else if(button.getLabel().equals(LABEL_BUTTON_INFO)) {
                    infoOn = !infoOn;
                }
            }
        }
    }
    
    protected void init(UI ui, Hashtable images, int width, int height) {
        // Empties the load cache before this view's resources are loaded.
        Load.getInstance().clear();
        
        this.camWidth = width;
        this.camHeight = height;
        
        try {
            // A second UI whose components serve as per-soldier overlay templates; paint draws
            // them by hand at each soldier's screen position.
            UI defaultUi = new UI(GameMIDlet.getUiPath() + "battle_hp.bin", images, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(defaultUi, images);
            
            famousCom = defaultUi.getComponent(LABEL_COM_FAMOUS);
            numCom = defaultUi.getComponent(LABEL_TEXT_NUM);
            // On the small machine type no HP bars are wired, so hpAttackCom and hpDefenceCom stay
            // null; paint checks the same flag before using them.
            if(!GameMIDlet.isMinMachineType)
            {
                ((ProgressBarComponent)ui.getComponent(LABEL_PROGRESS_ATTACK)).setModel(this);
                ((ProgressBarComponent)ui.getComponent(LABEL_PROGRESS_DEFENCE)).setModel(this);
                hpAttackCom = defaultUi.getComponent(LABEL_PROGRESS_SOLDIER_ATTACK);
                hpDefenceCom = defaultUi.getComponent(LABEL_PROGRESS_SOLDIER_DEFENCE);
            }
            attackHeroNameCom = defaultUi.getComponent(LABEL_TEXT_ATTACK_NAME);
            defenceHeroNameCom = defaultUi.getComponent(LABEL_TEXT_DEFENCE_NAME);
            singleSword = defaultUi.getComponent(LABEL_COM_SINGLE_SWORD);
            doubleSword = defaultUi.getComponent(LABEL_COM_DOUBLE_SWORD);
            silverShield = defaultUi.getComponent(LABEL_COM_SILVER_SHIELD);
            goldShield = defaultUi.getComponent(LABEL_COM_GOLD_SHIELD);
            if(!GameMIDlet.isMinMachineType)
            {
                ((ProgressBarComponent)hpAttackCom).setModel(this);
                ((ProgressBarComponent)hpDefenceCom).setModel(this);
            }
            ((TextComponent)attackHeroNameCom).setModel(this);
            ((TextComponent)defenceHeroNameCom).setModel(this);
            ((TextComponent)numCom).setModel(this);
            
            // Creates field and control; the camera centring below reads the field size, so this
            // must run first.
            repeat();
            // The result button is visible at start only in replay mode; update shows it once
            // playback finishes.
            ui.getComponent(LABEL_BUTTON_RESULT).setVisiable(replayOn);
        }catch(IOException e) {
            e.printStackTrace();
        }
        
        // Centres the camera without clamping, e.g. field 800x600 and screen 240x320 give camX
        // 280, camY 140.
        camX = (field.getWidth() - camWidth) / 2;
        camY = (field.getHeight() - camHeight) / 2;
        
        ((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK_COPPER)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK_FOOD)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE_COPPER)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE_FOOD)).setModel(this);
    }
    
    /**
     * Empties the load cache and switches back to background track 1 (repeat started track 2).
     */
    protected void release() {
        Load.getInstance().clear();
        MediaManager.getInstance().playBGMusic(1);
        super.release();
    }
    
    protected void paint(Graphics g) {
        // Clears the whole screen first, since the field may not cover it.
        g.setColor(0x000000);
        g.fillRect(0, 0, camWidth, camHeight);
        
        field.paint(g, camX, camY, camWidth, camHeight);
        
		Soldier soldier;
		for (Enumeration e = field.getElements(); e.hasMoreElements();) {
			Object temp = e.nextElement();

			if (temp instanceof Soldier) {
				soldier = (Soldier) temp;

				// Screen position is the field origin plus the soldier offset, minus the camera.
				int soldierX = -camX + field.getOrgX() + soldier.getX();
				int soldierY = -camY + field.getOrgY() + soldier.getY();
				// Overlays are drawn only for hurt soldiers, or for every soldier while info is
				// on.
				if (infoOn || soldier.isHurted()) {
					// Set before the name component paints, because that component gets its text
					// back from getText, which returns heroName.
					heroName = soldier.getHeroName();
					Component tempCom =  soldier.getParent().isAttack() ? attackHeroNameCom
							: defenceHeroNameCom;
					tempCom.paint(g, soldierX, soldierY);
					// Hero types other than 1 get the famous marker.
					if(soldier.getHeroType()!=1){
						famousCom.paint(g, soldierX, soldierY);	
					}
					// Buff values 9 through 16 inclusive draw the silver shield.
					if (soldier.getBuff() >= 9 && soldier.getBuff() <= 16) {
						silverShield.paint(g, soldierX, soldierY);
					}

					// With info on, the count text replaces the HP bar; the bar is shown only when
					// info is off and the soldier is hurt.
					if (infoOn) {
						num = String.valueOf(soldier.getNum());
						numCom.paint(g, soldierX, soldierY);
					} else if (soldier.isHurted()) {
						hp = soldier.getNum();
						maxHp = soldier.getMaxNum();
						if(!GameMIDlet.isMinMachineType)
						{
							Component hpCom = soldier.getParent().isAttack() ? hpAttackCom
									: hpDefenceCom;
							hpCom.paint(g, soldierX, soldierY);
						}
					}
				}
			}
		}
        // Painted last so the view's UI components sit above the field.
        super.paint(g);
    }
    
    protected void update() {
        // While a result view is on top, playback and field updates pause, but camera following
        // below still runs.
        if(!(getParent().getCurrentView() instanceof BattleResultView)) {
            // showResult makes the result view open only the first time control.update() returns
            // true after each repeat.
            if(control.update() && !showResult) {
                showResult = true;
                // Keeps the result button visible so the result can be reopened later.
                replayOn = true;
                getUI().getComponent(LABEL_BUTTON_RESULT).setVisiable(replayOn);
                getParent().addView(new BattleResultView(this, field.getResult(), hideBattleResultFlag));
            }
            
            field.update();
        }
        
        // Centres on the soldier and then clamps, e.g. a soldier at x 500 with camWidth 240 calls
        // setCamX(380).
        if(focuseOnSoldier && field.getSoldier() != null) {
            Soldier soldier = field.getSoldier();
            int soldierX = field.getOrgX() + soldier.getX();
            int soldierY = field.getOrgY() + soldier.getY();
            
            setCamX(soldierX - (camWidth / 2));
            setCamY(soldierY - (camHeight / 2));
        }
        
        super.update();
    }
    
    /**
     * Team bars use the field totals; soldier bars use maxHp from the last painted soldier;
     * unknown labels get 0.
     */
    public long getMaxValue(ProgressBarComponent component) {
        return component.getLabel().equals(LABEL_PROGRESS_ATTACK) ? field.getAttackMaxHp()
        : component.getLabel().equals(LABEL_PROGRESS_DEFENCE) ? field.getDefenceMaxHp()
        : component.getLabel().equals(LABEL_PROGRESS_SOLDIER_ATTACK) || component.getLabel().equals(LABEL_PROGRESS_SOLDIER_DEFENCE) ? maxHp : 0;
    }
    
    /**
     * Same dispatch as getMaxValue, returning current values; soldier bars read the hp scratch
     * value.
     */
    public long getCurrentValue(ProgressBarComponent component) {
        return component.getLabel().equals(LABEL_PROGRESS_ATTACK) ? field.getAttackHp()
        : component.getLabel().equals(LABEL_PROGRESS_DEFENCE) ? field.getDefenceHp()
        : component.getLabel().equals(LABEL_PROGRESS_SOLDIER_ATTACK) || component.getLabel().equals(LABEL_PROGRESS_SOLDIER_DEFENCE) ? hp : 0;
    }
    
    public boolean isFullScreen() {
        return true;
    }
    
    /**
     * The attack and defence counts show the field's HP totals, names and counts come from the
     * scratch fields, and any unknown label returns null.
     */
    public String getText(TextComponent component) {
    	if (component.getLabel().equals(LABEL_TEXT_ATTACK)) {
            return String.valueOf(field.getAttackHp());
        } else if (component.getLabel().equals(LABEL_TEXT_DEFENCE)) {
            return String.valueOf(field.getDefenceHp());
        }
        if (LABEL_TEXT_ATTACK_COPPER.equals(component.getLabel())) {
			return String.valueOf(field.getAttackCopper());
		}else if(LABEL_TEXT_ATTACK_FOOD.equals(component.getLabel())){
			return String.valueOf(field.getAttackFood());
		}else if(LABEL_TEXT_DEFENCE_COPPER.equals(component.getLabel())){
			return String.valueOf(field.getDefenceCopper());
		}else if(LABEL_TEXT_DEFENCE_FOOD.equals(component.getLabel())){
			return String.valueOf(field.getDefenceFood());
		}
    	else if(component.getLabel().equals(LABEL_TEXT_ATTACK_NAME)||component.getLabel().equals(LABEL_TEXT_DEFENCE_NAME)){
    		return heroName;
        }else if(component.getLabel().equals(LABEL_TEXT_NUM)){
            return num;
        }else
            return null;
    }
    
}
