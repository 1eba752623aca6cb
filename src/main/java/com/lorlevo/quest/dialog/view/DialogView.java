/*
 * Shows one dialogue line as a view whose layout file is chosen by head number. With text, the
 * view shows the speaking clip; with null content, it shows the hidden clip instead. A pointer
 * release removes the view from its parent and then notifies the listener, if one was given.
 */
package com.lorlevo.quest.dialog.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.util.Hashtable;

/**  
* <p>Title: DialogView.java</p>  
 */
public class DialogView extends DefaultView implements TextFieldModel{

	private final String LABEL_FIELD_DES = "文本";
	
	private final String LABEL_CLIP_ENABLE = "说话";
	private final String LABEL_CLIP_DISABLE = "隐藏";
	
	private String content;

	private DialogViewListener listener;
	
	public DialogView(int head,String content,DialogViewListener listener){
		// Head 3, for example, loads "dialog_3.bin".
		super("dialog_" + head + ".bin");
		this.content = content;
		this.listener = listener;
	}
	
	protected void pointerReleased(int x, int y){
		super.pointerReleased(x, y);
		// The view removes itself before the callback runs, so the listener acts on a screen that
		// no longer holds this view.
		this.getParent().removeView(this);
		if(listener != null){
			listener.closed(this);
		}
	}
	
	
	@Override
	protected void touchAction(Object key) {
		
	}

	@Override
	protected void init(UI ui, Hashtable uiitems, int width, int height) {
		((TextFieldComponent)ui.getComponent(LABEL_FIELD_DES)).setModel(this);
		
		// Exactly one of the two clips is visible, chosen by whether content is null.
		if(content != null){
			ui.getComponent(LABEL_CLIP_ENABLE).setVisiable(true);
			ui.getComponent(LABEL_CLIP_DISABLE).setVisiable(false);
		}else{
			ui.getComponent(LABEL_CLIP_ENABLE).setVisiable(false);
			ui.getComponent(LABEL_CLIP_DISABLE).setVisiable(true);
		}
	}

	@Override
	public String getContent(TextFieldComponent com) {
		return content;
	}

}
