/*
 * Integer codes for client device platforms and operating platforms, plus the version prefix
 * string.
 */
package com.common.constants;

public interface GameConstants {

    int CLIENT_PLAT_ANDROID = 1;

    int CLIENT_PLAT_KJAVA = 2;

    int CLIENT_PLAT_IOS = 3;

    int CLIENT_PLAT_WEB = 4;

    int CLIENT_PLAT_MICRO = 5;

    int CLIENT_PLAT_OTHER = 6;


    /**
     * Operating platform codes, a separate numbering from client platforms.
     */
    int RUN_PLATFORM_SELF = 1;



    int RUN_PLATFORM_TAIWAN = 2;


    int RUN_PLATFORM_QQ = 3;


    /**
     * 版本号
     */
    String VERSION_PREFIX = "1.02.00";

}
