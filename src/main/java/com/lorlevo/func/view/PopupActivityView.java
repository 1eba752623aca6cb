/*
 * Shows a popup that lists activities and shows the description of the one selected. The
 * constructor stores the bean array, then init binds this object as the model of the list and the
 * description field. It builds one row view per bean and selects row 0. The list callbacks read
 * the shared rows vector, and getContent returns activityDesc, which only setSelection writes.
 * Touches on a Row change the selection; the close button removes the popup and may hand the
 * now-current FieldView to the quest guide.
 */
package com.lorlevo.func.view;

import com.common.valueObject.ActivityPageBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class PopupActivityView extends DefaultView implements TextModel,TextFieldModel,ListModel{
	/**
	 * May be null; setActivityList then builds no rows and setSelection falls into its reset
	 * branch.
	 */
	private ActivityPageBean[] activityPageBeans;
	
	private ListComponent listCom;//列表
	private TextFieldComponent describeCom;
	
	/**
	 * These labels must equal the component labels in the layout file, because init looks
	 * components up by them and getContent and touchAction compare against them with equals.
	 */
	private String LABEL_LIST="列表";
	private String LABEL_TEXT_DESCRIBE="说明";
	private String LABEL_BUTTON_CLOSE="关闭";
	
	
	private ActivityPageBean selectionActivity;
	/**
	 * Index into activityPageBeans; it is 0 both when row 0 is chosen and when nothing valid is
	 * selected.
	 */
	private int selectionIndex;
	
	/**
	 * Starts empty so the description field shows nothing until init calls setSelection.
	 */
	private String activityDesc="";
	private String activityAward ="";
	private ActivityPageBean selection;
	
	/**
	 * Holds one PopupActivityRowView per bean, in array order, so a list row index is also a bean
	 * index.
	 */
	private Vector rows = new Vector();

	/**
	 * Only names the layout resource passed to DefaultView; activityPageBeans stays null.
	 */
	public PopupActivityView(){
		super("popup_activity.bin");
	}
	
	public PopupActivityView( ActivityPageBean[] activityPageBeans ){
		// Chains to the no-argument constructor so the layout is named before the beans are
		// stored.
		this();
		this.activityPageBeans = activityPageBeans;
	}
	
	/*----------------- list model begin ---------------------------*/
	public int getRowHeight(ListComponent com, int row) {
		// Returns 0 when there are no rows; otherwise asks the row view at that index for its
		// height.
		return rows.size() > 0 ? ((PopupActivityRowView)(rows.elementAt(row))).getHeight():0;
	}

	public int getRowNum(ListComponent com) {
		return rows.size();
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		// Skips painting for any row index past the end of rows.
		if( row < rows.size() ){
			((PopupActivityRowView)(rows.elementAt(row))).paint(g, x, y, focused);
		}
	}
	/*----------------- list model end ---------------------------*/

	/*---------------- TextFieldModel decorate ----------------*/
	public String getContent(TextFieldComponent com) {
		// Only the description field gets text; any other field label gets null.
		if( com.getLabel().equals( LABEL_TEXT_DESCRIBE ) ){
			return activityDesc;
		}
		return null;
	}
	
	public String getText(TextComponent com) {
		return null;
	}
	/*---------------- TextFieldModel end ----------------*/
	
	/*---------------- touch action ----------------*/
	protected void pointerPressed(int x, int y) {
		// The list receives the event first, with a 0,0 origin so the raw screen coordinates are
		// used, and then DefaultView does its own handling.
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
	
	/*----------------touch select end --------------------------*/
	private void setActivityList(){
		// Clears old rows first so that a second call does not append duplicates.
		rows.removeAllElements();
		if( activityPageBeans != null ){
			for (int i = 0; i < activityPageBeans.length; i++) {
				PopupActivityRowView row = new PopupActivityRowView( activityPageBeans[i] );
				// Uses listCom's content width, so listCom must already be assigned; init sets it
				// before calling this method.
				row.init( getImages(), listCom.getContentWidth(), this );
				rows.addElement(row);
			}
		}
	}
	
	
	


	/** 设置显示当前选择的 */
	private void setSelection( int index ){
		// With three beans, index 2 selects the third bean and copies its content; index 3, or
		// null beans, resets the selection to null and both texts to empty.
		if( activityPageBeans != null && 
				index < activityPageBeans.length ){
			 selectionActivity = activityPageBeans[index];
			 selectionIndex =index;
			activityDesc = selectionActivity.getContent();
			activityAward = selectionActivity.getContent();
		}else{
			 selectionActivity = null;
			 selectionIndex =0;
			activityDesc = "";
			activityAward = "";
		}
	}
	
	protected void touchAction(Object obj) {
		if( obj instanceof Row ){
			// Because rows mirror the bean array order, the row index can be passed straight to
			// setSelection.
			int index = ((Row)obj).getIndex();
			setSelection( index );
		}else if( obj instanceof ButtonComponent ){
			ButtonComponent btn = (ButtonComponent)obj;
			if( btn.getLabel().equals( LABEL_BUTTON_CLOSE ) ){
				// The popup is removed before getCurrentView is read, so the instanceof check sees
				// whatever view the parent reports once this popup is gone.
				getParent().removeView( this );
				GameMIDlet.setShowPopupActivityPage( true );
				if( getParent().getCurrentView() instanceof FieldView ){
					MainQuestGuideManager.getInstance().showViewDialogue((DefaultView)getParent().getCurrentView());
				}
			}
		}
	}
	
	
	
	/**
	 * The order matters: models are bound first, rows are built from listCom's width, and then
	 * selection 0 and list row 0 are set together so the description matches the highlighted row.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		((ListComponent)ui.getComponent( LABEL_LIST )).setModel(this);
		listCom = (ListComponent)ui.getComponent( LABEL_LIST );		
		((TextFieldComponent)ui.getComponent( LABEL_TEXT_DESCRIBE )).setModel(this);
		describeCom = (TextFieldComponent)ui.getComponent( LABEL_TEXT_DESCRIBE );
		setActivityList();
		setSelection( 0 );
		listCom.setSelectRow( 0 );
	}

	/**
	 * Does no cleanup of its own; rows and beans remain referenced.
	 */
	protected void release() {
		super.release();
	}
}
