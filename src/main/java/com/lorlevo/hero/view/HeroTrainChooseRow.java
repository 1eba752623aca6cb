/*
 * Builds one selectable row for a hero training chooser from the "hero_train_choose_row.bin"
 * layout. init picks one of two component trees: a training tree when the hero's current train
 * time type equals this row's type, or an untrained tree that shows the duration text and the
 * cost. The text, progress-bar and button models are anonymous classes that read the fields
 * timeText, remainCD, hours, buttontext and costResource when drawing, so changing those fields
 * changes what is shown. paint calls refreshTime every frame to recompute the countdown. init must
 * run before getHeight, paint or the pointer methods, because it is what sets component.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroTrainDataManager;
import com.lorlevo.object.Time;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroTrainChooseRow {
	private final String LABEL_COM_UNTRAINED = "未训练";
	private final String LABEL_TEXT_TIME = "时间";
	private final String LABEL_CLIP_COPPER = "铜钱";
	private final String LABEL_CLIP_GOLD = "黄金";
	private final String LABEL_TEXT_COST = "花费";
	private final String LABEL_COM_TRAINING = "训练中";
	private final String LABEL_TEXT_REMAIN = "剩余时间";
	private final String LABEL_PROGRESSBAR = "进度条";
	private final String LABEL_BUTTON_MORE = "更多";
	private Component component;
	private UI ui;
	
	/**
	 * Touched object from pointerPressed; pointerReleased compares against it so a tap only counts
	 * when press and release hit the same component.
	 */
	private Object object;
	private int hours;
	/**
	 * Whole seconds left until the hero's train finish time, never below 0; read by the
	 * progress-bar model.
	 */
	private int remainCD;
	private int timeCount;
	/**
	 * Set by initMultipleExp; stays null if the multiple list is non-null but has no matching
	 * type.
	 */
	private String buttontext;
	private boolean isTraining;
	private String timeText = "";
	/**
	 * Handed to HeroExpListView so that view can refer back to this row.
	 */
	private HeroTrainChooseRow instance = this;
	private ViewManager manager;
	private HeroBean heroBean;
	private TrainTimeDataBean trainTimeDataBean;
	private int costResource;
	/**
	 * Selects which currency clip, copper or gold, is visible in the untrained layout.
	 */
	private boolean isGoldTrain;
	
	public HeroTrainChooseRow(ViewManager manager, HeroBean heroBean, TrainTimeDataBean trainTimeDataBean, int costResource, boolean isGoldTrain)
	{
		this.manager = manager;
		this.heroBean = heroBean;
		this.trainTimeDataBean = trainTimeDataBean;
		this.costResource = costResource;
			
		this.isGoldTrain = isGoldTrain;
	}
	
	public void init(Hashtable images, int width, Properties pro)
	{
		try
		{
			ui = new UI(GameMIDlet.getUiPath() + "hero_train_choose_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// The row is in training mode only when the hero's current train time type matches
			// this row's type.
			isTraining = heroBean.getTrianTimeType() == trainTimeDataBean.getType();
			hours = trainTimeDataBean.getHour();
			
			if (isTraining)
			{
				timeCount = 0;
				// Example: a finish time 90,500 ms after now gives 90 (long division truncates); a
				// finish time already past gives a negative number, which the next line clamps to
				// 0.
				remainCD     = (int) ((heroBean.getTrainFinishTime() - Time.getInstance().currentTimeMills()) / 1000L);
				remainCD     = Math.max(remainCD, 0);
				
				timeText = StringUtil.getTime(remainCD);	
				
				initMultipleExp(heroBean, pro);
				
				TextModel model = new TextModel()
				{
					public String getText(TextComponent textCom)
					{						
						return timeText;
					}
				};
				
				((TextComponent) ui.getComponent(LABEL_TEXT_REMAIN)).setModel(model);
				
				ProgressBarModel pbmodel = new ProgressBarModel()
				{

					// Full bar is the whole duration in seconds, e.g. hours 2 gives 7200.
					public long getMaxValue(ProgressBarComponent pbCom) {
						
						return hours * 60 * 60;
					}

					public long getCurrentValue(ProgressBarComponent pbCom) {
						
						// Elapsed seconds; with hours 2 and remainCD 1800 this gives 5400, a bar
						// three quarters full.
						return hours * 60 * 60 - remainCD;
					}
					
				};
				
				((ProgressBarComponent) ui.getComponent(LABEL_PROGRESSBAR)).setModel(pbmodel);
				
				ButtonModel butModel = new ButtonModel()
				{
	
					// Left empty, so nothing extra is drawn on the button beyond its text.
					public void paintOnComponent(Component com, boolean isFocused, Graphics g, int x,
							int y, int w, int h) {	
					}
	
					public String getButtonText(ButtonComponent buttonCom) {
						return buttontext;
					}
				};
				
				((ButtonComponent) ui.getComponent(LABEL_BUTTON_MORE)).setModel(butModel);
				((ButtonComponent) ui.getComponent(LABEL_BUTTON_MORE)).setEnable(heroBean.getTrainExpType() <= 100);
				
				component = ui.getComponent(LABEL_COM_TRAINING);
			}
            else
            {
                ui.getComponent(LABEL_CLIP_COPPER).setVisiable(!isGoldTrain);
                ui.getComponent(LABEL_CLIP_GOLD).setVisiable(isGoldTrain);
                
                String time = pro.getProperties("hero_train.时长");
                // The ${hour} placeholder in the property template is replaced with the hour
                // count, e.g. 8.
                timeText = TextUtil.replace(time, "${hour}", String.valueOf(hours));
                
            	TextModel model = new TextModel()
				{
					// One model instance serves both text components and chooses its output by the
					// asking component's label; any other label gets an empty string.
					public String getText(TextComponent textCom)
					{
					    if (LABEL_TEXT_TIME.equals(textCom.getLabel())) 
					    {
                            return timeText;
                        }
					    else if (LABEL_TEXT_COST.equals(textCom.getLabel()))
                        {
                            return String.valueOf(costResource); 
                        }
						return "";
					}
				};
				
				((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(model);	
				((TextComponent) ui.getComponent(LABEL_TEXT_COST)).setModel(model);
                
                component = ui.getComponent(LABEL_COM_UNTRAINED);
            }
			
			// Applied to whichever tree was chosen, so both layouts fill the grid cell width.
			component.setAllWidth(width);
		}
		catch (IOException e)
		{
			// A load failure is only printed, not rethrown, so component is left unset.
			e.printStackTrace();
		}		
	}
	
	/**
	 * Scans the multiple data beans for one whose multiple type equals the hero's train exp type
	 * and fills ${multiple} in the button text template with it. If the list is null, a fixed text
	 * is used instead.
	 */
	private void initMultipleExp(HeroBean heroBean, Properties pro)
	{
		TrainMultipleDataBean list[] = HeroTrainDataManager.getInstance().getTrainMultipleDataBean();
		if (list != null)
		{		
			int exp = heroBean.getTrainExpType();
			for (int i = 0; i < list.length; i++)
			{	
				if (exp == list[i].getMultipleType())
				{
					String moreText = pro.getProperties("hero_train.经验倍数");
					buttontext = TextUtil.replace(moreText, "${multiple}", String.valueOf(list[i].getMultipleType()));
					break;
				}
			}
		}
		else
		{
			buttontext = pro.getProperties("hero_train.更多经验");
		}
	}
	
	public int getHeight()
	{
		return component.getHeight();
	}
	
	public void pointerPressed(int x, int y)
	{
		// The negated offsets match the shift used in paint, so hit testing uses the same
		// coordinates the row was drawn at.
		object = component.getTouchOn(-component.getX(), -component.getY(), x, y);
		if (object instanceof ButtonComponent)
		{
			((ButtonComponent)object).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y)
	{
		Object obj = component.getTouchOn(-component.getX(), -component.getY(), x, y);			
		// A press on one button followed by a release on another does nothing.
		if (object != null && object.equals(obj))
		{
			if (object instanceof ButtonComponent)
			{
				ButtonComponent button = (ButtonComponent) object;
				if (LABEL_BUTTON_MORE.equals(button.getLabel()))
				{
					manager.addView(new HeroExpListView(instance, heroBean));
				}
			}
		}
		// Focus is dropped on every release, whether or not the tap completed.
		if (object instanceof ButtonComponent)
		{
			((ButtonComponent)object).loseFocused();
		}
	}
	
	/**
	 * isChoose drives the focus state, so the selected row is drawn in its focused style.
	 */
	public void paint(Graphics g, int x, int y, boolean isChoose)
	{
		refreshTime();
		if (isChoose)
		{
			component.getFocused();
		}
		else
		{
			component.loseFocused();
		}		
		component.paint(g, x-component.getX(), y-component.getY());
	}
	
	public void refreshTime()
	{	
		// Recomputation stops once the countdown reaches 0, and never runs in untrained mode;
		// timeText then keeps its last value.
		if (isTraining && remainCD > 0)
		{
			remainCD = (int) ((heroBean.getTrainFinishTime() - Time.getInstance().currentTimeMills()) / 1000L);
		    remainCD = Math.max(remainCD, 0);
		    
		    timeText = StringUtil.getTime(remainCD);
		}
	}
}
