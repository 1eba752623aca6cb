/*
 * Base for ranking list rows. init loads the row's layout, lets the subclass bind its fields,
 * stretches the row component to the given width, shows the rank badge and binds the rank number.
 * getHeight and paint both use the row component, so both need init to have run first.
 */
package com.lorlevo.practise.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class PractiseRankRow {
	private int rank;
	private String uiFile;
	private Component rowCom;
	
	public PractiseRankRow(int rank, String uiFile) {
		this.rank = rank;
		this.uiFile = uiFile;
	}
	
	public void init(Hashtable images, int width){
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + uiFile, images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			// Subclasses bind their own text fields here, on the freshly loaded UI.
			init(ui, images);
			rowCom = ui.getComponent(LABEL_COM);
			rowCom.setAllWidth(width);
			// The first three badges each match one rank and the last covers all higher ranks.
			// Rank 2 shows only the second badge, rank 7 shows only the last, and rank 0 or below
			// shows none.
			for(int i = 0; i < LABEL_CLIP.length; i ++)
				if(i < LABEL_CLIP.length - 1)
					ui.getComponent(LABEL_CLIP[i]).setVisiable(rank == (i + 1));
				else
					ui.getComponent(LABEL_CLIP[i]).setVisiable(rank >= LABEL_CLIP.length);
			TextModel model = new TextModel(){

				public String getText(TextComponent component) {
					if(LABEL_TEXT_RANK.equals(component.getLabel())){
						return String.valueOf(rank);
					}
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(model);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected abstract void init(UI ui, Hashtable images);
	
	public int getHeight(){
		return rowCom.getHeight();
	}
	
	@SuppressWarnings("static-access")
	public void paint(Graphics g, int x, int y, boolean focused){
		if(focused){
			rowCom.getFocused();
		} else {
			rowCom.loseFocused();
		}
		// As in the exercise row, the layout position is subtracted so the row draws at (x, y).
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}
	
	private final String LABEL_TEXT_RANK = "排名";
	
	private final String[] LABEL_CLIP = new String[] { "第一", "第二", "第三", "普通" };
	
	private final String LABEL_COM = "行";
	
}
