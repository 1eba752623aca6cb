/*
 * Shows a list of items for one field and acts on the one chosen. An item whose name equals
 * qianYiStr first asks for confirmation and then sends fief_moveFief, while one equal to
 * gjQianYiStr sends fief_getAdvMoveCitys at once. Both requests put a LoadingView on top, and the
 * matching handler callback pops the current view before showing the result. The handler is
 * registered in init and removed in release, and the comparison strings are read in init, so
 * action relies on init having run.
 */
package com.lorlevo.fief.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class FiefRemoveItemListView extends ItemListView {

	/**
	 * Passed to both requests and used to look up the fief name that fills the confirmation text.
	 */
	private int fieldId;
	private SimpleCityBean[] removeCityBeans;

	private Properties properties;
	private String qianYiStr;
	private String gjQianYiStr;
	private String useItemTitle;
	private String buttonStr;
	private String removeFiefStr;
	private String removeFiefSuccess;

	public FiefRemoveItemListView(int fieldId, ItemType[] items,
			Properties properties) {
		super(items);
		this.fieldId = fieldId;
		this.properties = properties;
	}

	/**
	 * Matches by item name against the localized strings, and an item matching neither does
	 * nothing. The tip replaces "${fief}" in removeFiefStr with the name of this field's fief.
	 */
	public void action(ItemType item) {
		String propName = item.getName();
		if (qianYiStr.equals(propName)) {
			final String removeTip = TextUtil.replace(removeFiefStr, "${fief}",
					FieldManager.getInstance().getField(fieldId).getFief()
							.getFiefName());
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

				public String getTip() {
					return removeTip;
				}

				public void confirmAction(ConfirmDialogView dialogView) {
					// The loading view stays until onFiefMoveFiefRes removes the current view.
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().fief_moveFief(fieldId);
				}
			}));
		} else if (gjQianYiStr.equals(propName)) {
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().fief_getAdvMoveCitys(fieldId);
		}
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		super.init(ui, images, w, h);

		EventHandlerManager.getInstance().addHandler(handler);
		qianYiStr = properties.getProperties("fief_lobby.封地迁移令");
		gjQianYiStr = properties.getProperties("fief_lobby.封地高级迁移令");
		useItemTitle = properties.getProperties("item_list.使用道具标题");
		buttonStr = properties.getProperties("item_row.使用道具按钮文字");
		removeFiefStr = properties.getProperties("fief_lobby.随即迁移城池提示");
		removeFiefSuccess = properties.getProperties("fief_lobby.迁移城池成功提示");
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected String getTitle() {
		return useItemTitle;
	}

	public String getButtonText() {
		return buttonStr;
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onFiefMoveFiefRes(CommonResponse value) {
			// Pops the view on top, which is expected to be the LoadingView added before the
			// request.
			getParent().removeView(getParent().getCurrentView());
			if (value.get_ok() == 1) {
				// Opens the field whose id FieldManager reports as last, then puts the success
				// dialog on top of it.
				getParent().addView(
						new FieldView(FieldManager.getInstance().getField(
								FieldManager.getInstance().getLastId())));
				getParent().addView(new InfoDialogView(removeFiefSuccess));
			} else {
				getParent().addView(new InfoDialogView(value.get_errorMsg()));
			}
		}

		public void onFiefGetAdvMoveCitysRes(MoveCitysResponse value) {
			getParent().removeView(getParent().getCurrentView());
			if (value.get_ok() == 1) {
				// Kept in the field and handed with the same fieldId to the city list that opens
				// next.
				removeCityBeans = value.getCitys();
				getParent().addView(
						new RemoveCityListView(fieldId, removeCityBeans,
								properties));
			} else {
				getParent().addView(new InfoDialogView(value.get_errorMsg()));
			}
		}

	};
}
