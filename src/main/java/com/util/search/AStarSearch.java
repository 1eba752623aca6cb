/*
 * Finds a 4-neighbour path on a SearchBoard with A*. An open list and a closed list are held in
 * Vectors. Each step removes the open point with the lowest cost plus Manhattan estimate and
 * expands its in-bounds, non-forbidden neighbours. Cheaper routes replace or reopen points. The
 * path is rebuilt by following parent links from the goal.
 */
package com.util.search;

import java.util.Vector;

public class AStarSearch {

	/**
	 * A*寻路，返回从起点（不含）到终点的路径，找不到时返回null
	 * @param board
	 * @param sx
	 * @param sy
	 * @param ex
	 * @param ey
	 * @return
	 */
	public static RoadPoint[] getPath(SearchBoard board, int sx, int sy, int ex, int ey) {
		Vector open = new Vector();
		Vector close = new Vector();
		// The start's own cell value is its initial cost, so every later cost includes it.
		int value = board.getBoardValue(sx, sy);
		RoadPoint startPoint = new RoadPoint(sx, sy, value);
		open.addElement(startPoint);

		RoadPoint end = null;
		int width = board.getSearchWidth();
		int height = board.getSearchHeight();
		while (!open.isEmpty()) {
			// Takes the open point with the lowest cost plus estimate and removes it from open. On
			// a tie, the earlier point in the Vector wins.
			RoadPoint temp = getMinRoadPoint(ex, ey, board, open);
			if (temp.getX() == ex && temp.getY() == ey) {
				end = temp;
				break;
			}
			// Cases 0 to 3 step left, right, up and down. There are no diagonals.
			for (int i = 0; i < 4; i++) {
				int tx = temp.getX();
				int ty = temp.getY();
				if (i == 0) {
					tx = temp.getX() - 1;
				}
				else if (i == 1) {
					tx = temp.getX() + 1;
				}
				else if (i == 2) {
					ty = temp.getY() - 1;
				}
				else {
					ty = temp.getY() + 1;
				}
				if (tx >= 0 && tx < width && ty >= 0 && ty < height && board.getBoardValue(tx, ty) != board.getForbitValue()) {
					// Cost adds the cell value and the fixed move cost. With a cost of 5, a cell
					// value of 2 and a move cost of 10, the neighbour gets 17.
					value = temp.getValue() + board.getBoardValue(tx, ty) + board.getMoveValue();
					RoadPoint newPoint = new RoadPoint(tx, ty, value);
					newPoint.setParent(temp);
					RoadPoint closePoint = getPoint(newPoint.getX(), newPoint.getY(), close);
					RoadPoint openPoint = getPoint(newPoint.getX(), newPoint.getY(), open);
					// A point already in open is replaced only by a strictly cheaper route.
					if (closePoint == null) {
						if (openPoint == null) {
							open.addElement(newPoint);
						}
						else if (openPoint.getValue() > newPoint.getValue()) {
							open.removeElement(openPoint);
							open.addElement(newPoint);
						}
					}
					else if (closePoint.getValue() > newPoint.getValue()) {
						close.removeElement(closePoint);
						if (openPoint == null) {
							open.addElement(newPoint);
						}
						else if (openPoint.getValue() > newPoint.getValue()) {
							open.removeElement(openPoint);
							open.addElement(newPoint);
						}
					}
				}
			}
			close.addElement(temp);
		}
		
		// The walk collects the goal back to the point just after the start. If start and goal
		// coincide, the single start point is returned.
		if (end != null) {
			close.removeAllElements();
			RoadPoint temp = end; 
			do {
				close.addElement(temp);
				temp = temp.getParent();
			}while (temp != null && temp != startPoint);
			RoadPoint[] results = new RoadPoint[close.size()];
			for (int i = 0; i < results.length; i++) {
				// Reverses the collected points so the path runs from the start towards the goal.
				results[i] = (RoadPoint)close.elementAt(results.length - 1 - i);
			}
			open.removeAllElements();
			close.removeAllElements();
			
			return results;
		}
		open.removeAllElements();
		close.removeAllElements();
		
		return null;
	}
	
	private static int getDistanceValue(SearchBoard board, int sx, int sy, int ex, int ey) {
		// Manhattan distance times the move cost.
		return Math.abs(ex - sx) * board.getMoveValue() + Math.abs(ey - sy) * board.getMoveValue();
	}
	
	private static RoadPoint getPoint(int x, int y, Vector points) {
		for (int i = 0; i < points.size(); i++) {
			RoadPoint rp = (RoadPoint)points.elementAt(i);
			if (rp.getX() == x && rp.getY() == y) {
				return rp;
			}
		}
		return null;
	}

	private static RoadPoint getMinRoadPoint(int ex, int ey, SearchBoard board, Vector points) {
		RoadPoint result = null;
		for (int i = 0; i < points.size(); i++) {
			RoadPoint temp = (RoadPoint)points.elementAt(i);
			if (result == null) {
				result = temp;
			}
			else if (result.getValue() + getDistanceValue(board, result.getX(), result.getY(), ex, ey) 
					> temp.getValue() + getDistanceValue(board, temp.getX(), temp.getY(), ex, ey)) {
				result = temp;
			}
		}
		// Removal makes this the pop of the open list. The caller needs a non-empty list.
		points.removeElement(result);
		return result;
	}
}
