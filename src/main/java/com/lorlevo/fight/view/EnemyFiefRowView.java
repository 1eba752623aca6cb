/*
 * Builds and paints one row of the enemy fief list from a FiefInfoBean. init must run before
 * getHeight or paint: it loads the row layout, works out the fief name, owner name and status
 * text, binds them to the three text components, loads the fief icon's images and sets the icon
 * clip to draw that icon. paint sets the cover component's focus state to match the list focus and
 * then draws the row component.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefInfoBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.field.object.FightInfo;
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
 * 城池行
 * @see FiefInfoBean
 */
public class EnemyFiefRowView {
	/**
	 * Row root component; init sets its width to the list width and getHeight reports its height
	 * as the row height.
	 */
	private Component rowCom;
	/**
	 * Cover layer whose focus state paint switches to follow the list focus.
	 */
	private Component cover;
	
	private final String LABEL_COM = "封地行";
	private final String LABEL_TEXT_FIEF = "封地";
	private final String LABEL_TEXT_OWNER = "君主";
	private final String LABEL_TEXT_STATUS = "状态";
	private final String LABEL_CLIP_ICON = "图标";	
	private final String LABEL_COM_COVER = "面";
	
	private FiefInfoBean fiefBean;
	private String fiefName;
	private String ownerName;
	private String fiefStatus;
	
	private UI ui;
	
	public EnemyFiefRowView(FiefInfoBean fiefBean) {
		this.fiefBean = fiefBean;
	}
	
	public void init(Hashtable images, final int width, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"enemy_fief_row.bin", 
						images, 
						PixelFontUtil.getBuffer());
			
			// 加载ui需要的资源（图片）
			LoadUtil.LoadUIResources(ui, images);
			
			// Display strings are worked out once here and kept in fields; the text model below
			// only returns them.
			fiefName = FightInfo.getInstance().getFiefName(fiefBean.getFiefName(), fiefBean.getLevel());
			ownerName = FightInfo.getInstance().getFiefName(fiefBean.getOwnerName(), fiefBean.getOwnerLevel());
			fiefStatus = FieldInfo.getInstance().getStatusName(fiefBean.getStatus());
			// 独立指定model
			TextModel textModel = new TextModel() {
				
				public String getText(TextComponent c) {
					if (c.getLabel().equals(LABEL_TEXT_FIEF)) {
						return fiefName;
					} else if (c.getLabel().equals(LABEL_TEXT_OWNER)) {
						return ownerName;
					} else if (c.getLabel().equals(LABEL_TEXT_STATUS)) {
						return fiefStatus;
					}
					// Any other label gets null text.
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_OWNER)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_STATUS)).setModel(textModel);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);
			
			final Animation icon = FiefInfo.getInstance().getIcon(
					fiefBean.getFiefId(), images);
			

			// Each icon image is fetched through Load with the caller's listener and put into the
			// shared images table under its own name.
			for (int i = 0; i < icon.getImageList().length; i++) {
				images.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + icon.getImageList()[i], 
						listener));
			}

			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(new ComponentModel() {
				public void paintOnComponent(Component component,
											 boolean isFocus, 	//是否获得焦点
											 Graphics g, 
											 int x, int y,
											 int width, int height)
				{										
					// 图标水平居中、底部对齐
					icon.paint(g, 
							x + (width - icon.getWidth(0)) / 2, 
							y + height - icon.getHeight(0), 
							0); 
				}
			});		
			
		} catch (IOException e) {
			// A failed layout or resource load is only printed.
			e.printStackTrace();
		}
	}

	public FiefInfoBean getFiefBean() {
		return fiefBean;
	}

	/**
	 * 返回行高度
	 */
	public int getHeight() {
		return rowCom.getHeight();
	}

	public void paint(Graphics g, int x, int y, boolean isFocus) {
		// 根据焦点切换覆盖层状态
		if (isFocus){
			 cover.getFocused();
		} else {
			cover.loseFocused();
		}
		// Subtracting the component's own position puts its top-left corner at the x and y given
		// by the list.
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());		
	}

}
