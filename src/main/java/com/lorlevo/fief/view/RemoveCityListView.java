/*
 * Lists the cities handed in for one field, reusing CityListView and changing only the title,
 * which is read from properties in init, so getTitle returns null until init has run.
 */
package com.lorlevo.fief.view;

import com.common.valueObject.SimpleCityBean;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.util.Hashtable;

public class RemoveCityListView extends CityListView {

	private String cityListTitle;
	private Properties properties;

	public RemoveCityListView(int fieldId, SimpleCityBean[] cityBeans,
			Properties properties) {
		super(fieldId, cityBeans, properties);
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		super.init(ui, images, w, h);
		cityListTitle = properties.getProperties("item_list.城市列表标题");
	}

	protected String getTitle() {
		return cityListTitle;
	}

	public void action() {

	}

}
