/*
 * Keeps the client's copy of the battle map situation: battle stations, alarm stations, defending
 * and attacking marches, the cancel-battle count and data, and a pending report and alarm. The
 * anonymous handler is registered with EventHandlerManager when the instance is built. A
 * successful login or player-creation response replaces all of this state, and later update events
 * add, modify or delete single entries by building new arrays. The report and alarm work as
 * one-shot slots: events fill them, and takeReport and takeNewAlarm return them and clear them.
 */
package com.lorlevo.battle.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.AlarmStationUpdate;
import com.common.events.BattleStartUpdate;
import com.common.events.BattleStationUpdate;
import com.common.events.CancelBattleCountUpdate;
import com.common.events.MarchUpdate;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.CancelBattleDataBean;
import com.common.valueObject.MarchBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Vector;

/**
 * 战局管理器
 * 用来存储战役地图的战局数据和消息转换数据
 */
public class BattleSituationManager {

	/**
	 * 事件处理
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		// Only a successful response for a player that needs no creation resets state. The pending
		// report and alarm are dropped, and marches are split by type: type 2 goes to defences and
		// anything else goes to militarys, so types 1, 2, 1 give one defence and two attacks. A
		// null march list leaves both arrays empty rather than null.
		public void onUserNewLoginRes(LoginInfoResponse res) {
			if(res!=null&&res.get_ok()==1&&res.getNeedCreatePlayer()==false) {
				alarm = null;
				report = null;
				battleStations = res.getBattleStations();
				alarmStations = res.getAlarmStations();
				Vector tempDefence = new Vector();
				Vector tempAttack = new Vector();
				if(res.getMarches()!=null) {
					for(int i=0; i<res.getMarches().length;i++) {
						//类型2为防守行军
						if(res.getMarches()[i].getType()==2) {
							tempDefence.addElement(res.getMarches()[i]);
						} else {
							tempAttack.addElement(res.getMarches()[i]);
						}
					}
				}
				defences = new MarchBean[tempDefence.size()];
				tempDefence.copyInto(defences);
				militarys = new MarchBean[tempAttack.size()];
				tempAttack.copyInto(militarys);
				
				cancelBattleCount = res.getCancelBattleCount();
				cancelBattleDataBean =res.getCalcalBattleData();
			}
		} 
		// Only a non-null report is stored. A later report overwrites one that has not been taken
		// yet.
		public void onBattleStartUpdate(BattleStartUpdate event) {
			if(event != null) {
				if(event.getReport() != null)
					report = event.getReport();
			}
		}
		public void onCancelBattleCountUpdate(CancelBattleCountUpdate event) {
			if(event!=null)
				cancelBattleCount = event.getCount();
		}
		// Player creation returns the same response type, so it resets state the same way login
		// does.
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}
		
		public void onAlarmStationUpdate(AlarmStationUpdate event) {
			if(event!=null&&event.getAlarmStation()!=null) {
				int type = event.getUpdateType();
				//1:新增 2:修改 3:删除
				switch(type) {
					// Add appends to a copy one element longer, or makes a one-element array if
					// none exists. It also sets alarm, so hasAlarm stays true until takeNewAlarm
					// clears it.
					case 1:
						if(alarmStations != null) {
							BattleStationBean[] temp = new BattleStationBean[alarmStations.length+1];
							System.arraycopy(alarmStations, 0, temp, 0, alarmStations.length);
							temp[alarmStations.length] = event.getAlarmStation();
							alarmStations = temp;
						}else {
							alarmStations = new BattleStationBean[1];
							alarmStations[0] = event.getAlarmStation();
						}
						alarm = event.getAlarmStation();
						break;
					// Modify replaces the first station with the same id in place. An id that is
					// not in the list changes nothing.
					case 2:
						for(int i=0; i<alarmStations.length; i++)
							if(alarmStations[i].getId() == event.getAlarmStation().getId()) {
								alarmStations[i] = event.getAlarmStation();
								break;
							}
						break;
					case 3:
						// Delete finds the first matching index and copies around it. For example,
						// with length 4 and index 1, element 0 is kept, then elements 2 and 3 move
						// to positions 1 and 2. A pending alarm with the same id is cleared even
						// if the list did not hold that station.
						int index = -1;
						for(int i=0; index==-1&&alarmStations!=null&&i<alarmStations.length; i++)
							if(alarmStations[i].getId() == event.getAlarmStation().getId())
								index = i;
						if(index != -1) {
							if(alarmStations.length==1) {
								alarmStations = new BattleStationBean[0];
							}else {
								BattleStationBean[] temp = new BattleStationBean[alarmStations.length-1];
								System.arraycopy(alarmStations, 0, temp, 0, index);
								System.arraycopy(alarmStations, index+1, temp, index, alarmStations.length-index-1);
								alarmStations = temp;
							}
						}
						if(alarm != null && alarm.getId()==event.getAlarmStation().getId())
							alarm = null;
						break;
				}
			}
		}
		
		public void onBattleStationUpdate(BattleStationUpdate event) {
			if(event != null && event.getBattleStation() != null)
			{
				int type = event.getUpdateType();
				BattleStationBean battleStation = event.getBattleStation();
				int battleStationId = battleStation.getId();
				BattleStationBean[] newBattleStations;
				//1:新增 2:修改 3:删除
				switch(type){
				// Add appends without checking the id, so the same id can end up in the list
				// twice.
				case 1:
					{
						if(battleStations != null){
							newBattleStations = new BattleStationBean[battleStations.length+1];
							System.arraycopy(battleStations, 0, newBattleStations, 0, battleStations.length);
							newBattleStations[battleStations.length] = battleStation;
						}
						else{
							newBattleStations = new BattleStationBean[]{battleStation};
						}					
						battleStations = newBattleStations;
						break;
					}
				case 2:
					{
						//1:检测需要进行修改的城镇的id
						if(battleStations != null && battleStations.length > 0)
						{
							
							// Modify replaces every station with the id. An absent id, or a null
							// or empty list, leaves everything unchanged; nothing is appended.
							for(int i = 0;i < battleStations.length;i ++){
								if(battleStations[i].getId() == battleStationId)
								{
									battleStations[i] = battleStation;
								}
							}
						}
						break;
					}
				case 3:
					{
						if(battleStations != null && battleStations.length > 0)
						{
							// The stations without the id are copied, then cut to their count: an
							// absent id leaves the list as it was, and every copy of it goes.
							newBattleStations = new BattleStationBean[battleStations.length];
							int index = 0;
							for(int i = 0;i < battleStations.length;i ++){
								if(battleStations[i].getId() != battleStationId)
								{
									newBattleStations[index ++] = battleStations[i];
								}
							}
							battleStations = new BattleStationBean[index];
							System.arraycopy(newBattleStations, 0, battleStations, 0, index);
						}
						break;
					}
				default:
					break;
				}
			}
		}
		
		public void onMarchUpdate(MarchUpdate event){
			if(event != null && event.getMarch() != null)
			{
				int type = event.getUpdateType();
				MarchBean marchBean = event.getMarch();
				int marchBeanId = marchBean.getId();
				MarchBean[] marches;
				MarchBean[] anothers;
				MarchBean[] newMarches;
				//类型2为防守行军
				if(marchBean.getType() == 2)
				{
					marches = defences;
					anothers = militarys; 
				}
				else
				{
					marches = militarys;
					anothers = defences;
				}
				//1:新增 2:修改 3:删除
				switch(type){
				case 1:
					{
						if(marches != null){
							newMarches = new MarchBean[marches.length+1];
							System.arraycopy(marches, 0, newMarches, 0, marches.length);
							newMarches[marches.length] = marchBean;
						}
						else{
							newMarches = new MarchBean[]{marchBean};
						}					
						if(marchBean.getType() == 2){
							defences = newMarches;
						}
						else{
							militarys = newMarches;
						}
						break;
					}
				case 2:
					{
						// Modify first replaces every matching march in place in the list for the
						// event's type. If none matched, the march is appended there and removed
						// from the other list, so a march whose type changed moves between lists.
						// For example, id 9 held in militarys and arriving with type 2 ends up
						// only in defences.
						boolean found = false;
						if(marches != null && marches.length > 0)
						{
							for(int i = 0;i < marches.length;i ++){
								if(marches[i].getId() == marchBeanId)
								{
									marches[i] = marchBean;
									found = true;
								}
							}
						}
						if(!found){
							if(marches != null){
								newMarches = new MarchBean[marches.length+1];
								System.arraycopy(marches, 0, newMarches, 0, marches.length);
								newMarches[marches.length] = marchBean;
							}
							else{
								newMarches = new MarchBean[]{marchBean};
							}					
							if(marchBean.getType() == 2){
								defences = newMarches;
							}
							else{
								militarys = newMarches;
							}
							// The other list keeps its marches without the id, cut to their count,
							// so a march in neither list leaves it as it was.
							if(anothers != null && anothers.length > 0){
								newMarches = new MarchBean[anothers.length];
								int index = 0;
								for(int i = 0;i < anothers.length;i ++){
									if(anothers[i].getId() != marchBeanId)
									{
										newMarches[index ++] = anothers[i];
									}
								}
								anothers = new MarchBean[index];
								System.arraycopy(newMarches, 0, anothers, 0, index);
								if(marchBean.getType() == 2){
									militarys = anothers;
								}
								else{
									defences = anothers;
								}
							}
						}
						break;
					}
				case 3:
					{
						// Delete searches only the list for the event's current type, so a march
						// with the same id held in the other list stays there.
						if(marches != null && marches.length > 0)
						{
							// The list for the march's current type keeps its marches without the
							// id, cut to their count, so an id not in it leaves it as it was.
							newMarches = new MarchBean[marches.length];
							int index = 0;
							for(int i = 0;i < marches.length;i ++){
								if(marches[i].getId() != marchBeanId)
								{
									newMarches[index ++] = marches[i];
								}
							}
							marches = new MarchBean[index];
							System.arraycopy(newMarches, 0, marches, 0, index);
							if(marchBean.getType() == 2){
								defences = marches;
							}
							else{
								militarys = marches;
							}
						}
						break;
					}
				default:
					break;
				}
			}
		}
	};
	
	/**
	 * 单例
	 */
	private static BattleSituationManager instance = null;
	private BattleStationBean[] alarmStations;
	private MarchBean[] defences;
	private BattleStationBean[] battleStations;
	/**
	 * 行军数据
	 */
	private MarchBean[] militarys;
	private String report;
	private int cancelBattleCount;
	private CancelBattleDataBean cancelBattleDataBean;
	private BattleStationBean alarm;
	/**
	 * Each instance registers its own handler, and that handler writes only this instance's
	 * fields.
	 */
	private BattleSituationManager() {
		//注册事件处理
		EventHandlerManager.getInstance().addHandler(handler);
	}
	/**
	 * Each call builds a new instance that registers another handler. The earlier instance is no
	 * longer returned by getInstance.
	 */
	public static void init() {
		instance = new BattleSituationManager();
	}
	public static BattleSituationManager getInstance() {
		// Creates the instance on first use when init has not been called.
		if(instance==null)
			instance = new BattleSituationManager();
		return instance;
	}
	
	/**
	 * The arrays are returned as stored, not copied. Until a login response or an add event sets
	 * them, these fields stay null.
	 */
	public BattleStationBean[] getBattleStationBean(){
		return battleStations;
	}
	
	public BattleStationBean[] getAlarmStationBean(){
		return alarmStations;
	}
	
	public MarchBean[] getMilitarySituation(){
		return militarys;
	}
	
	public MarchBean[] getArmyDefendedData(){
		return defences;
	}
	public boolean hasReport() {
		return report!=null;
	}
	/**
	 * Returns the pending report, or null if there is none, and clears it, so each report is
	 * handed out once.
	 */
	public String takeReport() {
		String temp = report;
		report = null;
		return temp;
	}
	
	public boolean hasAlarm() {
		return alarm!=null;
	}
	/**
	 * Returns the pending alarm station and clears it, so hasAlarm turns false until the next add
	 * event.
	 */
	public BattleStationBean takeNewAlarm() {
		BattleStationBean temp = alarm;
		alarm = null;
		return temp;
	}
	public int getCancelBattleCount() {
		return cancelBattleCount;
	}
	public CancelBattleDataBean getCancelBattleDataBean() {
		return this.cancelBattleDataBean;
	}
}
