/*
 * Lists the cities an existing fief can be moved to by advanced move and sends the move request
 * for the chosen one; subclasses supply only the title. `init` registers a network handler and
 * drops cities whose type is 0 or that already hold a field. It then compacts the array and builds
 * one `CityRowView` per remaining city, so list index, array index and row index match. Tapping a
 * row fills in the confirm and success messages and opens a confirm dialog; confirming shows a
 * loading view and sends the request. The handler's reply callback then swaps in the field view
 * with a success or error dialog, and `release` unregisters the handler.
 */
package com.lorlevo.fief.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 选择高级迁移目标城池的界面
 */
public abstract class CityListView extends DefaultView implements TextModel, ListModel{
	// 界面label
	private String LABEL_TEXT_TITLE="标题";
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_LIST = "列表";
	
	

	/**
	 * Parallel to `removeCityBeans` once `init` has run; row height, painting and touch all index
	 * into it.
	 */
	private CityRowView[] rows;
	// 可以迁移到的城池
	private SimpleCityBean[] removeCityBeans;
	// 当前领地id
	private int fieldId;
	
	private ListComponent listCom;

	// 迁移确认的提示消息
	private String removeConfirmFormat;
	/**
	 * Filled per tap and read later by the dialog's `getTip`, so it must be set before the dialog
	 * is added.
	 */
	private String removeConfirmFormat1;
	// 迁移成功的提示消息
	private String removeSuccessFormat;
	/**
	 * Built at tap time because the reply handler runs later and only knows the last city tapped.
	 */
	private String removeSuccess;
	
	private Properties properties;
	

	public CityListView(int fieldId, SimpleCityBean[] cityBeans,Properties properties) {
		super("item_list.bin");
		this.fieldId = fieldId;
		this.removeCityBeans = cityBeans;
		this.properties = properties;
	}
	
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// add handler
		EventHandlerManager.getInstance().addHandler(handler);
		// set model
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);

		removeConfirmFormat=properties.getProperties("fief_lobby.高级迁移城池提示");
		removeSuccessFormat= properties.getProperties("fief_lobby.高级迁移成功提示");

		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		Vector list = new Vector();
		for (int i = 0; i < removeCityBeans.length; i++) {
			// A city is kept only if its type is non-zero and `FieldManager` finds no field in it;
			// for example a type-2 city with no field stays, a type-0 city is dropped.
			if(removeCityBeans[i].getType()!=0 && FieldManager.getInstance().getFieldInCity(removeCityBeans[i].getId())==null)
				list.addElement(removeCityBeans[i]);
		}
		// 只保留可显示的城池，使索引与行一致
		removeCityBeans = new SimpleCityBean[list.size()];
		list.copyInto(removeCityBeans);
		// Row objects are created in the same order as the compacted beans, so row i describes
		// bean i.
		rows = new CityRowView[list.size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new CityRowView((SimpleCityBean)list.elementAt(i));
			rows[i].init(images, listCom.getWidth(), this);
		}
	}

	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				// 关闭界面
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					this.getParent().removeView(this);
				}		
			}
			// 城池行
		} else if (obj instanceof Row) {
			// 选择一个城池
			Row row = (Row) obj;
			if (row.getIndex() >= 0) {
				// Valid only because `init` compacted the beans to match the rows.
				final SimpleCityBean pressCityBean = removeCityBeans[row.getIndex()];
				if(pressCityBean != null){
					// ${fief} becomes the current fief's name and ${city} the row's display name,
					// which already includes the scale in parentheses.
					removeConfirmFormat1 = TextUtil.replace(removeConfirmFormat, "${fief}",
							(FieldManager.getInstance().getField(fieldId).getFief().getFiefName()));
					removeConfirmFormat1 = TextUtil.replace(removeConfirmFormat1, "${city}", rows[row.getIndex()].cityName);
					
					removeSuccess = TextUtil.replace(removeSuccessFormat, "${fief}",
							FieldManager.getInstance().getField(fieldId).getFief().getFiefName());
					removeSuccess = TextUtil.replace(removeSuccess, "${city}", rows[row.getIndex()].cityName);
					getParent().addView(
							new ConfirmDialogView(
									new ConfirmDialogModel() {
										// 获得确定框信息
										public String getTip() {
											return removeConfirmFormat1;
										}
	
										public void confirmAction(
												ConfirmDialogView view) {
											CityListView.this.getParent().addView(
													new LoadingView());
											// The reply arrives in `onFiefAdvMoveFiefRes` of the
											// handler registered in `init`.
											GameMIDlet.getGameNet().getFactory().fief_advMoveFief(fieldId,pressCityBean.getId());
									}
									
										
								}));
					
				}
			}
		}
	}
	
	// label
	public String getText(TextComponent com) {
		return getTitle();
	}
	// 列表行高
	public int getRowHeight(ListComponent com, int index) {
		// `rows` are built in `init`, which must run before the list asks for heights.
		return rows[index].getHeight();
	}
	// 行数
	public int getRowNum(ListComponent com) {
		return removeCityBeans.length;
	}
	// 
	public void paintListContent(ListComponent com, Graphics g,
			int index, boolean focus, int x, int y, int w, int h) {
		rows[index].paint(g, x, y, focus);
	}
	
	//**************************************************************//
	protected void pointerPressed(int x, int y) {
		// The list is fed the raw touch with a 0,0 offset so it can track scrolling and row hits
		// before the default handling runs.
		this.listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		this.listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void pressOn(Object obj) {
		if(obj instanceof Row){
			Row row = (Row)obj;
			// Indexes beyond `rows` are skipped; otherwise the row itself highlights the button
			// under the touch.
			if(row.getIndex() < this.rows.length){
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
		super.pressOn(obj);
	}
	
	protected void pointerDragged(int x, int y) {
		this.listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void releaseFrom(Object obj) {
		if(obj instanceof Row){
			Row row = (Row)obj;
			if(row.getIndex() < this.rows.length){
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
		super.releaseFrom(obj);
	}
	
	protected void release() {
		// Unregistering here keeps replies from reaching a view that is no longer shown.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected abstract String getTitle();
	
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onFiefGetAdvMoveCitysRes(MoveCitysResponse res) {}

		public void onFiefAdvMoveFiefRes(CommonResponse res) {
			// The parent's current view is removed first, whatever it is, before the result views
			// are added.
			CityListView.this.getParent().removeView(CityListView.this.getParent().getCurrentView());
			// An ok value of 1 means success: the field named by `FieldManager`'s last id is
			// opened and the success text is shown; any other value shows the server's error
			// message.
			if(res.get_ok()==1){
				CityListView.this.getParent().addView(new FieldView(FieldManager.getInstance().getField(FieldManager.getInstance().getLastId())));
				CityListView.this.getParent().addView(new InfoDialogView(removeSuccess));
			}else{
				CityListView.this.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
			
		}
		
	};
	
	
	
}
