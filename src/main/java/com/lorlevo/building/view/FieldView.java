/*
 * Shows one fief's buildings on a scrolling background. It draws only the buildings and ports that
 * fall inside the camera rectangle, sends taps to a building or to the map button, and updates
 * itself from server events. `init` reads the cursor UIs, strings and animation data, and builds
 * one `FunctionBuilding` per building bean plus five `PortBuilding`s. It then sorts the buildings
 * by Y and centres the camera, after which `loadResources` loads their images. `camX`/`camY` are
 * shared by painting, hit testing, dragging and `getX`/`getY`. The anonymous handler is registered
 * in `init` and removed in `release`; it swaps in rebuilt buildings and turns responses into
 * dialogs.
 */
package com.lorlevo.building.view;

import com.common.constants.BuildingConstants;
import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.hero.HireHerosResponse;
import com.common.events.BuildingUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingType;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.building.object.Building;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.building.view.display.BuildingInfoDisplay;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.hero.view.HeroIncludingView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.effect.DynamicEffectPlayer;
import com.lorlevo.util.effect.EffectScriptControl;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class FieldView extends MainView implements DynamicEffectPlayer {

	private String loginSuccess;
	private String destorySuccessTip;
	private String fiefDestoryTipFormat;

	private String enterCurFiefTmp;

	private String addLimitOKTip;
	private Animation bg;
	private PortBuilding[] ports;
	private FunctionBuilding[] buildings;

	private Building selection;
	/**
	 * Top-left corner of the visible area in background coordinates, kept in range by
	 * `setCamX`/`setCamY` while dragging.
	 */
	private int camX;
	private int camY;
	private int camWidth;
	private int camHeight;

	/**
	 * Drag state: the pointer position and camera position recorded on press, so each drag offset
	 * is measured from the press and does not build up step by step.
	 */
	private boolean pressed;
	private int pressedX;
	private int pressedY;
	private int pressedCamX;
	private int pressedCamY;

	private UI hallCursorUI;
	private Component hallCursor;
	private UI buildingCursorUI;
	private Component buildingCursor;

	private FunctionBuilding hall;
	/**
	 * Animation group loaded from building.bin; shared by the background and every building,
	 * including those rebuilt by `onBuildingUpdate`.
	 */
	private AnimationGroupData data;

	private final String LABEL_TEXT_BUILD_QUEUE = "建筑队列";
	private final String LABEL_BUTTON_MAP = "地图";

	/**
	 * Last counts shown in the build-queue label; `getText` rebuilds `buildQueue` only when one of
	 * them changes.
	 */
	private int buildNum;
	private int buildSize;
	private String buildQueue;
	/**
	 * Script-driven effects; stays null on small machine types or if `init` fails before creating
	 * it, so every use checks for null.
	 */
	private EffectScriptControl control;

	// building type to open once the buildings are loaded, -1 for none
	private int initOpenBuilding = -1;

	/**
	 * Does nothing for a null or empty server name. Otherwise it fills the name into the welcome
	 * template, posts it as a system chat message and, if the chat button exists, shows it with
	 * its timer reset.
	 */
	public void welcome(String serverName) {
		if(serverName != null && !"".equals(serverName)) {
			String message = TextUtil.replace(loginSuccess, "${server.name}", serverName);
			ChatManager.getInstance().addSystemMsg(message);
			if (MainView.chatMsgBtn != null) {
				MainView.chatInfo = ChatManager.getInstance()
						.getSystemMessage(message);
				MainView.timeCount = 0;
				MainView.chatMsgBtn.setVisiable(true);
			}	
		}
	}

	public FieldView(FiefDataBean field) {
		super(field, "main_field.bin");
		this.field = field;
	}

	/**
	 * Stores a building type to open once `init` has built the buildings array.
	 */
	public FieldView(FiefDataBean field, int type) {
		super(field, "main_field.bin");
		this.field = field;
		initOpenBuilding = type;
	}

	/**
	 * If `init` has not yet built the buildings, this only stores the type for `init` to act on.
	 * Only type 4 is acted on, and the first match opens and clears the request so no second
	 * building opens.
	 */
	public void addAcademyView(int type) {
		initOpenBuilding = type;
		if (buildings != null) {

			for (int i = 0; i < buildings.length; i++) {
				if (initOpenBuilding == 4) {
					if (buildings[i].getBean().getType() == initOpenBuilding) {
						buildings[i].open(getParent());
						initOpenBuilding = -1;
					}
				}
			}
			
		}
	}

	/**
	 * Registered in `init` and removed in `release`, so each callback runs only while this view is
	 * live; every callback uses `getParent()` to swap dialogs on the view stack.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		// Answer to the request sent from the build-item list: the top view is removed before the
		// result dialog is pushed.
		public void onBuildingAddBuildingLimitRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(new InfoDialogView(addLimitOKTip));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onBuildingUpdate(BuildingUpdate e) {
			if (field.getFief().getFiefId() == e.getFiefId()) {
				for (int i = 0; i < buildings.length; i++) {
					if (buildings[i].getBean().getPosition() == e.getBuilding()
							.getPosition()) {
						if (buildings[i].getBean().getStatus() == BuildingConstants.NORMAL_BUILDING_STATUS
								&& e.getBuilding().getStatus() == BuildingConstants.UPGRADE_BUILDING_STATUS) {
							MediaManager.getInstance().playSound(3);
						} else if (buildings[i].getBean().getStatus() == BuildingConstants.UPGRADE_BUILDING_STATUS
								&& e.getBuilding().getStatus() == BuildingConstants.NORMAL_BUILDING_STATUS
								&& buildings[i].getBean().getLevel() < e
										.getBuilding().getLevel()) {
							MediaManager.getInstance().playSound(4);
						}
						BuildingType type = BuildingTypeManager.getInstance()
								.getType(e.getBuilding().getType());
						// Replaces the whole object rather than patching it, so the new instance
						// must load its images here; the bulk `loadResources` pass has already
						// run.
						buildings[i] = new FunctionBuilding(
								buildings[i].getBean(), field.getFief()
										.getFiefId(), type, e.getBuilding(),
								data, getImages());
						buildings[i].loadResources(getImages());
						// Refreshes the hall reference so painting and cursors use the new
						// instance instead of the discarded one.
						if (buildings[i].getBean().getType() == BuildingConstants.HALL_BUILDING_TYPE) {
							hall = buildings[i];
						}
						return;
					}
				}
			}
		}

		// On success the view is simply popped back to this one; failures go through
		// `buildErrorResponseHandle`.
		public void onBuildingNewBuildingRes(CommonResponse res) {
			getParent().backToView(FieldView.class);
			if (res.get_ok() != 1) {
				buildErrorResponseHandle(res);
			}
		}

		@Override
		public void onBuildingDestroyBuildingRes(CommonResponse res) {
			getParent().backToView(FieldView.class);
			if (res.get_ok() != 1) {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			} else {
				getParent().addView(new InfoDialogView(destorySuccessTip));
			}
		}

		@Override
		public void onBuildingDestructBuildingRes(CommonResponse res) {
			getParent().backToView(FieldView.class);
			if (res.get_ok() != 1) {
				buildErrorResponseHandle(res);
			}
		}

		@Override
		public void onBuildingUpgradeBuildingRes(CommonResponse res) {
			getParent().backToView(FieldView.class);
			if (res.get_ok() != 1) {
				buildErrorResponseHandle(res);
			}
		}

		@Override
		public void onBuildingCancleBuildingRes(CommonResponse res) {
			getParent().backToView(FieldView.class);
			if (res.get_ok() != 1) {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		// Update type 3 for this fief clears the view stack and opens the first fief known to
		// `FieldManager`, then shows a tip that names the affected fief.
		public void onFiefDataUpdate(FiefDataUpdate event) {
			if (event.getUpdateType() == 3
					&& event.getFiefData().getFief().getFiefId() == field
							.getFief().getFiefId()) {
				getParent().removeAll();
				getParent().addView(
						new FieldView(FieldManager.getInstance().getField(
								FieldManager.getInstance().getFirstId())));
				String tip = TextUtil.replace(fiefDestoryTipFormat, "${name}",
						event.getFiefData().getFief().getFiefName());
				getParent().addView(new InfoDialogView(tip));
			}
		}

		// Removes the top view before showing either the hire view or the error.
		public void onHeroGetHireHerosRes(HireHerosResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(
						new HeroIncludingView(res.getSeconds(), field, res
								.getHeros()));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		// Same level rule as `init`: the map button is visible only from player level 10.
		public void onPlayerInfoUpdate(PlayerInfoUpdate event) {
			Component mapBtn = getUI().getComponent(LABEL_BUTTON_MAP);
			boolean openMap = Player.getInstance().getBean().getLevel() >= 10;
			mapBtn.setVisiable(openMap);
		}

	};

	/**
	 * Error code 30 asks for confirmation and then lists build items. Choosing one removes the
	 * list, shows a `LoadingView` and sends `addBuildingLimit` for this fief. The reply arrives in
	 * `onBuildingAddBuildingLimitRes`. Any other code just shows its message.
	 */
	private void buildErrorResponseHandle(final CommonResponse res) {
		if (res.get_ok() == 30) {

			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
				public String getTip() {
					return res.get_errorMsg();
				}

				public void confirmAction(ConfirmDialogView view) {
					getParent().addView(
							new ItemListView(ItemTypeManager.getInstance()
									.getBuildItems()) {
								public void action(ItemType item) {
									getParent().removeView(
											getParent().getCurrentView());
									getParent().addView(new LoadingView());
									GameMIDlet
											.getGameNet()
											.getFactory()
											.building_addBuildingLimit(
													FieldView.this.field.getFief().getFiefId());
								}
							});
				}
			}));
		} else {
			getParent().addView(new InfoDialogView(res.get_errorMsg()));
		}
	}

	/**
	 * Paints in this order: black clear, then the background at the negative camera offset, then
	 * ports, then buildings, so buildings cover ports. Effects come next and the `MainView` UI
	 * last.
	 */
	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getScreenWidth(), getScreenHeight());

		bg.paint(g, -camX, -camY, 0);
		for (int i = 0; i < ports.length; i++) {
			int tempX = ports[i].getX() + ports[i].getLeft();
			int tempY = ports[i].getY() + ports[i].getTop();
			int tempWidth = ports[i].getWidth();
			int tempHeight = ports[i].getHeight();
			// Overlap test on centres: the object is drawn when the distance between its centre
			// and the camera centre is less than half their combined size on both axes. Example:
			// `tempX` 100, width 60, `camX` 0, `camWidth` 240 gives |30+100-120| = 10 < 150, so it
			// is drawn.
			if (Math.abs(tempWidth / 2 + tempX - camX - camWidth / 2) < (tempWidth
					/ 2 + camWidth / 2)
					&& Math.abs(tempHeight / 2 + tempY - camY - camHeight / 2) < (tempHeight
							/ 2 + camHeight / 2)) {
				int X = ports[i].getX() - camX;
				int Y = ports[i].getY() - camY;
				ports[i].paint(g, X, Y);
				
				BuildingInfoDisplay display = ports[i].getDisplay();
				if (display != null) {
					// On small machine types the port's info display moves to the port's left/top
					// edge plus an eighth of its size.
					if (GameMIDlet.isMinMachineType){
						display.paint(g, X + ports[i].getLeft() + tempWidth/8 , Y + ports[i].getTop() + tempHeight/8, hall);
					} else {
						display.paint(g, X, Y, hall);
					}
				}
			}
		}
		// `buildings` is sorted by ascending Y in `init`, so lower buildings paint later and
		// overlap the ones behind them.
		for (int i = 0; i < buildings.length; i++) {
			int tempX = buildings[i].getBean().getX() + buildings[i].getLeft();
			int tempY = buildings[i].getBean().getY() + buildings[i].getTop();
			int tempWidth = buildings[i].getWidth();
			int tempHeight = buildings[i].getHeight();
			if (Math.abs(tempWidth / 2 + tempX - camX - camWidth / 2) < tempWidth
					/ 2 + camWidth / 2
					&& Math.abs(tempHeight / 2 + tempY - camY - camHeight / 2) < tempHeight
							/ 2 + camHeight / 2) {
				int X = buildings[i].getBean().getX() - camX;
				int Y = buildings[i].getBean().getY() - camY;
				buildings[i].paint(g, X, Y);
				BuildingInfoDisplay display = buildings[i].getDisplay();
				if (display != null) {
					display.paint(g, X, Y, hall);
				}
			}
		}
		if (selection instanceof FunctionBuilding) {
			FunctionBuilding temp = (FunctionBuilding) selection;
			int X = temp.getBean().getX() - camX;
			int Y = temp.getBean().getY() - camY;
			// The hall has its own cursor UI; every other selected building uses the shared
			// building cursor.
			if (selection == hall) {
				hallCursor.paint(g, X, Y);
			} else {
				buildingCursor.paint(g, X, Y);
			}
		} else if (selection instanceof PortBuilding) {
			PortBuilding temp = (PortBuilding) selection;
			int X = temp.getX() - camX;
			int Y = temp.getY() - camY;
		}
		if (control != null) {
			control.paint(g);
		}
		super.paint(g);
	

	}

	/**
	 * Draws the award at the centre of the camera viewport.
	 */
	public void paintQuestAward(Graphics g) {
		if (questAwardRowUtil != null) {
			questAwardRowUtil.paint(g, camWidth / 2, camHeight / 2);
		}
	}

	public void paintUpgradeAward(Graphics g) {
		if (upgradeAwardUtil != null) {
			upgradeAwardUtil.paint(g, camWidth / 2, camHeight / 2);
		}
	}

	public int getCamX() {
		return camX;
	}

	public int getCamY() {
		return camY;
	}

	public void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * Clamps the camera to the background. Example with a background width of 800 and `camWidth`
	 * 240: x = -10 gives 0 and x = 600 gives 560. If the screen is as wide as or wider than the
	 * background, e.g. 900, `camX` becomes -50 and the background is centred.
	 */
	private void setCamX(int x) {
		int width = bg.getWidth(0);
		if (camWidth >= width) {
			camX = (width - camWidth) / 2;
		} else if (x < 0) {
			camX = 0;
		} else if (camWidth + x > width) {
			camX = width - camWidth;
		} else {
			camX = x;
		}

	}

	private void setCamY(int y) {
		int height = bg.getHeight(0);
		if (camHeight >= height) {
			camY = (height - camHeight) / 2;
		} else if (y < 0) {
			camY = 0;
		} else if (camHeight + y > height) {
			camY = height - camHeight;
		} else {
			camY = y;
		}
	}

	protected void update() {
		super.update();

		for (int i = 0; i < buildings.length; i++) {
			buildings[i].update();
		}
		if (control != null) {
			control.run();
		}
	}

	/**
	 * The `MainView` UI gets the first chance at the touch. Buildings are tested before ports; in
	 * Y-sorted order the first building hit wins. `object` is overwritten on every iteration, so
	 * null is returned when nothing is hit.
	 */
	protected Object getTouchOn(int x, int y) {
		Object object = super.getTouchOn(x, y);
		if (object == null) {
			{
				for (int i = 0; i < buildings.length; i++) {
					FunctionBuilding temp = buildings[i];
					object = temp;

					int tempWidth = temp.getWidth();
					int tempHeight = temp.getHeight();
					// Offset of the touch, in world coordinates, from the building's centre; a hit
					// needs it to be within half the width and half the height.
					int tempX = camX + x - temp.getBean().getX() - temp.getLeft()
							- (tempWidth) / 2;
					int tempY = camY + y - temp.getBean().getY() - temp.getTop()
							- (tempHeight) / 2;
					if (Math.abs(tempX) < tempWidth / 2
							&& Math.abs(tempY) < tempHeight / 2) {
						return object;
					}
				}
				for (int i = 0; i < ports.length; i++) {
					PortBuilding temp = ports[i];
					object = temp;

					int tempWidth = temp.getWidth();
					int tempHeight = temp.getHeight();
					int tempX = temp.getX() + temp.getLeft() + (tempWidth)
							/ 2 - camX;
					int tempY = temp.getY() + temp.getTop() + (tempHeight)
							/ 2 - camY;
					if (Math.abs(tempX - x) < tempWidth / 2
							&& Math.abs(tempY - y) < tempHeight / 2) {
						return object;
					}
				}
				return null;
			}
		} else {
			return object;
		}
	}

	/**
	 * A drag is armed only when the touch lands on empty ground or on a building, so touches on UI
	 * components do not scroll the camera.
	 */
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);

			Object obj = getTouchOn(x, y);
			if (obj == null || obj instanceof Building) {
				if (obj == null)
					selection = null;
				else 
					selection = (Building) obj;
				pressedX = x;
				pressedY = y;
				pressedCamX = camX;
				pressedCamY = camY;
				pressed = true;
			}

	}

	/**
	 * The camera moves opposite to the finger. Example: pressed at x=100 with `camX` 50, dragged
	 * to x=80, gives `setCamX(70)`.
	 */
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		if (pressed) {
			setCamX(pressedCamX + (pressedX - x));
			setCamY(pressedCamY + (pressedY - y));
		}
	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		if (pressed) {
			pressed = false;
			selection = null;
		}

	}

	/**
	 * A tapped building opens its own view. The map button replaces this view with a `MapView`
	 * centred on the fief's coordinates.
	 */
	protected void touchAction(Object obj) {
		super.touchAction(obj);

		if (obj instanceof Building) {
			((Building) obj).open(getParent());
		} else if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null
					&& button.getLabel().equals(LABEL_BUTTON_MAP)) {
				getParent().removeView(this);
				MediaManager.getInstance().playSound(13);
				
				getParent().addView(
						new MapView(field, field.getFief().getX(),
								field.getFief().getY()));

			}
		}
	}

	/**
	 * Records this fief as the last one entered; `enterTo` compares against it. Any exception in
	 * the try block is only printed, so fields assigned after the failing step stay null.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		FieldManager.getInstance().setLastId(field.getFief().getFiefId());
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILD_QUEUE))
				.setModel(this);
		super.init(ui, images, width, height);

		Component mapBtn = ui.getComponent(LABEL_BUTTON_MAP);

		// The map button is visible only from player level 10; `onPlayerInfoUpdate` reapplies this
		// rule.
		boolean openMap = Player.getInstance().getBean().getLevel() >= 10;
		mapBtn.setVisiable(openMap);
		// 地图类初始化
		MapView.initMapData();
		EventHandlerManager.getInstance().addHandler(handler);

		try {
			hallCursorUI = new UI(GameMIDlet.getUiPath() + "hall_cursor.bin",
					images, PixelFontUtil.getBuffer());
			hallCursor = hallCursorUI.getRoot();
			buildingCursorUI = new UI(GameMIDlet.getUiPath()
					+ "building_cursor.bin", images, PixelFontUtil.getBuffer());
			buildingCursor = buildingCursorUI.getRoot();

			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath() + "ui_login.properties", "utf-8");
			loginSuccess = properties.getProperties("登陆欢迎语");

			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-building.properties", "utf-8");
			addLimitOKTip = properties.getProperties("建筑队列增加成功");
			destorySuccessTip = properties
					.getProperties("building_delete.拆除成功");
			fiefDestoryTipFormat = properties.getProperties("封地被毁");
			enterCurFiefTmp = properties.getProperties("进入当前所在封地提示");

			data = Load.getInstance().getAni(
					GameMIDlet.getGroupPath() + "building.bin");
			bg = new Animation(data.getAnimationIndex(BuildingInfo
					.getInstance().getBGAnimationName()), data, images);

			// One `FunctionBuilding` per bean, kept in bean order until the sort below. A pending
			// `initOpenBuilding` of type 4 opens its first match here.
			buildings = new FunctionBuilding[field.getBuildings().length];
			for (int i = 0; i < buildings.length; i++) {
				BuildingBean bean = field.getBuildings()[i];
				BuildingType type = BuildingTypeManager.getInstance().getType(
						bean.getType());
				buildings[i] = new FunctionBuilding(field.getFief().getFiefId(), type,
						bean, data, images);

				if (initOpenBuilding == 4) {
					if (buildings[i].getBean().getType() == initOpenBuilding) {
						buildings[i].open(getParent());
						initOpenBuilding = -1;
					}
				}

				if (buildings[i].getBean().getType() == BuildingConstants.HALL_BUILDING_TYPE) {
					hall = buildings[i];
				}

			}
			// Takes index 6 before sorting, so this is the seventh building in the bean's order.
			selection = buildings[6];

			ports = new PortBuilding[5];
			for (int i = 0; i < ports.length; i++) {
				ports[i] = new PortBuilding(properties, field.getFief().getFiefId(), i, data, images);
			}

			// Exchange sort by ascending bean Y; it sets the back-to-front drawing order and the
			// hit-test order.
			for (int i = 0; i < buildings.length; i++) {
				for (int j = i + 1; j < buildings.length; j++) {
					if (buildings[i].getBean().getY() > buildings[j]
							.getBean().getY()) {
						FunctionBuilding temp = buildings[i];
						buildings[i] = buildings[j];
						buildings[j] = temp;
					}
				}
			}

			// Effects are loaded only on machines that are not the small type; the script is read
			// as UTF-8 text.
			if (!GameMIDlet.isMinMachineType) {
				AnimationGroupData group = Load.getInstance().getAni(
						GameMIDlet.getGroupPath() + "effect.bin");
				InputStream is = getClass().getResourceAsStream(
						GameMIDlet.getScriptPath() + "field_script.txt");
				byte[] data = new byte[is.available()];
				is.read(data);
				control = new EffectScriptControl(new String(data, "utf-8"),
						this, group, images);
			}

			camWidth = width;
			camHeight = height;
			// Centres the camera on the background. Example: width 800 and screen 240 gives `camX`
			// 280.
			camX = (bg.getWidth(0) - camWidth) / 2;
			camY = (bg.getHeight(0) - camHeight) / 2;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs after `init` has created every object and loads the images for the effects, ports,
	 * buildings, background and both cursors before the base view's resources.
	 */
	protected void loadResources() {
		if (control != null) {
			control.loadResources(getImages());
		}
			PractiseManager.getInstance().getPlayerBean();
		for (int i = 0; i < ports.length; i++) {
			ports[i].loadResources(getImages());
		}
		for (int i = 0; i < buildings.length; i++) {
			buildings[i].loadResources(getImages());
		}

		LoadUtil.loadAnimationResources(bg, getImages());
		LoadUtil.LoadUIResources(buildingCursorUI, getImages());
		LoadUtil.LoadUIResources(hallCursorUI, getImages());

		super.loadResources();
	}

	/**
	 * Among buildings matching type, level and status, returns the one with the lowest position,
	 * or null if none match. Example: matches at positions 5 and 2 return the one at 2.
	 */
	public FunctionBuilding getQuestGuideBuilding(int type, int level,
			int status) {
		Vector vector = new Vector();
		for (int i = 0; i < buildings.length; i++) {
			if (buildings[i].getBean().getType() == type
					&& buildings[i].getBean().getLevel() == level
					&& buildings[i].getBean().getStatus() == status) {
				vector.addElement(buildings[i]);
			}
		}
		if (vector.size() > 0) {
			FunctionBuilding functionBuilding = (FunctionBuilding) vector.firstElement();
			for (int i = 1; i < vector.size(); i++) {
				FunctionBuilding now = (FunctionBuilding) vector.elementAt(i);
				if (functionBuilding.getBean().getPosition() > now.getBean()
						.getPosition()) {
					functionBuilding = now;
				}
			}
			return functionBuilding;
		}
		return null;
	}

	/**
	 * Returns the first port of the given type, or null when none matches or the ports have not
	 * been created yet.
	 */
	public PortBuilding getGuidePortBuilding(int type) {
		if (ports != null) {
			for (int i = 0; i < ports.length; i++) {
				if (ports[i].getType() == type) {
					return ports[i];
				}
			}
		}
		return null;
	}

	/**
	 * Formats the build-queue label as current/size, e.g. "2/3", and caches the string until
	 * either count changes.
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_BUILD_QUEUE)) {
			FiefDataBean bean = getCurrentField();
			int currentNum = FieldInfoUtil.getCurrentBuildNum(bean);
			int queueSize = FieldInfoUtil.getBuildQueueSize(bean);
			if (buildNum != currentNum || buildSize != queueSize) {
				buildNum = currentNum;
				buildSize = queueSize;
				buildQueue = buildNum + "/" + buildSize;
			}
			return buildQueue;
		}
		return super.getText(component);
	}

	public boolean isFullScreen() {
		return true;
	}

	/**
	 * Converts a background X coordinate to a screen X coordinate by subtracting the camera
	 * offset.
	 */
	public int getX(int x) {
		return x - camX;
	}

	public int getY(int y) {
		return y - camY;
	}

	/**
	 * Compares against the id stored by `init`. A different fief replaces the whole view stack
	 * with a new `FieldView`; the same fief only shows a tip.
	 */
	public void enterTo(FiefDataBean fief) {
		if(fief.getFief().getFiefId() != FieldManager.getInstance().getLastId()){
			getParent().removeAll();
			getParent().addView(new FieldView(fief));
		} else {
			getParent().addView(new InfoDialogView(enterCurFiefTmp));
		}
	}

}
