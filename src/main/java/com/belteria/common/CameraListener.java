package com.belteria.common;

/**
 * Listener handed to Tool.enterCamera.
 */
public interface CameraListener {
}
