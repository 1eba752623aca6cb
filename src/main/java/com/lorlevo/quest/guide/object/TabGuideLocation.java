/*
 * Places the guide over one tab of a labelled TabComponent, from '%'-separated text that holds the
 * label and the tab index.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.util.text.TextUtil;

public class TabGuideLocation extends GuideLocationBase{

	private String comLabel;
	private int focusIndex;
	
	private static final int COMPONENT_LABEL = 0;
	private static final int FOCUS_INDEX = 1;
	
	public TabGuideLocation()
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

	public int getX(DefaultView view)
	{
		int x = 0;
		Component comp = view.getLabel(comLabel);
		if (comp != null && comp instanceof TabComponent)
		{
			TabComponent tabCom = (TabComponent)comp;
			// Tabs sit side by side with a gap: unit 60, blank 4 and focusIndex 2 give 2*64 + 30 =
			// 158, the middle of the third tab.
			x = focusIndex * (tabCom.getUnitLength() + tabCom.getBlank()) + tabCom.getUnitLength()/2; 
		}
		return x;
	}
	
	public int getY(DefaultView view)
	{
		int y = 0;
		
		Component comp = view.getLabel(comLabel);
		if (comp != null && comp instanceof TabComponent)
		{
			TabComponent tabCom = (TabComponent)comp;
			// Returns the vertical middle of the tab strip; like x, this is 0 when the label is
			// not a TabComponent.
			y = tabCom.getHeight()/2;
		}

		return y;
	}

}
