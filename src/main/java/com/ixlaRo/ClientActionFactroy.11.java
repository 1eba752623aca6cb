package com.ixlaRo;
import com.ixlaRo.bean.reader.HeroBeanReader;
import com.ixlaRo.bean.reader.ItemBeanReader;
import com.ixlaRo.bean.reader.KeyValueBeanReader;
import com.ixlaRo.bean.reader.LegionBattleBeanReader;
import com.ixlaRo.bean.reader.LegionBattleReportReader;
import com.ixlaRo.bean.reader.LegionBattleStationBeanReader;
import com.ixlaRo.bean.reader.LegionBeanReader;
import com.ixlaRo.bean.reader.LegionEventBeanReader;
import com.ixlaRo.bean.reader.MemberTitleBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerTroopReader;
import com.ixlaRo.bean.reader.ShopItemReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.item.ItemsResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.controller.item.ShopItemsResponse;
import com.common.controller.legion.LegionApplysResponse;
import com.common.controller.legion.LegionBattleReportsResponse;
import com.common.controller.legion.LegionBattleResponse;
import com.common.controller.legion.LegionBattleStationResponse;
import com.common.controller.legion.LegionEventsResponse;
import com.common.controller.legion.LegionListResponse;
import com.common.controller.legion.LegionMembersResponse;
import com.common.controller.legion.LegionResponse;
import com.common.events.InjureTroopsUpdate;
import com.common.valueObject.HeroBean;
import com.common.valueObject.ItemBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.LegionBattleBean;
import com.common.valueObject.LegionBattleReport;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.LegionBean;
import com.common.valueObject.LegionEventBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.ShopItem;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Each nested reader decodes one server reply from a DataInputStream and passes the filled object
 * to the handler returned by _access$0. Reads must keep the exact field order the sender writes,
 * because the stream has no field tags and one misplaced read shifts every later value.
 */
public class ClientActionFactroy {
	
	public class Item_buyItem_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemBuyItemRes(commonResponse);
		}
	}
	public class Item_dropItem_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemDropItemRes(commonResponse);
		}
	}
	public class Item_getItems_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			ItemsResponse itemsResponse = new ItemsResponse();
			ControllerResponse.read(itemsResponse,packet);
			// A leading boolean says whether the array is present. When it is false, nothing else
			// follows for the array, and setItems is never called, so the response keeps whatever
			// default it already holds.
			if (packet.readBoolean()) {
				// The int after the presence flag is the element count, and the array is sized
				// straight from it. A count of 0 gives an empty array with no element reads. A
				// negative count throws NegativeArraySizeException before any element is read.
				ItemBean[] items = new ItemBean[packet.readInt()];
				for (int i=0; i<items.length; i++) {
					// Each element carries its own presence flag. A false flag leaves that slot
					// null and consumes no further bytes, so the array handed on can contain
					// nulls. For example, flags true, false, true with a count of 3 give [bean,
					// null, bean].
					if (packet.readBoolean()) {
						items[i] = new ItemBean();
						ItemBeanReader.read(items[i], packet);
					}
				}
				itemsResponse.setItems(items);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemGetItemsRes(itemsResponse);
		}
	}
	public class Item_getShopItems_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			ShopItemsResponse shopItemsResponse = new ShopItemsResponse();
			ControllerResponse.read(shopItemsResponse,packet);
			if (packet.readBoolean()) {
				ShopItem[] shopItems = new ShopItem[packet.readInt()];
				for (int i=0; i<shopItems.length; i++) {
					if (packet.readBoolean()) {
						shopItems[i] = new ShopItem();
						ShopItemReader.read(shopItems[i], packet);
					}
				}
				shopItemsResponse.setShopItems(shopItems);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemGetShopItemsRes(shopItemsResponse);
		}
	}
	public class Item_openCard_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			OpenChestResponse openChestResponse = new OpenChestResponse();
			ControllerResponse.read(openChestResponse,packet);
			// The six resource amounts are always present as plain ints, with no presence flag.
			// They must stay in this order, copper, food, gold, honor, prestige, silver, to match
			// the sender.
			openChestResponse.setCopper(packet.readInt());
			openChestResponse.setFood(packet.readInt());
			openChestResponse.setGold(packet.readInt());
			openChestResponse.setHonor(packet.readInt());
			openChestResponse.setPrestige(packet.readInt());
			openChestResponse.setSilver(packet.readInt());
			// The hero is optional. A false flag leaves the hero unset and moves straight on to
			// the equips flag.
			if (packet.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, packet);
				openChestResponse.setHero(hero);
			}
			// The equips array comes before the items array. Both use the same pattern of an array
			// flag, then a count, then a flag for each element.
			if (packet.readBoolean()) {
				KeyValueBean[] equips = new KeyValueBean[packet.readInt()];
				for (int i=0; i<equips.length; i++) {
					if (packet.readBoolean()) {
						equips[i] = new KeyValueBean();
						KeyValueBeanReader.read(equips[i], packet);
					}
				}
				openChestResponse.setEquips(equips);
			}
			if (packet.readBoolean()) {
				PlayerItem[] items = new PlayerItem[packet.readInt()];
				for (int i=0; i<items.length; i++) {
					if (packet.readBoolean()) {
						items[i] = new PlayerItem();
						PlayerItemReader.read(items[i], packet);
					}
				}
				openChestResponse.setItems(items);
			}
			// Item_openCard, Item_openChest and Item_useItem read an identical layout into
			// OpenChestResponse and differ only in which handler method receives it. A change to
			// the layout of one must be made in all three, or the others will misread their
			// replies.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemOpenCardRes(openChestResponse);
		}
	}
	public class Item_openChest_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			OpenChestResponse openChestResponse = new OpenChestResponse();
			ControllerResponse.read(openChestResponse,packet);
			openChestResponse.setCopper(packet.readInt());
			openChestResponse.setFood(packet.readInt());
			openChestResponse.setGold(packet.readInt());
			openChestResponse.setHonor(packet.readInt());
			openChestResponse.setPrestige(packet.readInt());
			openChestResponse.setSilver(packet.readInt());
			if (packet.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, packet);
				openChestResponse.setHero(hero);
			}
			if (packet.readBoolean()) {
				KeyValueBean[] equips = new KeyValueBean[packet.readInt()];
				for (int i=0; i<equips.length; i++) {
					if (packet.readBoolean()) {
						equips[i] = new KeyValueBean();
						KeyValueBeanReader.read(equips[i], packet);
					}
				}
				openChestResponse.setEquips(equips);
			}
			if (packet.readBoolean()) {
				PlayerItem[] items = new PlayerItem[packet.readInt()];
				for (int i=0; i<items.length; i++) {
					if (packet.readBoolean()) {
						items[i] = new PlayerItem();
						PlayerItemReader.read(items[i], packet);
					}
				}
				openChestResponse.setItems(items);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemOpenChestRes(openChestResponse);
		}
	}
	public class Item_useItem_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			OpenChestResponse openChestResponse = new OpenChestResponse();
			ControllerResponse.read(openChestResponse,packet);
			openChestResponse.setCopper(packet.readInt());
			openChestResponse.setFood(packet.readInt());
			openChestResponse.setGold(packet.readInt());
			openChestResponse.setHonor(packet.readInt());
			openChestResponse.setPrestige(packet.readInt());
			openChestResponse.setSilver(packet.readInt());
			if (packet.readBoolean()) {
				HeroBean hero = new HeroBean();
				HeroBeanReader.read(hero, packet);
				openChestResponse.setHero(hero);
			}
			if (packet.readBoolean()) {
				KeyValueBean[] equips = new KeyValueBean[packet.readInt()];
				for (int i=0; i<equips.length; i++) {
					if (packet.readBoolean()) {
						equips[i] = new KeyValueBean();
						KeyValueBeanReader.read(equips[i], packet);
					}
				}
				openChestResponse.setEquips(equips);
			}
			if (packet.readBoolean()) {
				PlayerItem[] items = new PlayerItem[packet.readInt()];
				for (int i=0; i<items.length; i++) {
					if (packet.readBoolean()) {
						items[i] = new PlayerItem();
						PlayerItemReader.read(items[i], packet);
					}
				}
				openChestResponse.setItems(items);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onItemUseItemRes(openChestResponse);
		}
	}
	public class Legion_acceptApply_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionAcceptApplyRes(commonResponse);
		}
	}
	public class Legion_addMemeberLimit_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionResponse legionResponse = new LegionResponse();
			ControllerResponse.read(legionResponse,packet);
			if (packet.readBoolean()) {
				LegionBean legion = new LegionBean();
				LegionBeanReader.read(legion, packet);
				legionResponse.setLegion(legion);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionAddMemeberLimitRes(legionResponse);
		}
	}
	public class Legion_applyBattles_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionBattleResponse legionBattleResponse = new LegionBattleResponse();
			ControllerResponse.read(legionBattleResponse,packet);
			// The copper requirement is read as a long (8 bytes), but the gold requirement is read
			// as an int (4 bytes). Swapping these widths would misalign every field that follows.
			legionBattleResponse.setApplyNeedCopper(packet.readLong());
			legionBattleResponse.setApplyNeedGold(packet.readInt());
			legionBattleResponse.setBattleId(packet.readInt());
			// The end time is an 8-byte long read between the battle id and the optional legion
			// name.
			legionBattleResponse.setEndTime(packet.readLong());
			// Strings are optional. A true flag is followed by a readUTF value, which is a 2-byte
			// length and then modified UTF-8 bytes. A false flag means the setter is skipped and
			// no string bytes follow.
			if (packet.readBoolean()) {
				String legionName = packet.readUTF();
				legionBattleResponse.setLegionName(legionName);
			}
			// This apply value is a real field, not a presence flag. It sits between the two
			// optional strings, so moving it would make the desc flag read the wrong byte.
			legionBattleResponse.setApply(packet.readBoolean());
			if (packet.readBoolean()) {
				String desc = packet.readUTF();
				legionBattleResponse.setDesc(desc);
			}
			// The required items array is read before the battle beans array. The order must match
			// the sender.
			if (packet.readBoolean()) {
				PlayerItem[] applyNeedItems = new PlayerItem[packet.readInt()];
				for (int i=0; i<applyNeedItems.length; i++) {
					if (packet.readBoolean()) {
						applyNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(applyNeedItems[i], packet);
					}
				}
				legionBattleResponse.setApplyNeedItems(applyNeedItems);
			}
			if (packet.readBoolean()) {
				LegionBattleBean[] beans = new LegionBattleBean[packet.readInt()];
				for (int i=0; i<beans.length; i++) {
					if (packet.readBoolean()) {
						beans[i] = new LegionBattleBean();
						LegionBattleBeanReader.read(beans[i], packet);
					}
				}
				legionBattleResponse.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionApplyBattlesRes(legionBattleResponse);
		}
	}
	public class Legion_applyList_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionApplysResponse legionApplysResponse = new LegionApplysResponse();
			ControllerResponse.read(legionApplysResponse,packet);
			if (packet.readBoolean()) {
				PlayerInfoBean[] applyers = new PlayerInfoBean[packet.readInt()];
				for (int i=0; i<applyers.length; i++) {
					if (packet.readBoolean()) {
						applyers[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(applyers[i], packet);
					}
				}
				legionApplysResponse.setApplyers(applyers);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionApplyListRes(legionApplysResponse);
		}
	}
	public class Legion_apply_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionApplyRes(commonResponse);
		}
	}
	public class Legion_battlesPage_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			// Legion_battlesPage uses the same layout as Legion_applyBattles and only routes the
			// result to a different handler. Keep the two readers in step.
			LegionBattleResponse legionBattleResponse = new LegionBattleResponse();
			ControllerResponse.read(legionBattleResponse,packet);
			legionBattleResponse.setApplyNeedCopper(packet.readLong());
			legionBattleResponse.setApplyNeedGold(packet.readInt());
			legionBattleResponse.setBattleId(packet.readInt());
			legionBattleResponse.setEndTime(packet.readLong());
			if (packet.readBoolean()) {
				String legionName = packet.readUTF();
				legionBattleResponse.setLegionName(legionName);
			}
			legionBattleResponse.setApply(packet.readBoolean());
			if (packet.readBoolean()) {
				String desc = packet.readUTF();
				legionBattleResponse.setDesc(desc);
			}
			if (packet.readBoolean()) {
				PlayerItem[] applyNeedItems = new PlayerItem[packet.readInt()];
				for (int i=0; i<applyNeedItems.length; i++) {
					if (packet.readBoolean()) {
						applyNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(applyNeedItems[i], packet);
					}
				}
				legionBattleResponse.setApplyNeedItems(applyNeedItems);
			}
			if (packet.readBoolean()) {
				LegionBattleBean[] beans = new LegionBattleBean[packet.readInt()];
				for (int i=0; i<beans.length; i++) {
					if (packet.readBoolean()) {
						beans[i] = new LegionBattleBean();
						LegionBattleBeanReader.read(beans[i], packet);
					}
				}
				legionBattleResponse.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionBattlesPageRes(legionBattleResponse);
		}
	}
	public class Legion_changeAnnounce_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionResponse legionResponse = new LegionResponse();
			ControllerResponse.read(legionResponse,packet);
			// The legion body is optional. When the flag is false, the handler receives a response
			// with only the common fields read by ControllerResponse.read.
			if (packet.readBoolean()) {
				LegionBean legion = new LegionBean();
				LegionBeanReader.read(legion, packet);
				// Legion_addMemeberLimit, Legion_changeAnnounce and Legion_changeName share this
				// layout: the common header followed by one optional LegionBean.
				legionResponse.setLegion(legion);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionChangeAnnounceRes(legionResponse);
		}
	}
	public class Legion_changeName_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionResponse legionResponse = new LegionResponse();
			ControllerResponse.read(legionResponse,packet);
			if (packet.readBoolean()) {
				LegionBean legion = new LegionBean();
				LegionBeanReader.read(legion, packet);
				legionResponse.setLegion(legion);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionChangeNameRes(legionResponse);
		}
	}
	public class Legion_create_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionCreateRes(commonResponse);
		}
	}
	public class Legion_eventList_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionEventsResponse legionEventsResponse = new LegionEventsResponse();
			ControllerResponse.read(legionEventsResponse,packet);
			// The current page and max page are plain ints read before the optional events array.
			// They are present even when the array is absent.
			legionEventsResponse.setCurrPage(packet.readInt());
			legionEventsResponse.setMaxPage(packet.readInt());
			if (packet.readBoolean()) {
				LegionEventBean[] events = new LegionEventBean[packet.readInt()];
				for (int i=0; i<events.length; i++) {
					if (packet.readBoolean()) {
						events[i] = new LegionEventBean();
						LegionEventBeanReader.read(events[i], packet);
					}
				}
				legionEventsResponse.setEvents(events);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionEventListRes(legionEventsResponse);
		}
	}
	public class Legion_getLegionBattle_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionBattleStationResponse legionBattleStationResponse = new LegionBattleStationResponse();
			ControllerResponse.read(legionBattleStationResponse,packet);
			if (packet.readBoolean()) {
				LegionBattleStationBean battleStation = new LegionBattleStationBean();
				LegionBattleStationBeanReader.read(battleStation, packet);
				legionBattleStationResponse.setBattleStation(battleStation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionGetLegionBattleRes(legionBattleStationResponse);
		}
	}
	public class Legion_getList_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionListResponse legionListResponse = new LegionListResponse();
			ControllerResponse.read(legionListResponse,packet);
			// As with the event list, the paging ints come first and are always present, followed
			// by the optional legions array.
			legionListResponse.setCurrPage(packet.readInt());
			legionListResponse.setMaxPage(packet.readInt());
			if (packet.readBoolean()) {
				LegionBean[] legions = new LegionBean[packet.readInt()];
				for (int i=0; i<legions.length; i++) {
					if (packet.readBoolean()) {
						legions[i] = new LegionBean();
						LegionBeanReader.read(legions[i], packet);
					}
				}
				legionListResponse.setLegions(legions);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionGetListRes(legionListResponse);
		}
	}
	public class Legion_histroryReport_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionBattleReportsResponse legionBattleReportsResponse = new LegionBattleReportsResponse();
			ControllerResponse.read(legionBattleReportsResponse,packet);
			// With a false flag, setReports is not called and the reports stay at the response's
			// default.
			if (packet.readBoolean()) {
				LegionBattleReport[] reports = new LegionBattleReport[packet.readInt()];
				for (int i=0; i<reports.length; i++) {
					if (packet.readBoolean()) {
						reports[i] = new LegionBattleReport();
						LegionBattleReportReader.read(reports[i], packet);
					}
				}
				legionBattleReportsResponse.setReports(reports);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionHistroryReportRes(legionBattleReportsResponse);
		}
	}
	public class Legion_joinLegionBattle_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionJoinLegionBattleRes(commonResponse);
		}
	}
	public class Legion_kick_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			LegionMembersResponse legionMembersResponse = new LegionMembersResponse();
			ControllerResponse.read(legionMembersResponse,packet);
			// The kick reply starts with an optional single PlayerInfoBean, then the paging ints,
			// then the title array, then the members array. The single bean's flag comes before
			// the paging ints, so it must be read first.
			if (packet.readBoolean()) {
				PlayerInfoBean bean = new PlayerInfoBean();
				PlayerInfoBeanReader.read(bean, packet);
				legionMembersResponse.setBean(bean);
			}
			legionMembersResponse.setCurrPage(packet.readInt());
			legionMembersResponse.setMaxPage(packet.readInt());
			// Title beans are read before members. Both arrays are optional, and either one can
			// contain null slots.
			if (packet.readBoolean()) {
				MemberTitleBean[] legionTitleBeans = new MemberTitleBean[packet.readInt()];
				for (int i=0; i<legionTitleBeans.length; i++) {
					if (packet.readBoolean()) {
						legionTitleBeans[i] = new MemberTitleBean();
						MemberTitleBeanReader.read(legionTitleBeans[i], packet);
					}
				}
				legionMembersResponse.setLegionTitleBeans(legionTitleBeans);
			}
			if (packet.readBoolean()) {
				PlayerInfoBean[] members = new PlayerInfoBean[packet.readInt()];
				for (int i=0; i<members.length; i++) {
					if (packet.readBoolean()) {
						members[i] = new PlayerInfoBean();
						PlayerInfoBeanReader.read(members[i], packet);
					}
				}
				legionMembersResponse.setMembers(members);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionKickRes(legionMembersResponse);
		}
	}
	public class Hero_upgradeSegment_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroUpgradeSegmentRes(commonResponse);
		}
	}
	public class Hero_useExpBook_Reader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			CommonResponse commonResponse = new CommonResponse();
			ControllerResponse.read(commonResponse,packet);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroUseExpBookRes(commonResponse);
		}
	}

	/**
	 * Unlike the readers above, this one does not call ControllerResponse.read. The stream starts
	 * directly with the fief id, so there is no common response header to consume.
	 */
	public class InjureTroopsUpdateReader implements IReader {
		public void read(DataInputStream packet) throws IOException {
			InjureTroopsUpdate res = new InjureTroopsUpdate();
			// The fief id is always present and is read before the optional troops array.
			res.setFiefId(packet.readInt());
			if (packet.readBoolean()) {
				// As in the other readers, the count sizes the array. A count of 0 gives an empty
				// array, and individual slots stay null when their flag is false.
				PlayerTroop[] playerTroops = new PlayerTroop[packet.readInt()];
				for (int i=0; i<playerTroops.length; i++) {
					if (packet.readBoolean()) {
						playerTroops[i] = new PlayerTroop();
						PlayerTroopReader.read(playerTroops[i], packet);
					}
				}
				res.setPlayerTroops(playerTroops);
			}
			// The update goes to the same handler object as the replies, through
			// onInjureTroopsUpdate rather than a method named after a request.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onInjureTroopsUpdate(res);
		}
	}
}
