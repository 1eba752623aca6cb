/*
 * Callbacks a march row invokes when its speed-up, recall or lookup button is released.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchBean;

public abstract interface MilitarySituationModel
{
  public abstract void speed(MarchBean march);

  public abstract void recall(MarchBean march);

  public abstract void lookup(MarchBean march);
}
