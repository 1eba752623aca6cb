/*
 * Shows a barracks' troop production queue. The entry in production, at index 0, fills the top
 * text fields and the progress bar. The waiting entries 1..n are drawn as BarracksProduceRowView
 * rows inside a list that this view models itself. The current ProduceInfoBean is the shared
 * state: server update events replace it and call refreshInfo to rebuild the text and rows, and
 * the cancel and speed-up responses close pending views and fall back to BarracksListView once the
 * queue is empty. init must run before refreshInfo because the list component is looked up there,
 * and release unregisters the event handler.
 */
package com.lorlevo.barracks.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.ProduceInfoUpdate;
import com.common.valueObject.ProduceInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.item.view.SpeedupModel;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.selection.Row;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BarracksProduceListView extends BarrackView implements SpeedupModel,
		BarracksProduceRowModel, ListModel,ProgressBarModel {
	
	/**
	 * Display strings for the top text components, served through getText.
	 */
	private String troop;
	private String num;
	private String timeText;
	private String produceQueue;
	
	/**
	 * Last remaining-seconds value formatted into timeText; update compares against it so the text
	 * is reformatted only when the value changes.
	 */
	private long time;
	
	/**
	 * Row views for waiting entries only: rows[i] wraps produce entry i+1, so the entry in
	 * production never appears in the list.
	 */
	private BarracksProduceRowView rows[];
	/**
	 * Height of the last built row, used for every list row.
	 */
	private int rowHeight;
	
	private ListComponent listCom;
	
	private String cancelTip;
	private String itemSuccessTipFormat ;
	private String goldSuccessTipFormat ;
	
	/**
	 * Message set just before a speed-up request and shown when the response succeeds.
	 */
	private String speedUpSuccessTip;
	
	private final String LABEL_TEXT_TROOP = "兵种";
	private final String LABEL_TEXT_NUM = "招募数量";
	private final String LABEL_TEXT_TIME = "剩余时间";
	private final String LABEL_PROGRESSBAR = "进度条";
	private final String LABEL_BUTTON_SPEED = "加速";
	private final String LABEL_BUTTON_CANCEL = "取消";
	private final String LABEL_BUTTON_PRODUCE = "返回招募";

	private final String LABEL_TEXT_QUEUE = "等待队列";
	
	private final String LABEL_LIST = "列表";
	
	/**
	 * Registered with EventHandlerManager in init and removed in release, so server events reach
	 * this view only while it is shown.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		
		@Override
		public void onProduceInfoUpdate(ProduceInfoUpdate event) {
			// Events for other fiefs or other barracks positions are ignored.
			if(event.getFiefId() == building.getFieldId()
					&& event.getProduceInfo().getPosition() == produceBean.getPosition()){
				
				produceBean = event.getProduceInfo();
			
				// An empty queue means production has ended, so the view is swapped for the
				// barracks list. If a LoadingView is on top, the swap is left to the response
				// handlers, which check the same empty queue.
				if(produceBean.getProduces().length > 0){
					refreshInfo();
				}else if(!(getParent().getCurrentView() instanceof LoadingView)){
					getParent().removeView(getParent().getCurrentView());
					getParent().addView(new BarracksListView(building));
				}
			}
		}

		@Override
		public void onTroopCancelProduceRes(CommonResponse res) {
			// Drops the view on top, which was pushed while the cancel request was pending.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				// produceBean may already have been emptied by an update event; in that case this
				// view, now on top, is also removed and replaced by the barracks list.
				if(produceBean.getProduces().length == 0){
					getParent().removeView(getParent().getCurrentView());
					getParent().addView(new BarracksListView(building));
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onTroopSpeedProduceRes(CommonResponse res) {
			// Same flow as the cancel response, plus the success tip set by use or finishWithGold.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				if(produceBean.getProduces().length == 0){
					getParent().removeView(getParent().getCurrentView());
					getParent().addView(new BarracksListView(building));
				}
				getParent().addView(new InfoDialogView(speedUpSuccessTip));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
	};
	/**
	 * Queue snapshot for one barracks position; update events replace it as a whole.
	 */
	private ProduceInfoBean produceBean;
	
	public BarracksProduceListView(FunctionBuilding building,ProduceInfoBean produceBean){
		super("barracks_produce_list.bin", building);
		this.produceBean = produceBean;
	}
	

	/**
	 * Rebuilds all derived text and row views from produceBean. It needs listCom to be set, so it
	 * runs only after init has looked it up.
	 */
	private void refreshInfo() {
		TroopType type = BarracksTypeManager.getInstance().getTroopType(produceBean.getProduces()[0].getType());
		troop = type.getName();
		num = produceBean.getProduces()[0].getCurr() + "/" + produceBean.getProduces()[0].getNumber();
		// Queue text is the number of waiting entries over the building level minus one; for
		// example, three entries in a level 4 barracks give "2/3".
		int queueWailLen = produceBean.getProduces().length - 1;
		queueWailLen = Math.max(0, queueWailLen);
		produceQueue = queueWailLen + "/" + (building.getBean().getLevel() - 1);
		
		timeText = StringUtil.getTime(getRestTime());
		
		// One row per waiting entry, skipping entry 0.
		rows = new BarracksProduceRowView[produceBean.getProduces().length -1];
		
		for(int i = 0;i < rows.length;i ++){
			int index = i+1;
			rows[i] = new BarracksProduceRowView(this,index,produceBean.getProduces()[index]);
			rows[i].init(this, getImages(), listCom.getContentWidth());
			rowHeight = rows[i].getHeight();
		}
		// Resets the list so it picks up the new row count and heights.
		listCom.reset();
	}
	
	@Override
	protected void pointerPressed(int x, int y) {
		// The list gets every pointer event first, at origin 0,0, so it can scroll and track row
		// presses before the base view handles buttons.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	@Override
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	@Override
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	@Override
	protected void pressOn(Object obj) {
		// Row indexes match rows[] positions; the bounds check keeps an old row index from
		// reaching past a rebuilt, shorter array.
		if(rows != null && obj instanceof Row){
			Row row = (Row)obj;
			int index = row.getIndex();
			if(index < rows.length){
				rows[index].pressed(row.getX(),row.getY());
			}
		}
		super.pressOn(obj);
	}
	
	@Override
	protected void releaseFrom(Object obj) {
		if(rows != null && obj instanceof Row){
			Row row = (Row)obj;
			int index = row.getIndex();
			if(index < rows.length){
				rows[index].released(row.getX(),row.getY());
			}
		}
		super.releaseFrom(obj);
	}
	
	@Override
	protected void touchAction(Object obj) {
		super.touchAction(obj);
		
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel().equals(LABEL_BUTTON_CANCEL)){
				// The top cancel button targets entry 0, the one in production; row buttons pass
				// their own entry index.
				cancel(0);
			}else if(button.getLabel().equals(LABEL_BUTTON_SPEED)){
				// This view is the SpeedupModel, so the chosen item or gold option comes back
				// through use or finishWithGold.
				getParent().addView(new SpeedupView(this, ItemTypeManager.getInstance().getProduceItems()));
			}else if(button.getLabel().equals(LABEL_BUTTON_PRODUCE)){
				getParent().removeView(this);
				getParent().addView(new BarracksListView(building));
			}
		}
	}
	
	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);
		
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_QUEUE)).setModel(this);
		
		((ProgressBarComponent)ui.getComponent(LABEL_PROGRESSBAR)).setModel(this);
		
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		// Kept for refreshInfo and the pointer forwarding.
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		cancelTip = uiProperties.getProperties("ui_barracks.取消招募提示");
		itemSuccessTipFormat = uiProperties.getProperties("ui_barracks.加速招募成功提示");
		goldSuccessTipFormat = uiProperties.getProperties("ui_barracks.黄金加速招募成功提示");
		
		// Runs last because it needs listCom and the images loaded by super.init.
		refreshInfo();
	}
	
	@Override
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	@Override
	protected void update() {
		// Only a change in seconds reformats timeText, so the string is not rebuilt on every
		// frame.
		if(produceBean.getProduces().length > 0){
			long temp = getRestTime();
			if(time != temp){
				time = temp;
				timeText = StringUtil.getTime(temp);
			}
		}
		super.update();
	}
	
	@Override
	public String getText(TextComponent com) {
		// Labels this view does not own fall through to the base implementation.
		return com.getLabel().equals(LABEL_TEXT_NUM) ? num : 
				com.getLabel().equals(LABEL_TEXT_TIME) ? timeText : 
					com.getLabel().equals(LABEL_TEXT_TROOP) ? troop : 
						com.getLabel().equals(LABEL_TEXT_QUEUE) ? produceQueue : super.getText(com);
	}
	
	/**
	 * Seconds left until entry 0 finishes: its finish timestamp in milliseconds minus the game
	 * clock, divided by 1000 and clamped at 0.
	 */
	public long getRestTime() {
		long temp = (produceBean.getProduces()[0].getAllFinishTime() - Time.getInstance().currentTimeMills())/1000;
		return Math.max(0, temp);
	}

	/**
	 * Total production time of entry 0 in seconds, computed as per-unit milliseconds times unit
	 * count; 2000 ms for 30 units gives 60.
	 */
	public int getAllFinishTime() {
		return (int)((produceBean.getProduces()[0].getMills() * produceBean.getProduces()[0].getNumber())/1000);
	}
	
	/**
	 * Pops the top two views from the parent's stack.
	 */
	public void finished() {
		getParent().removeView(getParent().getCurrentView());
		getParent().removeView(getParent().getCurrentView());
	}



	/**
	 * Replaces the top view with a LoadingView and asks the server to finish production with gold;
	 * the response arrives in onTroopSpeedProduceRes.
	 */
	public void finishWithGold() {
		getParent().removeView(getParent().getCurrentView());
		getParent().addView(new LoadingView());
		speedUpSuccessTip = goldSuccessTipFormat;
		GameMIDlet.getGameNet().getFactory().troop_speedProduce(building.getFieldId(), building.getBean().getPosition(), true, null);
	}



	/**
	 * Same as finishWithGold, but uses the chosen item, whose name is inserted into the success
	 * tip.
	 */
	public void use(StorageItem item) {
		getParent().removeView(getParent().getCurrentView());
		getParent().addView(new LoadingView());
		speedUpSuccessTip = TextUtil.replace(itemSuccessTipFormat, "${name}",item.getType().getName());
		GameMIDlet.getGameNet().getFactory().troop_speedProduce(building.getFieldId(), building.getBean().getPosition(), false, item.getType().getItemId());
	}

	@Override
	public void cancel(final int index) {
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

			@Override
			public String getTip() {
				return cancelTip;
			}

			@Override
			public void confirmAction(ConfirmDialogView dialog) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory()
						.troop_cancelProduce(building.getFieldId(), building.getBean().getPosition(), index);
			}
			
		}));
	}

	/**
	 * All rows share one height; before the rows are built the list has zero rows.
	 */
	public int getRowHeight(ListComponent com, int row) {
		return rows != null ? rowHeight : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent com, Graphics g, int row,
			boolean isSelect, int p_x, int p_y, int p_w, int p_h) {
		if(rows != null && rows.length > 0){
			rows[row].paint(g,p_x,p_y,isSelect);
		}
	}

	/**
	 * Elapsed seconds, capped at the total: with 60 s total and 45 s left this gives 15.
	 */
	public long getCurrentValue(ProgressBarComponent com) {
		long temp = getAllFinishTime() - getRestTime();
		return Math.min(getAllFinishTime(), temp); 
	}

	public long getMaxValue(ProgressBarComponent com) {
		return getAllFinishTime();
	}

	@Override
	public int getType() {
		return 2;
	}
}
