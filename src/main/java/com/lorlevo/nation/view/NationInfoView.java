/*
 * Shows a nation's name, king, rank, city count, member count and announcement, plus tabs and
 * buttons that lead to other nation screens. initData turns the bean into display strings, and
 * getText and getContent only return those cached strings, so any bean change must be followed by
 * initData before it shows. The found and change-nation buttons push a LoadingView and send a
 * request. The handler's response methods then pop the top view and push either the next screen or
 * an error dialog. The handler is added in init and removed in release.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.ChangeNationResponse;
import com.common.controller.nation.CreateNationResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.valueObject.NationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationInfoView extends DefaultView implements TextModel,TextFieldModel,TabModel{
	
	/**
	 * This view always reports index 0 as selected; tab taps pass their own index to
	 * NationManager.switchTo.
	 */
	public final static int TAB_INDEX = 0;
	
	private String LABEL_TAB = "标签";
	private String LABEL_BUTTON_ENTER = "进入国库";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	private String LABEL_TEXT_NATION = "国家名";
	private String LABEL_TEXT_KING = "国王名";
	private String LABEL_TEXT_SORT = "排名";
	private String LABEL_TEXT_CITY = "城池数";
	private String LABEL_TEXT_MEMBER = "成员数";
	
	private String LABEL_FIELD_NOTICE = "公告";
	
	private String LABEL_BUTTON_FOUND = "建国";
	private String LABEL_BUTTON_CHANGE_NATION = "换国";
	private String LABEL_BUTTON_CHANGE_ANNOUNCE = "修改公告";
	
	private String[] tabNames;
	private String funcClosedTip;
	
	private String nation;
	private String king;
	private String city;
	private String member;
	private String notice;
	private String sort;

	private NationBean bean;
	
	public NationInfoView(NationBean bean){
		super("nation_info.bin");
		this.bean = bean;
	}
	
	public void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel()!=null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(button.getLabel().equals(LABEL_BUTTON_FOUND)){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().nation_createPage();
				}else if(button.getLabel().equals(LABEL_BUTTON_CHANGE_NATION)){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().nation_changePage();
				}else if(button.getLabel().equals(LABEL_BUTTON_ENTER)){
					// Index 3 goes to the same switchTo that tab taps use.
					NationManager.getInstance().switchTo(getParent(),this, 3);
				}else if(button.getLabel().equals(LABEL_BUTTON_CHANGE_ANNOUNCE)){
					getParent().addView(new ChangeAnnounceView());
				}
			}
		}else if(obj instanceof Tab){
			// Every tab, including index 0, goes through switchTo with this view passed as the
			// current one.
			int index = ((Tab)obj).getIndex();
			NationManager.getInstance().switchTo(getParent(),this, index);
		}

	}
	protected void init(UI ui, Hashtable images,int width,int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_KING)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_MEMBER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SORT)).setModel(this);
		
		((TextFieldComponent)ui.getComponent(LABEL_FIELD_NOTICE)).setModel(this);
		
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		
		// The change-announcement button is enabled only when the player's office value is at
		// least 37.
		long office = Player.getInstance().getBean().getOffice();
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_CHANGE_ANNOUNCE)).setEnable(office >= 37);
		// The display strings are built before the properties load; the tab model methods later
		// index tabNames, which is filled below.
		initData();
		
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-nation.properties","utf-8");
			// The tab names come from one comma-separated property, so "a,b,c" becomes three tabs
			// and getTabNum returns 3.
			tabNames = TextUtil.split(properties.getProperties("nation_info.标签"), ",");
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-city.properties","utf-8");
			funcClosedTip = properties.getProperties("未开放");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void initData(){
		// The name and the king come from NationInfo, keyed by nation id, rather than from the
		// bean.
		nation = NationInfo.getInstance().getName(bean.getNationId());
		king = NationInfo.getInstance().getKing(bean.getNationId());
		member = String.valueOf(bean.getPopulation());
		city = String.valueOf(bean.getCurrCityCount());
		notice = bean.getAnnouncement();
		// Rank is shown as position over total; for example, position 3 of 12 nations gives
		// "3/12".
		sort = new StringBuffer().append(bean.getCurrPosition()).append("/").append(bean.getTotalNationCount()).toString();
	}
	
	public String getContent(TextFieldComponent comp) {
		if(comp.getLabel().equals(LABEL_FIELD_NOTICE)){
			return notice;
		}
		return null;
	}
	public String getText(TextComponent comp) {
		if(comp.getLabel().equals(LABEL_TEXT_CITY)){
			return city;
		}else if(comp.getLabel().equals(LABEL_TEXT_KING)){
			return king;
		}else if(comp.getLabel().equals(LABEL_TEXT_MEMBER)){
			return member;
		}else if(comp.getLabel().equals(LABEL_TEXT_NATION)){
			return nation;
		}else if(comp.getLabel().equals(LABEL_TEXT_SORT)){
			return sort;
		}
		return null;
	}
	
	public int getTabNum(TabComponent comp) {
		return tabNames.length;
	}
	public int getSelectedIndex(TabComponent comp) {
		return TAB_INDEX;
	}
	/**
	 * Left empty because isPaintByDefault returns true.
	 */
	public void paintTabContent(TabComponent comp, Graphics g, int index, int x,
			int y, int width, int height) {
	}
	public boolean isPaintByDefault() {
		return true;
	}
	public String getTabText(TabComponent comp, int index) {
		return tabNames[index];
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onNationChangeAnnounceRes(NationInfoResponse res){
			// The top view is removed whatever the outcome. The cached strings are rebuilt only on
			// success, so the text components then show the new announcement.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				bean = res.getNation();
				initData();
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onNationCreatePageRes(CreateNationResponse res){
			// First pops the LoadingView pushed by the found button. On success, this info view is
			// also popped if it is now on top, so the create screen replaces it instead of
			// stacking over it.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				if(getParent().getCurrentView() instanceof NationInfoView){
					getParent().removeView(getParent().getCurrentView());
				}
				getParent().addView(new NationCreateView(res));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onNationChangePageRes(ChangeNationResponse res){
			// Follows the same sequence as the create page: pop the loading view, drop this view
			// if it is on top, then push the change-nation screen or an error dialog.
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				if(getParent().getCurrentView() instanceof NationInfoView){
					getParent().removeView(getParent().getCurrentView());
				}
				getParent().addView(new ChangeNationView(res));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};
	
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}
