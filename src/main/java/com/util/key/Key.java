/*
 * Translates a raw key code into a single-bit logic flag. The digits '0' to '9' take bits 0 to 9
 * (1 to 512), and the negative codes for up, down, left, right, fire and the two soft keys take
 * 1024 to 65536. Star takes 131072 and pound 262144. Every result is a distinct power of two, so
 * results can be ORed into one mask and tested bit by bit.
 */
package com.util.key;

import com.framework.key.KeyConvert;

public class Key  implements KeyConvert{
	
	private final int UP = -1;
	private final int DOWN = -2;
	private final int LEFT = -3;
	private final int RIGHT = -4;
	private final int FIRE = -5;
	private final int LEFT_SOFT = -6;
	private final int RIGHT_SOFT = -7;
	private final int POUND = '#';
	private final int STAR = '*';
	private final int NUM0 = '0';
	private final int NUM1 = '1';
	private final int NUM2 = '2';
	private final int NUM3 = '3';
	private final int NUM4 = '4';
	private final int NUM5 = '5';
	private final int NUM6 = '6';
	private final int NUM7 = '7';
	private final int NUM8 = '8';
	private final int NUM9 = '9';
	


	public int getLogicKey(int key){
		int mappingKey;

		// The negative codes cannot clash with the character codes, so each case label is
		// distinct. Example: key '7' (code 55) yields 128.
		switch(key){
			case UP:
				mappingKey = 1024;
				break;
			case DOWN:
				mappingKey = 2048;
				break;
			case LEFT:
				mappingKey = 4096;
				break;
			case RIGHT:
				mappingKey = 8192;
				break;
			case FIRE:
				mappingKey = 16384;
				break;
			case LEFT_SOFT:
				mappingKey = 32768;
				break;
			case RIGHT_SOFT:
				mappingKey = 65536;
				break;
			case POUND:
				mappingKey = 262144;
				break;
			case STAR:
				mappingKey = 131072;
				break;
			case NUM0:
				mappingKey = 1;
				break;
			case NUM1:
				mappingKey = 2;
				break;
			case NUM2:
				mappingKey = 4;
				break;
			case NUM3:
				mappingKey = 8;
				break;
			case NUM4:
				mappingKey = 16;
				break;
			case NUM5:
				mappingKey = 32;
				break;
			case NUM6:
				mappingKey = 64;
				break;
			case NUM7:
				mappingKey = 128;
				break;
			case NUM8:
				mappingKey = 256;
				break;
			case NUM9:
				mappingKey = 512;
				break;
			// Any unlisted code, such as 'A', yields 0, which sets no bit.
			default:
				mappingKey = 0;
				break;
		}
		return mappingKey;
	}
}
