/*
 * Shows a role's fiefs as a list and, for the selected fief, its hourly copper and food output
 * plus two output buffs (poll tax and paddy) with their remaining time and an open or extend
 * button. init binds the named text, button and list components to this object as their model,
 * loads the display strings, builds one row view per fief and selects the first fief. Tapping a
 * row changes the selection, which re-reads both buffs. Tapping a buff button opens an item list,
 * and choosing an item sends a buff request behind a loading view. The event handler, registered
 * in init and removed in release, closes that loading view when the response arrives and rebuilds
 * the rows and the selection when the fief's buffs change.
 */
package com.lorlevo.role.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.FiefBuffUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldManager;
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

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleResourceView extends RoleView implements TextModel, ListModel, ButtonModel {

	/**
	 * Passed both to the superclass and to every row view.
	 */
	public static final int TAB_INDEX = 1;
	
	private ListComponent listCom;
	
	/**
	 * Parallel to fiefBeans: list row i draws fiefBeans[i], and touchAction maps a row index back
	 * into fiefBeans.
	 */
	private RoleResourceRowView[] rows;
	/**
	 * Starts at 0, matching init's default selection of fiefBeans[0], so a first tap on row 0 does
	 * not reselect it.
	 */
	private int rowIndex;
	private FiefDataBean [] fiefBeans;
	private FiefDataBean selectionFiefBean;
	/**
	 * Holds the height of the last row built and is returned for every row.
	 */
	private int rowHeight;
	/**
	 * Scratch value overwritten on each getRemainTime call and shared by both buffs.
	 */
	private long timeRemain;
	
	private String outputHour;
	private String delayButton;
	private String openButton;
	private String copperEfficiency;
	private String foodEfficiency;
	// messages shown when the copper or food output is 0 and the buff item can't be used
	private String noCopperOutput;
	private String noFoodOutput;
	/**
	 * Null means the buff is not active; the efficiency text and the button wording both depend on
	 * this.
	 */
	private BufferBean polltaxBuffer;
	private BufferBean paddyBuffer;
	
	private final String LABEL_LIST = "列表";
	
	/**
	 * Each label is used as a key for ui.getComponent and is compared against the component label
	 * in getText, getButtonText and touchAction.
	 */
	private String LABEL_TEXT_COPPER = "产钱";
	private String LABEL_TEXT_FOOD = "产粮";
	private final String LABEL_TEXT_POLL_TAX = "人头税";
	private final String LABEL_TIME_POLL_TAX = "人头时间";
	private final String LABEL_BUTTON_POLL_TAX = "人头按钮";
	private final String LABEL_TEXT_PADDY = "水田";
	private final String LABEL_TIME_PADDY = "水田时间";
	private final String LABEL_BUTTON_PADDY = "水田按钮";
	
	public RoleResourceView(){
		super("role_resource.bin", TAB_INDEX);
		// May be null; setResourceList and init both handle that case.
		fiefBeans = FieldManager.getInstance().getFields();
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
    	((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_POLL_TAX)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TIME_POLL_TAX)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TEXT_PADDY)).setModel(this);
    	((TextComponent)ui.getComponent(LABEL_TIME_PADDY)).setModel(this);
    	
    	((ButtonComponent)ui.getComponent(LABEL_BUTTON_POLL_TAX)).setModel(this);
    	((ButtonComponent)ui.getComponent(LABEL_BUTTON_PADDY)).setModel(this);
    	
    	((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
    	// Must be assigned before setResourceList, because each row is laid out to this list's
    	// content width.
    	listCom = (ListComponent)ui.getComponent(LABEL_LIST);
    	
        outputHour = roleProperties.getProperties("role_resource.产量单位");
        delayButton = roleProperties.getProperties("role_resource.延期按钮文字");
        openButton = roleProperties.getProperties("role_resource.开启按钮文字");
        copperEfficiency = roleProperties.getProperties("role_resource.铜钱加成文字");
        foodEfficiency = roleProperties.getProperties("role_resource.粮食加成文字");
        noCopperOutput = roleProperties.getProperties("fief_resource.铜钱产量为0无法使用道具");
        noFoodOutput = roleProperties.getProperties("fief_resource.粮食产量为0无法使用道具");
        
    	setResourceList();
    	if(fiefBeans!=null && fiefBeans.length>0){
    		setSelection(fiefBeans[0]);
    	} 
	}

	/**
	 * Rebuilds every row from the current fiefBeans. A null array clears the selection and both
	 * buffs. An empty array gives zero rows and leaves the selection as it was.
	 */
	private void setResourceList(){
    	if(fiefBeans!=null){
    		rows = new RoleResourceRowView[fiefBeans.length];
    		for(int i=0; i<fiefBeans.length; i++){
    			rows[i] = new RoleResourceRowView(fiefBeans[i], TAB_INDEX);
    			rows[i].init(getImages(), listCom.getContentWidth(), roleProperties, this);
    			rowHeight = rows[i].getHeight();
    		}
    		
    	}else{
    		rows = null;
    		selectionFiefBean = null;
    		polltaxBuffer = null;
    		paddyBuffer = null;
    	}
	}

	private void setSelection(FiefDataBean fiefBean){
		this.selectionFiefBean = fiefBean;
		if(selectionFiefBean != null){
			// buffer type 2: poll tax, 3: paddy
			polltaxBuffer = getBuffer(2);
			paddyBuffer = getBuffer(3);
		}else{
			polltaxBuffer = null;
			paddyBuffer = null;
		}
	}
	
	protected void touchAction(Object obj) {
		super.touchAction(obj);
		if(obj instanceof ButtonComponent){
			ButtonComponent button = ((ButtonComponent)obj);
			if(button.getLabel()!=null){
    			if(button.getLabel().equals(LABEL_BUTTON_POLL_TAX)){
    				// Items are offered only when the fief produces copper; otherwise a dialog
    				// explains why the buff cannot be used.
    				if(FiefUtil.getCopperHour(selectionFiefBean)>0){
        				getParent().addView(new ItemListView(ItemTypeManager.getInstance().getTradeItems()){
                            public void action(ItemType item) {
                            	// The chosen item closes the list and pushes a loading view. The
                            	// handler removes that loading view when the response arrives. The
                            	// fief id is read from selectionFiefBean at the moment of
                            	// choosing.
                            	getParent().removeView(this);
                            	getParent().addView(new LoadingView());
                                GameMIDlet.getGameNet().getFactory().resource_addCopperBuff(selectionFiefBean.getFief().getFiefId(), item.getItemId());
                            }
                        });
        			}else{
        				getParent().addView(new InfoDialogView(noCopperOutput));
        			}
        		}else if(button.getLabel().equals(LABEL_BUTTON_PADDY)){
        			if(FiefUtil.getFoodHour(selectionFiefBean)>0){
        				getParent().addView(new ItemListView(ItemTypeManager.getInstance().getGrainFoodItems()){
                            public void action(ItemType item) {
                            	getParent().removeView(this);
                            	getParent().addView(new LoadingView());
                                GameMIDlet.getGameNet().getFactory().resource_addFoodBuff(selectionFiefBean.getFief().getFiefId(), item.getItemId());
                            }
                        });
        			}else{
        				getParent().addView(new InfoDialogView(noFoodOutput));
        			}
        		}
    		}
		}else if(obj instanceof Row){
			Row row = (Row) obj;
			// Ignores taps on the row that is already selected and on indices past the end of
			// fiefBeans.
			if(rowIndex != row.getIndex() && fiefBeans!=null && row.getIndex()<fiefBeans.length){
				this.rowIndex = row.getIndex();
				setSelection(fiefBeans[row.getIndex()]);
			}
		}
	}
	
	/**
	 * Labels without a case here, and every label when nothing is selected, fall through to the
	 * superclass.
	 */
	public String getText(TextComponent textComponent) {
		if(selectionFiefBean!=null){
			if(textComponent.getLabel().equals(LABEL_TEXT_COPPER)){
				// For example, an output of 120 followed by the outputHour unit string gives "120"
				// plus that unit.
				return new StringBuffer().append(FiefUtil.getCopperHour(selectionFiefBean)).append(outputHour).toString();
			}else if(textComponent.getLabel().equals(LABEL_TEXT_FOOD)){
				return new StringBuffer().append(FiefUtil.getFoodHour(selectionFiefBean)).append(outputHour).toString();
			}else if(textComponent.getLabel().equals(LABEL_TEXT_POLL_TAX)){
				return (polltaxBuffer!=null ? copperEfficiency : "");
			}else if(textComponent.getLabel().equals(LABEL_TIME_POLL_TAX)){
				return getRemainTime(polltaxBuffer);
			}else if(textComponent.getLabel().equals(LABEL_TEXT_PADDY)){
				return (paddyBuffer!=null ? foodEfficiency : "");
			}else if(textComponent.getLabel().equals(LABEL_TIME_PADDY)){
				return getRemainTime(paddyBuffer);
			}
		}
		return super.getText(textComponent);
	}
	
	public String getRemainTime(BufferBean buffer){
		String time = "";
		if(buffer != null){
			// Converts milliseconds to whole seconds by integer division, so an end time 90,500 ms
			// ahead gives 90. Once the end time has passed, the negative result is clamped to 0.
			timeRemain = (buffer.getEndTime() - Time.getInstance().currentTimeMills()) / 1000;
			timeRemain = Math.max(timeRemain, 0);
			time = StringUtil.getTime(timeRemain);
		}
		return time;
	}
	
	/**
	 * Returns the first buffer whose type id matches, or null when the fief has no buffers or none
	 * of that type.
	 */
	private BufferBean getBuffer(int bufferType){
        BufferBean[] selectionBuffer = selectionFiefBean.getBuffers();
        if(selectionBuffer != null){
            for (int i = 0; i < selectionBuffer.length; i++) {
            	if(selectionBuffer[i].getTypeId()==bufferType){
            		return selectionBuffer[i];
            	}
            }
        }
        return null;
    }
	
	
	
	protected void pointerPressed(int x, int y) {
		// Each pointer event reaches the list first, with a zero offset, and then the superclass.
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
	
	/**
	 * Nothing extra is painted on the bound components.
	 */
	public void paintOnComponent(Component component, boolean onFocused, Graphics g, int x, int y, int width, int height) {
	}

	public int getRowHeight(ListComponent listComponent, int row) {
		return rowHeight;
	}
	
	public int getRowNum(ListComponent listComponent) {
		return rows!=null ? rows.length : 0;
	}
	
	public void paintListContent(ListComponent listComponent, Graphics g,
			int row, boolean onFocused, int x, int y, int width, int height) {
		if(rows != null && rows.length>0){
			// The row index comes from the list, whose row count is rows.length via getRowNum.
			rows[row].paint(g, x, y, onFocused);
		}
	}
	
	/**
	 * Shows the delay text while the matching buff is active and the open text otherwise; any
	 * other button gets an empty label.
	 */
	public String getButtonText(ButtonComponent buttonComponent) { 
		return buttonComponent.getLabel().equals(LABEL_BUTTON_POLL_TAX) ? 
				(polltaxBuffer!=null ? delayButton : openButton) : 
				(buttonComponent.getLabel().equals(LABEL_BUTTON_PADDY) ? 
						(paddyBuffer!=null ? delayButton : openButton) : 
						"");
	}

	 
	public void release(){
		super.release();
		// Unregisters the handler added in init, so that responses and buff updates no longer
		// reach a released view.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * Field initializers run before the constructor body, so this handler already exists when init
	 * registers it.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
        
        public void onResourceAddCopperBuffRes(CommonResponse res){
            // Removes whichever view is on top, which is the loading view pushed before the
            // request, then shows the server's error message if ok is not 1.
            getParent().removeView(getParent().getCurrentView());
            if(res.get_ok()!=1){
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        public void onResourceAddFoodBuffRes(CommonResponse res){
            // Same handling as the copper response.
            getParent().removeView(getParent().getCurrentView());
            if(res.get_ok()!=1){
                getParent().addView(new InfoDialogView(res.get_errorMsg()));
            }
        }
        
        public void onFiefBuffUpdate(FiefBuffUpdate event){
            // Fetches fresh fief data and rebuilds all rows from it.
            fiefBeans = FieldManager.getInstance().getFields();
            setResourceList();
            if(selectionFiefBean!=null){
            	// Reselects the same fief by id from the fresh data so its buffs are re-read. If
            	// the fief is no longer found, the old bean stays selected.
            	FiefDataBean field = FieldManager.getInstance().getField(selectionFiefBean.getFief().getFiefId());
            	if(field!=null){
            		setSelection(field);
            	}
            }
        }
	};
	
}
