package com.lorlevo.mail.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * <p>Title: 邮件好友列表界面</p>
 */
public class MailFriendListView extends DefaultView implements GridModel,
    PageModel {

    /**
     * Kept from init so the page and pointer methods can reach the grid after setup.
     */
    private GridComponent gridCom;

    private int maxPage; //最大页数

    private MailFriendRowView[] rows; //行界面

    private final String LABEL_GRID = "网格"; //网格

    private final String LABEL_PAGE = "页号"; //页号

    private final String LABEL_BUTTON_CLOSE = "关闭"; //按钮--关闭

    /**
     * Friend picker list. Rows are placeholders, and a tap is only logged.
     */
    public MailFriendListView() {
        super("choose_receiver.bin");
    }

    /**
     * Both stay -1 until the first press on a grid cell, so the model reports no selection before
     * then.
     */
    private int row = -1; //选中Grid的行

    private int column = -1; //选中Grid的列

    /**
     * init -- UI初始化
     *
     * @param ui UI
     * @param images Hashtable
     * @param width int
     * @param height int
     * @see com.lorlevo.view.DefaultView#init(com.brinefen.component.UI, java.util.Hashtable, int, int)
     */
    protected void init(UI ui, Hashtable images, int width, int height) {
        gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
        gridCom.setModel(this);
        ((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this,
            gridCom.getWidth());
        // The row count is fixed at 20 and does not come from a friend list. Each row is sized to
        // the grid cell width.
        this.rows = new MailFriendRowView[20];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new MailFriendRowView();
            rows[i].init(getImages(), gridCom.getGridWidth());
        }
        // Ceiling division gives the page count. For example, 20 rows in a 2x4 grid gives num 8,
        // then 20/8 = 2, and the remainder 4 adds a third page. A grid with zero rows or columns
        // would divide by zero here.
        int num = gridCom.getColumn() * gridCom.getRow();
        this.maxPage = rows.length / num;
        if (rows.length % num != 0) {
            maxPage++;
        }
    }

    /**
     * touchAction -- touch事件关联动作
     *
     * @param obj Object
     * @see com.lorlevo.view.DefaultView#touchAction(java.lang.Object)
     */
    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent)obj;
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                }
            }
        }
        else if (obj instanceof Grid) {
            Grid grid = (Grid)obj;
            // Nothing acts on the selected index yet beyond printing it.
            int index = getIndex(grid.getParent(),
                                 grid.getPage(),
                                 grid.getRow(),
                                 grid.getColumn());
            System.out.println("按下的行：" + index);
        }

    }

    /**
     * getIndex -- 获取在列表中的索引
     *
     * @param grid GridComponent
     * @param page int
     * @param row int
     * @param column int
     * @return int
     */
    private int getIndex(GridComponent grid, int page, int row, int column) {
        // Row-major index across pages, with page size columns*rows. For example, with 2 columns
        // and 4 rows, page 1, row 2, column 1 gives 2*1*4 + 2*2 + 1 = 13.
        return grid.getColumn() * page * grid.getRow() + grid.getColumn() * row +
            column;

    }

    /**
     * getMaxPage -- 获取最大页数
     *
     * @param grid GridComponent
     * @return int
     * @see com.brinefen.component.model.GridModel#getMaxPage(com.brinefen.component.GridComponent)
     */
    public int getMaxPage(GridComponent grid) {
        return maxPage;
    }

    /**
     * getSelectedColumn -- 获取选定列
     *
     * @param grid GridComponent
     * @return int
     * @see com.brinefen.component.model.GridModel#getSelectedColumn(com.brinefen.component.GridComponent)
     */
    public int getSelectedColumn(GridComponent grid) {
        return column;
    }

    /**
     * getSelectedRow -- 获取选定行
     *
     * @param grid GridComponent
     * @return int
     * @see com.brinefen.component.model.GridModel#getSelectedRow(com.brinefen.component.GridComponent)
     */
    public int getSelectedRow(GridComponent grid) {
        return row;
    }

    /**
     * paintContent -- 绘制Grid内容
     *
     * @param grid GridComponent
     * @param g Graphics
     * @param page int
     * @param row int
     * @param column int
     * @param touching boolean
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     * @see com.brinefen.component.model.GridModel#paintContent(com.brinefen.component.GridComponent, javax.microedition.lcdui.Graphics, int, int, int, boolean, int, int, int, int)
     */
    public void paintContent(GridComponent grid, Graphics g, int page, int row,
                             int column, boolean touching, int x, int y,
                             int width, int height) {
        if (rows != null) {
            int index = getIndex(grid, page, row, column);
            // The last page may have more cells than rows remaining. Cells at or past rows.length
            // are left blank.
            if (index < rows.length) {
                rows[index].paint(g,x,y,touching);
            }
        }

    }

    /**
     * getCurrentPage -- 获取当前页
     *
     * @param page PageComponent
     * @return int
     * @see com.brinefen.component.model.PageModel#getCurrentPage(com.brinefen.component.PageComponent)
     */
    public int getCurrentPage(PageComponent page) {
        return gridCom.getFocusPage();
    }

    /**
     * getPageNum -- 获取页数
     *
     * @param page PageComponent
     * @return int
     * @see com.brinefen.component.model.PageModel#getPageNum(com.brinefen.component.PageComponent)
     */
    public int getPageNum(PageComponent page) {
        return getMaxPage(gridCom);
    }

    /**
     * pointerPressed -- 鼠标按下
     *
     * @param x int
     * @param y int
     * @see com.lorlevo.view.DefaultView#pointerPressed(int, int)
     */
    protected void pointerPressed(int x, int y){
        // The grid is fed raw screen coordinates at offset 0,0 before the base view handles the
        // same event.
        gridCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }
    /**
     * pointerReleased -- 鼠标抬起
     *
     * @param x int
     * @param y int
     * @see com.lorlevo.view.DefaultView#pointerReleased(int, int)
     */
    protected void pointerReleased(int x, int y){
        gridCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }
    /**
     * pointerDragged -- 鼠标拖动
     *
     * @param x int
     * @param y int
     * @see com.lorlevo.view.DefaultView#pointerDragged(int, int)
     */
    protected void pointerDragged(int x, int y){
        gridCom.pointerDragged(true, 0, 0, x, y);
        super.pointerDragged(x, y);
    }

    /**
     * pressOn -- 按下UI
     *
     * @param obj Object
     * @see com.lorlevo.view.DefaultView#pressOn(java.lang.Object)
     */
    protected void pressOn(Object obj) {
        // The base handler runs first. Only grid cells update the selected row and column, and
        // other presses leave the last selection.
        super.pressOn(obj);
        if (obj instanceof Grid) {
            Grid grid = (Grid)obj;
            this.column = grid.getColumn();
            this.row = grid.getRow();
        }

    }
}
