/*
 * Shows one role tab that lists the player's fiefs and, for the fief picked in that list, five
 * build-queue slots, each with a text, an optional countdown and a button. The view registers
 * itself as the model for all these components, so they call getText, getButtonText and
 * paintListContent on every paint. The data comes from FieldManager. initData turns the selected
 * fief into a five-entry vector called buildings, and each slot number maps to one index of that
 * vector. A ClientEventHandler, registered in init and removed in release, rebuilds the list and
 * the slots when buildings or buffs change. It also closes the loading view that the queue-opening
 * request left on screen.
 */
package com.lorlevo.role.view;

import com.common.constants.BuildingConstants;
import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.BuildingUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.SpeedUpView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Serves as its own text, button and list model, so every label lookup and row paint comes back
 * into this class.
 */
public class RoleBuildingView extends RoleView implements TextModel, ButtonModel, ListModel{
	
	/**
	 * Passed both to the superclass and to each RoleResourceRowView, so the rows render in this
	 * tab's mode.
	 */
	public static final int TAB_INDEX = 2;
	private ListComponent listCom;
	private RoleResourceRowView[] rows;
	/**
	 * A single height is shared by every row, and it is the height of the last row built in
	 * setResourceList.
	 */
	private int rowHeight;
	
	private final String LABEL_LIST = "列表";
	/**
	 * Loaded from properties in init. buildIdle and buildClosed are also stored as placeholder
	 * entries in buildings, and getButtonTitle recognises them with equals.
	 */
	private String buildIdle, buildClosed, buildSpeedButton, buildCreateButton, buildOpenButton;
	
	/**
	 * Slot n's building, time and button labels all read entry n-1 of buildings.
	 */
	private String LABEL_TEXT_BUILDING1 = "建筑1";
	private String LABEL_TEXT_TIME1 = "时间1";
	private String LABEL_BUTTON_BUILDING1 = "按钮1";
	private String LABEL_TEXT_BUILDING2 = "建筑2";
	private String LABEL_TEXT_TIME2 = "时间2";
	private String LABEL_BUTTON_BUILDING2 = "按钮2";
	private String LABEL_TEXT_BUILDING3 = "建筑3";
	private String LABEL_TEXT_TIME3 = "时间3";
	private String LABEL_BUTTON_BUILDING3 = "按钮3";
	private String LABEL_TEXT_BUILDING4 = "建筑4";
	private String LABEL_TEXT_TIME4 = "时间4";
	private String LABEL_BUTTON_BUILDING4 = "按钮4";
	private String LABEL_TEXT_BUILDING5 = "建筑5";
	private String LABEL_TEXT_TIME5 = "时间5";
	private String LABEL_BUTTON_BUILDING5 = "按钮5";
	/**
	 * Holds the seconds left from the most recent getRemainTime call, clamped at zero.
	 */
	private long timeRemain;
	private ClientEventHandler handler;
	private String addLimitOKTip;
	private FiefDataBean[] fiefBeans;
	
	public RoleBuildingView(){
		super("role_building.bin", TAB_INDEX);
		// Created once in the constructor, but it only receives events between init and release.
		handler = new ClientEventHandler(){
			
			@Override
			public void onBuildingAddBuildingLimitRes(CommonResponse res) {
				// Removes the current top view first, which is the LoadingView pushed in execute,
				// and then shows the server's result over it.
				getParent().removeView(getParent().getCurrentView());
				if(res.get_ok() == 1){
					getParent().addView(new InfoDialogView(addLimitOKTip));
				} else {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
			
			@Override
			public void onBuildingUpdate(BuildingUpdate event) {
				// Reloads all fiefs because FieldManager replaces its beans. The old selection is
				// then found again by fief id, and if that id has gone the previous slot contents
				// are kept.
				fiefBeans = FieldManager.getInstance().getFields();
				setResourceList();
				if(selectionFiefBean != null){
					FiefDataBean field = FieldManager.getInstance().getField(selectionFiefBean.getFief().getFiefId());
					if(field != null){
						setSelection(field);
					}
				}
			}
			@Override
			public void onFiefBuffUpdate(FiefBuffUpdate event) {
				fiefBeans = FieldManager.getInstance().getFields();
				setResourceList();
				if(selectionFiefBean != null){
					FiefDataBean field = FieldManager.getInstance().getField(selectionFiefBean.getFief().getFiefId());
					if(field != null){
						setSelection(field);
					}
				}
			}
		};
		// Read here so the field is already set before init calls setResourceList.
		fiefBeans = FieldManager.getInstance().getFields();
		buildings = new Vector();
	}
	
	protected void init(UI ui, Hashtable images, int width, int height){
		super.init(ui, images, width, height);
		// Paired with removeHandler in release; without that call the handler would keep updating
		// a closed view.
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING1)).setModel(this);
		// On small-machine builds the time texts get no model and show no countdown.
		if(!GameMIDlet.isMinMachineType){
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME1)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME2)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME3)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME4)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TIME5)).setModel(this);
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING3)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING4)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING5)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING1)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING2)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING3)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING4)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUILDING5)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		// Must be set before setResourceList, which reads the list's content width.
		listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
		buildIdle = roleProperties.getProperties("role_building.建筑队列闲置提示");
		buildClosed = roleProperties.getProperties("role_building.建筑队列未开启提示");
		buildSpeedButton = roleProperties.getProperties("role_building.加速按钮文字");
		buildCreateButton = roleProperties.getProperties("role_building.建造按钮文字");
		buildOpenButton = roleProperties.getProperties("role_building.开启按钮文字");
		addLimitOKTip = roleProperties.getProperties("role_building.建筑队列长度增加成功提示");
		// Selects the first fief on open so the five slots have data before the first paint.
		setResourceList();
		if(fiefBeans != null && fiefBeans.length > 0){
			setSelection(fiefBeans[0]);
		}
	}
	/**
	 * Rebuilds every row view from fiefBeans. When there are no fiefs, the selection is also
	 * cleared so getText and getButtonText fall back.
	 */
	private void setResourceList() {
		if(fiefBeans != null){
			rows = new RoleResourceRowView[fiefBeans.length];
			for(int i = 0; i < fiefBeans.length; i++){
				rows[i] = new RoleResourceRowView(fiefBeans[i], TAB_INDEX);
				rows[i].init(getImages(), listCom.getContentWidth(), roleProperties, this);
				rowHeight = rows[i].getHeight();
			}
		} else {
			// Leaves buildings as it was, but the null selection keeps the slot getters from
			// reading it.
			rows = null;
			selectionFiefBean = null;
		}
	}
	private FiefDataBean selectionFiefBean;
	public Vector buildings;
	/**
	 * Every selection change goes through here so buildings is rebuilt at once.
	 */
	private void setSelection(FiefDataBean fiefBean) {
		selectionFiefBean = fiefBean;
		initData();
	}

	/**
	 * Fills buildings with exactly five slots when at most five buildings are active. Active
	 * buildings come first, then idle placeholders up to the open count, then closed placeholders
	 * up to five. For example, one active building and no type-1 buffer give [bean, idle, closed,
	 * closed, closed], and with that buffer the result is [bean, idle, idle, idle, idle]. If the
	 * selection is null nothing changes.
	 */
	private void initData() {
		if(selectionFiefBean != null){
			buildings.removeAllElements();
			BuildingBean[] buildingBeans = selectionFiefBean.getBuildings();
			BufferBean[] bufferBean = selectionFiefBean.getBuffers();
			// Two queue slots are open by default, and any buffer whose type id is 1 raises the
			// count to five.
			int count = 2;
			if(bufferBean != null){
				for(int i = 0; i < bufferBean.length; i++){
					if(bufferBean[i].getTypeId() == 1){
						count = 5;
					}
				}
			}
			if(buildingBeans != null){
				for(int i = 0; i < buildingBeans.length; i++){
					// Only statuses 3 and 4 occupy a queue slot.
					if(buildingBeans[i].getStatus() == 3 || buildingBeans[i].getStatus() == 4){
						buildings.addElement(buildingBeans[i]);
					}
				}

			}
			// When the active buildings already reach count, no idle placeholders are added.
			if(buildings.size() < count){
				for(int i = buildings.size(); i < count; i++){
					buildings.addElement(buildIdle);
				}
			}
			if(buildings.size() < 5){
				for(int i = buildings.size(); i < 5; i++){
					buildings.addElement(buildClosed);
				}
			}
		}
		
	}

	/**
	 * Button taps run the action for that slot's entry, and a tapped row changes the selected
	 * fief.
	 */
	protected void touchAction(Object obj){
		super.touchAction(obj);
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_BUILDING1)){
					execute(buildings.elementAt(0), selectionFiefBean);
				} else if(button.getLabel().equals(LABEL_BUTTON_BUILDING2)){
					execute(buildings.elementAt(1), selectionFiefBean);
				} else if(button.getLabel().equals(LABEL_BUTTON_BUILDING3)){
					execute(buildings.elementAt(2), selectionFiefBean);
				} else if(button.getLabel().equals(LABEL_BUTTON_BUILDING4)){
					execute(buildings.elementAt(3), selectionFiefBean);
				} else if(button.getLabel().equals(LABEL_BUTTON_BUILDING5)){
					execute(buildings.elementAt(4), selectionFiefBean);
				}
			}
		} else if(obj instanceof Row){
			Row row = (Row)obj;
			// Row indexes beyond the current fief array are ignored, since the list may have been
			// rebuilt since the row was drawn.
			if(fiefBeans != null && row.getIndex() < fiefBeans.length){
				setSelection(fiefBeans[row.getIndex()]);
			}
		}
	}
	
	/**
	 * Picks the action from the same title the button displays, so text and behaviour cannot
	 * disagree. A building opens the speed-up view, an idle slot opens the building chooser, and a
	 * closed slot opens the item list.
	 */
	public void execute(Object obj, final FiefDataBean fiefData) {
		String buttonStr = getButtonTitle(obj);
		if(buttonStr != null){
			if(buttonStr.equals(buildSpeedButton)){
				BuildingBean building = (BuildingBean)obj;
				// The flag tells SpeedUpView whether the building is in the upgrade status rather
				// than the other active status.
				getParent().addView(new SpeedUpView(building.getStatus() == BuildingConstants.UPGRADE_BUILDING_STATUS, fiefData.getFief().getFiefId(), building));
			} else if(buttonStr.equals(buildCreateButton)){
				getParent().addView(new RoleChooseBuildingView(fiefData));
			} else if(buttonStr.equals(buildOpenButton)){
				getParent().addView(new ItemListView(ItemTypeManager.getInstance().getBuildItems()){
					
					public void action(ItemType item){
						// Swaps the item list for a LoadingView before sending the request, so the
						// response handler can remove that loading view as the current view. The
						// request carries only the fief id.
						getParent().removeView(this);
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().building_addBuildingLimit(fiefData.getFief().getFiefId());
					}
				});
			}
		}
	}

	/**
	 * Each time label returns the remaining time of its slot, and each building label returns its
	 * name or placeholder text. Other labels, or any label when no fief is selected, go to the
	 * superclass.
	 */
	public String getText(TextComponent com) {
		if(selectionFiefBean != null){
			if(com.getLabel().equals(LABEL_TEXT_BUILDING1)){
				return getTextStr(buildings.elementAt(0));
			} else if(com.getLabel().equals(LABEL_TEXT_TIME1)){
				return getRemainTime(buildings.elementAt(0));
		    } else if(com.getLabel().equals(LABEL_TEXT_BUILDING2)){
				return getTextStr(buildings.elementAt(1));	
			} else if(com.getLabel().equals(LABEL_TEXT_TIME2)){
				return getRemainTime(buildings.elementAt(1));
		     } else if(com.getLabel().equals(LABEL_TEXT_BUILDING3)){
				return getTextStr(buildings.elementAt(2));
			} else if(com.getLabel().equals(LABEL_TEXT_TIME3)){
				return getRemainTime(buildings.elementAt(2));
			} else if(com.getLabel().equals(LABEL_TEXT_BUILDING4)){
				return getTextStr(buildings.elementAt(3));
			} else if(com.getLabel().equals(LABEL_TEXT_TIME4)){
				return getRemainTime(buildings.elementAt(3));
			} else if(com.getLabel().equals(LABEL_TEXT_BUILDING5)){
				return getTextStr(buildings.elementAt(4));
			} else if(com.getLabel().equals(LABEL_TEXT_TIME5)){
				return getRemainTime(buildings.elementAt(4));
			}
		}
		return super.getText(com);
	}
	
	/**
	 * Each pointer event goes to the list first, at a zero offset, and then to the superclass, so
	 * list scrolling and selection see every touch.
	 */
	protected void pointerPressed(int i, int j){
		listCom.pointerPressed(0, 0, i, j);
		super.pointerPressed(i, j);
	}
	
	protected void pointerReleased(int i, int j){
		listCom.pointerReleased(0, 0, i, j);
		super.pointerReleased(i, j);
	}
	
	protected void pointerDragged(int i, int j){
		listCom.pointerDragged(0, 0, i, j);
		super.pointerDragged(i, j);
	}
	
	public int getRowHeight(ListComponent com, int row) {
		return rowHeight;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean focused, int x, int y, int width, int height) {
		// The length check keeps an empty array from being indexed if the list asks to paint.
		if(rows != null && rows.length > 0){
			rows[row].paint(g, x, y, focused);
		}
	}
	
	public String getButtonText(ButtonComponent com) {
		if(selectionFiefBean != null){
			if(com.getLabel().equals(LABEL_BUTTON_BUILDING1)){
				return getButtonTitle(buildings.elementAt(0));
			} else if(com.getLabel().equals(LABEL_BUTTON_BUILDING2)){
				return getButtonTitle(buildings.elementAt(1));
			} else if(com.getLabel().equals(LABEL_BUTTON_BUILDING3)){
				return getButtonTitle(buildings.elementAt(2));
			} else if(com.getLabel().equals(LABEL_BUTTON_BUILDING4)){
				return getButtonTitle(buildings.elementAt(3));
			} else if(com.getLabel().equals(LABEL_BUTTON_BUILDING5)){
				return getButtonTitle(buildings.elementAt(4));
			}
		}
		// Null when no fief is selected or the label is not a slot button.
		return null;
	}

	public void paintOnComponent(Component com, boolean onFocused,
			Graphics g, int x, int y, int width, int height) {
	}
	
	


	// 获取剩余时间字符串
	public String getRemainTime(Object obj){
		String timeStr = "";
		if(obj instanceof BuildingBean){
			BuildingBean building = (BuildingBean) obj;
			// Converts milliseconds left into whole seconds. For example, a finish time 90500 ms
			// after now gives 90, and a finish time in the past is clamped to 0 before formatting.
			// Placeholders give an empty string.
			this.timeRemain = (building.getFinishTime() - Time.getInstance().currentTimeMills()) / 1000;
			timeRemain = Math.max(timeRemain, 0);
			timeStr = StringUtil.getTime(timeRemain);
			return timeStr;
		} 
		return timeStr;
	}

	private String getTextStr(Object obj) {
		if(obj instanceof BuildingBean){
			BuildingBean building = (BuildingBean) obj;
			String buildingName = roleProperties.getProperties("ui_role.建筑名称");
			// Fills the ${name} and ${level} placeholders of the property template. The name comes
			// from the building type id.
			buildingName = TextUtil.replace(buildingName, "${name}", BuildingInfo.getInstance().getName(building.getType()));
			buildingName = TextUtil.replace(buildingName, "${level}", String.valueOf(building.getLevel()));
			return buildingName;
		} 
		// Placeholders are plain strings, so their own text is shown.
		return obj.toString();
	}
	
	/**
	 * The building check comes first, then idle, then closed. An object matching none of these
	 * yields null, and execute ignores it.
	 */
	private String getButtonTitle(Object obj) {
		return obj instanceof BuildingBean ? buildSpeedButton
			: obj.toString().equals(buildIdle) ? buildCreateButton
			: obj.toString().equals(buildClosed) ? buildOpenButton : null;
	}
	
	public void release(){
		super.release();
		// Unregisters after the superclass release so no further events rebuild this view.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	

}
