/*
 * Shows the main-quest tab of the quest screen, laid out from quest.bin, and acts as the model for
 * its tab strip and quest list. init hooks the award handler into EventHandlerManager, binds the
 * components, builds rows from the beans and selects row 0. Row taps update the selected bean, the
 * complete button's state and the inherited detail fields. A tap on complete for a finished quest
 * pushes a LoadingView and calls quest_awardMainQuest. The handler swaps in the returned beans,
 * reselects and shows the award text that was captured before the request.
 */
package com.lorlevo.quest.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.MainQuestResponse;
import com.common.valueObject.MainQuestBean;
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

public class MainQuestView extends QuestView implements ListModel, TabModel, GridModel{
	/**
	 * The main quest tab sits at position 0; getSelectedIndex reports it so this tab appears
	 * selected.
	 */
	public static final int TAB_INDEX = 0;
	private String LABEL_TAB = "标签";
	private String LABEL_LIST = "列表"; 
	/**
	 * Used both to fetch components by name and to recognise the complete button in touchAction.
	 */
	private String LABEL_BUTTON_COMPLETE = "完成";
	
	private ListComponent listCom;
	private QuestRowView[] questRows;// 任务列表中所有条目
	/**
	 * getRowHeight returns this for every row; setQuestList sets it from the last row it builds.
	 */
	private int rowHeight;
	private MainQuestBean selectionQuestBean;
	private ButtonComponent completeBtn;
	/**
	 * Filled in touchAction and displayed by the handler once the server confirms.
	 */
	private String questAwardStr;
	/**
	 * Replaced wholesale by res.getMainQuest() after a successful claim.
	 */
	private MainQuestBean[] questBeans;
	
	public MainQuestView(MainQuestBean[] questBeans) {
		super("quest.bin");
		this.questBeans = questBeans;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		// Must be paired with the removeHandler call in release.
		EventHandlerManager.getInstance().addHandler(handler);
		TabComponent tab = (TabComponent)ui.getComponent(LABEL_TAB);
		tab.setModel(this);
		ListComponent list = (ListComponent)ui.getComponent(LABEL_LIST);
		list.setModel(this);
		completeBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_COMPLETE);
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		// Rows are built first, then row 0 becomes the detail selection and the list's highlighted
		// row.
		setQuestList();
		this.setSelection(0);
		listCom.setSelectRow(0);
	}
	
	/**
	 * Each row is initialised with the shared images and listCom's content width, so listCom has
	 * to be set. Null beans clear the rows, selection and award list.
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
	 * Out-of-range indexes and null beans empty the target and description and disable complete.
	 * For example, index 0 with zero beans goes to the else branch.
	 */
	private void setSelection(int index){
		if (questBeans != null && index < questBeans.length) {
			selectionQuestBean = questBeans[index];
			
			// 任务完成按钮点燃或置灰
			if (selectionQuestBean.isFinish()) {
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

	/**
	 * The award string is split with TextUtil.split on the enumeration comma. A null result or no
	 * selection leaves the award list cleared.
	 */
	public void setQuestAward() {
		String[] awardDesc;
		if(selectionQuestBean != null) {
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
						// The award text is fetched before the request, while selectionQuestBean
						// still refers to the claimed quest.
						if(selectionQuestBean.isFinish()){
							questAwardStr = QuestViewManager.getInstance().getMainQuestAward(selectionQuestBean);
							// The LoadingView stays on top until the handler removes it.
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().quest_awardMainQuest(selectionQuestBean.getQuestId());	
						} else {
							getParent().addView(new InfoDialogView(questUnfinishTmp));
						}
					}
				}
			}
		} else if (obj instanceof Row){
			Row row = (Row)obj;
			
			// The row's index maps straight onto questBeans because rows follow bean order.
			setSelection(row.getIndex());
    		
		} else if (obj instanceof Tab){
			Tab tab = (Tab)obj;
			int index = tab.getIndex();
			QuestViewManager.getInstance().open(getParent(), this, index);
		}
	}

	/**
	 * Gives a uniform height, or 0 for an empty or missing row array.
	 */
	public int getRowHeight(ListComponent list, int i) {
		return (questRows != null && questRows.length>0) ? rowHeight : 0;
	}

	public int getRowNum(ListComponent list) {
		return questRows != null ? questRows.length : 0;
	}

	/**
	 * Draws row i with the list's focus flag; nothing is drawn while there are no rows.
	 */
	public void paintListContent(ListComponent list, Graphics g, int i,
			boolean onFocused, int x, int y, int width, int height) {
		if(questRows != null)
			questRows[i].paint(g, x, y, onFocused);
	}

	/**
	 * The list sees each touch at zero offset before the superclass does.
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
	
	/**
	 * Always returns TAB_INDEX.
	 */
	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent tab) {
		return QuestViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent tab, int i) {
		return QuestViewManager.getInstance().getTabNames()[i];
	}

	public boolean isPaintByDefault() {
		return true;
	}

	/**
	 * Intentionally empty.
	 */
	public void paintTabContent(TabComponent tab, Graphics g, int index, int x,
			int y, int width, int height) {
		
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * Handles the main-quest award response. The current view is popped only if it is a
	 * LoadingView, so a different top view stays in place.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
        public void onQuestAwardMainQuestRes(MainQuestResponse res) {
        	if(MainQuestView.this.getParent().getCurrentView() instanceof LoadingView) {
        		getParent().removeView(getParent().getCurrentView());
        	}
        	if(res.get_ok()==1){
        		questBeans = res.getMainQuest();
        		setQuestList();
        		if(questBeans != null) {
        			// Selects the first finished quest, or row 0 if none is finished. For example,
        			// finished flags false, false, true give index 2.
        			int index = 0;
        			for (int i = 0; i < questBeans.length; i++) {
						if(questBeans[i].isFinish()){
							index = i;
							break;
						}
					}
    				MainQuestView.this.setSelection(index);
    				listCom.setSelectRow(index);
    			} else {
    				selectionQuestBean = null;
    				// 任务完成按钮点燃或置灰
    				completeBtn.setEnable(false);
    	    		setAwardList(null);
    			}
        		// Refreshes the list after the rows and selection are rebuilt.
        		listCom.reset();
        		
        		awardMessageUtil.setText(questAwardStr);
        		awardMessageUtil.clearOffset();
        		MainQuestGuideManager.getInstance().showViewDialogue(getParent());
        	}else{
        		// On failure the old beans and selection stay, and only the error text is shown.
        		getParent().addView(new InfoDialogView(res.get_errorMsg()));
        	}
        }
    };

}
