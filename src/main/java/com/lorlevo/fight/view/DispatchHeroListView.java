/*
 * Shows a scrollable list of the fiefs given at construction, one DispathHeroRowView per fief, and
 * turns a tap on a row into a dispatch mission for that fief. init registers an event handler,
 * loads the fight UI text properties, makes this view the list's model and builds the rows. The
 * list then calls back getRowNum, getRowHeight and paintListContent, which all delegate to the row
 * views. Pointer events go to the list before the base view, and release unregisters the handler
 * that init added.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.DispatchHeroMission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 选择地块小城图，然后进一步选择执行任务的英雄
 */
public class DispatchHeroListView extends DefaultView implements ListModel {
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";

	private ListComponent listCom;
	private Properties properties;	
	private FiefDataBean[] fiefBeans;
	
	private DispathHeroRowView[] rows;
	
	/**
	 * Anonymous handler that overrides no callbacks here; it is added in init and removed in
	 * release.
	 */
	private ClientEventHandler handler=new ClientEventHandler() { };

	public DispatchHeroListView(FiefDataBean[] fiefBeans) {
		// Layout resource for the base view; the components labelled LABEL_LIST and
		// LABEL_BUTTON_CLOSE are looked up in it.
		super("enemy_nation_list.bin");
		this.fiefBeans = fiefBeans;
	}

	protected void init(UI ui, Hashtable imgs, int width, int height) {
		try {
			EventHandlerManager.getInstance().addHandler(handler);
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-fight.properties", "utf-8");
			((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);

			listCom = ((ListComponent) ui.getComponent(LABEL_LIST));

			// With a null array, rows stays null, so getRowNum and getRowHeight report 0 and
			// paintListContent draws nothing.
			if(fiefBeans==null)return;
			rows = new DispathHeroRowView[fiefBeans.length];
			for(int i=0;i<rows.length;i++){
				rows[i] = new DispathHeroRowView(fiefBeans[i]);	
				// Each row gets the list width, so its component can be stretched to fill it, and
				// gets this view as the DownloadListener for its icon images.
				rows[i].init(getImages(), properties,listCom.getWidth(), this);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent buttonCom = ((ButtonComponent) object);
			
			if (buttonCom.getLabel() != null
					&& buttonCom.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} 
		} else if (object instanceof Row) {
			int index = ((Row) object).getIndex();
			// Taps past the end of rows and null fief entries are ignored.
			if(index<rows.length && fiefBeans[index]!=null){
				DispatchHeroMission mission = new DispatchHeroMission(fiefBeans[index], null);
				// This list is removed before the hero selection view is pushed, so closing that
				// view does not return here.
				getParent().removeView(this);
				getParent().addView(new HeroSelectListView(mission));
			}
		}
			
	}

	public int getRowHeight(ListComponent listCom, int rowIndex) {
		return rows!=null?rows[rowIndex].getHeight():0;
	}

	public int getRowNum(ListComponent listCom) {
		return rows!=null?rows.length:0;
	}

	protected void pointerPressed(int x, int y) {
		// The list is given raw screen coordinates with a zero offset and sees the event before
		// the base view handles buttons.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public void paintListContent(ListComponent listCom, Graphics g, int index,
			boolean selected, int x, int y, int w, int h) {
		if(rows!=null && index<rows.length)rows[index].paint(g, x, y, selected);
	}	

	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

}
