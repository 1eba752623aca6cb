package com.ixlaRo;
import com.ixlaRo.bean.reader.DailyQuestBeanReader;
import com.ixlaRo.bean.reader.MainQuestBeanReader;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.ixlaRo.bean.reader.RandomQuestBeanReader;
import com.ixlaRo.bean.reader.RankHeroBeanReader;
import com.ixlaRo.bean.reader.RankLegionBeanReader;
import com.ixlaRo.bean.reader.RankNationBeanReader;
import com.ixlaRo.bean.reader.ResourceBeanReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.controller.rank.RankHeroInfoResponse;
import com.common.controller.rank.RankLegionInfoResponse;
import com.common.controller.rank.RankLegionPageResponse;
import com.common.controller.rank.RankNationInfoResponse;
import com.common.controller.rank.RankPlayerInfoResponse;
import com.common.controller.recharge.HWOrderResponse;
import com.common.controller.recharge.OrderInfoResponse;
import com.common.controller.recharge.OrderResponse;
import com.common.controller.recharge.RechargeResponse;
import com.common.controller.recharge.RechargeUrlResponse;
import com.common.controller.resource.ResourceInfoResponse;
import com.common.events.RandomQuestUpdate;
import com.common.events.ResourceUpdate;
import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.RandomQuestBean;
import com.common.valueObject.RankHeroBean;
import com.common.valueObject.RankLegionBean;
import com.common.valueObject.RankNationBean;
import com.common.valueObject.ResourceBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClientActionFactroy {
	
	/**
	 * Reads a signed 4-byte big-endian count and rejects negatives, so a corrupt or misaligned
	 * stream fails with an IOException instead of silently skipping the loop. A count of 0 is
	 * accepted and yields an empty array, not a missing one. No upper bound is checked, so a huge
	 * positive count still reads element by element until the stream runs out.
	 */
	private static int readArrayLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}
	
	/**
	 * Every reader below first fills the shared response header through ControllerResponse.read,
	 * then reads its own fields in a fixed order, then hands the result to the listener. The field
	 * order must match the order the server writes them byte for byte. Reordering, adding or
	 * dropping one read misaligns every later read in the stream.
	 */
	public class Quest_awardRandomQuest_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestAwardRandomQuestRes(res);
		}
	}
	public class Quest_changeRandomQuest_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestChangeRandomQuestRes(res);
		}
	}
	public class Quest_getMainQuestList_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			MainQuestResponse res = new MainQuestResponse();
			ControllerResponse.read(res, input);
			// Outer presence flag: false means the list was absent, so setMainQuest is never
			// called and the field keeps whatever the response defaults to. That is different from
			// a present list with count 0, which sets an empty array.
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<MainQuestBean> mainQuest = new ArrayList<MainQuestBean>();
				for (int i = 0; i < count; i++) {
					MainQuestBean bean = null;
					// Each element carries its own presence flag. A false flag still adds a null
					// slot, so the array length always equals count and listeners may see null
					// entries at any index.
					if(input.readBoolean()){
						bean = new MainQuestBean();
						MainQuestBeanReader.read(bean,input);
					}
					mainQuest.add(bean);
				}
				// Sizing the target array to the list size makes toArray fill it in place. For a
				// count of 3 with the middle flag false, the result is [bean, null, bean].
				res.setMainQuest(mainQuest.toArray(new MainQuestBean[mainQuest.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestGetMainQuestListRes(res);
		}
	}
	public class Quest_getDailyQuestList_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			DailyQuestResponse res = new DailyQuestResponse();
			ControllerResponse.read(res, input);
			// Same layout as the main quest list: an outer flag, then a non-negative count, then a
			// per-element flag before each bean. Absent elements stay as null slots.
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<DailyQuestBean> dailyQuest = new ArrayList<DailyQuestBean>();
				for (int i = 0; i < count; i++) {
					DailyQuestBean bean = null;
					if(input.readBoolean()){
						bean = new DailyQuestBean();
						DailyQuestBeanReader.read(bean,input);
					}
					dailyQuest.add(bean);
				}
				res.setDailyQuest(dailyQuest.toArray(new DailyQuestBean[dailyQuest.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onQuestGetDailyQuestListRes(res);
		}
	}
	
	
	public class ResourceUpdateReader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			ResourceUpdate event = new ResourceUpdate();
			// An update event carries no response header, so the stream starts directly with the
			// resource presence flag. When it is false the event reaches the listener with no
			// resource set.
			if(input.readBoolean()){
				ResourceBean resource = new ResourceBean();
				ResourceBeanReader.read(resource,input);
				event.setResource(resource);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceUpdate(event);
		}
	}
	public class Resource_buyCopper_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, input);
			// This fixed block of eight values (long, long, int, long, long, int, int, int) is
			// shared by the buy-copper, buy-food and change-copper replies. Longs take 8 bytes and
			// ints take 4, so the block is 48 bytes after the header. The three copies must change
			// together.
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceBuyCopperRes(res);
		}
	}
	public class Resource_buyFood_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, input);
			// Same 48-byte layout as the buy-copper reply. Keep the type of each read (readLong vs
			// readInt) in step with the server, or every following value shifts.
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceBuyFoodRes(res);
		}
	}
	public class Resource_changeCopper_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			ResourceInfoResponse res = new ResourceInfoResponse();
			ControllerResponse.read(res, input);
			// Same 48-byte layout as the other resource info replies.
			res.setCopperBuyMax(input.readLong());
			res.setCopperCurrBuy(input.readLong());
			res.setCopperTenFood(input.readInt());
			res.setFoodBuyMax(input.readLong());
			res.setFoodCurrBuy(input.readLong());
			res.setFoodTenCopper(input.readInt());
			res.setPerGoldCopper(input.readInt());
			res.setPerGoldFood(input.readInt());	
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceChangeCopperRes(res);
		}
	}
	public class Resource_addCopperBuff_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceAddCopperBuffRes(res);
		}
	}
	public class Resource_addFoodBuff_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onResourceAddFoodBuffRes(res);
		}
	}
	
	public class Rank_getPlayerRank_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankPlayerInfoResponse res = new RankPlayerInfoResponse();
			ControllerResponse.read(res, input);
			// Paging ints come before the bean list. The list itself may still be absent or hold
			// null slots, independent of these numbers.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<PlayerInfoBean> beans = new ArrayList<PlayerInfoBean>();
				for (int i = 0; i < count; i++) {
					PlayerInfoBean bean = null;
					if(input.readBoolean()){
						bean = new PlayerInfoBean();
						PlayerInfoBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new PlayerInfoBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetPlayerRankRes(res);
		}
	}
	public class Rank_getNationRank_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankNationInfoResponse res = new RankNationInfoResponse();
			ControllerResponse.read(res, input);
			// Paging fields first, then the optional list of nation beans with per-element null
			// slots.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<RankNationBean> beans = new ArrayList<RankNationBean>();
				for (int i = 0; i < count; i++) {
					RankNationBean bean = null;
					if(input.readBoolean()){
						bean = new RankNationBean();
						RankNationBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new RankNationBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetNationRankRes(res);
		}
	}
	public class Rank_getLegionRank_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankLegionInfoResponse res = new RankLegionInfoResponse();
			ControllerResponse.read(res, input);
			// Unlike the paged legion reply below, this one has no pageNo, pageSize or totalPage
			// ints. The list flag follows the header directly, so the two legion readers are not
			// interchangeable.
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<RankLegionBean> beans = new ArrayList<RankLegionBean>();
				for (int i = 0; i < count; i++) {
					RankLegionBean bean = null;
					if(input.readBoolean()){
						bean = new RankLegionBean();
						RankLegionBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new RankLegionBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetLegionRankRes(res);
		}
	}
	public class Rank_getLegionRankPage_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankLegionPageResponse res = new RankLegionPageResponse();
			ControllerResponse.read(res, input);
			// The paged variant reads three paging ints before the same legion bean list.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<RankLegionBean> beans = new ArrayList<RankLegionBean>();
				for (int i = 0; i < count; i++) {
					RankLegionBean bean = null;
					if(input.readBoolean()){
						bean = new RankLegionBean();
						RankLegionBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new RankLegionBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetLegionRankPageRes(res);
		}
	}
	public class Rank_getHeroRank_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankHeroInfoResponse res = new RankHeroInfoResponse();
			ControllerResponse.read(res, input);
			// Paging ints, then the optional hero bean list with per-element null slots.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<RankHeroBean> beans = new ArrayList<RankHeroBean>();
				for (int i = 0; i < count; i++) {
					RankHeroBean bean = null;
					if(input.readBoolean()){
						bean = new RankHeroBean();
						RankHeroBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new RankHeroBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetHeroRankRes(res);
		}
	}
	
	public class Rank_getPlayerInfo_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RankPlayerInfoResponse res = new RankPlayerInfoResponse();
			ControllerResponse.read(res, input);
			// Same wire layout as the player rank reply, including the paging fields, but it is
			// dispatched to a different listener method.
			res.setPageNo(input.readInt());
			res.setPageSize(input.readInt());
			res.setTotalPage(input.readInt());
			if(input.readBoolean()){
				int count = readArrayLength(input);
				List<PlayerInfoBean> beans = new ArrayList<PlayerInfoBean>();
				for (int i = 0; i < count; i++) {
					PlayerInfoBean bean = null;
					if(input.readBoolean()){
						bean = new PlayerInfoBean();
						PlayerInfoBeanReader.read(bean,input);
					}
					beans.add(bean);
				}
				res.setBeans(beans.toArray(new PlayerInfoBean[beans.size()]));
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRankGetPlayerInfoRes(res);
		}
	}
	
	public class RandomQuestUpdateReader implements IReader
	{

		@Override
		public void read(DataInputStream input) throws IOException
		{
			RandomQuestUpdate event = new RandomQuestUpdate();
			// Like the resource update, this event has no response header. A false flag delivers
			// the event with no random quest set.
			if(input.readBoolean()){
				RandomQuestBean randomQuest = new RandomQuestBean();
				RandomQuestBeanReader.read(randomQuest, input);
				event.setRandomQuest(randomQuest);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRandomQuestUpdate(event);
		}
		
	}

	/**=============充值START ================  **/
	public class Recharge_orderId_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, input);
			// Each optional string is preceded by a presence flag. readUTF expects a 2-byte length
			// followed by modified UTF-8, so a missing flag would make the string length be read
			// from the wrong bytes. In this layout success comes last, after failDesc and orderId.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeOrderIdRes(res);
		}
	}
	public class Recharge_recharge_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RechargeResponse res = new RechargeResponse();
			ControllerResponse.read(res, input);
			// Here success sits between failDesc and the optional servicenum and token strings.
			// This differs from the order-id layout, so these readers cannot share code with it
			// without changing the wire order.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			if(input.readBoolean()){
				res.setServicenum(input.readUTF());
			}
			if(input.readBoolean()){
				res.setToken(input.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeRechargeRes(res);
		}
	}
	
	/**亚马逊 下订单**/
	public class Recharge_amazonPayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeAmazonPayCallRes(res);
		}
	}
	
	/**googleplay 下订单**/
	public class Recharge_googlePayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGooglePayCallRes(res);
		}
	}
	
	/**移动MM支付接口 下订单**/
	public class Recharge_mmPayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeMmPayCallRes(res);
		}
	}

	/**电信星空 下订单**/
	public class Recharge_telecomSpacePayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeTelecomSpacePayCallRes(res);
		}
	}
	
	/**联通沃商店 下订单**/
	public class Recharge_unicomWoStorePayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, input);
			// Same order layout as the order-id reply: optional failDesc, optional orderId, then
			// success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeUnicomWoStorePayCallRes(res);
		}
	}	
	
	public class Recharge_paycall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargePaycallRes(res);
		}
	}
	
	/**jinli paycall**/
	public class Recharge_jinliPayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, input);
			// Same order layout: optional failDesc, optional orderId, then success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeJinliPayCallRes(res);
		}
	}	
	
	/**台湾 下订单**/
	public class Recharge_twPoint_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderResponse res = new OrderResponse();
			ControllerResponse.read(res, input);
			// Same order layout: optional failDesc, optional orderId, then success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeTwPointRes(res);
		}
	}
	
	public class Recharge_HWPayCall_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			HWOrderResponse res = new HWOrderResponse();
			ControllerResponse.read(res, input);
			// Extends the order layout with an optional sign string before success. The position
			// of success therefore moves one field later than in the plain order replies.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderId(input.readUTF());
			}
			if(input.readBoolean()){
				res.setSign(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeHWPayCallRes(res);
		}
	}
	
	/**gen Vietnam zing me recharge buy中 paycall**/
	public class Recharge_VnZingMePayCall_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, input);
			// URL layout: optional failDesc, optional rechargeUrl, success, then optional
			// rechargeData after success. The recharge-URL and billing-URL readers share this
			// exact order.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setRechargeUrl(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			if(input.readBoolean()){
				res.setRechargeData(input.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeVnZingMePayCallRes(res);
		}
	}
	
	public class Recharge_genUrl_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, input);
			// Same URL layout as the other recharge URL replies, with rechargeData read after
			// success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setRechargeUrl(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			if(input.readBoolean()){
				res.setRechargeData(input.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGenUrlRes(res);
		}
	}
	
	public class Recharge_getOrderInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			OrderInfoResponse res = new OrderInfoResponse();
			ControllerResponse.read(res, input);
			// Optional failDesc and orderInfo strings, then success last.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setOrderInfo(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeGetOrderInfoRes(res);
		}
	}
	
	public class Recharge_VnZingCreditsRequestBillingUrl_Reader implements IReader{
		@Override
		public void read(DataInputStream input) throws IOException {
			RechargeUrlResponse res = new RechargeUrlResponse();
			ControllerResponse.read(res, input);
			// Same URL layout, with rechargeData after success.
			if(input.readBoolean()){
				res.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				res.setRechargeUrl(input.readUTF());
			}
			res.setSuccess(input.readBoolean());
			if(input.readBoolean()){
				res.setRechargeData(input.readUTF());
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onRechargeVnZingCreditsRequestBillingUrlRes(res);
		}
	}
}
