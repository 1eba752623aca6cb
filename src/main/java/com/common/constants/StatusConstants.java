/*
 * Player presence status codes 1 to 5: hidden, busy, away, online, offline.
 */
package com.common.constants;

public class StatusConstants {
	
	/**隐身**/
	public static final int STATUS_HIDE = 1;
	
	/**繁忙**/
	public static final int STATUS_BUSY = 2;
	
	/**离开**/
	public static final int STATUS_LEAVE = 3;
	
	/**上线**/
	public static final int STATUS_ONLINE = 4;
	
	/**下线**/
	public static final int STATUS_OFFLINE = 5;
	
}
