/*
 * Shows the automatic tower campaign's status as a stop notice, a time text and a scrolling report
 * text. init loads localized messages from the practise properties file, binds the components to
 * this view as models, and then runs initData on the constructor's response. initData copies the
 * finish, pre-battle, pre-win and cure-cost values, pops a dialog when this view is on top, and
 * turns autoTowerFlag off when any condition for continuing fails. A TowerView feeds new text
 * through setTimeText and setReport, and closing clears that TowerView's reference to this view.
 */
package com.lorlevo.practise.view;

import com.common.controller.tower.TowerPageResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class TowerReportView extends DefaultView implements TextModel,TextFieldModel{

	private final String LABEL_TEXT_TOWER="征战";
	private final String LABEL_CLIP_TIME="时间切片";
	private final String LABEL_TEXT_TOWER_TIME="时间";
	private final String LABEL_TEXT_TOWER_REPORT="战况";
	private final String LABEL_BUTTON_CLOSE="关闭";
	
	/**
	 * Starts true, and no code here sets it back to true once it turns false; while it is false,
	 * getText shows the stop message.
	 */
	private boolean autoTowerFlag = true;
	private boolean haveFinished;
	private boolean havePreBattle;
	private boolean havePreWin;
	private TowerPageResponse response;
	private String autoTowerReport;
	private String timeText="";
	
	//治疗所需铜钱
	private int cureCostCopper;
	
	private Properties properties;
	private TextComponent autoTowerTextCom;
	private TextFieldComponent towerReportCom;
	
	private String autoTowerStop;
	private String haveFinishedTip;
	private String autoTowerFailed;
	private String copperNotEnough;
	
	public TowerReportView(TowerPageResponse response,StringBuffer autoTowerReport,
			Properties properties){
		super("auto_tower_report.bin");
		this.response = response;
		if(autoTowerReport!=null)
			this.autoTowerReport = autoTowerReport.toString();
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable v, int w, int h) {
		try {
			// Replaces the properties passed to the constructor. If an IOException occurs, the
			// rest of this block is skipped, so the components stay unbound and initData never
			// runs.
			properties = Properties.create(GameMIDlet.getLanguagePath()+
					"ui-practise.properties", "utf-8");
			autoTowerStop = properties.getProperties("tower_view.自动征战停止");
			haveFinishedTip = properties.getProperties("tower_view.通关提示");
			autoTowerFailed = properties.getProperties("tower_view.征战失败");
			copperNotEnough = properties.getProperties("tower_view.铜钱不足");
			
			autoTowerTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_TOWER);
			autoTowerTextCom.setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TOWER_TIME)).setModel(this);
			towerReportCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_TOWER_REPORT);
			towerReportCom.setModel(this);
			// This must run after the components are bound, because initData may hide the time
			// component and look up the parent view.
			initData(response);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void pointerPressed(int x, int y) {
		if(towerReportCom!=null)
			towerReportCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if(towerReportCom!=null)
			towerReportCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if(towerReportCom!=null)
			towerReportCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent com = (ButtonComponent) obj;
			if(com.getLabel() == null)return;
			
			if(LABEL_BUTTON_CLOSE.equals(com.getLabel())){
				getParent().removeView(this);
				if(getParent().getCurrentView() instanceof TowerView){
					((TowerView)getParent().getCurrentView()).setTowerReportView(null);
				}
			}
		}
	}

	/**
	 * Public so that later responses can refresh the flags; a null response resets them, clears
	 * autoTowerFlag and shows no dialog.
	 */
	public void initData(TowerPageResponse response){
		this.response = response;
		if(response!=null){
			this.haveFinished = response.getFinish();
			this.havePreBattle = response.getPrebattle();
			this.havePreWin = response.getPreWin();
			this.cureCostCopper = response.getCureInjureCopper();
			// Dialogs appear only while this view is on top. Finishing takes priority; a failed
			// previous battle and a negative cure cost are reported only while auto mode is still
			// on.
			if(this.getParent().getCurrentView() instanceof TowerReportView)
			{
				if(haveFinished)
				{
					this.getParent().addView(new InfoDialogView(haveFinishedTip));
				}
				else if(autoTowerFlag)
				{
					if(!havePreWin)
					{
						this.getParent().addView(new InfoDialogView(autoTowerFailed));
					}
					else if(cureCostCopper<0)
					{
						this.getParent().addView(new InfoDialogView(copperNotEnough));
					}
				}
			}
			initAutoTowerData();
		}else{
			haveFinished = false;
			cureCostCopper = -1;
			havePreBattle = false;
			autoTowerFlag = false;
		}
	}
	
	private void initAutoTowerData() {
		// A negative cure cost counts as being unable to pay. Any single failed condition hides
		// the time text and stops auto mode, for example havePreWin being false.
		if(haveFinished || !havePreBattle || !havePreWin || cureCostCopper<0){
			this.getUI().getComponent(LABEL_TEXT_TOWER_TIME).setVisiable(false);
			this.autoTowerFlag = false;
		}
	}

	public void setTimeText(String timeText){
		this.timeText = timeText;
	}
	public void setReport(StringBuffer autoTowerReport){
		if(autoTowerReport!=null)
			this.autoTowerReport = autoTowerReport.toString();
		if(towerReportCom!=null)
			towerReportCom.setShiftY(towerReportCom.getHeight()-towerReportCom.getContentHeight());
	}
	
	public String getText(TextComponent component) {
		// For the tower label it returns null while auto mode runs and the stop message otherwise;
		// for the time label it returns timeText; for any other label it returns "".
		return LABEL_TEXT_TOWER.equals(component.getLabel())?autoTowerFlag?null:autoTowerStop:
			LABEL_TEXT_TOWER_TIME.equals(component.getLabel())?this.timeText:"";
	}

	public String getContent(TextFieldComponent component) {
		// Returns "" rather than null when no report text has been set yet.
		return LABEL_TEXT_TOWER_REPORT.equals(component.getLabel()) && 
				autoTowerReport!=null?autoTowerReport:"";
	}
}
