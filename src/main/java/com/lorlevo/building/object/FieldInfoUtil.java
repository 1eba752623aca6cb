/*
 * Reports a fief's queue capacities and loads for building, troop production and research.
 * Building and research work counts as active while its finish time is later than the current time
 * from the shared Time instance, so the counts change as the clock moves. The tech queue methods
 * return text of the form "current/total". The total is the number of academy buildings, either in
 * one fief or across every fief held by FieldManager. The current number counts unfinished techs
 * from TechManager.
 */
package com.lorlevo.building.object;

import com.common.constants.BuildingConstants;
import com.common.logic.TroopLogic;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.TechBean;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;

public class FieldInfoUtil {
	/**
	 * 获取建筑队列
	 * 
	 * @param fiefBean
	 * @return
	 */
	public static int getBuildQueueSize(FiefDataBean fiefBean) {

		// Capacity is 2 by default and becomes 5 if any buffer has type id 1; a null buffer array
		// keeps 2.
		int buildQueueSize = 2;
		BufferBean[] bufferBean = fiefBean.getBuffers();
		if (bufferBean != null) {
			for (int i = 0; i < bufferBean.length; i++) {
				if (bufferBean[i].getTypeId() == 1) {
					buildQueueSize = 5;
					break;
				}
			}
		}

		return buildQueueSize;
	}

	/**
	 * 获取进行中的建筑队列数量
	 * 
	 * @param fiefBean
	 * @return
	 */
	public static int getCurrentBuildNum(FiefDataBean fiefBean) {

		int curCount = 0;
		BuildingBean[] buildingBean = fiefBean.getBuildings();
		if (buildingBean != null) {
			for (int i = 0; i < buildingBean.length; i++) {
				long finishTime = buildingBean[i].getFinishTime();
				// A building counts as in progress only when its finish time is strictly later
				// than now; a finish time equal to now counts as done.
				if ((finishTime - Time.getInstance().currentTimeMills()) > 0) {
					curCount++;
				}
			}
		}
		return curCount;
	}

	/**
	 * 当前军队生产队列核算
	 * 
	 * @return
	 */
	public static int getCurrentProduceNum(FiefDataBean fiefBean) {
		int curCount = 0;
		// Adds up the lengths of every produce list, so the result counts queued items rather than
		// produce infos.
		for (int i = 0; i < fiefBean.getProduceInfos().length; i++) {
			curCount += fiefBean.getProduceInfos()[i].getProduces().length;
		}
		return curCount;
	}

	/**
	 * 当前城市允许的生产队列数量
	 * 
	 * @return
	 */
	public static int getProduceSize(FiefDataBean fiefBean) {
		int curCount = 0;
		for (int i = 0; i < fiefBean.getBuildings().length; i++) {
			int type = fiefBean.getBuildings()[i].getType();
			// Capacity comes only from buildings of type 5 or 6, each adding the maximum
			// TroopLogic gives for its level; a fief with neither has capacity 0.
			if (type == 6 || type == 5) {
				curCount += TroopLogic.getProduceMax(fiefBean.getBuildings()[i]
						.getLevel());
			}
		}
		return curCount;
	}

	/**
	 * 获取城池的科技队列
	 * 
	 * @param fiefBean
	 * @return
	 */
	public static String getTechQueue(FiefDataBean fiefBean) {
		int allCount = 0;
		int curCount = 0;
		BuildingBean[] buildingBean = fiefBean.getBuildings();
		if (buildingBean != null) {
			for (int i = 0; i < buildingBean.length; i++) {
				if (buildingBean[i].getType() == BuildingConstants.ACADEMY_BUILDING_TYPE) {
					allCount++;
				}
			}
		}

		Tech[] techs = TechManager.getInstance().getTechs();
		int fiefId = fiefBean.getFief().getFiefId();
		if (techs != null) {
			for (int i = 0; i < techs.length; i++) {
				TechBean tech = techs[i].getBean();
				// Only techs whose fief id matches this fief and whose finish time is still ahead
				// count toward the current number.
				if (tech.getFiefId() == fiefId
						&& (tech.getFinishTime() - Time.getInstance()
								.currentTimeMills()) > 0) {
					curCount++;
				}
			}
		}
		// For example, 1 active tech and 2 academies give "1/2".
		return new StringBuffer(String.valueOf(curCount)).append("/").append(
				allCount).toString();
	}

	/**
	 * 获取玩家的总科技队列
	 * 
	 * @return
	 */
	public static String getPlayerTechQueue() {
		int allCount = 0;
		int curCount = 0;

		FiefDataBean[] fiefs = FieldManager.getInstance().getFields();
		if (fiefs != null) {
			for (int i = 0; i < fiefs.length; i++) {
				BuildingBean[] buildingBean = fiefs[i].getBuildings();
				if (buildingBean != null) {
					for (int j = 0; j < buildingBean.length; j++) {
						if (buildingBean[j].getType() == BuildingConstants.ACADEMY_BUILDING_TYPE) {
							allCount++;
						}
					}
				}
			}
		}

		Tech[] techs = TechManager.getInstance().getTechs();
		if (techs != null) {
			// Unlike the per-fief version, this counts every unfinished tech whatever its fief id.
			for (int i = 0; i < techs.length; i++) {
				long finishTime = techs[i].getBean().getFinishTime();
				if ((finishTime - Time.getInstance().currentTimeMills()) > 0) {
					curCount++;
				}
			}
		}
		return new StringBuffer(String.valueOf(curCount)).append("/").append(
				allCount).toString();
	}

}
