/*
 * Base for plain screens that show a title and a block of text in the help.bin layout. Subclasses
 * supply getTitle and getContent. The view binds itself as the model of the title text and the
 * content field, so those two methods are called whenever the components ask for text. Either the
 * close or the confirm button removes the view.
 */
package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

/**
 * 文本界面
 */
public abstract class TextView extends DefaultView implements TextFieldModel, TextModel {
	
	/**
	 * 按钮 
	 */
private	final String LABEL_BUTTON_CLOSE="关闭", LABEL_BUTTON_CONFIRM="确定";

	/**
	 * 文本
	 */
private	final String LABEL_TEXT_TITLE="标题";
	
	/**
	 * 文本域 
	 */
private	final String LABEL_FIELD_CONTENT="文本";

	public TextView() {
		super("help.bin");
	}
	
	
	
	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) object;
			// Both buttons simply close the view; there is no separate confirm action.
			if (LABEL_BUTTON_CLOSE.equals(buttonCom.getLabel()) || LABEL_BUTTON_CONFIRM.equals(buttonCom.getLabel())) { // 返回
				getParent().removeView(this);
			}
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_CONTENT)).setModel(this);
	}
	
	protected abstract String getTitle();
	
	protected abstract String getContent();
	
	
	/** TextModel接口实现 */
	public String getText(TextComponent textCom) {
		// Only the title component is served; other labels get null.
		if (LABEL_TEXT_TITLE.equals(textCom.getLabel())) {
			return getTitle();
		}
		return null;
	}
	/** TextFieldModel接口实现 */
	public String getContent(TextFieldComponent textFieldCompoent) {
		// Only the content field is served; other fields get null.
		if (LABEL_FIELD_CONTENT.equals(textFieldCompoent.getLabel())) {
			return getContent();
		}
		return null;		
	}


}
