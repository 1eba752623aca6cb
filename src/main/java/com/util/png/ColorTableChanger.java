/*
 * Replaces the span with the first length bytes of the table given at construction. The table must
 * hold at least length bytes, or arraycopy throws.
 */
package com.util.png;

public class ColorTableChanger extends ColorChanger {

	private byte[] tableData;
	public ColorTableChanger(byte[] tableData) {
		this.tableData = tableData;
	}
	@Override
	void change(byte[] data, int index, int length) {
		System.arraycopy(tableData, 0, data, index, length);
	}

}
