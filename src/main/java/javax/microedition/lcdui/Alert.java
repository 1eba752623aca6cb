package javax.microedition.lcdui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import javax.microedition.midlet.MIDlet;

/**
 * Shown as an Android dialog with one button per command (at most three); a button closes the
 * dialog and tells the listener.
 */
public class Alert extends Displayable {
	private final String title;
	private final String text;

	/**
	 * The image and type are ignored; only the title and text reach the dialog.
	 */
	public Alert(String title, String alertText, Image alertImage, AlertType alertType) {
		this.title = title;
		this.text = alertText;
	}

	/**
	 * Builds an Android dialog; Display.setCurrent calls this from inside its toolkit runnable.
	 */
	void show() {
		AlertDialog.Builder b = new AlertDialog.Builder(MIDlet.DEFAULT_ACTIVITY).setTitle(title).setMessage(text);
		// Android dialogs have three button slots, so commands past the third get no button.
		for (int i = 0; i < commands.size() && i < 3; i++) {
			final Command c = (Command) commands.elementAt(i);
			DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.commandAction(c, Alert.this);
					}
				}
			};
			// Command order picks the slot: the first is positive, the second negative, the third
			// neutral.
			if (i == 0) {
				b.setPositiveButton(c.getLabel(), l);
			} else if (i == 1) {
				b.setNegativeButton(c.getLabel(), l);
			} else {
				b.setNeutralButton(c.getLabel(), l);
			}
		}
		b.show();
	}
}
