/*
 * Shows an award text that rises above a point, pauses and then disappears. clearOffset starts a
 * run and plays a sound, setText sets the text, and each paint advances the motion before drawing,
 * so init must run before the first paint.
 */
package com.lorlevo.quest.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class AwardMessageUtil{
	private UI ui; 
	private Component com_2; 
	private String LABEL_COM = "奖励";
	
	private int awardOffset = 0;
	private final int MAX_OFFSET = 150;
	private int count=0;
	private final int MAX_PAUSE=50;
	private String Award;
	
	/**
	 * The model reads the Award field on each call, so setText changes what is drawn without
	 * touching the component.
	 */
	private TextFieldModel textFieldModel = new TextFieldModel()
	{
		public String getContent(TextFieldComponent comp) 
		{
			return Award;
		}
	};
	
	public AwardMessageUtil()
	{
		super();
	}

	public void init(Hashtable images) throws IOException
	{
		ui = new UI(GameMIDlet.getUiPath() + "award_message.bin", images, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, images);
		
		((TextFieldComponent)ui.getComponent(LABEL_COM)).setModel(textFieldModel);
		com_2 = ui.getComponent(LABEL_COM);
	}
	private boolean runFlag = false;
	public void clearOffset()
	{
		MediaManager.getInstance().playSound(14);
		awardOffset = 0;
		count=0;
		runFlag = true;
	}
	
	// rise quickly to MAX_OFFSET, hold for MAX_PAUSE frames, then stop
	public void refreshOffset()
	{
		// Steps of 30 land exactly on 150 after five frames, and the equality branch depends on
		// that.
		if (awardOffset < MAX_OFFSET){
			awardOffset+=30;
		}else if (awardOffset == MAX_OFFSET){
			if(count<MAX_PAUSE)
				count++;
			else
			{
				// Moving past MAX_OFFSET, to 151, makes paint's guard fail from the next frame on,
				// along with clearing runFlag.
				awardOffset+=1;
				runFlag = false ;
			}
		}
	}
	
	public void setText(String Award)
	{
		this.Award = Award;
	}
	
	public void paint(Graphics g, int middleXValue, int middleYValue)
	{
		if(runFlag)
		{
			if(awardOffset <= MAX_OFFSET){
				refreshOffset();
				// Subtracting the component's own x and y cancels its layout position, so it is
				// centred on middleXValue and drawn awardOffset pixels above middleYValue.
				com_2.paint(g, middleXValue - com_2.getX()-com_2.getWidth()/2, middleYValue - com_2.getY() - awardOffset);
			}
		}
	}

}
