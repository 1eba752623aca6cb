/*
 * Carries a status code and an optional error message. write() and read() serialize it as an int
 * status, then a boolean presence flag, then the UTF message only when the flag is true.
 */
package framework.server.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ControllerResponse {
	public static final int OK_DEFAULT = 1;
	/**
	 * Status set by setInvaildRequest(), replacing the default of 1.
	 */
	public static final int OK_INVALID_REQUEST = -99999;
	private String _errorMsg;
	private int _ok = OK_DEFAULT;
	private String[] _errParams = null;
	
	public static ControllerResponse getDefaultSuccessResponse() {
		return new ControllerResponse(); 
	}
	
	public ControllerResponse() {
		super();
	}
	
	public String get_errorMsg() {
		return _errorMsg;
	}
	public String[] get_errParams() {
		return _errParams;
	}
	public int get_ok() {
		return _ok;
	}
	
	public void setInvaildRequest() {
		_ok = OK_INVALID_REQUEST;
	}
	public static final void write(ControllerResponse res, DataOutputStream output) throws IOException {
		output.writeInt(res.get_ok());
		// presence flag matches what read() expects
		output.writeBoolean(res.get_errorMsg() != null);
		if (res.get_errorMsg() != null) {
			output.writeUTF(res.get_errorMsg());
		}
	}
		
	/**
	 * Fills an existing instance in place. It must read the fields in the order write() emits
	 * them, or later reads on the stream fall out of step.
	 */
	public static void read(ControllerResponse res, DataInputStream input) throws IOException {
		res._ok = input.readInt();
		if (input.readBoolean()) {
			res._errorMsg = input.readUTF();
		}
	}
	
}
