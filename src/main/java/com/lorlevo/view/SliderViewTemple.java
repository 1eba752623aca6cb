/*
 * Holds the shared logic for quantity pickers. init finds the number button and the slider by
 * label, binds them to a SliderModel and sets the number to the model's maximum. The next and
 * previous buttons step the number by one, kept between 0 and the maximum. The number button opens
 * text input, and the parsed value is clamped to that same range. init must run before any pointer
 * or button call, because slider and model are null until then.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.SliderModel;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * 数量选择界面的模版类
 *
 *
 */
public class SliderViewTemple{
	private SliderModel model;
	private SliderComponent slider;

	//以下为界面组件的名字=====================================================================================================================================================
	private String  LABEL_BUTTON_NUM = "数量";
	private String  LABEL_BUTTON_NEXT = "下一个";
	private String  LABEL_BUTTON_PREVIOUS = "上一个";
	private String  LABEL_SLIDER = "滑动块";

	public void pointerPressed(int x,int y)	{
		slider.pointerPressed(0, 0, x, y);
	}
	
	public void pointerDragged(int x,int y)	{
		slider.pointerDragged(0, 0, x, y);
	}	
	
	/**
	 * 按钮动作
	 * @param obj
	 */
	public void touchAction(final Object obj) {
		if(obj instanceof ButtonComponent)	{//如果触笔动作是发生在按钮组件上
			final ButtonComponent button = (ButtonComponent)obj;
			// A button without a label can't be one of these, so it is skipped before the equals
			// checks.
			if(button.getLabel() == null)	{//如果没有前置标签，则不是这里的按钮
				return;
			}	else	{
				if(button.getLabel().equals( LABEL_BUTTON_NEXT ))	{	//下一个
					// Clamped at the top: with maximum 10 and number 10, next leaves 10; previous
					// below likewise stops at 0.
					model.setNum( Math.min( model.getMaxNum(slider) , model.getNum(slider) + 1) , slider);
				}	else if(button.getLabel().equals( LABEL_BUTTON_PREVIOUS ))	{//上一个
					model.setNum( Math.max( 0 , model.getNum(slider) - 1) , slider);
				}	else if(button.getLabel().equals( LABEL_BUTTON_NUM ))	{//用户选择数量了，则进入输入框
					final TextInput input = TextInputFactory.getTextInput();
					input.setListener( new TextInputListener() {
						public void input(final String content) {
							if(content != null && content.length() > 0)	{
								try {
									// Clamped to the range: with maximum 20, input "-5" gives 0
									// and "999" gives 20; non-numeric text throws
									// NumberFormatException and leaves the number unchanged, as
									// does empty or null input.
									model.setNum( (int) Math.min( Math.max(0 , Long.parseLong(content)) , model.getMaxNum(slider) ) , slider);
								} catch (NumberFormatException e) {
									return;
								}
							}
						}
					} );
					
					input.toInput( 1 , 100 , String.valueOf(model.getNum(slider)));
				}
			}
		}
	}

	public void init(final UI ui, final Hashtable images, final SliderModel model) {
		this.model = model;
		
		//设置购买数量显示
		final ButtonModel buttonModel = new ButtonModel() {
			public void paintOnComponent(final Component com,final boolean isEnable,final Graphics w,final int comX,final int comY,final int comW,final int comH) {

			}

			public String getButtonText(final ButtonComponent button) {
				// Only the number button gets text, showing the current number; paintOnComponent
				// draws nothing extra.
				return button.getLabel().equals( LABEL_BUTTON_NUM ) ? String.valueOf(model.getNum(slider)):null;
			}
		};
		
		((ButtonComponent)ui.getComponent( LABEL_BUTTON_NUM )).setModel( buttonModel );
		
		((SliderComponent)ui.getComponent( LABEL_SLIDER )).setModel( model );
		// getButtonText reads slider only when it is called, so it sees this field once it is
		// assigned here.
		slider = (SliderComponent)ui.getComponent( LABEL_SLIDER );
		
		// Each picker starts at the maximum; for example, with maximum 7 the button shows 7.
		model.setNum( model.getMaxNum(slider) , slider);
	}
}
