/*
 * Declares one callback per platform response: password change, the login and registration
 * variants, device id save, connection test and version. PlatHandlerManager implements it and fans
 * each call out to its registered handlers.
 */
package com.ixlaRo.plat;

import com.common.controller.common.CommonResponse;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.VersionResponse;

public interface IPlatEventHandler {
	public void onPlatChangePasswordRes(CommonResponse res);
	public void onPlatLoginRes(SignInResponse res);
	public void onPlatLoginWithIdentityRes(SignInResponse res);
	public void onPlatQuickRegisterRes(SignInResponse res);
	public void onPlatRegisterRes(SignInResponse res);
	public void onPlatRegisterWithMobileRes(SignInResponse res);
	public void onPlatSaveUserDeviceRegsiterIdRes(CommonResponse res);
	public void onPlatTestConnectRes(CommonResponse res);
	public void onPlatTwRegisterRes(SignInResponse res);
	public void onPlatVersionRes(VersionResponse res);
}
