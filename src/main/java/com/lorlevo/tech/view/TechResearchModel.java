/*
 * Callbacks for the research menu: research with copper or gold, or go back.
 */
package com.lorlevo.tech.view;

public interface TechResearchModel {
	public void tech(boolean isGold);
	public void returnBack();
}
