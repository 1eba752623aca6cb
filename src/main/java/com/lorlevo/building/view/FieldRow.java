/*
 * Renders one summary row for a fief in a list, built from the "main_city_row.bin" layout. init
 * reads the FiefDataBean once, caches its copper, food, build-queue, recruit-queue and hero counts
 * as strings, and binds the text components to one anonymous TextModel that returns them by
 * component label. init must run before getHeight or paint, because the root row component and its
 * focus cover are only looked up there. paint then toggles the cover's focus state and draws the
 * row.
 */
package com.lorlevo.building.view;

import com.common.valueObject.FiefDataBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldRow {
	/**
	 * Each constant is a component label inside the layout file, and the TextModel below matches
	 * it with equals, so a constant must agree exactly with the label in the layout.
	 */
	private final String LABEL_TEXT_NAME = "封地名称";
	private final String LABEL_TEXT_COPPER = "铜币";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_BUILD = "建造";
	private final String LABEL_TEXT_PRODUCE = "招募";
	private final String LABEL_TEXT_HERO = "将领";
	private final String LABEL_TEXT_STORAGEHERO = "仓库";
	private final String LABEL_TEXT_STORAGEHERO_NAME = "仓库名";
	private final String LABEL_COM = "行";
	private final String LABEL_COM_COVER = "面";
	
	private FiefDataBean bean;
	
	/**
	 * Filled once in init and returned as-is afterwards, so these values do not refresh until init
	 * runs again; only the fief name is read from the bean on every draw.
	 */
	private String copper;
	private String food;
	private String build;
	private String produce;
	private String heroCount;
	private String storageCount;
	/**
	 * Root component of the row; its height is the row height and it is the one painted.
	 */
	private Component com;
	/**
	 * Overlay component whose focus state is switched on each paint to mark the selected row.
	 */
	private Component cover;

	public FieldRow(FiefDataBean bean) {
		super();
		this.bean = bean;
	}
	
	/**
	 * Loads the layout with the shared image table, sets the city-type icon (the listener is
	 * passed on for image loading), precomputes all display strings and stretches the row to the
	 * given width.
	 */
	public void init(int width,Hashtable images,DownloadListener listener){
		UI ui;
		try {
			ui = new UI(GameMIDlet.getUiPath()+"main_city_row.bin",images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			int cityType = bean.getCityType();
			IconUtil.setToPaint(images, ui,CityInfo.getInstance().getIcon(cityType,images),listener);
			copper = String.valueOf(FiefUtil.getCopperHour(bean));
			food = String.valueOf(FiefUtil.getFoodHour(bean));
			int currentNum = FieldInfoUtil.getCurrentBuildNum(bean);
			int maxNum = FieldInfoUtil.getBuildQueueSize(bean);
			// Formats the queue usage as "current/max", so 2 buildings in a queue of 3 gives
			// "2/3"; the recruit text below is built the same way.
			StringBuffer temp = new StringBuffer();
			temp.append(currentNum);
			temp.append("/");
			temp.append(maxNum);
			build = temp.toString();
			currentNum = FieldInfoUtil.getCurrentProduceNum(bean);
			maxNum = FieldInfoUtil.getProduceSize(bean);
			temp = new StringBuffer();
			temp.append(currentNum);
			temp.append("/");
			temp.append(maxNum);
			produce = temp.toString();
			heroCount = String.valueOf(HeroInfo.getInstance().getFiefHeroCount(bean));
			storageCount = String.valueOf(HeroInfo.getInstance().getFiefStorageHeroCount(bean));
			// One model serves all seven text components and chooses the value by label; a label
			// it does not know yields null.
			TextModel textModel = new TextModel() {
				
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_BUILD)) {
						return build;
					}else if (component.getLabel().equals(LABEL_TEXT_COPPER)) {
						return copper;
					}else if (component.getLabel().equals(LABEL_TEXT_FOOD)) {
						return food;
					}else if (component.getLabel().equals(LABEL_TEXT_PRODUCE)) {
						return produce;
					}else if (component.getLabel().equals(LABEL_TEXT_NAME)) {
						return bean.getFief().getFiefName();
					}else if (component.getLabel().equals(LABEL_TEXT_HERO)) {
						return heroCount;
					}else if (component.getLabel().equals(LABEL_TEXT_STORAGEHERO)) {
						return storageCount;
					}
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_BUILD)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRODUCE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_STORAGEHERO)).setModel(textModel);
			// The storage-name component is shown only on the row whose fief id equals
			// FieldManager's first id, and hidden on every other row.
			ui.getComponent(LABEL_TEXT_STORAGEHERO_NAME).setVisiable(bean.getFief().getFiefId() == FieldManager.getInstance().getFirstId());
			cover = ui.getComponent(LABEL_COM_COVER);
			com = ui.getComponent(LABEL_COM);
			com.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public int getHeight(){
		return com.getHeight();
	}
	public FiefDataBean getBean() {
		return bean;
	}
	public void paint(Graphics g, int x, int y, boolean onFocused) {
		if (onFocused) {
			cover.getFocused();
		}else {
			cover.loseFocused();
		}
		// The row's own layout offset is subtracted from the target position; with com at (5,10)
		// and a target of (0,100), paint receives (-5,90).
		com.paint(g, x - com.getX(), y - com.getY());
	}
}
