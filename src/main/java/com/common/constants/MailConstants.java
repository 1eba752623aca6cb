/*
 * Mail-related constants: sender kinds, mail categories, read flag, retention days, page size and
 * length and storage limits, all as static final ints. The sender type and the mail type use
 * separate numbering, so a system sender is 2 while a system mail category is 1.
 */
package com.common.constants;

public class MailConstants {

	/** 发送者的类型：1-表示玩家;2-表示系统消息; **/
	public static final int SENDER_TYPE_PLAYER = 1;
	/**
	 * System sender is 2, while the system mail type below is 1; keep the two schemes apart.
	 */
	public static final int SENDER_TYPE_SYSTEM = 2;
	/** 邮件的类型:0-表示所有的消息;1-表示系统消息;2-表示战报消息;3-表示玩家邮件;4-表示GM邮件 **/
	public static final int TYPE_ALL = 0;
	/**
	 * TYPE_LOOTRE_SOURCE_FIELD also equals 1, so it cannot be told apart from this value by number
	 * alone.
	 */
	public static final int TYPE_SYSTEM = 1;
	public static final int TYPE_BATTLE = 2;
	public static final int TYPE_PLAYER = 3;
	public static final int TYPE_GM = 4;
	/** 邮件类型：拾荒兵营 */
	public static final int TYPE_LOOTRE_SOURCE_FIELD = 1;
	/** 接收：0-表示未读，1-表示已读 **/
	public static final int HAS_READ = 1;

	/** 邮件存在时间 **/
	public static final int SAVE_DAY = 10;

	/** 邮件列表显示的数量 **/
	public static final int PAGE_SIZE = 5;
	/** 邮件标题字数限制 **/
	public static final int TITLE_LENGTH_LIMIT = 20;
	
	/**
	 * The _VN variants double or quadruple the default limits (20 to 40, 100 to 400).
	 */
	public static final int TITLE_LENGTH_LIMIT_VN = 40;

	/** 邮件内容字符限制 **/
	public static final int CONTENT_LENGTH_LIMIT = 100;
	
	public static final int CONTENT_LENGTH_LIMIT_VN = 400;

	/** 邮件储存上限 **/
	public static final int MAIL_COUNT_LIMINT = 30;

}
