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
     * in this tick. The runnables that ran are then removed from the queue.
     */
    void invoke() {
        int i = 0;
        for (; i < runnables.size(); i++) {
            ((Runnable)runnables.elementAt(i)).run();
        }
        while (i-- > 0) {
            runnables.removeElementAt(0);
        }
    }
}
