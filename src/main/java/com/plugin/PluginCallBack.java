package com.plugin;

/**
 * Result of a plug-in call (init, login, pay): success with its info, or failure with a message.
 */
public interface PluginCallBack {
    /**
     * info carries the plug-in's result for the call.
     */
    void success(String info);

    void fail(String msg);
}
