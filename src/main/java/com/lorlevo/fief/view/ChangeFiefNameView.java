/*
 * Renames a fief in a dialog. The view is the model for its own text field, which shows `fiefName`
 * through `getContent`. The input button opens a platform text input whose listener writes the
 * typed text back into `fiefName`. The confirm button first checks that the length is 1 to 5 and
 * that no listed special character appears, showing a message dialog if either check fails. On
 * success it closes itself, shows a loading view and sends the rename request for `fiefId`. `init`
 * must run before confirm, because the two messages are loaded there.
 */
package com.lorlevo.fief.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class ChangeFiefNameView extends DefaultView implements TextFieldModel {

	private final String LABEL_FIELD_ANNOUNCE = "公告";// 输入文本框
	
	
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_INPUT = "输入框";
	private final String LABEL_BUTTON_CONFIRM = "确定";

	private int fiefId;// 存放封地id

	private Properties properties;

	private String fiefNameError; // 新封地名称错误
	private String fiefRenameTmp; // 修改封地名字符限制
	
	/**
	 * Latest text from the input listener; it stays null until the first input, so confirming
	 * early fails the length check.
	 */
	private String fiefName;
	
	public ChangeFiefNameView(int fiefId, Properties properties) {
		super("legion_change_announce.bin");

		this.fiefId = fiefId;
		this.properties = properties;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		((TextFieldComponent) ui.getComponent(LABEL_FIELD_ANNOUNCE))
		.setModel(this);
				
		fiefNameError = properties
				.getProperties("fief_lobby.新封地名称错误");
		
		fiefRenameTmp = properties
				.getProperties("fief_lobby.修改封地名字符限制");
		// The placeholders become 1 and 5, the same bounds used by `toInput` and the confirm
		// check.
		fiefRenameTmp = TextUtil.replace(fiefRenameTmp, "${min}", String
				.valueOf(1));
		fiefRenameTmp = TextUtil.replace(fiefRenameTmp, "${max}", String
				.valueOf(5));
	}

	/**
	 * 触屏动作
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {

				// 关闭按钮
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_INPUT)) {
					TextInput input = TextInputFactory.getTextInput();
					// The callback only stores the text; the field shows it on its next paint via
					// `getContent`.
					input.setListener(new TextInputListener() {
						public void input(String str) {
							fiefName = str;
						}
					});
					//最多输入5个字符
					input.toInput(0, 5, fiefName);
				//确定按钮
				} else if(button.getLabel().equals(LABEL_BUTTON_CONFIRM)){
					System.out.println("修改封地名");
					// Null is tested first so `length` is never called on null; for example
					// "abcdef" (6 chars) shows the limit message.
					if (fiefName == null || fiefName.length() < 1 || fiefName.length() > 5) {
						this.getParent().addView(
								new InfoDialogView(fiefRenameTmp));
						return;
					}
					//判断特殊字符 
					boolean bool = filterSpecialSign(fiefName);
					// The dialog stays open after a rejected name so the user can input again.
					if (bool) {
						this.getParent().addView(
								new InfoDialogView(fiefNameError));
						return;
					}
					// The view removes itself before the request is sent; the server reply is
					// handled outside this class.
					this.getParent().removeView(this);
					this.getParent().addView(new LoadingView());
					GameMIDlet
					.getGameNet()
					.getFactory()
					.fief_changeFiefName(fiefId, fiefName);
				}
			}
		}
	}

	/**
	 * Returns true if the input contains any one character of the list below. The string is
	 * scanned character by character and never compiled as a regex, so brackets, slashes and '-'
	 * all count as plain characters; for example "a-b" returns true.
	 */
	private boolean filterSpecialSign(String inputStr){
	      String regEx="[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";
	      char [] chars = regEx.toCharArray();
	      boolean isSpecialSign = false;
	      for (int i = 0; i < chars.length; i++) {
	          if(inputStr.indexOf(chars[i]) != -1){
	              isSpecialSign = true;
	              break;
	          }
	      }
	      return isSpecialSign;
	}


	//获得输出框文本
	public String getContent(TextFieldComponent com) {
		// Only the announcement field shows the name; any other field gets an empty string.
		if (com.getLabel().equals(LABEL_FIELD_ANNOUNCE))
			return fiefName;
		return "";
	}

}
