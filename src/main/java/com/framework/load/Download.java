/*
 * Base for asynchronous loaders: subclasses accept image or animation-data requests and, when one
 * finishes, call the matching notify method, which forwards the result to the listener set through
 * setListener. Without a listener the result is dropped.
 */
package com.framework.load;

import com.bralavio.animation.AnimationGroupData;

import javax.microedition.lcdui.Image;

/**
 * <p>Title: j2me测试工程</p>
 * <p>Description:异步文件读取的基类，
 * 子类下载完成后应使用imageDownloadedNotify或animationGroupDataDownloadedNotify方法通知监听器。</p>
 * 
 */

public abstract class Download {
    /**
     * 下载监听器
     */
    private DownloadListener listener;

    /**
     * Package-private and final, so only classes in this package can attach the listener.
     */
    final void setListener(DownloadListener dl) {
        listener=dl;
    }

    /**
     * 提交一个图片下载任务
     *
     * @param act String 图片路径
     */
    public abstract void downloadImage(String act);

    /**
     * 提交一个animationGroupData下载任务
     *
     * @param act String 数据路径
     */
    public abstract void downloadAnimationGroupData(String act);

    protected final void imageDownloadedNotify(String act,Image img){
        if(listener!=null)listener.notifySucess(act,img);
    }
    protected final void animationGroupDataDownloadedNotify(String
        act,AnimationGroupData data){
        if(listener!=null)listener.notifySucess(act,data);
    }

}
