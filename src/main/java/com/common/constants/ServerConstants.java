/*
 * Server status codes: 0 to 3 for normal, maintenance, full and busy, and 10 for hidden.
 */
package com.common.constants;

/**
 * 服务器参数
 * 
 * 
 */
public interface ServerConstants {
	/**服务器状态--正常,维护,满员,繁忙,隐藏**/
	
	int SERVER_STATUS_NORMAL=0;
	
	int SERVER_STATUS_VINDICATE=1;
	
	int SERVER_STATUS_FULL=2;
	
	int SERVER_STATUS_BUSY=3;
	
	int SERVER_STATUS_INVISIBLE=10;

}
