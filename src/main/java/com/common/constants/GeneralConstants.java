/*
 * Change-type codes 1 to 3 marking an entry as added, updated or removed.
 */
package com.common.constants;

/**
 * 游戏通用常量
 */
public interface GeneralConstants {
    /**
     * 变更类型：新增、更新、删除
     */
    int ADD_CHANGE_TYPE = 1;
    int UPDATE_CHANGE_TYPE = 2;
    int REMOVE_CHANGE_TYPE = 3;
}
