// Stand-in for the UC game SDK (cn.uc.gamesdk): thrown by the SDK for a missing listener.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
