/*
 * Builds one guide step from a '^'-separated record of judge list, location and brush, then tells
 * whether the step applies to a view and draws its brush there. The judge list is split on '&' and
 * each part is built by GuideJudgeFactory, and every judge must match for the step to apply. paint
 * asks the location for screen coordinates and hands them to the brush unless either one is -1000.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class GuideStep {

	private GuideViewJudge[] guideJudge;
	private GuideLocationBase guideLocation;
	private GuideBrushBase guidePaint;
	
	private static final int JUDGE = 0;
	private static final int LOCATION = 1;
	private static final int PAINT = 2;
	
	public GuideStep(String data)
	{
		// The record needs at least three '^' fields, or indexing datas throws
		// ArrayIndexOutOfBoundsException.
		String[] datas = TextUtil.split(data, "^");
		
		String[] judgeDatas = TextUtil.split(datas[JUDGE], "&");
		guideJudge = new GuideViewJudge[judgeDatas.length];
		for (int i = 0; i < judgeDatas.length; i++)
			guideJudge[i] = GuideJudgeFactory.createGuideJudge(judgeDatas[i]);
		
		guideLocation = GuideLocationFactory.createGuideLocation(datas[LOCATION]);
		
		guidePaint = GuideBrushFactory.createGuideBrush(datas[PAINT]);
	}
	
	/**
	 * With no judges the loop never runs, so any view matches.
	 */
	public boolean isStepMatch(DefaultView view)
	{
		for (int i = 0; i < guideJudge.length; i++)
			if (guideJudge[i].isMatch(view) == false)
				return false;
		
		return true;
	}
	
	public void paint(Graphics g, DefaultView view)
	{
		if (guideLocation == null)
			return;
		int x = guideLocation.getX(view);
		int y = guideLocation.getY(view); 
		if (guideLocation != null && x != -1000 && y != -1000)
			guidePaint.paint(g, x, y);
	}
	
	public void init()
	{
		guidePaint.init();
	}
	
	public void loadResources(Hashtable images)
	{
		guidePaint.loadResources(images);
	}

}
