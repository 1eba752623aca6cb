/*
 * Shows one city as a row under its nation's icon and city name, with the city's x,y position as
 * the label text. A tap on the row's create button calls model.createNation for that city.
 * Handling is split across two calls: pointerPressed records and focuses the component under the
 * pointer, and pointerReleased acts only if the same button is still under the pointer.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.SimpleCityBean;
import com.framework.load.DownloadListener;
import com.lorlevo.city.object.CityInfo;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

/**
 * Row for one of the player's capital cities, shown under its nation's icon with the city name; its
 * button asks the model to found a nation there.
 */
public class NationCityRow extends NationRow {

	/**
	 * Key used with ui.getComponent to find the text component that shows the position.
	 */
	private final String LABEL_TEXT_POS = "坐标";
	/**
	 * Compared against the pressed button's label, so only the button carrying this label calls
	 * createNation.
	 */
	private final String LABEL_BUTTON_CREATE = "建国";

	private SimpleCityBean bean;
	private NationCityRowModel model;
	/**
	 * Component hit by the last press. pointerReleased compares it with the component under the
	 * release point, so sliding off before lifting cancels the action.
	 */
	private Object obj;

	public NationCityRow(SimpleCityBean bean, NationCityRowModel model) {
		// The bean's getters run before the fields are assigned, so bean must be non-null here.
		super("nation_city_row.bin", bean.getNationId(), CityInfo.getInstance().getName(bean.getId()));
		this.bean = bean;
		this.model = model;
	}

	protected void init(UI ui, Hashtable images, DownloadListener listener) {
		// Built once, so x=12, y=40 always shows "12,40", even if the bean's coordinates change
		// later.
		final String pos = bean.getX() + "," + bean.getY();
		((TextComponent) ui.getComponent(LABEL_TEXT_POS)).setModel(new TextModel() {
			public String getText(TextComponent comp) {
				return pos;
			}
		});
	}

	public void pointerPressed(int rowX, int rowY) {
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), rowX, rowY);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).getFocused();
		}
	}

	public void pointerReleased(int rowX, int rowY) {
		Object temp = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), rowX, rowY);
		// The identity check requires both press and release to land on the same component before
		// the label is tested.
		if (temp == obj && obj instanceof ButtonComponent
				&& LABEL_BUTTON_CREATE.equals(((ButtonComponent) obj).getLabel())) {
			model.createNation(bean);
		}
		// Runs whether or not createNation fired, so focus set in pointerPressed is always
		// cleared, including after a drag off the button.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent) obj).loseFocused();
		}
	}
}
