/*
 * Object pool that keeps two doubly linked lists through the PoolElement links. getFreeElement
 * moves an element from the free list, or makes a new one through getNewPoolElement, onto the
 * front of the used list. recycle unlinks an element and pushes it onto the front of the free
 * list. release drops both heads without touching the elements' links.
 */
package com.util.pool;

public abstract class Pool {

	private PoolElement freeHead;
	private PoolElement usedHead;
	
	/**
	 * 清空使用与未使用数据
	 */
	public void release() {
		usedHead = null;
		freeHead = null;
	}
	
	/**
	 * 获取使用中列表
	 * @return
	 */
	public PoolElement getUsedHead() {
		return usedHead;
	}
	
	/**
	 * 获取一个对象
	 * @return
	 */
	public PoolElement getFreeElement() {
		PoolElement result;
		if (freeHead == null) {
			result = getNewPoolElement();
		}
		else {
			result = freeHead;
			// The new free head must lose its back link to the taken element.
			freeHead = freeHead.getNext();
			if (freeHead != null) {
				freeHead.setPrevious(null);
			}
			result.setNext(null);
		}
		if (usedHead == null) {
			usedHead = result;
		}
		else {
			result.setNext(usedHead);
			usedHead.setPrevious(result);
			usedHead = result;
		}
		return result;
	}
	
	public abstract PoolElement getNewPoolElement();
	
	/**
	 * 回收一个对象
	 * @param e
	 */
	public void recycle(PoolElement e) {
		// Assumes e is on the used list. Its neighbours are joined before e is moved.
		if (e.getPrevious() != null) {
			e.getPrevious().setNext(e.getNext());
		}
		if (e.getNext() != null) {
			e.getNext().setPrevious(e.getPrevious());
		}
		if (usedHead == e) {
			usedHead = e.getNext();
		}
		if (freeHead != null) {
			freeHead.setPrevious(e);
		}
		e.setNext(freeHead);
		e.setPrevious(null);
		freeHead = e;
	}
}
