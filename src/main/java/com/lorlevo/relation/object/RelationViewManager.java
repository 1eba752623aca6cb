/*
 * Opens the relation screen and maps each relation tab to the relation kind that the server
 * request expects. The single instance loads its tab names from a localized properties file.
 * switchTo pushes the relation view and then calls open. open records the tab, pushes a loading
 * view and sends the relation-list request for that tab's kind.
 */
package com.lorlevo.relation.object;

import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.relation.view.RelationView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class RelationViewManager {

    public static final int FRIEND_TAB = 0;
    public static final int FOE_TAB = 1;
    public static final int STRANGER_TAB = 2;
    public static final int BLACK_TAB = 3;

    /**
     * The last tab passed to open or setCurrentTab. It starts at FRIEND_TAB.
     */
    public int currentTab = FRIEND_TAB;

    private static RelationViewManager instance;

    private Properties properties;

    private String[] tabNames;

    private RelationViewManager() {
        // If the file cannot be read, the exception is only printed. properties and tabNames then
        // stay null, so getTabNames returns null and RelationView is given null properties.
        try {
            properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_relation.properties", "utf-8");
            // Tab names are stored as one comma-separated value and split in file order.
            tabNames = TextUtil.split(properties.getProperties("ui_relation.标签"), ",");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static RelationViewManager getInstance() {
        if (instance == null) {
            instance = new RelationViewManager();
        }

        return instance;
    }

    /**
     * 添加关系界面并打开指定标签
     */
    public void switchTo(final ViewManager manager, int tab) {
        // The relation view is added first, so the LoadingView that open adds sits on top of it.
        manager.addView(new RelationView(properties));
        open(manager, tab);
    }

    /**
     * 打开好友界面
     *
     * @param tab 标签index
     */
    public void open(final ViewManager manager, final int tab) {
        // Set before the request goes out, so getCurrentTab already reports the requested tab
        // while loading.
        currentTab = tab;
        int relationType = getRelationType(tab);
        manager.addView(new LoadingView());
        GameMIDlet.getGameNet().getFactory().friends_getRelationList(relationType);
    }

    /**
     * 返回标签名
     *
     * @return 标签
     */
    public String[] getTabNames() {
        return tabNames;
    }

    /**
     * 转换标签为网络请求关系种类
     *
     * @param tab 标签
     * @return 请求关系种类
     */
    public int getRelationType(final int tab) {
        // Each known tab maps to tab + 1; for example, STRANGER_TAB (2) sends 3. Any other value
        // keeps this default of 1, which is the same kind as the friend tab.
        int relationType = 1;
        switch (tab) {
            case RelationViewManager.FRIEND_TAB: //好友
                relationType = 1;
                break;
            case RelationViewManager.FOE_TAB: //仇人
                relationType = 2;
                break;
            case RelationViewManager.STRANGER_TAB: //近来客
                relationType = 3;
                break;
            case RelationViewManager.BLACK_TAB: //黑名单
                relationType = 4;
                break;
        }
        return relationType;
    }

    /**
     * 当前标签
     *
     * @return 当前标签
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 设置当前标签
     *
     * @param currentTab 标签
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

}
