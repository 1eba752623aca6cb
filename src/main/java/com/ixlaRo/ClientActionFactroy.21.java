package com.ixlaRo;
import framework.server.game.IReader;

public class ClientActionFactroy {
    /**
     * Non-static inner class, so each instance needs an enclosing ClientActionFactroy.
     */
    public class User_newCreatePlayer_Reader implements IReader {
    }
}
