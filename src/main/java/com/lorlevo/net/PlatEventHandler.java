/*
 * Implements IPlatEventHandler with an empty body for each callback shown, so subclasses such as
 * the one in LoginNet override only the replies they need. Each method receives a decoded platform
 * reply: a sign-in result, a common response or a version response.
 */
package com.lorlevo.net;

import com.ixlaRo.plat.IPlatEventHandler;
import com.common.controller.common.CommonResponse;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.VersionResponse;

public class PlatEventHandler implements IPlatEventHandler {
    public void onPlatLoginRes(SignInResponse res) {

    }

    public void onPlatRegisterRes(SignInResponse res) {

    }

    public void onPlatChangePasswordRes(CommonResponse res) {

    }

    public void onPlatVersionRes(VersionResponse res) {

    }

    /**
     * LoginNet overrides this callback to mark its pending request as answered.
     */
    public void onPlatTestConnectRes(CommonResponse res) {

    }


    public void onPlatTwRegisterRes(SignInResponse res) {

    }


    public void onPlatQuickRegisterRes(SignInResponse res) {

    }

    public void onPlatLoginWithIdentityRes(SignInResponse res) {

    }


    public void onPlatRegisterWithMobileRes(SignInResponse res) {

    }

    public void onPlatSaveUserDeviceRegsiterIdRes(CommonResponse res) {

    }
}
