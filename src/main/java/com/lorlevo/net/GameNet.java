/*
 * Game-server connection built on Net. A ClientActionFactroy, made from the caller's event handler
 * and Net's queued sender, both sends requests and decodes incoming messages. A second handler,
 * registered with the event handler manager, marks test-connect replies as answered so Net's
 * timeout check passes. Connection tests and heartbeats send the same test-connect request.
 */
package com.lorlevo.net;

import com.ixlaRo.ClientActionFactroy;
import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.IClientEventHandler;
import com.common.controller.common.CommonResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class GameNet extends Net {
    private ClientEventHandler handler = new ClientEventHandler() {

        public void onUserTestConnectRes(CommonResponse res) {
            testResponse();
        }
    };
    private IClientEventHandler orgHandler;
    private ClientActionFactroy factory;

    public GameNet(IClientEventHandler handler) {
        this.orgHandler = handler;
        this.factory = new ClientActionFactroy(handler, createSender());
        EventHandlerManager.getInstance().addHandler(this.handler);

    }

    public ClientActionFactroy getFactory() {
        return this.factory;
    }


    protected void readMessage(DataInputStream dis) throws IOException {
        try {
            // Every exception from dispatch, IOException included, is printed and swallowed here,
            // so a bad message never makes Net.readMessage call fail for this connection.
            factory.eventDispath(dis);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reconnect() {
        // The factory is rebuilt with the handler kept from the constructor and a new sender
        // before Net opens the socket again.
        this.factory = new ClientActionFactroy(orgHandler, createSender());
        super.reconnect();
    }

    protected void requestTest() {
        factory.user_testConnect();
    }

    protected void sendHeartMessage() {
        factory.user_testConnect();
    }
}
