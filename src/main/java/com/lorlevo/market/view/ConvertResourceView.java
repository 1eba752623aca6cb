/*
 * Shows the current copper and food along with how much of each can be obtained by converting the
 * other, as one tab of the market's resource screens. A client event handler, registered in init
 * and removed in release, replaces the resource snapshot on updates and closes the conversion flow
 * when a copper or food conversion response arrives. The two convert buttons open a
 * ConvertResDetailView with a model that reads the snapshot and the precomputed maxima, prices a
 * conversion through ResourceLogic, sends the network request and formats the success text.
 * Picking another tab hands control to ResourceViewManager.
 */
package com.lorlevo.market.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.events.ResourceUpdate;
import com.common.logic.ResourceLogic;
import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.market.object.ResourceViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 资源转换
 */
public class ConvertResourceView extends DefaultView implements TextModel,
		TabModel {
	
	/**
	 * Index of this view within the market tabs; getSelectedIndex always reports it, and touching
	 * it does nothing.
	 */
	public static final int TAB_INDEX = 1;

	/**
	 * 标签组件【标签】
	 */
	private String LABEL_TAB = "标签";
	
	/**
	 * 文本组件中【现有铜钱】
	 */
	private String LABEL_TEXT_COPPER = "现有铜钱";

	/**
	 * 文本组件中【兑换粮食】
	 */
	private String LABEL_TEXT_FOOD_CONV = "兑换粮食";
	
	/**
	 * 文本组件中【现有粮食】
	 */
	private String LABEL_TEXT_FOOD = "现有粮食";

	/**
	 * 文本组件中【兑换铜钱】
	 */
	private String LABEL_TEXT_COPPER_CONV = "兑换铜钱";

	/**
	 * 按钮组件中【关闭】
	 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * 按钮组件中【转换铜钱】
	 */
	private String LABEL_BUTTON_CONV_COPPER = "转换铜钱";
	
	/**
	 * 按钮组件中【转换粮食】
	 */
	private String LABEL_BUTTON_CONV_FOOD = "转换粮食";
	
	private Properties properties;
	
	private String copperStr;
	private String describeStr;
	private String foodStr;

	/**
	 * Message shown after a successful conversion; it holds the raw template until resConvert
	 * fills in the amounts.
	 */
	private String convertCopperSuccess;
	
	private String convertFoodSuccess;

	// 成功提示的原始模板,每次转换都从模板重新替换
	private String convertCopperSuccessTmp;
	
	private String convertFoodSuccessTmp;
	
	private String[] tabNames;
	
	/**
	 * Its callbacks use the fields of this view, so it must stay registered only while the view is
	 * alive.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onResourceUpdate(ResourceUpdate event) {
			// Takes the new snapshot and recomputes the maxima so the text fields show current
			// values.
			resourceBean = event.getResource();
			computeConvertValue();
		}
		
		public void onResourceChangeCopperRes(ResourceInfoResponse res) {
			// The current top view is popped first; on success a second pop follows before the
			// success dialog, while on failure only the server's error message is added.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				if(convertCopperSuccess != null  && !"".equals(convertCopperSuccess)){
					getParent().addView(new InfoDialogView(convertCopperSuccess));
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onResourceChangeFoodRes(ResourceInfoResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				getParent().removeView(getParent().getCurrentView());
				if(convertFoodSuccess != null  && !"".equals(convertFoodSuccess)){
					getParent().addView(new InfoDialogView(convertFoodSuccess));
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public ConvertResourceView() {
		super("market_convert_resource.bin");
		
	}

	/**
	 * Registers the handler, binds the text and tab components, computes the maxima, then loads
	 * the strings.
	 */
	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		
		EventHandlerManager.getInstance().addHandler(handler);
		
		// 文本组件
		TextComponent cp = (TextComponent) ui
				.getComponent(LABEL_TEXT_COPPER);
		cp.setModel(this);
		cp = (TextComponent) ui.getComponent(LABEL_TEXT_FOOD_CONV);
		cp.setModel(this);
		cp = (TextComponent) ui.getComponent(LABEL_TEXT_FOOD);
		cp.setModel(this);
		cp = (TextComponent) ui.getComponent(LABEL_TEXT_COPPER_CONV);
		cp.setModel(this);

		TabComponent tabComponent = (TabComponent) ui.getComponent(LABEL_TAB);
		tabComponent.setModel(this);

		// Uses the snapshot taken at construction, before any update event can arrive.
		computeConvertValue();
		
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_market.properties", "utf-8");
			// Tab captions come from one comma separated property, so "a,b,c" gives three tabs.
			tabNames = TextUtil.split(properties.getProperties("ui_market.标签"), ",");
			
			convertCopperSuccessTmp = properties.getProperties("convert_resource_detail.粮食转换铜钱成功");
			// Until a conversion runs, the success message equals its unfilled template.
			convertCopperSuccess = convertCopperSuccessTmp;
			convertFoodSuccessTmp = properties.getProperties("convert_resource_detail.铜钱转换粮食成功");
			convertFoodSuccess = convertFoodSuccessTmp;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	protected void touchAction(Object obj) {

		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_CONV_COPPER)) {
					// 用粮食转换铜钱
					getParent().addView(
							new ConvertResDetailView(true, properties, new ConvertResDetailModel() {
								public long getResource() {
									return resourceBean.getFood();
								}

								public long getMaxNum() {
									return maxConvCopper;
								}
								
								public long getCost(long num) {
									return ResourceLogic.foodExchCopper(num);
								}

								public void resConvert(ConvertResDetailView view,
										long num) {
									// The request is sent before the success text is formatted;
									// the text is shown only when the response reports ok == 1.
									GameMIDlet.getGameNet().getFactory()
											.resource_changeCopper(num);
									convertCopperSuccess = TextUtil.replace(convertCopperSuccessTmp, "${food}", String.valueOf(getCost(num)));
									convertCopperSuccess = TextUtil.replace(convertCopperSuccess, "${copper}", String.valueOf(num));
								}
							}));
				} else if (button.getLabel().equals(LABEL_BUTTON_CONV_FOOD)) {
					// 用铜钱转换粮食
					getParent().addView(
							new ConvertResDetailView(false, properties, new ConvertResDetailModel() {

								public long getMaxNum() {
									return maxConvFood;
								}
								
								public long getResource() {
									return resourceBean.getCopper();
								}

								public void resConvert(ConvertResDetailView view,
										long num) {
									GameMIDlet.getGameNet().getFactory()
											.resource_changeFood(num);
									convertFoodSuccess = TextUtil.replace(convertFoodSuccessTmp, "${copper}", String.valueOf(getCost(num)));
									convertFoodSuccess = TextUtil.replace(convertFoodSuccess, "${food}", String.valueOf(num));
								}

								public long getCost(long num) {
									return ResourceLogic.copperExchFood(num);
								}
							}));
				}
			}
		
		} else if (obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			// Only other tabs switch views; the manager receives the parent and this view for the
			// switch.
			if (index != TAB_INDEX) {
				ResourceViewManager.getInstance().switchTo(getParent(), this, index);
			}
		}
	}

	/**
	 * Snapshot taken when the view is constructed and replaced on each ResourceUpdate event.
	 */
	private ResourceBean resourceBean = Resources.getInstance().getBean();

	/**
	 * 可转换的铜钱值
	 */
	private long maxConvCopper;

	/**
	 *可转换的粮食值
	 */
	private long maxConvFood;

	/**
	 * Negative results from ResourceLogic are clamped, so a value of -3 becomes 0 and the fields
	 * never show a negative maximum.
	 */
	private void computeConvertValue() {
		//兑换铜钱的计算
		maxConvCopper = Math.max(0, ResourceLogic.foodConvertCopper(resourceBean.getFood()));
		maxConvFood = Math.max(0, ResourceLogic.copperConvertFood(resourceBean.getCopper()));
	}
	
	public int getTabNum(TabComponent comp) {
		return tabNames.length;
	}

	public int getSelectedIndex(TabComponent comp) {
		return TAB_INDEX;
	}

	public void paintTabContent(TabComponent comp, Graphics g, int index,
			int x, int y, int width, int height) {
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public String getTabText(TabComponent comp, int index) {
		return tabNames[index];
	}

	/**
	 * Unknown labels get null here, while the detail view returns an empty string.
	 */
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_COPPER)){
			return String.valueOf(resourceBean.getCopper());
		}
		else if(component.getLabel().equals(LABEL_TEXT_FOOD_CONV)){
			return String.valueOf(maxConvFood);
		}
		else if(component.getLabel().equals(LABEL_TEXT_FOOD)){
			return String.valueOf(resourceBean.getFood());
		}
		else if(component.getLabel().equals(LABEL_TEXT_COPPER_CONV)){
			return String.valueOf(maxConvCopper);
		}
		return null;
	}
	
	/**
	 * Removes the handler registered in init before the base class releases the view.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
