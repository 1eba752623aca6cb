/*
 * Encodes requests to the resource server and decodes its responses. Each request writes a command
 * id and then its fields, and encode frames the bytes with a length and a random key before
 * IMessageSender sends them. eventDispath undoes that framing, reads the command id and passes the
 * rest to the reader registered for it. That reader builds the response and passes it to the
 * IResourceEventHandler given to the constructor.
 */
package com.ixlaRo.resource;

import com.common.controller.common.CommonResponse;
import com.common.controller.res.ContentResponse;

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

public class ResourceActionFactroy {
	public ResourceActionFactroy(IResourceEventHandler ResourceEventHandler, IMessageSender sender) {
		this.ResourceEventHandler = ResourceEventHandler;
		this.sender = sender;

		// readerArray
		readerArray[179] = new Res_getContent_Reader();
		// Ids 179 and 201 match those written by bytes_getContent and bytes_testConnect. Every
		// other slot stays null, so eventDispath ignores those ids.
		readerArray[201] = new Res_testConnect_Reader();
	}

	
	// action
	public void bytes_getContent(String url, String version) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(179);// 标志
			// Each optional string is sent as a presence flag, followed by its UTF text only when
			// the flag is true. Res_getContent_Reader reads its url the same way.
			if (url == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(url);
			}
			if (version == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(version);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// Any exception here is caught below and discarded, so nothing is sent and the caller
			// gets no signal.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void bytes_testConnect() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(201);// 标志
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	// reader
	public class Res_getContent_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			ContentResponse res = new ContentResponse();
			// ControllerResponse.read must consume its fields first, because the url and content
			// flags follow them in the stream.
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setUrl(input.readUTF());
			}
			if (input.readBoolean()) {
				byte[] content = readBytes(input, input.readInt());
				res.setContent(content);
			}
			ResourceEventHandler.onResGetContentRes(res);
		}
	}

	public class Res_testConnect_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);

			ResourceEventHandler.onResTestConnectRes(res);
		}
	}

	// method
	private static byte[] readBytes(DataInputStream input, int length) throws IOException {
		if (length < 0) {
			throw new IOException("negative length: " + length);
		}
		// Reads in pieces of at most 8192 bytes; a length of 20000 takes at least three reads. A
		// length of 0 skips the loop and returns an empty array.
		int chunk = Math.min(length, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
		byte[] buf = new byte[chunk];
		int remaining = length;
		while (remaining > 0) {
			// read may return fewer bytes than asked, so the loop runs until remaining is 0. A
			// result of -1 means the stream ended early.
			int n = input.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private byte[] encode(byte[] ba) {
		// The unsigned shift keeps the value non-negative, so key lies in 0 to 999999. A multiple
		// of 8 is bumped by one, for example 16 becomes 17.
		int key = (ran.nextInt() >>> 1) % 1000000;
		if ((key % 8) == 0) {
			key++;
		}
		// The payload is shifted in place, then framed as length, key and bytes, the layout
		// eventDispath reads back.
		BitUtils.shiftLeft(ba, key);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(ba.length);
			dos.writeInt(key);
			dos.write(ba);
			dos.flush();
			return baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void eventDispath(DataInputStream input) throws IOException {
		int length = input.readInt();
		int key = input.readInt();
		byte by[] = readBytes(input, length);
		// The key read from the frame is used to restore the payload in place before the command
		// id is read.
		BitUtils.shiftRight(by, key);
		ByteArrayInputStream byteInput = new ByteArrayInputStream(by);
		DataInputStream input1 = new DataInputStream(byteInput);

		try {
			int cmd = input1.readInt();
			// Ids outside 0 to 357, the bounds of readerArray, are dropped without error.
			if (cmd < 0 || cmd >= readerArray.length) {
				return;
			}
			IReader reader = readerArray[cmd];
			if (reader != null) {
				try {
					// A reader's IOException is printed, not rethrown. Failures while reading the
					// frame itself still propagate.
					reader.read(input1);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally {
			input1.close();
			byteInput.close();
		}
	}

	// field
	private IReader[] readerArray = new IReader[358];
	private final Random ran = new Random();
	private final IResourceEventHandler ResourceEventHandler;
	private final IMessageSender sender;
}
