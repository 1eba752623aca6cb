package com.framework.key;

/**
 * <p>Title: j2me测试工程</p>
 * <p>Description:转换键值的接口</p>
 *
 */

public interface KeyConvert {
    /**
     * 根据按键码获取逻辑键值，逻辑键值在LogicKey接口中声明
     * @param keyCode int 按键码
     * @return int LogicKey
     */
    public int getLogicKey(int keyCode);
}
