package com.common.controller.user;

import framework.server.game.ControllerResponse;

/**
 * Vip信息响应包
 */
public class VipInfoResponse extends ControllerResponse {

}
