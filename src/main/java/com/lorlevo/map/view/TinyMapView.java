/*
 * A minimap overlay. init builds a TinyMap and converts the main view's size and position into
 * minimap pixels, using the ratio of the tiny map size to the full map size. Pressing or dragging
 * on the map component moves a white viewport rectangle so it is centred under the touch, keeping
 * it inside the minimap. The rectangle's centre is then scaled back to map coordinates and passed
 * to the control, and the close button removes the overlay.
 */
package com.lorlevo.map.view;

import com.lorlevo.map.object.TinyMap;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TinyMapView extends DefaultView implements ButtonModel {
	private ButtonComponent com_2;
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_COM = "地图";

	private int viewWidth;
	private int viewHeight;
	private int viewX;
	private int viewY;
	private TinyMap tinyMap;

	private MapViewControl control;

	public TinyMapView(MapViewControl v) {
		super("tiny_map.bin");
		this.control = v;
	}

	public boolean isBlackBg() {
		return false;
	}

	protected boolean isAutoChangeSize() {
		return false;
	}

	private void setTo(int x, int y) {
		Object obj = getTouchOn(x, y);
		if (obj instanceof Component) {
			Component com = (Component) obj;
			if (com.getLabel() == null || !com.getLabel().equals(LABEL_COM))
				return;

			// These give the touch point relative to the map component.
			int _x = x - com.getX();
			int _y = y - com.getY();

			// Clamping, with viewWidth 40 and VIEW_WIDTH 200 as an example: a touch at 10 gives
			// viewX 0, a touch at 190 gives 160, and a touch at 100 gives 80.
			if (_x - viewWidth / 2 < 0) {
				viewX = 0;
			} else if (viewWidth / 2 + _x > TinyMap.VIEW_WIDTH) {
				viewX = TinyMap.VIEW_WIDTH - viewWidth;
			} else {
				viewX = _x - viewWidth / 2;
			}

			if (_y - viewHeight / 2 < 0) {
				viewY = 0;
			} else if (viewHeight / 2 + _y > TinyMap.VIEW_HEIGHT) {
				viewY = TinyMap.VIEW_HEIGHT - viewHeight;
			} else {
				viewY = _y - viewHeight / 2;
			}

			// The centre is recomputed from the clamped rectangle, so a touch near an edge moves
			// the main view to the clamped position rather than to the touch point.
			_x = viewX + viewWidth / 2;
			_y = viewY + viewHeight / 2;

			// Multiplication comes first, so the scale is not truncated; with a map width of 1000
			// and a tiny map width of 300, the factor stays 3.33.
			_x = _x * control.getMapWidth() / TinyMap.TINY_MAP_WIDTH;
			_y = _y * control.getMapHeight() / TinyMap.TINY_MAP_HEIGHT;
			control.setViewTo(_x, _y);
		}
	}

	/**
	 * Pressing and dragging both recentre, so the rectangle follows the finger.
	 */
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		setTo(x, y);
	}

	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		setTo(x, y);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof Component) {
			Component com = (Component) obj;
			if (com.getLabel() == null
					|| !com.getLabel().equals(LABEL_BUTTON_CLOSE))
				return;
			getParent().removeView(this);
		}
	}

	protected void init(UI ui, Hashtable imageMap, int w, int h) {
		com_2 = (ButtonComponent) ui.getComponent(LABEL_COM);
		com_2.setModel(this);
		tinyMap = new TinyMap();
		tinyMap.init(imageMap);
		// The multiplication is done before the integer division. For example, a view 240 wide
		// with a tiny map 120 wide and a map 960 wide gives 30.
		viewWidth = control.getViewWidth() * TinyMap.TINY_MAP_WIDTH
				/ control.getMapWidth();
		viewHeight = control.getViewHeight() * TinyMap.TINY_MAP_HEIGHT
				/ control.getMapHeight();
		viewX = control.getViewX() * TinyMap.TINY_MAP_WIDTH
				/ control.getMapWidth();
		viewY = control.getViewY() * TinyMap.TINY_MAP_HEIGHT
				/ control.getMapHeight();
	}

	public boolean isNeedRefreshBG() {
		return true;
	}

	public String getButtonText(ButtonComponent com) {
		return null;
	}

	public void paintOnComponent(Component com, boolean onFocuse, Graphics g,
			int panelX, int panelY, int panelW, int panelH) {
		// The map is painted first, and then the viewport outline is drawn over it at the current
		// offset.
		tinyMap.paintMap(g, 0, 0, panelX, panelY, panelW, panelH);
		g.setColor(0xffffff);
		g.drawRect(panelX + viewX, panelY + viewY, viewWidth,
				viewHeight);
	}
}
