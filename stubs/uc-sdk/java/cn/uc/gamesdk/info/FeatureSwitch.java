// Stand-in for the UC game SDK (cn.uc.gamesdk.info): SDK feature switches.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	public FeatureSwitch(boolean payHistory, boolean logout) {
	}
}
