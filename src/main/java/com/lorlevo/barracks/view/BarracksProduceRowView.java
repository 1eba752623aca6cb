/*
 * Draws one waiting production entry as a row inside the queue list, using its own UI loaded from
 * barracks_produce_row.bin. The constructor precomputes the troop name, count and total time, and
 * a text model then serves them. The owning list forwards row-relative touches to pressed and
 * released. A completed tap on the cancel button calls back to the model with this entry's queue
 * index.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.ProduceBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BarracksProduceRowView {
	private BarracksProduceRowModel model;
	/**
	 * Position of this entry in the full produce array, passed unchanged to cancel.
	 */
	private int index;
	private String troopName;
	private ProduceBean produceBean;
	private int num;
	private String time;
	
	private String LABEL_COM = "行";
	private String LABEL_TEXT_BARRACKS = "兵种";
	private String LABEL_TEXT_COUNT = "数量";
	private String LABEL_TEXT_TIME = "时间";
	private final String LABEL_BUTTON_CANCEL = "取消";
	
	private Component com;
	private Object obj;
	
	protected UI ui;
	
	public BarracksProduceRowView(BarracksProduceRowModel model,int index,ProduceBean bean){
		this.model = model;
		this.index = index;
		this.produceBean = bean;
		getData();
	}

	public void init(DownloadListener listener, Hashtable images,int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "barracks_produce_row.bin",images,PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, images);
			com = ui.getComponent(LABEL_COM);
			// Stretches the row to the list's content width.
			com.setAllWidth(width);
			
			TextModel model = new TextModel(){

				@Override
				public String getText(TextComponent com) {
					return com.getLabel().equals(LABEL_TEXT_BARRACKS) ? troopName : com.getLabel().equals(LABEL_TEXT_COUNT) ? String.valueOf(num) : com.getLabel().equals(LABEL_TEXT_TIME) ? time : null;
				}
				
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_BARRACKS)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(model);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Values are computed once; the owner builds new rows rather than updating these when the
	 * queue changes.
	 */
	private void getData() {
		TroopType type = BarracksTypeManager.getInstance().getTroopType(produceBean.getType());
		troopName = type.getName();
		num = produceBean.getNumber();
		
		// Total duration in seconds; for example, 500 ms per unit for 20 units gives 10.
		long second = produceBean.getMills() * produceBean.getNumber() / 1000;
		time = StringUtil.getTime(Math.max(0, second));
	}
	
	public void pressed(int p_x, int p_y) {
		// Offsetting by the component's own position maps row-relative coordinates into the
		// component's frame.
		obj = com.getTouchOn(-com.getX(), -com.getY(), p_x, p_y);
		if(obj instanceof ButtonComponent){
			ButtonComponent temp = (ButtonComponent)obj;
			temp.getFocused();
		}
	}
	
	public void released(int p_x, int p_y) {
		Object temp = com.getTouchOn(-com.getX(), -com.getY(), p_x, p_y);
		// Cancel fires only when press and release land on the same component, so sliding off the
		// button aborts it.
		if(temp != null && obj != null && temp.equals(obj)){
			if(obj instanceof ButtonComponent){
				ButtonComponent button = (ButtonComponent)obj;
				if(button.getLabel().equals(LABEL_BUTTON_CANCEL)){
					model.cancel(index);
				}
			}
		}
		// Focus is cleared whether or not the tap completed.
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			button.loseFocused();
		}
	}
	
	public void paint(Graphics g,int x,int y,boolean isSelected){
		if(isSelected){
			com.getFocused();
		}else{
			com.loseFocused();
		}
		// Subtracting the component's position draws it with its top-left corner at x, y.
		com.paint(g, x-com.getX(), y-com.getY());
	}

	public int getHeight() {
		return com.getHeight();
	}
}
