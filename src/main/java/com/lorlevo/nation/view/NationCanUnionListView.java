/*
 * Lists nations the player can ask to ally with, and sends an alliance request for the chosen one
 * after a confirmation dialog. Confirming pushes a LoadingView and sends the request. The
 * registered handler later pops that view and shows either the success text or the server's error
 * message. The handler is added in init and removed in release.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class NationCanUnionListView extends NationListView {

	private String title;
	private String success;
	private String confirmFormat;
	private String buttonText;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onNationAllyRes(CommonResponse res) {
			// Pops the LoadingView pushed in confirmAction before showing the outcome.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(new InfoDialogView(success));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public NationCanUnionListView(NationBean[] beans) {
		super(beans);
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler and strings are set up before the base init runs, whereas the join list view
		// calls super.init first.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			buttonText = properties.getProperties("nation_list.申请结盟.按钮");
			title = properties.getProperties("nation_list.申请结盟.标题");
			success = properties.getProperties("nation_list.申请结盟.成功");
			confirmFormat = properties.getProperties("nation_list.申请结盟.确认");
		} catch (IOException e) {
			e.printStackTrace();
		}

		super.init(ui, images, width, height);
	}

	public String getButtonText() {
		return buttonText;
	}

	public void action(final NationBean bean) {
		// The tip is built once, when the nation is chosen, with ${name} replaced by that nation's
		// name.
		final String temp = TextUtil.replace(confirmFormat, "${name}", bean.getName());
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
			public String getTip() {
				return temp;
			}

			public void confirmAction(ConfirmDialogView view) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_ally(bean.getNationId());
			}

		}));
	}

	public String getTitle() {
		return title;
	}

	protected void setNationList() {
		if (beans != null) {
			rows = new NationUnionRow[beans.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new NationUnionRow((NationBean) beans[i], this);
				rows[i].init(this, getImages(), listCom.getContentWidth());
				((NationUnionRow)rows[i]).setButtonText(buttonText);
			}
		} else {
			rows = null;
		}
	}
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

}
