/*
 * Turns a page, row and column position in a grid component into one flat item index, e.g. 3
 * columns and 2 rows: page 1, row 1, column 2 gives 3*1*2+3*1+2=11.
 */
package com.lorlevo.util;

import com.brinefen.component.GridComponent;

public class GridUtil {
	
	public static int getIndex(GridComponent grid,int page,int row,int column){
		return grid.getColumn()*page*grid.getRow()+grid.getColumn()*row+column;
	}
}
