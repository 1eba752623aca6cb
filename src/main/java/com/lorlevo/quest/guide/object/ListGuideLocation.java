/*
 * Places the guide at the centre of one row of a labelled list component, using '%'-separated text
 * that holds the label and the row index.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.util.text.TextUtil;

public class ListGuideLocation extends GuideLocationBase{
	
	private String comLabel;
	private int focusIndex;
	
	private static final int COMPONENT_LABEL = 0;
	private static final int FOCUS_INDEX = 1;
	
	public ListGuideLocation()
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
				case COMPONENT_LABEL:
					comLabel = datas[i];
					break;
				case FOCUS_INDEX:
					focusIndex = Integer.parseInt(datas[i]);
					break;
			}
		}
	}

	/**
	 * Returns the horizontal centre of the list's content, or 0 if the label is not a
	 * ListComponent, which GuideStep does not treat as hidden.
	 */
	public int getX(DefaultView view)
	{
		int x = 0;
		
		Component comp = view.getLabel(comLabel);
		
		if (comp != null && comp instanceof ListComponent)
		{
			ListComponent listCom = (ListComponent)comp;
			listCom.getPressedRow();
			x = listCom.getX() + listCom.getContentWidth()/2; 
		}

		return x;
	}
	
	public int getY(DefaultView view)
	{
		int y = 0;
		
		Component comp = view.getLabel(comLabel);
		
		if (comp != null && comp instanceof ListComponent)
		{
			ListComponent listCom = (ListComponent)comp;
			// Row 0's height stands for every row, so rows are taken as equal in height: list y
			// 40, height 20 and focusIndex 2 give 40 + 40 + 10 = 90.
			int rowHeigth = listCom.getModel().getRowHeight(listCom , 0);
			listCom.getPressedRow();
			y = listCom.getY() + focusIndex*rowHeigth + rowHeigth/2; 
		}

		return y;
	}

}
