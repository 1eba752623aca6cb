package com.framework.midlet;

/**
 * <p>Title: j2me通用框架</p>
 * <p>Description: 对应FrameworkCavnas程序的逻辑处理接口，在处理完键盘事件后，
 * 会由FrameworkCavnas的主线程回调</p>
 *
 */

public interface LogicProcessor {
  /**
   * Called on the canvas loop thread once per frame, after input and view update, and only once
   * the background is refreshed.
   */
  public void run();
}
