/*
 * Screen for moving one fief's heroes into or out of storage, with two lists, a mode switch and a
 * confirm button. init registers a network handler, loads texts, works out the remaining storage
 * space, binds the components to this view as their model and fills the lists through setList.
 * Tapping a row moves its bean and row to the other list. Confirm sends the selected ids as a
 * store or take request, depending on isStore. The response handler closes the loading view, and
 * on success this view too, then shows a dialog; release unregisters the handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/*
 * 仓库(存入取出)
 */
public class HeroStorageView extends DefaultView implements TabModel,ListModel,ButtonModel,TextModel{
	
	public static final int TAB_INDEX = 1;
	//标签
	private String[] tabNames;
	/**
	 * Each label is used both to fetch its component from the UI and to tell which component was
	 * touched, so the labels must stay distinct.
	 */
	private final String LABEL_TAB = "标签";
	
	//武将列表
	private ListComponent heroListCom;
	private final String LABEL_HERO_LIST = "武将列表";
	
	//选中列表
	private ListComponent selectHeroListCom;
	private final String LABEL_SELECT_HERO_LIST = "选中列表";
	

	private String heroStorageNum;
	private final String LABEL_TEXT_STORAGE = "数量";
	
	//关闭按钮
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	//确定按钮
	private final String LABEL_BUTTON_CONFIRM = "确定";
	
	//切换按钮
	private ButtonComponent changeBtnCom;
	private final String LABEL_BUTTON_CHANGE = "切换";
	
	//武将列表站位
	private Vector heroRows = new Vector();
	/**
	 * heroBeans and heroRows are parallel, as are selectHeroBeans and selectHeroRows: index i of a
	 * bean vector matches index i of its row vector, and every add or remove touches both at the
	 * same index.
	 */
	private Vector heroBeans = new Vector();
	/**
	 * Remaining storage space, set once in init as maximum minus current count, and enforced only
	 * while storing.
	 */
	private int maxSelectNum;//最多可选择的个数
	private Vector selectHeroRows = new Vector();
	private Vector selectHeroBeans = new Vector();
	private String[] btnName;//按钮名称
	/**
	 * True lists heroes with status 0 for storing; false lists heroes with status 10 for taking
	 * out.
	 */
	private boolean isStore=true;//是否为存入操作
	private String storageSuccess;  //存入成功信息
	private String takeSuccess; //取出成功信息
	private String storageFull;//仓库已满
	/**
	 * Ids of the selected beans in list order, for example "12,15,20".
	 */
	private String heroIds; //选中的英雄id,逗号分割
	private FiefDataBean field;
	
	public HeroStorageView(FiefDataBean field) {
		super("hero_storage.bin");
		this.field = field;
	}
	
	
	/**
	 * Each callback first removes the current view, which is expected to be the LoadingView added
	 * on confirm, before showing the result dialog.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onHeroAddHeroToStorageRes(CommonResponse res){
			getParent().removeView(getParent().getCurrentView());
			// An ok value of 1 means success: this view is closed and the success text is shown.
			// Otherwise the server's error message is shown and the view stays open.
			if(res.get_ok()==1){
				getParent().removeView(HeroStorageView.this);
				//显示存入成功信息
				getParent().addView(new InfoDialogView(storageSuccess));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}	
		
		public void onHeroTakeHeroFromStorageRes(CommonResponse res){
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok()==1){
				getParent().removeView(HeroStorageView.this);
				//显示取出成功信息	
				getParent().addView(new InfoDialogView(takeSuccess));
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	protected void touchAction(Object obj){
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel()!=null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}
				if(button.getLabel().equals(LABEL_BUTTON_CONFIRM)){
				
					// An empty selection would give an empty id string, but confirm is disabled
					// whenever nothing is selected.
					StringBuffer buffer = new StringBuffer();
					if(selectHeroBeans.size()>0){
						for(int i=0;i<selectHeroBeans.size();i++){
							buffer.append(((HeroBean)selectHeroBeans.elementAt(i)).getId());
							if(i!=selectHeroBeans.size()-1){
								buffer.append(',');
							}
						}
					}
					heroIds = buffer.toString();
					// The loading view goes on top before the request is sent, so the response
					// handler's removal of the current view takes it away.
					getParent().addView(new LoadingView());
					if(isStore){
						GameMIDlet.getGameNet().getFactory().hero_addHeroToStorage(field.getFief().getFiefId(), heroIds);
					}else{
						GameMIDlet.getGameNet().getFactory().hero_takeHeroFromStorage(field.getFief().getFiefId(), heroIds);
					}
					
				}
				if(button.getLabel().equals(LABEL_BUTTON_CHANGE)){
					// Switching mode clears all four vectors, because the candidates and
					// selections of one mode do not apply to the other. setList then refills the
					// candidates for the new mode.
					if(isStore)
						isStore=false;
					else 
						isStore=true;
					heroRows.removeAllElements();
					heroBeans.removeAllElements();
					selectHeroRows.removeAllElements();
					selectHeroBeans.removeAllElements();
					setList();
				}
			}
		}else if(obj instanceof Tab){
			Tab tab = (Tab) obj;
			// Tabs hand control to HeroViewManager, which switches to the hero view for the tapped
			// index.
			HeroViewManager.getInstance().switchHerosView(field,getParent(),this,tab.getIndex());
		}else if(obj instanceof Row){
			Row row = (Row) obj;
			ListComponent com = row.getParent();
			if(com.getLabel().equals(LABEL_HERO_LIST)){
				int index = row.getIndex();
				// The index check ignores taps on rows that no longer exist in the vectors.
				if(index < heroBeans.size()){
					// The cap applies only to storing. For example, with 3 of 10 places used, the
					// eighth pick is refused; when taking out, any number can be picked.
					if(selectHeroBeans.size() >= maxSelectNum && isStore){
						//展示不能选中的信息
						getParent().addView(new InfoDialogView(storageFull));
					}else{						
						selectHeroBeans.addElement(heroBeans.elementAt(index));
						HeroAdjustPositionRow _row = new HeroAdjustPositionRow((HeroBean)heroBeans.elementAt(index));
						_row.init(getImages(), selectHeroListCom.getContentWidth(), this);
						selectHeroRows.addElement(_row);
						// The bean is read before the removal and only then dropped from both
						// parallel vectors, which keeps them aligned.
						heroBeans.removeElementAt(index);
						heroRows.removeElementAt(index);
						heroListCom.reset();
						//调整值位
						if(heroListCom.getContentHeight()<getRowHeight(heroListCom, 0)*(index+1)){
							heroListCom.setShift(heroListCom.getContentHeight()-getRowHeight(heroListCom, 0)*(index+1));
						}
						((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(selectHeroBeans.size()>0);
					}
					
				}
			}else if(com.getLabel().equals(LABEL_SELECT_HERO_LIST)){
				int index = row.getIndex();
				// Mirror of the case above: moves a selected hero back to the candidate list, with
				// no capacity check.
				if(index < selectHeroBeans.size()){
					heroBeans.addElement(selectHeroBeans.elementAt(index));
					HeroAdjustPositionRow _row = new HeroAdjustPositionRow((HeroBean)selectHeroBeans.elementAt(index));
					_row.init(getImages(), heroListCom.getContentWidth(), this);
					heroRows.addElement(_row);
					selectHeroBeans.removeElementAt(index);
					selectHeroRows.removeElementAt(index);
					selectHeroListCom.reset();
					//调整值位
					if(selectHeroListCom.getContentHeight()<getRowHeight(selectHeroListCom, 0)*(index+1)){
						selectHeroListCom.setShift(selectHeroListCom.getContentHeight()-getRowHeight(selectHeroListCom, 0)*(index+1));
					}
					((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(selectHeroBeans.size()>0);
				}
			}
		}
	}
	
	protected void init(UI ui, Hashtable imgs, int w, int h) {
		// Registered before any request can be sent, and removed in release, so server responses
		// reach this view while it is alive.
		EventHandlerManager.getInstance().addHandler(handler);
		
		TabComponent tabCom = (TabComponent)ui.getComponent(LABEL_TAB);
		tabCom.setModel(this);
		
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
			String name = properties.getProperties("将领列表.标签");
			tabNames = TextUtil.split(name,",");
			String btnNameStr = properties.getProperties("hero_storage.按钮");//获取按钮名称
			btnName = TextUtil.split(btnNameStr,",");
			//存放信息
			storageSuccess = properties.getProperties("hero_stroage.存入成功");
			
			//取出信息
			
			takeSuccess	= properties.getProperties("hero_stroage.取出成功");
			
			//仓库满了
			storageFull =  properties.getProperties("hero_stroage.仓库已满");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// For example, 3 heroes stored and a maximum of 10 show "3/10" and allow 7 more
		// selections.
		int haveCount = HeroInfo.getInstance().getFiefStorageHeroCount(field);
		int maxCount = HeroUpgradeDataManager.getInstance().maxStorageNum();
		heroStorageNum = haveCount + "/" + maxCount;
		maxSelectNum = maxCount - haveCount;
	
		
		changeBtnCom = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CHANGE);
		changeBtnCom.setModel(this);
		//可将领
		heroListCom = (ListComponent)ui.getComponent(LABEL_HERO_LIST);
		heroListCom.setModel(this);
		

		//选中将领
		selectHeroListCom = (ListComponent) ui.getComponent(LABEL_SELECT_HERO_LIST);
		selectHeroListCom.setModel(this);
		

		TextComponent _com = (TextComponent) ui.getComponent(LABEL_TEXT_STORAGE);
		_com.setModel(this);
		
		// setList appends to heroBeans without clearing it, so it must only run when heroBeans is
		// empty: at init, or after the mode switch has cleared it.
		setList();
	
	}
	
	/*
	 * 设置武将列表
	 */
	private void setList(){
		
		//存入时列出状态为0的武将，取出时列出状态为10的武将
		if(isStore){		
			// A null field leaves the candidate list empty.
			if(field!=null){
				for (int i = 0; i < field.getHeros().length; i++) {
					if (field.getHeros()[i].getStatus() == 0)
						heroBeans.addElement(field.getHeros()[i]);
				}
			}
		}else if(field!=null){
			for (int i = 0; i < field.getHeros().length; i++) {
				if (field.getHeros()[i].getStatus() == 10)
					heroBeans.addElement(field.getHeros()[i]);
			}
		}
		
		
		//武将列表站位
		heroRows.removeAllElements();
		// Rows are rebuilt from the beans at the list's current content width, so each row matches
		// its bean at the same index.
		HeroAdjustPositionRow _row ;
		for(int i=0;i<heroBeans.size();i++){
			_row = new HeroAdjustPositionRow((HeroBean)heroBeans.elementAt(i));
			_row.init(getImages(), heroListCom.getContentWidth(), this);
			heroRows.addElement(_row);
		}
		heroListCom.reset();

		//选中列表
		selectHeroRows.removeAllElements();
		for(int i=0;i<selectHeroBeans.size();i++){
			HeroAdjustPositionRow row = new HeroAdjustPositionRow((HeroBean)selectHeroBeans.elementAt(i));
			row.init(getImages(), selectHeroListCom.getContentWidth(), this);
			selectHeroRows.addElement(row);
		}
		// After rebuilding, confirm is enabled only when at least one hero is selected.
		selectHeroListCom.reset();
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CONFIRM)).setEnable(selectHeroBeans.size()>0);
	}
	
	public int getTabNum(TabComponent tab) {
		return tabNames.length;
	}
	public int getSelectedIndex(TabComponent tab) {
		// Always 1, the same value as TAB_INDEX, so this view always marks the second tab as
		// selected.
		return 1;
	}
	public boolean isPaintByDefault() {
		return true;
	}
	public void paintTabContent(TabComponent tab, Graphics g, int index, int x, int y, int w, int height) {
		
	}
	public String getTabText(TabComponent tab, int index) {
		// Tab texts come from the comma-split property read in init.
		return tabNames[index];
	}

	
	
	/**
	 * Returns 0 for an index past the end or for an unknown list. touchAction relies on this when
	 * the list is empty.
	 */
	public int getRowHeight(ListComponent com, int index) {
		int i = 0;
		if(com == heroListCom){
			if(index<heroRows.size())
				i = ((HeroAdjustPositionRow) heroRows.elementAt(index)).getHeight();
		}else if(com == selectHeroListCom){
			if(index<selectHeroRows.size())
				i =  ((HeroAdjustPositionRow) selectHeroRows.elementAt(index)).getHeight();
		}
		return i;
	}
	/**
	 * Row counts come from the row vectors, not from the bean vectors.
	 */
	public int getRowNum(ListComponent com) {
		if(com == heroListCom)
			return heroRows.size();
		else if(com == selectHeroListCom)
			return selectHeroRows.size();
		else
			return 0;
	}
	public void paintListContent(ListComponent com, Graphics g, int index,
			boolean isSelected, int x, int y, int w, int h) {
		
// Painting is handed to the row at the same index of the matching vector.
if(com == heroListCom){
	if(index<heroRows.size())
		((HeroAdjustPositionRow) heroRows.elementAt(index)).paint(g, x, y,isSelected);
}
if(com == selectHeroListCom){
	if(index<selectHeroRows.size())
	((HeroAdjustPositionRow) selectHeroRows.elementAt(index)).paint(g, x, y,isSelected);
	}
	}

	
	protected void pointerPressed(int x, int y) {
		// Every pointer event goes to both lists with a zero offset before the default handling
		// runs.
		heroListCom.pointerPressed(0,0,x,y);
		selectHeroListCom.pointerPressed(0,0,x,y);

		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		heroListCom.pointerReleased(0,0,x,y);
		selectHeroListCom.pointerReleased(0,0,x,y);

		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y) {
		heroListCom.pointerDragged(0,0,x,y);
		selectHeroListCom.pointerDragged(0,0,x,y);

		super.pointerDragged(x, y);
	}
	
	protected void release() {
		// Unregisters the handler added in init, so later responses no longer act on this closed
		// view.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	public void paintOnComponent(Component com, boolean isSelected, Graphics g,
			int x, int y, int w, int h) {
		
	}


	public String getButtonText(ButtonComponent com) {
		String text = null;
		// While storing, the switch button shows the second configured name; while taking out, the
		// first. Any other button gets null.
		if(com.getLabel().equals(LABEL_BUTTON_CHANGE)){
			if(isStore){
				text=btnName[1];
			}else{
				text=btnName[0];
			}
		}
		return text; 
	}


	public String getText(TextComponent com) {
		// Only the storage text component gets the "have/max" count; any other text component gets
		// an empty string.
		return com.getLabel().equals(LABEL_TEXT_STORAGE)?heroStorageNum:"";
	}
	
}
