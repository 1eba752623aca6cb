/*
 * Draws a floating label for a change in battle value that rises and then disappears. init loads
 * the UI layout and the format string, and setBattleValueChange chooses the add or reduce
 * component and fills in its text. clearOffset arms the animation. Each paint call then advances
 * it through refreshOffset and draws the chosen component at the current height. Both components
 * share one text model that returns battleValue.
 */
package com.lorlevo.hero.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroBattleValueUtil {
	private String LABEL_BATTLE_ADD="战力值增";
	private String LABEL_BATTLE_REDUCE="战力值减";
	
	private Component currentCom;
	private String battleValue;
	private String battleValueFormat;
	
	private UI ui;
	
	/**
	 * Vertical lift subtracted from y in paint; it runs from 0 to MAX_OFFSET in steps of 30, which
	 * takes five frames.
	 */
	private int awardOffset=0;
	private final int MAX_OFFSET=150;
	
	/**
	 * Counts the frames spent holding at MAX_OFFSET before the label disappears.
	 */
	private int count = 0;
	private final int MAX_PAUSE = 50;
	
	/**
	 * One anonymous model serves both components, so whichever one is painted shows the latest
	 * battleValue.
	 */
	private TextFieldModel textFieldModel=new TextFieldModel(){
		public String getContent(TextFieldComponent com) {
			return battleValue;
		}
	};

	/**
	 * Stays false until clearOffset; while false, paint draws nothing.
	 */
	private boolean runFlag = false;
	
	public void init( Hashtable images ) throws IOException{
		ui = new UI( GameMIDlet.getUiPath() + "hero_battle_value.bin" , images , PixelFontUtil.getBuffer() );
		LoadUtil.LoadUIResources( ui, images );
		
		((TextFieldComponent)ui.getComponent( LABEL_BATTLE_ADD )).setModel(textFieldModel);
		((TextFieldComponent)ui.getComponent( LABEL_BATTLE_REDUCE )).setModel(textFieldModel);
		
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			// If the properties file fails to load, the exception is only printed and
			// battleValueFormat keeps its previous value.
			battleValueFormat = p.getProperties("战力值");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void clearOffset(){
		awardOffset = 0;
		count = 0;
		runFlag = true;
	}
	
	/**
	 * Trace: five calls take the offset 0→150, the next 50 calls raise count to 50, and the
	 * following call sets the offset to 151 and clears runFlag. Because paint checks the offset
	 * before this call, that last frame is still drawn at 151.
	 */
	public void refreshOffset(){
		if( awardOffset < MAX_OFFSET ){
			awardOffset +=30;
		}else if(awardOffset==MAX_OFFSET){
			if( count < MAX_PAUSE ){
				count++;
			}else{
				awardOffset++;
				runFlag = false;
			}
		}
	}
	
	public void setBattleValueChange( int battleValueChange ){
		// Zero takes the reduce branch and is shown as "0"; negative values keep their own minus
		// sign through String.valueOf, and only positive values get an explicit "+".
		if( battleValueChange > 0 ){
			currentCom = ui.getComponent( LABEL_BATTLE_ADD );
			battleValue = "+" + battleValueChange;
			battleValue = TextUtil.replace(battleValueFormat, "${battle.value}", battleValue);
		}else{
			currentCom = ui.getComponent( LABEL_BATTLE_REDUCE );
			battleValue = TextUtil.replace(battleValueFormat, "${battle.value}", String.valueOf(battleValueChange));
		}
	}
	
	public void paint( Graphics g , int x , int y ){
		if( currentCom!=null && runFlag ){
			if(awardOffset<=MAX_OFFSET){
				refreshOffset();
				// Centres the component horizontally on x by removing its layout x and half its
				// width; it lifts the component by awardOffset plus a fixed 20 above y.
				currentCom.paint(g, x-currentCom.getX()-currentCom.getWidth()/2, y-currentCom.getY()-awardOffset-20 );
			}
		}
	}
}
