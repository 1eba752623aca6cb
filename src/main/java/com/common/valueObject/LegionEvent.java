/*
 * Abstract base for legion events that only requires subclasses to store and expose a long time
 * value.
 */
package com.common.valueObject;

public abstract class LegionEvent {
	public abstract long getTime();
	public abstract void setTime(long time);
}
