/*
 * Lists the player's cities as NationCityRow entries and handles founding a nation on one of them.
 * createNation asks for confirmation, then pushes a loading view and sends nation_create with the
 * city id. The handler registered in init and removed in release answers the reply: on success it
 * closes this list if it is on top and shows the success text, otherwise it shows the server's
 * error.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.CreateNationResponse;
import com.common.valueObject.NationBean;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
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

/**
 * The player's capital cities, one of which is chosen to found a nation; NationCreateView under
 * it refreshes itself from the same reply.
 */
public class NationCanCreateListView extends NationListView implements NationCityRowModel {

	private String title;
	private String confirmFormat;
	private String success;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onNationCreateRes(CreateNationResponse res) {
			// Drops the loading view pushed in confirmAction.
			getParent().removeView(getParent().getCurrentView());
			// Only an ok value of 1 is success.
			if (res.get_ok() == 1) {
				if (getParent().getCurrentView() instanceof NationCanCreateListView) {
					getParent().removeView(getParent().getCurrentView());
				}
				getParent().addView(new InfoDialogView(success));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public NationCanCreateListView(SimpleCityBean[] beans) {
		super(beans);
	}

	/**
	 * super.init runs first here, before the handler is registered and the strings are loaded.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
			title = properties.getProperties("nation_create.建国标题");
			confirmFormat = properties.getProperties("nation_can_create.确认");
			success = properties.getProperties("nation_can_create.成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void createNation(final SimpleCityBean bean) {
		// The city name comes from CityInfo by id; for example a format "Found on ${city}?" with a
		// city named Ash gives "Found on Ash?".
		final String tip = TextUtil.replace(confirmFormat, "${city}", CityInfo.getInstance().getName(bean.getId()));
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
			public String getTip() {
				return tip;
			}

			public void confirmAction(ConfirmDialogView view) {
				// The loading view is pushed before the request so the reply handler finds it on
				// top and removes it first.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_create(bean.getId());
			}
		}));
	}

	/**
	 * Rows here are cities, which act through createNation.
	 */
	public void action(NationBean bean) {
	}

	protected String getTitle() {
		return title;
	}

	protected void setNationList() {
		if (beans != null) {
			rows = new NationCityRow[beans.length];
			for (int i = 0; i < rows.length; i++) {
				// Passes this view as the row's model alongside the city bean cast from the shared
				// beans array.
				rows[i] = new NationCityRow((SimpleCityBean) beans[i], this);
				rows[i].init(this, getImages(), listCom.getContentWidth());
			}
		} else {
			// A null bean array leaves rows null rather than empty.
			rows = null;
		}
	}

	protected void release() {
		// Removing the handler before super.release stops replies from reaching this view once it
		// is released.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

}
