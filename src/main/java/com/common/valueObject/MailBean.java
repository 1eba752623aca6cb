/*
 * A mail message: id, type, title, content, an optional battle report string and battle result, an
 * enemy fief, read state, server time and sender details. The four-argument constructor builds a
 * new unread mail stamped with the current time. The empty constructor leaves everything at
 * defaults for later setter calls.
 */
package com.common.valueObject;

public class MailBean
{

	private String mailId;
	
	private int mailType; // 邮件类型
	private String title;
	private String content;
	private String battleReport; // 战报
	private boolean readed; // 是否已阅读
	private long serverTime; // 服务器时间(毫秒数)
	
	private int senderType; // 发件人类型
	private String playerName; // 发件人
	private int systemMailType; // 系统邮件类型，默认为0

	private DropResult battleResult;
	private FiefInfoBean enemyFief;

	public String getBattleReport() {
		return battleReport;
	}


	public void setBattleReport(String battleReport) {
		this.battleReport = battleReport;
	}


	/**
	 * This path leaves serverTime at 0, readed false and systemMailType 0, so a caller using it
	 * must set the time itself if the time matters.
	 */
	public MailBean()
	{
		
	}


	/**
	 * sendPlayer is stored as playerName. senderType, mailId, battleReport, battleResult and
	 * enemyFief are not set here, so they stay at 0 or null until their setters run.
	 */
	public MailBean(int mailType, String sendPlayer, String title, String content)
	{
		this.mailType = mailType;
		this.playerName = sendPlayer;
		this.title = title;
		this.content = content;
		// The time is stamped once at construction, in epoch milliseconds; a later setServerTime
		// call overwrites it.
		this.serverTime = System.currentTimeMillis();
		// These two assignments repeat the field defaults, which makes the initial unread, type-0
		// state explicit.
		this.readed = false;
		this.systemMailType = 0;
	}


	public String getMailId()
	{
		return mailId;
	}


	public void setMailId(String mailId)
	{
		this.mailId = mailId;
	}


	public int getMailType()
	{
		return mailType;
	}

	public void setMailType(int mailType)
	{
		this.mailType = mailType;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public boolean isReaded()
	{
		return readed;
	}

	public void setReaded(boolean readed)
	{
		this.readed = readed;
	}

	public long getServerTime()
	{
		return serverTime;
	}

	public void setServerTime(long serverTime)
	{
		this.serverTime = serverTime;
	}

	public int getSenderType()
	{
		return senderType;
	}

	public void setSenderType(int senderType)
	{
		this.senderType = senderType;
	}

	public String getPlayerName()
	{
		return playerName;
	}

	public void setPlayerName(String playerName)
	{
		this.playerName = playerName;
	}

	public int getSystemMailType()
	{
		return systemMailType;
	}

	public void setSystemMailType(int systemMailType)
	{
		this.systemMailType = systemMailType;
	}


	public DropResult getBattleResult()
	{
		return battleResult;
	}


	public void setBattleResult(DropResult battleResult)
	{
		this.battleResult = battleResult;
	}


	public FiefInfoBean getEnemyFief()
	{
		return enemyFief;
	}


	public void setEnemyFief(FiefInfoBean enemyFief)
	{
		this.enemyFief = enemyFief;
	}
}
