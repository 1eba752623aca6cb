/*
 * Points a guide arrow at the centre of the labelled component. getX and getY return x plus half
 * the width and y plus half the height, or 0 when the view has no component under that label.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;

/**  
* <p>Title: ButtonGuideLocation.java</p>  
* <p>Description: 按钮区域箭头定位 </p>   
 */
public class ButtonGuideLocation extends GuideLocationBase{

	private String comLabel;
	
	public void init(String data){
		comLabel = data;
	}
	
	public int getX(DefaultView view){
		Component com = view.getLabel(comLabel);
		// A component at x 40 with width 60 gives 70; integer division drops odd halves.
		return com != null ? com.getX() + com.getWidth() / 2: 0;
	}
	
	public int getY(DefaultView view){
		Component com = view.getLabel(comLabel);
		return com != null ? com.getY() + com.getHeight() / 2: 0;
	}

}
