/*
 * Draws one server row of the list from its own layout, server_row.bin. init loads that layout and
 * binds the name and status texts through an inner text model. It also shows the recommend clip
 * when the server is flagged as recommended and stretches the row to the width it is given.
 * getHeight and paint use the row component that init looks up, so init has to run first.
 * ServerListView creates one per server and calls these from its list model methods.
 */
package com.lorlevo.login.view;

import com.common.valueObject.ServerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ServerRowView {
	
	private ServerBean serverBean;	//服务器数据 
	
	private UI ui;	//界面管理器 
	
	
	/**
	 * 元件
	 */
private	final String LABEL_COM = "行";
    private ButtonComponent serverButton;
    private Component rowComponent;	//行组件
	
	/**
	 * 按钮 
	 */
private	final String LABEL_BUTTON_SERVER="服务器";
	
	/**
	 * 文本
	 */
private	final String LABEL_TEXT_SERVER="名称", LABEL_TEXT_STATUS="状态";
	
	
	private final String LABEL_CLIP_RECOMMEND = "推荐";


	public ServerRowView(ServerBean serverBean) {
		this.serverBean = serverBean;
	}
	
	/**
	 * 初始化
	 * @param images
	 * @param width
	 * @param properties
	 */
	public void init(Hashtable images, int width, Properties properties) {
		try {
			ui = new UI( GameMIDlet.getUiPath() + "server_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// The status text is looked up once here and captured, while the name is read from the
			// bean each time it is drawn.
			final String serverStatus = properties.getProperties("服务器状态."+serverBean.getStatus());
			
			TextModel model = new TextModel() {
				public String getText(TextComponent text) {
					if (text.getLabel().equals("名称")) {
						return serverBean.getName();
					} else if (text.getLabel().equals("状态")) {
						return serverStatus;
					}
					return "";
				}
				
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_SERVER)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(model);
			
			((ClipComponent) ui.getComponent(LABEL_CLIP_RECOMMEND)).setVisiable(serverBean.isRecommend());
			
			rowComponent = ui.getComponent(LABEL_COM);
			serverButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_SERVER);
			
			// Stretches the row to the list width passed by the owning view.
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	
	
	
	/**
	 * 获取行高
	 * @return
	 */
	public int getHeight() {
		// Depends on rowComponent, which init sets.
		return rowComponent.getHeight();
	}
	
	/**
	 * 绘制
	 * @param g
	 * @param x
	 * @param y
	 * @param isFocus
	 */
	public void paint(Graphics g, int x, int y, boolean isFocus) {
		// Focus is reset on every paint from the list's focus flag, so only the focused row shows
		// the focused look.
		if (isFocus) {
			rowComponent.getFocused();
			serverButton.getFocused();
		} else {
			rowComponent.loseFocused();
			serverButton.loseFocused();
		}
		// The component's own layout position is subtracted so the row lands at the list's x and y
		// instead of being shifted by that position.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	

}
