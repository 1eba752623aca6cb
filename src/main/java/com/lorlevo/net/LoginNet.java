/*
 * Login-platform connection built on Net. A PlatActionFactroy, made from the caller's handler and
 * Net's queued sender, sends requests and decodes replies. A handler registered with the plat
 * handler manager marks test-connect replies as answered, and both connection tests and heartbeats
 * send that same request.
 */
package com.lorlevo.net;

import com.ixlaRo.plat.IPlatEventHandler;
import com.ixlaRo.plat.PlatActionFactroy;
import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.common.CommonResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class LoginNet extends Net {
    private PlatEventHandler handler = new PlatEventHandler() {

        public void onPlatTestConnectRes(CommonResponse res) {
            testResponse();
        }
    };
    private PlatActionFactroy factory;

    public LoginNet(IPlatEventHandler handler) {
        this.factory = new PlatActionFactroy(handler, createSender());
        PlatHandlerManager.getInstance().addHandler(this.handler);
    }

    public PlatActionFactroy getFactory() {
        return this.factory;
    }


    protected void readMessage(DataInputStream dis) throws IOException {
        // Unlike GameNet, nothing is caught here, so an IOException from dispatch reaches
        // Net.readMessage, which stops decoding and calls fail.
        factory.eventDispath(dis);
    }

    protected void requestTest() {
        factory.plat_testConnect();
    }

    protected void sendHeartMessage() {
        factory.plat_testConnect();
    }
}
