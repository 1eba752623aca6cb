// Stand-in for the UC game SDK (cn.uc.gamesdk): thrown by the SDK when its float button can't be made.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
