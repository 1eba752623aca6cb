/*
 * Draws one row in a list of troops a hero can take, loaded from the hero_troop_row.bin layout:
 * troop name, icon, count, a recommended mark and an info button. init must run before paint or
 * touch handling, and it stores the ViewManager that the info button uses. pointerPressed records
 * the component under the touch and focuses it if it is a button. pointerReleased opens a
 * BarracksInfoView only when the release lands on the same info button, then unfocuses the button.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.TroopDataBean;
import com.framework.load.DownloadListener;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.barracks.view.BarracksInfoView;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroTroopRow {

	private Component rowCom;
	private Component cover;
	private UI ui;
	private ViewManager manager;
	/**
	 * Set on press and compared on release to decide whether a tap happened.
	 */
	private Object obj;
	private final String LABEL_TEXT_TROOP = "兵种";
	private final String LABEL_TEXT_NUM = "数量";
	private final String LABEL_COM = "行";
	private final String LABEL_COM_COVER = "面";
	private final String LABEL_BUTTON_INFO = "信息";
	private final String LABEL_COM_RECOMMOND = "推荐";
	/**
	 * Troop type name, fetched once in init and returned by the text model.
	 */
	private String troop;
	private HeroBean hero;
	private PlayerTroop bean;
	private PlayerTroop current;

	public HeroTroopRow(HeroBean hero, PlayerTroop bean, PlayerTroop current) {
		super();
		this.hero = hero;
		this.bean = bean;
		this.current = current;
	}

	public PlayerTroop getBean() {
		return bean;
	}
	
	public void pointerPressed(int x, int y) {
		// The negative row offset matches the translation in paint, so hit tests line up with what
		// is drawn.
		obj = rowCom.getTouchOn(0 - rowCom.getX(), 0 - rowCom.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			button.getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object obj_ = rowCom.getTouchOn(0 - rowCom.getX(), 0 - rowCom.getY(), x, y);
		// A click needs press and release on the same info button; pressing one spot and releasing
		// elsewhere does nothing.
		if (obj != null && obj.equals(obj_) && obj instanceof ButtonComponent
				&& LABEL_BUTTON_INFO.equals(((ButtonComponent) obj).getLabel())) {
			manager.addView(new BarracksInfoView(bean.getTroopId()));
		}
		// Whatever button was pressed is unfocused, whether or not it was clicked.
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			button.loseFocused();
		}
	}

	public void init(ViewManager manager, DownloadListener listener, Hashtable images, int width) {
		this.manager = manager;
		try {
			ui = new UI(GameMIDlet.getUiPath() + "hero_troop_row.bin",
					images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			TroopType type = BarracksTypeManager.getInstance().getTroopType(
					bean.getTroopId());
			troop = type.getName();
			TextModel model = new TextModel() {
				@Override
				public String getText(TextComponent component) {
					// Labels other than count and troop get null here, not the empty string used
					// by HeroTrainRow.
					String text = null;
					if (component.getLabel().equals(LABEL_TEXT_NUM)) {
						// The count is the hero's current troops if the hero has this troop, plus
						// this bean's count, minus current's count if current has this troop; e.g.
						// 100 + 50 - 30 = 120 when all ids match, and 0 + 50 - 0 = 50 when neither
						// does.
						text = String
								.valueOf((hero.getTroopId() != bean
										.getTroopId() ? 0 : hero
										.getCurrTroop())
										+ bean.getCount()
										- (current.getTroopId() != bean
												.getTroopId() ? 0 : current
												.getCount()));
					} else if (component.getLabel().equals(LABEL_TEXT_TROOP)) {
						text = troop;
					}
					return text;
				}
			};
			IconUtil.setToPaint(images, ui, type.getIcon(),
					listener);
			((TextComponent) ui.getComponent(LABEL_TEXT_NUM))
					.setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_TROOP))
					.setModel(model);
			TroopDataBean data = BarracksTypeManager.getInstance()
					.getTroopData(bean.getTroopId());
			// Shown when the hero's job troop equals this troop's data type.
			ui.getComponent(LABEL_COM_RECOMMOND).setVisiable(
					hero.getJobTroop() == data.getType());
			cover = ui.getComponent(LABEL_COM_COVER);
			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The same selection and offset drawing as HeroTrainRow.paint.
	 */
	public void paint(Graphics g, int x, int y, boolean isClick) {
		if (isClick) {
			cover.getFocused();
		} else cover.loseFocused();
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}

}
