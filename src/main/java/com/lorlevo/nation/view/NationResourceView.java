/*
 * Shows a nation's treasury and daily donation totals of copper and food, lets buttons open the
 * donate and quick-donate views or a not-yet-open tip dialog, and hands tab changes to
 * NationManager. The view is its own text, text-field and tab model, so the components it binds in
 * init call back into getText, getContent and the tab methods on each repaint. init also registers
 * a server-event handler that swaps in a fresh NationBean whenever a nation info, donate or
 * fast-donate response reports ok == 1. The next repaint then shows the new figures. release
 * removes that handler again before the base teardown.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.NationInfoResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationResourceView extends DefaultView implements TextModel,
		TextFieldModel, TabModel {
	/**
	 * Comma-split tab captions; their count and order define the tab strip shared with the other
	 * nation views.
	 */
	private String[] tabNames;
	/**
	 * Both are read from the language properties in init and stay null if that file cannot be
	 * read.
	 */
	private String des, noFunctionTip;
	private ClientEventHandler handler;
	/**
	 * Starts as the constructor argument and is replaced by handler callbacks; getText and the
	 * donate views read whatever bean is current at that moment.
	 */
	private NationBean bean;
	/**
	 * Set only on min machine types, so the pointer forwarding below happens only there.
	 */
	private TextFieldComponent descTextField;

	public NationResourceView(NationBean bean) {
		super("nation_resource.bin");
		// Each callback ignores a response whose ok flag is not 1, keeping the previous bean on
		// screen.
		handler = new ClientEventHandler() {
			public void onNationGetNationInfoResponseRes(NationInfoResponse res) {
				if (res.get_ok() == 1) {
					NationResourceView.this.bean = res.getNation();
				}
			}

			public void onNationDonateResourcesRes(NationInfoResponse res) {
				if (res.get_ok() == 1) {
					NationResourceView.this.bean = res.getNation();
				}
			}

			public void onNationFastDonateResourcesRes(NationInfoResponse res) {
				if (res.get_ok() == 1) {
					NationResourceView.this.bean = res.getNation();
				}
			}
		};
		this.bean = bean;
	}

	/**
	 * Undoes the addHandler call made in init, so responses arriving later no longer reach this
	 * view's bean.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/** 只应用在描述框输入 */
	protected void pointerPressed(int x, int y) {
		// Forwards raw screen coordinates with a zero offset, before the base view handles the
		// same event.
		if (descTextField != null) {
			descTextField.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (descTextField != null) {
			descTextField.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (descTextField != null) {
			descTextField.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	/**
	 * Buttons are dispatched by label: allot, help and request all show the same tip dialog, while
	 * close removes this view from its parent.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {

				if (button.getLabel().equals(LABEL_BUTTON_ALLOT)) {
					getParent().addView(new InfoDialogView(noFunctionTip));
				} else if (button.getLabel().equals( LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(
						LABEL_BUTTON_CONTRIBUTE)) {
					// The donate and quick-donate views get the bean current at the press, plus
					// the player's resources bean.
					getParent().addView(
							new NationDonateView(bean, Resources.getInstance().getBean()));
				} else if (button.getLabel().equals(LABEL_BUTTON_HELP)) {
					getParent().addView(new InfoDialogView(noFunctionTip));
				} else if (button.getLabel().equals(
						LABEL_BUTTON_QUICK)) {
					getParent().addView(
							new NationQuickView(bean, Resources.getInstance().getBean()));
				} else if (button.getLabel().equals(
						LABEL_BUTTON_REQUEST)) {
					getParent().addView(new InfoDialogView(noFunctionTip));
				}
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			// The pressed tab's index goes to NationManager together with this view, which it uses
			// to switch sections.
			int index = tab.getIndex();
			NationManager.getInstance().switchTo(getParent(),this, index);
		}
	}

	/**
	 * Binds every labelled component to this view as its model, then registers the handler, then
	 * loads the strings.
	 */
	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		// 字符串
		((TextComponent) ui.getComponent(LABEL_TEXT_CONTRIBUTE_COIN)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CONTRIBUTE_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NATION_COIN)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NATION_FOOD)).setModel(this);
		
		if (GameMIDlet.isMinMachineType) {
			descTextField = (TextFieldComponent) ui.getComponent(LABEL_FIELD_DES);
		}
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_DES)).setModel(this);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		EventHandlerManager.getInstance().addHandler(handler);

		try {
        	// On IOException the stack trace is printed and the strings stay null.
        	Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8"); 
			// 标签
			tabNames = TextUtil.split(p
					.getProperties("nation_info.标签"), ",");
			des = p
					.getProperties("nation_resource.说明");
			noFunctionTip = p
					.getProperties("功能尚未开放提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getContent(TextFieldComponent component) {
		// 说明
		return des;
	}

	/**
	 * Each label maps to one bean figure rendered as a decimal string; any other label yields
	 * null.
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_CONTRIBUTE_COIN)) {
			// 每日捐献
			return String.valueOf(this.bean.getDayCopper());
		} else if (component.getLabel().equals(LABEL_TEXT_CONTRIBUTE_FOOD)) {
			return String.valueOf(this.bean.getDayFood());
		} else if (component.getLabel().equals(LABEL_TEXT_NATION_COIN)) {
			// 国库
			return String.valueOf(this.bean.getCopper());
		} else if (component.getLabel().equals(LABEL_TEXT_NATION_FOOD)) {
			return String.valueOf(this.bean.getFood());
		}

		return null;
	}

	public int getTabNum(TabComponent component) {
		return tabNames.length;
	}

	public String getTabText(TabComponent component, int index) {
		return tabNames[index];
	}

	public void paintTabContent(TabComponent component, Graphics g, int index,
			int x, int y, int w, int h) {
		// do nothing
	}

	public int getSelectedIndex(TabComponent component) {
		// Always reports TAB_INDEX, so the fourth tab is shown as selected while this view is
		// open.
		return TAB_INDEX;
	}

	public boolean isPaintByDefault() {
		// 默认绘制TabComponent下的组件
		return true;
	}

	/**
	 * Position of this view within the shared nation tab strip.
	 */
	public static final int TAB_INDEX = 3;
	
	
	/**
	 * These labels must match the component labels in nation_resource.bin for ui.getComponent
	 * lookups to succeed.
	 */
	private final String LABEL_TAB = "标签";
	private final String LABEL_TEXT_NATION_COIN = "国库铜钱";		
	private final String LABEL_TEXT_NATION_FOOD = "国库粮食";		
	private final String LABEL_TEXT_CONTRIBUTE_COIN = "捐献铜钱";		
	private final String LABEL_TEXT_CONTRIBUTE_FOOD = "捐献粮食";		
	private final String LABEL_FIELD_DES = "说明";		
	
		private final String LABEL_BUTTON_CLOSE 	= "关闭";			
	private final String LABEL_BUTTON_REQUEST 	= "申请资源";			
	private final String LABEL_BUTTON_ALLOT 	= "分配资源";			
	private final String LABEL_BUTTON_CONTRIBUTE 	= "捐献资源";			
	private final String LABEL_BUTTON_QUICK 	= "快速捐献";			
	private final String LABEL_BUTTON_HELP 	= "国家援助";			
}
