package com.plugin;

/**
 * Told when the platform signs the player out.
 */
public interface LogoutCallBack {
    /**
     * Called after the platform has ended the player's session.
     */
    void logout();
}
