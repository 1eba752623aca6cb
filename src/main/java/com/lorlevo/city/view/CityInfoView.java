/*
 * Shows a city's details and opens related views from server responses. The view acts as the text
 * model for its labelled fields and computes each display string once in init from the map city
 * bean. init registers a network event handler and release removes it, so responses reach this
 * view only while it is shown. Pressing the fief button pushes a loading view and sends a request
 * for the first page. The matching response pops the top view and pushes either a fief selection
 * view or an error dialog. A defend-marches response likewise pops the top view and opens the
 * garrison list.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.MarchesResponse;
import com.common.controller.city.FiefsPageResponse;
import com.common.valueObject.MapCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityGarrisonMission;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class CityInfoView extends DefaultView implements TextModel
{
	protected MapCityBean bean;
	private String LABEL_TEXT_NAME = "名称", 
				   LABEL_TEXT_POSITION = "坐标",
				   LABEL_TEXT_SCALE = "规模",
				   LABEL_TEXT_NATION = "国家",
				   LABEL_TEXT_GENUIS = "天赋",
				   LABEL_TEXT_ARMY = "驻防",
				   LABEL_TEXT_FIELD = "封地";
	private String LABEL_BUTTON_FIELD = "查看封地";
	protected String LABEL_BUTTON_GARRISON = "查看驻防";
	private String LABEL_BUTTON_CLOSE = "关闭",
				   LABEL_FRAME = "框";
	protected String cityName, position;
	private String scale, genuis, army, fieldCount;
	protected Properties properties;
	/**
	 * Set only by the fief button and cleared by the first fief-page response, so fief responses
	 * this view did not ask for are ignored.
	 */
	private boolean requestFieldList;
	private Component frame;
	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onCityGetFiefsPagesRes(FiefsPageResponse res)
		{
			if(requestFieldList)
			{
				requestFieldList = false;
				// The view removed is the top one, expected to be the LoadingView pushed in
				// touchAction.
				getParent().removeView(getParent().getCurrentView());
				if(res.get_ok() == 1)
				{
					getParent().addView(new FiefSelectView(bean.getNationId(), bean.getCityId(), bean.getNationName(),
							bean.getNationFlag(), res.getFiefs(), res.getCurrPage(), res.getMaxPage()));
				}
				else
				{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}
		// No flag guards this callback. Any defend-marches response that arrives while the handler
		// is registered replaces the current top view.
		public void onBattleGetCityDefendMarchesRes(MarchesResponse res)
		{
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1)
			{
				// The mission is built from the returned marches and this city, with null as its
				// third argument.
				getParent().addView(new CityGarrisonListView(new CityGarrisonMission(res.getMarches(), bean, null)));
			}
			else
			{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	public CityInfoView(String uiFile, MapCityBean bean)
	{
		super(uiFile);
		this.bean = bean;
	}

	public void touchAction(Object obj)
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
		else if(button.getLabel().equals(LABEL_BUTTON_FIELD))
		{
			// The loading view is pushed and the flag set before the request goes out, so the
			// response handler finds both in place.
			getParent().addView(new LoadingView());
			requestFieldList = true;
			// The request asks for page 0. Later pages come from the values in the response.
			GameMIDlet.getGameNet().getFactory().city_getFiefsPages(bean.getCityId(), 0);
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height)
	{
		try
		{
			// This registration is undone in release. Without that, the handler would keep
			// reacting to responses after the view closes.
			EventHandlerManager.getInstance().addHandler(handler);
			((TextComponent)(ui.getComponent(LABEL_TEXT_NAME))).setModel(this);
			// The separate position field is bound and filled only on the small-machine layout.
			// Elsewhere the coordinates are appended to the city name instead.
			if(GameMIDlet.isMinMachineType)
				((TextComponent)(ui.getComponent(LABEL_TEXT_POSITION))).setModel(this);
			((TextComponent)(ui.getComponent(LABEL_TEXT_SCALE))).setModel(this);
			((TextComponent)(ui.getComponent(LABEL_TEXT_NATION))).setModel(this);
			((TextComponent)(ui.getComponent(LABEL_TEXT_GENUIS))).setModel(this);
			((TextComponent)(ui.getComponent(LABEL_TEXT_ARMY))).setModel(this);
			((TextComponent)(ui.getComponent(LABEL_TEXT_FIELD))).setModel(this);
			
			if(GameMIDlet.isMinMachineType)
			{
				cityName = bean.getCityName();
				position = "("+bean.getX()+","+bean.getY()+")";
			}
			else
			{
				IconUtil.setToPaint(images, ui, CityInfo.getInstance().getIcon(bean.getCityType(), images), this);
				cityName = bean.getCityName()+"("+bean.getX()+","+bean.getY()+")";
			}
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties", "utf-8");
			scale = CityInfo.getInstance().getScaleName(bean.getCityType());
			CityRule rule = CityManager.getInstance().getRule(bean.getCityId());
			// Built as the product name for the rule's effect type, then "+", the effect value and
			// "%". An effect value of 10 reads "<product>+10%".
			genuis = CityInfo.getInstance().getProduct(rule.getEffectType()) + "+" + CityUtil.getEffectValue(bean.getNationId(), bean.getCityType()) + "%";
			army = bean.getCurrDefends() + "/" + bean.getMaxDefends();
			// A maximum of 0 shows only the current count. Current 3 with max 0 gives "3", and
			// current 3 with max 5 gives "3/5".
			fieldCount = bean.getMaxFiefs() == 0 ? String.valueOf(bean.getCuffFiefs()) : (bean.getCuffFiefs() + "/" + bean.getMaxFiefs());
			// With no fiefs the fief button is disabled, so no page request can be sent.
			if(bean.getCuffFiefs() <= 0)
				((ButtonComponent)(ui.getComponent(LABEL_BUTTON_FIELD))).setEnable(false);
			frame = ui.getComponent(LABEL_FRAME);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	public String getText(TextComponent com)
	{
		// Any label not listed returns an empty string rather than null, and so does the position
		// label on larger machines.
		return (com.getLabel().equals(LABEL_TEXT_NAME)) ? cityName :
			   (com.getLabel().equals(LABEL_TEXT_SCALE)) ? scale : 
			   (com.getLabel().equals(LABEL_TEXT_NATION)) ? bean.getNationName() : 
			   (com.getLabel().equals(LABEL_TEXT_GENUIS)) ? genuis :
			   (com.getLabel().equals(LABEL_TEXT_ARMY)) ? army :
			   (com.getLabel().equals(LABEL_TEXT_FIELD)) ? fieldCount : 
			   (GameMIDlet.isMinMachineType && com.getLabel().equals(LABEL_TEXT_POSITION)) ? position : "";
	}
	
	public boolean onView(int x, int y)
	{
		// The test is strict on both axes, so the frame's edges fall outside. A frame at x = 10
		// with width 100 has centre 60 and half width 50, which makes x = 10 and x = 110 miss
		// while x = 11 hits. Odd sizes are rounded down by integer division.
		return Math.abs(x - frame.getX() - frame.getWidth() / 2) < frame.getWidth() / 2 &&
			   Math.abs(y - frame.getY() - frame.getHeight() / 2) < frame.getHeight() / 2;
	}
	
	protected void release()
	{
		super.release();
		// The handler is unregistered after the base release, which matches the registration made
		// in init.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
}
