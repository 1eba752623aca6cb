/*
 * Player ranking view: the shared ranking list view, using the player ranking layout file.
 */
package com.lorlevo.practise.view;

public class PractisePlayerRankView extends PractiseRankView{
	
	public PractisePlayerRankView(PractiseRankRow[] rows) {
		super("practise_player_rank.bin", rows);
	}
	
}
