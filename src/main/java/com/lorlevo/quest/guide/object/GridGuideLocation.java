/*
 * Points a guide arrow at the centre of one cell of a paged grid. init parses label%index. getX
 * and getY work out which page holds that absolute index and, only while the grid shows that page,
 * compute the cell centre from cell size and spacing. Otherwise, and when the label is missing or
 * is not a grid, they return 0.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.model.GridModel;
import com.util.text.TextUtil;

/**  
* <p>Title: GridGuideLocation.java</p>  
* <p>Description: 分页表格定位 </p>   
 */
public class GridGuideLocation extends GuideLocationBase{

	private static final int COMPONENT_LABEL = 0;
	private static final int FOCUS_INDEX = 1;
	
	private String comLabel;
	private int focusIndex;
	
	@Override
	public void init(String data) {
		String[] datas = TextUtil.split(data, "%");
		for(int i = 0;i <  datas.length;i ++){
			switch(i){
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
	public int getX(DefaultView view) {
		int centerX = 0;
		Component com = view.getLabel(comLabel);
		if(com != null && com instanceof GridComponent){
			GridComponent gridCom = ((GridComponent)com);
			int column = ((GridModel)view).getSelectedColumn(gridCom);
			int row = ((GridModel)view).getSelectedRow(gridCom);
			int selection = GridUtil.getIndex(gridCom, gridCom.getPage(),row,column);
			// count is the number of cells per page. For example, with 3 columns and 2 rows, index
			// 8 is on page 1 at position 2, which is column 2, row 0.
			int count = gridCom.getColumn() * gridCom.getRow();
			int tpage = focusIndex / count;
			if(gridCom.getPage() == tpage){
				int pageIndex = focusIndex % count;
				column = pageIndex % gridCom.getColumn();
				row = pageIndex / gridCom.getColumn();
				// Each earlier column adds one cell width plus one column gap; for example, x 10,
				// width 40, gap 4 and column 2 give 10+80+20+8 = 118.
				centerX = gridCom.getX() + gridCom.getGridWidth() * column + gridCom.getGridWidth() / 2 + gridCom.getColumnBlank() * column;
			}
		}
		return centerX;
	}

	@Override
	public int getY(DefaultView view) {
		int centerY = 0;
		Component com = view.getLabel(comLabel);
		if(com != null && com instanceof GridComponent){
			GridComponent gridCom = ((GridComponent)com);
			int column = ((GridModel)view).getSelectedColumn(gridCom);
			int row = ((GridModel)view).getSelectedRow(gridCom);
			int selection = GridUtil.getIndex(gridCom, gridCom.getPage(),row,column);
			int count = gridCom.getColumn() * gridCom.getRow();
			int tpage = focusIndex / count;
			if(gridCom.getPage() == tpage){
				int pageIndex = focusIndex % count;
				column = pageIndex % gridCom.getColumn();
				row = pageIndex / gridCom.getColumn();
				// The same layout applies down the rows; for example, y 20, height 30, gap 2 and
				// row 1 give 20+30+15+2 = 67.
				centerY = gridCom.getY() + gridCom.getGridHeight() * row + gridCom.getGridHeight() / 2 + gridCom.getRowBlank() * row;
			}
		}
		return centerY;
	}
	
	
}
