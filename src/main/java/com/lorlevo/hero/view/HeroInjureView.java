/*
 * Shows a fief's injured troops in a grid and lets the player select one to cure or dismiss, cure
 * every injured troop at once, or add to the cure fund. Grid taps set the shared selection
 * (injureTroop, currentIndex, troopName). Cure requests first open a HeroMoneyDialogView for
 * choosing copper or gold, then push a LoadingView and send the network request. InjureHandler is
 * registered in init and removed in release. It receives the server responses, removes the top
 * view, resets the selection, refreshes the fund text and shows result dialogs, while pushed
 * InjureTroopsUpdate events replace the troop list.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.InjureTroopsUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.PlayerTroop;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.hero.object.TroopInjureFund;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.selection.Grid;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class HeroInjureView extends HeroAmryInfoView implements TextFieldModel{
	public static final int TAB_INDEX = 5;
	private ButtonComponent allCureBtn;
	private ButtonComponent cureBtn;
	private ButtonComponent dismissBtn;
	private String LABEL_BUTTON_ALL_CURE = "全部治疗";
	private String LABEL_BUTTON_CURE = "治疗";
	private String LABEL_BUTTON_DISMISS = "遣散";
	private String LABEL_BUTTON_INCREASE = "增加";
	private String LABEL_FIELD_DES = "说明";
	/**
	 * -1 means no troop is selected; the cure and dismiss buttons are enabled only when this is 0
	 * or more.
	 */
	private int currentIndex=-1;
	private String troopName;
	private String cureConfirm;
	private String cureSuccess;
	private String cureAllSuccessTip;
	private String cureAllSuccessFormat;
	private String unit ;
	private String cureDes;
	private String cureDesFormat;
	private String addFundSuccessTip;
	private PlayerTroop injureTroop;
	/**
	 * One handler per view, holding a reference back to it; it must stay registered only between
	 * init and release.
	 */
	private ClientEventHandler handler = new InjureHandler(this);
	/**
	 * Set by the cure detail view's doCureAction, then read by cureAction for the cost and request
	 * and by the handler for the success message.
	 */
	private int cureCount;
	public HeroInjureView(FiefDataBean fieldBean){
		 super("hero_injure_list.bin", fieldBean,fieldBean.getInjureTroops());
	}
	
	/**
	 * Fills ${value} and ${max} from TroopInjureFund, so fund 30 with max 100 puts 30 and 100 into
	 * the format. The increase button stays enabled only while the fund is below its maximum.
	 */
	private void updateCureDes(){
		cureDes = TextUtil.replace(cureDesFormat, "${value}", String.valueOf(TroopInjureFund.getInstance().getFund()));
		cureDes = TextUtil.replace(cureDes, "${max}", String.valueOf(TroopInjureFund.getInstance().getMaxFund()));
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_INCREASE)).setEnable(TroopInjureFund.getInstance().getFund()<TroopInjureFund.getInstance().getMaxFund());
	}
	
	protected void init(UI __ui, Hashtable __components, int w, int h) {
		EventHandlerManager.getInstance().addHandler(handler);
		super.init(__ui, __components, w, h);
		allCureBtn = (ButtonComponent)__ui.getComponent(LABEL_BUTTON_ALL_CURE);
		cureBtn = (ButtonComponent)__ui.getComponent(LABEL_BUTTON_CURE);
		dismissBtn = (ButtonComponent)__ui.getComponent(LABEL_BUTTON_DISMISS);
		// Needs the three buttons fetched just above, since both branches dereference them.
		refuseButtonStatus();
		cureConfirm = properties.getProperties("hero_injure_cure.确认");
		cureSuccess = properties.getProperties("hero_injure_cure.成功");
		cureAllSuccessFormat = properties.getProperties("hero_injure_adjust.全部成功");
		unit = properties.getProperties("hero_injure_adjust.个");
		cureDesFormat = properties.getProperties("hero_injure_cure.说明");
		addFundSuccessTip = properties.getProperties("hero_injure_cure.增加成功");
		// Must follow the properties lookups because it reads cureDesFormat.
		updateCureDes();//一次加载
		((TextFieldComponent)__ui.getComponent(LABEL_FIELD_DES)).setModel(this);
	}
	
	/**
	 * Called after successful cure or dismiss responses because the previously selected troop may
	 * no longer be in the list; this leaves cure and dismiss disabled until a new tap.
	 */
	protected void clearChooseRecord(){
		row = -1;
		column = -1;
		currentIndex=-1;
		injureTroop = null;
		refuseButtonStatus();
	}
	
	/**
	 * With an empty or null list all three buttons are hidden; otherwise cure-all is always
	 * enabled and the other two depend on a selection.
	 */
	private void refuseButtonStatus(){
		if(beans!=null && beans.length>0){
			allCureBtn.setVisiable(true);
			cureBtn.setVisiable(true);
			dismissBtn.setVisiable(true);
			allCureBtn.setEnable(true);
			cureBtn.setEnable(currentIndex>=0);
			dismissBtn.setEnable(currentIndex>=0);
		}else{
			allCureBtn.setVisiable(false);
			cureBtn.setVisiable(false);
			dismissBtn.setVisiable(false);
		}
	}
	
	protected void touchAction(Object obj){
		super.touchAction(obj);
		if(obj instanceof ButtonComponent){
			ButtonComponent btn = (ButtonComponent)obj;
			if(btn.getLabel()!=null){
				if(btn.getLabel().equals(LABEL_BUTTON_ALL_CURE)){
					cureAllAction();
				}else if(btn.getLabel().equals(LABEL_BUTTON_CURE)){
					// The model offers the selected troop's full count as the maximum.
					// doCureAction stores the chosen number before cureAction builds the cost
					// dialog from it.
					getParent().addView(new HeroInjureCureDetailView(new HeroInjureCureModel(){

						public String getTroop() {
							return troopName;
						}

						public int getCount() {
							return injureTroop.getCount();
						}

						public int getMaxNum() {
							return injureTroop.getCount();
						}

						public void doCureAction(int num) {
							cureCount = num;
							cureAction();
						}}));
				}else if(btn.getLabel().equals(LABEL_BUTTON_DISMISS)){
					// The outcome arrives in onTroopDismissInjureTroopsRes, which only clears the
					// selection on success.
					getParent().addView(new HeroInjureDismissDialogView(fieldBean.getFief().getFiefId(), injureTroop));
				}else if(btn.getLabel().equals(LABEL_BUTTON_INCREASE)){
					getParent().addView(new CureFundItemView(ItemTypeManager.getInstance().getCureFundItems()));
				}
			}
		}else if(obj instanceof Grid){
			Grid grid = (Grid)obj;
			// The index is computed across pages, and cells at or past rows.length are ignored.
			int index = getIndex(grid.getParent(), grid.getColumn(), grid.getRow(), grid.getPage());
			if(index<rows.length){
				this.injureTroop = beans[index];
				currentIndex=index;
				refuseButtonStatus();
				// Cached here because the success message after a cure needs the name after the
				// selection has been cleared.
				getTroopName(injureTroop);
			}
		}
	}
	
	
	private void getTroopName(PlayerTroop troop){
		if(troop!=null){
			TroopType type = BarracksTypeManager.getInstance().getTroopType(troop.getTroopId());
			troopName= type.getName();
		}
	}
	
	/**
	 * Copper and gold totals are summed over every injured troop, with gold derived from the
	 * troop's copper price and the player's level. The success tip is built now because the
	 * handler shows it only after the server confirms. For counts 10 and 5 it appends "10", unit,
	 * first name, the full-width comma, then "5", unit, second name.
	 */
	private void cureAllAction(){
		int tempCopper=0,tempGold=0;
		for(int i=0;i<beans.length;i++){
			tempCopper += HeroLogic.cureInjureTroopNeedCopper(beans[i].getCount(), BarracksTypeManager.getInstance().getTroopData(beans[i].getTroopId()).getCopper());
			tempGold += HeroLogic.cureInjureTroopNeedGold(beans[i].getCount(), BarracksTypeManager.getInstance().getTroopData(beans[i].getTroopId()).getCopper(),Player.getInstance().getBean().getLevel());
		}
		StringBuffer buffer = new StringBuffer(cureAllSuccessFormat);
		for(int i=0;i<beans.length;i++){
			TroopType type = BarracksTypeManager.getInstance().getTroopType(beans[i].getTroopId());
			buffer.append(beans[i].getCount());
			buffer.append(unit);
			buffer.append(type.getName());
			if(i<beans.length-1){
				buffer.append("，");
			}
		}
		cureAllSuccessTip = buffer.toString();
		// cureConfirm carries ${copper} and ${gold} placeholders for the totals.
		String temp = TextUtil.replace(cureConfirm, "${copper}", String.valueOf(tempCopper));
		temp = TextUtil.replace(temp, "${gold}", String.valueOf(tempGold));
		final String confirmTip = temp;
		getParent().addView(new HeroMoneyDialogView(tempCopper,tempGold,true){

			protected String getDes(HeroMoneyDialogView view) {
				return confirmTip;
			}

			protected void useCopper(HeroMoneyDialogView view) {
				// The dialog is replaced by a LoadingView, which the response handler later
				// removes as the top view.
				getParent().removeView(view);
				getParent().addView(new LoadingView());
				// The final argument is false for paying with copper and true in useGold.
				GameMIDlet.getGameNet().getFactory().troop_cureAllInjureTroops(fieldBean.getFief().getFiefId(),false);
			}

			protected void useGold(HeroMoneyDialogView view) {
				getParent().removeView(view);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().troop_cureAllInjureTroops(fieldBean.getFief().getFiefId(),true);
			}});
	}
	
	/**
	 * Does the same as cureAllAction for the selected troop only, pricing cureCount soldiers.
	 */
	private void cureAction(){
		
		int copper = HeroLogic.cureInjureTroopNeedCopper(cureCount, BarracksTypeManager.getInstance().getTroopData(injureTroop.getTroopId()).getCopper());
		int gold = HeroLogic.cureInjureTroopNeedGold(cureCount, BarracksTypeManager.getInstance().getTroopData(injureTroop.getTroopId()).getCopper(),Player.getInstance().getBean().getLevel());
		String temp = TextUtil.replace(cureConfirm, "${copper}", String.valueOf(copper));
		temp = TextUtil.replace(temp, "${gold}", String.valueOf(gold));
		final String confirmTip = temp;
		getParent().addView(new HeroMoneyDialogView(copper,gold,true){

			protected String getDes(HeroMoneyDialogView view) {
				return confirmTip;
			}

			protected void useCopper(HeroMoneyDialogView view) {
				getParent().removeView(view);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().troop_cureInjureTroops(fieldBean.getFief().getFiefId(),injureTroop.getTroopId(),cureCount,false);
			}

			protected void useGold(HeroMoneyDialogView view) {
				getParent().removeView(view);
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().troop_cureInjureTroops(fieldBean.getFief().getFiefId(),injureTroop.getTroopId(),cureCount,true);
			}});
	}

	/**
	 * Unregistering prevents later responses from acting on a released view.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected int getTabIndex() {
		return TAB_INDEX;
	}

	private static class InjureHandler extends ClientEventHandler{
		private final HeroInjureView view;
		InjureHandler(HeroInjureView view){
			this.view=view;
		}
		public void onTroopCureInjureTroopsRes(CommonResponse res) {
			// Removes the top view, which after a cure request is the LoadingView.
			view.getParent().removeView(view.getParent().getCurrentView());
			if(res.get_ok()!=1){
				view.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}else{
				view.clearChooseRecord();
				view.updateCureDes();
				ViewManager parent = view.getParent();
				// Returns to this view, closing anything stacked above it such as the cure detail
				// view, before showing the success dialog.
				parent.backToView(HeroInjureView.class);
				// Fills ${count} and ${troop} from the values cached when the cure was chosen.
				String successTmp = TextUtil.replace(view.cureSuccess, "${count}", String.valueOf(view.cureCount));
				successTmp = TextUtil.replace(successTmp, "${troop}", view.troopName);
				view.getParent().addView(new InfoDialogView(successTmp));
			}
		}

		public void onTroopCureAllInjureTroopsRes(CommonResponse res) {
			view.getParent().removeView(view.getParent().getCurrentView());
			if(res.get_ok()!=1){
				view.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}else{
				view.clearChooseRecord();
				view.updateCureDes();
				ViewManager parent = view.getParent();
				parent.backToView(HeroInjureView.class);
				view.getParent().addView(new InfoDialogView(view.cureAllSuccessTip));
			}
		}

		public void onTroopDismissInjureTroopsRes(CommonResponse res) {
			if(res.get_ok()==1){
				view.clearChooseRecord();
			}
		}

		/**
		 * Updates for other fiefs are ignored; a matching update replaces the whole list.
		 */
		public void onInjureTroopsUpdate(InjureTroopsUpdate event) {
			if(view.fieldBean.getFief().getFiefId() == event.getFiefId()){
				view.setBeans(event.getPlayerTroops());
			}
		}

		/**
		 * On success the fund text and the increase button state are refreshed through
		 * updateCureDes.
		 */
		public void onTroopAddCureFundRes(CommonResponse res) {
			view.getParent().removeView(view.getParent().getCurrentView());
			if(res.get_ok()==1){
				view.updateCureDes();
				view.getParent().addView(new InfoDialogView(view.addFundSuccessTip));
			}else{
				view.getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
	}

	/**
	 * Only the description field gets content; any other field gets an empty string.
	 */
	public String getContent(TextFieldComponent c) {
		if(LABEL_FIELD_DES.equals(c.getLabel())){
			return cureDes;
		}else{
			return "";
		}
	}
}
