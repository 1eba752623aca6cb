/*
 * Presents a labelled list of independently checkable items as a title TextView stacked above a
 * ListView inside one LinearLayout, which getView returns. Each item is a CheckBox widget held
 * directly in an ArrayAdapter, so reading or changing selection goes straight to the CheckBox at
 * that index. numOfItems tracks the adapter count through insert, delete and deleteAll, and append
 * routes through insert at the end. Image arguments are accepted but not used, and getFont and
 * getImage return null.
 */
package com.belteria.android.lcdui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrinor.asbz.uc.R;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * 
 * @remark	与MIDp标准不同点：
 *	底层架构是ListView，因此数据必须使用Adapter
 */
public class CheckBoxGroup extends GroupItem {

	private ArrayAdapter checkBoxAdpt;
	private MIDlet midlet;
	private LinearLayout view;
	private TextView titleView;
	private ListView listView;
	private int numOfItems;
	private int highlightedItemIndex = -1;
	
	private int fitPolicy;

	public CheckBoxGroup(String label){
		super(label);
		numOfItems = 0;
		listView = new ListView(MIDlet.DEFAULT_ACTIVITY);
		// Row rendering returns the stored CheckBox itself and ignores convertView, so each row is
		// always the same widget object and its checked state stays with it.
		checkBoxAdpt = new ArrayAdapter(MIDlet.DEFAULT_ACTIVITY, R.layout.textviewcontent){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
	            return (View)getItem(position);
			}
		};
		listView.setAdapter(checkBoxAdpt);
		titleView = new TextView(MIDlet.DEFAULT_ACTIVITY);
		MIDlet.DEFAULT_TOOLKIT.setDefualTypeface(titleView);
		view = (LinearLayout)MIDlet.DEFAULT_TOOLKIT.inflate(MIDlet.DEFAULT_TOOLKIT.getResourceId("layout.linearlayout"));
		titleView.setText(label);
		view.addView(titleView);
		view.addView(listView);
	}
	
	public CheckBoxGroup(String label, String[] items, Image[] images) {
		this(label);
		// When images is not null it must have at least items.length entries, one per item.
		for (int i = 0; i < items.length; i++) {
			if (images == null) {
				append(items[i], null);
			} else {
				append(items[i], images[i]);
			}
		}
	}

	@Override
	public int append(String stringPart, Image imagePart) {
		
		insert(numOfItems, stringPart, imagePart);
		// insert has just incremented numOfItems, so subtracting one gives the new index: with 3
		// items, the insert goes to position 3, the count becomes 4, and 3 is returned.
		return (numOfItems - 1);
	}

	@Override
	public void delete(int itemNum) {
		// Removal is by object, so the CheckBox found at itemNum is the one dropped and later
		// items shift down by one.
		checkBoxAdpt.remove(checkBoxAdpt.getItem(itemNum));
		numOfItems--;
		checkBoxAdpt.notifyDataSetChanged();
	}

	@Override
	public void deleteAll() {
		numOfItems = 0;
		highlightedItemIndex = -1;
		checkBoxAdpt.clear();
		checkBoxAdpt.notifyDataSetChanged();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(MIDlet midlet, ViewGroup container) {
		LinearLayout view;
		
		this.midlet = midlet;
		midlet.getActivity();
		Toolkit toolkit = midlet.getToolkit();
		
		view = (LinearLayout)toolkit.inflate(toolkit.getResourceId("layout.midpform"));
		
	}

	@Override
	public boolean isSelected(int itemNum) {
		return ((CheckBox)checkBoxAdpt.getItem(itemNum)).isChecked();
	}

	@Override
	public int getFitPolicy() {
		return fitPolicy;
	}

	@Override
	public Font getFont(int itemNum) {
		return null;
	}

	@Override
	public Image getImage(int itemNum) {
		return null;
	}

	@Override
	public void insert(int elementNum, String stringPart, Image imagePart) {
		// elementNum equal to numOfItems is allowed and places the item at the end.
		if ((elementNum < 0) || (elementNum > numOfItems)) {
			throw new IndexOutOfBoundsException();
		} else if (stringPart == null) {
			throw new NullPointerException();
		}
		CheckBox checkBox = new CheckBox(MIDlet.DEFAULT_ACTIVITY);
		checkBox.setText(stringPart);
		checkBoxAdpt.insert(checkBox, elementNum);
		numOfItems++;
		checkBoxAdpt.notifyDataSetChanged();
	}
	@Override
	public void set(int elementNum, String stringPart, Image imagePart) {
		((CheckBox)checkBoxAdpt.getItem(elementNum)).setText(stringPart);
	}

	@Override
	public void setFitPolicy(int fitPolicy) {
		this.fitPolicy = fitPolicy;
	}

	@Override
	public void setFont(int itemNum, Font font) {
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public int getSelectedFlags(boolean[] selectedArray_return) {
		if (selectedArray_return == null) {
			throw new NullPointerException();
		} else if (selectedArray_return.length < numOfItems) {
			throw new IllegalArgumentException();
		}
		int numOfSelected = 0;
		// The whole array is written and slots past the last item are cleared: with 2 items, the
		// first checked and an array of length 4, the result is true, false, false, false and 1 is
		// returned.
		for (int i = 0; i < selectedArray_return.length; i++) {
			selectedArray_return[i] = (i < numOfItems) ? ((CheckBox)checkBoxAdpt.getItem(i)).isChecked() : false;
			if (selectedArray_return[i]) {
				numOfSelected++;
			}
		}
		return numOfSelected;
	}

	@Override
	public int getSelectedIndex() {
		// Returns the first checked index scanning from 0, or -1 when none is checked or the group
		// is empty.
		for (int i = 0; i < numOfItems; i++) {
			boolean isSelected = ((CheckBox)checkBoxAdpt.getItem(i)).isChecked();
			if (isSelected) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public String getString(int itemNum) {
		return ((CheckBox)checkBoxAdpt.getItem(itemNum)).getText().toString();
	}

	@Override
	public void setSelectedFlags(boolean[] selectedArray) {
		if (selectedArray == null) {
			throw new NullPointerException();
		} else if (selectedArray.length < numOfItems) {
			throw new NullPointerException();
		} else if (numOfItems != 0) {
			// Every item's checked state is set from its flag.
			for (int i = 0; i < numOfItems; i++) {
				setSelectedIndex(i, selectedArray[i]);
			}
		}
	}

	@Override
	public void setSelectedIndex(int itemNum, boolean selected) {
		((CheckBox)checkBoxAdpt.getItem(itemNum)).setChecked(selected);
	}

	@Override
	public int size() {
		// Reads the adapter's count, which equals numOfItems as long as every change goes through
		// insert, delete and deleteAll.
		return checkBoxAdpt.getCount();
	}

}
