/*
 * Points the guide at a port building chosen by type in a FieldView, turning its world position
 * into screen coordinates by subtracting the camera offset. Both getters return -1000 when the
 * building is absent or lies wholly left of or above the camera, which makes GuideStep skip
 * drawing.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

public class PortBuildingGuideLocation extends GuideLocationBase{

	private int buildingType;
	
	private static final int BUILDING_TYPE = 0;
	
	public PortBuildingGuideLocation()
	{
		super();
	}
	
	public void init(String data)
	{
		String[] datas = TextUtil.split(data, "%");
		
		for(int i = 0; i < datas.length; i++)
		{
			switch(i)
			{
				case BUILDING_TYPE:
					buildingType = Integer.parseInt(datas[i]);
					break;
			}
		}
	}

	/**
	 * The view must be a FieldView, or the cast throws ClassCastException.
	 */
	public int getX(DefaultView view)
	{
    	PortBuilding portBuilding = ((FieldView)view).getGuidePortBuilding(buildingType);
    	if (portBuilding != null)
    	{
    		int tempX = portBuilding.getX() + portBuilding.getLeft();
    		int tempY = portBuilding.getY() + portBuilding.getTop();
    		int tempWidth = portBuilding.getWidth();
    		int tempHeight = portBuilding.getHeight();
    		int camX = ((FieldView)view).getCamX();
    		int camY = ((FieldView)view).getCamY();
    		// Counts as visible when the box from x+left across width ends past camX and the box
    		// from y+top down height ends past camY.
    		if (tempX + tempWidth > camX && tempY + tempHeight > camY)
    	    	return portBuilding.getX() - camX;
    	}
    	return -1000;
	}
	
	public int getY(DefaultView view)
	{
    	PortBuilding portBuilding = ((FieldView)view).getGuidePortBuilding(buildingType);
    	if (portBuilding != null)
    	{
    		int tempX = portBuilding.getX() + portBuilding.getLeft();
    		int tempY = portBuilding.getY() + portBuilding.getTop();
    		int tempWidth = portBuilding.getWidth();
    		int tempHeight = portBuilding.getHeight();
    		int camX = ((FieldView)view).getCamX();
    		int camY = ((FieldView)view).getCamY();
    		// Returns the building's y minus camY, lifted by half its height: y 300, camY 100 and
    		// height 80 give 160.
    		if (tempX + tempWidth > camX && tempY + tempHeight > camY)
    	    	return portBuilding.getY() - camY - portBuilding.getHeight()/2;
    	}
    	return -1000;
	}

}
