/*
 * Callback interface that receives the PlayerSkillBean chosen to be learned.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerSkillBean;

public interface HeroSkillModel {

	public void learnSkill(PlayerSkillBean playerSkillBean);

}
