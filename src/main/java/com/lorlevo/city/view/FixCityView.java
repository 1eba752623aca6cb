/*
 * Shows a city's wall and road durability and lets the player repair either one with food or with
 * gold. Each of the four repair buttons opens a FixCityDialogView whose model supplies the texts,
 * the cap on points, the cost and the contribution. The model's fix call puts up a LoadingView,
 * records the count in requestNum and sends the matching request. The handler registered in the
 * constructor receives the reply, drops the top view, adds requestNum to the bean, rebuilds the
 * display string and shows a message filled from the success template. init loads the localized
 * texts that those models return, and release unregisters the handler.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.MapCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Acts as its own text and text-field model, so the layout's durability labels, title and
 * description all read from fields of this view.
 */
public class FixCityView extends DefaultView implements TextModel, TextFieldModel
{

	/**
	 * Component names in the fix_city.bin layout: init looks components up by these, and
	 * touchAction and getText compare labels against them, so they must match the layout exactly.
	 */
	private String	LABEL_TEXT_TITLE	= "标题";
	private String	LABEL_TEXT_WALL		= "城墙耐久度";
	private String	LABEL_TEXT_ROAD		= "道路耐久度";
	private String	LABEL_TEXT_FIELD_DES		= "说明";

	private String	LABEL_BUTTON_WALL_FIX		= "修理城墙";
	private String	LABEL_BUTTON_WALL_QUICK_FIX		= "快速修理城墙";
	private String	LABEL_BUTTON_ROAD_FIX		= "修理道路";
	private String	LABEL_BUTTON_ROAD_QUICK_FIX		= "快速修理道路";
	private String	LABEL_BUTTON_CLOSE		= "关闭";

	private String title;
	private String des;
	private String wall;
	private String road;

	/**
	 * Localized repair-target names, indexed by ROAD (0) and WALL (1) and loaded in init.
	 */
	private String[] fixType = new String[2];

	private int roadMax;
	private int wallMax;
	private final int ROAD = 0;
	private final int WALL = 1;

	/**
	 * Localized cost names, indexed by FOOD (0) and GOLD (1).
	 */
	private String[] costType = new String[2];
	private final int FOOD = 0;
	private final int GOLD = 1;

	/**
	 * Dialog descriptions indexed first by repair target and then by cost kind, as in
	 * fixDes[WALL][GOLD]; init fills them in with the rate already substituted.
	 */
	private String[][] fixDes = new String[2][2];
	
	/**
	 * Success message template with ${cost.num}, ${cost.type}, ${fix.num}, ${fix.type} and
	 * ${point} placeholders, which each response callback fills in.
	 */
	private String fixSuccessTmp;
	
	private ClientEventHandler handler;

	private MapCityBean bean;
	/**
	 * Shared between a dialog's fix call and the matching response callback, which reads it to
	 * update the bean and build the message; it holds only the latest request's count.
	 */
	private int requestNum;
	private TextFieldComponent descTextField;
	
	public FixCityView(MapCityBean bean)
	{
		super("fix_city.bin");
		this.bean = bean;
		this.wallMax = bean.getMaxWall();
		this.roadMax = bean.getMaxRoad();
		
		// The handler is kept in a field so that release can unregister it. Each callback first
		// removes the current view, which is expected to be the LoadingView that fix put on top.
		EventHandlerManager.getInstance().addHandler(handler = new ClientEventHandler(){
			public void onCityConstructRoadsRes(CommonResponse res)
			{
				getParent().removeView(getParent().getCurrentView());
				if(res.get_ok() == 1){
					// Updates the local bean by the requested amount instead of reading a new
					// value from the response, then rebuilds the "current/max" string that getText
					// shows.
					bean.setRoad(bean.getRoad() + requestNum);
					road = bean.getRoad() + "/" + roadMax;
					// Food repairs of roads cost 360 per point and give 6 contribution per point,
					// so 5 points report 1800 food and 30 contribution.
					String tmp = TextUtil.replace(fixSuccessTmp, "${cost.num}", String.valueOf(requestNum * 360L));
					tmp = TextUtil.replace(tmp, "${cost.type}", costType[FOOD]);
					tmp = TextUtil.replace(tmp, "${fix.num}", String.valueOf(requestNum));
					tmp = TextUtil.replace(tmp, "${fix.type}", fixType[ROAD]);
					tmp = TextUtil.replace(tmp, "${point}", String.valueOf(requestNum * 6L));
					getParent().addView(new InfoDialogView(tmp));
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}

			public void onCityConstructRoadsByGoldRes(CommonResponse res)
			{
				getParent().removeView(getParent().getCurrentView());
				if(res.get_ok() == 1){
					bean.setRoad(bean.getRoad() + requestNum);
					road = bean.getRoad() + "/" + roadMax;

					// Gold cost rounds up at 3 points per gold: 7 points gives 7/3 = 2 with
					// remainder 1, so 3 gold.
					int cost = requestNum/3;
					if(requestNum % 3 > 0){
						cost ++;
					}

					String tmp = TextUtil.replace(fixSuccessTmp, "${cost.num}", String.valueOf(cost));
					tmp = TextUtil.replace(tmp, "${cost.type}", costType[GOLD]);
					tmp = TextUtil.replace(tmp, "${fix.num}", String.valueOf(requestNum));
					tmp = TextUtil.replace(tmp, "${fix.type}", fixType[ROAD]);
					tmp = TextUtil.replace(tmp, "${point}", String.valueOf(requestNum * 6L));
					getParent().addView(new InfoDialogView(tmp));
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}

			public void onCityConstructWallsRes(CommonResponse res)
			{
				getParent().removeView(getParent().getCurrentView());
				if(res.get_ok() == 1){
					bean.setWall(bean.getWall() + requestNum);
					wall = bean.getWall() + "/" + wallMax;
					// Walls cost 60 food and give 1 contribution per point, so 4 points report 240
					// food and 4 contribution.
					String tmp = TextUtil.replace(fixSuccessTmp, "${cost.num}", String.valueOf(requestNum * 60L));
					tmp = TextUtil.replace(tmp, "${cost.type}", costType[FOOD]);
					tmp = TextUtil.replace(tmp, "${fix.num}", String.valueOf(requestNum));
					tmp = TextUtil.replace(tmp, "${fix.type}", fixType[WALL]);
					tmp = TextUtil.replace(tmp, "${point}", String.valueOf(requestNum * 1L));
					getParent().addView(new InfoDialogView(tmp));
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}

			public void onCityConstructWallsByGoldRes(CommonResponse res)
			{
				getParent().removeView(getParent().getCurrentView());
				if(res.get_ok() == 1){
					bean.setWall(bean.getWall() + requestNum);
					wall = bean.getWall() + "/" + wallMax;

					// Ten wall points per gold, rounded up: 25 points gives 2 plus 1 for the
					// remainder, so 3 gold.
					int cost = requestNum/10;
					if(requestNum % 10 > 0){
						cost ++;
					}

					String tmp = TextUtil.replace(fixSuccessTmp, "${cost.num}", String.valueOf(cost));
					tmp = TextUtil.replace(tmp, "${cost.type}", costType[GOLD]);
					tmp = TextUtil.replace(tmp, "${fix.num}", String.valueOf(requestNum));
					tmp = TextUtil.replace(tmp, "${fix.type}", fixType[WALL]);
					tmp = TextUtil.replace(tmp, "${point}", String.valueOf(requestNum * 1L));
					getParent().addView(new InfoDialogView(tmp));
				}else{
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		});
	}

	/**
	 * Dispatches on the button label. Each repair button opens a dialog whose anonymous model
	 * binds one repair target to one cost kind, and the close button removes this view.
	 */
	@SuppressWarnings("unchecked")
	public void touchAction(Object obj)
	{
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) obj;
			// Buttons without a label are ignored.
			if(button.getLabel() != null){

				if(button.getLabel().equals(LABEL_BUTTON_ROAD_FIX)){
					getParent().addView(new FixCityDialogView(new FixCityDialogModel(){
						public void fix(int num)
						{
							// The loading view must be on top before the request goes out, because
							// the response callback removes whatever view is current.
							getParent().addView(new LoadingView());
							requestNum = num;
							GameMIDlet.getGameNet().getFactory().city_constructRoads(bean.getCityId(), num);
						}

						public String getDes()
						{
							return fixDes[ROAD][FOOD];
						}

						public String getCostType()
						{
							return costType[FOOD];
						}

						public String getFixType()
						{
							return fixType[ROAD];
						}

						public long getMaxNum()
						{
							// Caps the count by both missing durability and food held. With 10
							// points missing (3600 food) and 2000 food held, the cap is 2000/360 =
							// 5; with enough food it is the full 10.
							long temp = (roadMax - bean.getRoad()) * 360L;
							temp = Math.max(0, temp);
							return (temp > Resources.getInstance().getBean().getFood() ?
									(Resources.getInstance().getBean().getFood() / 360L)
									: (roadMax - bean.getRoad()));
						}

						public int getPerNum()
						{
							return 1;
						}

						public long getCost(int num)
						{
							return num * 360L;
						}

						public long getContribute(int num)
						{
							return num * 6L;
						}

						public String getValue()
						{
							return road;
						}
					}));

				}else if(button.getLabel().equals(LABEL_BUTTON_ROAD_QUICK_FIX)){
					getParent().addView(new FixCityDialogView(new FixCityDialogModel(){
						public void fix(int num)
						{
							getParent().addView(new LoadingView());
							requestNum = num;
							GameMIDlet.getGameNet().getFactory().city_constructRoadsByGold(bean.getCityId(), num);
						}

						public String getDes()
						{
							return fixDes[ROAD][GOLD];
						}

						public String getCostType()
						{
							return costType[GOLD];
						}

						public String getFixType()
						{
							return fixType[ROAD];
						}

						public long getMaxNum()
						{
							// temp is the gold needed for all missing points, rounded up: 10
							// missing gives 3 + 1 = 4. If the player holds less, say 2 gold, the
							// cap becomes 2 * 3 = 6 points; otherwise it is the missing amount.
							long temp = ((roadMax - bean.getRoad()) / 3L);
							temp = Math.max(0, temp);
							if((roadMax - bean.getRoad()) % 3 != 0){
								temp += 1;
							}

							return temp > Resources.getInstance().getBean().getGold() ?
									(long) (Resources.getInstance().getBean().getGold() * 3)
									: (roadMax - bean.getRoad());
						}

						// Gold road repairs buy points in groups of 3 per gold, and getCost rounds
						// a partial group up.
						public int getPerNum()
						{
							return 3;
						}

						public long getCost(int num)
						{
							// Uses the same rounding as onCityConstructRoadsByGoldRes, so the
							// dialog's preview matches the cost that is reported afterwards.
							int gold = num / 3;
							if(num % 3 > 0){
								gold ++;
							}
							return gold;
						}

						public long getContribute(int num)
						{
							return num * 6L;
						}

						public String getValue()
						{
							return road;
						}
					}));

				}else if(button.getLabel().equals(LABEL_BUTTON_WALL_FIX)){
					getParent().addView(new FixCityDialogView(new FixCityDialogModel(){
						public void fix(int num)
						{
							getParent().addView(new LoadingView());
							requestNum = num;
							GameMIDlet.getGameNet().getFactory().city_constructWalls(bean.getCityId(), num);
						}

						public String getDes()
						{
							return fixDes[WALL][FOOD];
						}

						public String getCostType()
						{
							return costType[FOOD];
						}

						public String getFixType()
						{
							return fixType[WALL];
						}

						public long getMaxNum()
						{
							// Caps the count the same way as the food road model, at 60 food per
							// point: 10 missing with 300 food held gives 300/60 = 5.
							long temp = (wallMax - bean.getWall()) * 60L;
							temp = Math.max(0, temp);
							return temp > Resources.getInstance().getBean().getFood() ?
									(int) (Resources.getInstance().getBean().getFood() / 60L)
									: (wallMax - bean.getWall());
						}
						
						public int getPerNum()
						{
							return 1;
						}

						public long getCost(int num)
						{
							return num * 60L;
						}

						public long getContribute(int num)
						{
							return num * 1L;
						}

						public String getValue()
						{
							return wall;
						}
					}));
				
				}else if(button.getLabel().equals(LABEL_BUTTON_WALL_QUICK_FIX)){
					getParent().addView(new FixCityDialogView(new FixCityDialogModel(){
						public void fix(int num)
						{
							getParent().addView(new LoadingView());
							requestNum = num;
							GameMIDlet.getGameNet().getFactory().city_constructWallsByGold(bean.getCityId(), num);
						}

						public String getDes()
						{
							return fixDes[WALL][GOLD];
						}

						public String getCostType()
						{
							return costType[GOLD];
						}

						public String getFixType()
						{
							return fixType[WALL];
						}

						public long getMaxNum()
						{
							// The ceiling of missing points over 10 gives the gold needed, so 25
							// missing needs 3 gold. With only 2 gold held, the cap is 20 points.
							long temp = ((wallMax - bean.getWall()) / 10L);
							temp = Math.max(0, temp);
							if((wallMax - bean.getWall()) % 10 != 0){
								temp += 1;
							}
							return temp > Resources.getInstance().getBean().getGold() ?
									(long) (Resources.getInstance().getBean().getGold() * 10)
									: (wallMax - bean.getWall());
						}
						
						public int getPerNum()
						{
							return 10;
						}

						public long getCost(int num)
						{
							int gold = num / 10;
							if(num % 10 > 0){
								gold ++;
							}
							return gold;
						}

						public long getContribute(int num)
						{
							return num * 1L;
						}

						public String getValue()
						{
							return wall;
						}
					}));
					
				}else if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					// Here this is the view itself, since this code sits outside the anonymous
					// models.
					getParent().removeView(this);
				}
			}
		}
	}

	public String getText(TextComponent component)
	{
		// Returns null for any other label, including the description field, whose text comes from
		// getContent.
		return (component.getLabel().equals(LABEL_TEXT_ROAD) ? road :
			(component.getLabel().equals(LABEL_TEXT_WALL)? wall :
				(component.getLabel().equals(LABEL_TEXT_TITLE)? title :
					null)));
	}

	@SuppressWarnings("unchecked")
	protected void init(UI ui, Hashtable imgs, int width, int height)
	{
		try {
			((TextComponent) ui.getComponent(LABEL_TEXT_ROAD)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_WALL)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
			
			((TextFieldComponent) ui.getComponent(LABEL_TEXT_FIELD_DES)).setModel(this);
			descTextField = (TextFieldComponent) ui.getComponent(LABEL_TEXT_FIELD_DES);

			// An IOException here leaves the title, the texts and des unset. Because des stays
			// null, the pointer handlers then do not forward to the field.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties", "utf-8");
			title = properties.getProperties("fix_city.标题");

			for (int i = 0; i < costType.length; i++) {
				costType[i] = properties.getProperties("fix_city.修复所需." + i);
			}
			for (int i = 0; i < fixType.length; i++) {
				fixType[i] = properties.getProperties("fix_city.修复类型." + i);
			}

			for (int i = 0; i < fixDes.length; i++) {
				for (int j = 0; j < fixDes[i].length; j++) {
					// Both targets share the template for their cost kind (index j), and the
					// target name and rate are substituted per row, so fixDes[ROAD][GOLD] gets the
					// road name and 3.
					fixDes[i][j] = properties.getProperties("fix_city.修复说明." + j);
					// food cost per point, or points per gold
					int res = -1;
					if(j == 0){
						if(i == 0){
							res = 360;
						}else{
							res = 60;
						}
					}else{
						if(i == 0){
							res = 3;
						}else{
							res = 10;
						}
					}
					
					String[] sources = {"${fix.type}", "${value}"};
					String[] targets = {fixType[i], String.valueOf(res)};
					
					for(int k = 0; k < sources.length; k ++){
						fixDes[i][j] = TextUtil.replace(fixDes[i][j], sources[k], targets[k]);
					}
				}
			}
			
			fixSuccessTmp = properties.getProperties("fix_city_dialog.修复成功提示"); 
			des = properties.getProperties("fix_city.说明"); 

			// Initial "current/max" strings; the response callbacks rebuild them after a
			// successful repair.
			wall = bean.getWall() + "/" + wallMax;
			road = bean.getRoad() + "/" + roadMax;

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unregisters the response handler so that it no longer changes the bean or pushes dialogs
	 * after this view is released.
	 */
	protected void release()
	{
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * Forwards touches to the description field at origin (0, 0), then lets the base view handle
	 * them. The forwarding is skipped when init did not load the description.
	 */
	protected void pointerPressed(int x, int y)
	{
		if(des != null){
			descTextField.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y)
	{
		if(des != null){
			descTextField.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y)
	{
		if(des != null){
			descTextField.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	/**
	 * Returns the same description for any field passed in.
	 */
	public String getContent(TextFieldComponent component)
	{
		return des;
	}
	
}
