/*
 * Fills a caller-owned image table, keyed by bare image name, with images loaded from the PNG
 * path. Each method takes its name list from a different source (an animation, one animation in a
 * group, or a UI), and all skip names already present, so a table shared between screens loads
 * each image once.
 */
package com.lorlevo.util;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.brinefen.component.UI;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class LoadUtil {

	//	资源图片下载
	public static void loadAnimationResources(Animation ani,Hashtable images){
		for (int i = 0; i < ani.getImageList().length; i++) {
			// Only names missing from the table are fetched; the key stays the bare name while the
			// load path gets the PNG folder prefix.
			if(images.containsKey(ani.getImageList()[i]))continue;
			
			images.put(
					ani.getImageList()[i],
					Load.getInstance().getImage(
							GameMIDlet.getPngPath()+ani.getImageList()[i]));
		}
	}
	
	//	资源图片下载
	public static void loadAnimationResources(String animationName,AnimationGroupData group,Hashtable images)
	{
		// The list is taken once here, while the other two methods re-read it on every loop pass.
		String[] imageList = group.getImageList(animationName);
		for (int i = 0; i < imageList.length; i++) 
		{
			if(images.containsKey(imageList[i]))continue;
			images.put(
					imageList[i],
					Load.getInstance().getImage(
							GameMIDlet.getPngPath()+imageList[i]));
		}
	}
	//	资源图片下载
	public static void LoadUIResources(UI ui,Hashtable images)
	{
		// Same skip-then-load rule as above, over the UI's own image list.
		for (int i = 0; i < ui.getImageList().length; i++) {
			if(images.containsKey(ui.getImageList()[i]))continue;
			images.put(
					ui.getImageList()[i],
					Load.getInstance().getImage(
							GameMIDlet.getPngPath()+ui.getImageList()[i]));
		}
	}
}
