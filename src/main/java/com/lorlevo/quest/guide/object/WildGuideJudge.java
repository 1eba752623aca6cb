/*
 * Ignores its data and matches every view.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;

public class WildGuideJudge extends GuideViewJudge {

	public WildGuideJudge()
	{
		super();
	}

	public void init(String data)
	{
	}
	
	public boolean isMatch(DefaultView view)
	{
		return true;
	}

}
