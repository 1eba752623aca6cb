/*
 * A list row for a nation still being founded, showing its king, a countdown to the founding
 * finish time and a join button. The countdown is computed in init and refreshed on each paint
 * while it is above zero. A join tap counts only when press and release land on the same
 * component. The row's NationBean is then passed to the supplied model.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.CreateNationBean;
import com.framework.load.DownloadListener;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationJoinRow extends NationRow{
	
	private final String LABEL_TEXT_KING = "国王";
	private final String LABEL_TEXT_TIME_REMAIN = "剩余时间";
	private final String LABEL_BUTTON_JOIN_NATION = "加入";
	
	private int remainFoundCD;      //剩余建国倒计时（秒）
	private CreateNationBean createNationBean;
	private NationRowModel model;
	/**
	 * Starts empty so getText has a string before the countdown is computed.
	 */
	private String foundTimeText = "";
	private Object obj;
	
	public NationJoinRow(CreateNationBean createNationBean,NationRowModel model){
		super("nation_join_row.bin", createNationBean.getNationBean().getNationId(), createNationBean.getNationBean().getName());
		this.createNationBean = createNationBean;
		this.model = model;
	}
	
	protected void init(UI ui, Hashtable images,DownloadListener listener) {
		setNationCreateTime(createNationBean.getFinishTime());    //设置国家建立倒计时
		TextModel textModel = new TextModel(){
			public String getText(TextComponent comp){
				if(comp.getLabel().equals(LABEL_TEXT_KING)){
					return createNationBean.getNationBean().getKingName();
				}else if(comp.getLabel().equals(LABEL_TEXT_TIME_REMAIN)){
					return foundTimeText;
				}
				return "";
			}
		};
		((TextComponent)ui.getComponent(LABEL_TEXT_KING)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME_REMAIN)).setModel(textModel);
	}
	
	/**
	 * 设置建国倒计时
	 */
	private void setNationCreateTime(long remainTime){
		// The seconds left are the finish time minus the current time in milliseconds, divided by
		// 1000 with truncation; 90,500 ms gives 90. A finish time already past gives a negative
		// value, which is clamped to 0. The parameter is unused; the finish time is read from the
		// bean.
		remainFoundCD = (int)((createNationBean.getFinishTime() - Time.getInstance().currentTimeMills())/1000);
		remainFoundCD = Math.max(remainFoundCD, 0);
		foundTimeText = StringUtil.getTime(remainFoundCD);
	}
	
	private void refreshTime(){
		// Once the countdown reaches 0 it is not recalculated again, so the text stays at the zero
		// time.
		if(remainFoundCD > 0){
			remainFoundCD = (int)((createNationBean.getFinishTime() - Time.getInstance().currentTimeMills())/1000);
			remainFoundCD = Math.max(remainFoundCD, 0);
			foundTimeText = StringUtil.getTime(remainFoundCD);
		}
	}
	
	public void pointerPressed(int rowX, int rowY){
		// Row-relative coordinates are shifted by the row component's position before hit testing.
		// The hit is kept for comparison on release.
		obj = rowComponent.getTouchOn(-rowComponent.getX(),-rowComponent.getY(),rowX,rowY);
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}
	}
	public void pointerReleased(int rowX, int rowY){
		Object temp = rowComponent.getTouchOn(-rowComponent.getX(),-rowComponent.getY(),rowX,rowY);
		// Requiring the same component on press and release means that dragging off the button
		// cancels the join.
		if(temp == obj){
			if(obj instanceof ButtonComponent){
				ButtonComponent button = (ButtonComponent)obj;
				if(button.getLabel().equals(LABEL_BUTTON_JOIN_NATION)){
					if(model != null){
						if(createNationBean.getNationBean() != null){
							model.action(createNationBean.getNationBean());
						}
					}
				}
			}
		}
		// Focus is cleared after every release, whether or not the join fired.
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		}
	}
	
	public void paint(Graphics g,int x, int y,boolean focused){
		super.paint(g, x, y, focused);
		// Painting drives the countdown, so it advances only as often as the row is redrawn.
		refreshTime();
	}
}
