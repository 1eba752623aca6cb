/*
 * Builds and paints one award entry from a string split on underscores, whose first part is the
 * award name and whose second part is the count. init loads its own UI file and feeds those parts
 * to the name and count text components. It then picks an icon animation whose name is built from
 * the award name, falling back to a default entry. The icon's images are fetched through the given
 * listener into the shared images table. The icon is drawn centred horizontally and bottom-aligned
 * in the clip component.
 */
package com.lorlevo.quest.view;

import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class QuestAwardRowView{
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_COUNT = "数量";
	private final String LABEL_COM = "框";
	
	private String awardStr;
	private String[] questAward;
	
	private UI ui;
	private Component rowComponent;
	
	public QuestAwardRowView(String awardStr){
		this.awardStr = awardStr;
		// The count text reads questAward[1], so awardStr needs at least one separator.
		questAward = TextUtil.split(awardStr, "_");
	}
	
	public void init(Hashtable images, int gridWidth, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath()
					+ "quest_award_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			TextModel model = new TextModel(){

				public String getText(TextComponent component) {
					if(component.getLabel().equals(LABEL_TEXT_NAME)){
						return questAward[0];
					} else if(component.getLabel().equals(LABEL_TEXT_COUNT)){
						return questAward[1];
					}
					return "";
				}};
			
			TextComponent textCom = (TextComponent)ui.getComponent(LABEL_TEXT_NAME);
			textCom.setModel(model);
			textCom = (TextComponent)ui.getComponent(LABEL_TEXT_COUNT);
			textCom.setModel(model);
			rowComponent = ui.getComponent(LABEL_COM);
			AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
			// Looks up an animation named from the award name; -1 means none exists, so the
			// default entry is used instead.
			int aniIndex = data.getAnimationIndex("奖励_"+questAward[0]);
			if(aniIndex == -1){
				aniIndex = data.getAnimationIndex("奖励_默认");
			}
			final Animation icon = new Animation(aniIndex, data, images);
			// Stores each image the icon needs in the shared table under its own name, loading it
			// through listener.
			for(int i = 0; i < icon.getImageList().length; i++){
				images.put(icon.getImageList()[i],
						Load.getInstance().getImage(
						GameMIDlet.getPngPath() + icon.getImageList()[i], listener));
			}
			ComponentModel model1 = new ComponentModel(){

				public void paintOnComponent(Component com, boolean isSelected,
						Graphics g, int x, int y, int width, int height) {
					// Centres frame 0 horizontally and rests its bottom on the component's bottom
					// edge. Example: width 40 and icon width 24 give x + 8.
					icon.paint(g, x + (width - icon.getWidth(0)) / 2, y + height - icon.getHeight(0), 0);
				}};
			ClipComponent clipComponent = (ClipComponent)ui.getComponent(LABEL_CLIP_ICON);
			clipComponent.setModel(model1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Valid only after init has set rowComponent.
	 */
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	public void paint(Graphics g, int x, int y, boolean isSelected){
		// Subtracts the component's own position so its top-left lands at the given cell origin.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
	
}
