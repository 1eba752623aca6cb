/*
 * Shows who holds the two top positions and counts down to the next selection round, then asks the
 * server for fresh title data. init registers a network event handler, binds three text components
 * to this model, loads an explanation text and starts the countdown from the response's next time.
 * update runs refreshTime each frame: the frame counters turn frames into seconds, and when the
 * countdown reaches zero a request is sent. When the reply arrives the handler replaces
 * titleResponse and restarts the countdown, or it shows the error message. release removes the
 * handler that init added.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.title.TitleInfoResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class NationPositionInfoView extends DefaultView implements TextModel {

	private final String LABEL_TEXT_DUDU="大都督";
	private final String LABEL_TEXT_MINISTER="大丞相";
	private final String LABEL_TEXT_VOTE_TIME="轮选计时";
	private final String LABEL_BUTTON_CLOSE="关闭";
	private final String LABEL_BUTTON_PRESTIGE_RANK="军功排行";
	private final String LABEL_BUTTON_HONOR_RANK="声望排行";
	private final String LABEL_BUTTON_EXPLAIN="说明";
	
/**
 * Stays null if the properties file cannot be read, and the explain button then does nothing.
 */
private String nationPositionDesc;
private TitleInfoResponse titleResponse;
/**
 * Frames counted toward the next one-second step of the countdown; updateCount does the same while
 * waiting to send a request after zero.
 */
private int timeCount;
private int remainCD;
private String timeText;
/**
 * Its updateNationPosition flag is shared: it is set when a request is sent, and while it is true
 * this view sends no further request.
 */
private NationPositionView superView;
private int updateCount;

public NationPositionInfoView(TitleInfoResponse res,NationPositionView superView)
{
	super("nation_position_info.bin");
	titleResponse = res;
	this.superView=superView;
}

protected void init(UI ui, Hashtable images, int width, int height) {
	// release removes this same handler, so the two calls must stay paired.
	EventHandlerManager.getInstance().addHandler(handler);
	((TextComponent) ui.getComponent(LABEL_TEXT_DUDU))
		.setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_MINISTER))
		.setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_VOTE_TIME))
		.setModel(this);
	try {
		// The path is the language folder followed by the file name, and one key is read each time
		// the view is initialised.
		nationPositionDesc = Properties.create(new StringBuffer(String.valueOf(GameMIDlet.getLanguagePath())).append("ui-nation.properties").toString(),"utf-8")
		.getProperties("nation_position.官职说明");
	} catch (IOException e) {
		e.printStackTrace();
	}
	setRefreshTime(titleResponse.getNextTime());
}

protected void touchAction(Object obj)
{
	if (obj instanceof Component) {
		Component com = (Component) obj;
		if (LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
			getParent()
				.removeView(this);
		}else if (LABEL_BUTTON_PRESTIGE_RANK.equals(com.getLabel())) {
			// The boolean picks the list type: true for the prestige button, false for the honor
			// button; both get the current titleResponse.
			getParent().addView(new PrestigeRankList(titleResponse,true));
		}else if (LABEL_BUTTON_HONOR_RANK.equals(com.getLabel())){
			getParent().addView(new PrestigeRankList(titleResponse,false));
		}else if(LABEL_BUTTON_EXPLAIN.equals(com.getLabel())){
			if(nationPositionDesc!=null){
			getParent().addView(new LongInfoDialogView(nationPositionDesc));
			}
		}
	}
}

private void setRefreshTime(long time)
{
	timeCount = 0;
	// Whole seconds left until the next time, cut by integer division, for example a next time
	// 125,400 ms ahead gives 125; a time already past is raised to 0.
	remainCD = (int) ((time - Time.getInstance().currentTimeMills()) / 1000);
	remainCD = Math.max(remainCD, 0);
	timeText = StringUtil.getTime(remainCD);
}

private void refreshTime()
{
	if ( remainCD > 0 )
	{
		// The frame limit is 1000 / getRate(); with a rate of 50 the limit is 20, so the counter
		// climbs from 0 to 20 over 20 frames and the 21st frame takes off one second.
		if ( timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate() )
			timeCount++;
		else
		{
			timeCount = 0;
			remainCD--;
			remainCD = Math.max(remainCD, 0);
			// The text is rebuilt only when the second changes, not on every frame.
			timeText = StringUtil.getTime(remainCD);
		}
	}
	else if(!superView.updateNationPosition)
	{
		// Once the countdown is at zero and no request is pending, the same frame delay passes
		// before the request is sent.
		if ( updateCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate() )
			updateCount++;
		else{
			updateCount=0;
			// The flag is set before the request, so later frames do not send it again.
			superView.updateNationPosition=true;
			GameMIDlet.getGameNet().getFactory().title_titleInfo();
		}
			
	}
}

protected void update()
{
	super.update();
	// Runs after the default update, once per frame.
	refreshTime();
}

/* (non-Javadoc)
 * @see com.brinefen.component.model.TextModel#getText(com.brinefen.component.TextComponent)
 */
public String getText(TextComponent com) {
	// A missing holder name shows as an empty string, and any other label gets empty text.
	return LABEL_TEXT_DUDU.equals(com.getLabel()) ? (titleResponse
		.getDaDuduName() != null ? titleResponse.getDaDuduName() : "")
		: (LABEL_TEXT_MINISTER.equals(com.getLabel()) ? (titleResponse
			.getDaChenXiangName() != null ? titleResponse
			.getDaChenXiangName() : "")
			: (LABEL_TEXT_VOTE_TIME.equals(com.getLabel()) ? timeText
				: ""));
}

protected void release()
{
	EventHandlerManager.getInstance().removeHandler(handler);
	super.release();
}
private ClientEventHandler handler=new ClientEventHandler(){
	public void onTitleTitleInfoRes(TitleInfoResponse res){
		// On success the new response feeds the name texts and any rank list opened later, and the
		// countdown restarts; on failure the countdown stays at zero.
		if(res.get_ok()==1){
			titleResponse=res;
			setRefreshTime(titleResponse.getNextTime());
		}else{
			getParent().addView(new InfoDialogView(res.get_errorMsg()));
		}
	}

};
}
