/*
 * A dialog for finding a city on the map by name or by coordinates. The name, X and Y buttons open
 * text input, and each listener writes into a field that getButtonText then shows on the button.
 * Searching by position closes the dialog and moves the map straight away. Searching by name shows
 * a loading view and sends a request. The handler registered in init and removed in release then
 * pops the loading view and either moves to the city or opens a not-found or error dialog.
 */
package com.lorlevo.map.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.SearchCityResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SearchView extends DefaultView implements ButtonModel {
	private int x;
	private int y;
	private String name;

	private final String LABEL_BUTTON_NAME = "城池名";
	private final String LABEL_BUTTON_X = "X坐标";
	private final String LABEL_BUTTON_Y = "Y坐标";
	private final String LABEL_BUTTON_NAME_SEARCH = "按名字搜索";
	private final String LABEL_BUTTON_POSITION_SEARCH = "按坐标搜索";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	private MapViewControl control;
	private String notFoundFormat;

	public SearchView(MapViewControl con) {
		super("map_search.bin");
		this.control = con;

	}

	protected void touchAction(Object obj) {
		if (obj instanceof Component) {
			Component com = (Component) obj;
			if (LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_NAME.equals(com.getLabel())) {
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {

					public void input(String s) {
						name = s;
					}
				});
				// The name input passes a first argument of 0, while the X and Y inputs pass 1.
				// The current value is passed as the starting text.
				input.toInput(0, 4, name);
			} else if (LABEL_BUTTON_X.equals(com.getLabel())) {
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {

					public void input(String s) {
						// Null or empty input leaves the previous coordinate unchanged.
						if (s != null && s.length() > 0) {
							x = Integer.parseInt(s);
						}
					}
				});
				input.toInput(1, 4, String.valueOf(x));
			} else if (LABEL_BUTTON_Y.equals(com.getLabel())) {
				TextInput input = TextInputFactory.getTextInput();
				input.setListener(new TextInputListener() {

					public void input(String s) {
						if (s != null && s.length() > 0) {
							y = Integer.parseInt(s);
						}
					}
				});
				input.toInput(1, 4, String.valueOf(y));
			} else if (LABEL_BUTTON_NAME_SEARCH.equals(com.getLabel())) {
				// The loading view stays on top until the response handler removes it.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().map_searchCity(name);
			} else if (LABEL_BUTTON_POSITION_SEARCH.equals(com.getLabel())) {
				getParent().removeView(this);
				// The coordinates go to the control exactly as they were typed, without any check.
				control.setViewToCity(x, y);
			}
		}
	}

	protected void init(UI ui, Hashtable imageMap, int w, int h) {
		// Registered here and removed in release, so search responses are handled only while this
		// dialog is open.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-map.properties", "UTF-8");
			// The template holds a "${name}" placeholder, which is filled with the searched name
			// when no city is found.
			notFoundFormat = p.getProperties("找不到城池");
		} catch (IOException e) {
			e.printStackTrace();
		}
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_X)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_Y)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_NAME)).setModel(this);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onMapSearchCityRes(SearchCityResponse res) {
			// This first removal takes off the loading view that was pushed before the request.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				if (res.getCity() != null) {
					// With the loading view gone, the current view is removed again, which closes
					// the dialog beneath it before the map moves.
					getParent().removeView(getParent().getCurrentView());
					control.setViewToCity(res.getCity().getX(), res.getCity()
							.getY());
				} else {
					String s = TextUtil.replace(notFoundFormat, "${name}",
							name);
					getParent().addView(new InfoDialogView(s));
				}
			} else {
				getParent()
						.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public String getButtonText(ButtonComponent com) {
		if (LABEL_BUTTON_X.equals(com.getLabel())) {
			return String.valueOf(x);
		} else if (LABEL_BUTTON_Y.equals(com.getLabel())) {
			return String.valueOf(y);
		} else if (LABEL_BUTTON_NAME.equals(com.getLabel())) {
			return name;
		}
		// Labels other than the three input buttons get empty text.
		return "";
	}

	public void paintOnComponent(Component com, boolean onFocuse, Graphics g,
			int panelX, int panelY, int panelW, int panelH) {
	}
}
