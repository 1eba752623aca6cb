package com.ixlaRo;
import com.common.controller.common.CommonResponse;
import com.common.controller.user.ServerTimeResponse;
import com.common.controller.user.VersionResponse;
import com.common.controller.user.VipInfoResponse;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Readers that decode server replies for user and view requests and pass each
 * decoded reply to the client event handler.
 */
public class ClientActionFactroy {
	
	public class User_version_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			VersionResponse res = new VersionResponse();
			// The common reply header is read first in every reader, before any reply-specific
			// fields, so the stream is positioned at the body.
			ControllerResponse.read(res, dais);
			// Each optional string is preceded by a presence flag; the UTF string is read only
			// when the flag is true, so the flag and string must stay paired in this order.
			if(dais.readBoolean()){
				res.setChangeLog(dais.readUTF());
			}
			if(dais.readBoolean()){
				res.setDownloadUrl(dais.readUTF());
			}
			if(dais.readBoolean()){
				res.setServerVersion(dais.readUTF());
			}
			// The two trailing flags are always present, after the three optional fields; reading
			// them earlier would misalign the stream.
			res.setStrongUpdate(dais.readBoolean());
			res.setUpdateAdvice(dais.readBoolean());
			// The decoded reply is handed to the event handler only after every field has been
			// read, so a short stream throws IOException and nothing is dispatched.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserVersionRes(res);
		}
	}

	public class User_savePlayerDeviceType_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, dais);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserSavePlayerDeviceTypeRes(res);
		}
	}

	public class User_savePlayerDeviceResigterId_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, dais);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserSavePlayerDeviceResigterIdRes(res);
		}
	}

	public class View_getPlayerView_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, dais);

			ClientActionFactroy._access$0(ClientActionFactroy.this).onViewGetPlayerViewRes(res);
		}
	}

	public class User_serverTime_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			ServerTimeResponse res = new ServerTimeResponse();
			ControllerResponse.read(res, dais);
			// Server time follows the header as a single 8-byte long.
			res.setServerTime(dais.readLong());
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserServerTimeRes(res);
		}
	}

	public class User_testConnect_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, dais);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserTestConnectRes(res);
		}
	}

	public class User_vipInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream dais) throws IOException {
			VipInfoResponse res = new VipInfoResponse();
			// Only the common header is read here; any VIP fields are not decoded from the stream.
			ControllerResponse.read(res, dais);
			
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserVipInfoRes(res);
		}
	}
}
