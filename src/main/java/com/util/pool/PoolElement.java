/*
 * Links an element into one of Pool's doubly linked lists. A null link marks a list end.
 */
package com.util.pool;

public interface PoolElement {

	public PoolElement getNext();
	public PoolElement getPrevious();
	
	public void setNext(PoolElement e);
	public void setPrevious(PoolElement e);
}
