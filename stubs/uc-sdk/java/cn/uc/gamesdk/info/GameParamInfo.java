// Stand-in for the UC game SDK (cn.uc.gamesdk.info): the game's ids given to the SDK at init.
package cn.uc.gamesdk.info;

public class GameParamInfo {
	public void setCpId(int id) {
	}

	public void setGameId(int id) {
	}

	public void setServerId(int id) {
	}

	public void setFeatureSwitch(FeatureSwitch f) {
	}
}
