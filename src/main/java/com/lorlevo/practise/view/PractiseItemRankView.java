/*
 * Item ranking view: the shared ranking list view, using the item ranking layout file.
 */
package com.lorlevo.practise.view;

public class PractiseItemRankView extends PractiseRankView{

	public PractiseItemRankView(PractiseRankRow[] rows) {
		super("practise_item_rank.bin", rows);
	}
}
