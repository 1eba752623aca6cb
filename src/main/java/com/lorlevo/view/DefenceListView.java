/*
 * Abstract list dialog built from sweep_defence_list.bin. It shows one row per hero bean, plus a
 * name, level, title, description and an action button. Subclasses supply the texts, icon, level
 * and the Mission to start. The view itself is the model for the text components, the description
 * field, the list and the button, and answers each one by its label. Pressing the action button
 * builds the mission, closes this view and opens a HeroSelectListView for that mission. Pointer
 * events go first to the list and, when there is a description, to the description field, and then
 * to the base tap handling.
 */
package com.lorlevo.view;

import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.util.IconUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class DefenceListView extends DefaultView implements TextModel,TextFieldModel,ListModel,ButtonModel
{
    protected SimpleHeroBean[] heros;
    
    /**
     * One row view per hero, in the same order as heros; the list model answers row count, row
     * height and painting from it.
     */
    private DefenceHeroRowView[] rows;
    
    private ListComponent listCom;
    
    private final String LABEL_TEXT_NAME = "名称";
    private final String LABEL_TEXT_LEVEL = "等级";
    private final String LABEL_TEXT_EXPLAIN = "说明";
    private final String LABEL_TEXT_TITLE = "列表标题";

    private final String LABEL_LIST = "列表";

    private final String LABEL_BUTTON_EXTERMINATE = "剿灭";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    
    /**
     * Level label taken from the language properties with the level substituted; it stays null if
     * the file cannot be read.
     */
    private String level;
    private TextFieldComponent descCom;
    
    public DefenceListView(SimpleHeroBean[] heros)
    {
        super("sweep_defence_list.bin");
        
        this.heros = heros;
    }
    
    protected void touchAction(Object obj)
    {
        if(obj instanceof Component)
        {
            Component com = (Component) obj;
            if(com.getLabel() != null)
            {
                if(com.getLabel().equals(LABEL_BUTTON_CLOSE))
                {
                    this.getParent().removeView(this);
                    return;
                }
                else if(com.getLabel().equals(LABEL_BUTTON_EXTERMINATE))
                {
                    // The mission is created while this view is still attached, and then the view
                    // is replaced by the hero selection list.
                    Mission mission = createMission();
                    this.getParent().removeView(this);
                    this.getParent().addView(new HeroSelectListView(mission));
                    return;
                }
            }
        }
    }
    
    protected void init(UI ui, Hashtable images, int width, int height)
    {
        // icon
        Animation icon = createIcon(images);
        IconUtil.setToPaint(images,ui,icon,this);

        // The list is fetched before the rows are built because each row is laid out to the list's
        // content width.
        listCom = (ListComponent) ui.getComponent(LABEL_LIST);
        rows = new DefenceHeroRowView[heros.length];
        
        for(int i=0;i<this.rows.length;i++)
        {
            this.rows[i] = new DefenceHeroRowView(this.heros[i]);
            this.rows[i].init(images, this.listCom.getContentWidth());
        }

        ((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
        ((TextFieldComponent)ui.getComponent(LABEL_TEXT_EXPLAIN)).setModel(this);
        
        this.descCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_EXPLAIN);
        
        try 
        {
            // Looks up the sweep-level entry in ui-sweep.properties, read as UTF-8, and replaces
            // "${level}" with getLevel(), so level 5 puts "5" in its place.
            level = TextUtil.replace(Properties.create(GameMIDlet.getLanguagePath()+"ui-sweep.properties","utf-8").getProperties("扫荡等级"),"${level}",getLevel()+"");
        } catch (IOException e) 
        {
            e.printStackTrace();
        }

        this.listCom.setModel(this);
        
        ((ButtonComponent)ui.getComponent(LABEL_BUTTON_EXTERMINATE)).setModel(this);
    }
    
    /**
     * Events are forwarded with a 0,0 offset. The description field receives them only when
     * getDesc() is non-null.
     */
    protected void pointerPressed(int x,int y)
    {
        listCom.pointerPressed(0,0,x,y);   
        if(this.descCom != null && getDesc() != null)this.descCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }
    
    protected void pointerReleased(int x,int y)
    {
        listCom.pointerReleased(0,0,x,y);   
        if(this.descCom != null && getDesc() != null)this.descCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }
    
    protected void pointerDragged(int x,int y)
    {
        listCom.pointerDragged(0,0,x,y);
        if(this.descCom != null && getDesc() != null)this.descCom.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }
    
    public int getRowHeight(ListComponent com, int row)
    {
        // row indexes rows directly, so its values match positions in heros.
        return this.rows[row].getHeight();
    }

    public int getRowNum(ListComponent com)
    {
        return this.rows.length;
    }

    public void paintListContent(ListComponent com,Graphics g,int row,boolean focused,int x,int y,int width,int height)
    {
        this.rows[row].paint(g,x,y,focused);
    }

    public void paintOnComponent(Component com,boolean onFocused,Graphics g,int x,int y,int width,int height)
    {}
    
    public String getText(TextComponent com)
    {
        // A label that matches none of the three gets an empty string.
        return com.getLabel().equals(LABEL_TEXT_NAME) ? getName() : com.getLabel().equals(LABEL_TEXT_LEVEL) ? level : com.getLabel().equals(LABEL_TEXT_TITLE) ? getTitle() : "";
    }
    
    public String getContent(TextFieldComponent com)
    {
        return getDesc();
    }
    
    public String getButtonText(ButtonComponent com)
    {     
        // Only the action button gets text from getButtonName(); any other button gets null.
        return LABEL_BUTTON_EXTERMINATE.equals(com.getLabel()) ? getButtonName() : null;
    }
    
    /** 图标 */
    protected abstract Animation createIcon(Hashtable images);
    
    /** 创建战斗类型 */
    protected abstract Mission createMission();
    
    /** 名称 */
    protected abstract String getName();
    
    /** 描述 */
    protected abstract String getDesc();
    
    /** 标题 */
    protected abstract String getTitle();
    
    /** 按钮文本 */
    protected abstract String getButtonName();
    
    /** 等级*/
    protected abstract int getLevel();
}
