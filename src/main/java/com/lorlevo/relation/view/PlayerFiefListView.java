package com.lorlevo.relation.view;

import com.common.valueObject.FiefInfoBean;
import com.lorlevo.fight.view.EnemyFiefInfoView;
import com.lorlevo.fight.view.EnemyFiefRowView;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 类描述:主城封地列表
 */
public class PlayerFiefListView extends DefaultView implements ListModel {

    private String LABEL_BUTTON_CLOSE = "关闭";

    private String LABEL_LIST = "列表";

    private ListComponent listCom;//列表组件
    private FiefInfoBean[] fiefBeans;//封地数组对象

    private int nationId;

    /**
     * 封地列表数组
     */
    private EnemyFiefRowView[] rows;

    /**
     * 构造函数:国家id与主城封地数组
     *
     */
    public PlayerFiefListView(int nationId, FiefInfoBean[] fiefBeans) {
        super("player_fief_list.bin");
        this.fiefBeans = fiefBeans;
        this.nationId = nationId;
    }


    /**
     * (非 Javadoc)<br>
     * <br>
     * <br>
     * 父类方法重写
     *
     * @param images 图像表
     * @param ui
     * @param width
     * @param height
     * @see DefaultView#init(UI, Hashtable ,int, int)
     */
    protected void init(UI ui, Hashtable images, int width, int height) {
        ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
        this.listCom = (ListComponent) ui.getComponent(LABEL_LIST);
        if (fiefBeans != null) {
            // A null array leaves rows null; the list methods below then report zero rows and
            // paint nothing.
            this.rows = new EnemyFiefRowView[fiefBeans.length];
            for (int i = 0; i < this.rows.length; i++) {
                this.rows[i] = new EnemyFiefRowView(fiefBeans[i]);
                // Rows use the list width, so listCom must be set before the rows are built.
                this.rows[i].init(getImages(), this.listCom.getWidth(), this);
            }
        }
    }

    /**
     * (非 Javadoc)<br>
     * <br>
     * <br>
     * 父类方法重写
     *
     * @param obj
     * @see DefaultView#touchAction(Object)
     */
    protected void touchAction(final Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                getParent().removeView(this);
            }
        } else if (obj instanceof Row) {
            Row row = (Row) obj;
            int objIndex = row.getIndex();
            // Only the upper bound is checked; a null row array would throw here, since rows is
            // null whenever fiefBeans is null.
            if (objIndex < this.rows.length && fiefBeans[objIndex]
                    != null) {
                // The nation id given at construction goes with the fief, so the detail view knows
                // whose fief it is.
                getParent().addView(new EnemyFiefInfoView(nationId, fiefBeans[objIndex]));
            }
        }
    }


    /**
     * (非 Javadoc)<br>
     * <br>
     * <br>
     * 接口方法实现
     *
     * @param com 组件
     * @param row 组件列
     * @return 高
     * @see ListModel #getRowHeight(ListComponent, int)
     */
    public int getRowHeight(ListComponent com, int row) {
        // A missing row array or an out-of-range row gets height 0 instead of throwing.
        return ((this.rows != null) && (row < this.rows.length)) ? this.rows[row].getHeight() : 0;
    }


    /**
     * (非 Javadoc)<br>
     * <br>
     * <br>
     * 接口方法实现
     *
     * @param com 组件
     * @return 列数
     * @see ListModel #getRowNum(ListComponent)
     */
    public int getRowNum(ListComponent com) {
        return (this.rows != null) ? this.rows.length : 0;
    }


    /**
     * (非 Javadoc)<br>
     * <br>
     * <br>
     * 父类方法重写
     *
     * @param x 横坐标
     * @param y 纵坐标
     * @see DefaultView #pointerPressed(int, int)
     */
    protected void pointerPressed(int x, int y) {
        // The list gets the touch first, in screen coordinates with a zero offset, and then the
        // base view handles it.
        this.listCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }


    /**
     * (非 Javadoc)<br>
     * <br>
     * <br>
     * 父类方法重写
     *
     * @param x 横坐标
     * @param y 纵坐标
     * @see DefaultView #pointerReleased(int, int)
     */
    protected void pointerReleased(int x, int y) {
        this.listCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }


    /**
     * (非 Javadoc)<br>
     * <br>
     * <br>
     * 父类方法重写
     *
     * @param x 横坐标
     * @param y 纵坐标
     * @see DefaultView #pointerDragged(int, int)
     */
    protected void pointerDragged(int x, int y) {
        this.listCom.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }


    /**
     * (非 Javadoc)<br>
     * <br>
     * <br>
     * 接口方法实现
     *
     * @param com
     * @param g
     * @param row
     * @param liftToUnderline
     * @param x0
     * @param y0
     * @param width
     * @param height
     * @see ListModel #paintListContent(ListComponent, Graphics, int, boolean, int, int, int, int)
     */
    public void paintListContent(ListComponent com, Graphics g, int row, boolean liftToUnderline, int x0, int y0, int width, int height) {
        // The same guard as getRowHeight, so painting a row that does not exist draws nothing.
        if ((this.rows != null) && (row < this.rows.length)) {
            this.rows[row].paint(g, x0, y0, liftToUnderline);
        }
    }


}
