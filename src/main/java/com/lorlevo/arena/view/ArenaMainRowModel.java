/*
 * Callback through which a row reports the arena opponent being challenged.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;

public interface ArenaMainRowModel {

	public void chanllenge(AthleticPlayer player);
}
