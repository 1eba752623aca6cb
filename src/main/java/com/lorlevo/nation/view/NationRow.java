/*
 * Abstract base for one row of a nation list: init loads the given UI layout file, binds the
 * nation name, stretches the row to screen width and paints the nation icon. The icon is centred
 * horizontally and bottom-aligned in the icon clip. Subclasses add their own bindings through the
 * abstract init(ui, images, listener) hook and supply the pointer handling. paint sets the cover's
 * focus state from the focused flag, then draws the whole row at the given position.
 */
package com.lorlevo.nation.view;

import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 国家列表中的每一项
 */
public abstract class NationRow {
	/** 整行组件 */
	protected Component rowComponent;
	/** 行封面 */
	private Component cover;
	private int nationId;
	private String nationName;
	private String uiFile;
	/**
	 * Only stores values; init must run before getHeight or paint, because rowComponent and cover
	 * are set there.
	 */
	public NationRow(String uiFile, int nationId, String nationName) {
		this.uiFile = uiFile;
		this.nationId = nationId;
		this.nationName = nationName;
	}

	public void init(DownloadListener listener, Hashtable images, int screenWidth) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath()
					+ uiFile, images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// The subclass hook runs before the base class binds the name text and the icon.
			init(ui, images, listener);
			
			//显示国家名称
			ComponentModel componentModel = null;
			TextModel textModel = new TextModel() {
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_NATION)) {
						return nationName;
					}
					return null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
					.setModel(textModel);
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(screenWidth);

			// 显示图标
			final Animation icon = NationInfo.getInstance().getIcon(nationId,
					images);
			// 先把图片加到images中,否则paint中用会没有图片
			for (int i = 0; i < icon.getImageList().length; i++) {
				// Each frame image of the icon is loaded through Load and stored under its bare
				// name, so the paint callback finds it in images.
				images.put(icon.getImageList()[i], Load.getInstance().getImage(
						GameMIDlet.getPngPath() + icon.getImageList()[i],
						listener));
			}
			componentModel = new ComponentModel() {
				public void paintOnComponent(Component component,
						boolean onFocused, Graphics g, int x, int y, int w,
						int h) {
					// For example, with w = 100 and an icon 40 wide, the icon is drawn at x + 30,
					// and its bottom edge sits on y + h.
					icon.paint(g, x + (w - icon.getWidth(0)) / 2, y + h
							- icon.getHeight(0), 0);
				}
			};

			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON))
					.setModel(componentModel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected abstract void init(UI ui, Hashtable images, DownloadListener listener);
	
	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void paint(Graphics g, int rowX, int rowY, boolean focused) {
		if (focused) {
			cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Subtracting the component's own offset puts its top-left corner at rowX, rowY.
		rowComponent.paint(g, rowX - rowComponent.getX(), rowY - rowComponent.getY());
	}


	public abstract void pointerPressed(int rowX, int rowY);


	public abstract void pointerReleased(int rowX, int rowY);
	
	private final String LABEL_COM 	 		= 	"行"	;
	private final String LABEL_COM_COVER 	= 	"面"	;
	private final String LABEL_TEXT_NATION 	= 	"国家名称"	;		
	private final String LABEL_CLIP_ICON = "图标";
}
