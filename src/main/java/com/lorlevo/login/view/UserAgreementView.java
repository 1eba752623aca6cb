/*
 * Shows two agreement texts read from language-specific files, each paired with a checkbox. The
 * view is also the model for those components: the text fields ask it for content and the
 * checkboxes ask it for their state, both matched by component label. Checkbox taps flip two
 * static flags, and the next-step button is enabled only while both are set; pressing it replaces
 * this view with a login view. Pointer events go to both text fields before the base class handles
 * them.
 */
package com.lorlevo.login.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class UserAgreementView extends DefaultView implements TextFieldModel,
		CheckBoxModel {

	/**
	 * Static, so the choices outlive this view; a new instance shows and enforces the earlier
	 * answers through isSelect and refreshButtonStatus.
	 */
	public static boolean isAgreeRights;
	public static boolean isAgreeAuthorize;

	private TextFieldComponent useRightsCom;
	private String useRightsText;
	private TextFieldComponent userAgreementCom;
	private String userAgreementText;
	private final String LABEL_BUTTON_NEXT_STEP = "下一步";
	private final String LABEL_TEXT_USE_RIGHTS = "使用权益";
	private final String LABEL_CHECKBOX_USE_RIGHTS = "权益选框";
	private final String LABEL_TEXT_USER__AGREEMENT = "用户协议";
	private final String LABEL_CHECKBOX_USER_AGREEMENT = "协议选框";
	private ButtonComponent nextStepButton;

	public UserAgreementView() {
		super("user_agreement.bin");
	}

	/**
	 * Both texts are read in one try block, so if the first read fails the second is skipped; any
	 * text not read stays null and getContent then returns null for it.
	 */
	protected void init(UI ui, Hashtable resource, int x, int y) {
		try {
			useRightsText = Properties.readFile(GameMIDlet.getLanguagePath()
					+ "use_rights.txt", "utf-8");
			userAgreementText = Properties.readFile(GameMIDlet
					.getLanguagePath() + "user_agreement.txt", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		useRightsCom = (TextFieldComponent) ui
				.getComponent(LABEL_TEXT_USE_RIGHTS);
		useRightsCom.setModel(this);
		userAgreementCom = (TextFieldComponent) ui
				.getComponent(LABEL_TEXT_USER__AGREEMENT);
		userAgreementCom.setModel(this);
		((CheckBoxComponent) ui.getComponent(LABEL_CHECKBOX_USE_RIGHTS))
				.setModel(this);
		((CheckBoxComponent) ui.getComponent(LABEL_CHECKBOX_USER_AGREEMENT))
				.setModel(this);
		nextStepButton = (ButtonComponent) ui
				.getComponent(LABEL_BUTTON_NEXT_STEP);
		// Runs once at setup so the button already reflects flags kept from an earlier instance.
		refreshButtonStatus();
	}

	/**
	 * Buttons are matched by label, and only the next-step button acts; a checkbox tap toggles its
	 * flag and then re-evaluates the button.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_NEXT_STEP)) {
				// This view is removed before the login view is added, so the login view takes its
				// place.
				getParent().removeView(this);
				getParent().addView(LoginViewFactory.createLoginView());
			}
		} else if (obj instanceof CheckBoxComponent) {
			CheckBoxComponent box = (CheckBoxComponent) obj;
			if (box.getLabel().equals(LABEL_CHECKBOX_USE_RIGHTS)) {
				isAgreeRights = !isAgreeRights;
				refreshButtonStatus();
			} else if (box.getLabel().equals(LABEL_CHECKBOX_USER_AGREEMENT)) {
				isAgreeAuthorize = !isAgreeAuthorize;
				refreshButtonStatus();
			}
		}
	}

	private void refreshButtonStatus() {
		// Skips the update when no button was found under the next-step label.
		if (nextStepButton != null) {
			nextStepButton.setEnable(isAgreeRights && isAgreeAuthorize);
		}
	}

	protected void pointerPressed(int contentX, int contentY) {
		// Each text field gets the event with a zero offset before the base class sees it.
		useRightsCom.pointerPressed(0, 0, contentX, contentY);
		userAgreementCom.pointerPressed(0, 0, contentX, contentY);
		super.pointerPressed(contentX, contentY);
	}

	protected void pointerReleased(int contentX, int contentY) {
		useRightsCom.pointerReleased(0, 0, contentX, contentY);
		userAgreementCom.pointerReleased(0, 0, contentX, contentY);
		super.pointerReleased(contentX, contentY);
	}

	protected void pointerDragged(int contentX, int contentY) {
		useRightsCom.pointerDragged(0, 0, contentX, contentY);
		userAgreementCom.pointerDragged(0, 0, contentX, contentY);
		super.pointerDragged(contentX, contentY);
	}

	/**
	 * Chooses the text by label, for example the "使用权益" field gets useRightsText; any other label
	 * gets an empty string.
	 */
	public String getContent(TextFieldComponent com) {
		return LABEL_TEXT_USE_RIGHTS.equals(com.getLabel()) ? useRightsText
				: LABEL_TEXT_USER__AGREEMENT.equals(com.getLabel()) ? userAgreementText
						: "";
	}

	/**
	 * A checkbox whose label matches neither name is reported as selected.
	 */
	public boolean isSelect(CheckBoxComponent com) {
		return LABEL_CHECKBOX_USE_RIGHTS.equals(com.getLabel()) ? isAgreeRights
				: LABEL_CHECKBOX_USER_AGREEMENT.equals(com.getLabel()) ? isAgreeAuthorize
						: true;
	}

	/**
	 * Drops both texts before the base class release.
	 */
	protected void release() {
		useRightsText = null;
		userAgreementText = null;
		super.release();
	}

}
