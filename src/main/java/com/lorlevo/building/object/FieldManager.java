/*
 * Keeps the client's copy of the player's fiefs (FiefDataBean) and keeps it current from server
 * events. The constructor registers an anonymous ClientEventHandler with EventHandlerManager:
 * login and create-player responses fill the fiefs array, the viewed fief id, the first fief id
 * and the static movement timings, and later building, buff, fief, hero, troop and production
 * events patch the matching fief in place. Lookups scan the array linearly by fief id or city id,
 * and update() adds hero strength over time. init() always builds a new instance, so each call
 * registers one more handler.
 */
package com.lorlevo.building.object;

import com.common.constants.BuildingConstants;
import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.BuildingUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.FiefInfoUpdate;
import com.common.events.HeroUpdate;
import com.common.events.InjureTroopsUpdate;
import com.common.events.PlayerTroopsUpdate;
import com.common.events.ProduceInfoUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.ProduceInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.main.view.MainView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.util.text.TextUtil;

import java.util.Vector;

public class FieldManager{
	/**
	 * The six movement timings are copied from the login game params; when the response has no
	 * params they keep their previous values, 0 before any login.
	 */
	public static int UNIT_TIME_CITY;
	public static int UNIT_TIME_FIELD;
	public static int UNIT_TIME_FOR_FIEF;
	public static int ADD_TIME_FOR_CITY;
	public static int ADD_TIME_FOR_FIELD;
	public static int ADD_TIME_FOR_FIEF;
	private static FieldManager instance;
	
	/**
	 * Always replaces the instance, and the new instance's constructor adds its own handler to
	 * EventHandlerManager.
	 */
	public static void init() {
		instance = new FieldManager();
	}

	public static FieldManager getInstance() {
		if (instance == null) {
			instance = new FieldManager();
		}
		return instance;
	}

	/**
	 * Id of the fief currently viewed; fiefCanBattle and getDispatchFields depend on it, and it
	 * falls back to firstId when a fief is removed.
	 */
	private int lastId;
	private int firstId;
	private FiefDataBean[] fields;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onUserNewLoginRes(LoginInfoResponse res) {
			// Failed logins and accounts that still need a player created leave the previous fiefs
			// and timings untouched.
			if (res == null || res.get_ok() != 1 || res.getNeedCreatePlayer()) {
				return;
			}
			FieldManager.this.lastId = res.getLastviewFiefId();
			FieldManager.this.fields = res.getFiefs();
			FieldManager.this.firstId = res.getFirstFief();
			if (res.getGameParams() != null) {
				UNIT_TIME_CITY = res.getGameParams().getMove_step_city_seconds();
				UNIT_TIME_FIELD = res.getGameParams().getMove_step_field_seconds();
				UNIT_TIME_FOR_FIEF = res.getGameParams().getMove_step_fief_seconds();
				ADD_TIME_FOR_CITY = res.getGameParams().getMove_base_city_seconds();
				ADD_TIME_FOR_FIELD = res.getGameParams().getMove_base_field_seconds();
				ADD_TIME_FOR_FIEF = res.getGameParams().getMove_base_fief_seconds();
			}
		}

		// The create-player response carries the same login data, so it is stored the same way.
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}

		public void onBuildingUpdate(final BuildingUpdate event) {
			if (event == null || event.getBuilding() == null) {
				return;
			}
			FiefDataBean field = getField(event.getFiefId());
			BuildingBean building = event.getBuilding();
			BuildingBean[] buildings = field.getBuildings();
			if (buildings == null || building == null) {
				return;
			}
			for (int i = 0; i < buildings.length; i++) {
				// Buildings are matched by position slot, not by id; an update whose position
				// matches no slot is dropped.
				if (buildings[i].getPosition() == building.getPosition()) {
					// A system chat message is posted only when the level rose and the building is
					// back in normal status, i.e. an upgrade has finished; showing the chat button
					// also resets its display counter.
					if (building.getLevel() > buildings[i].getLevel()) {
						if (building.getStatus() == BuildingConstants.NORMAL_BUILDING_STATUS) {
							ChatManager.getInstance().addSystemMsg(field, building);
							if (MainView.chatMsgBtn != null) {
								MainView.chatInfo = ChatManager.getInstance().getSystemMessage(field, building);
								MainView.timeCount = 0;
								MainView.chatMsgBtn.setVisiable(true);
							}
						}
					}
					// The slot is replaced even when the level did not change, so status and timer
					// changes still reach the stored fief.
					buildings[i] = building;
					return;
				}
			}
		}
		
		public void onFiefBuffUpdate(FiefBuffUpdate event){
			if (event == null
					|| event.getBuff() == null) {
				return;
			}
			// Update type 1 appends the buff, 2 replaces the buff with the same type id, 3 removes
			// it; other values are ignored.
			int type = event.getUpdateType();
			FiefDataBean field = getField(event.getFiefId());
			switch (type) {
			case 1:
				// Appending copies into an array one longer, e.g. two stored buffs become three
				// with the new buff at index 2.
				BufferBean[] temp = new BufferBean[field.getBuffers().length + 1];
				System.arraycopy(field.getBuffers(), 0, temp, 0, field.getBuffers().length);
				temp[temp.length - 1] = event.getBuff();
				field.setBuffers(temp);	
				break;
				
			case 2:
				for (int i = 0; i < field.getBuffers().length; i++) {
					if (field.getBuffers()[i].getTypeId() == event.getBuff().getTypeId()) {
						field.getBuffers()[i] = event.getBuff();
						break;
					}
				}
				break;
				
			case 3:
				if (field.getBuffers().length > 0) {
					// Removal sizes the new array one shorter and copies every buff whose type id
					// differs, so it relies on exactly one stored buff having that type id.
					BufferBean[] temp2 = new BufferBean[field.getBuffers().length - 1];
					int index = 0;
					for (int i = 0; i < field.getBuffers().length; i++) {
						if (field.getBuffers()[i].getTypeId() != event.getBuff().getTypeId()) {
							temp2[index]=field.getBuffers()[i];
							index++;
						}
					}
					field.setBuffers(temp2);
				}
				break;

			default:
				break;
			}
		}

		public void onFiefInfoUpdate(FiefInfoUpdate event) {
			if (event == null || event.getFief() == null) {
				return;
			}
			// The fief is located by the id inside the event's fief object, and only its fief part
			// is swapped, keeping buildings, heroes and troops.
			FiefDataBean bean = getField(event.getFief().getFiefId());
			if (bean != null) {
				bean.setFief(event.getFief());
			}
		}

		public void onFiefDataUpdate(FiefDataUpdate event) {
			if (event == null || event.getFiefData() == null) {
				return;
			}
			// Same 1/2/3 convention as buffs (add, replace, remove), with fiefs keyed by fief id.
			int type = event.getUpdateType();
			int fieldId = event.getFiefData().getFief().getFiefId();
			FiefDataBean[] newFields;
			switch (type) {
			case 1:
				newFields = new FiefDataBean[fields.length + 1];
				System.arraycopy(fields, 0, newFields, 0, fields.length);
				newFields[fields.length] = event.getFiefData();
				fields = newFields;
				break;
			case 2:
				// Replacement has no break, so every entry with that fief id is replaced.
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getFief().getFiefId() == fieldId) {
						fields[i] = event.getFiefData();
					}
				}
				break;
			case 3:
				int index = 0;
				newFields = new FiefDataBean[fields.length - 1];
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getFief().getFiefId() != fieldId) {
						newFields[index++] = fields[i];
					}
				}
				fields = newFields;
				// 删除的可能是当前视点的地，视点退回到第一块地
				FieldManager.this.lastId = firstId;
				break;
			}
		}

		public void onHeroUpdate(HeroUpdate event) {
			if (event == null || event.getHerBean() == null) {
				return;
			}

			// The search keeps the last matching fief and remembers its index so setHeros writes
			// back to that same array entry.
			int fieldId = event.getFiefId();
			FiefDataBean bean = null;
			int pos = 0;
			if (fields != null) {
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getFief().getFiefId() == fieldId) {
						bean = fields[i];
						pos = i;
					}
				}
			}
			if (bean == null) {
				return;
			} else {
				HeroBean[] beans = bean.getHeros();
				HeroBean[] temp;
				switch (event.getUpdateType()) {
				case 1:
					temp = new HeroBean[beans.length + 1];
					System.arraycopy(beans, 0, temp, 0, beans.length);
					temp[beans.length] = event.getHerBean();
					fields[pos].setHeros(temp);
					break;
				case 2:
					// Heroes are matched by hero id; the array is changed in place and then set
					// back on the fief.
					for (int i = 0; i < beans.length; i++) {
						if (beans[i].getId() == event.getHerBean().getId()) {
							beans[i] = event.getHerBean();
						}
					}
					fields[pos].setHeros(beans);
					break;
				case 3:
					int index = 0;
					// Removal builds an array one shorter, so exactly one hero with that id is
					// expected.
					temp = new HeroBean[beans.length - 1];
					for (int i = 0; i < beans.length; i++) {
						if (beans[i].getId() != event.getHerBean().getId()) {
							temp[index++] = beans[i];
						}
					}
					fields[pos].setHeros(temp);
					break;
				}
			}
		}

		// The injured troops of the first fief with that id are replaced wholesale.
		public void onInjureTroopsUpdate(InjureTroopsUpdate event) {
			if (event == null || event.getPlayerTroops() == null) {
				return;
			}
			int fieldId = event.getFiefId();
			if (fields != null) {
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getFief().getFiefId() == fieldId) {
						fields[i].setInjureTroops(event.getPlayerTroops());
						return;
					}
				}
			}
		}

		// Same as injured troops: the first matching fief's troops are replaced wholesale.
		public void onPlayerTroopsUpdate(PlayerTroopsUpdate event) {
			if (event == null || event.getPlayerTroops() == null) {
				return;
			}
			int fieldId = event.getFiefId();
			if (fields != null) {
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getFief().getFiefId() == fieldId) {
						fields[i].setPlayerTroops(event.getPlayerTroops());
						return;
					}
				}
			}
		}

		public void onProduceInfoUpdate(ProduceInfoUpdate event) {
			if (event == null || event.getProduceInfo() == null) {
				return;
			}
			FiefDataBean bean = getField(event.getFiefId());
			if (bean != null) {
				// Upsert by position: with produce infos at positions 5 and 7, an event for 5
				// replaces the first entry, while one for 6 matches nothing and the array grows to
				// three with position 6 last.
				boolean find = false;
				for (int i = 0; i < bean.getProduceInfos().length; i++) {
					if (bean.getProduceInfos()[i].getPosition() == event.getProduceInfo().getPosition()) {
						bean.getProduceInfos()[i] = event.getProduceInfo();
						find = true;
						break;
					}
				}
				if (!find) {
					ProduceInfoBean[] temp = new ProduceInfoBean[bean.getProduceInfos().length + 1];
					System.arraycopy(bean.getProduceInfos(), 0, temp, 0, bean.getProduceInfos().length);
					temp[bean.getProduceInfos().length] = event.getProduceInfo();
					bean.setProduceInfos(temp);
				}
			}
		}
	};

	private FieldManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	/**
	 * Linear scan returning the first fief with that id, or null when no fiefs are loaded or none
	 * matches.
	 */
	public FiefDataBean getField(int id) {
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getFief().getFiefId() == id) {
					return fields[i];
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first fief in array order whose city id matches, or null.
	 */
	public FiefDataBean getFieldInCity(int cityId) {
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getFief().getCityId() == cityId) {
					return fields[i];
				}
			}
		}
		return null;
	}
	public boolean haveFiefInCity(int cityId) {
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getFief().getCityId() == cityId) {
					return true;
				}
			}
		}
		return false;
	}
	public boolean isMyFief(int fiefId){
		if(fields != null){
			for(int i = 0; i < fields.length; i++){
				if(fields[i].getFief().getFiefId() == fiefId){
					return true;
				}
			}
		}
		return false;
	}

	public boolean fiefCanBattle() {
		return fiefCanBattle(true);
	}
	
	/**
	 * Only the viewed fief (lastId) is checked. True when a hero has status 0 and troops above
	 * zero and, if needStrength, strength of at least 5; e.g. a hero with 3 strength and troops
	 * counts only when needStrength is false.
	 */
	public boolean fiefCanBattle(boolean needStrength) {
		boolean value = false;
		if (fields != null) {
			FiefDataBean fiefDataBean = getField(this.lastId);
			HeroBean[] heros = fiefDataBean.getHeros();
			if(heros==null||heros.length<=0) return value;
			for(int i=0;i<heros.length;i++){
				if(heros[i].getStatus()==0&&heros[i].getCurrTroop()>0){
					if(heros[i].getStrength()>=5||!needStrength){
						value = true;
						break;
					}
				}
			}
		}
		return value;
	}

	/**
	 * Returns null when no production entry has that position.
	 */
	public ProduceInfoBean getProduceInfo(int fieldId, int position) {
		ProduceInfoBean bean = null;
		FiefDataBean field = getField(fieldId);
		for (int i = 0; i < field.getProduceInfos().length; i++) {
			if (field.getProduceInfos()[i].getPosition() == position) {
				bean = field.getProduceInfos()[i];
				break;
			}
		}
		return bean;
	}

	public FiefDataBean[] getFields() {
		return fields;
	}

	/**
	 * tmp is the fields array itself, so this bubble sort reorders the stored array in place; ids
	 * 9, 3, 5 become 3, 5, 9 and getFields returns that order afterwards.
	 */
	public FiefDataBean[] getSortFields() {
		if (fields != null) {
			FiefDataBean[] tmp = fields;
			for (int i = tmp.length-1; i > 0; i--) {
				for (int j = 0; j < i; j++) {
					if (tmp[j].getFief().getFiefId() > tmp[j+1].getFief().getFiefId()) {
						FiefDataBean fiefBean = tmp[j];
						tmp[j] = tmp[j+1];
						tmp[j+1] = fiefBean;
					}
				}
			}
			return tmp;
		}
		return null;
	}

	/**
	 * 获取除当前视点外的封地
	 */
	public FiefDataBean[] getDispatchFields() {
		// Returns null, not an empty array, when there are no fiefs or only the viewed one.
		FiefDataBean[] tmp = null;
		if (fields != null) {
			Vector vector = new Vector();
			
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getFief().getFiefId() != this.lastId) {
					vector.addElement(fields[i]);
				}
			}
			if (vector != null && vector.size() > 0) {
				tmp = new FiefDataBean[vector.size()];
				vector.copyInto(tmp);
			}
			return tmp;
		}
		return tmp;
	}

	/**
	 * Searches heroes across every fief and returns the first with that id.
	 */
	public HeroBean getHeroBean(int heroId) {
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				HeroBean[] heros = fields[i].getHeros();
				if (heros != null) {
					for (int j = 0; j < heros.length; j++) {
						if (heros[j].getId() == heroId) {
							return heros[j];
						}
					}
				}
			}
		}
		return null;
	}
	/**获取所有战斗值*/
	public int getAllBattleValue(){
		int battleValue = 0;
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				HeroBean[] heros = fields[i].getHeros();
				if (heros != null) {
					for (int j = 0; j < heros.length; j++) {
						if (heros[j] != null) {
							battleValue += HeroUtil.getHeroBattleValue(heros[j]);
						}
					}
				}
			}
		}
		return battleValue;
	}
	/**
	 * Bubble-sorts the given vector by ascending hero id in place and returns the same vector;
	 * null comes back as null.
	 */
	public Vector sortHeros(Vector heroBeans) {
		if (heroBeans != null) {
			for (int i = heroBeans.size()-1; i > 0; i--) {
				for (int j = 0; j < i; j++) {
					HeroBean preBean = (HeroBean)heroBeans.elementAt(j);
					HeroBean nextBean = (HeroBean)heroBeans.elementAt(j+1);
					if (preBean.getId() > nextBean.getId()) {
						heroBeans.setElementAt(nextBean, j);
						heroBeans.setElementAt(preBean, j+1);
					}
				}
			}
			return heroBeans;
		}
		return heroBeans;
	}
	/**按逗号分隔的heroId字符串排序自己的武将，未列出的武将排在后面*/
	public void sortHeros(int fieldId, String heroIds) {
		FiefDataBean fiefDataBean = getField(fieldId);
		if (fiefDataBean !=null) {
			HeroBean[] heros = fiefDataBean.getHeros();
			if (heros == null || heroIds == null || "".equals(heroIds)) return;
			String[] ids = TextUtil.split(heroIds, ",");
			HeroBean heroBean;
			int id;
			if (ids.length>0) {
				Vector oldHeros = new Vector();
				Vector newHeros = new Vector();
				for (int i = 0; i < heros.length; i++) {
					oldHeros.addElement(heros[i]);
				}
				for (int i = 0; i < ids.length; i++) {
					// Each id must be numeric, otherwise parseInt throws. Example: heroes 1, 2, 3
					// with "3,1" become 3, 1, 2.
					id = Integer.parseInt(ids[i]);
					for (int j = 0; j < oldHeros.size(); j++) {
						heroBean = (HeroBean)oldHeros.elementAt(j);
						if (id == heroBean.getId()){
							newHeros.addElement(heroBean);
							// The matched hero is taken out of oldHeros so it is not appended
							// again with the unlisted ones.
							oldHeros.removeElementAt(j);
						}
					}
				}
				if (oldHeros.size()>0) {
					for (int i = 0; i < oldHeros.size(); i++) {
						newHeros.addElement(oldHeros.elementAt(i));
					}
				}
				if (newHeros.size()>0) {
					HeroBean[] newHeroArr = new HeroBean[newHeros.size()];
					newHeros.copyInto(newHeroArr);
					fiefDataBean.setHeros(newHeroArr);
				}
			}
		}
	}
	public int getLastId() {
		return lastId;
	}
	public int getFirstId(){
		return this.firstId;
	}
	/**
	 * Besides storing the id, this tells the server the player entered that fief, so changing the
	 * viewed fief should go through here.
	 */
	public void setLastId(int lastID) {
		this.lastId=lastID;
		GameMIDlet.getGameNet().getFactory().fief_enterFief(lastID);
	}

    /**
     * Each hero gains 10 strength, capped at its maximum, once at least an hour has passed since
     * its last gain; e.g. 95 of 100 becomes 100. The timestamp is set to now, so 90 minutes gives
     * one gain and the next needs a full hour more.
     */
    public void update(){
    	long currentTime = Time.getInstance().currentTimeMills();
    	final int rate = 1000*60*60;//60分钟
    	final int plus = 10;
    	for(int i=0;fields!=null&&i<fields.length;i++){
    		for(int j=0;fields[i].getHeros()!=null&&j<fields[i].getHeros().length;j++){
    			HeroBean bean = fields[i].getHeros()[j];
    			if(currentTime - bean.getLastRegainStrengthTime()>=rate){
    				if(bean.getStrength() + plus > bean.getStrengthMax()){//溢出
    					bean.setStrength(bean.getStrengthMax());
    				}else
    					bean.setStrength( bean.getStrength() + plus);
    				bean.setLastRegainStrengthTime(currentTime);
    			}
    		}
    	}
    }
}
