/*
 * Shows a long read-only text in a dialog built from the "scroll_info_dialog.bin" layout. init
 * binds the layout's text field to this view as its model, so the field pulls the tip string
 * through getContent. Pointer presses, drags and releases go to that field before the base view
 * handles them, and the close button removes the view from its parent.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.util.Hashtable;

/**
 * 
 * 这是一个显示长文本的对话框界面的视图类
 *
 *
 */
public class LongInfoDialogView extends DefaultView implements TextFieldModel{	
	private TextFieldComponent fieldCom;
	private final String LABEL_TEXT_TIP = "文本";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private String tip;	//提示信息
	
	/**
	 * 创建一个提示对话框界面的视图
	 * @param tip	提示信息
	 */
	public LongInfoDialogView(final String tip)	{
		super("scroll_info_dialog.bin");
		
		this.tip = tip;
	}
	
	protected void pointerPressed(int x,int y)	{
		// The 0,0 offset passes raw screen coordinates to the field; fieldCom is set only in init,
		// so init must run before any pointer event reaches this view.
		fieldCom.pointerPressed(0, 0, x, y);
		
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x,int y)	{
		fieldCom.pointerReleased(0, 0, x, y);
		
		super.pointerReleased(x, y);
	}
	
	protected void pointerDragged(int x,int y)	{
		fieldCom.pointerDragged(0, 0, x, y);

		super.pointerDragged(x, y);		
	}	
	
	protected void touchAction(final Object obj)	{
		if(obj instanceof ButtonComponent)	{
			final ButtonComponent button = (ButtonComponent)obj;
			
			if(LABEL_BUTTON_CLOSE.equals(button.getLabel()))	{
				// Buttons are matched by label text, so any button with another label does nothing
				// here.
				getParent().removeView( getInstance() );				
			}
		}
	}	
	
	protected void init(final UI ui,final Hashtable images,final int width,final int height)	{
		fieldCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_TIP);
		fieldCom.setModel(this);
	}	
	
	public String getContent(TextFieldComponent com) {
		return tip;
	}
}
