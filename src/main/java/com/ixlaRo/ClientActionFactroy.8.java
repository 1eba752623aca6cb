package com.ixlaRo;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.ixlaRo.bean.reader.BuildingBeanReader;
import com.ixlaRo.bean.reader.CityNationBeanReader;
import com.ixlaRo.bean.reader.MarchHeroesBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.ixlaRo.bean.reader.TroopAddBeanReader;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.battle.BattleStationsResponse;
import com.common.controller.battle.MarchesResponse;
import com.common.controller.battle.NeedTimeResponse;
import com.common.controller.battle.OneBattleStationResponse;
import com.common.controller.city.LevyResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.common.IntValueResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.events.BattleStartUpdate;
import com.common.events.BattleStationResultUpdate;
import com.common.events.BattleStationUpdate;
import com.common.events.BuildingUpdate;
import com.common.events.CancelBattleCountUpdate;
import com.common.events.ChatMsgEvent;
import com.common.events.CityNationUpdate;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TroopAddBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each inner reader decodes one message type from the stream in a fixed field order and passes the
 * result to the object returned by _access$0. The order of the reads is the wire format, so
 * reordering, adding or dropping a read shifts every later field and corrupts the rest of the
 * stream.
 */
public class ClientActionFactroy {

	/**
	 * Every array read passes its element count through here, so a negative count from a corrupt
	 * or misaligned stream fails with an IOException instead of reaching the read loop.
	 */
	private static int readArrayLength(DataInputStream is) throws IOException {
		int length = is.readInt();
		// Zero is accepted and yields an empty array, which differs from the absent case where the
		// presence flag is false and the setter is never called.
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	public class CancelBattleCountUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			// The count is a single int with no presence flag and is forwarded as received.
			CancelBattleCountUpdate update = new CancelBattleCountUpdate();
			update.setCount(is.readInt());
			// The decoded update goes to the listener only after every field has been read, so a
			// stream failure midway throws before any partial object reaches the listener.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCancelBattleCountUpdate(update);
		}
	}

	public class BattleStationUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleStationUpdate update = new BattleStationUpdate();
			// This optional bean precedes updateType on the wire, so updateType must be read after
			// the bean, whether or not the bean is present.
			if (is.readBoolean()) {
				BattleStationBean battleStation___Bean = new BattleStationBean();
				BattleStationBeanReader.read(battleStation___Bean, is);
				update.setBattleStation(battleStation___Bean);
			}
			update.setUpdateType(is.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleStationUpdate(update);
		}
	}

	public class BattleStationResultUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleStationResultUpdate update = new BattleStationResultUpdate();
			// cityType, attackWin and secBattle are read in this exact order with no presence
			// flags.
			update.setCityType(is.readInt());
			update.setAttackWin(is.readBoolean());
			update.setSecBattle(is.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleStationResultUpdate(update);
		}
	}

	public class BuildingUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BuildingUpdate update = new BuildingUpdate();
			// fiefId follows the optional building bean, so the bean must be consumed first even
			// though fiefId is the simpler field.
			if (is.readBoolean()) {
				BuildingBean building___Bean = new BuildingBean();
				BuildingBeanReader.read(building___Bean, is);
				update.setBuilding(building___Bean);
			}
			update.setFiefId(is.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingUpdate(update);
		}
	}

	public class BattleStartUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleStartUpdate update = new BattleStartUpdate();
			// With a false flag the report stays unset, and the listener still receives the
			// update.
			if (is.readBoolean()) {
				update.setReport(is.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleStartUpdate(update);
		}
	}

	public class ChatMsgEventReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			// The chat layout mixes plain fields with flag-prefixed strings. A null string is sent
			// as a false flag with no UTF payload, and for example a missing msg costs one byte,
			// not the two-byte length of an empty string.
			ChatMsgEvent event = new ChatMsgEvent();
			event.setChannel(is.readInt());
			if (is.readBoolean()) {
				event.setFromPlayer(is.readUTF());
			}
			if (is.readBoolean()) {
				event.setMsg(is.readUTF());
			}
			if (is.readBoolean()) {
				event.setToPlayer(is.readUTF());
			}
			// gm and selfWords are plain booleans with no presence flag, unlike the optional
			// strings around them.
			event.setGm(is.readBoolean());
			event.setSelfWords(is.readBoolean());
			if (is.readBoolean()) {
				event.setFromPlayerTitle(is.readUTF());
			}
			event.setFromPlayerVipLv(is.readInt());
			if (is.readBoolean()) {
				event.setNationFlag(is.readUTF());
			}
			event.setLeader(is.readBoolean());
			event.setFromPlayerType(is.readInt());
			if (is.readBoolean()) {
				event.setSpecialTitle(is.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onChatMsgEvent(event);
		}
	}

	public class CityNationUpdateReader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CityNationUpdate update = new CityNationUpdate();
			// With a false flag the listener receives an update whose cityNation is unset.
			if (is.readBoolean()) {
				CityNationBean cityNation___Bean = new CityNationBean();
				CityNationBeanReader.read(cityNation___Bean, is);
				update.setCityNation(cityNation___Bean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityNationUpdate(update);
		}
	}

	public class Athletics_viewopponent_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			SimpleHerosResponse response = new SimpleHerosResponse();
			// ControllerResponse.read consumes the common response header before any type-specific
			// fields, so it must run first in every response reader.
			ControllerResponse.read(response, is);
			// The presence flag comes first. When it is false no count follows and setHeros is
			// never called, so the field keeps whatever the new response holds by default.
			if (is.readBoolean()) {
				// The count is read only after the presence flag is true. Reading it
				// unconditionally would consume four bytes that belong to the next field.
				int count = readArrayLength(is);
				List<SimpleHeroBean> heros = new ArrayList<SimpleHeroBean>();
				// Each slot carries its own presence flag, and a false flag stores a null element.
				// The array length therefore always equals count, and consumers must expect null
				// entries.
				for (int i = 0; i < count; i++) {
					SimpleHeroBean hero = null;
					if (is.readBoolean()) {
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, is);
					}
					heros.add(hero);
				}
				// The list is copied into a typed array sized to the list, so the result holds
				// exactly count elements in wire order.
				response.setHeros(heros.toArray(new SimpleHeroBean[heros.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsViewopponentRes(response);
		}
	}

	public class Battle_addBattleTroops_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			AddBattleTroopsResponse response = new AddBattleTroopsResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				// The troop adds use the same array encoding as the hero lists: a presence flag, a
				// non-negative count, then a flag before each element.
				int count = readArrayLength(is);
				List<TroopAddBean> troopAdds = new ArrayList<TroopAddBean>();
				for (int i = 0; i < count; i++) {
					TroopAddBean troopAdd = null;
					if (is.readBoolean()) {
						troopAdd = new TroopAddBean();
						TroopAddBeanReader.read(troopAdd, is);
					}
					troopAdds.add(troopAdd);
				}
				response.setTroopAdds(troopAdds.toArray(new TroopAddBean[troopAdds.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAddBattleTroopsRes(response);
		}
	}

	public class Battle_attackFief_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			// CommonResponse carries only the common header, so nothing further is read for this
			// message.
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAttackFiefRes(response);
		}
	}

	public class Battle_attackListNpc_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAttackListNpcRes(response);
		}
	}

	public class Battle_attackMapPoint_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAttackMapPointRes(response);
		}
	}

	public class Battle_attackSecMapPoint_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleAttackSecMapPointRes(response);
		}
	}

	public class Battle_cancelBattle_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleCancelBattleRes(response);
		}
	}

	public class Battle_getCityDefendMarches_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			MarchesResponse response = new MarchesResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				// Null marches are kept at their positions rather than skipped, so indices match
				// the sender's array.
				int count = readArrayLength(is);
				List<MarchHeroesBean> marches = new ArrayList<MarchHeroesBean>();
				for (int i = 0; i < count; i++) {
					MarchHeroesBean march = null;
					if (is.readBoolean()) {
						march = new MarchHeroesBean();
						MarchHeroesBeanReader.read(march, is);
					}
					marches.add(march);
				}
				response.setMarches(marches.toArray(new MarchHeroesBean[marches.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetCityDefendMarchesRes(response);
		}
	}

	public class Battle_getFiefBattles_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleStationsResponse response = new BattleStationsResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				// Fief battles and map point battles share this identical layout and differ only
				// in the callback they invoke.
				int count = readArrayLength(is);
				List<BattleStationBean> battleStations = new ArrayList<BattleStationBean>();
				for (int i = 0; i < count; i++) {
					BattleStationBean battleStation = null;
					if (is.readBoolean()) {
						battleStation = new BattleStationBean();
						BattleStationBeanReader.read(battleStation, is);
					}
					battleStations.add(battleStation);
				}
				response.setBattleStations(battleStations.toArray(new BattleStationBean[battleStations.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetFiefBattlesRes(response);
		}
	}

	public class Battle_getMapPointBattles_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleStationsResponse response = new BattleStationsResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<BattleStationBean> battleStations = new ArrayList<BattleStationBean>();
				for (int i = 0; i < count; i++) {
					BattleStationBean battleStation = null;
					if (is.readBoolean()) {
						battleStation = new BattleStationBean();
						BattleStationBeanReader.read(battleStation, is);
					}
					battleStations.add(battleStation);
				}
				response.setBattleStations(battleStations.toArray(new BattleStationBean[battleStations.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetMapPointBattlesRes(response);
		}
	}

	public class Battle_getMarchTime_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			NeedTimeResponse response = new NeedTimeResponse();
			ControllerResponse.read(response, is);
			// The seconds value is a bare int that follows the header with no presence flag.
			response.setSeconds(is.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetMarchTimeRes(response);
		}
	}

	public class Battle_getReportContent_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			BattleReportResponse response = new BattleReportResponse();
			ControllerResponse.read(response, is);
			// result and showPlayback are always present and precede the optional contents array.
			response.setResult(is.readInt());
			response.setShowPlayback(is.readBoolean());
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<String> contents = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					// A false per-element flag keeps that content entry null rather than an empty
					// string.
					String content = null;
					if (is.readBoolean()) {
						content = is.readUTF();
					}
					contents.add(content);
				}
				response.setContents(contents.toArray(new String[contents.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleGetReportContentRes(response);
		}
	}

	public class Battle_joinBattle_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleJoinBattleRes(response);
		}
	}

	public class Battle_preview_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			IntValueResponse response = new IntValueResponse();
			ControllerResponse.read(response, is);
			// The int value is always present after the header.
			response.setIntValue(is.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattlePreviewRes(response);
		}
	}

	public class Battle_refreshBattle_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			OneBattleStationResponse response = new OneBattleStationResponse();
			ControllerResponse.read(response, is);
			// This is a single optional bean, not an array, so no count is read.
			if (is.readBoolean()) {
				BattleStationBean battleStation = new BattleStationBean();
				BattleStationBeanReader.read(battleStation, is);
				response.setBattleStation(battleStation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleRefreshBattleRes(response);
		}
	}

	public class Battle_viewFiefDefends_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			// The defend lists for fiefs, list NPCs and map points all decode a
			// SimpleHerosResponse the same way. A change to the hero array encoding must be
			// applied to each of these readers.
			SimpleHerosResponse response = new SimpleHerosResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<SimpleHeroBean> heros = new ArrayList<SimpleHeroBean>();
				for (int i = 0; i < count; i++) {
					SimpleHeroBean hero = null;
					if (is.readBoolean()) {
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, is);
					}
					heros.add(hero);
				}
				response.setHeros(heros.toArray(new SimpleHeroBean[heros.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleViewFiefDefendsRes(response);
		}
	}

	public class Battle_viewListNpcDefends_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			SimpleHerosResponse response = new SimpleHerosResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<SimpleHeroBean> heros = new ArrayList<SimpleHeroBean>();
				for (int i = 0; i < count; i++) {
					SimpleHeroBean hero = null;
					if (is.readBoolean()) {
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, is);
					}
					heros.add(hero);
				}
				response.setHeros(heros.toArray(new SimpleHeroBean[heros.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleViewListNpcDefendsRes(response);
		}
	}

	public class Battle_viewMapPointDefends_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			SimpleHerosResponse response = new SimpleHerosResponse();
			ControllerResponse.read(response, is);
			if (is.readBoolean()) {
				int count = readArrayLength(is);
				List<SimpleHeroBean> heros = new ArrayList<SimpleHeroBean>();
				for (int i = 0; i < count; i++) {
					SimpleHeroBean hero = null;
					if (is.readBoolean()) {
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero, is);
					}
					heros.add(hero);
				}
				response.setHeros(heros.toArray(new SimpleHeroBean[heros.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBattleViewMapPointDefendsRes(response);
		}
	}

	public class Building_addBuildingLimit_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingAddBuildingLimitRes(response);
		}
	}

	public class Building_cancleBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingCancleBuildingRes(response);
		}
	}

	public class Building_destroyBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingDestroyBuildingRes(response);
		}
	}

	public class Building_destructBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingDestructBuildingRes(response);
		}
	}

	public class Building_newBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingNewBuildingRes(response);
		}
	}

	public class Building_speedUpBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingSpeedUpBuildingRes(response);
		}
	}

	public class Building_upgradeBuilding_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onBuildingUpgradeBuildingRes(response);
		}
	}

	public class Chat_sendMsg_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onChatSendMsgRes(response);
		}
	}

	public class Chat_sendPrivateMsg_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onChatSendPrivateMsgRes(response);
		}
	}

	public class City_constructRoadsByGold_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityConstructRoadsByGoldRes(response);
		}
	}

	public class City_constructRoads_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityConstructRoadsRes(response);
		}
	}

	public class City_constructWallsByGold_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityConstructWallsByGoldRes(response);
		}
	}

	public class City_constructWalls_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityConstructWallsRes(response);
		}
	}

	public class City_dukeLevy_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			LevyResponse response = new LevyResponse();
			ControllerResponse.read(response, is);
			// The five levy fields are fixed and unflagged. The copper, food and playerAdd amounts
			// are 8-byte longs, while count is a 4-byte int, so the order and widths must match
			// exactly. Reading count as a long would misalign the food field.
			response.setCopper(is.readLong());
			response.setCount(is.readInt());
			response.setFood(is.readLong());
			response.setPlayerAddCopper(is.readLong());
			response.setPlayerAddFood(is.readLong());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityDukeLevyRes(response);
		}
	}

	public class City_expelFief_Reader implements IReader {
		@Override
		public void read(DataInputStream is) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, is);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityExpelFiefRes(response);
		}
	}
}
