/*
 * Describes one main quest: id, difficulty, completion flag, target and guide text, name,
 * description, award text, a script string and a display flag. Three constructors let a caller
 * preset nothing, only the completion flag, or the id, difficulty and completion flag. Every other
 * field stays null or false until it is set.
 */
package com.common.valueObject;

public class MainQuestBean
{
	private int questId;
	private int difficulty;
	private boolean finish;
	private String target;
	private String guide;
	
	private String questName;
	private String questDesc;
	private String awardDesc;
	
	/**
	 * The script is only held as a string; this bean never runs it.
	 */
	private String script; //[js脚本]完成时执行
	
	/**
	 * The field is named isShow but exposed as isShow() and setShow(), so bean introspection sees
	 * a property called show.
	 */
	private boolean isShow; //是否加载时显示在画面上
	
	public MainQuestBean(){}
	
	public MainQuestBean(boolean finish)
	{
		this.finish = finish;
	}

	public MainQuestBean(int questId, int difficulty, boolean finish)
	{
		this.questId = questId;
		this.difficulty = difficulty;
		this.finish = finish;
	}

	public int getQuestId()
	{
		return questId;
	}
	public void setQuestId(int questId)
	{
		this.questId = questId;
	}
	public int getDifficulty()
	{
		return difficulty;
	}
	public void setDifficulty(int difficulty)
	{
		this.difficulty = difficulty;
	}
	public boolean isFinish()
	{
		return finish;
	}
	public void setFinish(boolean finish)
	{
		this.finish = finish;
	}

	public String getTarget()
	{
		return target;
	}

	public void setTarget(String target)
	{
		this.target = target;
	}

	public String getGuide()
	{
		return guide;
	}

	public void setGuide(String guide)
	{
		this.guide = guide;
	}

	public String getQuestName()
	{
		return questName;
	}

	public void setQuestName(String questName)
	{
		this.questName = questName;
	}

	public String getQuestDesc()
	{
		return questDesc;
	}

	public void setQuestDesc(String questDesc)
	{
		this.questDesc = questDesc;
	}

	public String getAwardDesc()
	{
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc)
	{
		this.awardDesc = awardDesc;
	}

	public String getScript()
	{
		return script;
	}

	public void setScript(String script)
	{
		this.script = script;
	}

	public boolean isShow()
	{
		return isShow;
	}

	public void setShow(boolean isShow)
	{
		this.isShow = isShow;
	}
}
