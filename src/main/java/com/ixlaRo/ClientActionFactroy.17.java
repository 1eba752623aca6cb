package com.ixlaRo;

import com.ixlaRo.bean.reader.PlayerRankReader;
import com.ixlaRo.bean.reader.PlayerReportBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.ixlaRo.bean.reader.TowerItemReader;
import com.ixlaRo.bean.reader.TowerNpcReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.tower.RanksResponse;
import com.common.controller.tower.TowerItemsResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.controller.user.CreatePlayerResponse;
import com.common.controller.user.PlayerNameResponse;
import com.common.valueObject.PlayerRank;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TowerItem;
import com.common.valueObject.TowerNpc;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

// Network readers for tower, troop and user responses; each decodes its payload
// and passes the result to the event handler.
public class ClientActionFactroy {
	public class Tower_addReset_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerAddResetRes(res);
		}
		
	}
	public class Tower_attack_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerAttackRes(res);
		}
		
	}
	public class Tower_autoAttack_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerAutoAttackRes(res);
		}
		
	}
	
	public class Tower_items_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerItemsResponse res = new TowerItemsResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()){
				TowerItem []towerItems = new TowerItem[in.readInt()];
				for(int i=0;i < towerItems.length;i++){
					if(in.readBoolean()){
						towerItems[i] = new TowerItem();
						TowerItemReader.read(towerItems[i], in);
					}
				}
				res.setTowerItems(towerItems);
			}
			_access$0(ClientActionFactroy.this).onTowerItemsRes(res);
		}
		
	}
	public class Tower_pageInfo_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerPageInfoRes(res);
		}
		
	}
	public class Tower_rank_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			RanksResponse res = new RanksResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()){
				PlayerRank []ranks = new PlayerRank[in.readInt()];
				for(int i=0;i < ranks.length;i++){
					if(in.readBoolean()){
						ranks[i] = new PlayerRank();
						PlayerRankReader.read(ranks[i], in);
					}
				}
				res.setRanks(ranks);
			}
			_access$0(ClientActionFactroy.this).onTowerRankRes(res);
		}
		
	}
	public class Tower_reset_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerResetRes(res);
		}
		
	}
	public class Tower_skip_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			TowerPageResponse res = new TowerPageResponse();
			ControllerResponse.read(res, in);
			res.setAutoGolds(in.readInt());
			res.setCopper(in.readInt());
			res.setCureInjureCopper(in.readInt());
			res.setCurrId(in.readInt());
			res.setExp(in.readInt());
			res.setFood(in.readInt());
			res.setHistoryMax(in.readInt());
			res.setItem(in.readInt());
			if(in.readBoolean()){
				TowerNpc preNpc = new TowerNpc();
				TowerNpcReader.read(preNpc, in);
				res.setPreNpc(preNpc);
			}
			res.setRelife(in.readInt());
			res.setReset(in.readInt());
			res.setResetGolds(in.readInt());
			res.setAddReset(in.readBoolean());
			res.setCanAuto(in.readBoolean());
			res.setEverAddTroop(in.readBoolean());
			res.setFinish(in.readBoolean());
			res.setPreWin(in.readBoolean());
			res.setPrebattle(in.readBoolean());
			if(in.readBoolean()){
				String []battleReport = new String[in.readInt()];
				for(int i=0;i < battleReport.length;i++){
					if(in.readBoolean()){
						battleReport[i] = in.readUTF();
					}
				}
				res.setBattleReport(battleReport);
			}
			if(in.readBoolean()){
				int []skipIds = new int[in.readInt()];
				for(int i=0;i < skipIds.length;i++){
					skipIds[i] = in.readInt();
				}
				res.setSkipIds(skipIds);
			}
			if(in.readBoolean()){
				TowerNpc []towerNpcs = new TowerNpc[in.readInt()];
				for(int i=0;i < towerNpcs.length;i++){
					if(in.readBoolean()){
						towerNpcs[i] = new TowerNpc();
						TowerNpcReader.read(towerNpcs[i], in);
					}
				}
				res.setTowerNpcs(towerNpcs);
			}
			_access$0(ClientActionFactroy.this).onTowerSkipRes(res);
		}
		
	}
	public class Tower_starAuto_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTowerStarAutoRes(res);
		}
		
	}
	public class Tower_viewNpc_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			ViewExerResponse res = new ViewExerResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()){
				SimpleHeroBean []heroes = new SimpleHeroBean[in.readInt()];
				for(int i=0;i < heroes.length;i++){
					if(in.readBoolean()){
						heroes[i] = new SimpleHeroBean();
						SimpleHeroBeanReader.read(heroes[i], in);
					}
				}
				res.setHeroes(heroes);
			}
			if(in.readBoolean()){
				PlayerReportBean []reports = new PlayerReportBean[in.readInt()];
				for(int i=0;i < reports.length;i++){
					if(in.readBoolean()){
						reports[i] = new PlayerReportBean();
						PlayerReportBeanReader.read(reports[i], in);
					}
				}
				res.setReports(reports);
			}
			_access$0(ClientActionFactroy.this).onTowerViewNpcRes(res);
		}
		
	}
	public class Troop_addCureFund_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopAddCureFundRes(res);
		}
		
	}
	public class Troop_cancelProduce_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopCancelProduceRes(res);
		}
		
	}
	public class Troop_cureAllInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopCureAllInjureTroopsRes(res);
		}
		
	}
	public class Troop_cureInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopCureInjureTroopsRes(res);
		}
		
	}
	public class Troop_dismissInjureTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopDismissInjureTroopsRes(res);
		}
		
	}
	public class Troop_dismissTroops_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopDismissTroopsRes(res);
		}
		
	}
	public class Troop_produceTroop_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopProduceTroopRes(res);
		}
		
	}
	public class Troop_speedProduce_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onTroopSpeedProduceRes(res);
		}
		
	}
	public class User_changePlayerName_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			_access$0(ClientActionFactroy.this).onUserChangePlayerNameRes(res);
		}
		
	}
	public class User_checkPlayerName_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			PlayerNameResponse res = new PlayerNameResponse();
			ControllerResponse.read(res, in);
			if(in.readBoolean()){
				res.setPlayerName(in.readUTF());
			}
			res.setExist(in.readBoolean());
			_access$0(ClientActionFactroy.this).onUserCheckPlayerNameRes(res);
		}
		
	}
	public class User_createPlayer_Reader implements IReader{

		@Override
		public void read(DataInputStream in) throws IOException {
			CreatePlayerResponse res = new CreatePlayerResponse();
			ControllerResponse.read(res, in);
			res.setPlayerId(in.readUTF());
			res.setToken(in.readUTF());
			res.setAddress(in.readUTF());
			res.setPort(in.readInt());
			res.setCampId(in.readInt());
			_access$0(ClientActionFactroy.this).onUserCreatePlayerRes(res);
		}
		
	}
}
