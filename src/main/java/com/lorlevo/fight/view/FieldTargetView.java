/*
 * Shows a list of target field types and, when one is tapped, asks the server for fields of that
 * type around the player's last field. init registers the response handler, attaches this view as
 * the list's model and builds one row view per id from FightInfo. A row tap stores the type,
 * pushes a LoadingView and sends the request. The handler swaps that loading view for a
 * PlunderFieldListView or an error dialog. release unregisters the handler.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.FieldsResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.field.object.FightInfo;
import com.lorlevo.map.view.MapView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * 掠夺目标类型选择界面
 *
 */

public class FieldTargetView extends DefaultView implements ListModel{
	
	private ListComponent listCom;
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";

	private MapView mapView;
	private int selectionFieldType;
	
	private FieldTargetRowView[] rows;
	
	private String[] targetFieldTypes;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onMapAroundFieldsRes(FieldsResponse res) {
			// Removes whatever view is current, which is expected to be the LoadingView pushed in
			// getFieldList, so the result replaces the spinner.
			getParent().removeView(getParent().getCurrentView());
			// Only an ok value of 1 counts as success; any other value shows the server's error
			// message.
			if(res.get_ok()==1){
				getParent().addView(new PlunderFieldListView(res.getFields(), mapView));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));	
			}
		}
	};
	public FieldTargetView(MapView mapView) {
		super("field_target.bin");
		this.mapView = mapView;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		// The list must be fetched before the loop below, because every row is sized to its width.
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		targetFieldTypes = FightInfo.getInstance().getFieldTargetIds();
		rows = new FieldTargetRowView[targetFieldTypes.length];
		for(int i = 0; i < targetFieldTypes.length; i++){
			// Ids arrive as strings; a non-numeric id makes Integer.parseInt throw
			// NumberFormatException.
			rows[i] = new FieldTargetRowView(Integer.parseInt(targetFieldTypes[i]));
			rows[i].init(getImages(), listCom.getWidth());
		}
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}
			}
		} else if(obj instanceof Row){
			Row row = (Row) obj;
			int index = row.getIndex();
			// Taps on rows past the built row views are ignored.
			if(index < rows.length){
				selectionFieldType = rows[index].getFieldType();
				getFieldList(selectionFieldType);
			}
		}
	
	}
	
	protected void pointerPressed(int x, int y) {
		// The list gets a zero offset, so it receives the raw screen coordinates; it sees the
		// event before the base view does.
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
	
	public int getRowHeight(ListComponent list, int row) {
		// Returns 0 while rows is still null, so the list can be queried before init has built the
		// rows.
		return rows != null && row < rows.length ? rows[row].getHeight() : 0;
	}
	
	public int getRowNum(ListComponent list) {
		return rows != null ? rows.length : 0;
	}
	
	public void paintListContent(ListComponent list, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		if(rows != null && row < rows.length){
			rows[row].paint(g, x, y, focused);
		}
	}
	
	private void getFieldList(int fieldType) {
		getParent().addView(new LoadingView());
		// The reply comes back through onMapAroundFieldsRes in the handler above.
		GameMIDlet.getGameNet().getFactory().map_aroundFields(FieldManager.getInstance().getLastId(), selectionFieldType);
	}
	protected void release() {
		super.release();
		// Unregistering keeps a closed view from reacting to later responses.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
