/*
 * Abstract base for a labelled group of choices on Android: subclasses implement the index-based
 * editing (append, insert, set, delete), selection, font and fit-policy operations, build their
 * view through init with the MIDlet and container, and expose it through getView. Only the label
 * is stored here.
 */
package com.belteria.android.lcdui;

import android.view.View;
import android.view.ViewGroup;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * A labelled item holding a group of choices, shown as an Android view.
 */
public abstract class GroupItem {
	/**
	 * Stored as given, with no null check; subclasses read it directly because it is protected.
	 */
	protected String label;

	public GroupItem(String label) {
		this.label = label;
	}

	public abstract int append(String stringPart, Image imagePart);

	public abstract void delete(int itemNum);

	public abstract void deleteAll();

	public abstract void dispose();

	public abstract void init(MIDlet midlet, ViewGroup container);

	public abstract boolean isSelected(int itemNum);

	public abstract int getFitPolicy();

	public abstract Font getFont(int itemNum);

	public abstract Image getImage(int itemNum);

	public abstract void insert(int elementNum, String stringPart, Image imagePart);

	public abstract void set(int elementNum, String stringPart, Image imagePart);

	public abstract void setFitPolicy(int fitPolicy);

	public abstract void setFont(int itemNum, Font font);

	public abstract View getView();

	public abstract int getSelectedFlags(boolean[] selectedArray_return);

	public abstract int getSelectedIndex();

	public abstract String getString(int itemNum);

	public abstract void setSelectedFlags(boolean[] selectedArray);

	public abstract void setSelectedIndex(int itemNum, boolean selected);

	public abstract int size();
}
