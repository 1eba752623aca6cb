/*
 * Runs the game as a MIDlet. The first startApp call reads stored settings and the server url,
 * then creates the shared managers. It then builds the network objects and a canvas whose logic
 * processor polls them and updates the managers. Last, it applies plugin and screen-size settings,
 * shows the canvas and picks the first view. Later startApp calls only resume, pauseApp mutes
 * sound and saves state, and destroyApp opens the stored url. The static getters return null until
 * the first startApp has run.
 */
package com.lorlevo;

import com.ixlaRo.ClientActionFactroy;
import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.IClientEventHandler;
import com.ixlaRo.plat.IPlatEventHandler;
import com.ixlaRo.plat.PlatHandlerManager;
import com.ixlaRo.resource.IResourceEventHandler;
import com.ixlaRo.resource.ResourceHandlerManager;
import com.framework.load.Load;
import com.framework.midlet.FrameworkCanvas;
import com.framework.midlet.LogicProcessor;
import com.framework.view.View;
import com.fenvatra.listener.KeyListener;
import com.lorlevo.arena.object.ArenaViewManager;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.hero.object.HeroReincarnateDataManager;
import com.lorlevo.hero.object.HeroTrainDataManager;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.hero.object.HeroWineDataManager;
import com.lorlevo.hero.object.TroopInjureFund;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.login.view.QuitView;
import com.lorlevo.login.view.SoundSettingView;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.map.object.Map;
import com.lorlevo.map.object.MapResourceDrop;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.GameNet;
import com.lorlevo.net.LoginNet;
import com.lorlevo.net.Reconnector;
import com.lorlevo.net.ResourcesNet;
import com.lorlevo.object.PromoteListener;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.player.PlayerBuffer;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.quest.object.NationQuestManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.skill.object.PlayerSkillManager;
import com.lorlevo.sweep.object.SweepManager;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.RmsUtil;
import com.lorlevo.view.SPSlashView;
import com.lorlevo.view.SlashView;
import com.lorlevo.vip.object.VipData;
import com.plugin.PluginFactory;
import com.util.key.Key;
import com.util.media.MediaPlayerFactory;
import com.util.properties.Properties;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMIDlet extends MIDlet implements KeyListener {

	public GameMIDlet() {

		// Stored as soon as the platform constructs the MIDlet, so static code can reach it before
		// startApp runs.
		instance = this;
	}

	private static FrameworkCanvas canvas;

	private static GameNet gameNet;

	private static LoginNet loginNet;

	private static ResourcesNet resourcesNet;

	public static GameMIDlet instance;

	/**
	 * Built once at class load from a fixed prefix followed by the protocol string from
	 * ClientActionFactroy.
	 */
	public final static String version = "1.02.00."
			+ ClientActionFactroy.getProtocol();

	/**
	 * A screen counts as small only when width and height are both within these limits. For
	 * example, 640x360 is small, but 640x480 is not.
	 */
	public final static int SCREEN_WIDTH_MIN = 640;

	public final static int SCREEN_HEIGHT_MIN = 360;

	/**
	 * Set to true in startApp when the screen is small and never reset here. startGame reads it
	 * when voice is unsupported.
	 */
	public static boolean isMinMachineType = false;
    /** 是否显示了活动公告页面，默认为false **/
	private static boolean isShowPopupActivityPage = false;
	
	/**
	 * Each prefix has a leading and a trailing slash, so a file name can be appended directly. For
	 * example, scriptPath + "ip.txt" gives "/script/ip.txt".
	 */
	private static String propertiesPath = "/properties/";
	private static String languagePath = "/cn/";
	private static String scriptPath = "/script/";
	private static String mapPath = "/map/";
	private static String uiPath = "/ui/";
	private static String groupPath = "/group/";
	private static String pngPath = "/png/";
	private static String actPath = "/act/";

	private DataReceive thirdDataReceive;

	/**
	 * Sound state captured at pause, so resume restores the player's choice rather than the forced
	 * mute.
	 */
	private boolean soundOn;

	/**
	 * Tells the first start from a resume. It is set only after all setup has finished.
	 */
	private boolean started;
	
	/**
	 * Read from ip.txt in startApp. It stays null if that read fails.
	 */
	private String url;

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		// The platform is asked to open the url only when one was read and it is not empty. A
		// missing handler is printed and the exit goes on.
		if (url != null && url.length() > 0) {
			try {
				platformRequest(url);
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	protected void pauseApp() {
		// Does nothing before the first start, when the canvas does not exist yet.
		if (started) {
			canvas.hideNotify();
			RmsUtil.saveSystem();

			// The current state is saved before muting; muting first would make the resume always
			// restore sound off.
			soundOn = MediaManager.getInstance().isSoundOn();
			MediaManager.getInstance().setSoundOn(false);
		}
	}

	protected void startApp() throws MIDletStateChangeException {
		if (!started) {
			// Stored system settings are read first, before any manager below is created.
			RmsUtil.readSystem();
			
			try {
				// If ip.txt cannot be read, the error is printed, url stays null and startup
				// continues.
				Properties prop = Properties.create(scriptPath + "ip.txt", "utf-8");
				url = prop.getProperties("url");
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			Load.init(100, 10, 4, null);
			// Each getInstance call creates its singleton now. Managers that register handlers in
			// their constructor, such as ArenaViewManager, are therefore subscribed before the
			// network objects below are built.
			ItemTypeManager.getInstance();
			Time.getInstance();
			Resources.getInstance();
			MapResourceDrop.getInstance();
			FieldManager.getInstance();
			TechManager.getInstance();
			EquipManager.getInstance();
			ItemStorage.getInstance();
			Player.getInstance();
			PlayerBuffer.getInstance();
			BattleSituationManager.getInstance();
			ItemShop.getInstance();
			Map.getInstance();
			ChatManager.getInstance();
			PractiseManager.getInstance();
			QuestViewManager.getInstance();
			MailManager.getInstance();
			SweepManager.getInstance();
			MallItemManager.getInstance();
			BarracksTypeManager.getInstance();
			PlayerSkillManager.getInstance();
			Charge.getInstance();
			BuildingTypeManager.getInstance();
			NationManager.getInstance();
			NationQuestManager.getInstance();
			FuncViewManager.getInstance();//功能模块
			//英雄属性
			HeroTrainDataManager.getInstance();
			HeroReincarnateDataManager.getInstance();
			HeroWineDataManager.getInstance();
			HeroUpgradeDataManager.getInstance();
			
			RelationManager.getInstance();//好友关系
			TroopInjureFund.getInstance();//伤病基金
			VipData.getInstance();
			MainQuestGuideManager.getInstance();
			ArenaViewManager.getInstance();
			PromoteListener.getInstance();
			// Each network object gets its matching handler manager, cast to the interface that
			// object expects.
			gameNet = new GameNet((IClientEventHandler)EventHandlerManager.getInstance());
			loginNet = new LoginNet((IPlatEventHandler)PlatHandlerManager.getInstance());
			resourcesNet = new ResourcesNet((IResourceEventHandler)ResourceHandlerManager.getInstance());
			canvas = new FrameworkCanvas(this, new Key(),
					new LogicProcessor() {
					// Work for one logic pass: read pending game and login messages, update the
					// managers, then drain the RunnableHandler queue. Runnables queued with
					// InvokeLater therefore run after that pass's messages have been handled.
					public void run() {
						gameNet.readMessage();
						loginNet.readMessage();
						Resources.getInstance().update();
						FieldManager.getInstance().update();
						MediaManager.getInstance().update();
						NationQuestManager.getInstance().update();
                        RunnableHandler.getInstance().invoke();
					}
					
			});
			//针对第三方平台的相关判断
			if(PluginFactory.getPlugin() != null && 
					!PluginFactory.getPlugin().isSupportVoice()) {
				MediaManager.getInstance().setSoundOn(false);
			}
			if(PluginFactory.getPlugin() != null && 
					PluginFactory.getPlugin().isNeedReceiveCallBack()) {
				// The receiver is registered with the plugin before onConstructor is called on it.
				thirdDataReceive = new DataReceive();
				PluginFactory.getPlugin().setReceiveCallBack(thirdDataReceive);
				PluginFactory.getPlugin().onConstructor();
			}
			if(canvas.getWidth() <= SCREEN_WIDTH_MIN && 
					canvas.getHeight() <= SCREEN_HEIGHT_MIN) {
				isMinMachineType = true;
			}
			
			// Reconnector is given the view manager before the canvas is shown and before the
			// first view is added.
			Reconnector.init(canvas.getViewManager());
			Display.getDisplay(this).setCurrent(canvas);
			startGame();
            // Set last, so an exception earlier in setup leaves it false and the next startApp
            // repeats the setup.
            started = true;
		} else {
			// Resume path: the canvas is notified and the sound state saved in pauseApp is
			// restored.
			canvas.showNotify();
			MediaManager.getInstance().setSoundOn(soundOn);
		}
	}

	/**
	 * Chooses the first view. With voice support and a plugin that has no logo view, sound follows
	 * the plugin's voice support and login opens directly. With a logo view, SPSlashView is shown
	 * if voice or a sound-setting view is missing, otherwise SoundSettingView. With voice support
	 * and no plugin, SoundSettingView is shown. Without voice support, small screens open login
	 * and others open SlashView.
	 */
	private void startGame() {
		if(MediaPlayerFactory.isSupportVoice()) {
			if(PluginFactory.getPlugin() != null) {
				//不需要logo画面
				if(!PluginFactory.getPlugin().haveLogoView()) {
					MediaManager.getInstance().setSoundOn(
							PluginFactory.getPlugin().isSupportVoice());
					canvas.getViewManager().addView(
							LoginViewFactory.createLoginView());
				} else {
					if(!PluginFactory.getPlugin().isSupportVoice() ||
							!PluginFactory.getPlugin().haveSoundSettingView()) {
						MediaManager.getInstance().setSoundOn(
								MediaManager.getInstance().isSoundOn());
						canvas.getViewManager().addView(new SPSlashView());
					} else {
						canvas.getViewManager().addView(new SoundSettingView());
					}
				}
			} else {
				canvas.getViewManager().addView(new SoundSettingView());
			}
		} else {
			if(isMinMachineType) {
				canvas.getViewManager().addView(
						LoginViewFactory.createLoginView());
			} else {
				canvas.getViewManager().addView(new SlashView());
			}
		}
	}

	public static FrameworkCanvas getFrameworkCanvas() {
		return canvas;
	}

	public static GameNet getGameNet() {
		return gameNet;
	}
	
	public static LoginNet getLoginNet() {
		return loginNet;
	}
	
	public static ResourcesNet getResourcesNet() {
		return resourcesNet;
	}
	
	public static String getPropertiesPath() {
		return propertiesPath;
	}

	public static String getLanguagePath() {
		return languagePath;
	}

	public static String getMapPath() {
		return mapPath;
	}

	public static String getUiPath() {
		return uiPath;
	}

	public static String getGroupPath() {
		return groupPath;
	}

	public static String getPngPath() {
		return pngPath;
	}

	public static String getActPath() {
		return actPath;
	}
	
	public static String getScriptPath() {
		return scriptPath;
	}

	/**
	 * Returns true only when the plugin has a quit view, after showing it; an existing QuitView is
	 * added again instead of a new one. In every other case it returns false and shows nothing.
	 */
	public boolean backKeyAccess() {
		boolean flag = false;
		if(PluginFactory.getPlugin() != null) {
			if(PluginFactory.getPlugin().haveQuitView()) {
				// 已有退出界面则复用
				View view = canvas.getViewManager().getView(QuitView.class);
				if(view != null) {
					canvas.getViewManager().addView(view);
				} else {
					canvas.getViewManager().addView(new QuitView());
				}
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Static flag shared by all callers. It starts false and changes only through the setter.
	 */
	public static boolean isShowPopupActivityPage() {
		return isShowPopupActivityPage;
	}

	public static void setShowPopupActivityPage(boolean isShowPopupActivityPage) {
		GameMIDlet.isShowPopupActivityPage = isShowPopupActivityPage;
	}
}
