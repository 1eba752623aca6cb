/*
 * Shows the defenders garrisoned in a city as a scrollable list, one row per hero. The constructor
 * flattens the mission's marches into two parallel vectors that hold each hero and the player who
 * owns its march. init turns those vectors into row views and registers the view itself as the
 * list's model, so the list asks it for row count, height and painting. Its buttons either close
 * the view or replace it with a hero selection view for the same mission.
 */
package com.lorlevo.city.view;

import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.city.object.CityGarrisonMission;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class CityGarrisonListView extends DefaultView implements ListModel
{
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_GARRISON = "驻防";
	private String LABEL_LIST = "列表";
	private CityGarrisonRowView[] rows;
	private ListComponent listCom;
	private CityGarrisonMission mission;
	private MarchHeroesBean[] marchHeroBeans;
	private SimpleHeroBean[] heroBeans;
	private Vector playerInfo;
	private Vector heroes;
	/**
	 * Entries in playerInfo and heroes stay aligned by index, and null heroes are skipped. For
	 * example, march 0 with heroes [A, null] and march 1 with [B, C] yield three entries: A with
	 * player 0, then B and C each with player 1. If the mission has no marches, both vectors stay
	 * null.
	 */
	public CityGarrisonListView(CityGarrisonMission mission)
	{
		super("city_garrison.bin");
		this.mission = mission;
		marchHeroBeans = mission.getMarchHeroes();
		if(marchHeroBeans == null)
			return;
		playerInfo = new Vector();
		heroes = new Vector();
		for(int i = 0; i < marchHeroBeans.length; i++)
		{
			// heroBeans is a field used as scratch here; after the loop it still holds the last
			// march's hero array.
			heroBeans = marchHeroBeans[i].getHeroes();
			if(heroBeans == null)
				continue;
			for(int j = 0; j < heroBeans.length; j++)
			{
				if(heroBeans[j] != null)
				{
					playerInfo.addElement(marchHeroBeans[i].getPlayerInfo());
					heroes.addElement(heroBeans[j]);
				}
			}
		}
	}
	
	/**
	 * The garrison button is shown only when the city's nation matches the current player's
	 * nation.
	 */
	protected void init(UI ui, Hashtable images, int width, int height)
	{
		listCom = (ListComponent)(ui.getComponent(LABEL_LIST));
		
		// rows is built only when at least one hero was collected. Otherwise it stays null and the
		// model methods report zero rows.
		if(heroes != null && heroes.size() > 0)
		{
			rows = new CityGarrisonRowView[heroes.size()];
			for(int i = 0; i < heroes.size(); i++)
			{
				rows[i] = new CityGarrisonRowView((PlayerInfoBean)playerInfo.elementAt(i), (SimpleHeroBean)heroes.elementAt(i));
				rows[i].init(images, listCom.getWidth());
			}
		}
		((ListComponent)(ui.getComponent(LABEL_LIST))).setModel(this);
		((ButtonComponent)(ui.getComponent(LABEL_BUTTON_GARRISON))).setVisiable(mission.getCityBean().getNationId() == Player.getInstance().getBean().getNationId());
	}

	protected void touchAction(Object obj)
	{
		if(! (obj instanceof ButtonComponent))
			return;
		ButtonComponent button = (ButtonComponent)obj;
		if(button.getLabel() == null)
			return;
		if(button.getLabel().equals(LABEL_BUTTON_CLOSE))
		{
			getParent().removeView(this);
		}
		else if(button.getLabel().equals(LABEL_BUTTON_GARRISON))
		{
			// The same mission object is handed on, so the selection view works on the same city
			// and marches.
			getParent().removeView(this);
			getParent().addView(new HeroSelectListView(mission));
		}
	}
	
	protected void pointerPressed(int x, int y)
	{
		// The list receives each pointer event with a zero offset before the base view handles it.
		// The same holds for release and drag.
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y)
	{
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y)
	{
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	protected void release()
	{
		super.release();
	}

	public int getRowHeight(ListComponent list, int row)
	{
		// row must lie within 0 to rows.length - 1. The list keeps to this because getRowNum
		// reports rows.length.
		return rows != null && rows.length > 0 ? rows[row].getHeight() : 0;
	}

	public int getRowNum(ListComponent list)
	{
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent list, Graphics g, int row,
			boolean isFocus, int x, int y, int w, int h)
	{
		if(rows != null)
			rows[row].paint(g, x, y, isFocus);
	}
}
