/*
 * Matches only a view whose runtime class name equals the text given to init, so subclasses do not
 * match and a null name matches nothing.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;

public class ViewGuideJudge extends GuideViewJudge {

	private String viewClassName;
	
	public ViewGuideJudge()
	{
		super();
	}

	public void init(String data)
	{
		viewClassName = data;
	}
	
	public boolean isMatch(DefaultView view)
	{
		return viewClassName != null && viewClassName.equals(view.getClass().getName());
	}

}
