/*
 * Shows a list with one row per entry of the skip array passed to the constructor. Each row's
 * floor text comes from a localized format with the count put in for ${num}. The view is the
 * list's own model, so the row count, row heights and row painting all read the rows array that
 * init fills. Tapping a row closes the view, pushes a loading view and sends that row's count; the
 * close button only removes the view. Pointer events reach the list before the base view sees
 * them.
 */
package com.lorlevo.practise.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Choice of how many floors to skip; the chosen count is sent as tower_skip and TowerView, under
 * it, takes the reply.
 */
public class TowerSkipListView extends DefaultView implements ListModel {

	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_COM_ROW = "行";
	private final String LABEL_TEXT_FLOORS = "层数";

	/**
	 * Floor counts in row order; a tap on row i sends skipArray[i].
	 */
	private int[] skipArray;
	/**
	 * Stays null when skipArray is null or the properties file fails to load, and every model
	 * method then treats the list as empty.
	 */
	private Component[] rows;
	private ListComponent list;

	public TowerSkipListView(int[] skipArray) {
		super("tower_skip_list.bin");
		this.skipArray = skipArray;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		list = (ListComponent) ui.getComponent(LABEL_LIST);
		// The model is set before the null check, so a view with no skip counts still shows an
		// empty list.
		list.setModel(this);
		if (skipArray == null) {
			return;
		}
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-practise.properties", "utf-8");
			String format = properties.getProperties("tower_skip.跳过层数");
			rows = new Component[skipArray.length];
			for (int i = 0; i < rows.length; i++) {
				// Each row is built from its own copy of the row layout, drawing on the view's
				// shared image table.
				UI rowUI = new UI(GameMIDlet.getUiPath() + "tower_skip_row.bin", images, PixelFontUtil.getBuffer());
				LoadUtil.LoadUIResources(rowUI, images);
				// The row text is worked out once here, and the final copy lets the anonymous
				// model return it on every paint.
				final String text = TextUtil.replace(format, "${num}", String.valueOf(skipArray[i]));
				((TextComponent) rowUI.getComponent(LABEL_TEXT_FLOORS)).setModel(new TextModel() {
					public String getText(TextComponent com) {
						return text;
					}
				});
				rows[i] = rowUI.getComponent(LABEL_COM_ROW);
				// Rows are sized to the list's content width so each fills the visible list area.
				rows[i].setAllWidth(list.getContentWidth());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			if (LABEL_BUTTON_CLOSE.equals(((ButtonComponent) obj).getLabel())) {
				getParent().removeView(this);
			}
		} else if (obj instanceof Row) {
			int index = ((Row) obj).getIndex();
			// Indexes outside the built rows are ignored, so a tap does nothing when rows is null.
			if (rows != null && index < rows.length) {
				// The view comes off first so the loading view is pushed above whatever was
				// beneath it, and only then is the request sent.
				getParent().removeView(this);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().tower_skip(skipArray[index]);
			}
		}
	}

	public int getRowHeight(ListComponent l, int row) {
		// Rows that were never built report zero height.
		return rows != null && row < rows.length ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent l) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent l, Graphics g, int row, boolean focus, int x, int y, int width, int height) {
		if (rows != null && row < rows.length) {
			// The row's own layout position is subtracted from the cell origin, so the row lines
			// up with the cell the list asks it to fill.
			rows[row].paint(g, x - rows[row].getX(), y - rows[row].getY());
		}
	}

	protected void pointerPressed(int x, int y) {
		// The list gets the raw coordinates with a zero offset before the base view handles
		// buttons.
		list.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		list.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		list.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
}
