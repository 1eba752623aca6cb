/*
 * Matches a view when the component under the label given to init exists and is a ButtonComponent;
 * a missing label gives false.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;

/**  
* <p>Title: ButtonGuideJudge.java</p>  
 */
public class ButtonGuideJudge extends GuideViewJudge{

	private String comLabel;
	
	public void init(String data){
		// The whole data string is used as the label, without splitting.
		comLabel = data;
	}
	
	public boolean isMatch(DefaultView view){
		boolean isSelected = false;
		Component com = view.getLabel(comLabel);
		if(com != null){
			if(com instanceof ButtonComponent){
				isSelected = true;
			}
		}
		return isSelected;
	}
}
