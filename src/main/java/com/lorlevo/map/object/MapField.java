package com.lorlevo.map.object;

/**
 * A resource field tile of the world map: its terrain type and grid position. Equal by value, so a
 * press and a release on the same tile count as one tap.
 */
public class MapField {
	private int type;
	private int x;
	private int y;

	public MapField(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}

	/**
	 * Mixes all three fields, so equal tiles hash alike. For example, type 1, x 2, y 3 gives
	 * (1*31+2)*31+3 = 1026.
	 */
	public int hashCode() {
		return (type * 31 + x) * 31 + y;
	}

	public boolean equals(Object obj) {
		// This also returns false for null.
		if (!(obj instanceof MapField)) {
			return false;
		}
		MapField other = (MapField) obj;
		return type == other.type && x == other.x && y == other.y;
	}

	public int getType() {
		return type;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
