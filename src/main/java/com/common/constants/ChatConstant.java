package com.common.constants;

/**
 * Chat channel ids run from 1 to 8, and messages are capped at 100 characters.
 */
public interface ChatConstant {
	
	//********************* 数量限制  ************************
	/** 聊天字数上限 */
	int CHAT_WORD_NUM_LIMIT = 100;
	
	//********************* 聊天类型 start ************************
	/** 世界 */
	int CHAT_WORLD = 1;
	/** 国家 */
	int CHAT_NATION = 2;
	/** 军团 */
	int CHAT_LEGION = 3;
	/** 密聊 */
	int CHAT_PRIVATE = 4;
	/** 城内 */
	int CHAT_CITY = 5;
	/** 师徒 */
	int CHAT_TECH_AND_PUPIL = 6;
	/** 结拜 */
	int CHAT_BROTHERS = 7;
	/** 系统 */
	int CHAT_SYSTEM = 8;

	//********************* 聊天类型 end ************************
}
