package com.framework.load;

import com.bralavio.animation.AnimationGroupData;

import javax.microedition.lcdui.Image;

/**
 * <p>Title: j2me测试工程</p>
 * <p>Description:下载监听器,当使用Download（异步读取数据）下载完毕后，会通过该对象通知属主下载完毕。</p>
 * 
 */

public interface DownloadListener {

    /**
     * 图片下载的通知
     *
     * @param act String 图片名
     * @param img Image 图片
     */
    public void notifySucess(String act, Image img);

    /**
     * AnimationGroupData下载的通知
     *
     * @param act String 图片名
     * @param ad AnimationGroupData animationGroupData
     */
    public void notifySucess(String act, AnimationGroupData ad);

}
