/*
 * Shows the named-hero list as one tab of the function views. toInit builds one FuncHeroRow per
 * bean with a 1-based rank and then makes this object the list's model, so the list gets its row
 * count, heights and painting back through the ListModel methods. Pointer events go to the list
 * and then to the superclass, and the overridden pressOn and releaseFrom pass a touched Row on to
 * the matching FuncHeroRow. That row calls toHeroPlace, which closes this view and centres a map
 * on the hero's city.
 */
package com.lorlevo.func.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.NamedHeroTipBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.map.view.MapView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FuncHeroView extends FuncView implements ListModel, FuncHeroRowModel {
	
	private ListComponent listCom;
	
	private FuncHeroRow[] rows;
	
	// 按钮名称
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	// 控件名称
	private final String LABEL_LIST = "列表";
	
	// 变量
	private NamedHeroTipBean[] beans;
	
	/**
	 * The tab this view represents; FuncView compares touched tabs against it and marks it as
	 * selected.
	 */
	public static final int TAB_INDEX = 1;
	
	public FuncHeroView(NamedHeroTipBean[] beans) {
		super("func_hero.bin");
		
		this.beans = beans;
	}
	
	/**
	 * Only the close button is handled here, and it removes this view from its parent.
	 */
	protected void toTouchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) obj;
			if (LABEL_BUTTON_CLOSE.equals(buttonCom.getLabel())) {
				getParent().removeView(this);
			}
		}
	}
	
	protected void pointerPressed(int x, int y) {
		// The list sits at offset 0,0, so it receives screen coordinates unchanged.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void pressOn(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			// The Row's index selects the matching row object, and its x and y are passed as the
			// touch point inside that row.
			rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
		}
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj) {
		if (obj instanceof Row) {
			Row row = (Row) obj;
			rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
		}
		super.releaseFrom(obj);
	}
	
	protected void toInit(UI ui, Hashtable images, int width,
			int height) {
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		
		// The rows must exist before the list uses this model, because getRowNum and getRowHeight
		// read this array.
		rows = new FuncHeroRow[beans.length];
		for (int i = 0; i < rows.length; i++) {
			// The bean at index 0 is shown with rank 1.
			rows[i] = new FuncHeroRow(i + 1, beans[i], this);
			rows[i].init(listCom.getContentWidth(), images);
		}
		
		listCom.setModel(this);// 设置列表数据模型
	}
	
	public int getRowHeight(ListComponent com, int rowIndex) {
		return rows[rowIndex].getHeight();
	}
	
	public int getRowNum(ListComponent com) {
		return rows.length;
	}
	
	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean on, int x, int y, int width, int height) {
		rows[row].paint(g, x, y);
	}

	public void toHeroPlace(NamedHeroTipBean bean) {
		ViewManager parent = getParent();
		// An existing map view is reused if the parent has one.
		View mv = parent.getView(MapView.class); // 在可用视图当中寻找地图视图实例
		if (mv != null) {
			// This view is removed first, then the existing map is recentred on the city's
			// coordinates.
			getParent().removeView(this);
			((MapView)mv).setViewToCity(bean.getCity().getX(), bean.getCity().getY());
		} else {
			// Without a map, every view is cleared and a new MapView is built for the field with
			// FieldManager's last id, centred on the city.
			getParent().removeAll();
			FiefDataBean fiefBean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
			MapView temp = new MapView(fiefBean, bean.getCity().getX(), bean.getCity().getY());
			getParent().addView(temp);
		}
	}

	protected int getTabIndex() {
		return TAB_INDEX;
	}
}
