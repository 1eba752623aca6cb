/*
 * Shows one city's details and the actions that can be taken on it: it displays the title, name,
 * coordinates, scale, and food and copper stock against a cap chosen by city type, and offers
 * campaign, lord levy, nation levy and close buttons. init must run before anything is shown: it
 * loads the message texts from the properties, builds the display strings, binds this view as the
 * text model of the components and registers the network handler. A confirmed levy pushes a
 * LoadingView and sends a request. The handler later takes down the top view and shows the result,
 * and release unregisters the handler.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.LevyResponse;
import com.common.valueObject.MapCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;

/**
 * 城市管理页面
 */
public class ManageCityView extends DefaultView implements TextModel, TextFieldModel {

	/**
	 * These labels serve three roles: the keys passed to ui.getComponent, the button labels
	 * compared in touchAction, and for the title and lord field the suffix of the property key, so
	 * renaming one breaks all three lookups.
	 */
	private String LABEL_TEXT_TITLE = "标题";
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_LOCATION = "坐标";
	private String LABEL_TEXT_SCALE = "规模";
	private String LABEL_TEXT_FOOD = "粮食";
	private String LABEL_TEXT_CION = "铜币";
	private String LABEL_TEXT_FIELD_LORD = "城主征收说明";
	private String LABEL_BUTTON_CAMPAIGN = "城市竞选";
	private String LABEL_BUTTON_LORD = "城主征收";
	private String LABEL_BUTTON_NATION = "国家征收";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Source of every displayed value and of the city id sent with levy requests; it is never
	 * reassigned after the constructor, and the levy responses do not update it.
	 */
	private MapCityBean bean;
	private String title;
	private String scale;
	private String food;
	private String coin;
	private String location;
	private String lordDes;
	private String lordCondition;
	private String lordCityResLack;
	private String lordOKFormat;
	private String nationCondition;
	private String disableTip;

	private String lordConfirm;
	private String nationConfirm;
	private String nationOK;
	private String noNationResource;
	
	private Properties properties;
	private TextFieldComponent fieldLordCom;
	/**
	 * Caps fixed in init from the city type and kept so the nation-levy handler can rebuild the
	 * food and coin strings.
	 */
	private int maxFood;
	private int maxCoin;
	
	/**
	 * Only stores its arguments; the layout named here is loaded by the base view, and all fields
	 * derived from the bean are filled later in init.
	 */
	public ManageCityView(MapCityBean bean, Properties properties){
		super("manager_city.bin");
		this.bean = bean;
		this.properties = properties;
	}
	
	/**
	 * Buttons are told apart by label text, so a button with a null label is ignored, and any
	 * other touched object does nothing.
	 */
	public void touchAction(Object obj) {
		if (obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if (button.getLabel()==null){
				return;
			}
			if (button.getLabel().equals(LABEL_BUTTON_CAMPAIGN)){
				getParent().addView(new InfoDialogView(disableTip));
			}
			else if (button.getLabel().equals(LABEL_BUTTON_LORD)){
				// Only the player whose name equals the city's duke name may levy, and then only
				// while getCuffFiefs is above zero; otherwise the matching explanation dialog is
				// shown instead.
				if (bean.getDukeName()!=null && Player.getInstance().getBean().getPlayerName().equals(bean.getDukeName())){
					if(bean.getCuffFiefs()>0){
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
							
							@Override
							public void confirmAction(ConfirmDialogView dialog) {
								// The LoadingView is pushed before the request, and the response
								// handler removes the current view when the result arrives.
								getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().city_dukeLevy(bean.getCityId());
							}
							
							@Override
							public String getTip() {
								return lordConfirm;
							}
						}));
					}
					else {
						getParent().addView(new InfoDialogView(lordCityResLack));
					}
				}
				else{
					getParent().addView(new InfoDialogView(lordCondition));
				}
			}
			else if (button.getLabel().equals(LABEL_BUTTON_NATION)){
				// The nation levy needs an office value of at least 37.
				if (Player.getInstance().getBean().getOffice()>=37){
					// The levy is refused only when both resources are zero or below; for example
					// copper 0 with food 5 still reaches the confirm dialog.
					if(bean.getCityCopper()<=0 && bean.getCityFood()<=0){
						getParent().addView(new InfoDialogView(noNationResource));
					}
					else{
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
							
							@Override
							public void confirmAction(ConfirmDialogView dialog) {
								getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().city_nationLevy(bean.getCityId());
							}
							
							@Override
							public String getTip() {
								return nationConfirm;
							}
						}));
					}
				}
				else{
					getParent().addView(new InfoDialogView(nationCondition));
				}
			}
			else if (button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				// Removing this view eventually leads to release, which unregisters the handler.
				getParent().removeView(this);
			}
		}	
	}
	
	protected void init(UI ui, Hashtable images, int x, int y) {
		// Registered first so responses to requests sent from this view reach the handler; release
		// removes it again.
		EventHandlerManager.getInstance().addHandler(handler);
		title = properties.getProperties("manager_city."+LABEL_TEXT_TITLE);
		scale = CityInfo.getInstance().getScaleName(bean.getCityType());
		lordDes = properties.getProperties("manager_city."+LABEL_TEXT_FIELD_LORD);
		lordCondition = properties.getProperties("manager_city.城主征收条件");
		lordCityResLack = properties.getProperties("manager_city.城池不可征收");
		lordConfirm = properties.getProperties("manager_city.城主征收确认");
		lordOKFormat = properties.getProperties("manager_city.城主征收成功");
		
		nationConfirm = properties.getProperties("manager_city.国家征收确认");
		nationCondition = properties.getProperties("manager_city.国家征收条件");
		nationOK = properties.getProperties("manager_city.国家征收成功");

		noNationResource = properties.getProperties("manager_city.没有可征收资源提示");
		
		// Unlike the other texts, this key has no manager_city. prefix.
		disableTip = properties.getProperties("未开放");
		
		location = "("+bean.getX()+","+bean.getY()+")";
		// The cap depends only on the city type, for example type 2 with 2500 food gives
		// "2500/1000000", type 1 gives a cap of 10000000, and any other type 10000.
		if (bean.getCityType()==2){
			maxFood = 1000000;
			maxCoin = 1000000;
		}
		else if (bean.getCityType()==1){
			maxFood = 10000000;
			maxCoin = 10000000;
		}
		else {
			maxFood = 10000;
			maxCoin = 10000;
		}
		food = new StringBuffer(String.valueOf(bean.getCityFood())).append("/").append(maxFood).toString();
		coin = new StringBuffer(String.valueOf(bean.getCityCopper())).append("/").append(maxCoin).toString();
		
		Animation icon = CityInfo.getInstance().getIcon(bean.getCityType(), images);
		IconUtil.setToPaint(images, ui, icon, this);

		boolean visible = false;

		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SCALE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LOCATION)).setModel(this);

		// The nation button is enabled when either resource is above zero, which matches the check
		// in touchAction.
		visible = bean.getCityCopper()>0 || bean.getCityFood()>0;
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_NATION)).setEnable(visible);

		// Kept in a field so the pointer handlers below can forward events to it.
		fieldLordCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_FIELD_LORD);
		fieldLordCom.setModel(this);
	}

	/**
	 * Each press, release and drag goes to the lord text field first, with zero offsets and the
	 * raw coordinates, before the base view handles it; before init the field is null and only the
	 * base view sees the event.
	 */
	protected void pointerPressed(int x, int y) {
		if (fieldLordCom != null){
			fieldLordCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (fieldLordCom != null){
			fieldLordCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		if (fieldLordCom != null){
			fieldLordCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	/**
	 * Balances the registration made in init, so the manager stops delivering responses to this
	 * view.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * The lord field always shows the fixed description loaded in init, whatever component asks.
	 */
	public String getContent(TextFieldComponent com) {
		return lordDes;
	}

	/**
	 * Text components are matched by label; an unknown label gets null. Because the coin and food
	 * fields are read on each call, the values rebuilt by the nation-levy handler show up the next
	 * time a component asks.
	 */
	public String getText(TextComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_CION)){
			return coin;
		}
		else if (com.getLabel().equals(LABEL_TEXT_FOOD)){
			return food;
		}
		else if (com.getLabel().equals(LABEL_TEXT_LOCATION)){
			return location;
		}
		else if (com.getLabel().equals(LABEL_TEXT_NAME)){
			return bean.getCityName();
		}
		else if (com.getLabel().equals(LABEL_TEXT_SCALE)){
			return scale;
		}
		else if (com.getLabel().equals(LABEL_TEXT_TITLE)){
			return title;
		}
		return null;
	}

	/**
	 * Created at construction, so it already exists when init registers it.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){

		public void onCityDukeLevyRes(LevyResponse levyResponse) {
			// Removes whatever view is currently on top, which is the LoadingView pushed by the
			// confirm action if nothing else has been added since.
			getParent().removeView(getParent().getCurrentView());
			if (levyResponse.get_ok() == 1){
				String value = lordOKFormat;
				// Placeholders and values pair by index, so the two arrays must stay aligned. Each
				// token is replaced in turn, so "${food}" in the template becomes the response's
				// food amount.
				String[] old = new String[]{"${food}", "${coin}", "${num}"};
				String[] val = new String[]{String.valueOf(levyResponse.getFood()), String.valueOf(levyResponse.getCopper()), String.valueOf(levyResponse.getCount())};
				for (int n = 0; n < old.length; n++){
					value = TextUtil.replace(value, old[n], val[n]);
				}
				getParent().addView(new InfoDialogView(value));
			}
			else {
				getParent().addView(new InfoDialogView(levyResponse.get_errorMsg()));
			}
		}

		public void onCityNationLevyRes(LevyResponse levyResponse) {
			getParent().removeView(getParent().getCurrentView());
			if (levyResponse.get_ok() == 1){
				String value = nationOK;
				// Tokens are matched literally, so they must keep this exact spelling to match the
				// template text.
				String[] old = new String[]{"${count}", "${nation.copper}", "${nation.food}", "${peronal.copper}", "${peronal.food}"};
				String[] val = new String[]{String.valueOf(levyResponse.getCount())
						, String.valueOf(levyResponse.getCopper())
						, String.valueOf(levyResponse.getFood())
						, String.valueOf(levyResponse.getPlayerAddCopper())
						, String.valueOf(levyResponse.getPlayerAddFood())};
				for (int n = 0; n < old.length; n++){
					value = TextUtil.replace(value, old[n], val[n]);
				}

				// the nation levy takes all of the city's stock
				food = new StringBuffer("0/").append(maxFood).toString();
				coin = new StringBuffer("0/").append(maxCoin).toString();
				getParent().addView(new InfoDialogView(value));
			}
			else {
				getParent().addView(new InfoDialogView(levyResponse.get_errorMsg()));
			}
		}
		
	};
}
