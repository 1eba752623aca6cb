package com.ixlaRo;

import com.ixlaRo.bean.reader.CreateNationBeanReader;
import com.ixlaRo.bean.reader.MapCityBeanReader;
import com.ixlaRo.bean.reader.MapMarchBeanReader;
import com.ixlaRo.bean.reader.MarchBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.NationStatBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PointBeanReader;
import com.ixlaRo.bean.reader.SimpleCityBeanReader;
import com.ixlaRo.bean.reader.SweepBeanReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.SearchCityResponse;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.ChangeNationResponse;
import com.common.controller.nation.CreateNationResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.controller.nation.NationListResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.events.MarchUpdate;
import com.common.valueObject.CreateNationBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.NationStatBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PointBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SweepBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Nested reader classes that decode server responses and pass them to the client event handler.
 */
public class ClientActionFactroy {

	/** @controller->map->joinSecMap need readbuff */
	public class Map_joinSecMap_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapJoinSecMapRes(res);
		}
	}

	/** @controller->map->getSecMapData need readbuff */
	public class Map_getSecMapData_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			MapDataResponse res = new MapDataResponse();
			ControllerResponse.read(res, readBuff);

			res.setX(readBuff.readInt());
			res.setY(readBuff.readInt());
			if (readBuff.readBoolean()) {
				PointBean[] battlePoints = new PointBean[readBuff.readInt()];
				for(int i=0;i<battlePoints.length;i++){
					if(readBuff.readBoolean()){
						battlePoints[i] = new PointBean();
						PointBeanReader.read(battlePoints[i], readBuff);
					}
				}
				res.setBattlePoints(battlePoints);
			}
			if (readBuff.readBoolean()) {
				MapCityBean[] citys = new MapCityBean[readBuff.readInt()];
				for(int i=0;i<citys.length;i++){
					if(readBuff.readBoolean()){
						citys[i] = new MapCityBean();
						MapCityBeanReader.read(citys[i], readBuff);
					}
				}
				res.setCitys(citys);
			}
			if (readBuff.readBoolean()) {
				MapMarchBean[] mapMarches = new MapMarchBean[readBuff.readInt()];
				for(int i=0;i<mapMarches.length;i++){
					if(readBuff.readBoolean()){
						mapMarches[i] = new MapMarchBean();
						MapMarchBeanReader.read(mapMarches[i], readBuff);
					}
				}
				res.setMapMarches(mapMarches);
			}
			if (readBuff.readBoolean()) {
				SweepBean[] sweeps = new SweepBean[readBuff.readInt()];
				for(int i=0;i<sweeps.length;i++){
					if(readBuff.readBoolean()){
						sweeps[i] = new SweepBean();
						SweepBeanReader.read(sweeps[i], readBuff);
					}
				}
				res.setSweeps(sweeps);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGetSecMapDataRes(res);
		}
	}

	/** @controller->map->giveUpResourcePoint need readbuff */
	public class Map_giveUpResourcePoint_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGiveUpResourcePointRes(res);
		}
	}

	/** @controller->map->outSecMap need readbuff */
	public class Map_outSecMap_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapOutSecMapRes(res);
		}
	}

	/** @controller->map->searchCity need readbuff */
	public class Map_searchCity_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			SearchCityResponse res = new SearchCityResponse();
			ControllerResponse.read(res, readBuff);

			if (readBuff.readBoolean()) {
				SimpleCityBean city = new SimpleCityBean();
				SimpleCityBeanReader.read(city, readBuff);
				res.setCity(city);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapSearchCityRes(res);
		}
	}

	/** @controller->map->sendHerosToSecMap need readbuff */
	public class Map_sendHerosToSecMap_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapSendHerosToSecMapRes(res);
		}
	}

	/** @controller->nation->ally need readbuff */
	public class Nation_ally_Reader implements IReader {

		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, readBuff);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationAllyRes(res);
		}

	}

	/** @controller->nation->changeAnnounce need readbuff */
	public class Nation_changeAnnounce_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangeAnnounceRes(res);
		}

	}

	/** @controller->nation->changePage need readbuff */
	public class Nation_changePage_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			ChangeNationResponse res = new ChangeNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setChangeNeedGold(readBuff.readInt());
			res.setInLegion(readBuff.readBoolean());
			if (readBuff.readBoolean()) {
				res.setChangeNationDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] changeNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < changeNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						changeNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(changeNeedItems[i], readBuff);
					}
				}
				res.setChangeNeedItems(changeNeedItems);
			}
			if (readBuff.readBoolean()) {
				NationBean[] nationBeans = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (readBuff.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], readBuff);
					}
				}
				res.setNationBeans(nationBeans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangePageRes(res);
		}
	}

	/** @controller->nation->change need readbuff */
	public class Nation_change_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			ChangeNationResponse res = new ChangeNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setChangeNeedGold(readBuff.readInt());
			res.setInLegion(readBuff.readBoolean());
			if (readBuff.readBoolean()) {
				res.setChangeNationDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] changeNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < changeNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						changeNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(changeNeedItems[i], readBuff);
					}
				}
				res.setChangeNeedItems(changeNeedItems);
			}
			if (readBuff.readBoolean()) {
				NationBean[] nationBeans = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (readBuff.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], readBuff);
					}
				}
				res.setNationBeans(nationBeans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationChangeRes(res);
		}
	}

	/** @controller->nation->createNation need readbuff */
	public class Nation_createNation_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreateNationRes(res);
		}
	}

	/** @controller->nation->createPage need readbuff */
	public class Nation_createPage_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CreateNationResponse res = new CreateNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setCreateNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				CreateNationBean myCreateNation = new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, readBuff);
				res.setMyCreateNation(myCreateNation);
			}
			res.setInLegion(readBuff.readBoolean());
			res.setJoinNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				res.setDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				CreateNationBean[] createNations = new CreateNationBean[readBuff.readInt()];
				for (int i = 0; i < createNations.length; i++) {
					if (readBuff.readBoolean()) {
						createNations[i] = new CreateNationBean();
						CreateNationBeanReader.read(createNations[i], readBuff);
					}
				}
				res.setCreateNations(createNations);
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] createNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < createNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						createNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(createNeedItems[i], readBuff);
					}
				}
				res.setCreateNeedItems(createNeedItems);
			}
			if (readBuff.readBoolean()) {
				SimpleCityBean[] myCapitalCitys = new SimpleCityBean[readBuff.readInt()];
				for (int i = 0; i < myCapitalCitys.length; i++) {
					if (readBuff.readBoolean()) {
						myCapitalCitys[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(myCapitalCitys[i], readBuff);
					}
				}
				res.setMyCapitalCitys(myCapitalCitys);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreatePageRes(res);
		}
	}

	/** @controller->nation->create need readbuff */
	public class Nation_create_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CreateNationResponse res = new CreateNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setCreateNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				CreateNationBean myCreateNation = new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, readBuff);
				res.setMyCreateNation(myCreateNation);
			}
			res.setInLegion(readBuff.readBoolean());
			res.setJoinNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				res.setDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				CreateNationBean[] createNations = new CreateNationBean[readBuff.readInt()];
				for (int i = 0; i < createNations.length; i++) {
					if (readBuff.readBoolean()) {
						createNations[i] = new CreateNationBean();
						CreateNationBeanReader.read(createNations[i], readBuff);
					}
				}
				res.setCreateNations(createNations);
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] createNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < createNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						createNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(createNeedItems[i], readBuff);
					}
				}
				res.setCreateNeedItems(createNeedItems);
			}
			if (readBuff.readBoolean()) {
				SimpleCityBean[] myCapitalCitys = new SimpleCityBean[readBuff.readInt()];
				for (int i = 0; i < myCapitalCitys.length; i++) {
					if (readBuff.readBoolean()) {
						myCapitalCitys[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(myCapitalCitys[i], readBuff);
					}
				}
				res.setMyCapitalCitys(myCapitalCitys);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationCreateRes(res);
		}
	}

	/** @controller->nation->donateResources need readbuff */
	public class Nation_donateResources_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationDonateResourcesRes(res);
		}
	}

	/** @controller->nation->fastDonateResources need readbuff */
	public class Nation_fastDonateResources_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationFastDonateResourcesRes(res);
		}
	}

	/** @controller->nation->getAllyList need readbuff */
	public class Nation_getAllyList_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			AllyListResponse res = new AllyListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nationBeans = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (readBuff.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], readBuff);
					}
				}
				res.setNationBeans(nationBeans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetAllyListRes(res);
		}

	}

	/** @controller->nation->getApplyAllyList need readbuff */
	public class Nation_getApplyAllyList_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationListResponse res = new NationListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nations = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nations.length; i++) {
					if (readBuff.readBoolean()) {
						nations[i] = new NationBean();
						NationBeanReader.read(nations[i], readBuff);
					}
				}
				res.setNations(nations);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetApplyAllyListRes(res);
		}

	}

	/** @controller->nation->getCanAllyList need readbuff */
	public class Nation_getCanAllyList_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationListResponse res = new NationListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nations = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nations.length; i++) {
					if (readBuff.readBoolean()) {
						nations[i] = new NationBean();
						NationBeanReader.read(nations[i], readBuff);
					}
				}
				res.setNations(nations);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetCanAllyListRes(res);
		}

	}

	/** @controller->nation->getNationInfoResponse need readbuff */
	public class Nation_getNationInfoResponse_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationInfoResponse res = new NationInfoResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean nation = new NationBean();
				NationBeanReader.read(nation, readBuff);
				res.setNation(nation);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationInfoResponseRes(res);
		}

	}

	/** @controller->nation->getNationList need readbuff */
	public class Nation_getNationList_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationListResponse res = new NationListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nations = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nations.length; i++) {
					if (readBuff.readBoolean()) {
						nations[i] = new NationBean();
						NationBeanReader.read(nations[i], readBuff);
					}
				}
				res.setNations(nations);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationListRes(res);
		}

	}

	/** @controller->nation->getNationStat need readbuff */
	public class Nation_getNationStat_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			NationStatResponse res = new NationStatResponse();
			ControllerResponse.read(res, readBuff);
			res.setCurrPage(readBuff.readInt());
			res.setMaxPage(readBuff.readInt());
			if (readBuff.readBoolean()) {
				NationStatBean[] beans = new NationStatBean[readBuff.readInt()];
				for (int i = 0; i < beans.length; i++) {
					if (readBuff.readBoolean()) {
						beans[i] = new NationStatBean();
						NationStatBeanReader.read(beans[i], readBuff);
					}
				}
				res.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationGetNationStatRes(res);
		}

	}

	/** @controller->nation->joinCreate need readbuff */
	public class Nation_joinCreate_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			CreateNationResponse res = new CreateNationResponse();
			ControllerResponse.read(res, readBuff);
			res.setCreateNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				CreateNationBean myCreateNation = new CreateNationBean();
				CreateNationBeanReader.read(myCreateNation, readBuff);
				res.setMyCreateNation(myCreateNation);
			}
			res.setInLegion(readBuff.readBoolean());
			res.setJoinNeedGold(readBuff.readInt());
			if (readBuff.readBoolean()) {
				res.setDesc(readBuff.readUTF());
			}
			if (readBuff.readBoolean()) {
				CreateNationBean[] createNations = new CreateNationBean[readBuff.readInt()];
				for (int i = 0; i < createNations.length; i++) {
					if (readBuff.readBoolean()) {
						createNations[i] = new CreateNationBean();
						CreateNationBeanReader.read(createNations[i], readBuff);
					}
				}
				res.setCreateNations(createNations);
			}
			if (readBuff.readBoolean()) {
				PlayerItem[] createNeedItems = new PlayerItem[readBuff.readInt()];
				for (int i = 0; i < createNeedItems.length; i++) {
					if (readBuff.readBoolean()) {
						createNeedItems[i] = new PlayerItem();
						PlayerItemReader.read(createNeedItems[i], readBuff);
					}
				}
				res.setCreateNeedItems(createNeedItems);
			}
			if (readBuff.readBoolean()) {
				SimpleCityBean[] myCapitalCitys = new SimpleCityBean[readBuff.readInt()];
				for (int i = 0; i < myCapitalCitys.length; i++) {
					if (readBuff.readBoolean()) {
						myCapitalCitys[i] = new SimpleCityBean();
						SimpleCityBeanReader.read(myCapitalCitys[i], readBuff);
					}
				}
				res.setMyCapitalCitys(myCapitalCitys);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationJoinCreateRes(res);
		}
	}

	/** @controller->nation->pastApply need readbuff */
	public class Nation_pastApply_Reader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			AllyListResponse res = new AllyListResponse();
			ControllerResponse.read(res, readBuff);
			if (readBuff.readBoolean()) {
				NationBean[] nationBeans = new NationBean[readBuff.readInt()];
				for (int i = 0; i < nationBeans.length; i++) {
					if (readBuff.readBoolean()) {
						nationBeans[i] = new NationBean();
						NationBeanReader.read(nationBeans[i], readBuff);
					}
				}
				res.setNationBeans(nationBeans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onNationPastApplyRes(res);
		}

	}

	public class MarchUpdateReader implements IReader {
		@Override
		public void read(DataInputStream readBuff) throws IOException {
			MarchUpdate event = new MarchUpdate();
			if (readBuff.readBoolean()) {
				MarchBean march = new MarchBean();
				MarchBeanReader.read(march, readBuff);
				event.setMarch(march);
			}
			event.setUpdateType(readBuff.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMarchUpdate(event);
		}
	}
	
}
