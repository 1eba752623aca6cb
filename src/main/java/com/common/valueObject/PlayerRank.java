/*
 * Value object holding a name with a rank and a score, both ints set independently of each other.
 */
package com.common.valueObject;

public class PlayerRank {

	private String name;
	private int rank;
	private int score;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
