/*
 * Returns one battle record: an int outcome code, a flag saying whether the playback route is
 * shown, and the report text as an array of lines.
 */
package com.common.controller.battle;

import framework.server.game.ControllerResponse;

/**
 * 获取战斗记录Response
 */
public class BattleReportResponse extends ControllerResponse {
	/**
	 * 胜负场结果
	 */
	private int result;
	/**
	 * 是否显示回放路线
	 */
	private boolean showPlayback;
	/**
	 * 战报
	 */
	private String[] contents;

	/**
	 * Stored as given with no range check; until set, result reads 0 and showPlayback reads false.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}

	public void setShowPlayback(boolean showPlayback) {
		this.showPlayback = showPlayback;
	}

	public boolean getShowPlayback() {
		return showPlayback;
	}

	public void setContents(String[] contents) {
		this.contents = contents;
	}

	public String[] getContents() {
		return contents;
	}

}
