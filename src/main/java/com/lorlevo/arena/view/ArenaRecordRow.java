/*
 * Builds and draws one row of the arena record list. The constructor turns an AthleticReport into
 * a localized sentence, init loads the row layout and binds its info text to that sentence, and
 * paint draws the row centred in its cell. pointerPressed and pointerReleased track which
 * component was touched. A click on the view button, pressed and released on the same button, is
 * passed to the ArenaRecordRowModel callback. The sentence is built once at construction and not
 * rebuilt.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticReport;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 战报行
 *
 */
public class ArenaRecordRow {
	
	/**
	 * UI
	 */
	private UI ui;
	/**
	 * 行
	 */
	private Component rowComponent;
	/**
	 * 控件名称
	 */
	private String LABEL_COM = "行" ;
	private String LABEL_TEXT_INFO = "信息" ;
	private final String LABEL_BUTTON_VIEW = "查看";
	
	
	/**
	 * The record shown by this row, handed back to the model when its view button is clicked.
	 */
	private AthleticReport athleticReport;
	/**
	 * 竞技场记录展示信息
	 */
	private String arenaRecordInfo;
	/**
	 * 多语言属性文件
	 */
	private Properties properties;
	/**
	 * The component under the pointer at press time, compared on release to decide whether a click
	 * happened.
	 */
	private Object pressedObject;
	
	private ArenaRecordRowModel model;
	
   /**
	* 初始化
	*/
	public ArenaRecordRow(AthleticReport athleticReport, Properties properties, ArenaRecordRowModel model) {
		this.athleticReport = athleticReport;
		this.properties = properties;
		this.model = model;
		// Built before init, so it relies on properties and the report being assigned just above.
		this.arenaRecordInfo = getArenaRecordInfo();
	}
	
	public void init(Hashtable images, int width){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"arena_record_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
			TextModel textModel = new TextModel() {
				public String getText(TextComponent textComponent) {
					if (textComponent.getLabel().equals(LABEL_TEXT_INFO)) {
						return arenaRecordInfo;
					} 
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_INFO)).setModel(textModel);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 行点下
	 */
	public void pointerPressed(int x, int y){
		// Negating the row's own position makes the hit test use coordinates relative to the row
		// cell passed in by the list.
		pressedObject = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// Only buttons show a pressed state.
		if(pressedObject instanceof ButtonComponent){
			((ButtonComponent)pressedObject).getFocused();
		}
	}
	/**
	 * 行点起
	 */
	public void pointerReleased(int x, int y){
		Object temp = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// A click counts only when the release lands on the same component that was pressed;
		// sliding off the button cancels it.
		if(temp == pressedObject){
			if(pressedObject instanceof ButtonComponent && ((ButtonComponent)pressedObject).getLabel()!=null && ((ButtonComponent)pressedObject).getLabel().equals(LABEL_BUTTON_VIEW)){
				model.viewArenaRecord(athleticReport);
			}
		}
		// Focus is cleared whether or not the click counted, so the button does not stay
		// highlighted.
		if(pressedObject instanceof ButtonComponent){
			((ButtonComponent)pressedObject).loseFocused();
		}
	}
	
	public void paint(Graphics g, int x, int y, int width, int height, boolean isTouch){
		if(isTouch){
			rowComponent.getFocused();
		}else {
			rowComponent.loseFocused();
		}
		// Same centring as the rank row: the offset is half the free space in the cell minus the
		// component's own position.
		rowComponent.paint(g, x + (width - rowComponent.getWidth()) / 2 - rowComponent.getX(), 
				y + (height - rowComponent.getHeight()) / 2 - rowComponent.getY());
	}
	
	/**
	 * 获取高度
	 * @return
	 */
	public int getHeight() {
		return rowComponent != null ? rowComponent.getHeight() : 0;
	}
	
	/**
	 * 获取竞技场记录展示信息
	 * @return
	 */
	private String getArenaRecordInfo(){
		String arenaRecordInfo = "";
		int preRank = athleticReport.getPreRank();
		int afterRank = athleticReport.getAfterRank();

		// The attack flag and the win flag pick one of four key groups, and the rank comparison
		// picks the rising, unchanged or falling variant. A smaller rank number counts as rising,
		// so preRank 5 and afterRank 3 gives the rise key with ${rank} replaced by 3.
		if(athleticReport.isAsAttack()){
			if(athleticReport.isWin()){
				if(preRank > afterRank){
					arenaRecordInfo = properties.getProperties("挑战成功排名上升");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${rank}", athleticReport.getAfterRank()+"");
				}else if(preRank == afterRank){
					// For an unchanged rank only ${player} is replaced; any ${rank} in that
					// template stays as written.
					arenaRecordInfo = properties.getProperties("挑战成功排名不变");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
				}else{
					arenaRecordInfo = properties.getProperties("挑战成功排名下降");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${rank}", athleticReport.getAfterRank()+"");
				}
			}else{
				if(preRank > afterRank){
					arenaRecordInfo = properties.getProperties("挑战失败排名上升");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${rank}", athleticReport.getAfterRank()+"");
				}else if(preRank == afterRank){
					arenaRecordInfo = properties.getProperties("挑战失败排名不变");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
				}else{
					arenaRecordInfo = properties.getProperties("挑战失败排名下降");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${rank}", athleticReport.getAfterRank()+"");
				}
			}
		}else{
			// When not attacking, isWin true selects the 被击败 keys and false selects the 防守成功 keys.
			if(athleticReport.isWin()){
				if(preRank > afterRank){
					arenaRecordInfo = properties.getProperties("被击败排名上升");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${rank}", athleticReport.getAfterRank()+"");
				}else if(preRank == afterRank){
					arenaRecordInfo = properties.getProperties("被击败排名不变");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
				}else{
					arenaRecordInfo = properties.getProperties("被击败排名下降");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${rank}", athleticReport.getAfterRank()+"");
				}
			}else{
				if(preRank > afterRank){
					arenaRecordInfo = properties.getProperties("防守成功排名上升");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${rank}", athleticReport.getAfterRank()+"");
				}else if(preRank == afterRank){
					arenaRecordInfo = properties.getProperties("防守成功排名不变");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
				}else{
					arenaRecordInfo = properties.getProperties("防守成功排名下降");
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${player}", athleticReport.getTargetName());
					arenaRecordInfo = TextUtil.replace(arenaRecordInfo, "${rank}", athleticReport.getAfterRank()+"");
				}
			}
		}
		return arenaRecordInfo;
	}

}
