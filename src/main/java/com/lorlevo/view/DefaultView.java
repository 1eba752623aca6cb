/*
 * Base for screens laid out from a UI file. It loads the layout, sizes its root, hands it to the
 * subclass's init, and turns each pointer press and release pair into a tap passed to touchAction.
 * Images for the layout, for any matching quest guide step and for downloads share one table,
 * which release() frees. update() refreshes the layout and asks the guide manager which guide step
 * applies. paint() draws the layout and then that step on top.
 */
package com.lorlevo.view;

import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.quest.guide.object.GuideStep;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.AnimationGroupData;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class DefaultView extends View implements
		DownloadListener {
	private UI ui;
	private Hashtable images = new Hashtable();
	/**
	 * Pixel movement a press and release may reach on each axis, exclusive, and still count as a
	 * tap.
	 */
	private int range = 20;
	// 开始点击
	private Object obj;
	private int pressedX;
	private int pressedY;
	private int releasedX;
	private int releasedY;

	private DefaultView instance = this;
	private String uiFile;

	protected UI getUI() {
		return ui;
	}

	protected DefaultView getInstance() {
		return instance;
	}

	protected Hashtable getImages() {
		return images;
	}

	public DefaultView(String uiFile) {
		this.uiFile = uiFile;
	}

	protected void paint(Graphics g) {
		if (ui != null) {
			this.ui.getRoot().paint(g, 0, 0);
		}
		if (guideStep != null) {
			guideStep.paint(g, this);
		}
	}

	protected void init(final int width, final int height) {
		try {
		    // The layout file is read from the game's UI directory and shares this view's image
		    // table.
		    this.ui = new UI(GameMIDlet.getUiPath() + this.uiFile, images,PixelFontUtil.getBuffer());
		} catch (IOException e) {
		    e.printStackTrace();
		}
		// Chooses between setAllWidth/setAllHeight and setWidth/setHeight on the root according to
		// isAutoChangeSize.
		if (isAutoChangeSize()) {
			ui.getRoot().setAllWidth(width);
			ui.getRoot().setAllHeight(height);
		} else {
			ui.getRoot().setWidth(width);
			ui.getRoot().setHeight(height);
		}

		init(ui, images, width, height);

		// Called only after the subclass setup has finished.
		MainQuestGuideManager.getInstance().showViewDialogue(this);
	}

	protected abstract void init(UI ui, Hashtable icons, int width, int height);

	protected abstract void touchAction(Object obj);

	public Component getLabel(String label) {
		return this.ui.getComponent(label);
	}

	protected void loadResources() {
		LoadUtil.LoadUIResources(ui, images);
		if (this.guideStep != null) {
			this.guideStep.loadResources(images);
		}
	}

	protected boolean isAutoChangeSize() {
		return false;
	}

	protected void release() {
		Load.getInstance().release(images);
		this.images.clear();
		// Nulling the table makes later notifySucess image calls do nothing, because of its null
		// check.
		this.images = null;
	}

	private GuideStep guideStep;

	protected void update() {
		this.ui.getRoot().update();
		GuideStep temp = this.guideStep;
		this.guideStep = MainQuestGuideManager.getInstance().getMatchGuideStep(
				this);
		// Resources are loaded only when a guide step appears where there was none; a step that
		// replaces another step gets no load here.
		if ((temp == null) && (this.guideStep != null)) {
			this.guideStep.loadResources(images);
		}
	}

	protected void pointerPressed(int x, int y) {
		obj = getTouchOn(x, y);
		pressedX = x;
		pressedY = y;
		pressOn(obj);

		if (obj instanceof ButtonComponent) {
		} else if (obj instanceof Row) {
		} else if (obj instanceof Grid) {
		} else if (obj instanceof GetMore) {
		} else if (obj instanceof Tab) {
		}
	}

	protected void pointerReleased(int x, int y) {
		releasedX = x;
		releasedY = y;
		Object temp = getTouchOn(x, y);
		// A tap needs the same object under press and release and movement under range on both
		// axes. Press at (100,100) and release at (115,90) is a tap; release at (120,100) is not.
		if (obj != null && obj.equals(temp)
				&& Math.abs(x - pressedX) < range
				&& Math.abs(y - pressedY) < range) {
			releaseFrom(obj);
			touchAction(obj);
		} else if (obj instanceof Row) {
			Row row = (Row) obj;
			// When the gesture is not a tap, a Row or Grid copy with Integer.MIN_VALUE coordinates
			// is released instead of the pressed object.
			releaseFrom(new Row(row.getParent(), row.getIndex(),
					Integer.MIN_VALUE, Integer.MIN_VALUE));
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			releaseFrom(new Grid(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn(), Integer.MIN_VALUE, Integer.MIN_VALUE));
		} else {
			releaseFrom(obj);
		}
	}

	protected void releaseFrom(Object obj) {
		if (obj instanceof Component) {
			((Component) obj).loseFocused();
		} else if (obj instanceof Row) {
			((Row) obj).getParent().loseFocused();
		} else if (obj instanceof GetMore) {
			((GetMore) obj).getButton().loseFocused();
		} else if (obj instanceof Grid) {
			((Grid) obj).getParent().loseFocused();
		}
	}

	protected Object getPointerLocation() {
		return obj;
	}

	protected Object getTouchOn(int x, int y) {
		return ui.getRoot().getTouchOn(0, 0, x, y);
	}

	protected void pressOn(Object obj) {
		if (obj instanceof Component) {
			((Component) obj).getFocused();
		} else if (obj instanceof Row) {
			((Row) obj).getParent().getFocused();
		} else if (obj instanceof GetMore) {
			((GetMore) obj).getButton().getFocused();
		} else if (obj instanceof Grid) {
			((Grid) obj).getParent().getFocused();
		}

	}

	public void notifySucess(String path, AnimationGroupData data) {

	}

	public void notifySucess(String path, Image img) {
		if (this.images != null) {
			// Images are keyed from the last '/' inclusive, so "ui/icons/a.png" is stored under
			// "/a.png".
			this.images.put(path.substring(path.lastIndexOf('/'),
					path.length()), img);
		}
	}
}
