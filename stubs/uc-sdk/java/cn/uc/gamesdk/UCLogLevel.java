// Stand-in for the UC game SDK (cn.uc.gamesdk): SDK log levels.
package cn.uc.gamesdk;

public enum UCLogLevel { ERROR }
