/*
 * Shows what one hero's rebirth needs and sends the rebirth request. The requirements are an item
 * (held count and shop price), copper (the player's amount against the required amount), and
 * optionally a number of other heroes, which the player picks in a grid. The constructor looks up
 * the rebirth data and the hero-expense data. init loads texts, binds components to this view as
 * their model, builds the display strings and label visibility, and decides the button state. Grid
 * touches toggle hero picks up to the required count. The rebirth button opens a confirmation that
 * sends hero_heroRebirth, and the handler registered in init, and removed in release, handles the
 * response.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.RebirthExpendHeroBean;
import com.common.valueObject.ShopItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroReincarnateDataManager;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroRebirthView extends DefaultView implements GridModel,TextModel,TextFieldModel {
	private String LABEL_BUTTON_CLOSE="关闭";
	private static final String LABEL_TEXT_COPPER_ENOUGH="铜钱充足";
	private static final String LABEL_TEXT_COPPER_LACK="铜钱欠缺";
	private static final String LABEL_TEXT_NUM_ENOUGH="道具充足";
	private static final String LABEL_TEXT_NUM_LACK="道具欠缺";
	private long copper;
	private String copperStr;
	private final String LABEL_COM_ROW="需道具";
	private final String LABEL_TEXT_ITEM_NAME="名称";
	private final String LABEL_TEXT_ITEM_PRICE="价格";
	private final String LABEL_TEXT_FIELD_FUNCTION="功能";
	private final String LABEL_COM_HERO_NEED="需武将";
	private final String LABEL_GRID="网格";
	private final String LABEL_TEXT_DESCRIBE="描述";
	private final String LABEL_COM_COPPER_NEED="需铜钱";
	protected ButtonComponent heroRebirthBtn;
	private final String LABEL_BUTTON_REBIRTH="转生";

	public HeroRebirthView(HeroBean bean) {
		super("hero_rebirth_view.bin");
		heroBean=bean;
		// Both lookups are keyed by the hero given here. init accepts a null result from either
		// lookup.
		rebirthData=HeroReincarnateDataManager.getInstance().getHeroRebirthData(bean);
		rebirthExpendBean=HeroReincarnateDataManager.getInstance().getExpendHeroData(bean);
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// Registered here and removed in release, so onHeroHeroRebirthRes reaches this view only
		// while it is shown.
		EventHandlerManager.getInstance().addHandler(this.handler);
		Properties properties1 = null;
		// If the properties file cannot be read, the exception is printed and the four text fields
		// stay null.
		try {
			properties1 = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			heroRebirthDescribe=properties1.getProperties("hero_rebirth.武将转生描述");
			heroRebirthSuccess=properties1.getProperties("hero_rebirth.武将转生成功");
			useItemRebirthConfirm=properties1.getProperties("hero_rebirth.道具转生二次确认");
			useHeroRebirthConfirm=properties1.getProperties("hero_rebirth.武将转生二次确认");
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_ENOUGH)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_LACK)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_PRICE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NUM_ENOUGH)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NUM_LACK)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_FIELD_FUNCTION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);
		this.heroRebirthBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_REBIRTH);
		// The item type exists only when rebirthData does, so each later item branch can test
		// itemType alone.
		this.itemType = rebirthData != null ? ItemTypeManager.getInstance().getType(rebirthData.getItmeId()) : null;
		if(itemType != null){
			Animation a = itemType.getIcon();
			LoadUtil.loadAnimationResources(a,images);
			IconUtil.setToPaint(images, ui,a,this);
		}
		// 设置可购买
		boolean canBuy = false;
		if(itemType != null){
			// The price label is shown only when the shop lists the item; otherwise the price
			// string is "0" and stays hidden.
			ShopItem shopItem = ItemShop.getInstance().getShopItem(itemType.getItemId());
			if(shopItem != null){
				canBuy = true;
			}else{
				canBuy = false;
			}
			if(shopItem!=null){
				this.price=String.valueOf(shopItem.getGold());
			}else{
				price=String.valueOf(0);
			}
			// A missing storage entry counts as zero held: a PlayerItem with count 0 is wrapped.
			// Example: holding 2 of 5 needed gives "2/5" and the lack label.
			StorageItem storageItem =ItemStorage.getInstance().getItem(itemType.getItemId()); 
			if(storageItem==null){
				PlayerItem playerItem=new PlayerItem();
				playerItem.setCount(0);
				playerItem.setItemId(this.itemType.getItemId());
				storageItem=new StorageItem(playerItem);
			}
			this.itemCount=storageItem.getItem().getCount();
			itemCountStr=new StringBuffer(String.valueOf(this.itemCount)).append("/").append(this.rebirthData.getCount()).toString();
		}
		// When rebirthData exists, exactly one of the enough and lack labels is visible; when it
		// is null, neither is.
		ui.getComponent(LABEL_TEXT_NUM_ENOUGH).setVisiable(rebirthData!=null&&itemCount>=this.rebirthData.getCount());
		ui.getComponent(LABEL_TEXT_NUM_LACK).setVisiable(rebirthData!=null&&itemCount<this.rebirthData.getCount());
		ui.getComponent(LABEL_TEXT_ITEM_PRICE).setVisiable(canBuy);
		
		//铜钱
		copper=Resources.getInstance().getBean().getCopper();
		if(rebirthData!=null){
			// Example: 1200 held against 1000 required gives "1200/1000" and shows the enough
			// label.
			copperStr=new StringBuffer(String.valueOf(copper)).append("/").append(this.rebirthData.getCopper()).toString();
		}else{
			copperStr="";
		}
		ui.getComponent(LABEL_TEXT_COPPER_ENOUGH).setVisiable(rebirthData!=null&&this.copper>=this.rebirthData.getCopper());
		ui.getComponent(LABEL_TEXT_COPPER_LACK).setVisiable(rebirthData!=null&&this.copper<this.rebirthData.getCopper());
		// canRebirth starts true and is only narrowed: copper is checked first, then the item
		// count. Both must hold, and missing data forces false.
		if(rebirthData!=null){
			if(canRebirth){
				canRebirth=copper>=this.rebirthData.getCopper();
				if(canRebirth)
					canRebirth=itemCount>=this.rebirthData.getCount();
			}
		}else{
			canRebirth=false;
		}
		//武将
		ui.getComponent(LABEL_COM_HERO_NEED).setVisiable(rebirthExpendBean!=null&&this.rebirthExpendBean.getHeroCount()>0);
		if(rebirthExpendBean!=null && this.rebirthExpendBean.getHeroCount()>0){
			this.gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			this.gridCom.setModel(this);
			serNeedHeroList();
			// With heroes required, the button starts disabled; grid touches re-enable it once
			// enough heroes are picked.
			this.heroRebirthBtn.setEnable(false);
			// The ${count} placeholder in the description becomes the required hero count.
			this.heroRebirthDescribe=TextUtil.replace(this.heroRebirthDescribe, "${count}", String.valueOf(this.rebirthExpendBean.getHeroCount()));
		}else{
			this.heroRebirthBtn.setEnable(canRebirth);
		}
	}

	/**
	 * Rebuilds the grid rows from HeroInfo's candidate list for this hero, and needs gridCom set
	 * first because each row is sized by the grid width. maxPage rounds up: 6 cells per page and 7
	 * heroes gives 7/6=1 plus a remainder, so 2 pages. An empty list leaves rows cleared and
	 * maxPage unchanged.
	 */
	private void serNeedHeroList() {
		Vector heroBeans=HeroInfo.getInstance().getHeroRebirthList(this.heroBean);
		this.rows.removeAllElements();
		if(heroBeans.size()>0){
			for (int i = 0; i < heroBeans.size(); i++) {
				HeroRebirthHeroRow hr = new HeroRebirthHeroRow( (HeroBean)heroBeans.elementAt(i));
				hr.init(this.getImages(),this.gridCom.getGridWidth(),this);
				rows.addElement(hr);
			}
			int count=this.gridCom.getColumn()*this.gridCom.getRow();
			maxPage = heroBeans.size() / count;
			if (heroBeans.size() % count != 0) {
				maxPage++;
			}
		}
	}
	/**
	 * Buttons are dispatched by label; grid touches toggle the hero at the touched cell.
	 */
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent bc=(ButtonComponent)obj;
			if(bc.getLabel()!=null){
				if(LABEL_BUTTON_CLOSE.equals(bc.getLabel())){
					getParent().removeView(this);
				}else if(LABEL_BUTTON_REBIRTH.equals(bc.getLabel())){
					// ids of the selected heroes, each followed by a comma
					StringBuffer stringBuffer=new StringBuffer();
					for (int i = 0; i < this.rows.size(); i++) {
						if(((HeroRebirthHeroRow)this.rows.elementAt(i)).isSelected()){
							stringBuffer.append(((HeroRebirthHeroRow)this.rows.elementAt(i)).getBean().getId());
							stringBuffer.append(",");
						}
					}
					// When no hero is picked, the string is empty, and that selects the item-only
					// confirmation tip below.
					final String heroIds=stringBuffer.toString();
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
						
						public String getTip() {
							return heroIds!=null && heroIds.length()>0?useHeroRebirthConfirm:useItemRebirthConfirm;
						}
						
						public void confirmAction(ConfirmDialogView d) {
							// The loading view is pushed before the request; the handler's first
							// removal takes it off again.
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().hero_heroRebirth(FieldManager.getInstance().getLastId(),heroBean.getId(),heroIds);
						}
					}));
				}
			}
		}else if(obj instanceof Grid){
			Grid grid=(Grid)obj;
			// Stored so getSelectedRow and getSelectedColumn report the last touched cell.
			row=grid.getRow();
			column=grid.getColumn();
			int index = GridUtil.getIndex(gridCom,grid.getPage(), grid.getRow(), grid.getColumn());
			// Cells past the last row, on a partly filled final page, are ignored.
			if(index < rows.size()){
				HeroRebirthHeroRow hr=((HeroRebirthHeroRow)this.rows.elementAt(index));
				// Deselecting is always allowed, but selecting only while fewer than the required
				// count are picked. With 2 required and 2 picked, touching a third hero does
				// nothing.
				if(hr.isSelected() || getNum()<this.rebirthExpendBean.getHeroCount()){
					hr.setSelected(!hr.isSelected());
					int rebirthNum=getNum();
					// The button is enabled only when the required count is reached and the copper
					// and item checks passed.
					heroRebirthBtn.setEnable(rebirthNum>=this.rebirthExpendBean.getHeroCount()?canRebirth:false);
				}
			}
		}
	}
	/**
	 * Counts picked rows by scanning every row.
	 */
	private int getNum() {
		int num=0;
		for (int i = 0; i < this.rows.size(); i++) {
			if(((HeroRebirthHeroRow)this.rows.elementAt(i)).isSelected()){
				num+=1;
			}
		}
		return num;
	}
	/**
	 * Shared text model for all labels, dispatched by component label. Item labels return "" when
	 * there is no item type, and unknown labels also get "".
	 */
	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_ITEM_NAME)){
			if(itemType!=null){
				return itemType.getName();
			}
		}else if(component.getLabel().equals(LABEL_TEXT_ITEM_PRICE)){
			if(itemType!=null){
				return price;
			}
		}else if(component.getLabel().equals(LABEL_TEXT_NUM_ENOUGH) || component.getLabel().equals(LABEL_TEXT_NUM_LACK)){
			if(itemType!=null){
				return itemCountStr;
			}
		}else if(component.getLabel().equals(LABEL_TEXT_COPPER_ENOUGH) || component.getLabel().equals(LABEL_TEXT_COPPER_LACK)){
			return copperStr;
		}
		else if(component.getLabel().equals(LABEL_TEXT_DESCRIBE)){
			return heroRebirthDescribe;
		}
		return "";
	}
	/**
	 * The function field shows the item's description, or "" without an item type.
	 */
	public String getContent(TextFieldComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_FIELD_FUNCTION)){
			return itemType!=null?itemType.getDes():"";
		}else
		return "";
	}
	private ItemType itemType;
	private int itemCount;
	private String itemCountStr;
	private String price;
	private String heroRebirthDescribe;
	private String heroRebirthSuccess;
	private String useItemRebirthConfirm;
	private String useHeroRebirthConfirm;
	/**
	 * On a response, the current view (the loading view) is removed first. On success this view
	 * closes and the success text is shown; otherwise the server's error message is shown.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroHeroRebirthRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().removeView(HeroRebirthView.this);
				getParent().addView(new InfoDialogView(heroRebirthSuccess));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	/**
	 * 网格
	 */
	private GridComponent gridCom;
	private HeroBean heroBean;
	private HeroRebirthDataBean rebirthData;
	public RebirthExpendHeroBean rebirthExpendBean;
	protected int row=-1;
	protected int column=-1;
	private Vector rows=new Vector();
	/**
	 * Starts true so init can narrow it with the copper and item checks.
	 */
	private boolean canRebirth=true;
	/**
	 * GridModel
	 */
	public int getSelectedColumn(GridComponent component) {
		return this.column;
	}
	public int getSelectedRow(GridComponent component) {
		return this.row;
	}
	/**
	 * Number of grid pages, computed in serNeedHeroList.
	 */
	private int maxPage;
	public int getMaxPage(GridComponent component) {
		return this.maxPage;
	}
	/**
	 * Maps the cell to a row index the same way touchAction does, and leaves cells past the last
	 * row blank.
	 */
	public void paintContent(GridComponent component, Graphics g, int page,
			int row, int column, boolean focus, int x, int y, int w, int h) {
		int index = GridUtil.getIndex(component,page,row,column);
		if(index < rows.size()){
			((HeroRebirthHeroRow)rows.elementAt(index)).paint(g,x,y,focus);
		}
	}
	/**
	 * Pointer events go to the grid before default handling; gridCom stays null when no hero is
	 * required.
	 */
	protected void pointerPressed(int x, int y) {
		if(gridCom != null)
			gridCom.pointerPressed(0,0,x,y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		if(gridCom != null)
			gridCom.pointerReleased(0,0,x,y);
		super.pointerReleased(x, y);
	}
	protected void pointerDragged(int x, int y) {
		if(gridCom != null)
			gridCom.pointerDragged(true,0,0,x,y);
		super.pointerDragged(x, y);
	}
	/**
	 * Unregisters the response handler so it no longer reaches this closed view.
	 */
	protected void release() {
		EventHandlerManager.getInstance()
				.removeHandler(this.handler);
		super.release();
	}
}
