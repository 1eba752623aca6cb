/*
 * A tab listing one fief's idle troops in a grid, with a dismiss button. Touching a grid cell
 * stores the selected troop's index, or -1 for none. Pressing dismiss with a troop selected opens
 * HeroIdleDismissDialogView for it. The handler reloads the troop list when an update arrives for
 * this fief, and clears the selection after a successful dismiss. The button is hidden when there
 * are no troops, and enabled only while a troop is selected.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.PlayerTroopsUpdate;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.net.ClientEventHandler;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

public class HeroIdleView extends HeroAmryInfoView
{
	public static final int TAB_INDEX = 4;
	
	private ButtonComponent button;
	
	private final String LABEL_BUTTON_DISMISS = "遣散";
	
	/**
	 * Index of the selected troop in beans; -1 means nothing is selected.
	 */
	private int currentIndex = -1;
	
	public HeroIdleView(FiefDataBean fieldBean)
	{
		super("hero_idle_list.bin", fieldBean, fieldBean.getPlayerTroops());
	}
	
	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onPlayerTroopsUpdate(PlayerTroopsUpdate event)
		{
			// Updates for other fiefs are ignored.
			if (fieldBean.getFief().getFiefId() == event.getFiefId())
			{
				setBeans(event.getPlayerTroops());
				updateButtonStatus();
			}
		}
		
		
		public void onTroopDismissTroopsRes(CommonResponse res)
		{
			if (res.get_ok() == 1)
			{
				// Clears the selection so the old index is not kept while the troop list changes.
				clearChooseRecord();
			}
		}
		
	};
	
	protected void init(UI ui, Hashtable images, int width, int height)
	{
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(ui, images, width, height);
		// Must come after super.init, since updateButtonStatus dereferences button.
		button = (ButtonComponent)ui.getComponent(LABEL_BUTTON_DISMISS);
		updateButtonStatus();
	}

	protected void clearChooseRecord()
	{
		row = -1;
		column = -1;
		currentIndex = -1;
		updateButtonStatus();
	}
	
	protected void updateButtonStatus()
	{
		if (beans == null || beans.length <= 0)
		{
			button.setVisiable(false);
		}
		else
		{
			button.setVisiable(true);
			button.setEnable(currentIndex >= 0);
		}
	}
	
	protected void touchAction(Object obj)
	{
		// super runs first, so the parent's grid handling happens before the selection is recorded
		// here.
		super.touchAction(obj);
		if (obj instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent)obj;
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_DISMISS))
			{
				if (currentIndex >= 0)
				{
					getParent().addView(new HeroIdleDismissDialogView(fieldBean.getFief().getFiefId(), beans[currentIndex]));
				}
			}
		}
		else if (obj instanceof Grid)
		{
			Grid grid = (Grid)obj;
			int index = getIndex(grid.getParent(), grid.getColumn(), grid.getRow(), grid.getPage());
			
			// Touching a cell past the last troop, i.e. an index at or beyond rows.length, clears
			// the selection.
			if (index < rows.length)
			{
				currentIndex = index;
			}
			else
			{
				currentIndex = -1;
			}
			updateButtonStatus();
		}
	}
	
	protected void release()
	{
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected int getTabIndex()
	{
		return TAB_INDEX;
	}
	
}
