/*
 * Supplies troop details, cure limit and cure action for HeroInjureCureDetailView.
 */
package com.lorlevo.hero.view;

public interface HeroInjureCureModel {
	public String getTroop();
	public int getCount();
	public int getMaxNum();
	public void doCureAction(int num);
}
