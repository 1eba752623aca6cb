package com.ixlaRo;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.common.controller.user.PlayerInfoResponse;
import com.common.controller.user.PlayerNameResponse;
import com.common.valueObject.PlayerInfoBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Readers that decode user-related responses and pass them on to the
 * client event handler.
 */
public class ClientActionFactroy{
	public class User_login_Reader implements IReader{
		@Override
		public void read(DataInputStream in) throws IOException {
			// Nothing is read for this response.
		}
	}
	
	public class User_getRandomPlayerName_Reader implements IReader{
		public void read(DataInputStream in) throws IOException {
			PlayerNameResponse response = new PlayerNameResponse();
			ControllerResponse.read(response, in);
			// A leading boolean flags whether the name string follows; when false no UTF string is
			// present, so skipping this check would misalign every later read.
			if (in.readBoolean()) {
				response.setPlayerName(in.readUTF());
			}
			// The exist flag is always read, after the optional name, so field order must match
			// the sender exactly.
			response.setExist(in.readBoolean());
			// The decoded response is handed to the handler only after all fields have been read.
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserGetRandomPlayerNameRes(response);
		}
	}
	
	public class User_getPlayerInfo_Reader implements IReader {
		public void read(DataInputStream in) throws IOException {
			PlayerInfoResponse response = new PlayerInfoResponse();
			ControllerResponse.read(response, in);
			// The bean is present only when this flag is true; otherwise the response is delivered
			// with no bean set.
			if (in.readBoolean()) {
				PlayerInfoBean bean = new PlayerInfoBean();
				PlayerInfoBeanReader.read(bean, in);
				response.setBean(bean);
			}
			ClientActionFactroy._access$0(ClientActionFactroy.this).onUserGetPlayerInfoRes(response);
		}
	}
}
