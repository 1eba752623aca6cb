/*
 * Callbacks that Net fires from readMessage() on the polling thread when a connection opens, fails
 * or breaks.
 */
package com.lorlevo.net;

public interface NetListener {
    public void connectionSuccess();
    public void connectionFail();
    public void connectionBroken();
}
