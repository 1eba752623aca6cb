package com.plugin;

/**
 * Result of the plug-in's version check.
 */
public interface VersionCheckCallBack {
    /**
     * Both update calls give the new version's name and url.
     */
    void recommandUpdate(String versionName, String url);

    void noUpdate();

    void forceUpdate(String versionName, String url);
}
