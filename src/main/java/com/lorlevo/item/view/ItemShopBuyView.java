/*
 * Quantity-purchase dialog for one shop item, built on SliderView with the item_shop_buy.bin
 * layout and acting as the text, slider and text-field model for its own components. init reads
 * the localized strings, computes the largest affordable quantity from the player's silver or
 * gold, and must run before setNum because it assigns the buy button. Slider moves store the
 * chosen quantity and enable or disable buying. Pressing buy fills a confirm tip; confirming sends
 * the buy request, closes the dialog and this view, and shows a loading view.
 */
package com.lorlevo.item.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ShopItem;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ItemShopBuyView extends SliderView implements TextModel, SliderModel, TextFieldModel{
	private String LABEL_FIELD_FUNCTION = "功能";
	private String LABEL_TEXT_PRICE = "金币";
	private String LABEL_TEXT_MAX = "最大数";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_BUY = "购买";
	/**
	 * Set only on min machine types; when set, it receives the pointer events before the slider
	 * view does.
	 */
	private TextFieldComponent functionCom;
	private ButtonComponent buyButton;

	private String tip;
	private String tipFormat;
	private String goldName;
	private String silverName;
	private ShopItem item;
	/**
	 * num is the chosen quantity from the slider; maxNum is its upper bound from init.
	 */
	private long num;
	private long maxNum;
	private String title;
	private String label;
	public ItemShopBuyView(ShopItem item){
		super("item_shop_buy.bin");
		this.item = item;
	}

	@Override
	public String getText(TextComponent component) {

		// Gives maxNum for the max label, the unit price for the price label, and null for any
		// other label.
		return component.getLabel().equals(LABEL_TEXT_MAX) ? String.valueOf(maxNum) : component.getLabel().equals(LABEL_TEXT_PRICE) ? String
				.valueOf(item.getItem().getGold())
				: null;
	}

	@Override
	public String getContent(TextFieldComponent component) {
		// The description comes from the item type, else from the equipment bean, and is null when
		// neither exists.
		if (component.getLabel().equals(LABEL_FIELD_FUNCTION) ) {
			if(item.getItemType() != null){
				return item.getItemType().getDes();
			}else if(item.getEquipType() != null){
				return item.getEquipType().getBean().getDesc();
			}
		}
		return null;
	}

	@Override
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_BUY)) {
					// Tip example: num 3 at price 50 gives ${money} 150, ${type} the silver or
					// gold name, ${num} 3, and ${item} the item or equipment name.
					tip = TextUtil.replace(tipFormat, "${money}", num*item.getItem().getGold()+"");
					tip = TextUtil.replace(tip, "${type}", item.getItem().isUseSilver() ? silverName : goldName);
					tip = TextUtil.replace(tip, "${num}", String.valueOf(num));
					if(item.getItemType() != null)
						tip = TextUtil.replace(tip, "${item}",item.getItemType().getName());
					else if(item.getEquipType() != null)
						tip = TextUtil.replace(tip, "${item}",item.getEquipType().getBean().getName());
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

						@Override
						public void confirmAction(ConfirmDialogView view) {
							// Sends the request with the quantity cast to int, then removes the
							// dialog and this view before showing the loading view.
							GameMIDlet.getGameNet().getFactory().item_buyItem(item.getItem().getId(), (int)num);
							ItemShopBuyView.this.getParent().removeView(view);
							ItemShopBuyView.this.getParent().removeView(ItemShopBuyView.this.getInstance());
							ItemShopBuyView.this.getParent().addView(new LoadingView());
						}
						public String getTip(){
							
							return ItemShopBuyView.this.tip;
						}
						
					}));
				}
			}
		}
		// The base handling runs after any touched object, including close and buy.
		super.touchAction(obj);
	}

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			Properties properties = Properties.create(new StringBuffer()
			.append(GameMIDlet.getLanguagePath())
			.append("ui-item.properties").toString(), "utf-8");
			tipFormat = properties.getProperties("item_shop_buy.确认");
			goldName = properties.getProperties("黄金");
			silverName = properties.getProperties("白银");
			title = properties.getProperties("item_shop_buy.标题");
			label = properties.getProperties("item_shop_buy.标签");
			// Integer division floors: 1000 gold at price 300 gives maxNum 3.
			if(item.getItem().isUseSilver()){
				maxNum = Resources.getInstance().getBean().getSilver() / item.getItem().getGold();
			}else{
				maxNum = Resources.getInstance().getBean().getGold() / item.getItem().getGold();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_FUNCTION)).setModel(this);
		if(GameMIDlet.isMinMachineType)
			functionCom = ((TextFieldComponent) ui.getComponent(LABEL_FIELD_FUNCTION));
		((TextComponent) ui.getComponent(LABEL_TEXT_PRICE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MAX)).setModel(this);
		buyButton = ((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUY));
		// The base init runs last, after all models are attached and buyButton is stored.
		super.init(ui, images, width, height);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		// Forwarded with a zero offset before the base slider handling; the same order holds for
		// release and drag.
		if(functionCom != null)
			functionCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		if(functionCom != null)
			functionCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	@Override
	protected void pointerDragged(int x, int y) {
		if(functionCom != null)
			functionCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	@Override
	public long getNum(SliderComponent component) {
		
		return num;
	}

	@Override
	public long getMaxNum(SliderComponent component) {
		
		return maxNum;
	}

	@Override
	public void setNum(long num, SliderComponent component) {
		this.num = num;
		// A quantity of 0 disables buy, so no zero-quantity confirm can be opened.
		if(num == 0){
			buyButton.setEnable(false);
		}else{
			buyButton.setEnable(true);
		}
		
	}
	/**
	 * Hooks read by SliderView; they return strings loaded in init, or null if loading failed.
	 */
	protected String getInputTitle(){
		return title;
	}
	protected String getInputLabel(){
		return label;
	}
	
}
