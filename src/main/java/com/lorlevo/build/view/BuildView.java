/*
 * Shows a paged grid of building types that can be built on a plot, along with the title and the
 * description of the selected type. The chosen build action asks the server to construct that
 * type. The constructor keeps the field id, the building's position and the list. init loads each
 * icon's images into the pool, binds this view as the model for the grid, text field and page
 * indicator, and selects the first entry. Touching a grid cell updates the selected row, column
 * and type, which the grid and description then read back.
 */
package com.lorlevo.build.view;

import com.common.valueObject.BuildingBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildType;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BuildView extends DefaultView implements GridModel, TextFieldModel, TextModel, PageModel {

	private final String LABEL_TEXT_TITLE = "标题";

	private final String LABEL_BUTTON_CLOSE = "取消";
	private final String LABEL_BUTTON_BUILD = "建造";

	private final String LABEL_GRID = "网格";
	private final String LABEL_TEXTFIELD_BUILD = "建造说明";
	private final String LABEL_PAGE = "页号";

	private BuildRowUtil row;

	private String title;
	private Properties uiPro;
	private int fieldId, position;
	private GridComponent gridCom;
	private int rowIndex, columnIndex;

	private String buildFormat;

	private BuildType type;// 类型
	private String buildDes;// 建造说明

	private BuildType[] list;// 建造列表

	public BuildView(int _fieldId, BuildingBean _building, BuildType[] _list) {
		super("building_info_soil.bin");
		fieldId = _fieldId;
		position = _building.getPosition();
		list = _list;
	}

	/**
	 * The list must be non-empty, since the final step selects index 0.
	 */
	public void init(UI ui, Hashtable images, int width, int height) {
		try {
			row = new BuildRowUtil();
			row.init(images);
			// 建筑物icon
			for (int i = 0; i < list.length; i++) {
				Animation icon = list[i].getType().getIcon();
				// Images are keyed by their file name, so icons that share images overwrite the
				// same pool entry.
				for (int j = 0; j < icon.getImageList().length; j++) {
					images.put(icon.getImageList()[j], Load.getInstance().getImage(GameMIDlet.getPngPath() + icon.getImageList()[j], this));
				}
			}
			uiPro = Properties.create(GameMIDlet.getLanguagePath() + "ui-building.properties", "utf-8");
			title = uiPro.getProperties("building_info_soil." + LABEL_TEXT_TITLE);
			buildFormat = uiPro.getProperties("building_info_soil." + LABEL_TEXTFIELD_BUILD);
			// grid
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			// textfield
			((TextFieldComponent) ui.getComponent(LABEL_TEXTFIELD_BUILD)).setModel(this);
			// 翻页组件
			if (GameMIDlet.isMinMachineType)
				((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
			// 宽度
			row.setWidth(gridCom.getGridWidth());
			// 初始
			setIndex(0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void setIndex(int index) {
		type = list[index];
		buildDes = list[index].getType().getBuildingDes();
	}

	public void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					// Cancel removes only this view and leaves the rest of the view stack as it
					// is.
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_BUILD)) {
					// 显示内政界面
					if (getParent().containView(FieldView.class)) {
						getParent().backToView(FieldView.class);
					} else {
						getParent().removeAll();
						getParent().addView(new FieldView(FieldManager.getInstance().getField(fieldId)));
					}
					// 加载界面
					getParent().addView(new LoadingView());
					// 建造开始
					GameMIDlet.getGameNet().getFactory().building_newBuilding(fieldId, position, type.getType().getType());
				}
			}
		} else if (obj instanceof Grid) {
			Grid g = (Grid) obj;
			// Converts page, row and column into an index into list. Taps on empty cells past the
			// end of the list leave the selection unchanged.
			int i = GridUtil.getIndex(g.getParent(), g.getPage(), g.getRow(), g.getColumn());

			if (i < list.length) {
				columnIndex = g.getColumn();
				rowIndex = g.getRow();
				setIndex(i);
			}
		}
	}

	protected void pointerPressed(int sX, int sY) {
		// Touch events go to the grid first, with a 0,0 origin, and then to the default handling
		// of the view.
		gridCom.pointerPressed(0, 0, sX, sY);
		super.pointerPressed(sX, sY);
	}

	protected void pointerReleased(int sX, int sY) {
		gridCom.pointerReleased(0, 0, sX, sY);
		super.pointerReleased(sX, sY);
	}

	protected void pointerDragged(int sX, int sY) {
		gridCom.pointerDragged(true, 0, 0, sX, sY);
		super.pointerDragged(sX, sY);
	}

	public String getContent(TextFieldComponent com) {
		if (com.getLabel().equals(LABEL_TEXTFIELD_BUILD))
			return buildDes;
		return null;
	}

	public String getText(TextComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_TITLE))
			return title;
		return null;
	}

	public int getSelectedColumn(GridComponent grid) {
		return columnIndex;
	}

	public int getSelectedRow(GridComponent grid) {
		return rowIndex;
	}

	public int getMaxPage(GridComponent grid) {
		// Ceiling division of the list size by the cells per page. For example, 3 columns × 2 rows
		// = 6 cells, and 13 entries give 13 / 6 = 2 with remainder 1, so 3 pages.
		int temp = grid.getColumn() * grid.getRow();
		int v = list.length / temp;
		if (list.length % temp != 0) {
			v += 1;
		}

		return v;
	}

	public void paintContent(GridComponent com, Graphics g, int piece, int row, int column, boolean isFocus, int x, int y, int cellWidth, int cellHeight) {
		// The row helper is painted once for each visible cell, and only cells whose flat index
		// falls inside the list are drawn.
		int index = GridUtil.getIndex(com, piece, row, column);
		if (index < list.length) {
			String name = null;
			if (list != null) {
				name = list[index].getType().getName();
			}
			this.row.paint(g, x, y, list[index].getType().getIcon(), name, isFocus);
		}
	}

	public int getCurrentPage(PageComponent page) {
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent page) {
		return getMaxPage(gridCom);
	}

}
