/*
 * Base class for quest detail views, showing the quest target and description in two text fields
 * above a paged grid of QuestAwardRowView entries. init binds this object as the model for the
 * grid and both text fields. It also prepares the award message and loads the unfinished-quest
 * prompt from a properties file. Subclasses fill questTarget, questDesc and questAwardStr, call
 * setAwardList, and implement setQuestAward. Each pointer event reaches both text fields before
 * the base view handles it.
 */
package com.lorlevo.quest.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class QuestView extends DefaultView implements TextFieldModel, GridModel {
	private final String LABEL_GRID = "网格";
	private String LABEL_TEXT_TARGET = "目标";
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_BUTTON_COMPLETE = "完成";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	private int row;
	private int column;
	private ButtonComponent completeBtn;
	private TextFieldComponent describeCom;
	private TextFieldComponent targetCom;
	/**
	 * Prompt text loaded in init from the language properties file; null until then.
	 */
	protected String questUnfinishTmp;
	/**
	 * Empty at start so the text fields show nothing until a subclass fills them.
	 */
	protected String questTarget = "";
	protected String questDesc = "";
	
	public AwardMessageUtil awardMessageUtil;
	protected String questAwardStr;
	private GridComponent gridCom;
	private int maxPage;
	private QuestAwardRowView[] awardRows;
	
	public QuestView(String resName) {
		super(resName);
	}

	protected void init(UI ui, Hashtable images, int gameWidth, int gameHeight) {
		try{
			gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			TextFieldComponent textFieldCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_TARGET);
			textFieldCom.setModel(this);
			targetCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_TARGET);
			textFieldCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE);
			textFieldCom.setModel(this);
			describeCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE);
			completeBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_COMPLETE);
			
			awardMessageUtil = new AwardMessageUtil();
			awardMessageUtil.init(images);
			Properties prop = Properties.create(GameMIDlet.getLanguagePath() + "ui_quest.properties", "utf-8");
			questUnfinishTmp = prop.getProperties("quest.未完成任务提示");
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds one row per award string, or clears the rows on null. Example: 5 awards in a 1 by 4
	 * grid give 5 / 4 = 1 page plus 1 for the remainder, so maxPage is 2.
	 */
	protected void setAwardList(String[] questAwards){
		if(questAwards != null){
			awardRows = new QuestAwardRowView[questAwards.length];
			for(int i = 0; i < questAwards.length; i++){
				awardRows[i] = new QuestAwardRowView(questAwards[i]);
				// This view is the download listener for the icon images, and gridCom must already
				// be set by init before this runs.
				awardRows[i].init(getImages(), gridCom.getGridWidth(), this);
			}
			int num = gridCom.getColumn() * gridCom.getRow();
			maxPage = questAwards.length / num;
			if(questAwards.length % num != 0){
				maxPage += 1;
			}
		} else {
			awardRows = null;
		}
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
	}
	
	protected void paint(Graphics g) {
		super.paint(g);
		if(awardMessageUtil != null){
			awardMessageUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
		}
	}
	
	protected void pointerPressed(int x, int y) {
		// Both fields get every press with a zero offset before the base view does.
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
	 * Chooses by label, so one model serves both fields; any other label gets empty text.
	 */
	public String getContent(TextFieldComponent textFieldCom) {
		if(textFieldCom.getLabel().equals(LABEL_TEXT_TARGET)){
			return questTarget;
		} else if(textFieldCom.getLabel().equals(LABEL_TEXT_DESCRIBE)){
			return questDesc;
		}
		return "";
	}

	public int getMaxPage(GridComponent com) {
			return maxPage;
	}

	public int getSelectedColumn(GridComponent com) {
		return column;
	}
	
	public int getSelectedRow(GridComponent com) {
		return row;
	}
	
	public void paintContent(GridComponent com, Graphics g, int page, int row,int column, boolean isSelected, int x, int y, int width, int height) {
		int index = GridUtil.getIndex(com, page, row, column);
		// Guards against a null award list and against empty cells on the last page.
		if(awardRows != null && index < awardRows.length){
			awardRows[index].paint(g, x, y, isSelected);
		}
	}

	/**
	 * Declared for subclasses; nothing in this class calls it.
	 */
	public abstract void setQuestAward();
}
