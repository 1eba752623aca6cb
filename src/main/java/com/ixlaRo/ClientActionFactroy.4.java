package com.ixlaRo;

import framework.server.game.IMessageSender;
import java.io.ByteArrayOutputStream;

/**
 * Builds binary request messages for hero and item actions and sends them
 * through the sender.
 */
public class ClientActionFactroy {

	/**
	 * All requests go out through this sender after being passed through encode.
	 */
	private final IMessageSender sender;

	/**
	 * Layout is int action, int fiefId, int heroId, then an optional string. For heroName "Ab"
	 * that is 4 + 4 + 4 + 1 flag + 2 length + 2 chars = 17 bytes before encode.
	 */
	public void hero_alterName(int fiefId,int heroId,String heroName){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(25);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			// A null string is written as a single false byte with no body. A non-null string is a
			// true byte followed by writeUTF. An empty string still sends true plus a zero length,
			// so the receiver can tell it apart from null.
			if(heroName == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				// writeUTF prefixes a two-byte length and uses modified UTF-8. If the encoded form
				// exceeds 65535 bytes it throws UTFDataFormatException, the catch below absorbs
				// it, and no message is sent.
				dataOutStream.writeUTF(heroName);
			}
			// The bytes are taken before flush and close. DataOutputStream adds no buffer of its
			// own over a ByteArrayOutputStream, so every write above is already in the array.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// Any exception from building or sending ends up in the empty catch. The caller gets
			// no signal that the request failed.
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Fixed 12-byte body: action, fiefId, marchId.
	 */
	public void hero_callBackMarch(int fiefId,int marchId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(167);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(marchId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The optional heroes string sits between two ints. The receiver can only locate cityId after
	 * reading the flag and, when it is true, the string.
	 */
	public void hero_defendCity(int fiefId,String heroes,int cityId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(26);
			dataOutStream.writeInt(fiefId);
			if(heroes == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroes);
			}
			dataOutStream.writeInt(cityId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Same layout as hero_defendCity with a different action value. Only the leading int
	 * distinguishes the two.
	 */
	public void hero_defendFief(int fiefId,String heroes,int DefendFiefId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(27);
			dataOutStream.writeInt(fiefId);
			if(heroes == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroes);
			}
			dataOutStream.writeInt(DefendFiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Three trailing ints follow the optional heroes string. With heroes null the body is 4 + 4 +
	 * 1 + 12 = 21 bytes.
	 */
	public void hero_defendRes(int fiefId,String heroes,int x,int y,int index){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(28);
			dataOutStream.writeInt(fiefId);
			if(heroes == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroes);
			}
			dataOutStream.writeInt(x);
			dataOutStream.writeInt(y);
			dataOutStream.writeInt(index);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Fixed 12-byte body: action, fiefId, heroId.
	 */
	public void hero_endTrain(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(29);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The action int is the whole body, 4 bytes.
	 */
	public void hero_getHireHeros(){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(30);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * 8-byte body: action, fiefId.
	 */
	public void hero_getPlayerHeros(int fiefId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(31);
			dataOutStream.writeInt(fiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Ends with an optional string, so the message length varies with heroIds.
	 */
	public void hero_heroRebirth(int fiefId,int heroId,String heroIds){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(307);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The action int is the whole body, 4 bytes.
	 */
	public void hero_heroTips(){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(264);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Same field layout as hero_heroRebirth; only the action value differs.
	 */
	public void hero_heroWine(int fiefId,int heroId,String heroIds){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(334);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_hireHero(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(32);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_kick(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(33);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * page is sent as given; no range is checked here.
	 */
	public void hero_namedHeroInfos(int page){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(209);
			dataOutStream.writeInt(page);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * DataOutputStream writes the boolean as one byte, 1 for true and 0 for false. That gives a
	 * 13-byte body.
	 */
	public void hero_persuadeHero(int fiefId,int heroId,boolean useGold){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(34);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeBoolean(useGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The only payload after fiefId is the optional heroIds string.
	 */
	public void hero_positionAlter(int fiefId,String heroIds){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(311);
			dataOutStream.writeInt(fiefId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_rebirth(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(304);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * No fiefId is sent; the optional itemId follows the action directly.
	 */
	public void hero_refreshHireHeros(String itemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(35);
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_release(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(36);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_relieveTroop(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(37);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Same shape as hero_persuadeHero: two ints and a one-byte useGold, 13 bytes in all.
	 */
	public void hero_rescue(int fiefId,int heroId,boolean useGold){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(38);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeBoolean(useGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_resetPoints(int fiefId,int heroId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(39);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * type is written unchecked as a full int.
	 */
	public void hero_selectAddExpType(int fiefId,int heroId,int type){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(262);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(type);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Layout matches hero_defendFief: optional string between fiefId and targetFiefId.
	 */
	public void hero_send(int fiefId,String heroes,int targetFiefId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(40);
			dataOutStream.writeInt(fiefId);
			if(heroes == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroes);
			}
			dataOutStream.writeInt(targetFiefId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Four ints after the action, 20 bytes total. troopCount is sent as given, including zero or
	 * negative values.
	 */
	public void hero_setTroop(int fiefId,int heroId,int troopType,int troopCount){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(41);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(troopType);
			dataOutStream.writeInt(troopCount);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The optional itemId comes last, after marchId. A null itemId adds just one false byte.
	 */
	public void hero_speedUpMarch(int fiefId,int marchId,String itemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(168);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(marchId);
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_takeHeroFromStorage(int fiefId,String heroIds){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(341);
			dataOutStream.writeInt(fiefId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * hours is an int and useGold a trailing byte: 4 + 4 + 4 + 4 + 1 = 17 bytes.
	 */
	public void hero_train(int fiefId,int heroId,int hours,boolean useGold){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(42);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			dataOutStream.writeInt(hours);
			dataOutStream.writeBoolean(useGold);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Three optional strings, each with its own presence flag, with itemCount between the second
	 * and third. When all three are null the body is 4 + 4 + 4 + 1 + 1 + 4 + 1 = 19 bytes.
	 */
	public void hero_upgradeSegment(int fiefId,int heroId,String heroIds,String itemId,int itemCount,String failNotDownItemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(342);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if(heroIds == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(heroIds);
			}
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			// itemCount is written even when itemId is null, so the receiver always reads this int
			// at this point.
			dataOutStream.writeInt(itemCount);
			if(failNotDownItemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(failNotDownItemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void hero_useExpBook(int fiefId,int heroId,String itemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(263);
			dataOutStream.writeInt(fiefId);
			dataOutStream.writeInt(heroId);
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Fixed 12-byte body; id and count are not validated here.
	 */
	public void item_buyItem(int id,int count){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(43);
			dataOutStream.writeInt(id);
			dataOutStream.writeInt(count);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * Only the optional itemId follows the action.
	 */
	public void item_dropItem(String itemId){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(44);
			if(itemId == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(itemId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The action int is the whole body, 4 bytes.
	 */
	public void item_getItems(){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(173);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	public void item_getShopItems(){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(45);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

	/**
	 * The optional card string is the only payload.
	 */
	public void item_openCard(String card){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			java.io.DataOutputStream dataOutStream = new java.io.DataOutputStream(outStream);
			dataOutStream.writeInt(230);
			if(card == null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(card);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));			
		}
		catch(Exception e ){}
	}

}
