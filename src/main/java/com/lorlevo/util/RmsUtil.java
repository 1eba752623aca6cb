/*
 * Saves and restores login and settings values through one record in a private record store.
 * saveSystem writes, in order, the remember-password flag, the username, the password (empty when
 * not remembered), the sound flag, the anti-alias flag and a true agreement flag; readSystem reads
 * the same fields in the same order back into the static fields they came from, so both methods
 * must change together if the layout changes.
 */
package com.lorlevo.util;

import com.lorlevo.login.view.LoginView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.view.SlashView;
import com.util.graphics.GraphicsUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class RmsUtil {

	// 登陆信息
	public static final String RECORD_STORE = "LSZB";
	
	// 保存设置
	public static final void saveSystem(){
		try{
			// The store is created if it does not yet exist.
			RecordStore record = RecordStore.openRecordStore(RECORD_STORE, true, RecordStore.AUTHMODE_PRIVATE, false);
			record.setMode(RecordStore.AUTHMODE_PRIVATE, false);
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			
			// 记住密码
			dos.writeBoolean(LoginView.isSavePwd);
			
			// 用户名
			dos.writeUTF(LoginView.username);	
			// 密码
			if(LoginView.isSavePwd){
				dos.writeUTF(LoginView.password);
			}else{
				// An empty string is still written so the field count stays fixed and readSystem's
				// readUTF stays in step.
				dos.writeUTF("");
			}
			
			// 音效设置
			dos.writeBoolean(MediaManager.getInstance().isSoundOn());
			
			// 抗锯齿
			dos.writeBoolean(GraphicsUtil.getInstance().isAntiAliasOn());
			
			// 界面状态设置　是否进入用户协议
			dos.writeBoolean(true);
			
			// Walks all records and keeps the last id seen; with no records the id stays -1 and a
			// new record is added instead of overwritten.
			RecordEnumeration re = record.enumerateRecords(null, null, false);
			int recordId = -1;
			if(re != null){
				while(re.hasNextElement()){
					recordId = re.nextRecordId();
				}
			}
			
			// The byte array is taken before the streams are closed; closing them afterwards does
			// not affect it.
			byte[] data = baos.toByteArray();
			if(recordId == -1){
				record.addRecord(data, 0, data.length);
			}else{
				record.setRecord(recordId, data, 0, data.length);
			}
			
			dos.close();
			baos.close();
			
			record.closeRecordStore();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 登陆信息
	public static final void readSystem(){
		try {
			RecordStore record = RecordStore.openRecordStore(RECORD_STORE, true, RecordStore.AUTHMODE_PRIVATE, false);
			RecordEnumeration re = record.enumerateRecords(null, null, false);
			if(re != null && re.hasNextElement()){
				// Only the first enumerated record is read.
				int recordId = re.nextRecordId();
				byte[] recordBytes = record.getRecord(recordId);
				
				ByteArrayInputStream baos = new ByteArrayInputStream(recordBytes);
				DataInputStream dos = new DataInputStream(baos);
				
				// A read failure here is swallowed, so fields read before the failure keep their
				// new values and the rest keep their old ones.
				try {
					//记住密码
					LoginView.isSavePwd = dos.readBoolean();
					
					//用户名
					LoginView.username = dos.readUTF();
					//密码
					LoginView.password = dos.readUTF();
					
					//音效设置
					MediaManager.getInstance().setSoundOn(dos.readBoolean());
					
					//抗锯齿
					GraphicsUtil.getInstance().setAntiAliasOn(dos.readBoolean());
					
					//是否进入用户协议
					SlashView.isEnterUserAgreementView=dos.readBoolean();
				} catch (Exception e) {
				} finally {
					dos.close();
					baos.close();
				}
			}
			// The store is closed whether or not a record was found.
			record.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
