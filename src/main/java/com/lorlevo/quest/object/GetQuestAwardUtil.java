/*
 * Draws an arrow, loaded from a UI file, that bobs up and down above a given point by one pixel
 * per paint; init must run before paint.
 */
package com.lorlevo.quest.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class GetQuestAwardUtil {
	
	private UI ui; 
   
	private Component com_2; 
	
	private int pixelOffset = 1;
	private int questGuideOffset = 0;
	private final int MAX_OFFSET = 20;
	private String LABEL_COM = "箭头";
	
	public GetQuestAwardUtil()
	{
		super();
	}

	public void init(Hashtable images) throws IOException
	{
		ui = new UI(GameMIDlet.getUiPath() + "get_reward.bin", images, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, images);
		com_2 = ui.getComponent(LABEL_COM);
	}
	
	public void loadResources(Hashtable images)
	{
		LoadUtil.LoadUIResources(ui, images);
		
	}
	
	// bounce the arrow between 0 and MAX_OFFSET
	public void refreshOffset()
	{
		// The direction flips only at the exact ends, so the offset runs 1..20 and then 19..0 in a
		// 40-frame cycle, and the first paint draws at 1.
		if (questGuideOffset == 0)
			pixelOffset = 1;
		else if (questGuideOffset == MAX_OFFSET)
			pixelOffset = -1;
		
		questGuideOffset += pixelOffset;
	}
	
	public void paint(Graphics g, int middleXValue, int middleYValue)
	{
		refreshOffset();
		// Uses the same centring as the award text: centred on middleXValue and raised by the
		// current offset.
		com_2.paint(g, middleXValue - com_2.getX()-com_2.getWidth()/2, middleYValue - com_2.getY() - questGuideOffset);
	}

}
