/*
 * Decides whether a guide step applies by checking the buildings of the field whose id
 * FieldManager last recorded. init parses a percent-separated spec. isMatch returns true when the
 * flag is "true" and a building with the given type, level and status exists, or when the flag is
 * "false" and none exists.
 */
package com.lorlevo.quest.guide.object;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

/**  
* <p>Title: BuildingGuideJudge.java</p>  
 */
public class BuildingGuideJudge extends GuideViewJudge{

	private static final int STATUS_FLAG = 0;
	private static final int BUILDING_TYPE = 1;
	private static final int BUILDING_LEVEL = 2;
	private static final int BUILDING_STATUS = 3;


	private String statusFlag;
	private int buildingType;
	private int buildingLevel;
	private int buildingStatus;
	
	@Override
	public void init(String data) {
		// The spec is flag%type%level%status, for example "true%5%2%1". Missing trailing pieces
		// keep their earlier values (0 at first), extra pieces are ignored, and a non-numeric
		// number throws NumberFormatException.
		String[] datas = TextUtil.split(data, "%");
		for(int i = 0;i < datas.length;i ++){
			switch(i){
			case STATUS_FLAG:
				statusFlag = datas[i];
				break;
			case BUILDING_TYPE:
				buildingType = Integer.parseInt(datas[i]);
				break;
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
	public boolean isMatch(DefaultView view) {
		boolean isSelected = false;
		
		boolean isExist = false;
		FiefDataBean fiefDataBean = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		// With no field, no building array, or a flag other than "true" or "false", the result
		// stays false.
		if(fiefDataBean != null && fiefDataBean.getBuildings() != null){
			BuildingBean[] buildings = fiefDataBean.getBuildings();
			for(int i = 0;i < buildings.length;i ++){
				if(buildings[i].getType() == buildingType && buildings[i].getLevel() == buildingLevel
						&& buildings[i].getStatus() == buildingStatus){
					isExist = true;
				}
			}
			
			if("true".equals(statusFlag)){
				isSelected = isExist;
			}else if("false".equals(statusFlag)){
				isSelected = !isExist;
			}
		}
		
		return isSelected;
	}
	
	

}
