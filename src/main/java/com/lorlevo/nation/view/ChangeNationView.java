/*
 * Shows the nations from a ChangeNationResponse as rows with a button and handles the server reply
 * to a move request. init registers a ClientEventHandler and release removes it, so the reply is
 * only processed while this view is registered. Pressing a row either shows the in-legion tip or
 * opens JoinNationPromptView with the response and the chosen nation; the reply then closes this
 * list on success and shows a success or error dialog.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.ChangeNationResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.login.view.JoinNationPromptView;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

/**
 * List of nations the player can move to; each move costs the gold named by the change page reply.
 */
public class ChangeNationView extends NationListView {

	/**
	 * Kept for its in-legion flag and to pass on to the join prompt.
	 */
	private ChangeNationResponse response;

	private String title;
	private String buttonText;
	private String success;
	private String haveLegionTemp;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onNationChangeRes(ChangeNationResponse res) {
			// Drops the loading view pushed in confirmAction.
			getParent().removeView(getParent().getCurrentView());
			// Only an ok value of 1 counts as success; any other value shows the server's error
			// message.
			if (res.get_ok() == 1) {
				// After the loading view is gone, this list is removed only if it is now on top,
				// so an unrelated top view is left alone.
				if (getParent().getCurrentView() instanceof ChangeNationView) {
					getParent().removeView(getParent().getCurrentView());
				}
				getParent().addView(new InfoDialogView(success));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public ChangeNationView(ChangeNationResponse response) {
		super(response.getNationBeans());
		this.response = response;
	}

	/**
	 * The strings are loaded before super.init, which builds the rows with buttonText.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			title = properties.getProperties("nation_change.标题");
			buttonText = properties.getProperties("nation_change.按钮");
			success = properties.getProperties("nation_change.成功");
			haveLegionTemp = properties.getProperties("nation_change.有军团不能换国");
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.init(ui, images, width, height);
	}

	public void action(final NationBean bean) {
		// A player in a legion is stopped here, before any prompt or request.
		if (response.getInLegion()) {
			getParent().addView(new InfoDialogView(haveLegionTemp));
			return;
		}
		getParent().addView(new JoinNationPromptView(response, bean));
	}

	protected String getTitle() {
		return title;
	}

	protected void setNationList() {
		if (beans != null) {
			rows = new NationUnionRow[beans.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new NationUnionRow((NationBean) beans[i], this);
				// Each row is initialised with the list's content width before the button text is
				// set on it.
				rows[i].init(this, getImages(), listCom.getContentWidth());
				((NationUnionRow) rows[i]).setButtonText(buttonText);
			}
		} else {
			// A null bean array leaves the list with no rows rather than an empty array.
			rows = null;
		}
	}

	protected void release() {
		// Unregistered before super.release so no reply reaches a released view.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

}
