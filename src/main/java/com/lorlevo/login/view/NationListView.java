/*
 * Abstract base for screens that show nation entries in a paged grid. It wires the grid and page
 * components to itself as models and then calls toInit. Subclasses fill nationBeans and call
 * setNationBeans, which builds one NationPowerRow per bean and counts the pages. Painting maps
 * each grid cell to a row by page, row and column. Presses record the selected cell, and pointer
 * events go to the grid before the parent view.
 */
package com.lorlevo.login.view;

import com.common.valueObject.NationBean;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 功能1、显示网格列表
 * 功能2、点击网格
 */
public abstract class NationListView extends DefaultView
implements GridModel, PageModel
{

    /**
     * Filled by subclasses; setNationBeans does nothing while this is null.
     */
    protected NationBean[] nationBeans;
    protected NationPowerRow[] rows;
    protected int maxPage;
    protected GridComponent gridCom;

    private final String LABEL_GRID = "网格";
    private final String LABEL_PAGE = "页号";

    public NationListView(String uiFile)
    {
        super(uiFile);
    }
    
    protected void init( UI ui, Hashtable images, int width, int height )
    {
        gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
        gridCom.setModel(this);

        PageComponent pageCom = (PageComponent)ui.getComponent(LABEL_PAGE);
        pageCom.setModel(this, gridCom.getWidth());
        // Runs after both components have their models, so subclasses can use gridCom.
        toInit(ui, images, width, height);
    }
    
    public abstract void toInit( UI ui, Hashtable images, int width, int height );

    protected void setNationBeans(){
        if(nationBeans == null){
            return;
        }
        
        // Rebuilds every row on each call, each sized to one grid cell width.
        rows = new NationPowerRow[nationBeans.length];
        for( int i = 0; i < nationBeans.length; i++ )
        {
            rows[i] = new NationPowerRow(nationBeans[i]);
            rows[i].init(getImages(), gridCom.getGridWidth(), this);
        }
        
        // Example: 2 columns by 3 rows holds 6 beans per page, so 13 beans give 13/6 = 2 plus 1
        // for the remainder, and maxPage is 3.
        int num = gridCom.getColumn() * gridCom.getRow();
        maxPage  = nationBeans.length / num; 
        if( nationBeans.length % num != 0 ) {
            maxPage++;
        }
        
    }
    
    protected void touchAction( Object obj )
    {

    }

    /**
     * The selected cell, -1 until the first press on a grid cell.
     */
    protected int row = -1;
    protected int column = -1;
    
    protected int getIndex(GridComponent grid, int column, int row, int page)
    {
        // Example: with 2 columns by 3 rows, page 1, row 2, column 1 maps to 6 + 4 + 1 = 11.
        return page * (grid.getColumn() * grid.getRow()) + row * grid.getColumn()
                + column;
    }
    public int getMaxPage( GridComponent grid )
    {
        return maxPage;
    }

    public int getSelectedColumn( GridComponent grid )
    {
        return column;
    }

    public int getSelectedRow( GridComponent grid )
    {
        return row;
    }

    public void paintContent( GridComponent grid, Graphics g, int page, int row, int column,
            boolean isFocus, int x, int y, int width, int height )
    {
        if( rows != null )
        {
            int index = getIndex( grid, column, row, page );
            // Cells past the last bean on the final page stay blank.
            if(index < rows.length) {
                rows[index].paint(g, x, y, isFocus);
            }
        }

    }

    public int getCurrentPage( PageComponent pageCom )
    {
        // The page indicator follows the grid's focus page.
        return gridCom.getFocusPage();
    }

    public int getPageNum( PageComponent pageCom )
    {
        return getMaxPage( gridCom );
    }
    protected void pressOn(Object obj)
    {
        // Records the pressed cell before the parent handles the press.
        if(obj instanceof Grid)
        {
            Grid grid = (Grid)obj;
            column = grid.getColumn();
            row = grid.getRow();
        }
        super.pressOn(obj);
    }
    protected void pointerPressed( int x, int y )
    {
        // Each pointer event goes to the grid first, then to the parent view.
        gridCom.pointerPressed( 0, 0,  x, y);
        super.pointerPressed( x, y);
    }


    protected void pointerDragged( int x, int y )
    {
        gridCom.pointerDragged(true,  0, 0, x, y);
        super.pointerDragged( x, y);
    }

    protected void pointerReleased( int x, int y )
    {
        gridCom.pointerReleased( 0, 0, x, y);
        super.pointerReleased( x, y);
    }
}
