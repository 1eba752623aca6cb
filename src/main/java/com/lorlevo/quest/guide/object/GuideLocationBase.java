/*
 * Contract for guide-arrow positioning: init receives the spec text from the factory, and getX and
 * getY compute the arrow point for a given view.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;

/**  
* <p>Title: GuideLocationBase.java</p>  
* <p>Description: 箭头定位基类 </p>   
 */
public abstract class GuideLocationBase {
	
	
	public abstract int getX(DefaultView view);

	public abstract int getY(DefaultView view);

	public abstract void init(String data);
}
