/*
 * Builds and draws one row of the dispatch list for a single fief. init loads the row layout and
 * fills two text components with the formatted fief name and level and the owning city's name. It
 * also loads the fief's icon frames into the shared image table and installs a model that paints
 * the icon. getHeight and paint use rowCom and cover, which are set only in init, so init must run
 * first; paint then sets the cover's focus from the selection and draws the row at the given
 * position.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.FiefDataBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DispathHeroRowView {
	private FiefDataBean fiefBean;
	private Component rowCom;
	
	private String fiefName;
	private String cityName;
	
	private final String LABEL_COM = "封地行";
	private final String LABEL_TEXT_FIEF = "封地";
	private final String LABEL_TEXT_CITY = "城池";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_COM_COVER = "面";
	
	private Component cover;	
	private UI ui;

	public DispathHeroRowView(FiefDataBean fiefBean) {
		super();

		this.fiefBean = fiefBean;
	}

	/** 派遣英雄列表中的一个行 **/
	public void init(Hashtable images,
			Properties properties, int width, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "dispatch_fief_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);		
			
			
			// The format's ${name} and ${level} placeholders are replaced in turn; for a format
			// "${name} Lv${level}", a fief named Oak at level 3 gives "Oak Lv3".
			String fiefNameFormat =properties.getProperties("ui_fight.名称等级");
			fiefName = TextUtil.replace(fiefNameFormat, "${name}", fiefBean.getFief().getFiefName());
			fiefName = TextUtil.replace(fiefName, "${level}", String.valueOf(fiefBean.getFief().getLevel()));
			
			cityName = CityInfo.getInstance().getName(fiefBean.getFief().getCityId());
			//属性	
			TextModel model = new TextModel(){
				@Override
				public String getText(TextComponent com) {					
					if (com.getLabel().equals(LABEL_TEXT_FIEF)) {
						return fiefName;
					}  else if (com.getLabel().equals(LABEL_TEXT_CITY)) {
						return cityName;
					}else{
						return "";
					}
				}

			};
			((TextComponent)ui.getComponent(LABEL_TEXT_FIEF)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(model);
			cover = ui.getComponent(LABEL_COM_COVER);
			//初始化列表的每个行
			rowCom = ui.getComponent(LABEL_COM);		
			// The row is stretched to the width passed in, normally the list width.
			rowCom.setAllWidth(width);
			
			Animation icon = FiefInfo.getInstance().getIcon(fiefBean.getFief().getFiefId(),images);
			// Each frame name of the icon is loaded from the PNG path and stored in the caller's
			// image table under that name; the listener is handed to the loader.
			for(int i=0;i<icon.getImageList().length;i++){
				images.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + icon.getImageList()[i], listener));
			}
			
			ComponentModel model_icon = new ComponentModel(){
				@Override
				public void paintOnComponent(Component com, boolean onFocused,
						Graphics g, int x, int y, int width, int height) {
					// Centres the first frame horizontally and aligns it to the bottom; in an
					// 80-pixel-wide area, a 40-pixel-wide frame is drawn at x+20, and its bottom
					// edge sits at y+height.
					icon.paint(g, x+ (width-icon.getWidth(0))/2, y + height-icon.getHeight(0), 0);	
				}
				
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(model_icon);
					

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getHeight() {		
		return rowCom.getHeight();
	}

	public void paint(Graphics g, int x,int y, boolean selected) {
		// The same cover component is reused by every paint, so its focus state is set on each
		// call from the list's selection.
		if(selected){
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		// Subtracts the row's own offset in its layout so its top-left lands at (x, y); a row at
		// (5, 10) drawn at (0, 100) is painted with (-5, 90).
		rowCom.paint(g, x - rowCom.getX(),
				y - rowCom.getY());
		
	}

}
