/*
 * Full-screen canvas that runs a fixed-rate loop on its own thread and feeds a ViewManager.
 * Platform key and pointer callbacks only queue events; the loop thread drains the queues into the
 * manager, then calls update and the optional LogicProcessor, but only once the manager reports
 * its background refreshed. Each pass then requests a repaint and sleeps out the rest of the
 * frame. exit stops the loop, after which the MIDlet is destroyed.
 */
package com.framework.midlet;

import com.framework.key.KeyConvert;
import com.framework.view.ViewManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * <p>Title: j2me测试工程</p>
 * <p>Description: 基础框架画布，用此类驱动主循环和处理键值</p>
 *
 */

public class FrameworkCanvas extends Canvas {
    /**
     * Time spent in the repaint call of the last pass; repaint only requests painting, so this
     * excludes paint itself.
     */
    public static long paintTime;
    /**
     * Milliseconds the last pass took before sleeping; compared with rate to size the sleep.
     */
    public static long useTime;
    //每帧时间，单位毫秒，一般为40
    public static int rate = 40;
    private boolean run = true;
    private ViewManager manager;

    private Vector keyPressed = new Vector();
    private Vector keyReleased = new Vector();
    private Vector pointerPressed=new Vector();
    private Vector pointerDragged=new Vector();
    private Vector pointerReleased=new Vector();

    private MIDlet midlet;
    private Thread thread;
    /**
     * <p>Constructor:构造方法</p>
     *
     * @param midlet MIDlet
     * @param keyConvert KeyConvert 键值转换
     * @param logic LogicProcessor 逻辑处理，可为空
     */
    public FrameworkCanvas(final MIDlet midlet, final KeyConvert keyConvert,
                           final LogicProcessor logic) {
        setFullScreenMode(true);
        this.midlet=midlet;
        // The manager gets the size at construction; later changes arrive through sizeChanged.
        manager = new ViewManager(getWidth(), getHeight(), keyConvert);
        thread = new Thread(new Runnable() {
            public void run() {
                long temp;
                Pointer pointer;
                while (run) {
                    try {
                        long st = System.currentTimeMillis();
                        // Until the background refresh completes, queued input stays queued and
                        // neither update nor logic runs, while repaint still does.
                        if (manager.isBgRefreshed()) {
                                int i=0;
                                // Events reach the manager grouped by kind: key presses, key
                                // releases, pointer presses, drags, then releases, whatever their
                                // arrival order across kinds.
                                for(i=0;i<keyPressed.size();i++){
                                    manager.keyPressed(((Integer)keyPressed.
                                        elementAt(i)).intValue());
                                }
                                keyPressed.removeAllElements();
                                for(i=0;i<keyReleased.size();i++){
                                    manager.keyReleased(((Integer)keyReleased.
                                        elementAt(i)).intValue());
                                }
                                keyReleased.removeAllElements();
                                for(i=0; i<pointerPressed.size(); i++) {
                                   pointer = (Pointer)pointerPressed.elementAt(i);
                                   manager.pointerPressed(pointer.x, pointer.y);
                                }
                                pointerPressed.removeAllElements();
                                for(i=0; i<pointerDragged.size(); i++) {
                                   pointer = (Pointer)pointerDragged.elementAt(i);
                                   manager.pointerDragged(pointer.x, pointer.y);
                                }
                                pointerDragged.removeAllElements();
                                for(i=0; i<pointerReleased.size(); i++) {
                                   pointer = (Pointer)pointerReleased.elementAt(i);
                                   manager.pointerReleased(pointer.x, pointer.y);
                                }
                                pointerReleased.removeAllElements();
                                manager.update();

                            if (logic != null)logic.run();
                        }
                        temp = System.currentTimeMillis();
                        repaint();
                        paintTime = System.currentTimeMillis() - temp;

                        useTime = System.currentTimeMillis() - st;
                        // Example: with rate 40 and a 15 ms pass the thread sleeps 25 ms; a pass
                        // of 40 ms or more gets no sleep.
                        if (useTime < rate) {
                            Thread.sleep(rate - useTime);
                        }
                    }
                    catch (Exception e) {
                        // An exception in a pass is printed and the loop keeps running.
                        e.printStackTrace();
                    }
                }
                // Reached only after exit sets run to false and the current pass ends.
                midlet.notifyDestroyed();
            }
        });
        thread.start();
    }

    protected void sizeChanged(int w,int h){
        manager.sizeChangeNotify(w,h);
    }

    protected void paint(Graphics g) {
        manager.paint(g);
    }

    /**
     * <p>方法:获取视图管理器</p>
     *
     * @return ViewManager
     */
    public ViewManager getViewManager() {
        return manager;
    }
    public void hideNotify() {
        manager.hideNotify();
    }
    public void showNotify() {
        manager.showNotify();
    }

    public void exit() {
        run = false;
    }

    public int getRate() {
        return rate;
    }
    /**
     * Called on the event thread; the raw key code is stored and converted to a logical key later
     * in the manager.
     */
    protected void keyPressed(int keyCode) {
        keyPressed.addElement(new Integer(keyCode));
    }

    protected void keyReleased(int keyCode) {
               keyReleased.addElement(new Integer(keyCode));
    }

    protected void pointerDragged(int x, int y) {
        pointerDragged.addElement(new Pointer(x, y));
    }

    protected void pointerPressed(int x, int y) {
        pointerPressed.addElement(new Pointer(x, y));
    }

    protected void pointerReleased(int x, int y) {
        pointerReleased.addElement(new Pointer(x, y));
    }

    class Pointer {
        private int x;
        private int y;
        public Pointer(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
