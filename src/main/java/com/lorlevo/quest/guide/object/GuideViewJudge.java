/*
 * Base for the conditions a guide step checks: init parses a judge's text and isMatch tests it
 * against a view.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;

public abstract class GuideViewJudge {

	public abstract void init(String data);
	
	public abstract boolean isMatch(DefaultView view);
}
