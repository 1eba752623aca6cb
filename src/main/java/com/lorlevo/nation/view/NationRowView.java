/*
 * One row of a nation list built from nation_row.bin, showing a NationBean's city count, king
 * name, nation name and icon. init binds the texts and the icon the same way NationRow does. The
 * pointer handlers do the touch work: pointerPressed records the touched component and focuses it
 * if it is a button. pointerReleased fires model.action(bean) only when the release hits the same
 * remove button, then unfocuses it. The recorded obj field ties the press and release calls
 * together.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.NationBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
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
public class NationRowView {
	/** 整行组件 */
	private Component rowComponent;
	/**
	 * Focus overlay that paint switches on or off depending on whether the row is focused.
	 */
	private Component cover;
	private UI ui;
	private NationBean bean;
	/**
	 * May be null, in which case releasing the remove button does nothing.
	 */
	private NationRowModel model;
	
	public NationRowView(NationBean bean, NationRowModel model) {
		this.bean = bean;
		this.model = model;
	}

	public void init(DownloadListener listener, Hashtable images, int screenWidth) {
		try {
			ui = new UI(GameMIDlet.getUiPath()
					+ "nation_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			TextModel textModel = new TextModel() {
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_CITY)) {
						// City count is rendered as a decimal string; unknown labels return null.
						return String.valueOf(bean.getCurrCityCount());
					} else if(component.getLabel().equals(LABEL_TEXT_KING)){
						return bean.getKingName();
					} else if(component.getLabel().equals(LABEL_TEXT_NATION)){
						return bean.getName();
					}
					return null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_KING))
			.setModel(textModel);	
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
			.setModel(textModel);	
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the full screen width passed in.
			rowComponent.setAllWidth(screenWidth);

			// 显示图标
			final Animation icon = NationInfo.getInstance().getIcon(bean.getNationId(),
					images);
			// 先把图片加到images中,否则paint中用会没有图片
			for (int i = 0; i < icon.getImageList().length; i++) {
				images.put(icon.getImageList()[i], Load.getInstance().getImage(
						GameMIDlet.getPngPath() + icon.getImageList()[i],
						listener));
			}
			ComponentModel componentModel = new ComponentModel() {
				public void paintOnComponent(Component component,
						boolean onFocused, Graphics g, int x, int y, int w,
						int h) {
					// Centred horizontally and bottom-aligned inside the clip area, as in
					// NationRow.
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


	/** 记录最近点按的对象 */
	private Object obj;
	
	/**
	 * Stores whatever component is hit, including non-buttons or null, so pointerReleased can
	 * compare against it.
	 */
	public void pointerPressed(int rowX, int rowY) {
		// Negated offsets turn row-relative coordinates into the component's own frame.
		if ((obj = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), rowX, rowY)) != null) {
			if (obj instanceof ButtonComponent) {
				ButtonComponent button = (ButtonComponent) obj;
				button.getFocused();
			} 
		}
	}

	public void pointerReleased(int rowX,int rowY) {
		final Object obj2 = rowComponent.getTouchOn(-rowComponent.getX(),
				-rowComponent.getY(), rowX, rowY);

		// Pressing the button, dragging off and releasing elsewhere gives a different obj2, so no
		// action fires.
		if (obj2 == obj) {
			if (obj instanceof ButtonComponent) {
				ButtonComponent button = (ButtonComponent) obj;
				// Only the button labelled for removal triggers the model; other buttons just lose
				// focus.
				if(button.getLabel().equals(LABEL_BUTTON_REMOVE)){
					if(model != null){
						model.action(bean);
					}
				}
			} 
		}
		// Unfocuses the pressed button even when the release missed it.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}
	
	/**
	 * These labels must match the component labels in nation_row.bin.
	 */
	private final String LABEL_COM 	 		= 	"行"	;
	private final String LABEL_COM_COVER 	= 	"面"	;
	private final String LABEL_TEXT_NATION 	= 	"国家名称"	;		
	private final String LABEL_TEXT_KING 	= 	"国王名"	;		
	private final String LABEL_TEXT_CITY 	= 	"城池数"	;		
	private final String LABEL_BUTTON_REMOVE = "解除";							
	private final String LABEL_CLIP_ICON = "图标";
}
