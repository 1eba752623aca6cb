/*
 * Lists the player's equipment that has an advance path and opens the advance screen for the entry
 * the player taps. initEquipBeans filters the player's equips down to those whose type has a
 * change bean. setEquipList then builds one grid row per kept bean, or clears the rows and the
 * selection when none remain. touchAction turns the tapped grid cell into an index into that same
 * array and pushes an EquipAdvanceView for it. The title text is read from the language properties
 * file and served to the title label through getText.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.util.GridUtil;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class EquipAdvanceListView extends EquipView implements TextModel{
	public static final int TAB_INDEX = 2;
	
	private String title;
	
	private String LABEL_TITLE = "标题";
	
	public EquipAdvanceListView(){
		super("equip_strengthen_list.bin");
	}
	
	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight){
		super.init(ui, images, screenWidth, screenHeight);
		try{
			// If the properties file cannot be read, title stays null and getText returns null for
			// the title label.
			title = Properties.create(GameMIDlet.getLanguagePath() + "ui_equip.properties", "utf-8").getProperties("ui_advance.标题");
		}catch(IOException e){
			e.printStackTrace();
		}
		((TextComponent)ui.getComponent(LABEL_TITLE)).setModel(this);
	}
	
	public void initEquipBeans(){
		Vector beans = new Vector();
		PlayerEquipBean[] pes = EquipManager.getInstance().getPlayerEquips();
		if(pes != null){
			for(int i=0; i<pes.length; i++){
				EquipType type = EquipManager.getInstance().getType(pes[i].getEquipId());
				if(type != null){
					// Equips whose type cannot be resolved are skipped, as are types with no
					// change bean.
					if(type.getBean().getChangeBean() != null){
						beans.addElement(pes[i]);
					}
				}
			}
		}
		if(beans.size() > 0){
			playerEquipBeans = new PlayerEquipBean[beans.size()];
			beans.copyInto(playerEquipBeans);
		}else{
			// An empty result is stored as null, not as a zero-length array; setEquipList and
			// touchAction test for null.
			playerEquipBeans = null;
		}
	}
	
	public void setEquipList(){
		if(playerEquipBeans != null){
			rows = new EquipStrengthenRow[playerEquipBeans.length];
			for(int i=0; i<playerEquipBeans.length; i++){
				rows[i] = new EquipStrengthenRow(this.playerEquipBeans[i]);
				// Row layout depends on gridCom's grid width, so gridCom must already be set up
				// when this runs.
				rows[i].init(getImages(), this, gridCom.getGridWidth());
			}
		}else{
			rows = null;
			row = -1;
			column = -1;
		}
	}
	
	protected void touchAction(Object o){
		if(o instanceof Grid){
			Grid grid = (Grid)o;
			int index = GridUtil.getIndex(gridCom, grid.getPage(), grid.getRow(), grid.getColumn());
			// Taps on cells past the end of the list, such as empty cells on the last page, are
			// ignored. super.touchAction still runs for every object.
			if(playerEquipBeans != null && index < playerEquipBeans.length){
				row = grid.getRow();
				column = grid.getColumn();
				getParent().addView(new EquipAdvanceView(this.playerEquipBeans[index]));
			}
		}
		super.touchAction(o);
	}

	public int getSelectedIndex(TabComponent c){
		return TAB_INDEX;
	}

	public String getText(TextComponent c){
		if(c.getLabel().equals(LABEL_TITLE)){
			return title;
		}
		return null;
	}
}
