/*
 * Shows the rows of a ListModel stacked top to bottom inside a frame component, with an optional
 * divider under each row, an optional "get more" button or loading animation after the last row,
 * and an optional scroll bar. Scrolling is kept as a shift offset added to each row's y. Only
 * reset and setShift change it, and dragging and the scroll bar's model both read it. A press
 * records the row and the shift, a drag moves the list relative to that press, and a release on
 * the same row selects it. loadComponetData must run before anything that touches frame.
 */
package com.brinefen.component;

import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.ScrollBarModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Row;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ListComponent extends Component {

    /**
     * Gives the list its width, height and background, and the inner content area when it is a
     * ClipDialogComponent or ColorDialogComponent.
     */
    private Component frame;
    private int pressedY;
    private int pressedShift;
    /**
     * -1 means no press is in progress, so drag and release do nothing. It is reset to -1 on every
     * release.
     */
    private int pressedRow = -1;
    private int timeCount = 1;
    private int moveSpeed;

    private ListModel model;
    /**
     * Only reset and setShift write it, and setShift keeps it between getHeight() minus the
     * content total height and 0, so it is 0 or negative.
     */
    private int shift;
    private int selectedRow = -1;
    private boolean hasSplit;
    private Component split;
    private int splitBlank;
    private int rowHeight;
    private boolean canMore;
    private boolean hasScroll;
    private ScrollBarComponent scroll;
    private ButtonComponent button;
    private Component ani;
    private MoreListModel moreModel;
    private int sticky = 1;

    public void reset() {
        shift = 0;
    }

    private int getSplitHeight() {
        return hasSplit ? split.getHeight() : 0;
    }

    public void setSelectRow(int row) {
        selectedRow = row;
    }

    public int getSelectRow() {
        return selectedRow;
    }

    /**
     * Each row counts its height plus one divider, so 3 rows of 20 with a 2-pixel divider give 66.
     * The more item adds the taller of ani and button.
     */
    public int getContentTotalHeight() {
        if (model != null) {
            int i = 0;
            for (int r = 0; r < model.getRowNum(this); r++) {
                i += model.getRowHeight(this, r);
                i += getSplitHeight();
            }

            if (moreModel != null && moreModel.isCanGetMore(this) && canMore) {
                // ani and button exist only when canMore was read as true, so their room is
                // added only then.
                i += Math.max(ani.getHeight(), button.getHeight());
            }

            return i;
        } else {
            return 0;
        }
    }

    /**
     * Walks the rows from shift, and the comparisons are strict, so a y exactly on a row edge or
     * on a divider gives -1. Example: shift -10, rows 20, divider 2, listY 15: row 0 spans
     * -10..10, so no; row 1 spans 12..32, so it returns 1.
     */
    public int getRow(int shift, int listY) {
        if (model != null) {
            int rowNum = model.getRowNum(this);
            int tempShift = shift;
            for (int i = 0; i < rowNum; i++) {
                int rowHeight = model.getRowHeight(this, i);
                if (listY > tempShift && listY < tempShift + rowHeight) {
                    return i;
                }

                tempShift += getSplitHeight() + rowHeight;
            }
        }
        return -1;
    }

    /**
     * Sums the heights and dividers of the rows before row, so row 2 with shift 0, rows 20 and
     * divider 2 gives 44. A row at or past rowNum, or a null model, gives 0.
     */
    public int getRowY(int shift, int row) {
        if (model != null) {
            int rowNum = model.getRowNum(this);
            if (row < rowNum) {
                for (int i = 0; i < row; i++) {
                    int rowHeight = model.getRowHeight(this, i);
                    shift += getSplitHeight() + rowHeight;
                }
                return shift;
            }
        }
        return 0;
    }

    /**
     * Does nothing and returns false when the content fits. With height 100 and total 150: 10
     * clamps to 0, -70 clamps to -50, and both return true. -30 is stored as is and returns false,
     * so true means the value was clamped.
     */
    public boolean setShift(int shift) {
        int height = getContentTotalHeight();
        if (height > this.getHeight()) {
            if (shift > 0) {
                this.shift = 0;
            } else if (this.getHeight() - shift > height) {
                this.shift = this.getHeight() - height;
            } else {
                this.shift = shift;
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public int getShift() {
        return shift;
    }

    public void setModel(ListModel model) {
        this.model = model;
        if (model instanceof MoreListModel) {
            moreModel = (MoreListModel) model;
        }
    }

    public ListModel getModel() {
        return model != null ? model : null;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    public int getPressedRow() {
        return pressedRow;
    }

    /**
     * Takes the frame's content width for the two dialog types, and otherwise the full width.
     * getContentHeight follows the same rule.
     */
    public int getContentWidth() {
        int temp = 0;
        return (frame instanceof ClipDialogComponent) ? temp + ((ClipDialogComponent) frame).getContentWidth()
                : (frame instanceof ColorDialogComponent) ? temp + ((ColorDialogComponent) frame).getContentWidth()
                : getWidth();
    }

    public int getContentHeight() {
        return (frame instanceof ClipDialogComponent) ? ((ClipDialogComponent) frame).getContentHeight()
                : (frame instanceof ColorDialogComponent) ? ((ColorDialogComponent) frame).getContentHeight()
                : getHeight();
    }

    protected void paintComponent(Graphics g, int x, int y, boolean onFocused) {
        // 背景
        frame.paintComponent(g, x, y, onFocused);
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        // Centres the content area inside the frame, so the border is split evenly on both sides.
        final int X = x + (getWidth() - getContentWidth()) / 2;
        final int Y = y + (getHeight() - getContentHeight()) / 2;
        // Narrows the clip to the content area so rows scrolled past it are cut off. The saved
        // clip is put back before the scroll bar is drawn outside this area.
        g.clipRect(X, Y, getContentWidth(), getContentHeight());
        // 内容
        if (model != null) {
            int rowHeight;
            int tempShift = shift;
            int rowNum = model.getRowNum(this);
            for (int i = 0; i < rowNum; i++) {
                rowHeight = model.getRowHeight(this, i);
                // Draws a row only when it overlaps the content area, found by comparing centres.
                // With content 100 and a row of 20, tempShift -25 gives 65, which is not below 60,
                // so the row is skipped. tempShift -15 gives 55, so it is drawn.
                if (Math.abs(rowHeight / 2 + tempShift - getContentHeight() / 2) < (getContentHeight() + rowHeight) / 2) {
                    final int tempY = Y + tempShift;
                    model.paintListContent(this, g, i, selectedRow == i, X, tempY, getContentWidth(), rowHeight);
                    if (hasSplit) {
                        split.paintComponent(g, splitBlank + X, tempY + rowHeight, onFocused);      // 分割条
                    }
                }
                // Advances even for skipped rows so the rows after them keep their positions.
                tempShift += getSplitHeight() + rowHeight;
            }
            // The more item sits right after the last divider and is drawn only when its top is
            // above the frame's bottom.
            if (moreModel != null && moreModel.isCanGetMore(this) && canMore &&
                    tempShift < frame.getHeight()) {
                if (moreModel.isLoading(this)) {
                    ani.paint(g, (getWidth() - ani.getWidth()) / 2 + X,
                            Y + tempShift);
                } else {
                    button.paint(g, X, Y + tempShift);
                }
            }
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        // The scroll bar shows only when the content overflows. It is placed just right of the
        // content area.
        if (hasScroll && getContentHeight() < getContentTotalHeight()) {
            scroll.paintComponent(g, getContentWidth() + X, Y, onFocused);
        }
    }

    protected void updateComponent() {
    }

    /**
     * The reads follow the stream layout: frame, split flag and split, row height, divider inset,
     * more flag with button and animation, then scroll flag and scroll bar. Changing this order
     * misreads every later field.
     */
    protected void loadComponetData(DataInputStream dis, AnimationGroupData data, Hashtable images, PixelFontBuffer trueTypeData) throws IOException {
        frame = ComponentFactory.createComponent(dis, data, images, trueTypeData);
        hasSplit = dis.readBoolean();
        if (hasSplit) {
            split = ComponentFactory.createComponent(dis, data, images, trueTypeData);
        }
        rowHeight = dis.readShort();
        splitBlank = dis.readShort();
        canMore = dis.readBoolean();
        if (canMore) {
            button = (ButtonComponent) ComponentFactory.createComponent(
                    dis, data, images, trueTypeData);
            ani = ComponentFactory.createComponent(dis, data, images, trueTypeData);
        }
        hasScroll = dis.readBoolean();
        if (hasScroll) {
            scroll = (ScrollBarComponent) ComponentFactory.createComponent(
                    dis, data, images, trueTypeData);
            // Gives the scroll bar the content total height as its length, the frame height as its
            // view, and the negated shift as its positive scroll offset.
            scroll.setModel(new ScrollBarModel() {
                public int getTotalLength(ScrollBarComponent com) {
                    return getContentTotalHeight();
                }

                public int getDisplayLength(ScrollBarComponent com) {
                    return frame.getHeight();
                }

                public int getShift(ScrollBarComponent com) {
                    return -ListComponent.this.shift;
                }
            });
        }
    }

    public void pointerPressed(int orgX, int orgY, int x, int y) {
        int tempX = x - orgX;
        int tempY = y - orgY;
        // Accepts the press only when the point lies strictly inside the list's rectangle.
        if (model != null && Math.abs(tempX - getX() - getWidth() / 2) < getWidth() / 2
                && Math.abs(tempY - getY() - getHeight() / 2) < getHeight() / 2) {
            pressedY = tempY;
            pressedShift = shift;
            // A press between rows gives -1, which leaves drag and release inactive.
            pressedRow = getRow(shift, tempY - getY());
            timeCount = 1;
            moveSpeed = 0;
        }
    }

    public void pointerDragged(int orgX, int orgY, int x, int y) {
        if (pressedRow != -1) {
            int tempY = y - orgY;
            // Moves the list by how far the pointer has travelled since the press, starting from
            // the shift saved at that press.
            setShift(pressedShift + tempY - pressedY);
        }
    }

    public void pointerReleased(int orgX, int orgY, int x, int y) {
        if (pressedRow != -1) {
            int tempY = y - orgY;
            // Looks up the row with the shift from the press time, so a drag that left the pointer
            // on the pressed row still counts as a selection.
            int row = getRow(pressedShift, tempY - getY());
            if (row != pressedRow) {
                // timeCount is 1 after every press, so here the speed equals the distance dragged.
                moveSpeed = (tempY - pressedY) / timeCount;
            } else {
                selectedRow = pressedRow;
            }
            pressedRow = -1;
        }
    }

    public void setWidth(int width) {
        frame.setWidth(width);
        if(hasSplit)
            split.setWidth(frame.getWidth() - splitBlank * 2);
        if (canMore) {
            button.setWidth(width);
        }
    }

    public void setHeight(int height) {
        frame.setHeight(height);
        if (hasScroll) {
            scroll.setHeight(frame.getHeight());
        }
    }

     public void setHeight(int rowHeight, int rowNum) {
        // rowNum rows with dividers between them, plus the frame's border: 4 rows of 20 with a
        // divider of 2 give 86 plus the border.
        int height = rowNum * rowHeight + (rowNum - 1) * getSplitHeight();
        int borderHeight = getHeight() - getContentHeight();
        frame.setHeight(height + borderHeight);
        if (hasScroll) {
            scroll.setHeight(frame.getHeight());
        }
    }

    protected Object getTouchOnComponent(int orgX, int orgY, int x, int y) {
        int tempX = x - orgX;
        int tempY = y - orgY;
        if (model != null && Math.abs(tempX - getX() - getWidth() / 2) < getWidth() / 2
                && Math.abs(tempY - getY() - getHeight() / 2) < getHeight() / 2) {
            // Uses the shift saved at the last press, not the current one.
            int row = getRow(pressedShift, tempY - getY());
            if (row != -1) {
                int rowX = tempX - getX();
                int rowY = tempY - getY() - getRowY(pressedShift, row);
                return new Row(this, row, rowX, rowY);
            } else {
                // When no row is hit, the touch goes to the get-more button if the model can load
                // more and is not already loading.
                if(moreModel!=null&&moreModel.isCanGetMore(this)&&!moreModel.isLoading(this)){
                    return new GetMore(button,this);
                }
            }
        }
        return null;
    }
}
