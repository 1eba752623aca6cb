package com.ixlaRo;

import com.ixlaRo.bean.reader.ActivityBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.DailyQuestBeanReader;
import com.ixlaRo.bean.reader.KeyValueBeanReader;
import com.ixlaRo.bean.reader.MainQuestBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.PlayerExerBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerSkillBeanReader;
import com.ixlaRo.bean.reader.PlayerTroopReader;
import com.ixlaRo.bean.reader.PlayerVipInfoReader;
import com.ixlaRo.bean.reader.ProduceInfoBeanReader;
import com.ixlaRo.bean.reader.PvpBattleStationBeanReader;
import com.ixlaRo.bean.reader.PvpRankInfoReader;
import com.ixlaRo.bean.reader.PvpRoomBeanReader;
import com.ixlaRo.bean.reader.ViewDialogueReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.pvp.PvpBattleResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.controller.pvp.PvpRankResponse;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.controller.quest.ActivityListResponse;
import com.common.controller.quest.AwardActivityResponse;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.events.NewAnnounce;
import com.common.events.NewRelatedBattleField;
import com.common.events.PlayerBuffUpdate;
import com.common.events.PlayerExerUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.events.PlayerItemUpdate;
import com.common.events.PlayerSkillUpdate;
import com.common.events.PlayerTroopsUpdate;
import com.common.events.PlayerVipUpdate;
import com.common.events.ProduceInfoUpdate;
import com.common.events.PromoteUpdate;
import com.common.events.PvpBattleReportUpdate;
import com.common.events.PvpBattleUpdate;
import com.common.events.PvpRoomUpdate;
import com.common.events.QuestCountUpdate;
import com.common.events.QuestViewUpdate;
import com.common.valueObject.ActivityBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MainQuestBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerExerBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.ProduceInfoBean;
import com.common.valueObject.PvpBattleStationBean;
import com.common.valueObject.PvpRankInfo;
import com.common.valueObject.PvpRoomBean;
import com.common.valueObject.ViewDialogue;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/*
 * Nested reader classes that decode server messages and pass the results to the
 * client event handler returned by _access$0.
 */
public class ClientActionFactroy {
	/**
	 * This decodes the reply to the relieve-ally request into an AllyListResponse and passes it to
	 * onNationRelieveAllyRes.
	 */
	public class Nation_relieveAlly_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			AllyListResponse response = new AllyListResponse();
			// The common response header has to be read before any field of this message. Every
			// later read depends on the stream position it leaves behind.
			ControllerResponse.read(response, in);
			
			// A false flag means no list was sent. setNationBeans is then never called, and the
			// response keeps whatever default it was built with.
			if(in.readBoolean()){
				// The element count is a signed int read straight from the stream. A negative
				// count makes the array allocation throw NegativeArraySizeException. A count of
				// zero gives an empty array that is still set on the response, which is different
				// from the absent case where the setter is never called.
				NationBean[] nationBeans = new NationBean[in.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					// Each element has its own presence flag. When the flag is false the slot
					// stays null and nothing more is read for it, so handlers must allow null
					// entries. For example, flags true,false,true for a count of 3 give [bean,
					// null, bean].
					if(in.readBoolean()){
						NationBean nationBeansIndex = new NationBean();
						NationBeanReader.read(nationBeansIndex, in);
						nationBeans[i] = nationBeansIndex;
					}
				}
				response.setNationBeans(nationBeans);
			}
			 
			// The handler is called only after the whole message has been read. If a read throws
			// IOException, no event reaches the handler.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationRelieveAllyRes(response);
		}
	}
	
	public class NewAnnounceReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			NewAnnounce event = new NewAnnounce();
			
			if(in.readBoolean()){
				// readUTF expects a two-byte length prefix followed by modified UTF-8 bytes. The
				// string is only read when the preceding flag is true, and otherwise stays unset.
				event.setAnnounceStr(in.readUTF());
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNewAnnounce(event);
		}
	}
	
	public class NewRelatedBattleFieldReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			// This message carries no payload, and the reader takes nothing from the stream. The
			// handler receives an empty event.
			NewRelatedBattleField event = new NewRelatedBattleField();
			
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNewRelatedBattleField(event);
		}
	}
	
	/**
	 * This decodes a buff change: an optional buff bean, then the update type.
	 */
	public class PlayerBuffUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerBuffUpdate event = new PlayerBuffUpdate();
			
			if(in.readBoolean()){
				BufferBean bufferBean = new BufferBean();
				BufferBeanReader.read(bufferBean, in);
				event.setBuff(bufferBean);
			}
			
			// The update type comes after the optional buff, whether or not the buff was present.
			// Swapping these reads would misalign every field that follows.
			event.setUpdateType(in.readInt());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerBuffUpdate(event);
		}
	}
	
	public class PlayerExerUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerExerUpdate event = new PlayerExerUpdate();
			
			if(in.readBoolean()){
				PlayerExerBean playerExerBean = new PlayerExerBean();
				PlayerExerBeanReader.read(playerExerBean, in);
				event.setPlayerExer(playerExerBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerExerUpdate(event);
		}
	}
	
	public class PlayerInfoUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerInfoUpdate event = new PlayerInfoUpdate();
			
			if(in.readBoolean()){
				PlayerInfoBean playerInfoBean = new PlayerInfoBean();
				PlayerInfoBeanReader.read(playerInfoBean, in);
				event.setPlayerInfo(playerInfoBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerInfoUpdate(event);
		}
	}
	
	/**
	 * This decodes an item change, with the item bean and item id both optional.
	 */
	public class PlayerItemUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerItemUpdate event = new PlayerItemUpdate();
			
			if(in.readBoolean()){
				PlayerItem playerItem = new PlayerItem();
				PlayerItemReader.read(playerItem, in);
				event.setItem(playerItem);
			}
			
			if(in.readBoolean()){
				event.setItemId(in.readUTF());
			}
			
			// The field order is fixed: optional item, then optional item id string, then the int
			// update type. Each optional part costs one boolean even when it is absent.
			event.setUpdateType(in.readInt());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerItemUpdate(event);
		}
	}
	
	public class PlayerSkillUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerSkillUpdate event = new PlayerSkillUpdate();
			
			if(in.readBoolean()){
				PlayerSkillBean skill = new PlayerSkillBean();
				PlayerSkillBeanReader.read(skill, in);
				event.setSkill(skill);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerSkillUpdate(event);
		}
	}
	
	/**
	 * This decodes the troop list for one fief.
	 */
	public class PlayerTroopsUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerTroopsUpdate event = new PlayerTroopsUpdate();
			
			// The fief id is always present and comes before the troop list's presence flag.
			event.setFiefId(in.readInt());
			
			if(in.readBoolean()){
				PlayerTroop[] playerTroops = new PlayerTroop[in.readInt()];
				for (int i = 0; i < playerTroops.length; i++) {
					if(in.readBoolean()){
						PlayerTroop playerTroopsIndex = new PlayerTroop();
						PlayerTroopReader.read(playerTroopsIndex, in);
						playerTroops[i] = playerTroopsIndex;
					}
				}
				event.setPlayerTroops(playerTroops);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerTroopsUpdate(event);
		}
	}
	
	public class PlayerVipUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerVipUpdate event = new PlayerVipUpdate();
			
			if(in.readBoolean()){
				PlayerVipInfo playerVipInfoBean = new PlayerVipInfo();
				PlayerVipInfoReader.read(playerVipInfoBean, in);
				event.setVipInfo(playerVipInfoBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPlayerVipUpdate(event);
		}
	}
	
	public class ProduceInfoUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			ProduceInfoUpdate event = new ProduceInfoUpdate();
			
			// The fief id is read unconditionally, ahead of the optional produce info.
			event.setFiefId(in.readInt());
			
			if(in.readBoolean()){
				ProduceInfoBean produceInfoBean = new ProduceInfoBean();
				ProduceInfoBeanReader.read(produceInfoBean, in);
				event.setProduceInfo(produceInfoBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onProduceInfoUpdate(event);
		}
	}
	
	public class PromoteUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			// This is an empty event, with nothing read from the stream.
			PromoteUpdate event = new PromoteUpdate();
			
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPromoteUpdate(event);
		}
	}
	
	public class PvpBattleReportUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleReportUpdate event = new PvpBattleReportUpdate();
			
			if(in.readBoolean()){
				// The battle report comes as a single optional UTF string. The 64 KB
				// encoded-length limit of readUTF applies.
				event.setBattleReport(in.readUTF());
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpBattleReportUpdate(event);
		}
	}
	
	public class PvpBattleUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleUpdate event = new PvpBattleUpdate();
			
			event.setBattleId(in.readInt());
			// battleTime is an 8-byte long. It sits between the 4-byte battle id and the 1-byte
			// boolean, so this message takes 13 bytes after the event marker.
			event.setBattleTime(in.readLong());
			event.setTroopConfigEnd(in.readBoolean());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpBattleUpdate(event);
		}
	}
	
	/**
	 * This decodes a room change: an optional room bean, the room id, and the update type.
	 */
	public class PvpRoomUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomUpdate event = new PvpRoomUpdate();
			
			if(in.readBoolean()){
				PvpRoomBean pvpRoomBeanBean = new PvpRoomBean();
				PvpRoomBeanReader.read(pvpRoomBeanBean, in);
				event.setBean(pvpRoomBeanBean);
			}
			
			// roomId and updateType are always read, even when no room bean was sent. The bean
			// comes first on the wire.
			event.setRoomId(in.readInt());
			
			event.setUpdateType(in.readInt());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpRoomUpdate(event);
		}
	}
	
	public class Pvp_cancelPvpRoom_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			// Only the common header is read. Any trailing bytes would be left in the stream for
			// the next reader.
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpCancelPvpRoomRes(response);
		}
	}
	
	/**
	 * This decodes the room page returned after creating a room.
	 */
	public class Pvp_createPvpRoom_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomResponse response = new PvpRoomResponse();
			ControllerResponse.read(response, in);
			// The page fields bracket the optional description. The order is currPage, optional
			// desc, maxPage, then the optional room list. This layout must stay the same as in the
			// room-list reader.
			response.setCurrPage(in.readInt());
			
			if(in.readBoolean()){
				response.setDesc(in.readUTF());
			}
			
			response.setMaxPage(in.readInt());
			
			if(in.readBoolean()){
				PvpRoomBean[] rooms = new PvpRoomBean[in.readInt()];
				for (int i = 0; i < rooms.length; i++) {
					if(in.readBoolean()){
						PvpRoomBean roomsIndex = new PvpRoomBean();
						PvpRoomBeanReader.read(roomsIndex, in);
						rooms[i] = roomsIndex;
					}
				}
				response.setRooms(rooms);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpCreatePvpRoomRes(response);
		}
	}
	
	public class Pvp_getPvpBattleStationInfo_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleStationResponse response = new PvpBattleStationResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				PvpBattleStationBean battleStationBean = new PvpBattleStationBean();
				PvpBattleStationBeanReader.read(battleStationBean, in);
				response.setBattleStationBean(battleStationBean);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpBattleStationInfoRes(response);
		}
	}
	
	public class Pvp_getPvpRank_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRankResponse response = new PvpRankResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				response.setRankDesc(in.readUTF());
			}
			
			if(in.readBoolean()){
				PvpRankInfo[] rankInfos = new PvpRankInfo[in.readInt()];
				for (int i = 0; i < rankInfos.length; i++) {
					if(in.readBoolean()){
						PvpRankInfo rankInfosIndex = new PvpRankInfo();
						PvpRankInfoReader.read(rankInfosIndex, in);
						rankInfos[i] = rankInfosIndex;
					}
				}
				response.setRankInfos(rankInfos);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpRankRes(response);
		}
	}
	
	/**
	 * This decodes one page of the room list. The layout is identical to create-room, but the
	 * result goes to a different handler.
	 */
	public class Pvp_getPvpRoomInfoList_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpRoomResponse response = new PvpRoomResponse();
			ControllerResponse.read(response, in);
			response.setCurrPage(in.readInt());
			
			if(in.readBoolean()){
				response.setDesc(in.readUTF());
			}
			
			response.setMaxPage(in.readInt());
			
			// The list layout is the same as in the create-room reader: a presence flag, a count,
			// and then a presence flag per room.
			if(in.readBoolean()){
				PvpRoomBean[] rooms = new PvpRoomBean[in.readInt()];
				for (int i = 0; i < rooms.length; i++) {
					if(in.readBoolean()){
						PvpRoomBean roomsIndex = new PvpRoomBean();
						PvpRoomBeanReader.read(roomsIndex, in);
						rooms[i] = roomsIndex;
					}
				}
				response.setRooms(rooms);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpGetPvpRoomInfoListRes(response);
		}
	}
	
	public class Pvp_joinPvpBattle_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpJoinPvpBattleRes(response);
		}
	}
	
	public class Pvp_joinPvpRoom_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpJoinPvpRoomRes(response);
		}
	}
	
	public class Pvp_rejectPvpJoiner_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, in);
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpRejectPvpJoinerRes(response);
		}
	}
	
	public class Pvp_startPvpBattle_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			PvpBattleResponse response = new PvpBattleResponse();
			ControllerResponse.read(response, in);
			// The order is battle id, optional description, then endTime as a long. Both
			// fixed-width fields are read even when the description is absent.
			response.setBattleId(in.readInt());
			
			if(in.readBoolean()){
				response.setDesc(in.readUTF());
			}
			
			response.setEndTime(in.readLong());
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onPvpStartPvpBattleRes(response);
		}
	}
	
	public class QuestCountUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			QuestCountUpdate event = new QuestCountUpdate();
			
			// The finish count always precedes the optional main quest bean.
			event.setFinishCount(in.readInt());
			
			if(in.readBoolean()){
				MainQuestBean mainQuest = new MainQuestBean();
				MainQuestBeanReader.read(mainQuest, in);
				event.setMainBean(mainQuest);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestCountUpdate(event);
		}
	}
	
	public class QuestViewUpdateReader implements IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			QuestViewUpdate event = new QuestViewUpdate();
			
			if(in.readBoolean()){
				ViewDialogue viewDialogue = new ViewDialogue();
				ViewDialogueReader.read(viewDialogue, in);
				event.setViewDialogue(viewDialogue);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestViewUpdate(event);
		}
	}
	
	public class Quest_activityList_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			ActivityListResponse response = new ActivityListResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				ActivityBean[] activities = new ActivityBean[in.readInt()];
				for (int i = 0; i < activities.length; i++) {
					if(in.readBoolean()){
						ActivityBean activitiesIndex = new ActivityBean();
						ActivityBeanReader.read(activitiesIndex, in);
						activities[i] = activitiesIndex;
					}
				}
				response.setActivities(activities);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestActivityListRes(response);
		}
	}
	
	/**
	 * This decodes the reward reply for an activity: fixed amounts, then three optional arrays.
	 */
	public class Quest_awardActivity_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			AwardActivityResponse response = new AwardActivityResponse();
			ControllerResponse.read(response, in);
			// These seven reward amounts are read in a fixed order: copper, exp, food, gold,
			// honor, prestige, silver. That adds 28 bytes after the header, and it must match the
			// sender's write order field for field.
			response.setCopper(in.readInt());
			response.setExp(in.readInt());
			response.setFood(in.readInt());
			response.setGold(in.readInt());
			response.setHonor(in.readInt());
			response.setPrestige(in.readInt());
			response.setSilver(in.readInt());
			
			// Three optional arrays follow in this order: activities, equips, items. Each has its
			// own presence flag, so a message with none of them still carries three false flags.
			if(in.readBoolean()){
				ActivityBean[] activities = new ActivityBean[in.readInt()];
				for (int i = 0; i < activities.length; i++) {
					if(in.readBoolean()){
						ActivityBean activitiesIndex = new ActivityBean();
						ActivityBeanReader.read(activitiesIndex, in);
						activities[i] = activitiesIndex;
					}
				}
				response.setActivities(activities);
			}
			
			if(in.readBoolean()){
				KeyValueBean[] equips = new KeyValueBean[in.readInt()];
				for (int i = 0; i < equips.length; i++) {
					if(in.readBoolean()){
						KeyValueBean equipsIndex = new KeyValueBean();
						KeyValueBeanReader.read(equipsIndex, in);
						equips[i] = equipsIndex;
					}
				}
				response.setEquips(equips);
			}
			
			if(in.readBoolean()){
				PlayerItem[] items = new PlayerItem[in.readInt()];
				for (int i = 0; i < items.length; i++) {
					if(in.readBoolean()){
						PlayerItem itemsIndex = new PlayerItem();
						PlayerItemReader.read(itemsIndex, in);
						items[i] = itemsIndex;
					}
				}
				response.setItems(items);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardActivityRes(response);
		}
	}
	
	public class Quest_awardDailyQuest_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			DailyQuestResponse response = new DailyQuestResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				// Null elements are possible, as in the other list readers.
				DailyQuestBean[] dailyQuest = new DailyQuestBean[in.readInt()];
				for (int i = 0; i < dailyQuest.length; i++) {
					if(in.readBoolean()){
						DailyQuestBean dailyQuestIndex = new DailyQuestBean();
						DailyQuestBeanReader.read(dailyQuestIndex, in);
						dailyQuest[i] = dailyQuestIndex;
					}
				}
				response.setDailyQuest(dailyQuest);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardDailyQuestRes(response);
		}
	}
	
	/**
	 * This decodes the main quest list returned after claiming a main quest reward.
	 */
	public class Quest_awardMainQuest_Reader implements  IReader
	{
		@Override
		public void read(DataInputStream in) throws IOException {
			MainQuestResponse response = new MainQuestResponse();
			ControllerResponse.read(response, in);
			
			if(in.readBoolean()){
				MainQuestBean[] mainQuest = new MainQuestBean[in.readInt()];
				for (int i = 0; i < mainQuest.length; i++) {
					if(in.readBoolean()){
						MainQuestBean mainQuestIndex = new MainQuestBean();
						MainQuestBeanReader.read(mainQuestIndex, in);
						mainQuest[i] = mainQuestIndex;
					}
				}
				response.setMainQuest(mainQuest);
			}
			 
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardMainQuestRes(response);
		}
	}
	
}
