package com.common.constants;

/**
 * Disconnect reason codes 1 to 4; 4 covers every other reason.
 */
public interface DisconnectConstants {

    /**
     * 与服务器断开连接原因 服务器维护
     */
    int DISCONNECT_REASON_SERVER_MAINTAIN = 1;

    /**
     * 与服务器断开连接原因 禁止登录
     */
    int DISCONNECT_REASON_LOGIN_FORBIDDEN = 2;

    /**
     * 与服务器断开连接原因 重新登录
     */
    int DISCONNECT_REASON_RE_LOGIN = 3;

    /**
     * 与服务器断开连接原因 其他
     */
    int DISCONNECT_REASON_OTHER = 4;
}
