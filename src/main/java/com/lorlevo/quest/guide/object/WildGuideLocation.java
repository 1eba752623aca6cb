/*
 * Places the guide at the shared Map's fieldX and fieldY, read again on each call.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.map.object.Map;
import com.lorlevo.view.DefaultView;

public class WildGuideLocation extends GuideLocationBase{

	public WildGuideLocation()
	{
		super();
	}
	
	public void init(String data)
	{
		// Parsing this location also clears the shared map's haveDraggMap flag.
		Map.getInstance().haveDraggMap = false;
	}

	public int getX(DefaultView view)
	{
		return Map.getInstance().fieldX;
	}
	
	public int getY(DefaultView view)
	{
		return Map.getInstance().fieldY;
	}

}
