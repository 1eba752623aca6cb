/*
 * Dialog for choosing how to demolish a building at one fief position. Step-by-step removal asks
 * for confirmation with a tip loaded in init, then sends building_destructBuilding. One-shot
 * removal opens a list of delete items and sends building_destroyBuilding once an item is picked.
 * Both paths unwind the view stack to FieldView and then push a LoadingView while the server
 * answers.
 */
package com.lorlevo.building.view;

import com.common.valueObject.BuildingBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class DeleteView extends DefaultView {
	private String LABEL_BUTTON_ONE = "逐级";
	private String LABEL_BUTTON_ALL = "一次性";
	private String LABEL_BUTTON_CLOSE = "关闭";

	private String destoryConfirm;
	private int fieldId;
	private BuildingBean building;

	public DeleteView(int fieldId, BuildingBean building) {
		super("building_delete.bin");
		this.fieldId = fieldId;
		this.building = building;
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_ONE)) {
					// The tip is read when the dialog asks for it, so it reflects the value init
					// loaded.
					getParent().addView(new ConfirmDialogView(
							new ConfirmDialogModel() {

								public String getTip() {
									return destoryConfirm;
								}

								public void confirmAction(ConfirmDialogView view) {
									//发送逐级销毁协议
									GameMIDlet.getGameNet().getFactory().building_destructBuilding(fieldId, building.getPosition());
									// Unwinding to FieldView comes before adding the loading view,
									// so the loading view sits directly on the field screen.
									// DeleteView.this is needed because the code runs inside the
									// anonymous model.
									DeleteView.this.getParent().backToView(FieldView.class);
									DeleteView.this.getParent().addView(new LoadingView());
								}}));
				} else if (button.getLabel().equals(LABEL_BUTTON_ALL)) {
					// The chosen item is not passed to the request; only the field id and building
					// position are sent.
					getParent().addView(new ItemListView(ItemTypeManager.getInstance().getDeleteItems()) {
						@Override
						public void action(ItemType item) {
							//发送一次性销毁协议
							GameMIDlet.getGameNet().getFactory().building_destroyBuilding(fieldId, building.getPosition());
							// Inside the anonymous ItemListView subclass, getParent resolves to
							// the item list view's own parent, not to DeleteView's.
							getParent().backToView(FieldView.class);
							getParent().addView(new LoadingView());
						}
					});
				} else if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
			}
		}
	}

	protected void init(UI ui, Hashtable imageManager, int width, int height) {
		try {
			// If the properties file cannot be read, the confirmation tip stays null.
			destoryConfirm = Properties.create(
					GameMIDlet.getLanguagePath()
							+ "ui-building.properties", "utf-8")
					.getProperties("building_delete.确认提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
