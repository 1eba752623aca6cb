/*
 * Runs the resource connection on top of Net. Outgoing requests go through a factory built on this
 * connection's sender, and incoming data is handed to that factory to dispatch. Both connection
 * tests and heartbeats send a test-connect request, and the inner handler reports each
 * test-connect reply to testResponse.
 */
package com.lorlevo.net;

import com.ixlaRo.resource.IResourceEventHandler;
import com.ixlaRo.resource.ResourceActionFactroy;
import com.ixlaRo.resource.ResourceHandlerManager;
import com.common.controller.common.CommonResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class ResourcesNet extends Net {

	private ResourceEventHandler handler = new ResourceEventHandler() {
		public void onResTestConnectRes(CommonResponse response) {
			testResponse();
		};
	};

	private ResourceActionFactroy factory;

	public ResourcesNet(IResourceEventHandler handler) {
		this.factory = new ResourceActionFactroy(handler, createSender());

		// Registers the inner handler, not the one passed in, so the test-connect reply reaches
		// testResponse.
		ResourceHandlerManager.getInstance().addHandler(this.handler);
	}

	public ResourceActionFactroy getFactory() {
		return factory;
	}

	protected void readMessage(DataInputStream dis) throws IOException {
		factory.eventDispath(dis);
	}

	protected void requestTest() {
		factory.bytes_testConnect();
	}

	protected void sendHeartMessage() {
		factory.bytes_testConnect();
	}

}
