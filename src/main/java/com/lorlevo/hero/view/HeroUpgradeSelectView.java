/*
 * Lets the player choose one hero of the last-viewed fief for segment upgrade, using two lists:
 * the candidates and the chosen slot. init reads the title and selection text from a properties
 * file, collects the eligible heroes and builds the rows. Tapping a row moves its hero from one
 * list to the other, and each bean vector is kept in step with its row vector by index. At most
 * one hero can sit in the chosen list, and the confirm button is enabled only while it holds one.
 * Confirming opens HeroUpgradeView for that hero and closes this view.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 选择升段武将的界面
 *
 */
public class HeroUpgradeSelectView extends DefaultView implements ListModel, TextModel
{

	/**
	 * 标题
	 */
	private String title;
	
	/**
	 * 选定
	 */
	private String selectStr;
	
	/**
	 * 武将列表
	 */
	private ListComponent heroListCom;
	
	/**
	 * 升段列表
	 */
	private ListComponent adjustHeroListCom;	
	
	/**
	 * 武将列表中的label
	 */
	private final String LABEL_HERO_LIST = "武将列表";
	
	/**
	 * 将位列表中的label
	 */
	private final String LABEL_ADJUST_HERO_LIST = "将位列表";
	
	/**
	 * 关闭按钮
	 */
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * 确定按钮
	 */
	private final String LABEL_BUTTON_CONFIRM = "确定";
	
	/**
	 * 标题
	 */
	private final String LABEL_TEXT_TITLE = "标题";
	
	/**
	 * 选定
	 */
	private final String LABEL_TEXT_SELECT = "选定";
	
	/**
	 * 武将列表
	 */
	private Vector heroRows = new Vector();
	
	/**
	 * 武将列表
	 */
	private Vector heroBeans = new Vector();
	
	/**
	 * 将位列表
	 */
	private Vector adjustHeroRows = new Vector();
	
	/**
	 * 将位列表
	 */
	private Vector adjustHeroBeans = new Vector();
    
    public HeroUpgradeSelectView()
    {
        // Loads the layout resource whose components init later looks up by label.
        super("hero_position_adjust_view.bin");

    }

    /**
     * 子类实现.
     * 初始化User Interface.
     */
    protected void init( UI ui, Hashtable components, int width, int height ) 
    {

		try {
			// If loading throws IOException, title and selectStr stay null and getText returns
			// null for both labels.
			Properties propertiesUi = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
			title = propertiesUi.getProperties("hero_upgrade_title.标题");
			selectStr = propertiesUi.getProperties("hero_upgrade_select.列表");
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		//标题
		TextComponent titleText = (TextComponent)ui.getComponent(LABEL_TEXT_TITLE);
		titleText.setModel(this);
		
		//选择
		TextComponent selectText = (TextComponent)ui.getComponent(LABEL_TEXT_SELECT);
		selectText.setModel(this);
		
		//武将列表
		heroListCom = (ListComponent)ui.getComponent(LABEL_HERO_LIST);
		heroListCom.setModel(this);
		
		//将位列表
		adjustHeroListCom = (ListComponent)ui.getComponent(LABEL_ADJUST_HERO_LIST);
		adjustHeroListCom.setModel(this);
        
        // 得到本据点的所有武将
        FiefDataBean fiefDataBean = FieldManager.getInstance().getField( FieldManager.getInstance().getLastId() );

        if( fiefDataBean != null )
        {
            // 查找本据点内状态为0且段数未达上限的武将
            for( int i = 0 ; i < fiefDataBean.getHeros().length ; i ++ )
            {
                if( fiefDataBean.getHeros()[ i ].getStatus() != 5 )
                {
                   // The cap test uses inequality, so only a hero whose segment count exactly
                   // equals getMaxUpgradeNum is left out.
                   if(fiefDataBean.getHeros()[ i ].getStatus() == 0
                      && fiefDataBean.getHeros()[ i ].getSegmentCount() != HeroUpgradeDataManager.getInstance().getMaxUpgradeNum())
                    {
                        heroBeans.addElement( fiefDataBean.getHeros()[ i ] );
                    }
                }
            }
        }
		
		// Runs after heroBeans is filled; adjustHeroBeans is still empty here, so confirm starts
		// disabled.
		setList();
    }
	
	/**
	 * 设置武将列表
	 */
	private void setList()
	{
		//数据
		heroRows.removeAllElements();
		// Rows are rebuilt in bean order, so index i of heroRows always describes heroBeans
		// element i.
		for(int i=0; i<heroBeans.size(); i++)
		{
			HeroAdjustPositionRow row = new HeroAdjustPositionRow((HeroBean)heroBeans.elementAt(i));
			row.init(getImages(), heroListCom.getContentWidth(), this); 
			heroRows.addElement(row);
		}
		// Reset after the row vectors change so the list picks up the new row count.
		heroListCom.reset();
		
		//将位列表数据
		adjustHeroRows.removeAllElements();
		for(int i=0; i<adjustHeroBeans.size(); i++)
		{
			HeroAdjustPositionRow row = new HeroAdjustPositionRow((HeroBean)adjustHeroBeans.elementAt(i));
			row.init(getImages(), adjustHeroListCom.getContentWidth(), this); 
			adjustHeroRows.addElement(row);
		}
		adjustHeroListCom.reset();

		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable( adjustHeroBeans.size() > 0);
	}
    
    /**
     * 子类实现.
     * 处理Touch事件.
     */
    protected void touchAction( Object item ) 
    {
    	if(item instanceof ButtonComponent)
    	{
    		ButtonComponent button = (ButtonComponent)item;
    		if(button.getLabel().equals(LABEL_BUTTON_CLOSE))
    		{
    			getParent().removeView(this);
    		}else if(LABEL_BUTTON_CONFIRM.equals(button.getLabel()))
			{
    			// The new view is pushed before this one is removed; element 0 is the single hero
    			// that the one-hero limit allows.
    			getParent().addView(new HeroUpgradeView((HeroBean)adjustHeroBeans.elementAt(0)));
    			getParent().removeView(this);
			}
    	}
    	else if(item instanceof Row)
    	{
    		Row row = (Row)item;
    		ListComponent listComponent = row.getParent();
    		
    		// The list is told apart by its label, while the row index identifies the hero within
    		// it.
    		if(listComponent.getLabel().equals(LABEL_HERO_LIST)) //武将列表
    		{
    			int index = row.getIndex();
    			// Taps beyond the last row do nothing.
    			if(index < heroBeans.size())
				{
                    // A second pick is refused with a message, so the chosen list never holds more
                    // than one hero.
                    if( adjustHeroBeans.size() >= 1 )
                    {
                        getParent().addView(new InfoDialogView("只能选择一个武将进行升段"));
                    }
                    else
                    {
                        adjustHeroBeans.addElement(heroBeans.elementAt(index));
                        HeroAdjustPositionRow adjustRow = new HeroAdjustPositionRow((HeroBean)heroBeans.elementAt(index));
                        adjustRow.init(getImages(), adjustHeroListCom.getContentWidth(), this); 
                        adjustHeroRows.addElement(adjustRow);
				
                        // The bean and its row are removed at the same index to keep both vectors
                        // parallel.
                        heroBeans.removeElementAt(index);
                        heroRows.removeElementAt(index);
                        heroListCom.reset();
                        
                        //定位
                        if(heroListCom.getContentHeight() < getRowHeight(heroListCom, 0) * (index + 1))
                        {
                            // Row 0's height stands for every row; e.g. content height 200, row
                            // height 40 and index 5 give 240 > 200, so the list shifts by -40.
                            // With no rows left the height is 0 and no shift happens.
                            heroListCom.setShift(heroListCom.getContentHeight() - getRowHeight(heroListCom, 0) * (index + 1));
                        }
                    }
                    
                    ((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable( adjustHeroBeans.size() > 0);
				}
    		}
    		else if(listComponent.getLabel().equals(LABEL_ADJUST_HERO_LIST)) //将位列表
    		{
    			int index = row.getIndex();
    			if(index < adjustHeroBeans.size())
    			{
    				// A returned hero is appended at the end of the candidate list, not at its old
    				// position.
    				heroBeans.addElement(adjustHeroBeans.elementAt(index));
    				HeroAdjustPositionRow heroRow = new HeroAdjustPositionRow((HeroBean)adjustHeroBeans.elementAt(index));
    				heroRow.init(getImages(), heroListCom.getContentWidth(), this); 
    				heroRows.addElement(heroRow);
    				
    				adjustHeroBeans.removeElementAt(index);
    				adjustHeroRows.removeElementAt(index);
    				adjustHeroListCom.reset();
    					
    				//定位
    				if(adjustHeroListCom.getContentHeight() < getRowHeight(adjustHeroListCom, 0) * (index + 1))
                    {
                        adjustHeroListCom.setShift(adjustHeroListCom.getContentHeight() - getRowHeight(adjustHeroListCom, 0) * (index + 1));
                    }
					((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable( adjustHeroBeans.size() > 0);

    			}
    		}
    	}
    }
    
    /**
     * 子类实现.
     * 处理鼠标按下事件.
     */
    protected void pointerPressed( int touchX, int touchY ) 
    {
    	// Both lists get every press with a zero origin, and each reacts only to touches inside
    	// its own area.
    	heroListCom.pointerPressed( 0, 0, touchX, touchY );
		adjustHeroListCom.pointerPressed( 0, 0, touchX, touchY );
    	super.pointerPressed( touchX, touchY );
    }
    
    /**
	 * 处理鼠标释放事件.
	 */
    protected void pointerReleased( int touchX, int touchY ) 
    {
    	heroListCom.pointerReleased( 0, 0, touchX, touchY );
		adjustHeroListCom.pointerReleased( 0, 0, touchX, touchY );
    	super.pointerReleased( touchX, touchY );
    }
    
    /**
     * 子类实现.
	 * 处理鼠标拖动事件.
	 */
	protected void pointerDragged( int touchX, int touchY ) 
	{
		heroListCom.pointerDragged( 0, 0, touchX, touchY );   
		adjustHeroListCom.pointerDragged( 0, 0, touchX, touchY );
		super.pointerDragged( touchX, touchY );
	}
    
    /**
     * 子类实现.
     * 取一行数据的高度.
     */
    public int getRowHeight( ListComponent item, int index ) 
    {
    	// Returns 0 for an index past the end or for a list this view does not own.
    	int height = 0;
    	if(item == heroListCom)
    	{
    		if(index < heroRows.size())
    		{
        		HeroAdjustPositionRow row = (HeroAdjustPositionRow)heroRows.elementAt(index);
        		height = row.getHeight();
    		}
    	}
		else if(item == adjustHeroListCom)
		{
			if(index < adjustHeroRows.size())
    		{
				HeroAdjustPositionRow row = (HeroAdjustPositionRow)adjustHeroRows.elementAt(index);
				height = row.getHeight();
    		}
		}
    	return height;
    }
    
    /**
     * 子类实现.
     * 取行数.
     */
    public int getRowNum( ListComponent item ) 
    {
    	// Returns 0 for any list other than the two this view owns.
    	int rowNum = 0;
    	if(item == heroListCom)
    	{
    		rowNum = heroRows.size();
    	}
    	else if(item == adjustHeroListCom)
    	{
    		rowNum = adjustHeroRows.size();
    	}
		return rowNum;
    }
    
    /**
     * 子类实现
     * 画LIST容器里面的内容
     */
    public void paintListContent( ListComponent item, Graphics graphics, int index, boolean isFocus, int x, int y, int width, int height ) 
    {
    	if(item == heroListCom)
    	{
    		// The index check guards against the list asking for rows after a removal and before
    		// reset takes effect.
    		if(index < heroRows.size())
    		{
        		HeroAdjustPositionRow row = (HeroAdjustPositionRow)heroRows.elementAt(index);
        		row.paint(graphics, x, y, isFocus);		
    		}
    	}
    	
    	if(item == adjustHeroListCom)
    	{
    		if(index < adjustHeroRows.size())
    		{
    			HeroAdjustPositionRow heroRow = (HeroAdjustPositionRow)adjustHeroRows.elementAt(index);
    			heroRow.paint(graphics, x, y, isFocus);					
    		}
    	}
    }
    
    protected void release() 
    {
    	// There is nothing extra to release because this view registers no handler.
    	super.release();
    }
    
    /**
     * 子类实现.
     * 取文本内容列表.
     */
	public String getText( TextComponent item ) 
	{
		if(item.getLabel().equals(LABEL_TEXT_TITLE))
		{
			return title;
		}
		else if(item.getLabel().equals(LABEL_TEXT_SELECT))
		{
			return selectStr;
		}
		// Labels other than title and selection get an empty string.
		return "";
	}
}
