/*
 * Matches a view by the selected row of a list component, found by label, against a row index read
 * from '%'-separated text.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.util.text.TextUtil;

public class ListGuideJudge extends GuideViewJudge {
	
	private String condition;
	private String comLabel;
	private int focusIndex;
	
	private static final int SHOW_CONDITION = 0;
	private static final int COMPONENT_LABEL = 1;
	private static final int FOCUS_INDEX = 2;
	
	public ListGuideJudge()
	{
		super();
	}

	/**
	 * Fields are read by position as condition, label and index. Extra fields are ignored, missing
	 * ones keep null or 0, and a non-numeric index throws NumberFormatException.
	 */
	public void init(String data)
	{
		String[] datas = TextUtil.split(data, "%");
		
		for(int i = 0; i < datas.length; i++)
		{
			switch(i)
			{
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
	
	/**
	 * With condition "true" the judge matches while the selected row is not focusIndex, and with
	 * any other condition, null included, it matches only while it is. For focusIndex 2 with row 2
	 * selected, "true" gives false and "false" gives true. A missing or non-list component gives
	 * false.
	 */
	public boolean isMatch(DefaultView view)
	{
		boolean flag = false;
		
		Component comp = view.getLabel(comLabel);
		
		if (comp != null && comp instanceof ListComponent)
		{
			ListComponent listCom = (ListComponent)comp;
			int selection = listCom.getSelectRow();
			if ("true".equals(condition))
			{
				if (selection == focusIndex)
					flag = false;
				else
					flag = true;
			} else
			{
				if (selection == focusIndex)
					flag = true;
				else
					flag = false;
			}
		}

		return flag;
	}
	
}
