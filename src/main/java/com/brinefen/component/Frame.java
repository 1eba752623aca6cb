/*
 * Frames report the inner rectangle where dialog content is drawn.
 */
package com.brinefen.component;

public abstract class Frame extends Component {

	public abstract int getContentX();

	public abstract int getContentY();

	public abstract int getContentWidth();

	public abstract int getContentHeight();
}
