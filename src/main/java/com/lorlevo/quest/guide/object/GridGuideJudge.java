/*
 * Matches a view according to whether a grid's current selection sits at a given absolute index.
 * init parses condition%label%index. isMatch asks the view, used as a GridModel, for the selected
 * row and column, then converts them with the grid's current page into an absolute index.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.model.GridModel;
import com.util.text.TextUtil;

/**  
* <p>Title: GridGuideJudge.java</p>  
 */
public class GridGuideJudge extends GuideViewJudge{

	private static final int SHOW_CONDITION = 0;
	private static final int COMPONENT_LABEL = 1;
	private static final int FOCUS_INDEX = 2;
	
	private String condition;
	private String comLabel;
	private int focusIndex;
	
	public void init(String data){
		String[] datas = TextUtil.split(data, "%");
		for(int i = 0;i <  datas.length;i ++){
			switch(i){
			case SHOW_CONDITION:
				condition = datas[i];
				break;
			case COMPONENT_LABEL:
				comLabel = datas[i];
				break;
			case FOCUS_INDEX:
				focusIndex = Integer.parseInt(datas[i]);
				break;
			}
		}
	}
	
	@Override
	public boolean isMatch(DefaultView view) {
		boolean isSelected = false;
		Component com = view.getLabel(comLabel);
		// A missing label or a non-grid component never matches; the view must also implement
		// GridModel, or the casts below throw.
		if(com != null && com instanceof GridComponent){
			GridComponent gridCom = ((GridComponent)com);
			int column = ((GridModel)view).getSelectedColumn(gridCom);
			int row = ((GridModel)view).getSelectedRow(gridCom);
			int selection = GridUtil.getIndex(gridCom, gridCom.getPage(),row,column);
			if("true".equals(condition)){
				// With condition "true" the result is true on a mismatch. So for focus index 4,
				// selection 3 gives true and selection 4 gives false; any other condition reverses
				// this.
				isSelected = !(selection == focusIndex);
			}else{
				isSelected = selection == focusIndex;
			}
		}

		return isSelected;
	}

	
}
