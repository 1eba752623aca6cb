package com.framework.view;

/**
 * <p>Title: j2me通用框架</p>
 * <p>Description: 子视图接口{@link View}。
 * 实现该接口的视图只在坐标落在其区域内时才接收屏幕点击事件，
 * 否则事件传递给下面的视图</p>
 *
 */

public interface SubView {
  /**
   * <p>方法：判断是否在子视图中</p>
   * @param x int 坐标
   * @param y int
   * @return boolean 是否在子视图中
   */
  boolean onView(int x, int y);
}
