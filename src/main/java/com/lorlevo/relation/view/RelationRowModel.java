package com.lorlevo.relation.view;

import com.common.valueObject.FriendRelationBean;

/**
 * 好友列表行对应的model
 */
public interface RelationRowModel {
	
	/**  删除好友(黑名单)  */
	public void deleteRelation(FriendRelationBean bean);
	
	/**  查看玩家信息  */
	public void viewPlayerInfo(FriendRelationBean bean);
}
