/*
 * Adds a hidden one-pixel EditText to the activity's content and uses it as a single-line input
 * field, reporting each edit (trimmed) through the inherited inputNotify to whatever listener was
 * set on TextInput. toInput posts its work to the given handler, so the widget is set up, filled,
 * focused and the soft keyboard forced open on that handler's thread rather than the caller's.
 */
package com.util.text;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AndroidTextInput extends TextInput {
	private Handler handler;
	private Activity act;
	private EditText text;

    public AndroidTextInput(Activity act, Handler handler, View view) {
    	this.act = act;
    	this.handler = handler;
    	text = new EditText(act);

    	// Not drawing, together with the 1x1 layout below, keeps the field out of sight while it
    	// can still take focus and keyboard input.
    	text.setWillNotDraw(true);
    	LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(1, 1);
    	act.addContentView(text, layout);

    	
    	text.addTextChangedListener(new TextWatcher(){
    		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
				
    		}
    		
    		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
				
    		}

			// Runs after every change, including the setText calls in toInput, so the listener
			// also receives the preset content, trimmed.
			public void afterTextChanged(Editable edit) {
				inputNotify(edit.toString().trim());
			}
    	});
    	text.setTransformationMethod(new SingleLineTransformationMethod());
    	text.setSingleLine();
    	text.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

	/**
	 * Any type other than TYPE_NUMBER or TYPE_PASSWORD falls through to plain text input.
	 */
	public void toInput(final int type, final int maxSize, final String content) {
    	handler.post(new Runnable(){
			public void run() {
				switch (type) {
				case TYPE_NUMBER:
					text.setInputType(InputType.TYPE_CLASS_NUMBER);
				break;
				case TYPE_PASSWORD:
					text.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				break;
				default:
					text.setInputType(InputType.TYPE_CLASS_TEXT);
				break;
				}

				// Replaces any earlier filters; the length filter also applies to the setText
				// below, so longer preset content is cut to maxSize characters.
				text.setFilters(new InputFilter[] { new InputFilter.LengthFilter( maxSize ) });

				if ( content == null ) {
					text.setText( "" );
				} else {
					text.setText( content );
					// Puts the cursor after the preset text so typing appends to it.
					text.setSelection( text.getText().length() );
				}
				text.requestFocus();
				InputMethodManager input = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
				// SHOW_FORCED opens the keyboard even though focus was requested in code rather
				// than by a touch.
				input.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});
    }
}
