/*
 * Shows a hero's portrait. setBean stores the bean and fetches the portrait animation and the
 * quality background animation. It loads every image named by either animation into the pool under
 * that name. It then gives the icon clip component a model that paints both animations through
 * HeroUtil.paintIcon. The model keeps the two animations it was built with, so each call to
 * setBean installs a fresh model.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroBeanView{

	protected HeroBean heroBean;							//英雄bean
	private String LABEL_CLIP_ICON = "图标";

	public HeroBeanView(){
	}

	public void setBean(HeroBean bean, UI ui, Hashtable pool,DownloadListener downloadListener){
		this.heroBean = bean;

		final Animation icon = HeroInfo.getInstance().getIcon(bean.getIconId(), pool);
		final Animation bgIcon = HeroInfo.getInstance().getBGIcon(bean.getQuality(), pool);

		// Each image is loaded from the png path with the caller's listener and stored under its
		// bare name.
		for(int i=0;i<icon.getImageList().length;i++){
			pool.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + icon.getImageList()[i], downloadListener));
		}

		for(int i=0;i<bgIcon.getImageList().length;i++){
			pool.put(bgIcon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + bgIcon.getImageList()[i], downloadListener));
		}
		ComponentModel model = new ComponentModel(){
			public void paintOnComponent(Component comp,
					boolean onFocused, Graphics g, int x, int y,
					int width, int height) {
				HeroUtil.paintIcon(g, icon, bgIcon, x, y, width, height);
			}				
		};
		
		((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(model);
	}
}
