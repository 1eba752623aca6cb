/*
 * Caches loaded objects keyed by the part of their path after the last slash, and loads misses
 * through the subclass's createObject. The key vector keeps recency order, oldest use first, and
 * the unused vector marks keys that release has made evictable. Adding an entry evicts only marked
 * keys, oldest first, and only while the cache holds at least maxCapacity entries, so the cache
 * grows past capacity when nothing is marked.
 */
package com.framework.load;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Title: j2me测试工程</p>
 * <p>Description: 对象缓冲区的基类，负责加载并保存对象到缓冲区中，超过缓存区容量限制时，执行LRU算法来删除对象。
 * 每个缓存数据均有一个对应的字符串作为键值，该字符串是资源的名字，例如
 * /res/imgs/slot/photoshop.png----photoshop.png
 * 获取对象时使用类似/res/imgs/slot/photoshop.png路径来对应缓冲区对象，在内部处理时，
 * 会转为photoshop.png，避免重复加载不同路径下的相同资源。</p>
 *
 */

public abstract class ObjectBuffer {
    private int maxCapacity;

    //  对象缓存区
    private Hashtable cache;
    //  当前缓存区对象的键值，按最近使用顺序排列
    private Vector v_key;
    //  当前可回收的对象键值
    private Vector unused = new Vector();

    /**
     * <p>Constructor:构造对象缓冲区</p>
     *
     * @param maxcapacity int 缓冲区对象最大容量
     */
    protected ObjectBuffer(int maxcapacity) {
        this.maxCapacity = maxcapacity;
        cache = new Hashtable(maxCapacity);
        v_key = new Vector(maxCapacity);
    }

    /**
     * child 内部为此方法实现加载资源的方法
     *
     * @param act String 资源路径
     * @return Object
     */
    protected abstract Object createObject(String act);

    /**
     * <p>方法：从缓冲区根据路径获取对象</p>
     *
     * @param act String 资源路径
     * @return Object 对应路径的对象，没有则返回null
     */
    protected Object getObject(String act) {
        if (act == null) {
            return null;
        }
        // A path without a leading slash gets one, so "a.png" becomes "/a.png"; the key is the
        // same either way because getName strips up to the last slash.
        if (!act.startsWith("/")) {
            StringBuffer sb_path = new StringBuffer("/");
            sb_path.append(act);
            act = sb_path.toString();
        }
        if (checkInCache(act)) {
            return getObjectFromCache(act);
        }
        else {
            Object po = null;
            po = createObject(act);
            // A null from createObject is not cached, so the next request for that path tries to
            // load it again.
            if (po != null) {
                add(act, po);
                return po;
            }
            return null;
        }
    }

    /**
     * <p>方法：检测某对象是否在缓冲区中</p>
     *
     * @param act String 对象路径
     * @return boolean 对象路径是否已经被缓冲
     */
    private boolean checkInCache(String act){
        return act!=null&&cache.containsKey(getName(act));
    }

    /**
     * <p>方法：从缓冲区获取对象</p>
     *
     * @param act String 对象路径
     * @return Object 对应路径的对象
     */
    private Object getObjectFromCache(String act) {
        String key = getName(act);
        //每次取出对象放到最后，
        v_key.removeElement(key);
        v_key.addElement(key);
        //标记使用过
        if (unused.contains(key)) {
            unused.removeElement(key);
        }
        return cache.get(key);
    }

    /**
     * <p>方法：添加对象到缓冲区，如果超过限定的上限，则从最久未使用的对象开始，
     * 清理已标记为可回收（在unused中）的对象。</p>
     *
     * @param act String 对象路径
     * @param obj Object 对象
     */
    protected void add(String act, Object obj) {
        for (int i = 0; i < v_key.size(); i++) {
            //没有可回收对象或未超出容量时停止清理
            if (unused.isEmpty() || cache.size() < maxCapacity) {
                break;
            }

            String key = (String) v_key.elementAt(i);
            if (unused.contains(key)) {
                v_key.removeElement(key);
                cache.remove(key);
                unused.removeElement(key);
                //注意:此处是移除对象,所以不需要递增,将递增抵消掉
                i--;
            }
        }
        String key = getName(act);
        //按从最不经常使用的对象开始一次排列。
        v_key.addElement(key);
        //添加到HASHTABLE中
        cache.put(key, obj);
    }

    private String getName(String str){
        // "/res/imgs/x.png" gives "x.png"; with no slash lastIndexOf returns -1 and the whole
        // string is kept.
        return str.substring(str.lastIndexOf('/') + 1);
    }

    /**
     * <p>方法:释放给定键值的资源，超出容量位置的直接从缓冲区移除，
     * 其余标记为可回收</p>
     *
     * @param hs Hashtable 键值列表
     */
    protected void release(Hashtable hs) {
        for (Enumeration en = hs.keys(); en.hasMoreElements(); ) {
            String key = (String) en.nextElement();
            int index = v_key.indexOf(key);
            //如果缓存列表中允许的个数都不容添加该
            //图片了，说明必须回收该对象了
            if (index >= maxCapacity) {
                v_key.removeElementAt(index);
                cache.remove(key);
            }
            else if (!unused.contains(key)) {
                unused.addElement(key);
            }
        }
        System.gc();
    }

    /**
     * <p>方法:清除缓冲区中的所有资源</p>
     */
    protected void clear(){
        v_key.removeAllElements();
        unused.removeAllElements();
        cache.clear();
        System.gc();
    }
}
