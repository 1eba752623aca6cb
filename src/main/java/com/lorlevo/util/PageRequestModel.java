package com.lorlevo.util;

/**
 * 分页请求器
 */
public interface PageRequestModel {
	/**
	 * 请求
	 */
	public void doRequest(int requestPage);
	/**
	 * 刷新按钮
	 */
	public void refreshBtnStatus ();
}
