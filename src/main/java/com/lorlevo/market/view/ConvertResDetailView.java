/*
 * Shows one resource conversion, food to copper or copper to food as chosen by the constructor
 * flag, with a slider for the amount and text fields filled from the supplied model. init loads
 * the localized strings for the chosen direction and binds this view as the model of every text
 * field before the base slider view initialises. Slider changes store the amount in num, which
 * getText, the confirm message and the final model.resConvert call all read. Pressing convert
 * checks a minimum stock of 100, builds a confirmation message and, once confirmed, shows a
 * loading view and hands the amount to the model.
 */
package com.lorlevo.market.view;

import com.common.valueObject.ResourceBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ConvertResDetailView extends SliderView implements TextModel,
		SliderModel {
	private ConvertResDetailModel model;
	/**
	 * Points at this view so the anonymous ConfirmDialogModel can pass it to model.resConvert;
	 * inside that anonymous class, this refers to the dialog model instead.
	 */
	private ConvertResDetailView instance;

	/**
	 * The caller may pass already loaded properties; if it passes null, init loads
	 * ui_market.properties itself.
	 */
	public ConvertResDetailView(boolean isConvertCopper,
			Properties properties, ConvertResDetailModel model) {
		super("convert_resource_detail.bin");
		this.isConvertCopper = isConvertCopper;
		this.properties = properties;
		this.model = model;
		instance = this;
	}

	/**
	 * 文本组件中【资源类型】
	 */
	private String LABEL_TEXT_RESOURCE_TYPE = "资源类型";
	
	/**
	 * 文本组件中【资源】
	 */
	private String LABEL_TEXT_RESOURCE_VALUE = "资源";

	/**
	 * 文本组件中【转换类型】
	 */
	private String LABEL_TEXT_CONVERT_TYPE = "转换类型";
	
	/**
	 * 文本组件中【最大值】
	 */
	private String LABEL_TEXT_CONVERT_MAX = "最大值";
	
	/**
	 * 文本组件中【转换标题】
	 */
	private String LABEL_TEXT_CONVERT_TITLE = "转换标题";
	
	/**
	 * 文本组件中【资源标题】
	 */
	private String LABEL_TEXT_RESOURCE_TITLE = "资源标题";

	/**
	 * 文本组件中【需资源】
	 */
	private String LABEL_TEXT_RESOURCE_COST = "需资源";
	
	/**
	 * 按钮组件中【关闭】
	 */
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * 按钮组件中【转换】
	 */
	private String LABEL_BUTTON_CONVERT = "转换";
	
	/**
	 * 转换铜钱(true),或者转换粮食(false)
	 */
	private boolean isConvertCopper;
	
	private String resourceType;
	private String convertType;
	private String convertText;
	private String needResourceText;

	private String foodLackTmp;
	private String copperLackTmp;
	private String convertCopperTmp;
	private String convertFoodTmp;

	private String title;
	private String label;

	private Properties properties;
	private ButtonComponent convertButton;
	/**
	 * Amount currently chosen on the slider; starts at 0, so the convert button is disabled until
	 * setNum receives a nonzero value.
	 */
	private long num;

	/**
	 * Confirmation text for the pending conversion, rebuilt from a template on each convert press
	 * and read later by the dialog's getTip.
	 */
	private String convertTmp;

	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		// A load failure is only printed, which leaves properties null for the lookups below.
		if (properties == null) {
			try {
				properties = Properties.create(GameMIDlet.getLanguagePath()
						+ "ui_market.properties", "utf-8");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
			
		// Each text field gets its content through getText, which picks the value by the field's
		// label.
		TextComponent textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_TYPE);
		textComponent.setModel(this);
		textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_VALUE);
		textComponent.setModel(this);
		textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_CONVERT_TYPE);
		textComponent.setModel(this);
		textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_CONVERT_MAX);
		textComponent.setModel(this);
		textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_CONVERT_TITLE);
		textComponent.setModel(this);
		textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_TITLE);
		textComponent.setModel(this);
		textComponent = (TextComponent) ui.getComponent(LABEL_TEXT_RESOURCE_COST);
		textComponent.setModel(this);
		
		title = properties.getProperties("convert_resource_detail.转换资源输入标题");
		label = properties.getProperties("convert_resource_detail.转换资源输入标签");

		foodLackTmp = properties.getProperties("convert_resource_detail.粮食不足提示");
		copperLackTmp = properties.getProperties("convert_resource_detail.铜钱不足提示");
		convertCopperTmp = properties.getProperties("convert_resource_detail.粮食转换铜钱提示");
		convertFoodTmp = properties.getProperties("convert_resource_detail.铜钱转换粮食提示");

		// The labels are chosen once here; isConvertCopper never changes afterwards, so getText
		// can return these fields directly.
		if(isConvertCopper){
			resourceType = properties.getProperties("market_convert_resource.现有粮食");
			convertType = properties.getProperties("market_convert_resource.可转换铜钱");
			convertText = properties.getProperties("market_convert_resource.转换铜钱");
			needResourceText = properties.getProperties("market_convert_resource.所需粮食");
		}else{
			resourceType = properties.getProperties("market_convert_resource.现有铜钱");
			convertType = properties.getProperties("market_convert_resource.可转换粮食");
			convertText = properties.getProperties("market_convert_resource.转换粮食");
			needResourceText = properties.getProperties("market_convert_resource.所需铜钱");
		}
		// Fetched before super.init so that setNum can toggle it once the base slider view is set
		// up.
		convertButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CONVERT);
		super.init(ui, images, screenWidth, screenHeight);
	}

	protected void touchAction(Object obj) {

		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);

				} else if (button.getLabel().equals(LABEL_BUTTON_CONVERT)) {
					if(isConvertCopper){
						// 判断粮食足够转换
						ResourceBean bean = Resources.getInstance().getBean();
						long food = bean.getFood();
						// Stock below 100 shows the shortage dialog and returns, so
						// super.touchAction is skipped for this press.
						if(food < 100){
							getParent().addView(new InfoDialogView(foodLackTmp));
							return;
						}
						
						// Cost goes into ${food} and the slider amount into ${copper}; for num 50
						// the copper placeholder becomes "50".
						convertTmp = TextUtil.replace(convertCopperTmp, "${food}", String.valueOf(model.getCost(num)));
						convertTmp = TextUtil.replace(convertTmp, "${copper}", String.valueOf(num));

					}else{
						// 判断铜钱足够转换
						ResourceBean bean = Resources.getInstance().getBean();
						long copper = bean.getCopper();
						if(copper < 100){
							getParent().addView(new InfoDialogView(copperLackTmp));
							return;
						}

						convertTmp = TextUtil.replace(convertFoodTmp, "${copper}", String.valueOf(model.getCost(num)));
						convertTmp = TextUtil.replace(convertTmp, "${food}", String.valueOf(num));
					}
					
					// The conversion is not sent here; it runs only when the user confirms the
					// dialog.
					getParent().addView(new ConfirmDialogView(
							new ConfirmDialogModel() {
								public String getTip() {
									return convertTmp;
								}

								public void confirmAction(ConfirmDialogView view) {
									getParent().addView(new LoadingView());
									// The outcome of the request is handled by whoever implements
									// the model, not by this view.
									model.resConvert(instance, num);
								}
							}));
				}
			}
		}
		// Reached for every touch except the two shortage returns, so the base slider view still
		// processes buttons and slider input.
		super.touchAction(obj);
	}

	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_RESOURCE_TYPE)){
			return resourceType;
		}
		else if(component.getLabel().equals(LABEL_TEXT_RESOURCE_VALUE)){
			return String.valueOf(model.getResource());
		}
		else if(component.getLabel().equals(LABEL_TEXT_CONVERT_TYPE)){
			return convertType;
		}
		else if(component.getLabel().equals(LABEL_TEXT_CONVERT_MAX)){
			return String.valueOf(model.getMaxNum());
		}
		else if(component.getLabel().equals(LABEL_TEXT_CONVERT_TITLE)){
			return convertText;
		}
		else if(component.getLabel().equals(LABEL_TEXT_RESOURCE_TITLE)){
			return needResourceText;
		}
		else if(component.getLabel().equals(LABEL_TEXT_RESOURCE_COST)){
			// The cost is computed from the current slider amount on each request, so it follows
			// the slider without a cached value.
			return String.valueOf(model.getCost(num));
		}
		return "";
	}

	public long getNum(SliderComponent com) {
		return num;
	}

	public long getMaxNum(SliderComponent com) {
		return model.getMaxNum();
	}

	/**
	 * Any nonzero amount enables convert; for example, setNum(0) disables it and setNum(5) enables
	 * it again.
	 */
	public void setNum(long num, SliderComponent com) {
		this.num = num;
		if (num == 0) {
			convertButton.setEnable(false);
		} else {
			convertButton.setEnable(true);
		}

	}

	protected String getInputTitle() {
		return title;
	}

	protected String getInputLabel() {
		return label;
	}
}
