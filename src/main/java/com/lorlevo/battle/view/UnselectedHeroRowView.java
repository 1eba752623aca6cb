/*
 * Builds and drives one selectable hero row in a battle screen. init loads the row layout, fills
 * its text and icon parts from the HeroBean, and wires a checkbox whose state is read from the
 * selected field. After that, the owner paints the row and forwards touches to it. A release
 * inside the row asks the listener to toggle selection, but the row's state changes only through
 * setSelected. init must run first, because getHeight, paint and the pointer methods all read com,
 * and only init assigns it.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class UnselectedHeroRowView {
	
	/**
	 * These labels must match the component labels in the loaded layout, since both getComponent
	 * and the text model find components by them.
	 */
	private final String LABEL_TEXT_NAME = "可选择将领名称";
	private final String LABEL_TEXT_LEVEL_JOB = "可选择将领等级职业";
	private final String LABEL_TEXT_TROOP = "可选择兵种数量";
	private final String LABEL_CLIP_ICON = "可选择头像";
	private final String LABEL_CHECHBOX = "复选框";
	private final String LABEL_COM = "可选择";
	
	private HeroBean bean;
	private String levelJob;
	private String troop;
	private UI ui;
	private CheckBoxComponent box;
	private boolean selected;
	private UnselectedHeroRowListener listener;
	
	
	private Component com;
	private Animation icon;
	private Animation bgIcon;
	public UnselectedHeroRowView(HeroBean bean, UnselectedHeroRowListener listener){
		this.bean = bean;
		this.listener = listener;
	}
	
	public void init(Hashtable images, DownloadListener listener, final int width){
			try {
				ui = new UI(GameMIDlet.getUiPath() + "battle_fighter_row.bin", images, PixelFontUtil.getBuffer());
				LoadUtil.LoadUIResources(ui, images);
				levelJob = Properties.create(GameMIDlet.getLanguagePath()
						+ "ui-battle.properties", "UTF-8").getProperties(
						"battle_fighter_row.等级职业");
				// The placeholders are filled in place; for example, a template "Lv${level}
				// ${job}" with level 12 becomes "Lv12 " followed by the job text.
				levelJob = TextUtil.replace(levelJob, "${level}", String.valueOf(bean.getLevel()));
				levelJob = TextUtil.replace(levelJob, "${job}", HeroInfo.getInstance().getJobTroop(bean.getJobTroop()));
				
				// The result is the troop name, a colon and the current count, so a count of 350
				// ends the string with ":350".
				troop = BarracksInfo.getInstance().getTroopName(bean.getTroopId()) + ":" + bean.getCurrTroop();
				
				TextModel textModel = new TextModel() {
					
					@Override
					public String getText(TextComponent com) {
						// One model serves all three text components and picks the string by the
						// asking component's label; any other label gets null.
						if(com.getLabel().equals(LABEL_TEXT_NAME)){
							return bean.getName();
						} else if(com.getLabel().equals(LABEL_TEXT_TROOP)){
							return troop;
						} else if(com.getLabel().equals(LABEL_TEXT_LEVEL_JOB)){
							return levelJob;
						}
						return null;
					}
				};
				((TextComponent)this.ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
				((TextComponent)this.ui.getComponent(LABEL_TEXT_TROOP)).setModel(textModel);
				((TextComponent)this.ui.getComponent(LABEL_TEXT_LEVEL_JOB)).setModel(textModel);
				
				icon = HeroInfo.getInstance().getIcon(bean.getIconId(), images);
				bgIcon = HeroInfo.getInstance().getBGIcon(bean.getQuality(), images);
				
				// Each frame image of both animations is loaded from the PNG path into the shared
				// images table under its own name, replacing any entry already stored under that
				// name.
				for(int i=0; i<icon.getImageList().length; i++){
					images.put(icon.getImageList()[i],
							Load.getInstance().getImage(
									GameMIDlet.getPngPath()
									+ icon.getImageList()[i]));
				}
				for(int i=0; i<bgIcon.getImageList().length; i++){
					images.put(bgIcon.getImageList()[i],
							Load.getInstance().getImage(
									GameMIDlet.getPngPath()
									+ bgIcon.getImageList()[i]));
				}
				ComponentModel comModel = new ComponentModel() {
					
					@Override
					public void paintOnComponent(Component com, boolean flag,
							Graphics g, int x, int y, int width, int height) {
						HeroUtil.paintIcon(g, icon, bgIcon, x, y, width, height);
					}
				};
				((ClipComponent)this.ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);
				
				CheckBoxModel boxModel = new CheckBoxModel() {
					
					@Override
					public boolean isSelect(CheckBoxComponent checkBoxComponent) {
						return selected;
					}
				};
				((CheckBoxComponent)this.ui.getComponent(LABEL_CHECHBOX)).setModel(boxModel);
				box = (CheckBoxComponent)this.ui.getComponent(LABEL_CHECHBOX);
				com = ui.getComponent(LABEL_COM);
				com.setAllWidth(width);
			} catch (IOException e) {
				// On a load failure the rest of init is skipped, so com and the other fields set
				// after the failing step stay null.
				e.printStackTrace();
			}
	}
	
	public HeroBean getBean(){
		return bean;
	}
	
	
	public int getHeight(){
		return com.getHeight();
	}
	
	
	public void setSelected(boolean flag){
		this.selected = flag;
	}
	
	public boolean isSelected(){
		return this.selected;
	}
	
	public void paint(Graphics g, int x, int y){
		// The component's stored position is subtracted from the target, so with com at (10, 5),
		// paint(g, 100, 200) passes (90, 195).
		com.paint(g, x-com.getX(), y-com.getY());
	}
	
	
	public void pointerPressed(int x, int y){
		// The same negated position as paint is used as the offset; a non-null result means the
		// point hit part of the row.
		Object c = com.getTouchOn(-com.getX(), -com.getY(),x, y);
		if(c != null){
			box.getFocused();
		}
	}
	
	public void pointerReleased(int x, int y){
		Object c = com.getTouchOn(-com.getX(), -com.getY(),x, y);
		if(c!=null){
			// The row's own state is not flipped here; it changes only when something calls
			// setSelected.
			listener.selectedChangeNotify(bean, !selected);
		}
		// Focus is dropped on every release, even one outside the row, so a press that slides off
		// does not leave the box focused.
		box.loseFocused();
	}
}
