/*
 * Base screen for tech views: it keeps the building's techs for subclasses and shows a tech
 * description, set through setDes, in the text field labelled 科技介绍.
 */
package com.lorlevo.tech.view;

import com.framework.view.View;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.BuildingView;
import com.lorlevo.tech.object.Tech;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class TechView extends BuildingView {
	private String techDes;
	protected Tech[] techs;
	private String LABEL_TEXT_FIELD_TECH = "科技介绍";
	/**
	 * Holds this view so that anonymous classes in subclasses can refer to the view.
	 */
	protected View instance;

	public TechView(String uiFile, FunctionBuilding building, Tech[] techs) {
		super(uiFile, building);
		this.techs = techs;
		instance = this;
	}

	/**
	 * Must be called before the field is read; until then getContent returns null for it.
	 */
	protected void setDes(Tech tech) {
		techDes = tech.getType().getDes();
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_FIELD_TECH))
				.setModel(this);
	}

	/**
	 * Other text fields are answered by the base building view.
	 */
	public String getContent(TextFieldComponent component) {
		return component.getLabel().equals(LABEL_TEXT_FIELD_TECH) ? techDes
				: super.getContent(component);
	}
}
