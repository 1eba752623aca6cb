/*
 * Keeps a stack of views, the last element being the top, and routes painting, input and updates
 * to them. Adding a full-screen view releases the resources of the views below it, and removing
 * one reloads resources from the top down to the next full-screen view. Every stack change
 * restarts a background refresh: paint draws from the topmost full-screen view upward, with a
 * tiled mask under the top view if it asks, and update does nothing until enough passes have run.
 * Keys go only to the top view; pointer events go to the first view from the top that accepts
 * them.
 */
package com.framework.view;

import com.framework.key.KeyConvert;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>Title: j2me通用框架</p>
 * <p>Description: 主要负责视图的创建、加载、资源管理等</p>
 *
 */

public class ViewManager {
  private Vector views = new Vector();
  private int width, height;
  private KeyConvert keyConvert;

  /**
   * Mask image tiled over the screen; bgTimesX and bgTimesY count the tiles that cover each axis.
   */
  private Image bgImg;
  private int bgTimesX,bgTimesY;
  private boolean bgRefreshed;
  /**
   * Counts full paints since the last toBgRefresh; bgRefreshed turns true on the paint after it
   * reaches 5.
   */
  private int refreshTimesCount=0;
  public ViewManager(int width, int height, KeyConvert keyConvert) {
    this.width = width;
    this.height = height;
    this.keyConvert = keyConvert;
    try {
      bgImg = Image.createImage("/mengban.png");
      // Ceiling division: width 240 with a 100-pixel tile gives 2, and the remainder of 40 adds a
      // third tile.
      bgTimesX=width/bgImg.getWidth();
      if(width%bgImg.getWidth()!=0){
        bgTimesX++;
      }
      bgTimesY=height/bgImg.getHeight();
      if(height%bgImg.getHeight()!=0){
        bgTimesY++;
      }
    }
    catch (IOException e) {
      // If the image fails to load, bgImg stays null and both tile counts stay 0, so paintBlackBG
      // draws nothing.
      e.printStackTrace();
    }
  }

  public void toBgRefresh() {
    bgRefreshed = false;
    refreshTimesCount=0;
  }

  /**
   * <p>方法:屏幕发生变化</p>
   * @param w int
   * @param h int
   */
  public void sizeChangeNotify(int w,int h){
        this.width=w;
        this.height=h;
        for(int i=0;i<views.size();i++){
          ((View)views.elementAt(i)).sizeChanged(w, h);
        }
  }

  /**
   * <p>方法:添加视图到顶部</p>
   *
   * @param view View
   */
  public void addView(View view) {
    if (view == null) {
      return;
    }
    else {
      if (views.contains(view)) {
        // Re-adding the top view returns early, with no init, resource load or refresh.
        if (view == views.lastElement()) {
          return;
        }
        views.removeElement(view);
        views.addElement(view);
      }
      else {
        views.addElement(view);
      }
      //如果是全屏视图释放下面视图的资源
      if (view.isFullScreen()) {
        // Only views under the new one are released; the walk stops when it reaches it, now last.
        for (int i = 0; i < views.size(); i++) {
          View v = (View) views.elementAt(i);
          if (v == view) {
            break;
          }
          else {
            v.releaseResources();
          }
        }
      }
      System.gc();
      // init runs on every add, including when a view already in the stack is moved to the top.
      view.init(this, width, height);
      view.loadResources();
      toBgRefresh();
    }
  }

  /**
   * <p>方法:移除视图</p>
   *
   * @param view View
   */
  public void removeView(View view) {
    if (view != null && !views.isEmpty()) {
      if (views.contains(view)) {
        view.releaseResources();
        view.release();
        views.removeElement(view);
        System.gc();
        //如果是全屏视图，从顶部向下重新加载资源，直到下一个全屏视图
        if (view.isFullScreen()) {
          for (int i = 0; i < views.size(); i++) {
            // Walks from the new top downward, loading each view's resources and stopping after
            // the first full-screen view, which is loaded too.
            View v = (View) views.elementAt(views.size() - 1 - i);
            v.loadResources();
            if (v.isFullScreen()) {
              break;
            }
          }
        }
      }
      // A refresh is requested whenever the stack is non-empty, even if the given view was not in
      // it.
      toBgRefresh();
    }
  }

  /**
   * <p>方法:移除所有视图</p>
   */
  public void removeAll() {
    for (int i = 0; i < views.size(); i++) {
      ( (View) views.elementAt(i)).releaseResources();
      ( (View) views.elementAt(i)).release();
    }
    views.removeAllElements();
    toBgRefresh();
  }

  /**
   * <p>方法:检测是否含有给定类型的视图</p>
   *
   * @param view Class
   * @return boolean
   */
  public boolean containView(Class view) {
    for (int i = 0; i < views.size(); i++) {
      if (views.elementAt(i).getClass() == view) {
        return true;
      }
    }
    return false;
  }

  /**
   * <p>方法:跳转到指定视图</p>
   *
   * @param view View
   */
  public void backToView(View view) {
    if (views.contains(view)) {
      // Pops top views one at a time through removeView, so each gets its resource and release
      // callbacks.
      while (getCurrentView() != view) {
        removeView(getCurrentView());
      }
    }else{
            System.out.println("WARNING---can not back to view ,because view is not in the list");
   }
  }
  /**
   * <p>获得指定类型的view</p>
   *
   * @param type Class 指定类型的view，如Menu.Class
   * @return View 指定类型的view
   */
  public View getView(Class type) {
    for (int i = 0; i < views.size(); i++) {
      if (views.elementAt(i).getClass() == type) {
         return (View) views.elementAt(i);
      }
    }
        return null;
  }

  /**
   * <p>方法:跳转到指定类型的视图</p>
   *
   * @param type Class
   */
  public void backToView(Class type) {
    boolean flag=false;
    for(int i=0;!flag&&i<views.size();i++){
        if(views.elementAt(i).getClass() == type){
            flag=true;
        }
    }
    if (flag) {
      // Stops at the topmost view whose class is exactly type; subclasses do not match because
      // getClass is compared by identity.
      while (getCurrentView().getClass() != type) {
        removeView(getCurrentView());
      }
    }else{
            System.out.println("WARNING---can not back to view ,because view is not in the list");
   }
  }
  /**
   * <p>方法:获得当前顶层的视图</p>
   *
   * @return View 可能为空
   */
  public View getCurrentView() {
    return views.isEmpty() ? null : (View) views.lastElement();
  }

  /**
   * <p>Method:回调该方法将每一个视图显示的回调调用</p>
   */
  public void showNotify(){
      if(!views.isEmpty()){
          for(int i=0;i<views.size();i++){
              View view=(View)views.elementAt(i);
              view.showNotify();
          }
          this.toBgRefresh();
      }
  }
  /**
   * <p>Method:回调该方法将每一个视图隐藏的回调调用</p>
   */
  public void hideNotify(){
      if(!views.isEmpty()){
          for(int i=0;i<views.size();i++){
              View view=(View)views.elementAt(i);
              view.hideNotify();
          }
      }
  }
  private void paintBlackBG(Graphics g) {
    for(int i=0;i<bgTimesX;i++){
      for(int j=0;j<bgTimesY;j++){
        g.drawImage(bgImg,bgImg.getWidth()*i, bgImg.getHeight()*j,
                    Graphics.TOP | Graphics.LEFT);
      }
    }

  }

  public boolean isBgRefreshed() {
    return bgRefreshed;
  }

  /**
   * <p>方法:绘制</p>
   *
   * @param g Graphics
   */
  public void paint(Graphics g) {
    if (!views.isEmpty()) {
      View view = (View) views.lastElement();
      //背景刷新期间从最上面的全屏视图开始全部绘制，之后只绘制顶层视图
      if (!bgRefreshed || view.isNeedRefreshBG()) {
        // temp stays 0 when no view is full-screen, so every view is drawn from the bottom.
        int temp=0;
        for (int i = views.size() - 1; i >= 0; i--) {
          view = (View) views.elementAt(i);
          if (view.isFullScreen()) {
            temp=i;
            break;
          }
        }
        for (int i = temp; i < views.size(); i++) {
          view = (View) views.elementAt(i);
          // The mask goes only under the top view, over everything drawn below it.
          if (i == views.size() - 1) {
           if( view.isBlackBg()){
            paintBlackBG(g);
           }
          }
          view.paint(g);
        }
        // Example: after toBgRefresh the count goes from 0 to 5 over five full paints and the
        // sixth sets bgRefreshed, so six full paints happen.
        if(refreshTimesCount>=5){
            bgRefreshed = true;
        }else{
            refreshTimesCount++;
        }
      }
      else {
        // After the refresh only the top view is drawn, over whatever earlier frames left.
        view.paint(g);
      }
    }
  }

  /**
   * <p>方法:按键事件传递到堆栈顶的视图</p>
   *
   * @param keyCode int 按键码
   */
  public void keyPressed(int keyCode) {
    if (!views.isEmpty() && keyConvert != null) {
      int keyAction = keyConvert.getLogicKey(keyCode);
      ( (View) views.lastElement()).keyPressed(keyAction);
    }
  }

  /**
   * <p>方法:按键事件传递到堆栈顶的视图</p>
   *
   * @param keyCode int 按键码
   */
  public void keyReleased(int keyCode) {
    if (!views.isEmpty() && keyConvert != null) {
      int keyAction = keyConvert.getLogicKey(keyCode);
      ( (View) views.lastElement()).keyReleased(keyAction);
    }
  }

  /**
   * <p>方法:屏幕点击事件从顶部传递给第一个接收的视图</p>
   *
   * @param x int
   * @param y int
   */
  public void pointerPressed(int x, int y) {
    if (views.isEmpty())return;
    for(int i=views.size()-1;i>=0;i--){
      // A view that is not a SubView takes any point; a SubView takes it only inside its area,
      // otherwise the event passes down. If no view accepts it, the event is dropped.
      if(((views.elementAt(i) instanceof SubView)&&
          (((SubView)views.elementAt(i)).onView(x, y)))
        ||!(views.elementAt(i) instanceof SubView)){
         ( (View) views.elementAt(i)).pointerPressed(x, y);
         return;
      }
    }
  }


  /**
   * <p>方法:屏幕点击抬起事件从顶部传递给第一个接收的视图</p>
   *
   * @param x int
   * @param y int
   */
  public void pointerReleased(int x, int y) {
    if (views.isEmpty()) {
      return;
    }
    for (int i = views.size() - 1; i >= 0; i--) {
      if ( ( (views.elementAt(i) instanceof SubView) &&
             (((SubView) views.elementAt(i)).onView(x, y)))
          || !(views.elementAt(i) instanceof SubView)) {
        ( (View) views.elementAt(i)).pointerReleased(x, y);
        return;
      }
    }
  }

  /**
   * <p>方法:屏幕点击拖拽事件从顶部传递给第一个接收的视图</p>
   *
   * @param x int
   * @param y int
   */
  public void pointerDragged(int x, int y) {
    if (views.isEmpty())return;
    for(int i=views.size()-1;i>=0;i--){
      if(((views.elementAt(i) instanceof SubView)&&
          (((SubView)views.elementAt(i)).onView(x, y)))
        ||!(views.elementAt(i) instanceof SubView)){
         ( (View) views.elementAt(i)).pointerDragged(x, y);
         return;
      }
    }
  }

  /**
   * <p>方法:更新所有视图</p>
   */
  public void update() {
    // Views update bottom to top, and none update while a background refresh is pending.
    if (views.isEmpty() || !bgRefreshed) {
      return;
    }
    else {
      for (int i = 0; i < views.size(); i++) {
        ( (View) views.elementAt(i)).update();
      }
    }
  }

}
