package com.framework.view;

import javax.microedition.lcdui.Graphics;

/**
 * <p>Title: j2me通用框架</p>
 * <p>Description: 视图基类,当子类必须作为一个独立界面(屏幕全屏)，重载isFullScreen方法</p>
 *
 */

public abstract class View {
  //画布的宽度和高度，子类需要在初始化中获取
  //  画布的大小会变化，所以在宽度变化时，同样重新获取，所以获取宽度的时候，
//  注意获取当前大小
  private int screenWidth,screenHeight;
  //每个视图都有一个父ViewManager
  private ViewManager parent;

  /**
   * <p>方法:画布大小改变</p>
   * @param w int
   * @param h int
   */
  protected void sizeChanged(int w,int h){
      // Only the stored size changes; init is not called again, so views that cache layout must
      // override this and call super.
      screenWidth=w;
      screenHeight=h;
  }

  /**
   * <p>方法:画布隐藏的回调</p>
   */
  protected void hideNotify(){}

  /**
   * <p>方法:画布显示的回调</p>
   */
  protected void showNotify(){}

  /**
   * <p>方法:按键按下回调</p>
   * @param keyCode int 逻辑键码，在LogicKey接口中定义
   */
  protected void keyPressed(int keyCode) {
  }

  /**
   * <p>方法:按键抬起回调</p>
   * @param keyCode int 逻辑键码，在LogicKey接口中定义
   */
  protected void keyReleased(int keyCode) {
  }

  /**
   * <p>方法:屏幕点击回调</p>
   * @param x int
   * @param y int
   */
  protected void pointerPressed(int x,int y) {
  }

  /**
   * <p>方法:屏幕点击抬起的回调</p>
   * @param x int
   * @param y int
   */
  protected void pointerReleased(int x,int y) {
  }

  /**
   * <p>方法:屏幕点击拖拽回调</p>
   * @param x int
   * @param y int
   */
  protected void pointerDragged(int x,int y) {
  }

  /**
   * <p>方法:由视图管理器调用的初始化方法。当管理器加载视图时，会先
   * 设置父视图，然后再调用子视图的初始化方法。</p>
   * @param manager ViewManager 父视图
   * @param width int 屏宽
   * @param height int 屏高
   */
  void init(ViewManager manager, int width, int height) {
    // The parent and size are set before the subclass init, so init can use getParent() and the
    // getters.
    this.parent = manager;
    this.screenWidth=width;
    this.screenHeight=height;
    init(width, height);
  }

  /**
   * <p>方法:返回视图的绘制宽度</p>
   *
   * @return int 绘制宽度
   */
  protected int getScreenWidth() {
    return screenWidth;
  }

  /**
   * <p>方法:返回视图的绘制高度</p>
   *
   * @return int 绘制高度
   */
  public int getScreenHeight() {
    return screenHeight;
  }

  /**
   * <p>方法:获取视图的父视图管理器</p>
   *
   * @return ViewManager 父视图管理器
   */
  public ViewManager getParent() {
    return parent;
  }

  /**
   * <p>方法:每个子类必须重写一个初始化方法,屏幕大小改变时不调用</p>
   *
   * @param width int
   * @param heigth int
   */
  protected abstract void init(int width, int heigth);

  /**
   * <p>方法:关键帧的回调</p>
   */
  protected abstract void update();

  /**
   * <p>方法:用于绘制的回调</p>
   *
   * @param g Graphics 绘制类
   */
  protected abstract void paint(Graphics g);

  /**
   * <p>方法:释放所有资源的回调</p>
   */
  protected abstract void release();

  /**
   * <p>方法:是否为全屏视图，全屏视图下面的视图不再绘制</p>
   *
   * @return boolean 默认非全屏视图
   */
  public boolean isFullScreen() {
    // Returning true stops views below this one from being drawn and makes the manager release
    // their resources while it is on top.
    return false;
  }

  /**
   * <p>方法:是否显示黑色背景，主要用于弹出界面。</p>
   *
   * 作为顶层视图时，在其绘制前平铺绘制背景蒙版图。
   * @return boolean 是否显示黑色背景
   */
  public boolean isBlackBg() {
    // The mask tiles are drawn only when this view is topmost, during a full redraw.
    return true;
  }

  /**
   * <p>方法:是否自动刷新背景</p>
   *
   * @return boolean 默认返回false,如果该View背景图大于屏幕时，需返回true
   */
  public boolean isNeedRefreshBG(){
    // Returning true redraws the stack from the top full-screen view on every frame, not just
    // during the refresh frames.
    return false;
  }

  /**
   * <p>方法:为该视图载入资源，当上面的全屏视图被移除后会自动加载资源</p>
   */
  protected void loadResources(){}

  /**
   * <p>方法:释放资源的方法，由视图管理器根据需求调用</p>
   */
  protected void releaseResources(){}

}
