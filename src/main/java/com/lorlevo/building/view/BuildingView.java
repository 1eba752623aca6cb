/*
 * Detail dialog for a function building, which also acts as the text and text-field model for its
 * own components. It fills the title, name, level and description from the building. Its buttons
 * close the dialog, stack a DeleteView or stack an UpgradeView, each built from the building's
 * field id and bean. init binds the components and shows the upgrade and delete buttons only while
 * the building has the normal status. Pointer events go to the description field before the base
 * handling.
 */
package com.lorlevo.building.view;

import com.common.constants.BuildingConstants;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class BuildingView extends DefaultView implements TextModel, TextFieldModel {
	/**
	 * These labels must match the component labels in the loaded UI file, because components are
	 * looked up and matched by label text.
	 */
	private String LABEL_TEXT_TITLE = "标题";
	private String LABEL_TEXT_LEVEL = "等级";
	private String LABEL_TEXT_NAME = "建筑名称";
	private String LABEL_FIELD_DES = "建筑介绍";
	private String LABEL_BUTTON_DELETE = "拆除";
	private String LABEL_BUTTON_UPGRADE = "升级";
	private String LABEL_BUTTON_CLOSE = "关闭";

	protected FunctionBuilding building;
	private TextFieldComponent des;
	protected String name;

	public BuildingView(String uiPath, FunctionBuilding bean) {
		super(uiPath);
		this.building = bean;
	}

	/**
	 * Buttons without a label, and any other component, are ignored.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_DELETE)) {
					// Demolition and upgrade are stacked on top of this dialog instead of
					// replacing it, so closing them returns here.
					getParent().addView(
							new DeleteView(building.getFieldId(), building
									.getBean()));
				} else if (button.getLabel().equals(LABEL_BUTTON_UPGRADE)) {
					getParent().addView(
							new UpgradeView(building.getFieldId(), building
									.getBean()));
				}
			}
		}
	}

	protected void init(UI ui, Hashtable imageManager, int width, int height) {
		IconUtil
				.setToPaint(imageManager, ui, building.getType().getIcon(),this);
		// On small machine types the name text is left unbound.
		if(!GameMIDlet.isMinMachineType) {
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		// The level text and both buttons are null-checked because a layout may leave them out.
		// The title and description are cast without a check, so the layout must contain them.
		if (ui.getComponent(LABEL_TEXT_LEVEL) != null)
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		boolean visiable = false;
		if (building.getBean().getStatus() == BuildingConstants.NORMAL_BUILDING_STATUS)
			visiable = true;
		if (ui.getComponent(LABEL_BUTTON_UPGRADE) != null)
			ui.getComponent(LABEL_BUTTON_UPGRADE).setVisiable(visiable);
		if (ui.getComponent(LABEL_BUTTON_DELETE) != null)
			ui.getComponent(LABEL_BUTTON_DELETE).setVisiable(visiable);
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_DES)).setModel(this);
		des = (TextFieldComponent) ui.getComponent(LABEL_FIELD_DES);
	}

	protected void pointerPressed(int x, int y) {
		// des is assigned in init, so these handlers rely on init having run first.
		des.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		des.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		des.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * Any label other than the description gets null.
	 */
	public String getContent(TextFieldComponent component) {
		if (component.getLabel().equals(LABEL_FIELD_DES)) {
			return building.getType().getBuildingDes();
		}
		return null;
	}

	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_TITLE))
			return building.getType().getName();
		else if (component.getLabel().equals(LABEL_TEXT_LEVEL))
			return String.valueOf(building.getBean().getLevel());
		else if(component.getLabel().equals(LABEL_TEXT_NAME)) {
			return building.getType().getName();
		}
		return null;
	}
}
