/*
 * Client settings: on/off toggles for battle animation, background music and operation sounds,
 * plus an int volume.
 */
package com.common.valueObject;

public class ConfigBean {

	/**
	 * 播放动画
	 */
	private boolean battleEffect;
	
	/**
	 * 背景音乐
	 */
	private boolean backgroudMusic;
	
	/**
	 * 操作音效
	 */
	private boolean operateSound;
	
	/**
	 * 音量
	 */
	private int volume;

	/**
	 * The boolean flags read false until they are set.
	 */
	public boolean isBattleEffect() {
		return battleEffect;
	}

	public void setBattleEffect(boolean battleEffect) {
		this.battleEffect = battleEffect;
	}

	public boolean isBackgroudMusic() {
		return backgroudMusic;
	}

	public void setBackgroudMusic(boolean backgroudMusic) {
		this.backgroudMusic = backgroudMusic;
	}

	public boolean isOperateSound() {
		return operateSound;
	}

	public void setOperateSound(boolean operateSound) {
		this.operateSound = operateSound;
	}

	public int getVolume() {
		return volume;
	}

	/**
	 * Stores any int, since no range is enforced for the volume here.
	 */
	public void setVolume(int volume) {
		this.volume = volume;
	}

}
