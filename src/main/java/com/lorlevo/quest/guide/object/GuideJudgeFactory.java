/*
 * Builds a view judge from a spec such as "GridGuideJudge_true%list%4". The spec is split on
 * underscores: the first piece names a class in this package, created by reflection, and the
 * second piece goes to its init.
 */
package com.lorlevo.quest.guide.object;

import com.util.text.TextUtil;

/**  
* <p>Title: GuideJudgeFactory.java</p>  
 */
public class GuideJudgeFactory {

	private static final int CLASS_NAME = 0;
	private static final int DATA = 1;
	
	public static GuideViewJudge createGuideJudge(String temp){
		GuideViewJudge guideViewJudge = null;
		String[] datas = TextUtil.split(temp, "_");
		String className = datas[CLASS_NAME];
		try {
			Class temp_ = Class.forName("com.lorlevo.quest.guide.object."+className);
			guideViewJudge = (GuideViewJudge)temp_.newInstance();
			guideViewJudge.init(datas[DATA]);
		} catch (Exception e) {
			e.printStackTrace();
			guideViewJudge = null;
		}
		
		return guideViewJudge;
		
	}
}
