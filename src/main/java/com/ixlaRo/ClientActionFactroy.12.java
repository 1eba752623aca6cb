package com.ixlaRo;
import com.ixlaRo.bean.reader.FiefInfoBeanReader;
import com.ixlaRo.bean.reader.LegionBeanReader;
import com.ixlaRo.bean.reader.LegionMilitaryBeanReader;
import com.ixlaRo.bean.reader.MailBeanReader;
import com.ixlaRo.bean.reader.MallItemBeanReader;
import com.ixlaRo.bean.reader.MapCityBeanReader;
import com.ixlaRo.bean.reader.MapMarchBeanReader;
import com.ixlaRo.bean.reader.MemberTitleBeanReader;
import com.ixlaRo.bean.reader.NationBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.PointBeanReader;
import com.ixlaRo.bean.reader.SecAwardBeanReader;
import com.ixlaRo.bean.reader.SimpleCityBeanReader;
import com.ixlaRo.bean.reader.SimpleFieldBeanReader;
import com.ixlaRo.bean.reader.SweepBeanReader;
import com.ixlaRo.bean.reader.TroopAddBeanReader;
import com.common.controller.battle.AddBattleTroopsResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.legion.LegionMembersResponse;
import com.common.controller.legion.LegionMilitarysResponse;
import com.common.controller.legion.LegionResponse;
import com.common.controller.mail.MailPageResponse;
import com.common.controller.mall.MallPageResponse;
import com.common.controller.map.CitysResponse;
import com.common.controller.map.FiefsResponse;
import com.common.controller.map.FieldsResponse;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.NationsResponse;
import com.common.controller.map.SecAwardResponse;
import com.common.events.MailCountUpdate;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.LegionBean;
import com.common.valueObject.LegionMilitaryBean;
import com.common.valueObject.MailBean;
import com.common.valueObject.MallItemBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.PointBean;
import com.common.valueObject.SecAwardBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleFieldBean;
import com.common.valueObject.SweepBean;
import com.common.valueObject.TroopAddBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Each nested reader decodes one server message from a DataInputStream and hands the result to the
 * listener that _access$0 returns for the enclosing factory. Fields are read in a fixed order that
 * must match the sender byte for byte. Reordering, adding or dropping a single read shifts every
 * later field, and the readers that follow will misparse the stream.
 */
@SuppressWarnings("unused")
public class ClientActionFactroy {
	
	/**
	 * Decodes a legion member page. Legion_promote_Reader and Legion_transferLeader_Reader read
	 * the same layout, so a wire change here has to be made in all three.
	 */
	public class Legion_members_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			
			// The common response header always comes first, before any payload field.
			ControllerResponse.read(res, in);
			// A leading boolean marks whether an optional object follows. When it is false,
			// nothing more is read for that object and the setter is never called, so the field
			// keeps whatever the new response starts with.
			if(in.readBoolean()) {
			PlayerInfoBean bean = new PlayerInfoBean();
			PlayerInfoBeanReader.read(bean, in);
			res.setBean(bean);
			}
			// The page numbers are plain ints with no presence flag, so they are always on the
			// wire, even when the bean above was absent.
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			// An array is sent as a presence flag, then an int length, then one flag per element.
			// An absent array leaves the setter uncalled. A length of 0 gives an empty array,
			// which is distinct from an absent one.
			if(in.readBoolean()) {
			// The length is taken as sent. A negative value makes the array allocation throw
			// NegativeArraySizeException, and a very large value allocates that many slots before
			// any element is read.
			MemberTitleBean[] titles = new MemberTitleBean[in.readInt()];
			for(int i=0; i<titles.length; ++i) {
				// Each element carries its own flag. A false flag leaves that slot null, so
				// consumers of the array can see null entries inside it.
				if(in.readBoolean()) {
				titles[i] = new MemberTitleBean();
				MemberTitleBeanReader.read(titles[i], in);
				}
			}
			res.setLegionTitleBeans(titles);
			}
			if(in.readBoolean()) {
			PlayerInfoBean[] members = new PlayerInfoBean[in.readInt()];
			for(int i=0; i<members.length; ++i) {
				if(in.readBoolean()) {
				members[i] = new PlayerInfoBean();
				PlayerInfoBeanReader.read(members[i], in);
				}
			}
			res.setMembers(members);
			}
			
			// The listener is called only after the whole message has been consumed. An
			// IOException partway through the read means no callback is made for this message.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMembersRes(res);
		}
	}
	
	/**
	 * The payload is a single optional LegionMilitaryBean, even though the response type and
	 * setter name are plural.
	 */
	public class Legion_militaryList_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMilitarysResponse res = new LegionMilitarysResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			LegionMilitaryBean bean = new LegionMilitaryBean();
			LegionMilitaryBeanReader.read(bean, in);
			res.setMilitaries(bean);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMilitaryListRes(res);
		}
	}
	
	public class Legion_myLegion_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionResponse res = new LegionResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			LegionBean bean = new LegionBean();
			LegionBeanReader.read(bean, in);
			res.setLegion(bean);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionMyLegionRes(res);
		}
	}
	
	/**
	 * The wire layout is identical to Legion_members_Reader. Only the listener callback differs.
	 */
	public class Legion_promote_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			PlayerInfoBean bean = new PlayerInfoBean();
			PlayerInfoBeanReader.read(bean, in);
			res.setBean(bean);
			}
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
			MemberTitleBean[] titles = new MemberTitleBean[in.readInt()];
			for(int i=0; i<titles.length; ++i) {
				if(in.readBoolean()) {
				titles[i] = new MemberTitleBean();
				MemberTitleBeanReader.read(titles[i], in);
				}
			}
			res.setLegionTitleBeans(titles);
			}
			if(in.readBoolean()) {
			PlayerInfoBean[] members = new PlayerInfoBean[in.readInt()];
			for(int i=0; i<members.length; ++i) {
				if(in.readBoolean()) {
				members[i] = new PlayerInfoBean();
				PlayerInfoBeanReader.read(members[i], in);
				}
			}
			res.setMembers(members);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionPromoteRes(res);
		}
	}
	
	/**
	 * Commands with no payload read only the common header. Any extra bytes sent by the server
	 * would be left unread on the stream.
	 */
	public class Legion_quit_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionQuitRes(res);
		}
	}
	
	public class Legion_refuseApply_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionRefuseApplyRes(res);
		}
	}
	
	/**
	 * The wire layout is identical to Legion_members_Reader. Only the listener callback differs.
	 */
	public class Legion_transferLeader_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LegionMembersResponse res = new LegionMembersResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			PlayerInfoBean bean = new PlayerInfoBean();
			PlayerInfoBeanReader.read(bean, in);
			res.setBean(bean);
			}
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
			MemberTitleBean[] titles = new MemberTitleBean[in.readInt()];
			for(int i=0; i<titles.length; ++i) {
				if(in.readBoolean()) {
				titles[i] = new MemberTitleBean();
				MemberTitleBeanReader.read(titles[i], in);
				}
			}
			res.setLegionTitleBeans(titles);
			}
			if(in.readBoolean()) {
			PlayerInfoBean[] members = new PlayerInfoBean[in.readInt()];
			for(int i=0; i<members.length; ++i) {
				if(in.readBoolean()) {
				members[i] = new PlayerInfoBean();
				PlayerInfoBeanReader.read(members[i], in);
				}
			}
			res.setMembers(members);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onLegionTransferLeaderRes(res);
		}
	}
	
	/**
	 * This is a pushed event rather than a response, so it has no common header and no presence
	 * flag. The body is exactly one int.
	 */
	public class MailCountUpdateReader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MailCountUpdate event = new MailCountUpdate();
			
			event.setNewMailCount(in.readInt());
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailCountUpdate(event);
		}
	}
	
	public class Mail_deleteAllMail_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailDeleteAllMailRes(res);
		}
	}
	
	public class Mail_deleteMail_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailDeleteMailRes(res);
		}
	}
	
	/**
	 * After the header come pageNo (int), serverTime (long, 8 bytes), totalCount, totalPage and
	 * unReadCount (ints), in that order. For example, the fixed part after the header is 4 + 8 + 4
	 * + 4 + 4 = 24 bytes before the mail array flag. Mail_getUnreadMailPage_Reader uses the same
	 * layout.
	 */
	public class Mail_getMailPage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MailPageResponse res = new MailPageResponse();
			
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			// The server time is read as a long. Reading it as an int would desynchronise every
			// field after it.
			res.setServerTime(in.readLong());
			res.setTotalCount(in.readInt());
			res.setTotalPage(in.readInt());
			res.setUnReadCount(in.readInt());
			if(in.readBoolean()) {
			MailBean[] mails = new MailBean[in.readInt()];
			for(int i=0; i<mails.length; ++i) {
				if(in.readBoolean()) {
				mails[i] = new MailBean();
				MailBeanReader.read(mails[i], in);
				}
			}
			res.setMails(mails);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailGetMailPageRes(res);
		}
	}
	
	/**
	 * Same layout as Mail_getMailPage_Reader. Only the callback differs.
	 */
	public class Mail_getUnreadMailPage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MailPageResponse res = new MailPageResponse();
			
			ControllerResponse.read(res, in);
			res.setPageNo(in.readInt());
			res.setServerTime(in.readLong());
			res.setTotalCount(in.readInt());
			res.setTotalPage(in.readInt());
			res.setUnReadCount(in.readInt());
			if(in.readBoolean()) {
			MailBean[] mails = new MailBean[in.readInt()];
			for(int i=0; i<mails.length; ++i) {
				if(in.readBoolean()) {
				mails[i] = new MailBean();
				MailBeanReader.read(mails[i], in);
				}
			}
			res.setMails(mails);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailGetUnreadMailPageRes(res);
		}
	}
	
	public class Mail_markAsReaded_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailMarkAsReadedRes(res);
		}
	}
	
	public class Mail_sendGmMail_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailSendGmMailRes(res);
		}
	}
	
	public class Mail_sendMail_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMailSendMailRes(res);
		}
	}
	
	public class Mall_exchangeMallItem_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMallExchangeMallItemRes(res);
		}
	}
	
	public class Mall_getMallPage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MallPageResponse res = new MallPageResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			MallItemBean[] items = new MallItemBean[in.readInt()];
			for(int i=0; i<items.length; ++i) {
				if(in.readBoolean()) {
				items[i] = new MallItemBean();
				MallItemBeanReader.read(items[i], in);
				}
			}
			res.setMallItems(items);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMallGetMallPageRes(res);
		}
	}
	
	/**
	 * Award entries follow the shared array encoding, so an absent array and null slots both have
	 * to be handled by the listener.
	 */
	public class Map_ClickOneTime_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			SecAwardResponse res = new SecAwardResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			SecAwardBean[] awards = new SecAwardBean[in.readInt()];
			for(int i=0; i<awards.length; ++i) {
				if(in.readBoolean()) {
				awards[i] = new SecAwardBean();
				SecAwardBeanReader.read(awards[i], in);
				}
			}
			res.setSecAwardBean(awards);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapClickOneTimeRes(res);
		}
	}
	
	public class Map_addTroopsInExtraFief_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			AddBattleTroopsResponse res = new AddBattleTroopsResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			TroopAddBean[] troops = new TroopAddBean[in.readInt()];
			for(int i=0; i<troops.length; ++i) {
				if(in.readBoolean()) {
				troops[i] = new TroopAddBean();
				TroopAddBeanReader.read(troops[i], in);
				}
			}
			res.setTroopAdds(troops);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapAddTroopsInExtraFiefRes(res);
		}
	}
	
	public class Map_aroundFields_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			FieldsResponse res = new FieldsResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			SimpleFieldBean[] fields = new SimpleFieldBean[in.readInt()];
			for(int i=0; i<fields.length; ++i) {
				if(in.readBoolean()) {
				fields[i] = new SimpleFieldBean();
				SimpleFieldBeanReader.read(fields[i], in);
				}
			}
			res.setFields(fields);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapAroundFieldsRes(res);
		}
	}
	
	public class Map_callbackHerosFromExtraFief_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapCallbackHerosFromExtraFiefRes(res);
		}
	}
	
	public class Map_checkAroundCity_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			
			ControllerResponse.read(res, in);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapCheckAroundCityRes(res);
		}
	}
	
	/**
	 * Paging ints come before the city array. Map_enemyCitys_Reader reads the identical layout.
	 */
	public class Map_enemyAroundCitys_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CitysResponse res = new CitysResponse();
			
			ControllerResponse.read(res, in);
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
			SimpleCityBean[] citys = new SimpleCityBean[in.readInt()];
			for(int i=0; i<citys.length; ++i) {
				if(in.readBoolean()) {
				citys[i] = new SimpleCityBean();
				SimpleCityBeanReader.read(citys[i], in);
				}
			}
			res.setCitys(citys);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyAroundCitysRes(res);
		}
	}
	
	public class Map_enemyCitys_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CitysResponse res = new CitysResponse();
			
			ControllerResponse.read(res, in);
			res.setCurrPage(in.readInt());
			res.setMaxPage(in.readInt());
			if(in.readBoolean()) {
			SimpleCityBean[] citys = new SimpleCityBean[in.readInt()];
			for(int i=0; i<citys.length; ++i) {
				if(in.readBoolean()) {
				citys[i] = new SimpleCityBean();
				SimpleCityBeanReader.read(citys[i], in);
				}
			}
			res.setCitys(citys);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyCitysRes(res);
		}
	}
	
	public class Map_enemyFiefs_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			FiefsResponse res = new FiefsResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			FiefInfoBean[] fiefs = new FiefInfoBean[in.readInt()];
			for(int i=0; i<fiefs.length; ++i) {
				if(in.readBoolean()) {
				fiefs[i] = new FiefInfoBean();
				FiefInfoBeanReader.read(fiefs[i], in);
				}
			}
			res.setFiefs(fiefs);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyFiefsRes(res);
		}
	}
	
	public class Map_enemyNations_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			NationsResponse res = new NationsResponse();
			
			ControllerResponse.read(res, in);
			if(in.readBoolean()) {
			NationBean[] nations = new NationBean[in.readInt()];
			for(int i=0; i<nations.length; ++i) {
				if(in.readBoolean()) {
				nations[i] = new NationBean();
				NationBeanReader.read(nations[i], in);
				}
			}
			res.setNations(nations);
			}
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapEnemyNationsRes(res);
		}
	}
	
	/**
	 * Two ints (x, y) follow the header. After them come four optional arrays in a fixed order:
	 * battle points, cities, marches, then sweeps. Each array uses the shared flag, length and
	 * per-element flag encoding. An absent array consumes only its single flag byte, so the arrays
	 * that follow still line up.
	 */
	public class Map_getMapData_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			MapDataResponse res = new MapDataResponse();
			
			ControllerResponse.read(res, in);
			res.setX(in.readInt());
			res.setY(in.readInt());
			if(in.readBoolean()) {
			PointBean[] points = new PointBean[in.readInt()];
			for(int i=0; i<points.length; ++i) {
				if(in.readBoolean()) {
				points[i] = new PointBean();
				PointBeanReader.read(points[i], in);
				}
			}
			res.setBattlePoints(points);
			}
			if(in.readBoolean()) {
			MapCityBean[] citys = new MapCityBean[in.readInt()];
			for(int i=0; i<citys.length; ++i) {
				if(in.readBoolean()) {
				citys[i] = new MapCityBean();
				MapCityBeanReader.read(citys[i], in);
				}
			}
			res.setCitys(citys);
			}
			if(in.readBoolean()) {
			MapMarchBean[] marches = new MapMarchBean[in.readInt()];
			for(int i=0; i<marches.length; ++i) {
				if(in.readBoolean()) {
				marches[i] = new MapMarchBean();
				MapMarchBeanReader.read(marches[i], in);
				}
			}
			res.setMapMarches(marches);
			}
			if(in.readBoolean()) {
			SweepBean[] sweeps = new SweepBean[in.readInt()];
			for(int i=0; i<sweeps.length; ++i) {
				if(in.readBoolean()) {
				sweeps[i] = new SweepBean();
				SweepBeanReader.read(sweeps[i], in);
				}
			}
			res.setSweeps(sweeps);
			}
			
			// All four arrays must be fully read before the callback, or the next message would
			// start mid-stream.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onMapGetMapDataRes(res);
		}
	}
	
}
