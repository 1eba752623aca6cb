// Stand-in for the UC game SDK (cn.uc.gamesdk): sign-in and payment service; no screens; answers at once on the caller's thread (the main looper, where UCPlugin posts its calls).
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();
	/** Set only by a test's own call; payment answers unpaid otherwise. */
	private static boolean paid;
	private String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public static void setPaid(boolean p) {
		paid = p;
	}

	public void submitExtendData(String type, JSONObject data) {
	}

	public void setOrientation(UCOrientation o) {
	}

	public void setLoginUISwitch(UCLoginFaceType t) {
	}

	public void initSDK(Activity ctx, UCLogLevel level, boolean debug, GameParamInfo param, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		listener.callback(0, "init ok");
	}

	public void createFloatButton(Activity ctx, UCCallbackListener<String> listener) throws UCFloatButtonCreateException, UCCallbackListenerNullException {
	}

	public void showFloatButton(Activity ctx, int x, int y, boolean visible) throws UCCallbackListenerNullException {
	}

	public void destoryFloatButton(Activity ctx) {
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
	}

	/** Signs in as the account named by the system property "uc.sid" (default "ucplayer"): success, then the sign-in closes. */
	public void login(Activity ctx, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		sid = System.getProperty("uc.sid", "ucplayer");
		listener.callback(0, sid);
		listener.callback(-600, null);
	}

	public String getSid() {
		return sid;
	}

	/** Unpaid (closed without an order) unless a test called setPaid(true). */
	public void pay(Activity ctx, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		if (paid) {
			listener.callback(0, new OrderInfo(info.getAmount()));
		}
		listener.callback(-500, null);
	}

	/** The player confirms leaving: -702 lets the game finish; answered on the main looper, as the SDK's exit dialog would. */
	public void exitSDK(Activity ctx, final UCCallbackListener<String> listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.callback(-702, null);
			}
		});
	}
}
