/*
 * Callback a NationRowView runs with its bean when its remove button is released.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.NationBean;

public interface NationRowModel {
	/**
	 * 显示行中按钮,需要处理的事件
	 */
	public void action(NationBean bean);
}
