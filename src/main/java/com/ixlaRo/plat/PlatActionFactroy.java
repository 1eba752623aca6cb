/*
 * Builds binary request messages for a fixed set of platform commands, sends them through an
 * IMessageSender, and decodes the framed replies into response objects for an IPlatEventHandler.
 * Each send method writes an int command id, then its fields in a fixed order: strings carry a
 * presence flag and ints are written raw. The payload then goes through encode, which frames it
 * with its length and a random key. On the way back, eventDispath undoes the frame, reads the
 * command id, and hands the rest to the IReader in that slot of readerArray. Each reader reads the
 * fields in the same order and passes the result to the handler callback for that command.
 */
package com.ixlaRo.plat;

import com.ixlaRo.bean.reader.ServerBeanReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.VersionResponse;
import com.common.valueObject.ServerBean;

import framework.server.game.BitUtils;
import framework.server.game.ControllerResponse;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

public class PlatActionFactroy {
	/**
	 * Lookup table indexed by command id, filled only in the constructor. Its 358 slots hold ids 0
	 * to 357, and slots with no reader stay null. eventDispath ignores an id outside this range,
	 * or one whose slot is null, without raising any error.
	 */
	private IReader[] readerArray = new IReader[358];
	
	/**
	 * Shared by every send method; encode draws one value from it per outgoing message to make
	 * that message's key.
	 */
	private final Random ran = new Random();
	/**
	 * Receives each decoded response. The inner readers reach it through their factory field.
	 */
	private final IPlatEventHandler clientEventHandler;
	/**
	 * Receives the framed bytes returned by encode, one call per send method invocation.
	 */
	private final IMessageSender sender;

	public PlatActionFactroy(final IPlatEventHandler clientEventHandler, final IMessageSender sender) {
		this.clientEventHandler = clientEventHandler;
		this.sender = sender;
		// Each reader goes in the slot equal to the id its matching send method writes first. For
		// example, plat_changePassword writes 236, so a reply starting with 236 goes to
		// Plat_changePassword_Reader. A new command needs an id below 358 that agrees on both
		// sides.
		readerArray[236] = new Plat_changePassword_Reader();
		readerArray[196] = new Plat_login_Reader();
		readerArray[280] = new Plat_loginWithIdentity_Reader();
		readerArray[237] = new Plat_quickRegister_Reader();
		readerArray[195] = new Plat_register_Reader();
		readerArray[238] = new Plat_registerWithMobile_Reader();
		readerArray[333] = new Plat_saveUserDeviceRegsiterId_Reader();
		readerArray[202] = new Plat_testConnect_Reader();
		readerArray[282] = new Plat_twRegister_Reader();
		readerArray[229] = new Plat_version_Reader();
	}

	/**
	 * Payload is int 236, then account, oldpwd and newpwd in that order. Each string is a boolean
	 * flag followed by writeUTF only when the flag is true, so a null oldpwd costs a single false
	 * byte. A string longer than 65535 bytes in modified UTF-8 makes writeUTF throw, and then
	 * nothing is sent.
	 */
	public void plat_changePassword(final String account, final String oldpwd, final String newpwd){
		// Any exception in this try, from writing or from sendMessage, is caught and dropped, so
		// the caller gets no sign of whether the message went out. Every send method here follows
		// the same pattern.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(236);
			if (account == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(account);
			}
			if (oldpwd == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(oldpwd);
			}
			if (newpwd == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(newpwd);
			}
			// DataOutputStream passes bytes straight through to outStream with no buffer of its
			// own, so taking the array before flush still captures every byte written.
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// The sender gets the framed output of encode, not the raw payload built above.
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Writes id 196, then account, password and version, each with a presence flag, then cpId and
	 * plat as plain 4-byte ints with no flag. Plat_login_Reader in slot 196 handles the reply.
	 */
	public void plat_login(final String account, final String password, final String version, final int cpId, final int plat){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(196);
			if (account == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(account);
			}
			if (password == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(password);
			}
			if (version == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(version);
			}
			// Ints are written big-endian with no presence flag, so these two always take 8 bytes.
			// The reader side must expect them right after version.
			dataOutStream.writeInt(cpId);
			dataOutStream.writeInt(plat);
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Uses the same prefix as plat_login under id 280, with a flagged identity string appended
	 * after the two ints.
	 */
	public void plat_loginWithIdentity(final String account, final String password, final String version, final int cpId, 
		final int plat, final String identity){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(280);
			if (account == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(account);
			}
			if (password == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(password);
			}
			if (version == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(version);
			}
			dataOutStream.writeInt(cpId);
			dataOutStream.writeInt(plat);
			// identity comes after cpId and plat, not among the leading strings, so it must keep
			// this position in the byte order.
			if (identity == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(identity);
			}
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Writes id 237, a flagged version, then cpId and plat. For version "1.0" the payload is 4
	 * (id) + 1 (flag) + 2+3 (UTF length and bytes) + 8 (ints) = 18 bytes before framing.
	 */
	public void plat_quickRegister(final String version, final int cpId, final int plat){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(237);
			if (version == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(version);
			}
			dataOutStream.writeInt(cpId);
			dataOutStream.writeInt(plat);
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Writes id 195, then account, password, invite and version as flagged strings, followed by
	 * cpId and plat.
	 */
	public void plat_register(final String account, final String password, final String invite, final String version, 
		final int cpId, final int plat){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(195);
			if (account == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(account);
			}
			if (password == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(password);
			}
			if (invite == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(invite);
			}
			if (version == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(version);
			}
			dataOutStream.writeInt(cpId);
			dataOutStream.writeInt(plat);
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Uses the plat_register layout under id 238, with a flagged mobileNum appended after the two
	 * ints.
	 */
	public void plat_registerWithMobile(final String account, final String password, final String invite, final String version, 
		final int cpId, final int plat, final String mobileNum){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(238);
			if (account == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(account);
			}
			if (password == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(password);
			}
			if (invite == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(invite);
			}
			if (version == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(version);
			}
			dataOutStream.writeInt(cpId);
			dataOutStream.writeInt(plat);
			if (mobileNum == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(mobileNum);
			}
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Writes id 333 and two flagged strings. The reply is read as a CommonResponse with no extra
	 * fields.
	 */
	public void plat_saveUserDeviceRegsiterId(final String userName, final String regsiterId){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(333);
			if (userName == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userName);
			}
			if (regsiterId == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(regsiterId);
			}
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * The payload is only the 4-byte id 202. After encode the message is 12 bytes: 4 for the
	 * length, 4 for the key and 4 for the payload.
	 */
	public void plat_testConnect(){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(202);
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Uses the plat_registerWithMobile layout under id 282, then appends flagged redeem and imei.
	 * That makes nine fields, with the two ints in the middle.
	 */
	public void plat_twRegister(final String account, final String password, final String invite, final String version, 
		final int cpId, final int plat, final String mobileNum, final String redeem, final String imei){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(282);
			if (account == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(account);
			}
			if (password == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(password);
			}
			if (invite == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(invite);
			}
			if (version == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(version);
			}
			dataOutStream.writeInt(cpId);
			dataOutStream.writeInt(plat);
			if (mobileNum == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(mobileNum);
			}
			if (redeem == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(redeem);
			}
			if (imei == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(imei);
			}
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Writes id 229, a flagged clientVersion, then cpId. The reply is decoded by
	 * Plat_version_Reader.
	 */
	public void plat_version(final String clientVersion, final int cpId){
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(229);
			if (clientVersion == null) {
				dataOutStream.writeBoolean(false);
			}else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(clientVersion);
			}
			dataOutStream.writeInt(cpId);
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (final Exception e) {
			
		}
	}

	/**
	 * Produces the frame that eventDispath reads back: an int payload length, an int key, then the
	 * payload after BitUtils.shiftLeft with that key. The receiving side reads length and key
	 * first and applies BitUtils.shiftRight with the same key.
	 */
	private byte[] encode(final byte[] ba) {
		// Unsigned shift by one clears the sign bit, so the value is non-negative. The modulo then
		// keeps it in 0..999999. Example: nextInt() of 16 gives 8, and 8 % 1000000 is 8.
		int key = (ran.nextInt() >>> 1) % 1000000;
		// Keeps the key from being a multiple of 8. Continuing the example, 8 becomes 9. The
		// largest multiple, 999992, becomes 999993, so the key stays below 1000000.
		if (key % 8 == 0) {
			key++;
		}
		// The return value of shiftLeft is not used. What gets written below is ba as it stands
		// after the call, and its length is written first.
		BitUtils.shiftLeft(ba, key); // 使用加密
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DataOutputStream dos = new DataOutputStream(baos);
		byte[] bs;
		try {
			// The receiver reads exactly this many bytes as the payload, so length and key must
			// come in this order ahead of the body.
			dos.writeInt(ba.length);
			dos.writeInt(key);
			dos.write(ba);
			dos.flush();
			bs = baos.toByteArray();
		} catch (final IOException e) {
			// On IOException the trace is printed and null is returned, and the calling send
			// method passes that null to sendMessage.
			e.printStackTrace();
			bs = null;
		}
		return bs;
	}

	/**
	 * Reads exactly length bytes, at most 8192 at a time. Memory grows only with bytes actually
	 * received, not with the declared length. Example: 20000 is read as 8192, 8192, then 3616.
	 */
	private static byte[] readBytes(final DataInputStream input, final int length) throws IOException {
		// A length of 0 gives an empty chunk, skips the loop and returns an empty array.
		final byte[] chunk = new byte[Math.min(length, 8192)];
		final ByteArrayOutputStream buf = new ByteArrayOutputStream(chunk.length);
		int remaining = length;
		while (remaining > 0) {
			final int n = Math.min(remaining, chunk.length);
			// readFully throws EOFException if the stream ends before n bytes arrive, so a short
			// frame fails instead of returning a partial array.
			input.readFully(chunk, 0, n);
			buf.write(chunk, 0, n);
			remaining -= n;
		}
		return buf.toByteArray();
	}

	/**
	 * Reads an array length for the response readers and rejects it before any array is allocated.
	 */
	private static int readCount(final DataInputStream input) throws IOException {
		final int count = input.readInt();
		// Readers get a DataInputStream over an in-memory ByteArrayInputStream, where available()
		// is the exact number of bytes left. Each array slot uses at least its one-byte presence
		// flag, so a count above that could never be filled.
		if (count < 0 || count > input.available()) {
			throw new IOException("invalid array length: " + count);
		}
		return count;
	}

	/**
	 * 根据action，把数据分发
	 * 
	 * @param input
	 */
	public void eventDispath(final DataInputStream input) throws IOException {
		// Reads the same two header ints that encode writes, in the same order: length, then key.
		final int length = input.readInt();
		final int key = input.readInt();
		// A negative length is rejected with an IOException that propagates to the caller. A
		// length of 0 passes, but the command readInt below then hits EOFException on the empty
		// buffer.
		if (length < 0) {
			throw new IOException("invalid length: " + length);
		}
		// Reads the body in chunks, so a large declared length does not allocate its full size
		// before the bytes arrive.
		final byte[] by = readBytes(input, length);
		// Transforms by in place with the key taken from this frame's header before the command id
		// is read from it.
		BitUtils.shiftRight(by, key); // 使用解密
		final ByteArrayInputStream byteInput = new ByteArrayInputStream(by);
		final DataInputStream input1 = new DataInputStream(byteInput);
		try {
			// The first four payload bytes are the command id that the matching send method wrote
			// with writeInt.
			final int cmd = input1.readInt();
			// An id outside the table is dropped silently, and no callback runs.
			if (cmd < 0 || cmd >= readerArray.length) {
				return;
			}
			final IReader reader = readerArray[cmd];
			// A null slot skips the if block, so an unregistered id inside the range is also
			// dropped silently.
			if (reader != null) {
				try {
					// An IOException from the reader is printed and not rethrown, so a malformed
					// body produces no callback. IOExceptions from the header, readBytes or the
					// cmd read still propagate to the caller.
					reader.read(input1);
				} catch (final IOException e) {
					e.printStackTrace();
				}
				return;
			}
		} finally {
			// Runs on every exit, whether an early return, a normal return or an exception, and
			// closes the in-memory streams.
			input1.close();
			byteInput.close();
		}
	}
	
	/*
	 * 以下读取服务端写入的数据
	 */
	public class Plat_changePassword_Reader implements IReader{
		/**
		 * Captured outer instance, used only to reach clientEventHandler.
		 */
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			// Only the shared response part is read here; no command-specific fields follow on the
			// wire.
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			factory.clientEventHandler.onPlatChangePasswordRes(res);
		}
	}
	/**
	 * Reads the SignInResponse layout in the exact order the server writes it. Strings and objects
	 * are each preceded by a presence flag, while resPort and the boolean fields are read raw. A
	 * field missing from this order shifts every later read.
	 */
	public class Plat_login_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final SignInResponse res = new SignInResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()){ res.setAccessToken(input.readUTF()); } // accessToken
			if (input.readBoolean()){ res.setAccount(input.readUTF()); } // account
			if (input.readBoolean()){ res.setFailDesc(input.readUTF()); } // failDesc
			// lastServer uses the same flag convention. When the flag is true, ServerBeanReader
			// consumes the bean's own bytes before nickname is read.
			if (input.readBoolean()){
				final ServerBean lastServer = new ServerBean();
				ServerBeanReader.read(lastServer, input);
				res.setLastServer(lastServer);
			} // lastServer
			if (input.readBoolean()){ res.setNickname(input.readUTF()); } // nickname
			if (input.readBoolean()){ res.setPassToken(input.readUTF()); } // passToken
			if (input.readBoolean()){ res.setResIp(input.readUTF()); } // resIp
			res.setResPort(input.readInt()); // resPort
			res.setSuccess(input.readBoolean()); // success
			res.setTest(input.readBoolean()); // test
			res.setImeiExist(input.readBoolean()); // imeiExist
			if (input.readBoolean()){ res.setNewApkUrl(input.readUTF()); } // newApkUrl
			res.setUpdateVersion(input.readBoolean()); // updateVersion
			// The outer flag tells a null array apart from a present one, and readCount gives its
			// length. Each slot has its own flag, and slots with a false flag stay null. Example:
			// flags true, count 2, then true and false give [bean, null].
			if (input.readBoolean()){
				final ServerBean[] servers = new ServerBean[readCount(input)];
				for(int i = 0; i < servers.length; i++) {
					if (input.readBoolean()){
						servers[i] = new ServerBean();
						ServerBeanReader.read(servers[i], input);
					}
				}
				res.setServers(servers);
			} // servers
			// The callback runs only after the whole body has been read. If any read throws, the
			// handler never sees this response.
			factory.clientEventHandler.onPlatLoginRes(res);
		}
	}
	/**
	 * Same byte layout as Plat_login_Reader; only the callback differs. A change to the
	 * SignInResponse wire order must be applied in all five readers that copy it.
	 */
	public class Plat_loginWithIdentity_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final SignInResponse res = new SignInResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()){ res.setAccessToken(input.readUTF()); } // accessToken
			if (input.readBoolean()){ res.setAccount(input.readUTF()); } // account
			if (input.readBoolean()){ res.setFailDesc(input.readUTF()); } // failDesc
			if (input.readBoolean()){
				final ServerBean lastServer = new ServerBean();
				ServerBeanReader.read(lastServer, input);
				res.setLastServer(lastServer);
			} // lastServer
			if (input.readBoolean()){ res.setNickname(input.readUTF()); } // nickname
			if (input.readBoolean()){ res.setPassToken(input.readUTF()); } // passToken
			if (input.readBoolean()){ res.setResIp(input.readUTF()); } // resIp
			res.setResPort(input.readInt()); // resPort
			res.setSuccess(input.readBoolean()); // success
			res.setTest(input.readBoolean()); // test
			res.setImeiExist(input.readBoolean()); // imeiExist
			if (input.readBoolean()){ res.setNewApkUrl(input.readUTF()); } // newApkUrl
			res.setUpdateVersion(input.readBoolean()); // updateVersion
			if (input.readBoolean()){
				// readCount applies the same bound here: a count larger than the bytes left ends
				// the read with an IOException.
				final ServerBean[] servers = new ServerBean[readCount(input)];
				for(int i = 0; i < servers.length; i++) {
					if (input.readBoolean()){
						servers[i] = new ServerBean();
						ServerBeanReader.read(servers[i], input);
					}
				}
				res.setServers(servers);
			} // servers
			factory.clientEventHandler.onPlatLoginWithIdentityRes(res);
		}
	}
	/**
	 * Same SignInResponse layout as the login readers, delivered to the quick-register callback.
	 */
	public class Plat_quickRegister_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final SignInResponse res = new SignInResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()){ res.setAccessToken(input.readUTF()); } // accessToken
			if (input.readBoolean()){ res.setAccount(input.readUTF()); } // account
			if (input.readBoolean()){ res.setFailDesc(input.readUTF()); } // failDesc
			if (input.readBoolean()){
				final ServerBean lastServer = new ServerBean();
				ServerBeanReader.read(lastServer, input);
				res.setLastServer(lastServer);
			} // lastServer
			if (input.readBoolean()){ res.setNickname(input.readUTF()); } // nickname
			if (input.readBoolean()){ res.setPassToken(input.readUTF()); } // passToken
			if (input.readBoolean()){ res.setResIp(input.readUTF()); } // resIp
			res.setResPort(input.readInt()); // resPort
			res.setSuccess(input.readBoolean()); // success
			res.setTest(input.readBoolean()); // test
			res.setImeiExist(input.readBoolean()); // imeiExist
			if (input.readBoolean()){ res.setNewApkUrl(input.readUTF()); } // newApkUrl
			res.setUpdateVersion(input.readBoolean()); // updateVersion
			if (input.readBoolean()){
				final ServerBean[] servers = new ServerBean[readCount(input)];
				for(int i = 0; i < servers.length; i++) {
					if (input.readBoolean()){
						servers[i] = new ServerBean();
						ServerBeanReader.read(servers[i], input);
					}
				}
				res.setServers(servers);
			} // servers
			factory.clientEventHandler.onPlatQuickRegisterRes(res);
		}
	}
	/**
	 * Same SignInResponse layout, delivered to the register callback for command 195.
	 */
	public class Plat_register_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final SignInResponse res = new SignInResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()){ res.setAccessToken(input.readUTF()); } // accessToken
			if (input.readBoolean()){ res.setAccount(input.readUTF()); } // account
			if (input.readBoolean()){ res.setFailDesc(input.readUTF()); } // failDesc
			if (input.readBoolean()){
				final ServerBean lastServer = new ServerBean();
				ServerBeanReader.read(lastServer, input);
				res.setLastServer(lastServer);
			} // lastServer
			if (input.readBoolean()){ res.setNickname(input.readUTF()); } // nickname
			if (input.readBoolean()){ res.setPassToken(input.readUTF()); } // passToken
			if (input.readBoolean()){ res.setResIp(input.readUTF()); } // resIp
			res.setResPort(input.readInt()); // resPort
			res.setSuccess(input.readBoolean()); // success
			res.setTest(input.readBoolean()); // test
			res.setImeiExist(input.readBoolean()); // imeiExist
			if (input.readBoolean()){ res.setNewApkUrl(input.readUTF()); } // newApkUrl
			res.setUpdateVersion(input.readBoolean()); // updateVersion
			if (input.readBoolean()){
				final ServerBean[] servers = new ServerBean[readCount(input)];
				for(int i = 0; i < servers.length; i++) {
					if (input.readBoolean()){
						servers[i] = new ServerBean();
						ServerBeanReader.read(servers[i], input);
					}
				}
				res.setServers(servers);
			} // servers
			factory.clientEventHandler.onPlatRegisterRes(res);
		}
	}
	/**
	 * Same SignInResponse layout, delivered to the register-with-mobile callback for command 238.
	 */
	public class Plat_registerWithMobile_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final SignInResponse res = new SignInResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()){ res.setAccessToken(input.readUTF()); } // accessToken
			if (input.readBoolean()){ res.setAccount(input.readUTF()); } // account
			if (input.readBoolean()){ res.setFailDesc(input.readUTF()); } // failDesc
			if (input.readBoolean()){
				final ServerBean lastServer = new ServerBean();
				ServerBeanReader.read(lastServer, input);
				res.setLastServer(lastServer);
			} // lastServer
			if (input.readBoolean()){ res.setNickname(input.readUTF()); } // nickname
			if (input.readBoolean()){ res.setPassToken(input.readUTF()); } // passToken
			if (input.readBoolean()){ res.setResIp(input.readUTF()); } // resIp
			res.setResPort(input.readInt()); // resPort
			res.setSuccess(input.readBoolean()); // success
			res.setTest(input.readBoolean()); // test
			res.setImeiExist(input.readBoolean()); // imeiExist
			if (input.readBoolean()){ res.setNewApkUrl(input.readUTF()); } // newApkUrl
			res.setUpdateVersion(input.readBoolean()); // updateVersion
			if (input.readBoolean()){
				final ServerBean[] servers = new ServerBean[readCount(input)];
				for(int i = 0; i < servers.length; i++) {
					if (input.readBoolean()){
						servers[i] = new ServerBean();
						ServerBeanReader.read(servers[i], input);
					}
				}
				res.setServers(servers);
			} // servers
			factory.clientEventHandler.onPlatRegisterWithMobileRes(res);
		}
	}
	/**
	 * Reads only the shared response part for command 333, then calls the handler.
	 */
	public class Plat_saveUserDeviceRegsiterId_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			factory.clientEventHandler.onPlatSaveUserDeviceRegsiterIdRes(res);
		}
	}
	/**
	 * Command 202 carries only the shared response part.
	 */
	public class Plat_testConnect_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			factory.clientEventHandler.onPlatTestConnectRes(res);
		}
	}
	/**
	 * Same SignInResponse layout, delivered to the callback for command 282.
	 */
	public class Plat_twRegister_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final SignInResponse res = new SignInResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()){ res.setAccessToken(input.readUTF()); } // accessToken
			if (input.readBoolean()){ res.setAccount(input.readUTF()); } // account
			if (input.readBoolean()){ res.setFailDesc(input.readUTF()); } // failDesc
			if (input.readBoolean()){
				final ServerBean lastServer = new ServerBean();
				ServerBeanReader.read(lastServer, input);
				res.setLastServer(lastServer);
			} // lastServer
			if (input.readBoolean()){ res.setNickname(input.readUTF()); } // nickname
			if (input.readBoolean()){ res.setPassToken(input.readUTF()); } // passToken
			if (input.readBoolean()){ res.setResIp(input.readUTF()); } // resIp
			res.setResPort(input.readInt()); // resPort
			res.setSuccess(input.readBoolean()); // success
			res.setTest(input.readBoolean()); // test
			res.setImeiExist(input.readBoolean()); // imeiExist
			if (input.readBoolean()){ res.setNewApkUrl(input.readUTF()); } // newApkUrl
			res.setUpdateVersion(input.readBoolean()); // updateVersion
			if (input.readBoolean()){
				final ServerBean[] servers = new ServerBean[readCount(input)];
				for(int i = 0; i < servers.length; i++) {
					if (input.readBoolean()){
						servers[i] = new ServerBean();
						ServerBeanReader.read(servers[i], input);
					}
				}
				res.setServers(servers);
			} // servers
			factory.clientEventHandler.onPlatTwRegisterRes(res);
		}
	}
	/**
	 * Reads the VersionResponse layout: three flagged strings, then two unflagged booleans.
	 */
	public class Plat_version_Reader implements IReader{
		final PlatActionFactroy factory = PlatActionFactroy.this;
		@Override
		public void read(final DataInputStream input) throws IOException{
			final VersionResponse res = new VersionResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()){ res.setChangeLog(input.readUTF()); } // changeLog
			if (input.readBoolean()){ res.setDownloadUrl(input.readUTF()); } // downloadUrl
			if (input.readBoolean()){ res.setServerVersion(input.readUTF()); } // serverVersion
			// strongUpdate and updateAdvice are one byte each with no presence flag, read after
			// serverVersion.
			res.setStrongUpdate(input.readBoolean()); // strongUpdate
			res.setUpdateAdvice(input.readBoolean()); // updateAdvice
			// Called only after every field has been read, so the handler sees a fully populated
			// response.
			factory.clientEventHandler.onPlatVersionRes(res);
		}
	}
}
