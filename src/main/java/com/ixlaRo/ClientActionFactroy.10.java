package com.ixlaRo;
import com.common.controller.common.CommonResponse;
import com.common.controller.fief.FiefInfoResponse;
import com.common.controller.friend.FriendRelationResponse;
import com.common.controller.hero.HeroListResponse;
import com.common.controller.hero.HireHerosResponse;
import com.common.controller.hero.NamedHeroTipsResponse;
import com.common.controller.hero.NamedHerosResponse;
import com.common.controller.hero.PersuadeResponse;
import com.common.controller.hero.RescueResponse;
import com.common.events.FriendRelationUpdate;
import com.common.events.HeroBuffUpdate;
import com.common.events.HeroUpdate;
import com.common.valueObject.BufferBean;
import com.common.valueObject.FriendRelationBean;
import com.common.valueObject.HeroBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

public class ClientActionFactroy {

	/**
	 * Reads a four-byte signed length prefix and rejects negative values with an IOException, so a
	 * corrupt stream fails before any list is built. Zero is allowed and yields an empty array.
	 * This helper puts no upper bound on the length; the loop simply runs that many times, reading
	 * from the stream.
	 */
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if (length < 0) {
			throw new IOException("Negative array length: " + length);
		}
		return length;
	}

	/**
	 * Reads a fief info response: the common response header, then an optional array of nullable
	 * FiefInfoBean entries. This is a non-static inner class because it reaches the enclosing
	 * instance through ClientActionFactroy.this, so it can only be created from an existing
	 * factory.
	 */
	public class Fief_getFiefInfos_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			FiefInfoResponse res = new com.common.controller.fief.FiefInfoResponse();
			// The shared ControllerResponse fields always come first in the stream. Every reader
			// calls this before its own fields, and the order must match the writer byte for byte.
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				// The outer boolean is a presence flag. When it is false, no length follows and
				// setBeans is never called, so the response keeps whatever default it has instead
				// of an empty array. A consumer must treat "absent" and "zero elements" as
				// different cases.
				int length = readLength(input);
				java.util.List<com.common.valueObject.FiefInfoBean> list = new java.util.ArrayList<com.common.valueObject.FiefInfoBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.FiefInfoBean bean = null;
					// Each element has its own presence flag. A false flag adds a null to the list
					// rather than skipping the element, so the array keeps the same length and
					// positions as the sender's array. For example, flags true, false, true give
					// an array of three with a null in the middle.
					if (input.readBoolean()) {
						bean = new com.common.valueObject.FiefInfoBean();
						com.ixlaRo.bean.reader.FiefInfoBeanReader.read(bean, input);
					}
					// A null is added on purpose. Dropping it would shift every later element down
					// one index.
					list.add(bean);
				}
				com.common.valueObject.FiefInfoBean[] beans = list.toArray(new com.common.valueObject.FiefInfoBean[list.size()]);
				res.setBeans(beans);
			}
			// The callback runs only after the whole message has been read. If any read throws
			// partway through, the exception propagates and no handler is called, so a half-filled
			// response is never delivered.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefGetFiefInfosRes(res);
		}
	}

	public class Fief_moveFief_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// A move response carries only the common header. No extra bytes are read, so any
			// trailing data the server might add would be left in the stream for whatever reads
			// next.
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFiefMoveFiefRes(res);
		}
	}

	public class FriendRelationUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			FriendRelationUpdate event = new com.common.events.FriendRelationUpdate();
			// The optional relation bean is read before the two ints. The relation type precedes
			// the update type, and swapping them would silently exchange their values, since both
			// are ints.
			if (input.readBoolean()) {
				FriendRelationBean bean = new com.common.valueObject.FriendRelationBean();
				com.ixlaRo.bean.reader.FriendRelationBeanReader.read(bean, input);
				event.setBean(bean);
			}
			event.setRelationType(input.readInt());
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendRelationUpdate(event);
		}
	}

	public class Friend_addOrUpdatePlayerRelation_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// The add, delete and list relation readers share one layout: the header, then an
			// optional array of nullable FriendRelationBean entries. They differ only in the
			// callback.
			FriendRelationResponse res = new com.common.controller.friend.FriendRelationResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.FriendRelationBean> list = new java.util.ArrayList<com.common.valueObject.FriendRelationBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.FriendRelationBean bean = null;
					if (input.readBoolean()) {
						bean = new com.common.valueObject.FriendRelationBean();
						com.ixlaRo.bean.reader.FriendRelationBeanReader.read(bean, input);
					}
					list.add(bean);
				}
				com.common.valueObject.FriendRelationBean[] beans = list.toArray(new com.common.valueObject.FriendRelationBean[list.size()]);
				res.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendAddOrUpdatePlayerRelationRes(res);
		}
	}

	public class Friend_deletePlayerRelation_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			FriendRelationResponse res = new com.common.controller.friend.FriendRelationResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.FriendRelationBean> list = new java.util.ArrayList<com.common.valueObject.FriendRelationBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.FriendRelationBean bean = null;
					if (input.readBoolean()) {
						bean = new com.common.valueObject.FriendRelationBean();
						com.ixlaRo.bean.reader.FriendRelationBeanReader.read(bean, input);
					}
					list.add(bean);
				}
				com.common.valueObject.FriendRelationBean[] beans = list.toArray(new com.common.valueObject.FriendRelationBean[list.size()]);
				res.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendDeletePlayerRelationRes(res);
		}
	}

	public class Friend_getRelationList_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			FriendRelationResponse res = new com.common.controller.friend.FriendRelationResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.FriendRelationBean> list = new java.util.ArrayList<com.common.valueObject.FriendRelationBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.FriendRelationBean bean = null;
					if (input.readBoolean()) {
						bean = new com.common.valueObject.FriendRelationBean();
						com.ixlaRo.bean.reader.FriendRelationBeanReader.read(bean, input);
					}
					list.add(bean);
				}
				com.common.valueObject.FriendRelationBean[] beans = list.toArray(new com.common.valueObject.FriendRelationBean[list.size()]);
				res.setBeans(beans);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onFriendGetRelationListRes(res);
		}
	}

	public class HeroBuffUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HeroBuffUpdate event = new com.common.events.HeroBuffUpdate();
			// The optional buff comes first, followed by three ints: fief id, hero id and update
			// type, in that order. If the flag is false, no buff bytes are consumed and the buff
			// stays unset.
			if (input.readBoolean()) {
				BufferBean buff = new com.common.valueObject.BufferBean();
				com.ixlaRo.bean.reader.BufferBeanReader.read(buff, input);
				event.setBuff(buff);
			}
			event.setFiefId(input.readInt());
			event.setHeroId(input.readInt());
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroBuffUpdate(event);
		}
	}

	public class HeroUpdateReader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HeroUpdate event = new com.common.events.HeroUpdate();
			// Unlike HeroBuffUpdate, the fief id is read here before the bean's presence flag. The
			// field order differs per message and is not interchangeable; reordering these reads
			// would misalign every later field.
			event.setFiefId(input.readInt());
			if (input.readBoolean()) {
				HeroBean herBean = new com.common.valueObject.HeroBean();
				com.ixlaRo.bean.reader.HeroBeanReader.read(herBean, input);
				event.setHerBean(herBean);
			}
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroUpdate(event);
		}
	}

	public class Hero_addHeroToStorage_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// This and the following header-only hero readers consume exactly the common response
			// fields and forward them. Adding a field on the server side requires a matching read
			// here, or the stream will be misaligned.
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddHeroToStorageRes(res);
		}
	}

	public class Hero_addLoyalty_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddLoyaltyRes(res);
		}
	}

	public class Hero_addPoints_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddPointsRes(res);
		}
	}

	public class Hero_addStrength_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddStrengthRes(res);
		}
	}

	public class Hero_addTrainPlace_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddTrainPlaceRes(res);
		}
	}

	public class Hero_addTroop_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAddTroopRes(res);
		}
	}

	public class Hero_alterName_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroAlterNameRes(res);
		}
	}

	public class Hero_callBackMarch_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroCallBackMarchRes(res);
		}
	}

	public class Hero_defendCity_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendCityRes(res);
		}
	}

	public class Hero_defendFief_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendFiefRes(res);
		}
	}

	public class Hero_defendRes_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroDefendResRes(res);
		}
	}

	public class Hero_endTrain_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroEndTrainRes(res);
		}
	}

	public class Hero_getHireHeros_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HireHerosResponse res = new com.common.controller.hero.HireHerosResponse();
			ControllerResponse.read(res, input);
			// The seconds int sits between the header and the hero array. It is read
			// unconditionally, even when the array flag is false.
			res.setSeconds(input.readInt());
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.HeroBean> list = new java.util.ArrayList<com.common.valueObject.HeroBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.HeroBean hero = null;
					if (input.readBoolean()) {
						hero = new com.common.valueObject.HeroBean();
						com.ixlaRo.bean.reader.HeroBeanReader.read(hero, input);
					}
					list.add(hero);
				}
				com.common.valueObject.HeroBean[] heros = list.toArray(new com.common.valueObject.HeroBean[list.size()]);
				res.setHeros(heros);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroGetHireHerosRes(res);
		}
	}

	public class Hero_getPlayerHeros_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// The player heros list has no seconds field, unlike the hire-heros responses. It goes
			// straight from the header to the optional array.
			HeroListResponse res = new com.common.controller.hero.HeroListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.HeroBean> list = new java.util.ArrayList<com.common.valueObject.HeroBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.HeroBean hero = null;
					if (input.readBoolean()) {
						hero = new com.common.valueObject.HeroBean();
						com.ixlaRo.bean.reader.HeroBeanReader.read(hero, input);
					}
					list.add(hero);
				}
				com.common.valueObject.HeroBean[] heros = list.toArray(new com.common.valueObject.HeroBean[list.size()]);
				res.setHeros(heros);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroGetPlayerHerosRes(res);
		}
	}

	/**
	 * heroRebirth and rebirth are separate readers that call separate callbacks. Both read only
	 * the common header.
	 */
	public class Hero_heroRebirth_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroRebirthRes(res);
		}
	}

	public class Hero_heroTips_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			// Tips follow the same optional, nullable array pattern, using NamedHeroTipBeanReader
			// for each present element.
			NamedHeroTipsResponse res = new com.common.controller.hero.NamedHeroTipsResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.NamedHeroTipBean> list = new java.util.ArrayList<com.common.valueObject.NamedHeroTipBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.NamedHeroTipBean tip = null;
					if (input.readBoolean()) {
						tip = new com.common.valueObject.NamedHeroTipBean();
						com.ixlaRo.bean.reader.NamedHeroTipBeanReader.read(tip, input);
					}
					list.add(tip);
				}
				com.common.valueObject.NamedHeroTipBean[] tips = list.toArray(new com.common.valueObject.NamedHeroTipBean[list.size()]);
				res.setTips(tips);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroTipsRes(res);
		}
	}

	public class Hero_heroWine_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHeroWineRes(res);
		}
	}

	public class Hero_hireHero_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HireHerosResponse res = new com.common.controller.hero.HireHerosResponse();
			ControllerResponse.read(res, input);
			// Same layout as the other hire-heros readers: the header, the seconds int, then an
			// optional array of nullable HeroBean entries. Only the handler invoked differs.
			res.setSeconds(input.readInt());
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.HeroBean> list = new java.util.ArrayList<com.common.valueObject.HeroBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.HeroBean hero = null;
					if (input.readBoolean()) {
						hero = new com.common.valueObject.HeroBean();
						com.ixlaRo.bean.reader.HeroBeanReader.read(hero, input);
					}
					list.add(hero);
				}
				com.common.valueObject.HeroBean[] heros = list.toArray(new com.common.valueObject.HeroBean[list.size()]);
				res.setHeros(heros);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroHireHeroRes(res);
		}
	}

	public class Hero_kick_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroKickRes(res);
		}
	}

	public class Hero_namedHeroInfos_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			NamedHerosResponse res = new com.common.controller.hero.NamedHerosResponse();
			ControllerResponse.read(res, input);
			// The current page and the max page are two plain ints, read before the optional info
			// array and in that order. Nothing here checks that the current page does not exceed
			// the max page.
			res.setCurrPage(input.readInt());
			res.setMaxPage(input.readInt());
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.NamedHeroInfoBean> list = new java.util.ArrayList<com.common.valueObject.NamedHeroInfoBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.NamedHeroInfoBean info = null;
					if (input.readBoolean()) {
						info = new com.common.valueObject.NamedHeroInfoBean();
						com.ixlaRo.bean.reader.NamedHeroInfoBeanReader.read(info, input);
					}
					list.add(info);
				}
				com.common.valueObject.NamedHeroInfoBean[] namedHeroInfos = list.toArray(new com.common.valueObject.NamedHeroInfoBean[list.size()]);
				res.setNamedHeroInfos(namedHeroInfos);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroNamedHeroInfosRes(res);
		}
	}

	public class Hero_persuadeHero_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			PersuadeResponse res = new com.common.controller.hero.PersuadeResponse();
			ControllerResponse.read(res, input);
			// Two booleans follow the header: flee first, then result. Both are always present,
			// with no presence flag of their own.
			res.setFlee(input.readBoolean());
			res.setResult(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroPersuadeHeroRes(res);
		}
	}

	public class Hero_positionAlter_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroPositionAlterRes(res);
		}
	}

	public class Hero_rebirth_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRebirthRes(res);
		}
	}

	public class Hero_refreshHireHeros_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HireHerosResponse res = new com.common.controller.hero.HireHerosResponse();
			ControllerResponse.read(res, input);
			// Identical wire layout to getHireHeros and hireHero. A change to one of the three
			// should be matched in the others if the server writes the same response type.
			res.setSeconds(input.readInt());
			if (input.readBoolean()) {
				int length = readLength(input);
				java.util.List<com.common.valueObject.HeroBean> list = new java.util.ArrayList<com.common.valueObject.HeroBean>();
				for (int i = 0; i < length; i++) {
					com.common.valueObject.HeroBean hero = null;
					if (input.readBoolean()) {
						hero = new com.common.valueObject.HeroBean();
						com.ixlaRo.bean.reader.HeroBeanReader.read(hero, input);
					}
					list.add(hero);
				}
				com.common.valueObject.HeroBean[] heros = list.toArray(new com.common.valueObject.HeroBean[list.size()]);
				res.setHeros(heros);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRefreshHireHerosRes(res);
		}
	}

	public class Hero_release_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroReleaseRes(res);
		}
	}

	public class Hero_relieveTroop_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRelieveTroopRes(res);
		}
	}

	public class Hero_rescue_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			RescueResponse res = new com.common.controller.hero.RescueResponse();
			ControllerResponse.read(res, input);
			// A single result boolean follows the header. There is no optional payload.
			res.setResult(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroRescueRes(res);
		}
	}

	public class Hero_resetPoints_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroResetPointsRes(res);
		}
	}

	public class Hero_selectAddExpType_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSelectAddExpTypeRes(res);
		}
	}

	public class Hero_send_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSendRes(res);
		}
	}

	public class Hero_setTroop_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSetTroopRes(res);
		}
	}

	public class Hero_speedUpMarch_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroSpeedUpMarchRes(res);
		}
	}

	public class Hero_takeHeroFromStorage_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroTakeHeroFromStorageRes(res);
		}
	}

	public class Hero_train_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, input);
			ClientActionFactroy._access$0(ClientActionFactroy.this).onHeroTrainRes(res);
		}
	}

}
