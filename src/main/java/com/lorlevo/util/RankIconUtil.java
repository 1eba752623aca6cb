/*
 * Shows exactly one of four rank badge clips in a UI: the first, second or third badge for ranks 1
 * to 3, and the common badge for any other rank. An init method must run first, since it stores
 * the UI that the later methods read; all methods cast the looked-up components straight to clips,
 * so the four labelled components must exist in the UI as clips.
 */
package com.lorlevo.util;

import com.brinefen.component.ClipComponent;
import com.brinefen.component.UI;

public class RankIconUtil {
	
	/**
	 * Set only by the init methods; defaultState and refreshClipStatus need it non-null.
	 */
	private UI ui;
	
	
	private String LABEL_CLIP_COMMON = "普通";
	private String LABEL_CLIP_FIRST = "第一";
	private String LABEL_CLIP_SECOND = "第二";
	private String LABEL_CLIP_THIRD = "第三";
	
	/**
	 * Hides all four badges, leaving nothing shown until defaultState or refreshClipStatus is
	 * called.
	 */
	protected void init(UI ui){
		this.ui=ui;
		
		((ClipComponent)ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(false);
	}
	
	/**
	 * Hides all badges, then shows the one matching the rank, like refreshClipStatus.
	 */
	protected void init(UI ui,int rank){
		this.ui=ui;
		
		((ClipComponent)ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(false);
		
		// Rank 0, negative ranks and anything above 3 all fall to the common badge.
		switch (rank) {
		case 1:
			((ClipComponent)ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(true);
			break;
		case 2:
			((ClipComponent)ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(true);
			break;
		case 3:
			((ClipComponent)ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(true);
			break;
		default:
			((ClipComponent)ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(true);
			break;
		}
	}
	
	/**
	 * Shows the common badge without hiding the others, so it assumes they are already hidden.
	 */
	protected void defaultState(){
		((ClipComponent)ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(true);
	}
	
	/**
	 * Every badge is hidden first so that exactly one is visible afterwards, e.g. rank 2 leaves
	 * only the second badge showing.
	 */
	protected void refreshClipStatus(int rank){
		((ClipComponent)ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(false);
		((ClipComponent)ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(false);
		
		switch (rank) {
		case 1:
			((ClipComponent)ui.getComponent(LABEL_CLIP_FIRST)).setVisiable(true);
			
			break;
		case 2:
			((ClipComponent)ui.getComponent(LABEL_CLIP_SECOND)).setVisiable(true);
			
			break;
		case 3:
			((ClipComponent)ui.getComponent(LABEL_CLIP_THIRD)).setVisiable(true);
			
			break;
		default:
			((ClipComponent)ui.getComponent(LABEL_CLIP_COMMON)).setVisiable(true);
			
			break;
		}
	}
}
