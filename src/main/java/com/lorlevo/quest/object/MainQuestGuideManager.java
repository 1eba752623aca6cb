/*
 * Singleton that, once created, listens for server events to keep the current main quest's guide
 * steps and the dialogs to show on views. A quest update rebuilds the steps from the quest script,
 * split on '-' into GuideStep records, and getMatchGuideStep returns the first step whose judges
 * all accept a view. Login stores per-view dialogs keyed by view id, which showViewDialogue looks
 * up by the view's class name and removes, so each one shows once. A single pending dialog from a
 * view update is shown through a ViewManager and then cleared.
 */
package com.lorlevo.quest.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.QuestCountUpdate;
import com.common.events.QuestViewUpdate;
import com.common.valueObject.MainQuestBean;
import com.common.valueObject.ViewDialogue;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.dialog.object.DialogControl;
import com.lorlevo.quest.guide.object.GuideStep;
import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class MainQuestGuideManager {

	private static MainQuestGuideManager instance;
	private GuideStep[] guideStepScripts;
	private ViewDialogue dialog;
	private Hashtable dialogs=new Hashtable();
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onQuestCountUpdate(final QuestCountUpdate event) {
			// Skipped on the low-end machine type, so the steps stay as they were.
			if (event != null && !GameMIDlet.isMinMachineType )
				initGuideData(event.getMainBean());
		}
		public void onQuestViewUpdate(final QuestViewUpdate event) {
			dialog=event.getViewDialogue();
		}
		public void onUserNewLoginRes(final LoginInfoResponse res){
			if(res.get_ok()==1&&!res.getNeedCreatePlayer()){
				if(res.getViewDialogue()!=null){
					// Only a successful login that needs no player creation replaces the stored
					// dialogs, and a null list keeps the old ones.
					dialogs.clear();
					for(int i=0;i<res.getViewDialogue().length;i++){
						// Hashtable rejects null keys and values, so each dialogue must have a
						// view id.
						dialogs.put(res.getViewDialogue()[i].getViewId(), res.getViewDialogue()[i]);
					}
				}
			}
		}
		public void onUserNewCreatePlayerRes(final LoginInfoResponse res){
			onUserNewLoginRes(res);
		}
	};
	private MainQuestGuideManager()
	{
		// Events reach this handler only after getInstance has first been called.
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static MainQuestGuideManager getInstance()
	{
		if (instance == null)
			instance = new MainQuestGuideManager();
		return instance;
	}

	public void initGuideData(MainQuestBean bean)
	{
		// A null bean, a finished quest or an empty script clears the steps, so getMatchGuideStep
		// returns null.
		if (bean == null || bean.isFinish())
		{
			guideStepScripts = null;
			return;
		}
		
		if (bean.getScript() == null || "".equals(bean.getScript()))
		{
			guideStepScripts = null;
			return;
		}
		
		String[] steps = TextUtil.split(bean.getScript(), "-");
		guideStepScripts = new GuideStep[steps.length];
		
		for (int i = 0; i < steps.length; i++)
			guideStepScripts[i] = new GuideStep(steps[i]);
	}
	
	public GuideStep getMatchGuideStep(DefaultView view)
	{
		if (guideStepScripts == null)
			return null;
		
		// Steps are tried in script order, and the first match wins.
		for (int i = 0; i < guideStepScripts.length; i++)
		{
			if (guideStepScripts[i].isStepMatch(view))
				return guideStepScripts[i];
		}
		
		return null;
	}
	
	public void showViewDialogue(DefaultView view){
		if(view != null){
			// pop up the activity page once when the field view is shown
			if(view instanceof FieldView 
					&& GameMIDlet.isShowPopupActivityPage() == false
					&& FuncViewManager.getInstance().getActivityPageBeans() != null 
					&& FuncViewManager.getInstance().getActivityPageBeans().length > 0)
			{
				// The flag makes this popup happen at most once; when it does, any dialog stored
				// for the field view stays for a later call.
				GameMIDlet.setShowPopupActivityPage(true);
				FuncViewManager.getInstance().open(0, view.getParent(), null);
			} else
			if (!GameMIDlet.isMinMachineType && dialogs.containsKey(view.getClass().getName())){
				// Removing the entry means each view's dialog shows only once per stored set.
				ViewDialogue temp=(ViewDialogue)dialogs.remove(view.getClass().getName());
				DialogControl.getInstance().startDialog(view.getParent(), temp);
			}
		}
	}
	
	public void showViewDialogue(ViewManager manager){
		if (!GameMIDlet.isMinMachineType && dialog!=null){
			DialogControl.getInstance().startDialog(manager, dialog.getDialogue());
			// Cleared after starting so the same dialog is not shown again.
			dialog=null;
		}
	}
	public void loadResource(GuideStep guide, Hashtable images)
	{
		guide.loadResources(images);
	}
}
