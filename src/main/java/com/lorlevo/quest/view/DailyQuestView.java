/*
 * Shows the daily-quest tab of the quest screen, laid out from quest.bin, and acts as the model
 * for its tab strip and quest list. init registers the network handler, binds the components,
 * builds one QuestRowView per bean and selects row 0. Tapping a row calls setSelection, which
 * keeps selectionQuestBean, the complete button and the inherited target, description and award
 * fields in step. Claiming a finished quest pushes a LoadingView and sends the daily award
 * request. The handler then pops the top view, rebuilds the list from the server's beans and shows
 * the award text. release unregisters the handler.
 */
package com.lorlevo.quest.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.DailyQuestResponse;
import com.common.valueObject.DailyQuestBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DailyQuestView extends QuestView implements ListModel, TabModel, GridModel{
	/**
	 * getSelectedIndex returns this so the tab strip marks the daily tab as selected.
	 */
	public static final int TAB_INDEX = 1;
	/**
	 * Labels are the component names looked up in the UI; the complete label is also matched
	 * against the tapped button's label.
	 */
	private String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表"; 
	private String LABEL_BUTTON_COMPLETE = "完成";
	
	private ListComponent listCom;
	private QuestRowView[] questRows;// 任务列表中所有条目
	/**
	 * One height is shared by all rows; it is taken from the last row built in setQuestList.
	 */
	private int rowHeight;
	/**
	 * Null when the list is empty or the index is out of range, and then the complete button does
	 * nothing.
	 */
	private DailyQuestBean selectionQuestBean;
	private ButtonComponent completeBtn;
	/**
	 * Captured before the award request so the handler can show it after questBeans has been
	 * replaced.
	 */
	private String questAwardStr;
	
	private DailyQuestBean[] questBeans;
	
	public DailyQuestView(DailyQuestBean[] questBeans) {
		super("quest.bin");
		this.questBeans = questBeans;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		// Award responses reach this view through this handler until release removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		TabComponent tab = (TabComponent)ui.getComponent(LABEL_TAB);
		tab.setModel(this);
		ListComponent list = (ListComponent)ui.getComponent(LABEL_LIST);
		list.setModel(this);
		completeBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_COMPLETE);
		// listCom must be set before setQuestList, because row init reads its content width.
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		setQuestList();
		this.setSelection(0);
		listCom.setSelectRow(0);
	}
	
	/**
	 * With null beans, rows, selection and awards are cleared and getRowNum reports 0. An empty
	 * array gives zero rows and leaves rowHeight unchanged.
	 */
	private void setQuestList(){
		//设置任务
		if(questBeans != null) {
			questRows = new QuestRowView[questBeans.length];
			for (int i = 0; i < questRows.length; i++) {
				questRows[i] = new QuestRowView(questBeans[i]);
				questRows[i].init(getImages(), listCom.getContentWidth());
				rowHeight = questRows[i].getHeight();
			}
		} else {
			questRows = null;
			this.selectionQuestBean = null;
			setAwardList(null);
		}

	}
	
	/**
	 * The complete button is enabled only for a finished quest. Null beans or an index past the
	 * end clear the details instead; for example, index 0 on an empty array takes the else branch.
	 */
	private void setSelection(int index){
		if (questBeans != null && index < questBeans.length) {
			selectionQuestBean = questBeans[index];
			
			// 任务完成按钮点燃或置灰
			if (selectionQuestBean.isIsfinish()) {
				completeBtn.setEnable(true);
			} else {
				completeBtn.setEnable(false);
			}
			
			questTarget = selectionQuestBean.getTarget();
			questDesc = selectionQuestBean.getQuestDesc();
    		setQuestAward();
		} else {
			selectionQuestBean = null;
			// 任务完成按钮点燃或置灰
    		completeBtn.setEnable(false);
    		questTarget = "";
    		questDesc = "";
    		setAwardList(null);
		}
	}

	public void setQuestAward() {
		String[] awardDesc;
		if(selectionQuestBean != null) {
			// The award description is split on the enumeration comma, and the pieces become the
			// award list.
			awardDesc = TextUtil.split(selectionQuestBean.getAwardDesc(), "、");
			if(awardDesc != null) {
				setAwardList(awardDesc);
			} else {
				setAwardList(null);
			}
		} else {
			setAwardList(null);
		}
	}
	
	
	protected void touchAction(Object obj) {
		super.touchAction(obj); 
		
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_COMPLETE)) {
					if(selectionQuestBean != null) {
						// An unfinished quest only shows the questUnfinishTmp message and sends
						// nothing.
						if(selectionQuestBean.isIsfinish()){ 
							questAwardStr = QuestViewManager.getInstance().getDailyQuestAward(selectionQuestBean);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().quest_awardDailyQuest(selectionQuestBean.getQuestId());	
						} else {
							getParent().addView(new InfoDialogView(questUnfinishTmp));
						}
					}
				}
			}
		} else if (obj instanceof Row){
			Row row = (Row)obj;
			
			// Rows are built in bean order, so the row index indexes questBeans directly.
			setSelection(row.getIndex());
    		
		} else if (obj instanceof Tab){
			Tab tab = (Tab)obj;
			int index = tab.getIndex();
			// Switching tabs is handed to QuestViewManager with the parent, this view and the
			// tapped index.
			QuestViewManager.getInstance().open(getParent(), this, index);
		}
	}

	/**
	 * Returns the same height for every i, or 0 when there are no rows.
	 */
	public int getRowHeight(ListComponent list, int i) {
		return (questRows != null && questRows.length>0) ? rowHeight : 0;
	}

	public int getRowNum(ListComponent list) {
		return questRows != null ? questRows.length : 0;
	}

	public void paintListContent(ListComponent list, Graphics g, int i,
			boolean onFocused, int x, int y, int width, int height) {
		if(questRows != null)
			questRows[i].paint(g, x, y, onFocused);
	}

	/**
	 * Each pointer event goes to the list first at zero offset, then to the superclass.
	 */
	protected void pointerPressed(int x, int y) {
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
	
	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	/**
	 * The tab count and tab text both come from QuestViewManager's shared name array.
	 */
	public int getTabNum(TabComponent tab) {
		return QuestViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent tab, int i) {
		return QuestViewManager.getInstance().getTabNames()[i];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent tab, Graphics g, int index, int x,
			int y, int width, int height) {
		
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * Removes whatever view is on top, then checks get_ok. On 1 it rebuilds the rows and selects
	 * the first finished quest; otherwise it shows the server's error message.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
        public void onQuestAwardDailyQuestRes(DailyQuestResponse res) {
        	getParent().removeView(getParent().getCurrentView());
        	if(res.get_ok()==1){
        		questBeans = res.getDailyQuest();
        		setQuestList();
        		if(questBeans != null) {
        			// Falls back to row 0 when nothing is finished. For example, unfinished,
        			// finished, finished selects index 1.
        			int index = 0;
        			for (int i = 0; i < questBeans.length; i++) {
						if(questBeans[i].isIsfinish()){
							index = i;
							break;
						}
					}
    				DailyQuestView.this.setSelection(index);
    				listCom.setSelectRow(index);
    			} else {
    				selectionQuestBean = null;
    				// 任务完成按钮点燃或置灰
    				completeBtn.setEnable(false);
    	    		setAwardList(null);
    			}
        		// The list is reset after the rows and selection have changed.
        		listCom.reset();
        		
        		awardMessageUtil.setText(questAwardStr);
        		awardMessageUtil.clearOffset();
        		// Runs only on a successful award.
        		MainQuestGuideManager.getInstance().showViewDialogue(getParent());
        	}else{
        		getParent().addView(new InfoDialogView(res.get_errorMsg()));
        	}
        }
    };

	
}
