package com.ixlaRo;
import com.ixlaRo.bean.reader.AthleticPlayerReader;
import com.ixlaRo.bean.reader.AthleticReportReader;
import com.ixlaRo.bean.reader.BattleStationBeanReader;
import com.common.controller.athletics.AthleticRanksResponse;
import com.common.controller.athletics.AthleticReportsResponse;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.events.ActivityUpdate;
import com.common.events.AlarmStationUpdate;
import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.AthleticReport;
import com.common.valueObject.BattleStationBean;

import framework.server.game.BitUtils;
import framework.server.game.ControllerResponse;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public class ClientActionFactroy {
	private final IMessageSender sender;
	private IReader[] readerArray = new IReader[358];
	private final Random ran = new Random();

	public void user_newCreatePlayer(String playerName,int iconId,int nationId,boolean sex,int serverId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(286);
			if(playerName==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}
			dataOutStream.writeInt(iconId);
			dataOutStream.writeInt(nationId);
			dataOutStream.writeBoolean(sex);
			dataOutStream.writeInt(serverId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_newLogin(String accoutname,String playerName,String passToken,int plat,int serverId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(287);
			if(accoutname==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(accoutname);
			}
			if(playerName==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(playerName);
			}
			if(passToken==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(passToken);
			}
			dataOutStream.writeInt(plat);
			dataOutStream.writeInt(serverId);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_savePlayerDeviceResigterId(String accountName,String resigterId){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(330);
			if(accountName==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(accountName);
			}
			if(resigterId==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(resigterId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_savePlayerDeviceType(String deviceType){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(331);
			if(deviceType==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(deviceType);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_serverTime(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(257);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_testConnect(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(200);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_version(String clientVersion){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(114);
			if(clientVersion==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(clientVersion);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void user_vipInfo(){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(265);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	public void view_getPlayerView(String id){
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(289);
			if(id==null){
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(id);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			this.sender.sendMessage(encode(ba));
		} catch (Exception e) {

		}
	}
	// Scrambles the payload with a random bit-shift key and frames it as length, key, payload.
	private byte[] encode(byte[] ba){
		int key = (ran.nextInt()>>>1)% 1000000;
		if(key % 8 == 0){
			key++;
		}
		BitUtils.shiftLeft(ba, key);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		byte[] bs = null;
		try {
			dos.writeInt(ba.length);
			dos.writeInt(key);
			dos.write(ba);
			dos.flush();
			bs = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bs;
	}
	public class Athletics_pageInfo_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsPageInfoRes(res);
		}

	}
	public class Athletics_rankInfo_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticRanksResponse res = new AthleticRanksResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				int rankPlayers_length = readLength(input);
				AthleticPlayer[] rankPlayers_res = new AthleticPlayer[rankPlayers_length];
				for (int i = 0; i < rankPlayers_res.length; i++) {
					if(input.readBoolean()){
						rankPlayers_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(rankPlayers_res[i], input);
					}
				}
				res.setRankPlayers(rankPlayers_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsRankInfoRes(res);
		}

	}
	public class Athletics_histroryReport_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticReportsResponse res = new AthleticReportsResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				int historyReports_length = readLength(input);
				AthleticReport[] historyReports_res = new AthleticReport[historyReports_length];
				for (int i = 0; i < historyReports_res.length; i++) {
					if(input.readBoolean()){
						historyReports_res[i] = new AthleticReport();
						AthleticReportReader.read(historyReports_res[i], input);
					}
				}
				res.setHistoryReports(historyReports_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsHistroryReportRes(res);
		}

	}
	public class Athletics_award_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAwardRes(res);
		}

	}
	public class Athletics_speedCd_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsSpeedCdRes(res);
		}

	}
	public class Athletics_addMaxTimes_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAddMaxTimesRes(res);
		}

	}
	public class Athletics_attack_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsAttackRes(res);
		}

	}
	public class Athletics_chooseBattleHeros_Reader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AthleticsPageResponse res = new AthleticsPageResponse();
			ControllerResponse.read(res, input);
			if(input.readBoolean()){
				res.setAwardStr(input.readUTF());
			}
			res.setAwardTime(input.readLong());
			res.setCdTime(input.readLong());
			res.setCurrRank(input.readInt());
			res.setCurrTimes(input.readInt());
			if(input.readBoolean()){
				AthleticPlayer  firstPlayer_res = new AthleticPlayer();
				AthleticPlayerReader.read(firstPlayer_res, input);
				res.setFirstPlayer(firstPlayer_res);
			}
			res.setMaxTimes(input.readInt());
			if(input.readBoolean()){
				int athleticHeros_length = readLength(input);
				int[] athleticHeros_res = new int[athleticHeros_length];
				for (int i = 0; i < athleticHeros_res.length; i++) {
					athleticHeros_res[i] = input.readInt();
				}
				res.setAthleticHeros(athleticHeros_res);
			}
			if(input.readBoolean()){
				int battleReportContent_length = readLength(input);
				String[] battleReportContent_res = new String[battleReportContent_length];
				for (int i = 0; i < battleReportContent_res.length; i++) {
					if(input.readBoolean()){
						battleReportContent_res[i] = input.readUTF();
					}
				}
				res.setBattleReportContent(battleReportContent_res);
			}
			if(input.readBoolean()){
				int opponent_length = readLength(input);
				AthleticPlayer[] opponent_res = new AthleticPlayer[opponent_length];
				for (int i = 0; i < opponent_res.length; i++) {
					if(input.readBoolean()){
						opponent_res[i] = new AthleticPlayer();
						AthleticPlayerReader.read(opponent_res[i], input);
					}
				}
				res.setOpponent(opponent_res);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAthleticsChooseBattleHerosRes(res);
		}

	}
	public class ActivityUpdateReader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			ActivityUpdate event = new ActivityUpdate();
			event.setHasFinished(input.readBoolean());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onActivityUpdate(event);
		}

	}
	public class AlarmStationUpdateReader implements IReader{

		@Override
		public void read(DataInputStream input) throws IOException {
			AlarmStationUpdate event = new AlarmStationUpdate();
			if(input.readBoolean()){
				BattleStationBean alarmStation_event = new BattleStationBean();
				BattleStationBeanReader.read(alarmStation_event, input);
				event.setAlarmStation(alarmStation_event);
			}
			event.setUpdateType(input.readInt());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onAlarmStationUpdate(event);
		}

	}
	private static int readLength(DataInputStream input) throws IOException {
		int length = input.readInt();
		if(length < 0 || length > input.available()){
			throw new IOException("invalid array length: " + length);
		}
		return length;
	}
	private static byte[] readFrame(DataInputStream input, int length) throws IOException {
		if(length < 0){
			throw new IOException("invalid frame length: " + length);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] buf = new byte[Math.min(length, 8192)];
		int remaining = length;
		while(remaining > 0){
			int n = input.read(buf, 0, Math.min(buf.length, remaining));
			if(n < 0){
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	// Unscrambles an incoming frame and hands the payload to the reader registered for its command id.
	public void eventDispath(DataInputStream input) throws IOException{
		int length = input.readInt();
		int key = input.readInt();
		byte[] by = readFrame(input, length);
		BitUtils.shiftRight(by, key);
		ByteArrayInputStream bais = new ByteArrayInputStream(by);
		DataInputStream input1 = new DataInputStream(bais);
		try {
			int cmd = input1.readInt();
			if(cmd<0 || cmd>=this.readerArray.length){
				return;
			}
			IReader reader = this.readerArray[cmd];
			if(reader!=null){
				try {
					reader.read(input1);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally{
			input1.close();
			bais.close();
		}
	}
}
