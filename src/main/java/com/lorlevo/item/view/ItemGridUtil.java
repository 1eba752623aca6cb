/*
 * Paints item grid cells from one shared layout loaded from item_grid.bin. init loads the layout
 * once and binds the three text labels and the icon button to models held in this object. Each
 * paint call first stores that cell's icon, name, type, count and focus, then paints the grid, so
 * the models read the values of the cell being drawn. This lets one instance draw many cells in
 * turn; init must run before paint or setWidth.
 */
package com.lorlevo.item.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ItemGridUtil {

	private Component com;
	private Hashtable images;
	
	private Animation icon;
	private String name;
	private String type;
	private int num;
	private Component iconCom;
	
	private String LABEL_GRID = "格";
	private String LABEL_ICON = "图标";
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_NUM = "数量";
	private String LABEL_TEXT_TYPE = "类型";
	private TextModel textModel = new TextModel(){
		public String getText(TextComponent com) {
			// The name label gets name, the count label gets num as text, and any other label
			// falls through to type.
			return com.getLabel().equals(LABEL_TEXT_NAME)?name: com.getLabel().equals(LABEL_TEXT_NUM)?String.valueOf(num):type;
		}
	};
	private ButtonModel comModel = new ButtonModel(){
		public void paintOnComponent(Component com,boolean pressed,Graphics g,int x,int y,int width,int height){
			if(icon != null){
				// Centers the first frame in the cell: for width 40, a frame width of 20, x 100
				// and a left offset of 0, it draws at 100 + 10 = 110.
				icon.paint(g,(width-icon.getAniWidth(0))/2+x-icon.getAniLeft(0),(height-icon.getAniHeight(0))/2+y-icon.getAniTop(0), 0, images);
			}
		}
		public String getButtonText(ButtonComponent com) {
			return null;
		}
	};
	
	public void init(Hashtable images) throws IOException{
		this.images = images;

		UI tempUI = new UI(GameMIDlet.getUiPath() + "item_grid.bin",images,PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(tempUI,images);

		com = tempUI.getComponent(LABEL_GRID);
		((TextComponent)tempUI.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
		((TextComponent)tempUI.getComponent(LABEL_TEXT_NUM)).setModel(textModel);
		((TextComponent)tempUI.getComponent(LABEL_TEXT_TYPE)).setModel(textModel);
		((ButtonComponent)tempUI.getComponent(LABEL_ICON)).setModel(comModel);
		iconCom = tempUI.getComponent(LABEL_ICON);
	}

	public void paint(Graphics g, int x, int y, Animation icon, String name, String type, int num, boolean focued) {
		this.icon = icon;
		this.name = name;
		this.type = type;
		this.num = num;
		if(focued){
			// Focus is set on every call because the shared icon component would otherwise keep
			// the state of the last cell painted.
			iconCom.getFocused();
		}else{
			iconCom.loseFocused();
		}
		// The grid's own offset is subtracted so its top-left corner lands at the given x and y.
		com.paint(g, x-com.getX(),y-com.getY());
	}

	public void setWidth(int width) {
		com.setAllWidth(width);
	}

}
