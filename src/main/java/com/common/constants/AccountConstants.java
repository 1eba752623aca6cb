/*
 * Fixes the minimum and maximum lengths allowed for account names and for passwords.
 */
package com.common.constants;

public interface AccountConstants {

    /** 账户名最小长度 */
    int ACCOUNT_MIN_LENGTH = 4;
    /** 账户名最大长度 */
    int ACCOUNT_MAX_LENGTH = 16;

    /** 密码最小长度 */
    int PASSWD_MIN_LENGTH = 6;
    /** 密码最大长度 */
    int PASSWD_MAX_LENGTH = 16;
}
