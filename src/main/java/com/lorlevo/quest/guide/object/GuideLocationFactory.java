/*
 * Builds an arrow locator from a spec such as "GridGuideLocation_list%4". The spec is split on
 * underscores: the first piece names a class in this package, created by reflection, and the
 * second piece is passed to its init.
 */
package com.lorlevo.quest.guide.object;

import com.util.text.TextUtil;

/**  
* <p>Title: GuideLocationFactory.java</p>  
 */
public class GuideLocationFactory {

	private static final int CLASS_NAME = 0;
	private static final int LOCATION = 1;
	
	public static GuideLocationBase createGuideLocation(String temp){
		GuideLocationBase guidePositionBase = null;
		String[] datas = TextUtil.split(temp, "_");
		String className = datas[CLASS_NAME];
		try {
			Class temp_ = Class.forName("com.lorlevo.quest.guide.object."+className);
			guidePositionBase = (GuideLocationBase)temp_.newInstance();
			guidePositionBase.init(datas[LOCATION]);
		} catch (Exception e) {
			// A spec without a second piece, an unknown class or a failing init all print the
			// trace and return null.
			e.printStackTrace();
			guidePositionBase = null;
		}
		
		return guidePositionBase;
		
	}
}
