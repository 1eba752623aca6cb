/*
 * Lets the user enter a new name and hands it to a subclass. The layout's text field reads the
 * current name through getContent. The input button opens the platform text input, limited by
 * getNameLength, and stores whatever text comes back. The confirm button passes the stored name to
 * changeName only when it is non-empty. The close button removes the view, and subclasses supply
 * changeName and getNameLength.
 */
package com.lorlevo.view;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

/**
 * 
 * 这是一个修改名称的界面视图类
 *
 *
 */
public abstract class NameChangeView extends DefaultView implements TextFieldModel{
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INPUT = "输入框";
	private final String LABEL_FIELD_NAME = "公告";
	
	/**
	 * Must not be set to null by the constructor or setInitName, because confirm calls
	 * name.length().
	 */
	private String name = "";//名字
	
	/**
	 * 初始化界面
	 * @param name 名字
	 */
	public NameChangeView(final String name) {
		super("name_change.bin");
		
		this.name = name;
	}

	protected void touchAction(final Object obj) {
		if(obj instanceof ButtonComponent)	{
			final ButtonComponent button = (ButtonComponent)obj;
			
			if(LABEL_BUTTON_CONFIRM.equals(button.getLabel()))	{
				// An empty name, for example after the user clears the input, is ignored and
				// changeName is not called.
				if(name.length() > 0)	{
					changeName(name);
				}
			}	else if(LABEL_BUTTON_CLOSE.equals(button.getLabel()))	{
				getParent().removeView( NameChangeView.this );
			}	else if(LABEL_BUTTON_INPUT.equals(button.getLabel()))	{
				// The listener is set before toInput so the typed text is stored in name, where
				// the text field then reads it through getContent.
				TextInputFactory.getTextInput().setListener( new TextInputListener() {
					public void input(final String input) {
						name = input;
					}
				} );			
				// The current name is passed as the starting text.
				TextInputFactory.getTextInput().toInput(0, getNameLength() , name);
			}
		}		
	}

	protected void init(final UI ui, final Hashtable images, final int width, final int height) {
		final TextFieldComponent textField = (TextFieldComponent)ui.getComponent(LABEL_FIELD_NAME);
		textField.setModel(this);
	}

	public String getContent(TextFieldComponent component) {
		return name;
	}

	/**
	 * 设置初始名称
	 * @param name
	 */
	public void setInitName(final String name) {
		this.name = name;
	}
	
	/**
	 * 修改名字
	 * @param newName 新名字
	 */
	protected abstract void changeName(final String newName);
	
	/**
	 * 获得名字的长度限制
	 * @return
	 */
	protected abstract int getNameLength();
}
