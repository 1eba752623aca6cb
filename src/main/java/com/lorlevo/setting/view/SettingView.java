/*
 * Builds and runs a paged settings menu: init reads the property files, keeps only the entries the
 * plugin and device support, and stores them as Setting records that the grid component draws
 * through paintContent and reports through the GridModel and PageModel callbacks. Touch events go
 * to the grid first and then to DefaultView, and pressOn/releaseFrom track the pressed cell.
 * touchAction maps the tapped cell back to its Setting and runs that entry's action, often closing
 * this view and opening a dialog on the same parent. init must run before any pointer or paint
 * callback, because gridCom and settings are only set there.
 */
package com.lorlevo.setting.view;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.login.view.LoginCompatibilityView;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.login.view.QuitView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;
import com.plugin.PluginFactory;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.graphics.GraphicsUtil;
import com.util.media.MediaPlayerFactory;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Acts as its own grid and page model, so each paging and selection query is answered from
 * settings and the pressed cell stored in grid.
 */
public class SettingView extends DefaultView implements GridModel, PageModel{
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private Properties uiProperties;	
	private Image moreIcon;

	private GridComponent gridCom;
	private SettingRow row;
	private Setting[] settings;
	private Grid grid;
	private String switchTip;
	private String exitTip;
	private String hdTip;
	
	private String useRightsText;
	private String userAgreementText;
	
	private String soundType = "声音";
	private String exchangeType = "礼品兑换";
	private String chargeType = "充值";
	private String switchAccountType = "切换账号";
	private String exitType = "退出游戏";
	private String hdType = "高清";
	private String helpType = "帮助";
	private String aboutType = "关于";
	private String moreGameType = "更多游戏";
	private String mobileBindType ="手机绑定";
	private int moreMenuIndex=-1;
	
	private String csType = "联系客服";
	
	private String NORMAL_SERVER = "plat.server.example";
	private String NORMAL_SERVER_FLAG = "#001";
	private String MOBILE_SERVER = "s5.server.example";
	private String MOBILE_SERVER_FLAG = "#002";
	/**
	 * Stays empty unless init finds one of the two known hosts in ip.txt; it is substituted into
	 * the mobile-bind description.
	 */
	private String serverNumber="";
	
	public SettingView() {
		super("setting.bin");
	}
	
	/**
	 * Each pointer handler passes the event to the grid with a zero offset before the base view,
	 * so the grid sees raw screen coordinates and needs gridCom already set by init.
	 */
	protected void pointerPressed(int mx, int my) {
		gridCom.pointerPressed(0, 0, mx, my);
		super.pointerPressed(mx, my);
	}
	
	protected void pointerReleased(int mx, int my) {
		gridCom.pointerReleased(0, 0, mx, my);
		super.pointerReleased(mx, my);
	}
	
	protected void pointerDragged(int mx, int my) {
		gridCom.pointerDragged(true, 0, 0, mx, my);
		super.pointerDragged(mx, my);
	}
	
	/**
	 * Keeps the pressed cell so getSelectedRow and getSelectedColumn can report it while the
	 * finger is down.
	 */
	protected void pressOn(Object obj) {
		if(obj instanceof Grid) {
			grid = (Grid)obj;
		}
		super.pressOn(obj);
	}
	
	protected void releaseFrom(Object obj) {
		// Any release clears the pressed cell, so both selection getters fall back to -1 and no
		// cell stays highlighted.
		grid = null;
		super.releaseFrom(obj);
	}

	@Override
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent) {
			if(LABEL_BUTTON_CLOSE.equals(((ButtonComponent)obj).getLabel())) {
				getParent().removeView(getInstance());
			}
		}else if(obj instanceof Grid) {
			Grid grid = (Grid)obj;
			// Cells on the last page can lie past the end of settings, for example 8 entries on a
			// 3x2 grid put indices 8 to 11 on page two, so only indices below settings.length act.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());

			if(index < settings.length) {
				String type = settings[index].type;	
				if(soundType.equals(type)) {
					// Only flips the sound flag and leaves the menu open; paintContent shows the
					// new state on the next paint.
					MediaManager.getInstance().setSoundOn(!MediaManager.getInstance().isSoundOn());
				}else if(exchangeType.equals(type)) {
					getParent().removeView(getInstance());
					getParent().addView(new GiftExchangeView(null));
				}else if(switchAccountType.equals(type)){
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
						public String getTip() {
							return switchTip;
						}

						public void confirmAction(ConfirmDialogView view) {
							// The steps run in order: clear every view, close the game connection,
							// then log out of the plugin, and only then add the login view the
							// plugin supports.
							FuncViewManager.getInstance().setIsNeedAni(true);
							getParent().removeAll();
							GameMIDlet.getGameNet().close();
							GameMIDlet.setShowPopupActivityPage(false);
							PluginFactory.getPlugin().logout();
							if(PluginFactory.getPlugin().isSupportNewOldAccount()){
								getParent().addView(new LoginCompatibilityView());
							}else{
								getParent().addView(LoginViewFactory.createLoginView());
							}

						}
						
					}));

				}else if(exitType.equals(type)) {
					exit();
				}else if(chargeType.equals(type)) {
					getParent().removeView(getInstance());
					getParent().addView(new ChargeChooseView(0));
				}else if(hdType.equals(type)) {
					// Turning high definition on asks for confirmation first, while turning it off
					// happens at once without a dialog.
					if (!GraphicsUtil.getInstance().isAntiAliasOn()) {
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
							public String getTip() {
								return hdTip;
							}
							public void confirmAction(ConfirmDialogView view) {
								GraphicsUtil.getInstance().setAntiAliasOn(!GraphicsUtil.getInstance().isAntiAliasOn());	
							}
						}));
					}else{
						GraphicsUtil.getInstance().setAntiAliasOn(!GraphicsUtil.getInstance().isAntiAliasOn());
					}
				} else if(helpType.equals(type)) {
					if(PluginFactory.getPlugin() != null){
						String helpInfo = PluginFactory.getPlugin().getGameHelp();
						// The menu is closed only when there is help text to show; with empty text
						// the tap does nothing, and with no plugin the menu just closes.
						if(helpInfo!=null&&!"".equals(helpInfo)){
							getParent().removeView(getInstance());
							getParent().addView(new LongInfoDialogView(helpInfo));
						}
					}else{
						getParent().removeView(getInstance());
					}
				} else if(aboutType.equals(type)) {
					if(PluginFactory.getPlugin() != null){
						String aboutInfo = PluginFactory.getPlugin().getGameAbout();
						if(aboutInfo!=null&&!"".equals(aboutInfo)){
							getParent().removeView(getInstance());
							getParent().addView(new LongInfoDialogView(aboutInfo));
						}
					}else{
						getParent().removeView(getInstance());
					}
				} else if(moreGameType.equals(type)) {
					if(PluginFactory.getPlugin() != null){
						String requestUrl = PluginFactory.getPlugin().getQuitURL();
						if(requestUrl!=null&&!"".equals(requestUrl)){
							try {
								// Opens the plugin's URL through the platform while this menu
								// stays on screen; a missing handler is only printed.
								GameMIDlet.instance.platformRequest(requestUrl);
							} catch (ConnectionNotFoundException e) {
								e.printStackTrace();
							}
						}
					}else{
						getParent().removeView(getInstance());
					}

				} else if(csType.equals(type) && PluginFactory.getPlugin().getCSInfo() !=null){
					getParent().removeView(getInstance());
					if(PluginFactory.getPlugin().isSupportAccount()){
						if(PluginFactory.getPlugin().isToPlatRegister()){
							String info = "亲爱的玩家,当您在游戏内遇到任何问题,请及时联络我们客服人员。客服官方Line：example0000FB粉丝团：https://www.facebook.com/examplefans";
							getParent().addView(new InfoDialogView(info,true));
						}else{
							getParent().addView(new LongInfoDialogView(PluginFactory.getPlugin().getCSInfo()));
						}
					} 
				}else if(mobileBindType.equals(type)){
					// The description comes from the UI properties under the entry name plus the
					// description suffix, with the ${server} placeholder replaced by serverNumber,
					// which may be empty.
					String des = uiProperties.getProperties(type+".说明");
					des = TextUtil.replace(des, "${server}", serverNumber);
					getParent().removeView(getInstance());
					getParent().addView(new LongInfoDialogView(des));
				} else {				
					// Every other entry, such as gift codes not caught above, shows its
					// description text from the UI properties in a long dialog.
					String des = uiProperties.getProperties(type+".说明");
					getParent().removeView(getInstance());
					getParent().addView(new LongInfoDialogView(des));
				}
			}
		}
	}
	
	private void exit(){
		boolean exitFlag=false;
		// A plugin with its own exit callback takes over at once with no confirmation; otherwise a
		// confirm dialog decides whether to show the plugin's quit view or end the MIDlet.
		if(PluginFactory.getPlugin()!= null &&PluginFactory.getPlugin().haveExitCallback()){
			getParent().removeView(this);
			PluginFactory.getPlugin().exit();
		}
		else if(!exitFlag){
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

				public String getTip() {
					return exitTip;
				}

				public void confirmAction(ConfirmDialogView view) {
					if(PluginFactory.getPlugin()!= null){
						if(PluginFactory.getPlugin().haveQuitView()){
							getParent().removeView(SettingView.this);
							getParent().addView(new QuitView());
						} else {
							PluginFactory.getPlugin().exit();
							GameMIDlet.instance.notifyDestroyed();
						}
					} else {
						GameMIDlet.instance.notifyDestroyed();
					}
				}
				
			}));
		}
	}
	
	protected void init(UI ui, Hashtable images, int width, int height){
		try {
			// The server flag depends on the host read from ip.txt, and an empty or unknown host
			// leaves serverNumber empty.
			Properties p = Properties.create(GameMIDlet.getScriptPath() + "ip.txt", "utf-8");
			String ip = p.getProperties("ip");
			if(ip !=null&&!"".equals(ip)){
				if(NORMAL_SERVER.equals(ip)){
					serverNumber = NORMAL_SERVER_FLAG;
				}else if(MOBILE_SERVER.equals(ip)){
					serverNumber = MOBILE_SERVER_FLAG;
				}
			}
			uiProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui-setting.properties", "utf-8");
			AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
			Properties properties = Properties.create(GameMIDlet.getPropertiesPath() + "properties_setting.properties", "utf-8");
			String[] temp;
			// One of four order lists is chosen, by whether the plugin supports accounts and
			// whether the device supports voice, each a comma-separated list of entry names.
			if(PluginFactory.getPlugin().isSupportAccount()){
				if(!MediaPlayerFactory.isSupportVoice()){
					temp = TextUtil.split(properties.getProperties("五版第三方设置顺序"), ",");//没语音
				}else{
					temp = TextUtil.split(properties.getProperties("第三方设置顺序"), ",");
				}
			}else{
				if(!MediaPlayerFactory.isSupportVoice()){
					temp = TextUtil.split(properties.getProperties("五版设置顺序"), ",");//没语音
				}else{
					temp = TextUtil.split(properties.getProperties("设置顺序"), ",");
				}
			}
			Vector list = new Vector();
			// Entries tied to a plugin or graphics feature are kept only when that feature is
			// reported, and every other name passes through, so the menu keeps the configured
			// order with gaps closed.
			for(int i=0; i<temp.length; i++) {
				if(soundType.equals(temp[i])){
					if(PluginFactory.getPlugin().isSupportVoice()){
						list.addElement(temp[i]);
					}
				}else if(hdType.equals(temp[i])){
					if(GraphicsUtil.getInstance().isSupportAntiAlias()){
						list.addElement(temp[i]);
					}
				}else if(switchAccountType.equals(temp[i])){
					if(PluginFactory.getPlugin().isSupportSwitchAccount()){
						list.addElement(temp[i]);
					}
				}
				else if(helpType.equals(temp[i])){
					if(PluginFactory.getPlugin().haveHelpMenu()){
						list.addElement(temp[i]);
					}
				}
				else if(aboutType.equals(temp[i])){
					if(PluginFactory.getPlugin().haveAboutMenu()){
						list.addElement(temp[i]);
					}
				}
				else if(moreGameType.equals(temp[i])){
					if(PluginFactory.getPlugin().haveMoreMenu()){
						list.addElement(temp[i]);
					}
				}
				else if(mobileBindType.equals(temp[i])){
					if(PluginFactory.getPlugin().haveMobileBind()){
						list.addElement(temp[i]);
					}
				}
				else{
					list.addElement(temp[i]);
				}
			}
			settings = new Setting[list.size()];
			for(int i=0; i<settings.length; i++) {
				String type = (String)list.elementAt(i);
				String name = uiProperties.getProperties(type+".名称");
				// On small devices each setting is text only; on others the plugin may rename the
				// more-games, about and help entries, and each entry loads two icons.
				if(!GameMIDlet.isMinMachineType) {
					// 更多游戏、关于、帮助的名称可由插件提供
					if(moreGameType.equals(type)){
						if(PluginFactory.getPlugin().haveMoreMenu()){
							if(PluginFactory.getPlugin().getMoreMenuText()!=null){
								name = PluginFactory.getPlugin().getMoreMenuText();
								moreMenuIndex = i;
							}
						}
						}else if(aboutType.equals(type)){
						if(PluginFactory.getPlugin().haveAboutMenu()){
							if(PluginFactory.getPlugin().getAboutText()!=null){
							name = PluginFactory.getPlugin().getAboutText();
							}
						}
					}else if(helpType.equals(type)){
						if(PluginFactory.getPlugin().haveHelpMenu()){
							if(PluginFactory.getPlugin().getHelpText()!=null){
								name = PluginFactory.getPlugin().getHelpText();
							}
						}
					}
					// The icon property holds two animation names, the first for the normal state
					// and the second for the pressed state.
					String aniNames[] = TextUtil.split(properties.getProperties(type+".图标"), ",");
					Animation normal = new Animation(data.getAnimationIndex(aniNames[0]), data, images);
					LoadUtil.loadAnimationResources(normal, images);
					Animation pressed = new Animation(data.getAnimationIndex(aniNames[1]), data, images);
					LoadUtil.loadAnimationResources(pressed, images);
					settings[i] = new Setting(type, name, normal, pressed);
				}else {
					settings[i] = new Setting(type, name);
				}
			}
			switchTip = uiProperties.getProperties("切换账号询问");
			exitTip = uiProperties.getProperties("退出游戏询问");
			hdTip = uiProperties.getProperties("高清询问");
			row = new SettingRow();
			row.init(images);
			gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getCurrentPage(PageComponent component) {
		return gridCom.getFocusPage();
	}

	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent component) {
		return grid!=null?grid.getColumn():-1;
	}

	public int getSelectedRow(GridComponent component) {
		return grid!=null?grid.getRow():-1;
	}

	/**
	 * Computes pages by rounding up: 8 entries on a 2-column by 3-row grid give 8/6 = 1 with
	 * remainder 2, so 2 pages, while 6 entries give exactly 1.
	 */
	public int getMaxPage(GridComponent component) {
		int temp = component.getColumn()*component.getRow();
		return  settings.length % temp == 0 ? settings.length / temp : settings.length / temp + 1;
	}

	public void paintContent(GridComponent component, Graphics g, int page, int row, int column, 
			boolean onFocused, int x, int y, int width, int height) {		
		// Uses the same page, row and column to index mapping as touchAction, so a drawn cell and
		// its action always refer to the same Setting.
		int index = GridUtil.getIndex(component, page, row, column);
		if(index < settings.length) {
			if(GameMIDlet.isMinMachineType) {
				this.row.paint(g, x, y, settings[index].name, onFocused);
			}else {
				Animation normal;
				Animation pressed;
				// For the sound and HD toggles both states use the same icon, the normal one when
				// on and the pressed one when off, so the icon shows the setting rather than touch
				// feedback.
				if(soundType.equals(settings[index].type)) {
					if(MediaManager.getInstance().isSoundOn()) {
						normal = settings[index].normal;
						pressed =  settings[index].normal;
					}else {
						normal = settings[index].pressed;
						pressed = settings[index].pressed;
					}
					
				}else if(hdType.equals(settings[index].type)) {
					if(GraphicsUtil.getInstance().isAntiAliasOn()) {
						normal = settings[index].normal;
						pressed =  settings[index].normal;
					}else {
						normal = settings[index].pressed;
						pressed = settings[index].pressed;
					}
				}else {
					normal = settings[index].normal;
					pressed = settings[index].pressed;
				}
				this.row.paint(g, x, y, normal, pressed, settings[index].type, settings[index].name, onFocused);			
			}
		}
	}

	/**
	 * Drops the two text fields before the base release runs.
	 */
	protected void release() {		
		useRightsText=null;
		userAgreementText=null;
		super.release();
	}
	
	/**
	 * Holds one menu entry: its type drives the action, its name is the label shown, and the two
	 * animations are icons that stay null on small devices.
	 */
	private class Setting {
		private String type;
		private String name;
		private Animation normal;
		private Animation pressed;
		public Setting(String type, String name, Animation normal, Animation pressed){
			this.type = type;
			this.name = name;
			this.normal = normal;
			this.pressed = pressed;
		}
		public Setting(String type, String name){
			this.type = type;
			this.name = name;
		}
	}
	
}
