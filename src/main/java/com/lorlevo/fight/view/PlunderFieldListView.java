/*
 * Shows a scrollable list of fields and lets the player center the map on one or request its
 * defenders from the server. The view acts as its own list model: init builds one
 * PlunderFieldRowView per SimpleFieldBean, and row height and painting are delegated to those
 * rows. Pointer events go to the list component, which reports the touched Row through pressOn and
 * releaseFrom. releaseFrom stores the chosen bean in selectionField before the row turns the
 * release into a view() or getDefend() call. getDefend pushes a loading view and sends a request
 * whose answer reaches the registered handler, which opens the result view or an error dialog.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.SimpleHerosResponse;
import com.common.valueObject.SimpleFieldBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.field.view.FieldResListView;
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
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlunderFieldListView extends DefaultView implements ListModel, PlunderFieldModel {
	private String fieldName;
    private Properties properties;
    private PlunderFieldRowView[] rows;
    private ListComponent listCom;
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_LIST = "列表";
    private SimpleFieldBean[] fieldBeans;
    /**
     * Set by releaseFrom just before the row's release callback runs, so view() and getDefend()
     * act on the row that was just tapped.
     */
    private SimpleFieldBean selectionField;
    private MapView mapView;


    public PlunderFieldListView(SimpleFieldBean[] fieldBeans,MapView mapView) {
        super("enemy_nation_list.bin");
        this.fieldBeans = fieldBeans;
        this.mapView = mapView;
    }

    protected void init(UI ui, Hashtable images, int w, int h) {
    	// Paired with removeHandler in release; the defenders response from getDefend is delivered
    	// only through this handler.
    	EventHandlerManager.getInstance().addHandler(handler);
        try {
            ((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
            properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties", "utf-8");
            this.listCom = (ListComponent) ui.getComponent(LABEL_LIST);
            // With a null bean array, rows stays null, and every ListModel method below falls back
            // to zero rows or skips painting.
            if(fieldBeans!=null){
                rows = new PlunderFieldRowView[fieldBeans.length];
                for(int i=0;i<rows.length;i++){
                	rows[i] = new PlunderFieldRowView(fieldBeans[i], this);

                    // Each row is laid out to the list's current width, so the list component must
                    // already be fetched, as it is on the line above.
                    rows[i].init(getImages(), listCom.getWidth(), properties, this);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void touchAction(Object obj) {
        if( obj instanceof ButtonComponent){
            ButtonComponent button = (ButtonComponent)obj;
            // The label check is null-guarded so unlabeled buttons do nothing.
            if( button.getLabel()!=null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
                getParent().removeView(this);
            }
        
        }
    }


    /**
     * The index is bounds-checked against rows, so with 3 rows index 3 yields height 0 instead of
     * failing.
     */
    public int getRowHeight(ListComponent listcomponent, int index) {
        return rows!=null && index<rows.length
                ?rows[index].getHeight() : 0;
    }

    public int getRowNum(ListComponent listcomponent) {
        return rows!=null ? rows.length : 0;
    }

    protected void pointerPressed(int x, int y) {
        // Zero offsets pass screen coordinates through unchanged; the list gets each event first,
        // then DefaultView's own handling.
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

    public void paintListContent(ListComponent listcomponent, Graphics g, int index, boolean select, int x, int y, int w, int h) {
        if(rows!=null && index<rows.length){
            rows[index].paint(g, x, y, select);
        }
    }

    protected void pressOn(Object obj) {
        // Forwards the row-relative touch point so the row can record which of its components was
        // pressed; the matching release compares against it.
        if(rows!=null && obj instanceof Row ){
            Row row = (Row) obj;
            if(row.getIndex()<rows.length)
                rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
        }
        super.pressOn(obj);
    }

    protected void releaseFrom(Object obj) {
        if(rows!=null && obj instanceof Row ){
            Row row = (Row) obj;
            if(row.getIndex()<rows.length){
            	// Must precede the row's pointerReleased, because that call can trigger view() or
            	// getDefend(), which read selectionField.
            	selectionField = fieldBeans[row.getIndex()];
                rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
            }
            else{
            	// An out-of-range index clears the selection, so view() and getDefend() then do
            	// nothing.
            	selectionField = null;
            }
        }
        super.releaseFrom(obj);
    }
    //查看
	public void view() {
		if(selectionField!=null){

		 System.out.println("查看");
		 mapView.setViewToCity(selectionField.getX(), selectionField.getY());
		}
    	
	}
	
    //查看守军
	public void getDefend() {
		if(selectionField!=null){
			mapView.setViewToCity(selectionField.getX(), selectionField.getY());
			fieldName = FieldInfo.getInstance().getName(selectionField.getType());
			// The handler removes this loading view only if it is still the current view when the
			// response arrives.
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().battle_viewMapPointDefends(selectionField.getX(), selectionField.getY());
		}
	
    	
	}
	  public void release() {
		  super.release();
		  EventHandlerManager.getInstance().removeHandler(handler);
	  }
	
	private ClientEventHandler handler = new ClientEventHandler(){
		 public void onBattleViewMapPointDefendsRes(SimpleHerosResponse res) {
		        // If another view was pushed above the loading view meanwhile, the loading view is
		        // left in place.
		        if(getParent().getCurrentView() instanceof LoadingView)
		            getParent().removeView(getParent().getCurrentView());
		        if(res.get_ok() == 1){
		            boolean haveWarSituation = false;
		            // only field types 7 and 8 carry a war situation
		            if(selectionField.getType() == 7
		                    || selectionField.getType() == 8){
		            	haveWarSituation = mapView.isFieldWarSituation(selectionField.getX(), selectionField.getY());
		            }
		            // The result view receives the field's type, coordinates, the returned heroes
		            // and the war-situation flag computed above.
		            getParent().addView(new FieldResListView(selectionField.getType(),selectionField.getX(), selectionField.getY(),res.getHeros(),haveWarSituation));
		        }else{
		        	// Any get_ok other than 1 shows the server's error message instead.
		        	getParent().addView(new InfoDialogView(res.get_errorMsg()));
		        }
	    }
	};

}
