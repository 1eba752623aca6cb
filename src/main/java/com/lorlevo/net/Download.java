/*
 * Turns downloaded content into images for the shared download base class. The constructor
 * registers a reply handler with the resource handler manager, and both request methods ask the
 * resources connection's factory for the bytes at a URL, tagged with the game version. When a
 * reply arrives, content under the PNG path is decoded into an Image and passed on together with
 * its URL.
 */
package com.lorlevo.net;

import com.ixlaRo.resource.ResourceHandlerManager;
import com.common.controller.res.ContentResponse;
import com.lorlevo.GameMIDlet;

import javax.microedition.lcdui.Image;

public class Download extends com.framework.load.Download {
    private ResourceEventHandler handler = new ResourceEventHandler() {
        public void onResGetContentRes(ContentResponse res) {
            // Only replies whose ok flag is 1 and whose URL starts with the PNG path are decoded,
            // so replies for animation group data are not handled here.
            if (res.get_ok() == 1) {
                if (res.getUrl().startsWith(GameMIDlet.getPngPath())) {
                    Image image = Image.createImage(res.getContent(), 0, res.getContent().length);
                    imageDownloadedNotify(res.getUrl(), image);
                }
            }
        }
    };

    public Download() {
        ResourceHandlerManager.getInstance().addHandler(handler);
    }

    public void downloadImage(String src) {
        GameMIDlet.getResourcesNet().getFactory().bytes_getContent(src, GameMIDlet.version);
    }

    public void downloadAnimationGroupData(String src) {
        GameMIDlet.getResourcesNet().getFactory().bytes_getContent(src, GameMIDlet.version);
    }
}
