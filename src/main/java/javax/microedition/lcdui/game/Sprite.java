/*
 * Named integer codes for mirror and rotation transforms, each distinct, running from 1 to 7 with
 * none zero.
 */
package javax.microedition.lcdui.game;

public class Sprite {
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR_ROT90 = 7;
}
