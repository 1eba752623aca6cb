/*
 * Places a guide arrow over a building in a FieldView. getX and getY ask the view for the building
 * matching the stored type, level and status, then turn its position into coordinates relative to
 * the view's camera. Both return -1000 when no building matches or its box ends at or before the
 * camera's x or y. The view must be a FieldView, or the cast throws.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

/**  
* <p>Title: BuildingGuideLocation.java</p>  
* <p>Description: 城池建筑定位 </p>   
 */
public class BuildingGuideLocation extends GuideLocationBase{

	private static final int BUILDING_TYPE = 0;
	private static final int BUILDING_LEVEL = 1;
	private static final int BUILDING_STATUS = 2;

	private int buildingType;
	private int buildingLevel;
	private int buildingStatus;
	
	@Override
	public void init(String data) {
		// The spec is type%level%status, split on percent signs.
		String[] datas = TextUtil.split(data, "%");
		for(int i = 0;i < datas.length;i ++){
			switch(i){
			case BUILDING_TYPE:
				buildingType = Integer.parseInt(datas[i]);
			case BUILDING_LEVEL:
				buildingLevel = Integer.parseInt(datas[i]);
				break;
			case BUILDING_STATUS:
				buildingStatus = Integer.parseInt(datas[i]);
				break;
			}
		}
	}

	@Override
	public int getX(DefaultView view) {
		FunctionBuilding building = ((FieldView)view).getQuestGuideBuilding(buildingType,buildingLevel,buildingStatus);
		int x = -1000;
		if(building != null){
			// Left and top offsets give the building's box; only its right and bottom edges are
			// compared with the camera origin.
			int tempX = building.getBean().getX() + building.getLeft();
			int tempY = building.getBean().getY() + building.getTop();
			int tempWidth = building.getWidth();
			int tempHeight = building.getHeight();
			
			int camX = ((FieldView)view).getCamX();
			int camY = ((FieldView)view).getCamY();
			
			if(tempX + tempWidth > camX && tempY + tempHeight > camY){
				// The bean's x is used without the left offset; for example, bean x 300 with
				// camera x 200 gives 100.
				x = building.getBean().getX() - camX;
			}

		}
		return x;
	}

	@Override
	public int getY(DefaultView view) {
		FunctionBuilding building = ((FieldView)view).getQuestGuideBuilding(buildingType,buildingLevel,buildingStatus);
		int y = -1000;
		if(building != null){
			int tempX = building.getBean().getX() + building.getLeft();
			int tempY = building.getBean().getY() + building.getTop();
			int tempWidth = building.getWidth();
			int tempHeight = building.getHeight();
			
			int camX = ((FieldView)view).getCamX();
			int camY = ((FieldView)view).getCamY();
			
			if(tempX + tempWidth > camX && tempY + tempHeight > camY){
				// The point sits one building height above the bean's y; for example, bean y 400,
				// height 80 and camera y 100 give 220.
				y = building.getBean().getY() - tempHeight - camY;
			}
			
		}
		return y;
	}


	
}
