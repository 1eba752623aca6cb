package com.plugin;

/**
 * Push-message receiver handed to the plug-in.
 */
public interface ReceiveCallBack {
    void init();

    void destroy();

    /**
     * Called with the id under which pushes are registered.
     */
    void register(String registerId);

    void unregister(String registerId);
}
