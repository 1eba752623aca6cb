/*
 * Callback a status row uses to ask its owner to act on a buffer type.
 */
package com.lorlevo.role.view;

/**
 * 一行状态model
 */
public interface RoleStatusRowModel {
	public void useItem(int bufferType);
}
