/*
 * Checks the equals and hashCode rules of Grid and GetMore selections, which decide whether a
 * press and its release form one tap.
 */
package com.brinefen.component.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;

import org.junit.Test;

/** A tap fires only when the pressed and released selections are equal, wherever in the cell they land. */
public class SelectionEqualityTest {

	@Test
	public void gridCellsAreEqualByCellNotByPoint() {
		GridComponent grid = new GridComponent();
		Grid pressed = new Grid(grid, 1, 2, 3, 5, 6);
		// The last two numbers differ wildly, even Integer.MIN_VALUE, yet the selections stay
		// equal, so only the grid and the cell numbers count.
		Grid released = new Grid(grid, 1, 2, 3, Integer.MIN_VALUE, 40);
		assertTrue(pressed.equals(released));
		// Equal selections must also hash alike to stay consistent in hashed collections.
		assertEquals(pressed.hashCode(), released.hashCode());
		// Changing the third number, the first number or the grid each breaks equality.
		assertFalse(pressed.equals(new Grid(grid, 1, 2, 4, 5, 6)));
		assertFalse(pressed.equals(new Grid(grid, 0, 2, 3, 5, 6)));
		assertFalse(pressed.equals(new Grid(new GridComponent(), 1, 2, 3, 5, 6)));
	}

	@Test
	public void getMoreIsEqualForTheSameButtonAndList() {
		ButtonComponent button = new ButtonComponent();
		ListComponent list = new ListComponent();
		GetMore pressed = new GetMore(button, list);
		assertTrue(pressed.equals(new GetMore(button, list)));
		assertEquals(pressed.hashCode(), new GetMore(button, list).hashCode());
		// The same button over a different list is a different selection.
		assertFalse(pressed.equals(new GetMore(button, new ListComponent())));
	}
}
