/*
 * Draws and runs a scrollable isometric world map of 282 by 282 diamond cells. The terrain types
 * of the cells are packed two per byte in a shared static array. Cities, battle markers, marches
 * and scripted effects from server responses are drawn on top. init sets the camera, loads
 * animations and builds toPaint, a depth-sorted list of cells visible around the camera centre;
 * each frame, paint shifts that list by how many cells the camera has moved instead of rebuilding
 * it. Touch input drags or flings the camera, and once motion stops, update waits a few frames and
 * then requests map data for the middle of the painted range. The event handler is registered in
 * the constructor and removed in release; it fills firePoints, cityBeans and marchs, and it opens
 * detail views for tapped fields.
 */
package com.lorlevo.map.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.events.CityNationUpdate;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.PointBean;
import com.common.valueObject.SweepBean;
import com.framework.load.Load;
import com.framework.view.SubView;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.view.MyCityInfoView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.field.view.FieldResListView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.map.object.Map;
import com.lorlevo.map.object.MapField;
import com.lorlevo.map.object.MapInfo;
import com.lorlevo.map.object.MapMarchDisplayer;
import com.lorlevo.map.object.MapResourceDrop;
import com.lorlevo.map.object.MapUtil;
import com.lorlevo.map.object.TinyMap;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.effect.DynamicEffectPlayer;
import com.lorlevo.util.effect.EffectScriptControl;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.math.MathUtil;
import com.util.properties.Properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MapView extends MainView implements ButtonModel, MapViewControl,
		MapUtil, DynamicEffectPlayer {

	/**
	 * The bounding box of each diamond cell is 128 by 64 pixels, the 2:1 ratio that getX/getY and
	 * the hit test in getCity rely on.
	 */
	public static final int GRID_WIDTH = 128;

	public static final int GRID_HEIGHT = 64;

	/**
	 * With 282 cells per side, the world spans MAP_WIDTH 36096 by MAP_HEIGHT 18048 pixels.
	 */
	public static final int MAP_GRID_WIDTH = 282;

	public static final int MAP_GRID_HEIGHT = 282;

	public static final int MAP_WIDTH = MAP_GRID_WIDTH * GRID_WIDTH;

	public static final int MAP_HEIGHT = MAP_GRID_HEIGHT * GRID_HEIGHT;

	/**
	 * Range of the cell indices drawn in the last paint. update requests data for its midpoint,
	 * and the range stays inverted (MAX/MIN_VALUE) when no cell was drawn.
	 */
	private int startI;

	private int startJ;

	private int endI;

	private int endJ;

	/**
	 * Camera-centre cell at the time initToPaint ran; paint shifts toPaint by the difference
	 * between this cell and the current centre cell.
	 */
	private int centerI;

	private int centerJ;

	private Animation fire;

	/**
	 * Cells with a battle, keyed by Point. Each accepted map-data response clears and refills this
	 * table.
	 */
	private Hashtable firePoints = new Hashtable();

	private Animation map;

	private int trans = 0;

	/**
	 * Top-left of the camera in world pixels; setCamPosition keeps it inside the central half of
	 * the world.
	 */
	private int camX;

	private int camY;

	private int camWidth;

	private int camHeight;

	private boolean fieldFlag = true;

	private boolean pressed;

	private boolean request;

	/**
	 * Fractional camera position during a glide, so that small per-frame steps add up instead of
	 * being lost to int truncation.
	 */
	private double camMoveX;

	private double camMoveY;

	/**
	 * Camera and pointer positions captured at press; a drag offsets the camera from these.
	 */
	private int pressedCamX;

	private int pressedCamY;

	private int pressedX;

	private int pressedY;

	/**
	 * Direction and per-frame speed of a glide in pixels. Each frame, update moves the camera by
	 * speed and subtracts sticky until speed reaches 0.
	 */
	private double angle;

	private double speed;

	private double sticky = 5;

	/**
	 * Frames the pointer has been held. It starts at 1, so the release velocity never divides by
	 * zero.
	 */
	private int timeCounts = 1;

	private MapMarchBean[] marchs;

	/**
	 * Terrain type of every cell as a 4-bit value, two per byte. The array is shared by all
	 * MapView instances and filled once by initMapData.
	 */
	private static byte[] data;

	/**
	 * Terrain animations keyed by their type number as a String, from 1 to MapInfo's field count.
	 * icons holds only the types isField accepts; effectIcons holds city effect types 1 to 3.
	 */
	private Hashtable anis = new Hashtable();

	private Hashtable icons = new Hashtable();

	private Hashtable effectIcons = new Hashtable();

	private int mapX;

	private int mapY;

	private EffectScriptControl control;

	/**
	 * These labels are compared with the button labels from the UI resource in touchAction and
	 * paintOnComponent to identify each button.
	 */
	private String LABEL_BUTTON_GRID = "网格";

	private String LABEL_BUTTON_FIELD = "封地";

	private String LABEL_BUTTON_LOCATION = "定位";

	private String LABEL_BUTTON_MAP = "雷达";

	private String LABEL_BUTTON_INFO = "信息";

	private String LABEL_BUTTON_FAVORITE = "收藏夹";

	private String LABEL_BUTTON_SEARCH = "搜索";

	/**
	 * Cities keyed by cell Point, and the display name of each city bean. Both tables build up
	 * across responses; a later bean on the same cell replaces the entry for that cell.
	 */
	private Hashtable cityBeans = new Hashtable();

	private Hashtable cityNameMap = new Hashtable();

	private UI cursor;

	/**
	 * Cell marked by the cursor animation, or -1,-1 when no cell is marked. paint draws the cursor
	 * only where a city or field has these exact coordinates.
	 */
	private int cursorX = -1;

	private int cursorY = -1;

	private boolean fieldInfoOn;

	private boolean gridOn = false;

	private FieldInfoView fieldInfoUtil;

	private String onPlaceTip;

	private MapMarchDisplayer marchDisplayer;

	private TinyMap tinyMap;

	/**
	 * Number of frames update waits after motion stops before requesting map data;
	 * requestTimeCount counts up to it.
	 */
	private int requestTime = 5;

	private int requestTimeCount;

	/**
	 * City or field tapped last. It is cleared on every touch, and the defends response does
	 * nothing while it is null.
	 */
	private Object fieldBean;

	private ClientEventHandler handler = new ClientEventHandler() {
		// Only a response with _ok equal to 1 is applied. Battle points replace firePoints, cities
		// are merged into cityBeans together with their names, and marchs takes the response's
		// array, which may be null.
		public void onMapGetMapDataRes(MapDataResponse res) {
			if (res.get_ok() == 1) {
				firePoints.clear();
				if (res.getBattlePoints() != null) {
					for (int i = 0; i < res.getBattlePoints().length; i++) {
						PointBean bean = res.getBattlePoints()[i];
						firePoints.put(new Point(bean.getX(), bean.getY()),
								bean);
					}
				}
				if (res.getCitys() != null) {
					for (int i = 0; i < res.getCitys().length; i++) {
						MapCityBean bean = res.getCitys()[i];
						cityBeans.put(new Point(bean.getX(), bean.getY()), bean);
						cityNameMap.put(bean, CityInfo.getInstance().getName(
								bean.getCityId()));
					}
				}
				marchs = res.getMapMarches();
			}
		}

		// Reply to the defends query sent for a tapped MapField. The view on top, normally the
		// LoadingView added in touchAction, is removed first. On success a resource list for the
		// field opens; only types 7 and 8 check whether a battle is marked on the cell. On failure
		// the server's error message is shown.
		public void onBattleViewMapPointDefendsRes(SimpleHerosResponse res) {
			if (fieldBean != null) {
				getParent().removeView(getParent().getCurrentView());
				if (res.get_ok() == 1) {
					if (fieldBean instanceof MapField) {
						MapField mapField = (MapField) fieldBean;
						boolean haveWarSituation = false;
						if (mapField.getType() == 7 || mapField.getType() == 8) {
							haveWarSituation = isFieldWarSituation(mapField
									.getX(), mapField.getY());
						}
						getParent()
								.addView(
										new FieldResListView(mapField.getType(),
												mapField.getX(), mapField
														.getY(),
												res.getHeros(),
												haveWarSituation));
					}
				} else {
					getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		}

		// Cities changing nation change the radar colours, so the tiny map is refreshed.
		public void onCityNationUpdate(CityNationUpdate event) {
			tinyMap.refreshRGB();
		}
	};

	private FlagView flag = new FlagView();

	/**
	 * Ids, as Strings, of finished marches that have already triggered a map-data request, so each
	 * finished march triggers only one request.
	 */
	private java.util.Vector requested = new Vector();

	/**
	 * The handler is registered here and unregistered in release, so the two calls must stay
	 * paired. The start cell is kept for init.
	 */
	public MapView(FiefDataBean field, int initI, int initJ) {
		super(field, "map.bin");
		this.initI = initI;
		this.initJ = initJ;
		EventHandlerManager.getInstance().addHandler(handler);
	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	private int initI;

	private int initJ;

	/**
	 * Asks the server for map data around cell i,j for the fief with FieldManager's last id; the
	 * reply arrives in onMapGetMapDataRes.
	 */
	private void requestMapData(int i, int j) {
		GameMIDlet.getGameNet().getFactory().map_getMapData(
				FieldManager.getInstance().getLastId(), i, j);
	}

	/**
	 * Starts the delayed request: update counts requestTimeCount up to requestTime frames, then
	 * fetches data for the visible area.
	 */
	private void startRequestTimeCount() {
		request = true;
		requestTimeCount = 0;
	}

	/**
	 * Visible cells relative to centerI/centerJ, sorted back to front. The list is built once in
	 * initToPaint and reused every frame, which stays correct only while the camera size does not
	 * change.
	 */
	private java.util.Vector toPaint = new Vector();

	/**
	 * Breadth-first search from the camera-centre cell over the four grid neighbours. It keeps
	 * each cell whose box overlaps the camera and expands only from cells it keeps. Cells beyond
	 * the map edge are kept as well; paint filters them out after shifting. camX, camY, camWidth
	 * and camHeight must already be set.
	 */
	private void initToPaint() {
		java.util.Vector opened = new Vector();
		java.util.Vector toOpen = new Vector();
		int tempI = getI(camX + camWidth / 2, camY + camHeight / 2);
		int tempJ = getJ(camX + camWidth / 2, camY + camHeight / 2);
		centerI = tempI;
		centerJ = tempJ;

		toOpen.addElement(new Point(tempI, tempJ));
		while (!toOpen.isEmpty()) {
			Point point = (Point) toOpen.firstElement();
			toOpen.removeElementAt(0);
			opened.addElement(point);
			int i = point.x;
			int j = point.y;
			int x = getX(i, j);
			int y = getY(i, j);
			// Overlap test for two axis-aligned boxes: on each axis, the distance between centres
			// must be less than half the camera size plus half the cell size.
			if (Math.abs(camX + camWidth / 2 - x - GRID_WIDTH / 2) < camWidth
					/ 2 + GRID_WIDTH / 2
					&& Math.abs(camY + camHeight / 2 - y - GRID_HEIGHT / 2) < camHeight
							/ 2 + GRID_HEIGHT / 2) {
				toPaint.addElement(point);
				Point up = new Point(i, j - 1);
				if (!opened.contains(up) && !toOpen.contains(up)) {
					toOpen.addElement(up);
				}
				Point down = new Point(i, j + 1);
				if (!opened.contains(down) && !toOpen.contains(down)) {
					toOpen.addElement(down);
				}
				Point left = new Point(i - 1, j);
				if (!opened.contains(left) && !toOpen.contains(left)) {
					toOpen.addElement(left);
				}
				Point right = new Point(i + 1, j);
				if (!opened.contains(right) && !toOpen.contains(right)) {
					toOpen.addElement(right);
				}
			}
		}
		// Exchange sort by getY, that is by i+j. Cells higher on screen are painted first, and
		// lower cells are drawn over them. The sort is quadratic, but it runs only from init.
		for (int i = 0; i < toPaint.size(); i++) {
			for (int j = i + 1; j < toPaint.size(); j++) {
				Point a = (Point) toPaint.elementAt(i);
				int aY = getY(a.x, a.y);
				Point b = (Point) toPaint.elementAt(j);
				int bY = getY(b.x, b.y);
				if (aY > bY) {
					toPaint.setElementAt(a, j);
					toPaint.setElementAt(b, i);
				}
			}
		}
	}

	/**
	 * Types 0 and 9 to 11 are rejected, so 1 to 8 and 12 to 15 count as fields; for example, type
	 * 3 is a field and type 10 is not.
	 */
	private boolean isField(int type) {
		return type != 0
				&& (type < 9 || type > 11);
	}

	/**
	 * True when a battle point from the latest response is on that cell. The lookup builds a new
	 * Point and depends on Point's value equality.
	 */
	public boolean isFieldWarSituation(int x, int y) {
		boolean flag = false;
		if (firePoints != null) {
			flag = firePoints.containsKey(new Point(x, y));
		}
		return flag;
	}

	protected void paint(Graphics g) {
		// Ground tiles are laid in columns anchored on world x MAP_WIDTH/2. For example, with a
		// tile 200 wide and camX 48 pixels left of that line, startX is -(200 - 48) = -152, so a
		// tile edge falls at screen x 48, which is the centre line.
		int startX = 0;
		if (camX < MAP_WIDTH / 2) {
			startX = -(map.getAniWidth(trans) - Math.abs(MAP_WIDTH / 2 - camX)
					% map.getAniWidth(trans));
		} else if (camX > MAP_WIDTH / 2) {
			startX = -(camX - MAP_WIDTH / 2) % map.getAniWidth(trans);
		}

		int startY = -(camY % map.getAniHeight(trans));
		int endX = camWidth;
		int endY = camHeight;
		for (int x = startX; x < endX; x += map.getAniWidth(trans)) {
			for (int y = startY; y < endY; y += map.getAniHeight(trans)) {
				// Columns alternate with the parity of their world column. Odd columns are drawn
				// twice, half a tile up and half a tile down, so their tiles sit between those of
				// the even columns.
				if ((camX + x) / map.getAniWidth(trans) % 2 == 0) {
					map.paint(g, x, y, trans);
				} else {
					int tempX = x;
					int tempY = y - map.getAniHeight(trans) / 2;
					map.paint(g, tempX, tempY, trans);
					tempX = x;
					tempY = y + map.getAniHeight(trans) / 2;
					map.paint(g, tempX, tempY, trans);
				}
			}
		}

		// Reset so that the min/max updates below record only cells that are actually drawn.
		startI = Integer.MAX_VALUE;
		startJ = Integer.MAX_VALUE;
		endI = Integer.MIN_VALUE;
		endJ = Integer.MIN_VALUE;
		int tempI = getI(camX + camWidth / 2, camY + camHeight / 2);
		int tempJ = getJ(camX + camWidth / 2, camY + camHeight / 2);
		int k = 0;
		while (k < toPaint.size()) {
			Point point = (Point) toPaint.elementAt(k);
			int X = point.x;
			int Y = point.y;
			// Each relative point is shifted in place by the number of cells the camera centre has
			// moved since initToPaint, and restored after drawing. The restore is outside the
			// bounds check, so cells off the map are restored too.
			point.x = point.x + (tempI - centerI);
			point.y = point.y + (tempJ - centerJ);
			k++;
			if (point.x >= 0 && point.y >= 0 && point.x < MAP_GRID_WIDTH
					&& point.y < MAP_GRID_HEIGHT) {
				int i = point.x;
				int j = point.y;
				int x = getX(i, j);
				int y = getY(i, j);
				startI = Math.min(startI, i);
				startJ = Math.min(startJ, j);
				endI = Math.max(endI, i);
				endJ = Math.max(endJ, j);
				int tempX = 0;
				int tempY = 0;
				tempX = x - camX;
				tempY = y - camY;
				// Cell i,j is at position i*282+j, two cells per byte: an even position reads the
				// high nibble and an odd one the low nibble. For example, cell (1,3) is position
				// 285, so it is the low nibble of byte 142.
				int position = i * MAP_GRID_WIDTH + j;
				int index = position / 2;
				int type = 0;
				if (position % 2 == 0) {
					type = (data[index] & 0xF0) >> 4;
				} else {
					type = data[index] & 0x0F;
				}
				if (anis.containsKey(String.valueOf(type))) {
					Animation ani = (Animation) anis.get(String.valueOf(type));
					// Terrain art is aligned to the bottom of the cell, so taller animations rise
					// above the diamond.
					ani.paint(g, tempX, tempY + GRID_HEIGHT
							- ani.getAniHeight(trans), trans);
				}
				int objectX = -1, objectY = -1;
				// A city on the cell takes priority over its terrain type; otherwise field types
				// get the resource overlay. objectX/objectY record which cell holds a tappable
				// object.
				if (cityBeans.containsKey(point)) {
					MapCityBean bean = (MapCityBean) cityBeans.get(point);
					String cityName = (String) cityNameMap.get(bean);
					flag.paint(g, bean, cityName, tempX + 12, tempY + 37);
					if (fieldInfoOn) {
						CityRule rule = CityManager.getInstance().getRule(
								bean.getCityId());
						Animation icon = (Animation) effectIcons.get(String
								.valueOf(rule.getEffectType()));
						fieldInfoUtil.paintInfo(g, tempX, tempY, icon);
					}
					objectX = bean.getX();
					objectY = bean.getY();
				} else if (isField(type)) {
					FiefInfoBean fiefData = FieldManager.getInstance()
							.getField(FieldManager.getInstance().getLastId())
							.getFief();
					int i1 = fiefData.getX() - i;
					int i2 = fiefData.getY() - j;
					if (type == 1) {
						Map.getInstance();
						Map.fieldX = X;
						Map.getInstance();
						Map.fieldY = Y;
					}
					if (fieldInfoOn) {
						Animation icon = (Animation) icons.get(String
								.valueOf(type));
						// f tells the overlay whether the player's level reaches the level of the
						// field's drop.
						boolean f = MapResourceDrop.getInstance().getFieldDrop(
								type).getLevel() <= Player.getInstance()
								.getBean().getLevel();
						String name = FieldInfo.getInstance().getName(type);
						fieldInfoUtil.paintInfo(g, tempX, tempY, name, icon, f);
					}
					objectX = i;
					objectY = j;
				}

				if (fire != null && firePoints.containsKey(point)) {
					fire.paint(g, tempX, tempY, trans);
				}

				if (objectX != -1 && objectY != -1 && objectX == cursorX
						&& objectY == cursorY) {
					cursor.getRoot().paint(g, tempX, tempY);
				}
				if (gridOn) {
					paintGrid(g, getX(i, j) - camX, getY(i, j) - camY, i, j,
							type);
				}
			}
			point.x = X;
			point.y = Y;
		}

		// Only marches whose end time is still ahead are drawn. update turns finished marches into
		// refresh requests.
		for (int i = 0; marchs != null && i < marchs.length; i++) {
			if (marchs[i].getEndTime() > Time.getInstance().currentTimeMills()) {
				marchDisplayer.paint(g, marchs[i], this, -camX, -camY, camX,
						camY, camWidth, camHeight);
			}
		}
		// Second pass over the same tile positions for the effect script. mapX/mapY are set before
		// each control.paint, and getX(int)/getY(int) add them, so the script's drawing is offset
		// to each tile in turn.
		for (int x = startX; x < endX; x += map.getAniWidth(trans)) {
			for (int y = startY; y < endY; y += map.getAniHeight(trans)) {
				if ((camX + x) / map.getAniWidth(trans) % 2 == 0) {
					mapX = x;
					mapY = y;
					if (control != null) {
						control.paint(g);
					}
				} else {
					mapX = x;
					mapY = y - map.getAniHeight(trans) / 2;

					if (control != null) {
						control.paint(g);
					}
					mapX = x;
					mapY = map.getAniHeight(trans) / 2 + y;
					if (control != null) {
						control.paint(g);
					}

				}
			}
		}
		// super.paint comes last, so whatever MainView draws appears over the map.
		super.paint(g);
	}

	/**
	 * Draws the quest award row at the centre of the screen when one is present.
	 */
	public void paintQuestAward(Graphics g) {
		if (questAwardRowUtil != null) {
			questAwardRowUtil.paint(g, camWidth / 2, camHeight / 2);
		}
	}

	/**
	 * Loads the packed terrain file into the static array; later calls do nothing. The array is
	 * 282*282/2 = 39762 bytes (one byte more only if the cell count were odd) and is filled one
	 * byte at a time.
	 */
	public static void initMapData() {
		if (data == null) {
			InputStream is = MapView.class.getResourceAsStream(GameMIDlet
					.getMapPath()
					+ "map.bin");
			data = new byte[MAP_GRID_WIDTH * MAP_GRID_HEIGHT / 2
					+ (((MAP_GRID_WIDTH * MAP_GRID_HEIGHT) % 2 == 0) ? 0 : 1)];
			try {
				for (int i = 0; i < data.length; i++) {
					data[i] = (byte) is.read();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * The order of steps matters. camWidth/camHeight must be set before setCamPosition clamps the
	 * start position, and initToPaint runs last because it needs the final camera. The start
	 * camera centres cell initI,initJ by offsetting its box by half the difference between the
	 * cell size and the screen size.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		super.init(ui, images, width, height);

		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-map.properties", "UTF-8");
			onPlaceTip = properties.getProperties("已在指定位置");
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			cursor = new UI(GameMIDlet.getUiPath() + "map_cursor.bin", images,
					PixelFontUtil.getBuffer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		camWidth = width;
		camHeight = height;

		setCamPosition(getX(initI, initJ) + (GRID_WIDTH - camWidth) / 2,
				getY(initI, initJ) + (GRID_HEIGHT - camHeight) / 2);
		cursorX = initI;
		cursorY = initJ;
		AnimationGroupData tempData = Load.getInstance().getAni(
				GameMIDlet.getGroupPath() + "map.bin");

		tinyMap = new TinyMap();
		fire = new Animation(tempData.getAnimationIndex(MapInfo.getInstance()
				.getFireAnimationName()), tempData, images);
		map = new Animation(tempData.getAnimationIndex(MapInfo.getInstance()
				.getGroudAnimationName()), tempData, images);

		int num = MapInfo.getInstance().getFieldNum();
		for (int i = 1; i <= num; i++) {
			Animation temp = new Animation(tempData.getAnimationIndex(MapInfo
					.getInstance().getFieldAnimationName(i)), tempData, images);
			anis.put(String.valueOf(i), temp);
		}

		AnimationGroupData iconData = Load.getInstance().getAni(
				GameMIDlet.getGroupPath() + "icon.bin");
		for (int i = 1; i <= num; i++) {
			// Only field types get a resource icon, the same test paint uses before looking one
			// up.
			if (isField(i)) {
				Animation icon = new Animation(iconData.getAnimationIndex(MapInfo.getInstance().getFieldResoucesIconName(i)),
													iconData, images);
				icons.put(String.valueOf(i), icon);
			}
		}

		// In paint, a city rule's effect type is looked up in this table, so only types 1 to 3
		// have an icon.
		for (int i = 1; i <= 3; i++) {
			Animation icon = new Animation(iconData.getAnimationIndex(MapInfo
					.getInstance().getCityEffectIconName(i)), iconData, images);
			effectIcons.put(String.valueOf(i), icon);
		}

		// Scripted effects are skipped on the small machine type, which leaves control null; every
		// use of control checks for null.
		if (!GameMIDlet.isMinMachineType) {
			AnimationGroupData group = Load.getInstance().getAni(
					GameMIDlet.getGroupPath() + "effect.bin");
			InputStream is = getClass().getResourceAsStream(
					GameMIDlet.getScriptPath() + "map_script.txt");
			try {
				// Reads the whole script in one call, sized by available(). This local array hides
				// the static terrain data.
				byte[] data = new byte[is.available()];
				is.read(data);
				control = new EffectScriptControl(new String(data, "utf-8"),
						this, group, images);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		requestMapData(initI, initJ);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_MAP)).setModel(this);

		fieldInfoUtil = new FieldInfoView();
		marchDisplayer = new MapMarchDisplayer();

		initToPaint();
	}

	/**
	 * Loads images for the objects created in init, so init must run first.
	 */
	protected void loadResources() {
		LoadUtil.LoadUIResources(cursor, getImages());
		tinyMap.init(getImages());
		LoadUtil.loadAnimationResources(fire, getImages());
		LoadUtil.loadAnimationResources(map, getImages());
		Enumeration enu = anis.elements();
		while (enu.hasMoreElements()) {
			LoadUtil.loadAnimationResources((Animation) enu.nextElement(),
					getImages());
		}
		enu = icons.elements();
		while (enu.hasMoreElements()) {
			LoadUtil.loadAnimationResources((Animation) enu.nextElement(),
					getImages());
		}

		enu = effectIcons.elements();
		while (enu.hasMoreElements()) {
			LoadUtil.loadAnimationResources((Animation) enu.nextElement(),
					getImages());
		}
		if (control != null) {
			control.loadResources(getImages());
		}
		flag.init(getImages());
		fieldInfoUtil.init(getImages());
		marchDisplayer.init(getImages());
		super.loadResources();

	}

	protected void update() {
		super.update();
		if (control != null) {
			control.run();
		}
		cursor.getRoot().update();
		// A march whose end time has passed causes one map-data request at its target. Its id goes
		// into requested, so later frames skip it.
		for (int i = 0; marchs != null && i < marchs.length; i++) {
			if (marchs[i].getEndTime() <= Time.getInstance().currentTimeMills()
					&& !requested.contains(String.valueOf(marchs[i].getId()))) {
				requested.addElement(String.valueOf(marchs[i].getId()));
				requestMapData(marchs[i].getTargetX(), marchs[i].getTargetY());
			}
		}
		marchDisplayer.update();
		// Animations loop: any animation that finishes its play is reset.
		Enumeration enu = anis.elements();
		while (enu.hasMoreElements()) {
			Animation ani = (Animation) enu.nextElement();
			if (ani.play()) {
				ani.reset();
			}
		}
		if ( fire.play()) {
			fire.reset();
		}
		if (pressed) {
			timeCounts++;
		}
		// Glide with decay. For example, at speed 15 the camera moves 15, then 10, then 5 pixels;
		// when speed is 5 it is not above sticky, so it drops to 0 and the delayed request starts,
		// after 30 pixels in total.
		if (speed > 0) {
			double tempX = MathUtil.getX(speed, angle);
			camMoveX += tempX;
			double tempY = MathUtil.getY(speed, angle);
			camMoveY += tempY;
			setCamPosition((int) camMoveX, (int) camMoveY);
			if (speed > sticky) {
				speed -= sticky;
			} else {
				speed = 0;
				startRequestTimeCount();
			}
		} else if (request) {
			if (requestTimeCount < requestTime) {
				requestTimeCount++;
			} else {

				request = false;

				if (startI >= 0 && startJ >= 0 && endI >= 0 && endJ >= 0) {
					int tempI = startI + (endI - startI) / 2;
					int tempJ = startJ + (endJ - startJ) / 2;
					requestMapData(tempI, tempJ);
				}
			}
		}
	}

	/**
	 * UI components from MainView take priority; the scan of map cells runs only when no component
	 * is hit.
	 */
	public Object getTouchOn(int x, int y) {
		Object obj = super.getTouchOn(x, y);
		if (obj == null) {
			obj = getCity(x, y);
		}
		return obj;
	}

	public void touchAction(Object obj) {
		super.touchAction(obj);
		// Cleared first, so a defends reply for an earlier tap is ignored once anything else has
		// been touched.
		fieldBean = null;
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_FIELD)) {
					getParent().removeView(this);
					MediaManager.getInstance().playSound(13);
					getParent().addView(
							new FieldView(FieldManager.getInstance().getField(
									FieldManager.getInstance().getLastId())));
				} else if (button.getLabel().equals(LABEL_BUTTON_MAP)) {
					getParent().addView(new TinyMapView(this));
				} else if (button.getLabel().equals(LABEL_BUTTON_GRID)) {
					gridOn = !gridOn;
				} else if (button.getLabel().equals(LABEL_BUTTON_LOCATION)) {
					// Works out the camera that centres the current fief. If the camera is already
					// within 40 pixels of it, a tip dialog appears instead of a glide.
					int id = FieldManager.getInstance().getLastId();
					FiefDataBean bean = FieldManager.getInstance().getField(id);
					int tempCamX = getX(bean.getFief().getX(), bean.getFief()
							.getY())
							+ GRID_WIDTH / 2 - camWidth / 2;
					int tempCamY = getY(bean.getFief().getX(), bean.getFief()
							.getY())
							+ GRID_HEIGHT / 2 - camHeight / 2;
					if (MathUtil.getDistance(camX, camY, tempCamX, tempCamY) < 40) {
						getParent().addView(new InfoDialogView(onPlaceTip));
					} else {
						setViewToCity(bean.getFief().getX(), bean.getFief()
								.getY());
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_INFO)) {
					fieldInfoOn = !fieldInfoOn;
				} else if (button.getLabel().equals(LABEL_BUTTON_FAVORITE)) {
					// the favorite button has no action on this view
				} else if (LABEL_BUTTON_SEARCH.equals(button.getLabel())) {
					getParent().addView(new SearchView(this));
				}
			}
		} else if (obj instanceof MapCityBean || obj instanceof SweepBean
				|| obj instanceof MapField) {
			// A detail panel already on top is closed first, so tapping another object replaces it
			// instead of stacking another panel.
			if (getParent().getCurrentView() instanceof SubView) {
				getParent().removeView(getParent().getCurrentView());
			}
			if (obj instanceof MapCityBean) {
				fieldBean = obj;
				MapCityBean cityBean = (MapCityBean) obj;
				boolean haveWarSituation = isFieldWarSituation(cityBean.getX(),
						cityBean.getY());
				// A city of the player's own nation opens the own-city panel; any other nation
				// opens the foreign panel.
				if (cityBean.getNationId() == Player.getInstance().getBean()
						.getNationId()) {
					getParent().addView(
							new MyCityInfoView(cityBean, haveWarSituation));
				} else {
					getParent().addView(
							new OtherNationCityView(cityBean,
									haveWarSituation));
				}
			} else if (obj instanceof MapField) {
				fieldBean = obj;
				// The LoadingView stays until onBattleViewMapPointDefendsRes removes the view on
				// top.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory()
						.battle_viewMapPointDefends(
								((MapField) fieldBean).getX(),
								((MapField) fieldBean).getY());
			}
		}
	}

	/**
	 * Moves the cursor to the pressed city or field; a press on empty map clears it, and any other
	 * object leaves it unchanged.
	 */
	protected void pressOn(Object obj) {
		if (obj instanceof MapField) {
			cursorX = ((MapField) obj).getX();
			cursorY = ((MapField) obj).getY();
		} else if (obj instanceof MapCityBean) {
			cursorX = ((MapCityBean) obj).getX();
			cursorY = ((MapCityBean) obj).getY();
		} else if (obj == null) {
			cursorX = -1;
			cursorY = -1;
		}
		super.pressOn(obj);
	}

	/**
	 * Acts only when Map allows dragging. A press during a glide stops it and starts the delayed
	 * request, so data is fetched where the camera stopped.
	 */
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		Map.getInstance();
		if(Map.haveDraggMap)
		{
			pressedX = x;
			pressedY = y;
			pressedCamX = camX;
			pressedCamY = camY;
			if (speed > 0) {
				startRequestTimeCount();
				speed = 0;
			}
			pressed = true;
			timeCounts = 1;
		}
	}

	/**
	 * Release velocity is the drag distance divided by the frames held, and glide speed is half
	 * its length. For example, dragging 120 pixels left over 4 counts gives tempX 30 and speed 15.
	 * The camera keeps moving opposite to the finger, continuing the drag.
	 */
	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		Map.getInstance();
		if(Map.haveDraggMap)
		{
			pressed = false;
			int tempX = (pressedX - x) / timeCounts;
			int tempY = (pressedY - y) / timeCounts;
			if (Math.abs(tempX) > 0 || Math.abs(tempY) > 0) {
				angle = MathUtil.getAngle(0, 0, tempX, tempY);
				speed = MathUtil.getDistance(0, 0, tempX, tempY) / 2;
				startRequestTimeCount();
				camMoveX = camX;
				camMoveY = camY;
			}
		}
	}

	/**
	 * The camera follows the finger, measured from where the press started. Any pending delayed
	 * request is cancelled so nothing is fetched during a drag.
	 */
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		Map.getInstance();
		if(Map.haveDraggMap)
		{
			setCamPosition(pressedCamX + (pressedX - x), pressedCamY
					+ (pressedY - y));
			if (request) {
				request = false;
			}
		}
	}

	/**
	 * Together these four bounds confine the camera to the central half of the world: x from 9024
	 * to 27072 and y from 4512 to 13536.
	 */
	private int getMapDataX() {
		return GRID_WIDTH * MAP_GRID_WIDTH / 4;
	}

	private int getMapDataWidth() {
		return MAP_WIDTH / 2;
	}

	private int getMapDataY() {
		return GRID_HEIGHT * MAP_GRID_HEIGHT / 4;
	}

	private int getMapDataHeight() {
		return MAP_HEIGHT / 2;
	}

	/**
	 * Clamps each axis on its own. For example, with camWidth 240, x 30000 becomes 27072 - 240 =
	 * 26832.
	 */
	private void setCamPosition(int x, int y) {
		if (x < getMapDataX()) {
			camX = getMapDataX();
		} else if (camWidth + x > getMapDataX() + getMapDataWidth()) {
			camX = getMapDataX() + getMapDataWidth() - camWidth;
		} else {
			camX = x;
		}
		if (y < getMapDataY()) {
			camY = getMapDataY();
		} else if (camHeight + y > getMapDataY() + getMapDataHeight()) {
			camY = getMapDataY() + getMapDataHeight() - camHeight;
		} else {
			camY = y;
		}
	}

	/**
	 * Isometric projection of cell i,j to the top-left of its box: a step in i moves right and
	 * down, a step in j moves left and down. Cell (0,0) is at x 17984, y 0, the top corner of the
	 * world.
	 */
	public int getX(int i, int j) {
		return (i - j) * GRID_WIDTH / 2 + MAP_WIDTH / 2 - GRID_WIDTH / 2;
	}

	public int getY(int i, int j) {
		return (i + j) * GRID_HEIGHT / 2;
	}

	/**
	 * Approximate inverse of getX/getY, measured from the map data origin with truncating
	 * division. The centre of cell (141,141), pixel 18048,9056, gives i 141 but j 142 (j comes out
	 * as 71 - 70 + 141), so the result can be one cell off.
	 */
	public int getI(int x, int y) {
		return (x - getMapDataX()) / GRID_WIDTH + (y - getMapDataY())
				/ GRID_HEIGHT;
	}

	public int getJ(int x, int y) {
		return (y - getMapDataY()) / GRID_HEIGHT - (x - getMapDataX())
				/ GRID_WIDTH + MAP_GRID_WIDTH / 2;
	}

	/**
	 * Value key for cells: two points are equal when both coordinates match and both belong to the
	 * same MapView. Points stored as Hashtable keys must not change; paint changes only toPaint's
	 * points, which are used only as lookup arguments.
	 */
	private class Point {
		private int x;

		private int y;

		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + x;
			result = prime * result + y;
			return result;
		}

		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Point other = (Point) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (x != other.x)
				return false;
			if (y != other.y)
				return false;
			return true;
		}

		private MapView getOuterType() {
			return MapView.this;
		}
	}

	/**
	 * Debug overlay drawn when gridOn is set: a green diamond outline and the text i,j=type at the
	 * centre of the cell.
	 */
	private void paintGrid(Graphics g, int x, int y, int i, int j, int type) {
		g.setColor(0xff00);
		g.drawLine(x, y + GRID_HEIGHT / 2, x + GRID_WIDTH / 2, y);
		g.drawLine(x + GRID_WIDTH / 2, y, x + GRID_WIDTH, y + GRID_HEIGHT / 2);
		g.drawLine(x + GRID_WIDTH, y + GRID_HEIGHT / 2, x + GRID_WIDTH / 2, y
				+ GRID_HEIGHT);
		g.drawLine(x + GRID_WIDTH / 2, y + GRID_HEIGHT, x, y + GRID_HEIGHT / 2);
		g.drawString(i + "," + j + "=" + type, x + GRID_WIDTH / 2, y
				+ GRID_HEIGHT / 2, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * The target is relative to the map data origin. The method computes the clamped camera that
	 * centres the target and starts a glide. A speed of sqrt(2*sticky*distance) makes the
	 * decreasing steps add up to about the distance; for example, 1000 pixels gives speed 100, and
	 * the steps 100+95+...+5 total 1050.
	 */
	public void setViewTo(int x, int y) {
		int tempCamX = getMapDataX() + x + GRID_WIDTH / 2 - camWidth / 2;
		if (tempCamX < getMapDataX()) {
			tempCamX = getMapDataX();
		} else if (camWidth + tempCamX > getMapDataX() + getMapDataWidth()) {
			tempCamX = getMapDataX() + getMapDataWidth() - camWidth;
		}
		int tempCamY = getMapDataY() + y + GRID_HEIGHT / 2 - camHeight / 2;
		if (tempCamY < getMapDataY()) {
			tempCamY = getMapDataY();
		} else if (camHeight + tempCamY > getMapDataY() + getMapDataHeight()) {
			tempCamY = getMapDataY() + getMapDataHeight() - camHeight;
		}
		System.out.println("目标位置=" + x + "," + y);
		System.out.println("从" + camX + "," + camY + "移动到" + tempCamX + ","
				+ tempCamY);
		double distance = MathUtil.getDistance(camX, camY, tempCamX, tempCamY);
		angle = MathUtil.getAngle(camX, camY, tempCamX, tempCamY);
		speed = Math.sqrt(2 * sticky * distance);
		camMoveX = camX;
		camMoveY = camY;
	}

	/**
	 * Scans every cell of the map, keeps the ones visible in the camera, and hit-tests the tap
	 * against each cell's diamond. The first hit holding a city returns its bean, and the first
	 * hit on a field type returns a new MapField; otherwise the method returns null.
	 */
	private Object getCity(int x, int y) {
		for (int i = 0; i < MAP_GRID_WIDTH; i++) {
			for (int j = 0; j < MAP_GRID_HEIGHT; j++) {
				int tempX = getX(i, j);
				int tempY = getY(i, j);
				if (Math.abs(camX + camWidth / 2 - tempX - GRID_WIDTH / 2) < camWidth
						/ 2 + GRID_WIDTH / 2
						&& Math.abs(camY + camHeight / 2 - tempY
								- GRID_HEIGHT / 2) < camHeight / 2
								+ GRID_HEIGHT / 2) {
					tempX = tempX - camX + GRID_WIDTH / 2;
					tempY = tempY - camY + GRID_HEIGHT / 2;
					tempX = x - tempX;
					tempY = y - tempY;
					// Diamond test around the cell centre: |dy| must be below (64 - |dx|) / 2. For
					// example, dx 32 allows |dy| up to 15.
					if (Math.abs(tempX) < GRID_WIDTH / 2
							&& Math.abs(tempY) < (GRID_WIDTH / 2 - Math
									.abs(tempX))
									* GRID_HEIGHT / GRID_WIDTH) {
						Point key = new Point(i, j);
						int position = i * MAP_GRID_WIDTH + j;
						int index = position / 2;
						int type = 0;
						if (position % 2 == 0) {
							type = (data[index] & 0xF0) >> 4;
						} else {
							type = data[index] & 0x0F;
						}
						if (cityBeans.containsKey(key)) {
							return (MapCityBean) cityBeans.get(key);
						} else if (isField(type)) {
							return new MapField(type, i, j);
						}
					}
				}
			}
		}
		return null;
	}

	public boolean isFullScreen() {
		return true;
	}

	/**
	 * Adds the offset of the tile the effect script is drawing for; paint sets mapX/mapY before
	 * each call to control.paint.
	 */
	public int getX(int x) {
		return mapX + x;
	}

	public int getY(int y) {
		return mapY + y;
	}

	/**
	 * Moves the cursor to cell x,y and glides the camera so that the cell is centred.
	 */
	public void setViewToCity(int x, int y) {
		cursorX = x;
		cursorY = y;
		int tempX = getX(x, y);
		int tempY = getY(x, y);
		setViewTo(tempX - getMapDataX(), tempY - getMapDataY());
	}

	public String getButtonText(ButtonComponent com) {
		return null;
	}

	/**
	 * Draws the part of the tiny map around the camera centre inside the radar button. The camera
	 * centre is scaled by the ratio of tiny map size to world size, and the window is clamped to
	 * TinyMap's view bounds.
	 */
	public void paintOnComponent(Component com, boolean onFocused, Graphics g,
			int x, int y, int width, int height) {
		if (com.getLabel().equals(LABEL_BUTTON_MAP)) {
			double rateX = TinyMap.TINY_MAP_WIDTH / (double) MAP_WIDTH;
			double rateY = TinyMap.TINY_MAP_HEIGHT / (double) MAP_HEIGHT;
			int mapX = (int) ((camX - getMapDataX() + camWidth / 2) * rateX);
			int mapY = (int) ((camY - getMapDataY() + camHeight / 2) * rateY);
			if (mapX - width / 2 < 0) {
				mapX = 0;
			} else if (width / 2 + mapX > TinyMap.VIEW_WIDTH) {
				mapX = TinyMap.VIEW_WIDTH - width;
			} else {
				mapX -= width / 2;
			}
			if (mapY - height / 2 < 0) {
				mapY = 0;
			} else if (height / 2 + mapY > TinyMap.VIEW_HEIGHT) {
				mapY = TinyMap.VIEW_HEIGHT - height;
			} else {
				mapY -= height / 2;
			}
			tinyMap.paintMap(g, mapX, mapY, x, y, width, height);
		}
	}

	/**
	 * Camera position relative to the map data origin, the same coordinates setViewTo takes.
	 */
	public int getViewX() {
		return camX - getMapDataX();
	}

	public int getViewY() {
		return camY - getMapDataY();
	}

	public int getViewWidth() {
		return camWidth;
	}

	public int getViewHeight() {
		return camHeight;
	}

	public int getMapWidth() {
		return MAP_WIDTH;
	}

	public int getMapHeight() {
		return MAP_HEIGHT;
	}

	public int getGridWidth() {
		return GRID_WIDTH;
	}

	public int getGridHeight() {
		return GRID_HEIGHT;
	}

	/**
	 * Makes the given fief current, goes back to this map view and glides to the fief's cell.
	 */
	public void enterTo(FiefDataBean bean) {
		FieldManager.getInstance().setLastId(bean.getFief().getFiefId());
		getParent().backToView(this);
		setViewToCity(bean.getFief().getX(), bean.getFief().getY());
	}

	/**
	 * Draws the upgrade award at the centre of the screen when one is present.
	 */
	public void paintUpgradeAward(Graphics g) {
		if (upgradeAwardUtil != null) {
			upgradeAwardUtil.paint(g, camWidth / 2, camHeight / 2);
		}
	}
}
