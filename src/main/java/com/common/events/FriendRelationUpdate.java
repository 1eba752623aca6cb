/*
 * Holds a friend relation bean plus two separate ints, a relation type and an update type.
 */
package com.common.events;

import com.common.valueObject.FriendRelationBean;

public class FriendRelationUpdate {

	private FriendRelationBean bean;
	/**
	 * The two type fields are independent: setting one leaves the other unchanged, and both
	 * default to zero.
	 */
	private int relationType;
	private int updateType;

	public void setBean(FriendRelationBean bean) {
		this.bean = bean;
	}

	public FriendRelationBean getBean() {
		return bean;
	}

	public void setRelationType(int relationType) {
		this.relationType = relationType;
	}

	public int getRelationType() {
		return relationType;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public int getUpdateType() {
		return updateType;
	}

}
