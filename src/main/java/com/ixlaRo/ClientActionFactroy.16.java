package com.ixlaRo;
import com.ixlaRo.bean.reader.PlayerReportBeanReader;
import com.ixlaRo.bean.reader.RouletteItemBeanReader;
import com.ixlaRo.bean.reader.SimpleHeroBeanReader;
import com.ixlaRo.bean.reader.SweepInfoBeanReader;
import com.ixlaRo.bean.reader.TechBeanReader;
import com.ixlaRo.bean.reader.TitleBeanReader;
import com.ixlaRo.bean.reader.TitleHonorRankBeanReader;
import com.ixlaRo.bean.reader.TitlePrestigeRankBeanReader;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.controller.roulette.RouletteItemResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.roulette.TurnOneInfoResponse;
import com.common.controller.title.TitleInfoResponse;
import com.common.events.RouletteUpdate;
import com.common.events.ServerInfoEvent;
import com.common.events.StatusUpdate;
import com.common.events.SweepInfoUpdate;
import com.common.events.SystemMsgEvent;
import com.common.events.TechUpdate;
import com.common.events.TimeOverUpdate;
import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.RouletteItemBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.SweepInfoBean;
import com.common.valueObject.TechBean;
import com.common.valueObject.TitleBean;
import com.common.valueObject.TitleHonorRankBean;
import com.common.valueObject.TitlePrestigeRankBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClientActionFactroy {

	/**
	 * Every length prefix read as a signed 32-bit int goes through this check, so a negative count
	 * fails the whole read with an IOException instead of silently producing an empty list. Zero
	 * is accepted and yields an empty array.
	 */
	private static int readCount(DataInputStream input) throws IOException {
		int count = input.readInt();
		if (count < 0) {
			throw new IOException("Negative array length: " + count);
		}
		return count;
	}

	public class Resource_changeFood_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			// The common response header must be consumed first. Every field below is read
			// positionally, so reading it later or in a different order would shift all following
			// values.
			ControllerResponse.read(res, input);
			// Field order and widths are fixed by the stream: long, long, int, long, long, int,
			// int, int (44 bytes after the header). Changing any read width desynchronises the
			// rest of the message.
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());
			
			// The handler runs only after the whole message has been read successfully. Any
			// IOException above propagates and no callback is made.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceChangeFoodRes(res);
		}
	}
	
	public class Resource_getResourcInfo_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			// Same layout as Resource_changeFood_Reader. The two differ only in which handler
			// receives the result, so a layout change must be made in both.
			ControllerResponse.read(res, input);
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceGetResourcInfoRes(res);
		}
	}
	
	public class RouletteUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RouletteUpdate event = new RouletteUpdate();
			// A false presence flag leaves rris unset on the event, which is not the same as an
			// empty array. A true flag followed by a count of 0 sets an empty array.
			if(input.readBoolean()){
				int count = readCount(input);
				List<RouletteItemBean> rris = new ArrayList<RouletteItemBean>();
				for(int i=0;i<count;i++){
					RouletteItemBean item = null;
					// Each element carries its own presence flag. A false flag adds a null slot
					// rather than skipping it, so array positions match the sender's positions,
					// e.g. flags true,false,true give [item, null, item].
					if(input.readBoolean()){
						item = new RouletteItemBean();
						RouletteItemBeanReader.read(item,input);
					}
					rris.add(item);
				}
				// The array is built only after every element has been read, so an IOException
				// partway through leaves the event without rris and the handler is never called.
				event.setRris(rris.toArray(new RouletteItemBean[rris.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteUpdate(event);
		}
	}
	
	public class Roulette_getRouletteFreeItems_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RouletteResponse res = new RouletteResponse();
			ControllerResponse.read(res, input);
			// A boolean prefix precedes each nullable string. A false flag consumes only that one
			// byte and leaves desc or needItem as null.
			res.setDayMaxCount(input.readInt());
			
			if(input.readBoolean()){
				res.setDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setNeedItem(input.readUTF());
			}
			res.setNeedItemCount(input.readInt());
			res.setRefreshGold(input.readInt());
			res.setTurnNeedGold(input.readInt());
			res.setUsedCount(input.readInt());
			
			// When the list flag is false, rris is left unset rather than set to an empty array.
			if(input.readBoolean()){
				int count = readCount(input);
				List<RouletteItemBean> rris = new ArrayList<RouletteItemBean>();
				for(int i=0;i<count;i++){
					RouletteItemBean item = null;
					if(input.readBoolean()){
						item = new RouletteItemBean();
						RouletteItemBeanReader.read(item,input);
					}
					rris.add(item);
				}
				res.setRris(rris.toArray(new RouletteItemBean[rris.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteGetRouletteFreeItemsRes(res);
		}
	}
	
	public class Roulette_getRouletteItems_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RouletteResponse res = new RouletteResponse();
			// Same byte layout as Roulette_getRouletteFreeItems_Reader. Keep the two in step,
			// because only the callback differs.
			ControllerResponse.read(res, input);
			res.setDayMaxCount(input.readInt());
			
			if(input.readBoolean()){
				res.setDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setNeedItem(input.readUTF());
			}
			res.setNeedItemCount(input.readInt());
			res.setRefreshGold(input.readInt());
			res.setTurnNeedGold(input.readInt());
			res.setUsedCount(input.readInt());
			
			if(input.readBoolean()){
				int count = readCount(input);
				List<RouletteItemBean> rris = new ArrayList<RouletteItemBean>();
				for(int i=0;i<count;i++){
					RouletteItemBean item = null;
					if(input.readBoolean()){
						item = new RouletteItemBean();
						RouletteItemBeanReader.read(item,input);
					}
					rris.add(item);
				}
				res.setRris(rris.toArray(new RouletteItemBean[rris.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteGetRouletteItemsRes(res);
		}
	}
	
	public class Roulette_refreshRoulette_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RouletteItemResponse res = new RouletteItemResponse();
			ControllerResponse.read(res, input);
			
			// This response carries only the header and an optional item list. There are no count
			// or gold fields before it, unlike the other roulette responses.
			if(input.readBoolean()){
				int count = readCount(input);
				List<RouletteItemBean> rris = new ArrayList<RouletteItemBean>();
				for(int i=0;i<count;i++){
					RouletteItemBean item = null;
					if(input.readBoolean()){
						item = new RouletteItemBean();
						RouletteItemBeanReader.read(item,input);
					}
					rris.add(item);
				}
				res.setRris(rris.toArray(new RouletteItemBean[rris.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteRefreshRouletteRes(res);
		}
	}
	
	public class Roulette_turnOneTimeByFree_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TurnOneInfoResponse res = new TurnOneInfoResponse();
			ControllerResponse.read(res, input);
			// The free turn and the paid turn share this one-int layout and differ only in the
			// callback.
			res.setPosition(input.readInt());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteTurnOneTimeByFreeRes(res);
		}
	}
	
	public class Roulette_turnOneTime_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TurnOneInfoResponse res = new TurnOneInfoResponse();
			ControllerResponse.read(res, input);
			res.setPosition(input.readInt());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRouletteTurnOneTimeRes(res);
		}
	}
	
	public class ServerInfoEventReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ServerInfoEvent event = new ServerInfoEvent();
			// The time is read unconditionally as 8 bytes before the optional server name. The
			// name stays null when its flag is false.
			event.setCurrentTime(input.readLong());
			if(input.readBoolean()){
				event.setServerName(input.readUTF());
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onServerInfoEvent(event);
		}
	}
	
	public class Skill_downHero_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			// This response is header-only. Nothing after the header belongs to it, so any extra
			// bytes would be left for the next read.
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onSkillDownHeroRes(res);
		}
	}
	
	public class Skill_onHero_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onSkillOnHeroRes(res);
		}
	}
	
	public class StatusUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			StatusUpdate event = new StatusUpdate();
			// Nullable strings here each take a flag byte. stautsid is always present between
			// them, so the order is flag, [UTF], int, flag, [UTF].
			if(input.readBoolean()){
				event.setAccountId(input.readUTF());
			}
			event.setStautsid(input.readInt());
			if(input.readBoolean()){
				event.setUserName(input.readUTF());
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onStatusUpdate(event);
		}
	}
	
	public class SweepInfoUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			SweepInfoUpdate event = new SweepInfoUpdate();
			// The nested bean is created only when its flag is true. Otherwise sweepInfo stays
			// null on the event.
			if(input.readBoolean()){
				SweepInfoBean sweepInfo = new SweepInfoBean();
				SweepInfoBeanReader.read(sweepInfo,input);
				event.setSweepInfo(sweepInfo);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onSweepInfoUpdate(event);
		}
	}
	
	public class Sweep_attack_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			BattleReportResponse res = new BattleReportResponse();
			ControllerResponse.read(res, input);
			// result and showPlayback are always present. Only the contents list is optional.
			res.setResult(input.readInt());
			res.setShowPlayback(input.readBoolean());
			
			if(input.readBoolean()){
				int count = readCount(input);
				List<String> contents = new ArrayList<String>();
				for(int i=0;i<count;i++){
					String content = null;
					// Null strings are kept as null entries so the contents array keeps its length
					// and positions.
					if(input.readBoolean()){
						content = input.readUTF();
					}
					contents.add(content);
				}
				res.setContents(contents.toArray(new String[contents.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onSweepAttackRes(res);
		}
	}
	
	public class Sweep_refresh_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onSweepRefreshRes(res);
		}
	}
	
	public class Sweep_viewNpc_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ViewExerResponse res = new ViewExerResponse();
			ControllerResponse.read(res, input);
			
			// The heroes and reports lists each carry their own presence flag and count. A missing
			// heroes list does not affect how reports is read.
			if(input.readBoolean()){
				int count = readCount(input);
				List<SimpleHeroBean> heroes = new ArrayList<SimpleHeroBean>();
				for(int i=0;i<count;i++){
					SimpleHeroBean hero = null;
					if(input.readBoolean()){
						hero = new SimpleHeroBean();
						SimpleHeroBeanReader.read(hero,input);
					}
					heroes.add(hero);
				}
				res.setHeroes(heroes.toArray(new SimpleHeroBean[heroes.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<PlayerReportBean> reports = new ArrayList<PlayerReportBean>();
				for(int i=0;i<count;i++){
					PlayerReportBean report = null;
					if(input.readBoolean()){
						report = new PlayerReportBean();
						PlayerReportBeanReader.read(report,input);
					}
					reports.add(report);
				}
				res.setReports(reports.toArray(new PlayerReportBean[reports.size()]));
			}

			ClientActionFactroy._access$0(ClientActionFactroy.this).onSweepViewNpcRes(res);
		}
	}
	
	public class SystemMsgEventReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			SystemMsgEvent event = new SystemMsgEvent();
			// The channel int always precedes the optional message.
			event.setChannel(input.readInt());
			if(input.readBoolean()){
				event.setMsg(input.readUTF());
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onSystemMsgEvent(event);
		}
	}
	
	public class TechUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TechUpdate event = new TechUpdate();
			// When its flag is false, the tech bean stays null on the event.
			if(input.readBoolean()){
				TechBean tech = new TechBean();
				TechBeanReader.read(tech,input);
				event.setTech(tech);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTechUpdate(event);
		}
	}
	
	public class Tech_cancleUpTech_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTechCancleUpTechRes(res);
		}
	}
	
	public class Tech_speedUpTech_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTechSpeedUpTechRes(res);
		}
	}
	
	public class Tech_upgradeTech_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onTechUpgradeTechRes(res);
		}
	}
	
	public class TimeOverUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TimeOverUpdate event = new TimeOverUpdate();
			// Both fields are fixed-width and unconditional: an int then a boolean.
			event.setUpdateType(input.readInt());
			event.setOver(input.readBoolean());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTimeOverUpdate(event);
		}
	}
	
	public class Title_getSalary_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TitleInfoResponse res = new TitleInfoResponse();
			// The three title responses share one layout: honor, prestige, optional current title,
			// two optional names, nextTime, todayGotSalary, then three optional lists in the order
			// honor ranks, next titles, prestige ranks.
			ControllerResponse.read(res, input);
			res.setCurrHonor(input.readInt());
			res.setCurrPrestige(input.readInt());
			
			if(input.readBoolean()){
				// The TitleBean layout is defined by TitleBeanReader, so the same reader is used
				// here and for each nextTitles element.
				TitleBean currTitle = new TitleBean();
				TitleBeanReader.read(currTitle,input);
				res.setCurrTitle(currTitle);
			}
			if(input.readBoolean()){
				res.setDaChenXiangName(input.readUTF());
			}
			if(input.readBoolean()){
				res.setDaDuduName(input.readUTF());
			}
			// nextTime is a long, and todayGotSalary follows it as a single boolean byte.
			res.setNextTime(input.readLong());
			res.setTodayGotSalary(input.readBoolean());
			
			if(input.readBoolean()){
				// List elements may be null, and they keep their positions in the resulting array.
				int count = readCount(input);
				List<TitleHonorRankBean> honorRanks = new ArrayList<TitleHonorRankBean>();
				for(int i=0;i<count;i++){
					TitleHonorRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(rank,input);
					}
					honorRanks.add(rank);
				}
				res.setHonorRanks(honorRanks.toArray(new TitleHonorRankBean[honorRanks.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleBean> nextTitles = new ArrayList<TitleBean>();
				for(int i=0;i<count;i++){
					TitleBean title = null;
					if(input.readBoolean()){
						title = new TitleBean();
						TitleBeanReader.read(title,input);
					}
					nextTitles.add(title);
				}
				res.setNextTitles(nextTitles.toArray(new TitleBean[nextTitles.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitlePrestigeRankBean> prestigeRanks = new ArrayList<TitlePrestigeRankBean>();
				for(int i=0;i<count;i++){
					TitlePrestigeRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(rank,input);
					}
					prestigeRanks.add(rank);
				}
				res.setPrestigeRanks(prestigeRanks.toArray(new TitlePrestigeRankBean[prestigeRanks.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTitleGetSalaryRes(res);
		}
	}
	
	public class Title_titleInfo_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TitleInfoResponse res = new TitleInfoResponse();
			// Identical layout to Title_getSalary_Reader. Any change to the title message must be
			// mirrored in all three title readers.
			ControllerResponse.read(res, input);
			res.setCurrHonor(input.readInt());
			res.setCurrPrestige(input.readInt());
			
			if(input.readBoolean()){
				TitleBean currTitle = new TitleBean();
				TitleBeanReader.read(currTitle,input);
				res.setCurrTitle(currTitle);
			}
			if(input.readBoolean()){
				res.setDaChenXiangName(input.readUTF());
			}
			if(input.readBoolean()){
				res.setDaDuduName(input.readUTF());
			}
			res.setNextTime(input.readLong());
			res.setTodayGotSalary(input.readBoolean());
			
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleHonorRankBean> honorRanks = new ArrayList<TitleHonorRankBean>();
				for(int i=0;i<count;i++){
					TitleHonorRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(rank,input);
					}
					honorRanks.add(rank);
				}
				res.setHonorRanks(honorRanks.toArray(new TitleHonorRankBean[honorRanks.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleBean> nextTitles = new ArrayList<TitleBean>();
				for(int i=0;i<count;i++){
					TitleBean title = null;
					if(input.readBoolean()){
						title = new TitleBean();
						TitleBeanReader.read(title,input);
					}
					nextTitles.add(title);
				}
				res.setNextTitles(nextTitles.toArray(new TitleBean[nextTitles.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitlePrestigeRankBean> prestigeRanks = new ArrayList<TitlePrestigeRankBean>();
				for(int i=0;i<count;i++){
					TitlePrestigeRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(rank,input);
					}
					prestigeRanks.add(rank);
				}
				res.setPrestigeRanks(prestigeRanks.toArray(new TitlePrestigeRankBean[prestigeRanks.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTitleTitleInfoRes(res);
		}
	}
	
	public class Title_upgrade_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TitleInfoResponse res = new TitleInfoResponse();
			// Identical layout to the other two title readers; only the callback target differs.
			ControllerResponse.read(res, input);
			res.setCurrHonor(input.readInt());
			res.setCurrPrestige(input.readInt());
			
			if(input.readBoolean()){
				TitleBean currTitle = new TitleBean();
				TitleBeanReader.read(currTitle,input);
				res.setCurrTitle(currTitle);
			}
			if(input.readBoolean()){
				res.setDaChenXiangName(input.readUTF());
			}
			if(input.readBoolean()){
				res.setDaDuduName(input.readUTF());
			}
			res.setNextTime(input.readLong());
			res.setTodayGotSalary(input.readBoolean());
			
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleHonorRankBean> honorRanks = new ArrayList<TitleHonorRankBean>();
				for(int i=0;i<count;i++){
					TitleHonorRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitleHonorRankBean();
						TitleHonorRankBeanReader.read(rank,input);
					}
					honorRanks.add(rank);
				}
				res.setHonorRanks(honorRanks.toArray(new TitleHonorRankBean[honorRanks.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitleBean> nextTitles = new ArrayList<TitleBean>();
				for(int i=0;i<count;i++){
					TitleBean title = null;
					if(input.readBoolean()){
						title = new TitleBean();
						TitleBeanReader.read(title,input);
					}
					nextTitles.add(title);
				}
				res.setNextTitles(nextTitles.toArray(new TitleBean[nextTitles.size()]));
			}
			if(input.readBoolean()){
				int count = readCount(input);
				List<TitlePrestigeRankBean> prestigeRanks = new ArrayList<TitlePrestigeRankBean>();
				for(int i=0;i<count;i++){
					TitlePrestigeRankBean rank = null;
					if(input.readBoolean()){
						rank = new TitlePrestigeRankBean();
						TitlePrestigeRankBeanReader.read(rank,input);
					}
					prestigeRanks.add(rank);
				}
				res.setPrestigeRanks(prestigeRanks.toArray(new TitlePrestigeRankBean[prestigeRanks.size()]));
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onTitleUpgradeRes(res);
		}
	}
	
}
