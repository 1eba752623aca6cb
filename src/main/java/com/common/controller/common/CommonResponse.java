package com.common.controller.common;

import framework.server.game.ControllerResponse;

/**
 * 一般就需要返回执行结果的情况 
 */
public class CommonResponse extends ControllerResponse {
}
