/*
 * Gives the donate slider view the resource name, the amounts and the prestige, and performs the
 * donation that the view confirms.
 */
package com.lorlevo.nation.view;

public interface NationDonateNumModel {
	// 获取资源名称
	public String getTypeName(NationDonateNumView view);

	public long getResourceNum(NationDonateNumView view);// 资源数量

	public long getMaxNum(NationDonateNumView view);

	public void donate(NationDonateNumView view, long num);

	public long getNationPrestige(NationDonateNumView view, long num);
}
