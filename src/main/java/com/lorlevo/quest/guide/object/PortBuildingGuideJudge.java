/*
 * Stores a status flag and a building type from '%'-separated text but matches any view, so a step
 * using it depends on its other judges.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

public class PortBuildingGuideJudge extends GuideViewJudge {

	private String statusFlag;
	private int buildingType;
	
	private static final int STATUS_FLAG = 0;
	private static final int BUILDING_TYPE = 1;
	
	public PortBuildingGuideJudge()
	{
		super();
	}

	/**
	 * Position 0 is the flag and position 1 the building type; a non-numeric type throws
	 * NumberFormatException.
	 */
	public void init(String data)
	{
		String[] datas = TextUtil.split(data, "%");
		
		for(int i = 0; i < datas.length; i++)
		{
			switch(i)
			{
				case STATUS_FLAG:
					statusFlag = datas[i];
					break;
				case BUILDING_TYPE:
					buildingType = Integer.parseInt(datas[i]);
					break;
			}
		}
	}
		
	public boolean isMatch(DefaultView view)
	{
		return true;
	}
	
}
