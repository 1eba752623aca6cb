/*
 * Abstract quantity picker that hands its buttons, slider and pointer input to a SliderViewTemple,
 * passing itself as the slider model. Subclasses only supply the maximum, the current number and
 * how a new number is stored. Presses and drags reach the base view first, then the slider.
 */
package com.lorlevo.view;

import com.brinefen.component.SliderComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;

import java.util.Hashtable;

/**
 * 
 * 数量选择界面
 *
 *
 */
public abstract class SliderView extends DefaultView implements SliderModel{
	private SliderViewTemple temple = new SliderViewTemple();
	
	/**
	 * 创建数量选择界面
	 * @param uiFileName
	 */
	public SliderView(final String uiFileName) {
		super( uiFileName );
	}
	
	protected void pointerPressed(int x,int y)	{
		super.pointerPressed(x, y);
		
		temple.pointerPressed(x, y);
	}
	
	protected void pointerDragged(int x,int y)	{
		super.pointerDragged(x, y);
		
		temple.pointerDragged(x, y);
	}	

	protected void touchAction(final Object obj) {
		temple.touchAction(obj);
	}

	protected void init(final UI ui,final Hashtable images,final int width,final int height) {
		temple.init(ui, images, this);
	}

	public abstract long getMaxNum(final SliderComponent slider);
	
	public abstract long getNum(final SliderComponent slider);
	
	public abstract void setNum(final long Num,final SliderComponent slider);
}
