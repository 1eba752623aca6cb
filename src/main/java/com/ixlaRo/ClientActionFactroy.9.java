package com.ixlaRo;
import com.ixlaRo.bean.reader.BakFiefResourceBeanReader;
import com.ixlaRo.bean.reader.BufferBeanReader;
import com.ixlaRo.bean.reader.ConfigBeanReader;
import com.ixlaRo.bean.reader.FiefDataBeanReader;
import com.ixlaRo.bean.reader.FiefInfoBeanReader;
import com.ixlaRo.bean.reader.HeroBeanReader;
import com.ixlaRo.bean.reader.KeyValueBeanReader;
import com.ixlaRo.bean.reader.MapCityBeanReader;
import com.ixlaRo.bean.reader.PlayerEquipBeanReader;
import com.ixlaRo.bean.reader.PlayerItemReader;
import com.ixlaRo.bean.reader.PlayerReportBeanReader;
import com.ixlaRo.bean.reader.SimpleCityBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.city.CitysPageResponse;
import com.common.controller.city.FiefsPageResponse;
import com.common.controller.city.LevyResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.common.EquipUpgradeInfoResponse;
import com.common.controller.equip.EquipChangeResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.fief.MoveCitysResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.events.ConfigUpdate;
import com.common.events.ConnectLostEvent;
import com.common.events.CureFundUpdate;
import com.common.events.DisconnectEvent;
import com.common.events.EquipUpdate;
import com.common.events.FiefBuffUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.FiefInfoUpdate;
import com.common.events.FiefResourceUpdate;
import com.common.valueObject.BakFiefResourceBean;
import com.common.valueObject.BufferBean;
import com.common.valueObject.ConfigBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleHeroBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Each nested reader decodes one message from a DataInputStream and passes the finished object to
 * the handler returned by _access$0. Fields must be read in exactly the order and width the sender
 * writes them, since the stream carries no field names or tags. One misplaced read shifts every
 * later value. The classes are non-static inner classes, so each instance needs an enclosing
 * ClientActionFactroy. If the stream ends early, DataInputStream throws EOFException, and the
 * handler is not called for that message.
 */
public class ClientActionFactroy {
	
	//<editor-fold defaultstate="collapsed" desc="Reader">
	public class FiefDataUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefDataUpdate event=new FiefDataUpdate();
			// A leading boolean marks whether the bean is present. When it is false, no bean bytes
			// follow and fiefData stays unset on the event. The update type is still read
			// afterwards.
			if(input.readBoolean()){
				FiefDataBean fiefData=new FiefDataBean();
				FiefDataBeanReader.read(fiefData,input);;
				event.setFiefData(fiefData);
			}
			// The update type comes after the optional bean on the wire, so it must be read only
			// after the bean's bytes are consumed.
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefDataUpdate(event);
		}
	}
		
	public class FiefBuffUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefBuffUpdate event=new FiefBuffUpdate();
			if(input.readBoolean()){
				BufferBean buff=new BufferBean();
				BufferBeanReader.read(buff,input);;
				event.setBuff(buff);
			}
			// Unlike the fief data message, the fief id and update type follow the optional buff.
			// Reading them first would misread the buff's flag.
			event.setFiefId(input.readInt());
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefBuffUpdate(event);
		}
	}
		
	public class FiefResourceUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefResourceUpdate event=new FiefResourceUpdate();
			// This message puts the fief id before the optional resource bean, which is the
			// reverse of the buff update order.
			event.setFiefId(input.readInt());
			if(input.readBoolean()){
				BakFiefResourceBean fiefResource=new BakFiefResourceBean();
				BakFiefResourceBeanReader.read(fiefResource,input);;
				event.setFiefResource(fiefResource);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefResourceUpdate(event);
		}
	}
		
	public class CureFundUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CureFundUpdate event=new CureFundUpdate();
			// Two big-endian 4-byte ints, cure fund first and max fund second.
			event.setCureFund(input.readInt());
			event.setMaxFund(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCureFundUpdate(event);
		}
	}
		
	public class FiefInfoUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefInfoUpdate event=new FiefInfoUpdate();
			if(input.readBoolean()){
				FiefInfoBean fief=new FiefInfoBean();
				FiefInfoBeanReader.read(fief,input);;
				event.setFief(fief);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefInfoUpdate(event);
		}
	}
		
	public class EquipUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			EquipUpdate event=new EquipUpdate();
			if(input.readBoolean()){
				PlayerEquipBean playerEquip=new PlayerEquipBean();
				PlayerEquipBeanReader.read(playerEquip,input);;
				event.setPlayerEquip(playerEquip);
			}
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpdate(event);
		}
	}
		
	public class ConfigUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ConfigUpdate event=new ConfigUpdate();
			if(input.readBoolean()){
				ConfigBean config=new ConfigBean();
				ConfigBeanReader.read(config,input);;
				event.setConfig(config);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigUpdate(event);
		}
	}
		
	public class ConnectLostEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ConnectLostEvent event=new ConnectLostEvent();
			// A single int code is the whole body, and it is read after no presence flag.
			event.setCode(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConnectLostEvent(event);
		}
	}
		
	public class DisconnectEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DisconnectEvent event=new DisconnectEvent();
			event.setReason(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onDisconnectEvent(event);
		}
	}
		
	public class Equip_upgradeTenTimes_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			EquipUpgradeInfoResponse res=new EquipUpgradeInfoResponse();
			// The shared ControllerResponse header is always read before the fields specific to
			// this response, so every controller reply starts with the same prefix.
			ControllerResponse.read(res,input);
 			// The array has two levels of optionality. An outer flag can leave the whole array
 			// null. Otherwise an int length follows, then one presence flag per slot, so a slot
 			// can stay null. For example, a flag of true, a length of 2 and element flags of false
 			// then true give {null, "..."}. A negative length makes the allocation throw
 			// NegativeArraySizeException.
 			if(input.readBoolean()){
				String[]equipUpgradeRecords=new String[input.readInt()];
				for(int i=0;i<equipUpgradeRecords.length;i++){
					if(input.readBoolean()){
						// readUTF expects a 2-byte length prefix followed by modified UTF-8 bytes.
						equipUpgradeRecords[i]=input.readUTF();;
					}
				}
				res.setEquipUpgradeRecords(equipUpgradeRecords);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpgradeTenTimesRes(res);
		}
	}
		
	public class Equip_depart_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			OpenChestResponse res=new OpenChestResponse();
			ControllerResponse.read(res,input);
 			// The six resource amounts are 4-byte ints in this fixed order: copper, food, gold,
 			// honor, prestige, silver. The sender must use the same order.
 			res.setCopper(input.readInt());
 			res.setFood(input.readInt());
 			res.setGold(input.readInt());
 			res.setHonor(input.readInt());
 			res.setPrestige(input.readInt());
 			res.setSilver(input.readInt());
 			if(input.readBoolean()){
				HeroBean hero=new HeroBean();
				HeroBeanReader.read(hero,input);;
				res.setHero(hero);
			}
 			if(input.readBoolean()){
				// Slots whose flag is false stay null in the equips array. Handlers iterating it
				// must allow for null entries.
				KeyValueBean[]equips=new KeyValueBean[input.readInt()];
				for(int i=0;i<equips.length;i++){
					if(input.readBoolean()){
						equips[i]=new KeyValueBean();
						KeyValueBeanReader.read(equips[i],input);;
					}
				}
				res.setEquips(equips);;
			}
 			if(input.readBoolean()){
				// This follows the same flag, length and per-slot flag layout as equips. Items
				// always come after equips.
				PlayerItem[]items=new PlayerItem[input.readInt()];
				for(int i=0;i<items.length;i++){
					if(input.readBoolean()){
						items[i]=new PlayerItem();
						PlayerItemReader.read(items[i],input);;
					}
				}
				res.setItems(items);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartRes(res);
		}
	}
		
	public class Equip_change_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			EquipChangeResponse res=new EquipChangeResponse();
			ControllerResponse.read(res,input);
 			// The body after the header is one boolean success flag.
 			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipChangeRes(res);
		}
	}
		
	public class Equip_departSameEquip_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			// The wire layout is identical to the depart reader and also decodes into
			// OpenChestResponse. Only the handler method differs, so a layout change must be
			// mirrored in all three depart readers.
			OpenChestResponse res=new OpenChestResponse();
			ControllerResponse.read(res,input);
 			res.setCopper(input.readInt());
 			res.setFood(input.readInt());
 			res.setGold(input.readInt());
 			res.setHonor(input.readInt());
 			res.setPrestige(input.readInt());
 			res.setSilver(input.readInt());
 			if(input.readBoolean()){
				HeroBean hero=new HeroBean();
				HeroBeanReader.read(hero,input);;
				res.setHero(hero);
			}
 			if(input.readBoolean()){
				KeyValueBean[]equips=new KeyValueBean[input.readInt()];
				for(int i=0;i<equips.length;i++){
					if(input.readBoolean()){
						equips[i]=new KeyValueBean();
						KeyValueBeanReader.read(equips[i],input);;
					}
				}
				res.setEquips(equips);;
			}
 			if(input.readBoolean()){
				PlayerItem[]items=new PlayerItem[input.readInt()];
				for(int i=0;i<items.length;i++){
					if(input.readBoolean()){
						items[i]=new PlayerItem();
						PlayerItemReader.read(items[i],input);;
					}
				}
				res.setItems(items);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartSameEquipRes(res);
		}
	}
		
	public class Equip_departAll_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			// This is the same layout as the depart and departSameEquip readers. Keep the three in
			// step.
			OpenChestResponse res=new OpenChestResponse();
			ControllerResponse.read(res,input);
 			res.setCopper(input.readInt());
 			res.setFood(input.readInt());
 			res.setGold(input.readInt());
 			res.setHonor(input.readInt());
 			res.setPrestige(input.readInt());
 			res.setSilver(input.readInt());
 			if(input.readBoolean()){
				HeroBean hero=new HeroBean();
				HeroBeanReader.read(hero,input);;
				res.setHero(hero);
			}
 			if(input.readBoolean()){
				KeyValueBean[]equips=new KeyValueBean[input.readInt()];
				for(int i=0;i<equips.length;i++){
					if(input.readBoolean()){
						equips[i]=new KeyValueBean();
						KeyValueBeanReader.read(equips[i],input);;
					}
				}
				res.setEquips(equips);;
			}
 			if(input.readBoolean()){
				PlayerItem[]items=new PlayerItem[input.readInt()];
				for(int i=0;i<items.length;i++){
					if(input.readBoolean()){
						items[i]=new PlayerItem();
						PlayerItemReader.read(items[i],input);;
					}
				}
				res.setItems(items);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDepartAllRes(res);
		}
	}
		
	public class Equip_onHero_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			// The body is only the common ControllerResponse header, and no extra fields follow.
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipOnHeroRes(res);
		}
	}
		
	public class Equip_downHero_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipDownHeroRes(res);
		}
	}
		
	public class Equip_upgrade_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onEquipUpgradeRes(res);
		}
	}
		
	public class Exer_viewNpc_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ViewExerResponse res=new ViewExerResponse();
			ControllerResponse.read(res,input);
 			if(input.readBoolean()){
				// Heroes are read fully, including their null slots, before the reports array
				// starts.
				SimpleHeroBean[]heroes=new SimpleHeroBean[input.readInt()];
				for(int i=0;i<heroes.length;i++){
					if(input.readBoolean()){
						heroes[i]=new SimpleHeroBean();
						SimpleHeroBeanReader.read(heroes[i],input);;
					}
				}
				res.setHeroes(heroes);;
			}
 			if(input.readBoolean()){
				PlayerReportBean[]reports=new PlayerReportBean[input.readInt()];
				for(int i=0;i<reports.length;i++){
					if(input.readBoolean()){
						reports[i]=new PlayerReportBean();
						PlayerReportBeanReader.read(reports[i],input);;
					}
				}
				res.setReports(reports);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onExerViewNpcRes(res);
		}
	}
		
	public class Exer_attack_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			BattleReportResponse res=new BattleReportResponse();
			ControllerResponse.read(res,input);
 			// The result int precedes the playback flag. The optional contents array comes last.
 			res.setResult(input.readInt());
 			res.setShowPlayback(input.readBoolean());
 			if(input.readBoolean()){
				String[]contents=new String[input.readInt()];
				for(int i=0;i<contents.length;i++){
					if(input.readBoolean()){
						contents[i]=input.readUTF();;
					}
				}
				res.setContents(contents);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onExerAttackRes(res);
		}
	}
		
	public class Fief_enterFief_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefEnterFiefRes(res);
		}
	}
		
	public class Fief_createFief_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefCreateFiefRes(res);
		}
	}
		
	public class Fief_deleteFief_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefDeleteFiefRes(res);
		}
	}
		
	public class Fief_advMoveFief_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefAdvMoveFiefRes(res);
		}
	}
		
	public class Fief_getAdvMoveCitys_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			MoveCitysResponse res=new MoveCitysResponse();
			ControllerResponse.read(res,input);
 			if(input.readBoolean()){
				// Null slots are kept at their index rather than compacted, so the array length
				// matches the count sent.
				SimpleCityBean[]citys=new SimpleCityBean[input.readInt()];
				for(int i=0;i<citys.length;i++){
					if(input.readBoolean()){
						citys[i]=new SimpleCityBean();
						SimpleCityBeanReader.read(citys[i],input);;
					}
				}
				res.setCitys(citys);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefGetAdvMoveCitysRes(res);
		}
	}
		
	public class Fief_changeFiefName_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefChangeFiefNameRes(res);
		}
	}
		
	public class City_nationLevy_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			LevyResponse res=new LevyResponse();
			ControllerResponse.read(res,input);
 			// Copper, food and the two player additions are 8-byte longs, while count is a 4-byte
 			// int placed between copper and food. Reading count as a long, or the amounts as ints,
 			// would misalign the rest of the message.
 			res.setCopper(input.readLong());
 			res.setCount(input.readInt());
 			res.setFood(input.readLong());
 			res.setPlayerAddCopper(input.readLong());
 			res.setPlayerAddFood(input.readLong());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityNationLevyRes(res);
		}
	}
		
	public class City_getCitysPages_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CitysPageResponse res=new CitysPageResponse();
			ControllerResponse.read(res,input);
 			// Both page numbers are read before the optional city array, whether or not the array
 			// is present.
 			res.setCurrPage(input.readInt());
 			res.setMaxPage(input.readInt());
 			if(input.readBoolean()){
				MapCityBean[]beans=new MapCityBean[input.readInt()];
				for(int i=0;i<beans.length;i++){
					if(input.readBoolean()){
						beans[i]=new MapCityBean();
						MapCityBeanReader.read(beans[i],input);;
					}
				}
				res.setBeans(beans);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityGetCitysPagesRes(res);
		}
	}
		
	public class City_getFiefsPages_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			FiefsPageResponse res=new FiefsPageResponse();
			ControllerResponse.read(res,input);
 			// This has the same page header layout as the city pages reader, followed by optional
 			// fief beans.
 			res.setCurrPage(input.readInt());
 			res.setMaxPage(input.readInt());
 			if(input.readBoolean()){
				FiefInfoBean[]fiefs=new FiefInfoBean[input.readInt()];
				for(int i=0;i<fiefs.length;i++){
					if(input.readBoolean()){
						fiefs[i]=new FiefInfoBean();
						FiefInfoBeanReader.read(fiefs[i],input);;
					}
				}
				res.setFiefs(fiefs);;
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onCityGetFiefsPagesRes(res);
		}
	}
		
	public class Config_operateSound_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			// The config readers carry only the common header, and each routes to its own handler
			// method.
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigOperateSoundRes(res);
		}
	}
		
	public class Config_backgroundMusic_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigBackgroundMusicRes(res);
		}
	}
		
	public class Config_volume_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigVolumeRes(res);
		}
	}
		
	public class Config_battleEffect_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res=new CommonResponse();
			ControllerResponse.read(res,input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onConfigBattleEffectRes(res);
		}
	}
//</editor-fold>	
}
