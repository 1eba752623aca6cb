// Stand-in for the UC game SDK (cn.uc.gamesdk): sign-in screen styles.
package cn.uc.gamesdk;

public enum UCLoginFaceType { USE_WIDGET }
