/*
 * Shows a detail dialog for one main or daily quest, laid out from quest_info.bin. The constructor
 * copies the id, finished flag, target, description and award text from whichever of the two bean
 * types it receives. init binds the grid and two text fields to this model and enables complete
 * only for a finished quest. Awards become QuestAwardRowView cells that are painted page by page.
 * Close removes the dialog. Complete removes the top view, pushes a LoadingView and sends the main
 * or daily award request that matches the bean type.
 */
package com.lorlevo.quest.view;

import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class MinTypeQuestInfoView extends DefaultView implements TextFieldModel, GridModel{
	private final String LABEL_GRID = "网格"; 
	private String LABEL_TEXT_TARGET = "目标";
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_BUTTON_COMPLETE = "完成";
	private String LABEL_BUTTON_CLOSE = "关闭";

	private int questId;
	private String questTarget;
	private String questDesc;
	private String awardDesc;
	private boolean isFinish;
	/**
	 * Kept so touchAction can choose the request type. For any other object type the copied fields
	 * keep their defaults and complete sends nothing.
	 */
	private Object questBean;
	
	private GridComponent gridCom;
	/**
	 * column and row are never assigned here, so the grid's selected cell stays at 0, 0.
	 */
	private int column;
	private int row;
	/**
	 * Page count computed in setAwardList; it stays 0 when there are no awards.
	 */
	private int maxPage;
	private QuestAwardRowView[]  awardRows;
	
	private TextFieldComponent targetCom;
	private TextFieldComponent describeCom;
	
	public MinTypeQuestInfoView(Object questBean) {
		super("quest_info.bin");
		this.questBean = questBean;
		getQuestData(questBean);
	}
	
	/**
	 * Fills the fields from a MainQuestBean or a DailyQuestBean; any other type is ignored.
	 */
	private void getQuestData(Object questBean) {
		if(questBean instanceof MainQuestBean) {
			MainQuestBean mainQuestBean = (MainQuestBean)questBean;
			this.questId = mainQuestBean.getQuestId();
			this.isFinish = mainQuestBean.isFinish();
			this.awardDesc = mainQuestBean.getAwardDesc();
			this.questTarget = mainQuestBean.getTarget();
			this.questDesc = mainQuestBean.getQuestDesc();
		} else if(questBean instanceof DailyQuestBean) {
			DailyQuestBean dailyQuestBean = (DailyQuestBean)questBean;
			this.questId = dailyQuestBean.getQuestId();
			this.isFinish = dailyQuestBean.isIsfinish();
			this.awardDesc = dailyQuestBean.getAwardDesc();
			this.questTarget = dailyQuestBean.getTarget();
			this.questDesc = dailyQuestBean.getQuestDesc();
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// gridCom must be bound before getQuestAward, because award rows read its grid width and
		// size.
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		
		targetCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_TARGET);
		targetCom.setModel(this);
		
		describeCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE);
		describeCom.setModel(this);
		
		ButtonComponent button = (ButtonComponent)ui.getComponent(LABEL_BUTTON_COMPLETE);
		button.setEnable(isFinish);	
		
		getQuestAward();
	}
	
	/**
	 * A null split result leaves awardRows null and maxPage at 0, so the grid paints nothing.
	 */
	private void getQuestAward() {
		String[] awardDesc;
		awardDesc = TextUtil.split(this.awardDesc, "、");
		if(awardDesc != null) {
			setAwardList(awardDesc);
		} else {
			awardRows = null;
		}
	}
	
	/**
	 * Each award gets a cell sized to the grid width. Pages round up: a 3 by 2 grid holds 6 per
	 * page, so 7 awards give 7/6 = 1 plus 1 for the remainder, making maxPage 2, while exactly 6
	 * awards give 1.
	 */
	private void setAwardList(String[] awardDesc) {
		awardRows = new QuestAwardRowView[awardDesc.length];
		for (int i = 0; i < awardDesc.length; i++) {
			awardRows[i] = new QuestAwardRowView(awardDesc[i]);	
			awardRows[i].init(getImages(), gridCom.getGridWidth(), this);
		}

    	int sizePerPage = gridCom.getColumn() * gridCom.getRow();
    	maxPage = awardDesc.length/sizePerPage;
    	if(awardDesc.length%sizePerPage != 0) {
    		maxPage += 1;
    	}
	}
	
	/**
	 * Only button taps are handled, and they are not passed to the superclass.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(MinTypeQuestInfoView.this);
				} else if(button.getLabel().equals(LABEL_BUTTON_COMPLETE)) {
					// Pops the current top view before pushing the LoadingView. The server
					// response is left to whichever award handler is registered.
					getParent().removeView(getParent().getCurrentView());
					if(questBean instanceof MainQuestBean) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().quest_awardMainQuest(questId);
					} else if(questBean instanceof DailyQuestBean) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().quest_awardDailyQuest(questId);
					}
				}
			}
		}
	}
	
	/**
	 * Both text fields receive each touch at zero offset before the superclass.
	 */
	protected void pointerPressed(int x, int y) {
		targetCom.pointerPressed(0, 0, x, y);
		describeCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		targetCom.pointerReleased(0, 0, x, y);
		describeCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		targetCom.pointerDragged(0, 0, x, y);
		describeCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * Both text fields share this model, and the label decides which text each one gets; an
	 * unknown label gets an empty string.
	 */
	public String getContent(TextFieldComponent comp) {
		return comp.getLabel().equals(LABEL_TEXT_TARGET) ? questTarget : (comp.getLabel().equals(LABEL_TEXT_DESCRIBE) ? questDesc : "");
	}

	protected void release() {
		super.release();
	}

	public int getMaxPage(GridComponent grid) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent grid) {
		return column;
	}

	public int getSelectedRow(GridComponent grid) {
		return row;
	}
	
	public void paintContent(GridComponent grid, Graphics g, int page, int row,
			int column, boolean onFocused, int x, int y, int width, int height) {
		// GridUtil turns page, row and column into an index into awardRows; cells at or past the
		// award count are left blank.
		int index = GridUtil.getIndex(grid, page, row, column);
		if(awardRows != null && index < awardRows.length) {
			awardRows[index].paint(g, x, y, onFocused);
		}
	}
}
