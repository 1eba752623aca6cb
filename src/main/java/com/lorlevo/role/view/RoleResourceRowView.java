/*
 * One row of a fief list. It loads the fief_resource_row.bin layout, fills three text labels and
 * an icon from a FiefDataBean, and paints itself at a given position. The tab value chooses the
 * two detail texts: hourly copper and food yields, building-queue usage, or the city effect. The
 * constructor only stores its arguments, so init must run before paint or getHeight, which use the
 * components that init looks up. Texts come from templates in a Properties buffer whose ${...}
 * placeholders are replaced with values.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.FiefDataBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.map.object.Map;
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

public class RoleResourceRowView {
	/**
	 * Label strings must match component names in the row layout file.
	 */
	private String LABEL_COM = "资源行";
	private String LABEL_TEXT_FIEF = "封地名";
	private final String LABEL_TEXT_TYPE1 = "加成1";
	private final String LABEL_TEXT_TYPE2 = "加成2";
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_COM_COVER = "面";
	private Component cover;
	private Component rowComponent;
	private FiefDataBean fiefBean;
	private UI ui;
	private String fiefName;
	/**
	 * Selects the detail texts; any value other than 1, 2 or 3 leaves type1 and type2 null.
	 */
	private int tab;
	private String type1;
	private String type2;

	public RoleResourceRowView(FiefDataBean fiefBean, int tab) {
		this.fiefBean = fiefBean;
		this.tab = tab;
	}

	public void init(Hashtable images, int width, Properties buffer,
			DownloadListener listener) {
		
		try {
			// The layout path is the UI directory from GameMIDlet followed by the file name.
			ui = new UI(new StringBuffer(String.valueOf(GameMIDlet.getUiPath())).append(
					"fief_resource_row.bin").toString(), images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the width given by the caller.
			rowComponent.setAllWidth(width);

			// Level of the fief's type-1 building, shown in the fief name
			int level = 0;
			// Keeps the level of the last type-1 building found; with no buildings, or none of
			// type 1, level stays 0.
			BuildingBean[] buildings = fiefBean.getBuildings();
			if (buildings != null)
				for (int i = 0; i < buildings.length; i++)
					if (buildings[i].getType() == 1)
						level = buildings[i].getLevel();

			// On the min machine type only the plain fief name is shown; otherwise a template gets
			// the name and the level, for example level 3.
			if(GameMIDlet.isMinMachineType)
				fiefName = fiefBean.getFief().getFiefName();
			else
			{
				fiefName = buffer.getProperties("ui_role.封地名称");
				fiefName = TextUtil.replace(fiefName, "${name}", fiefBean.getFief()
						.getFiefName());
				fiefName = TextUtil.replace(fiefName, "${level}", String
						.valueOf(level));
			}

			switch (tab) {
			case 1:
				type1 = buffer.getProperties("fief_resource_row.铜钱产量");
				type1 = TextUtil.replace(type1, "${copper}", String
						.valueOf(FiefUtil.getCopperHour(fiefBean)));
				type2 = buffer.getProperties("fief_resource_row.粮食产量");
				type2 = TextUtil.replace(type2, "${food}", String
						.valueOf(FiefUtil.getFoodHour(fiefBean)));
				break;
			case 2:
			
				// The placeholder receives "current/size", for example "2/3".
				type1 = buffer.getProperties("fief_building_row.建筑队列数量");
				String buildingQueue = getBuildingQueue();
				type1 = TextUtil.replace(type1, "${building}", buildingQueue);
				type2 = "";
				break;
			case 3:
				
				CityRule rule = CityManager
						.getInstance().getRule(fiefBean.getFief().getCityId());
				// Without a rule for the fief's city, the first detail text is empty.
				if (rule != null) {
					type1 = buffer.getProperties("fief_resource_row.".concat(
							String.valueOf(rule.getEffectType())).concat(
							".城市天赋"));
					CityNationBean cityBean = Map
							.getInstance().getCityNactionBean(
									fiefBean.getFief().getCityId());
					// Negative effect values are clamped, so -5 is shown as 0.
					int effect = Math
							.max(CityUtil.getEffectValue(cityBean
									.getNationId(), fiefBean.getCityType()), 0);
					type1 = TextUtil.replace(type1, "${effect}", String.valueOf(effect));
				}else
					type1 = "";
				type2 = "";
				break;
			}

			// One shared model answers all three labels and returns null for any other label.
			TextModel model= new TextModel() {
				public String getText(TextComponent component) {
					return component.getLabel().equals(LABEL_TEXT_FIEF) ? fiefName : component.getLabel().equals(LABEL_TEXT_TYPE1) ? type1
							: component.getLabel().equals(LABEL_TEXT_TYPE2) ? type2
									: null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_FIEF)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_TYPE1)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_TYPE2)).setModel(model);
		
			final Animation icon = FiefInfo
					.getInstance().getIcon(fiefBean.getFief().getFiefId(),
							images);
			// Each image named by the icon is loaded from the PNG path, with the listener, and
			// stored in the shared images table under that name.
			for (int i = 0; i < icon.getImageList().length; i++)
				images
						.put(icon.getImageList()[i], Load.getInstance().getImage(
								(new StringBuffer(String.valueOf(GameMIDlet.getPngPath()))).append(
										icon.getImageList()[i]).toString(),
								listener));
			ComponentModel comModel = new ComponentModel() {
				public void paintOnComponent(Component component,
						boolean onFocused, Graphics g, int left, int top,
						int width, int height) {
					// Centres frame 0 horizontally and aligns its bottom with the component's
					// bottom edge.
					icon.paint(g, left + (width - icon.getWidth(0)) / 2, top
							+ height - icon.getHeight(0), 0);
				}
			};
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);
		} catch (IOException io) {
			// If loading fails, the stack trace is printed and the rest of the setup is skipped.
			io.printStackTrace();
		}
	}

	private String getBuildingQueue() {

		// Built in the form "built/queue size".
		return new StringBuffer(String.valueOf(FieldInfoUtil
				.getCurrentBuildNum(fiefBean))).append("/").append(
				FieldInfoUtil.getBuildQueueSize(fiefBean)).toString();
	}

	public void paint(Graphics g, int left, int top, boolean onFocused) {
		// Sets the cover's focus state before painting, so the focused row is drawn highlighted.
		if (onFocused)
			cover.getFocused();
		else
			cover.loseFocused();
		// Subtracts the component's own offset so that its layout position lands at the given left
		// and top.
		rowComponent.paint(g, left - rowComponent.getX(), top
				- rowComponent.getY());
	}

	public int getHeight() {
		// The caller can use this row height to lay out rows one below another.
		return rowComponent.getHeight();
	}

}
