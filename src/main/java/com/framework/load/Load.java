/*
 * Caches images, animation group data and pixel fonts in three separate ObjectBuffers, each with
 * its own capacity and a createObject override that builds the resource from a class path resource
 * path. init must run before getInstance returns anything but null, and a later init replaces the
 * singleton along with its buffers. Every public instance method is synchronized, so buffer access
 * from different threads is serialized on the one instance.
 */
package com.framework.load;

import com.bralavio.animation.AnimationGroupData;
import com.util.text.PixelFont;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * <p>Description: 资源加载器，图片、动画组数据和点阵字体各用一个对象缓冲区，
 * 按资源路径（如/png/a.png、/group/icon.bin、/ui/1.t）从类路径读取；
 * 设置了Download时，读不到的图片交给它异步下载。</p>
 */
public class Load {
    private static Load instance;

    private ObjectBuffer images;

    private ObjectBuffer groups;

    private ObjectBuffer fonts;

    private Download download;

    private Load(int imageCapacity, int groupCapacity, int fontCapacity, Download download) {
        this.download = download;
        images = new ObjectBuffer(imageCapacity) {
            // Returns null when Image.createImage throws IOException, so a missing image reaches
            // getImage callers as null rather than as an exception.
            protected Object createObject(String act) {
                try {
                    return Image.createImage(act);
                } catch (IOException e) {
                    System.out.println("image not found " + act);
                    return null;
                }
            }
        };
        groups = new ObjectBuffer(groupCapacity) {
            protected Object createObject(String act) {
                // A missing resource yields null here before any parsing is attempted.
                DataInputStream dis = open(act);
                if (dis == null) {
                    return null;
                }
                try {
                    return new AnimationGroupData(dis);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // Closed in finally so the stream is released whether parsing succeeds, throws
                    // IOException or throws an unchecked exception.
                    close(dis);
                }
            }
        };
        fonts = new ObjectBuffer(fontCapacity) {
            protected Object createObject(String act) {
                DataInputStream dis = open(act);
                if (dis == null) {
                    return null;
                }
                try {
                    // No IOException catch is needed since this compiles without one, so
                    // getPixelFont declares no checked IOException; an unchecked exception still
                    // propagates after the finally closes the stream.
                    return PixelFont.getPixelFont(dis);
                } finally {
                    close(dis);
                }
            }
        };
    }

    /**
     * @param imageCapacity int 图片缓冲区容量
     * @param groupCapacity int 动画组缓冲区容量
     * @param fontCapacity int 点阵字体缓冲区容量
     * @param download Download 异步下载器，可为null
     */
    public static void init(int imageCapacity, int groupCapacity, int fontCapacity, Download download) {
        instance = new Load(imageCapacity, groupCapacity, fontCapacity, download);
    }

    public static Load getInstance() {
        return instance;
    }

    private static DataInputStream open(String act) {
        // Class.getResourceAsStream resolves a path starting with a slash from the class path root
        // and any other path relative to this class's package, returning null when nothing is
        // found.
        InputStream is = Load.class.getResourceAsStream(act);
        if (is == null) {
            System.out.println("resource not found " + act);
            return null;
        }
        return new DataInputStream(is);
    }

    private static void close(DataInputStream dis) {
        try {
            // A failure to close is ignored; the data has already been read or the load has
            // already failed.
            dis.close();
        } catch (IOException e) {
        }
    }

    public synchronized Image getImage(String path) {
        return (Image) images.getObject(path);
    }

    /**
     * 缓冲区和类路径中都没有时，若有Download则提交下载，完成后通知listener；此时返回null。
     */
    public synchronized Image getImage(String path, DownloadListener listener) {
        Image image = getImage(path);
        // The downloader is only asked when the local lookup gives null and a Download was passed
        // to init; otherwise the null is simply returned.
        if (image == null && download != null) {
            // The listener is set before downloadImage so it is in place before the download can
            // report back.
            download.setListener(listener);
            download.downloadImage(path);
        }
        return image;
    }

    public synchronized AnimationGroupData getAni(String path) {
        return (AnimationGroupData) groups.getObject(path);
    }

    public synchronized PixelFont getPixelFont(String path) {
        return (PixelFont) fonts.getObject(path);
    }

    /**
     * @param images Hashtable 以图片名为键的图片表，其中的图片标记为可回收
     */
    public synchronized void release(Hashtable images) {
        // Only the image buffer is touched; group and font entries stay as they are.
        this.images.release(images);
    }

    public synchronized void clear() {
        // Empties all three buffers in turn, under the same lock as the getters.
        images.clear();
        groups.clear();
        fonts.clear();
    }
}
