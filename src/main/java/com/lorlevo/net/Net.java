/*
 * Runs one socket connection with two background threads and a polling step. connect builds a
 * socket URL, and reconnect opens it on its own thread, then starts a Reader that queues each
 * framed incoming message and a Writer that sends queued outgoing bytes. The owner must call
 * readMessage() repeatedly. Each call hands queued messages to the subclass decoder, checks for an
 * unanswered request, sends heartbeats, and reports success, failure or breakage to listeners on
 * the calling thread. The run flag, the two queues and the type code are shared by all these
 * threads.
 */
package com.lorlevo.net;

import framework.server.game.IMessageSender;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public abstract class Net {
    /**
     * Set by connect and reused by every later reconnect.
     */
    private String url;
    private SocketConnection conn;
    private DataOutputStream dos;
    private DataInputStream dis;
    /**
     * Byte arrays that the Writer sends in arrival order; reconnect replaces both queues, so data
     * left over from an old connection is dropped.
     */
    private Vector sendQueue = new Vector();
    private Vector readQueue = new Vector();
    private Vector listeners = new Vector();
    private long requestTime;
    private long heartTime;
    protected boolean run;
    private final int NONE = 0;
    private final int SUCCESS = 1;
    private final int BROKEN = 2;
    private final int FAIL = 3;
    /**
     * Pending connection event, set by the background threads and reported, then reset to NONE, by
     * the next readMessage() call.
     */
    private int type = NONE;
    /**
     * False from each write until any message arrives, a test reply comes in or the timeout fires.
     */
    private boolean responsed = true;
    /**
     * 30000 ms is 30 seconds; the heart rate of 5 * 60 * 1000 is 300000 ms, or five minutes.
     */
    private long overTime = 30000;
    private long heartRate = 5 * 60 * 1000;

    protected IMessageSender createSender() {
        return new IMessageSender() {
            // Only queues the bytes; the Writer thread does the actual socket write.
            public void sendMessage(byte[] ba) {
                sendQueue.addElement(ba);
            }
        };
    }

    protected void testResponse() {
        responsed = true;
    }

    public void close() {
        run = false;
    }

    public void broken() {
        // Only a live connection is reported as broken. Both Reader and Writer call this method
        // when they stop, and only the first call while run is true sets BROKEN; after close() no
        // broken event is raised.
        if (run) {
            type = BROKEN;
        }
        run = false;
    }

    private void fail() {
        run = false;
        type = FAIL;
    }

    public boolean isConnect() {
        return run;
    }

    public void readMessage() {
        try {
            // Messages are decoded in arrival order. An IOException stops the loop, leaves any
            // later messages queued and marks the connection failed.
            while (!readQueue.isEmpty()) {
                byte[] data = (byte[]) readQueue.firstElement();
                readQueue.removeElementAt(0);
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream tempDis = new DataInputStream(bais);
                readMessage(tempDis);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            fail();
        }
        if (run) {
            // no answer to the last request within overTime counts as a broken connection
            if (!responsed && (System.currentTimeMillis() - requestTime) > overTime) {
                // With a request written at t = 0 and no reply, a poll at t = 30001 ms breaks the
                // connection. The Reader clears the wait on any incoming message, not just a test
                // reply.
                broken();
                responsed = true;
            }
            // heartTime starts when the socket opens, so the first heartbeat goes out on the first
            // poll more than five minutes later.
            if ((System.currentTimeMillis() - heartTime) > heartRate) {
                heartTime = System.currentTimeMillis();
                sendHeartMessage();
            }
        }
        // At most one event is reported per poll, and it is then cleared.
        switch (type) {
        case SUCCESS:
            connectionSuccessNofity();
            break;
        case BROKEN:
            connectionBrokenNotify();
            break;
        case FAIL:
            connectionFailNotify();
            break;
        }

        type = NONE;
    }

    public void addListener(NetListener listener) {
        // A listener that is already registered is not added a second time.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void removeListener(NetListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.removeElement(listener);
        }
    }

    private void connectionSuccessNofity() {
        for (int i = 0; i < listeners.size(); i++) {
            NetListener listener = (NetListener) listeners.elementAt(i);
            listener.connectionSuccess();
        }
    }

    private void connectionFailNotify() {
        for (int i = 0; i < listeners.size(); i++) {
            NetListener listener = (NetListener) listeners.elementAt(i);
            listener.connectionFail();
        }
    }

    private void connectionBrokenNotify() {
        for (int i = 0; i < listeners.size(); i++) {
            NetListener listener = (NetListener) listeners.elementAt(i);
            listener.connectionBroken();
        }
    }

    /**
     * Opening the socket happens on a new thread, so this returns at once; the outcome shows up as
     * SUCCESS or FAIL on a later readMessage() poll.
     */
    public void reconnect() {
        run = true;
        responsed = true;
        sendQueue = new Vector();
        readQueue = new Vector();
        new Thread(new Runnable() {
            public void run() {
                try {
                    conn = (SocketConnection) Connector.open(url);
                    // Asks the platform to keep the idle socket alive at the TCP level, alongside
                    // the application heartbeat.
                    conn.setSocketOption(SocketConnection.KEEPALIVE, 1);
                    dos = conn.openDataOutputStream();
                    dis = conn.openDataInputStream();
                    type = SUCCESS;
                    heartTime = System.currentTimeMillis();
                    new Reader().start();
                    new Writer().start();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    fail();
                    if (conn != null) {
                        try {
                            conn.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    public void connect(String ip, int port) {
        url = new StringBuffer("socket://").append(ip).append(":").append(port).toString();
        reconnect();
    }

    /**
     * Receives one whole message, including its 4-byte length and 4-byte key header.
     */
    protected abstract void readMessage(DataInputStream dis) throws IOException;

    protected abstract void requestTest();

    protected abstract void sendHeartMessage();


    /**
     * Reads frames made of an int length, an int key and then length body bytes, and rebuilds each
     * frame into one array. For example, length 3 yields an 11-byte array.
     */
    private class Reader implements Runnable {
        public void start() {
            new Thread(this).start();
        }

        public void run() {
            try {
                while (run) {
                    // each message is queued whole, including its length and key header
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(baos);
                    int length = dis.readInt();
                    dos.writeInt(length);
                    int key = dis.readInt();
                    dos.writeInt(key);
                    for (int i = 0; i < length; i++) {
                        byte b = dis.readByte();
                        dos.writeByte(b);
                    }
                    dos.flush();
                    byte[] data = baos.toByteArray();
                    baos.close();
                    readQueue.addElement(data);
                    // Any incoming message counts as the answer to the last request.
                    responsed = true;
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                broken();
            } finally {
                // The queue is cleared and the socket closed whenever the loop ends. The Writer
                // does the same, so whichever thread stops first closes the shared connection.
                readQueue.removeAllElements();
                try {
                    conn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Checks the send queue every 50 ms while run is true.
     */
    private class Writer implements Runnable {
        public void start() {
            new Thread(this).start();
        }

        public void run() {
            try {
                while (run) {
                    while (!sendQueue.isEmpty()) {
                        byte[] data = (byte[]) sendQueue.firstElement();
                        sendQueue.removeElementAt(0);
                        dos.write(data);
                        dos.flush();
                        // Each write starts the reply timeout that readMessage() checks.
                        responsed = false;
                        requestTime = System.currentTimeMillis();
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                broken();
            } finally {
                sendQueue.removeAllElements();
                try {
                    conn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
