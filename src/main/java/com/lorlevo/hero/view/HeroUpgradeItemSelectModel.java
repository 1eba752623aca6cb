package com.lorlevo.hero.view;

/**
 * 升段界面内选择道具接口
 */
public interface HeroUpgradeItemSelectModel {
    /**
     * 设置选择的道具ID
     */
    void setSelectItem(int selectItemId);
}
