package com.lorlevo;

import java.util.Vector;

/**
 * Queues work to run on the logic thread during the next tick.
 */
public class RunnableHandler {

    private static RunnableHandler instance;
    private Vector runnables = new Vector();
    private RunnableHandler() {
        
    }
    public static RunnableHandler getInstance() {
        if (instance == null) {
            instance = new RunnableHandler();
        }
        return instance;
    }
    
    public void InvokeLater(Runnable run) {
        runnables.addElement(run);
    }
    
    /**
     * The size is re-read on every pass, so runnables added while the queue is draining also run
     * in this tick. The queue is then cleared.
     */
    void invoke() {
        for (int i = 0; i < runnables.size(); i++) {
            ((Runnable)runnables.elementAt(i)).run();
        }
        runnables.removeAllElements();
    }
}
