/*
 * Runs the create-character screen. On init it loads the head-portrait ids and message strings,
 * picks a random head, and asks the server for a random name behind a loading view. The player can
 * pick a head from a paged grid, type a name, roll a new random name, or press create, which
 * checks the name locally and then asks the server whether it is taken. Server replies arrive
 * through the registered handler, which pops the loading view and either updates playerName or
 * opens the success view. The handler is added in init and removed in release, so the two must
 * stay paired.
 */
package com.lorlevo.login.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.PlayerNameResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class CreateRoleView extends DefaultView implements TextModel, GridModel {
	
	/**
	 * Head ids below this value set isMale to true; ids at or above it set it to false.
	 */
	private final int ROLE_MIDDLE = 200;
	
	private final String LABEL_GRID = "网格";
	
	private final String LABEL_TEXT_PLAYERNAME = "名称";
	
	private final String LABEL_BUTTON_PLAYERNAME = "名称框";

	private final String LABEL_BUTTON_DICE = "骰子";

	private final String LABEL_BUTTON_CREATE = "创建";

	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private GridComponent gridCom;
	
	private int index;
	
	private String[] roleHeadIds;
	
	private RoleHeadView[] rows;
	
	private boolean isMale;
	
	private int row = -1;
	
	private int column = -1;
	
	private String playerName = "";
	
	private String serverName;

	private int serverId;

	private int maxPage;
	
	private String playerExistStr;

	private String nameLengthTmp;

	private String roleNameError;

	private String roleNameEmpty;
	
	/**
	 * Numeric id of the chosen head portrait, or -1 when a grid tap landed on an empty cell past
	 * the last id; the name-check reply then draws a random one.
	 */
	private int selectionHeadId = -1;
	
	/**
	 * Receives the server replies to both name requests; each reply first removes the current
	 * view, which relies on a LoadingView having been pushed just before the request was sent.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserGetRandomPlayerNameRes(PlayerNameResponse res) {
			//移除Loading界面
			getParent().removeView(getParent().getCurrentView());
			// A successful reply with a null or empty name leaves playerName unchanged; a failed
			// one shows the server's error text.
			if(res.get_ok() == 1){
				if (res.getPlayerName() != null && !"".equals(res.getPlayerName())) {
					playerName = res.getPlayerName();
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		public void onUserCheckPlayerNameRes(PlayerNameResponse res) {
			//移除Loading界面
			getParent().removeView(getParent().getCurrentView());
			if(res.get_ok() == 1){
				if(res.getExist()){
					getParent().addView(new InfoDialogView(playerExistStr));
				}else{
					if (res.getPlayerName() != null && !"".equals(res.getPlayerName())) {
						playerName = res.getPlayerName();
						// The success view needs a head and a gender, so when no valid head is
						// selected a random id is drawn and isMale is recomputed from it.
						if(selectionHeadId == -1){
							int index = random.nextInt(roleHeadIds.length);
							selectionHeadId = Integer.parseInt(roleHeadIds[index]) ;
							isMale = selectionHeadId < ROLE_MIDDLE;
						}
						getParent().addView(new CreateRoleSuccessView(selectionHeadId,playerName,isMale,serverName,serverId));
					}
				}
			}else{
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	public CreateRoleView() {
		super("create_role.bin");
	}

	public CreateRoleView(String serverName,int serverId) {
		this();
		this.serverId = serverId;
		this.serverName = serverName;
	}
	
	private Random random = new Random();
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			Properties properties = Properties
					.create(GameMIDlet.getPropertiesPath()
							+ "properties_login.properties", "utf-8");
			// Head ids come as one comma-separated property; their order fixes the grid positions,
			// because roleHeadIds[i] is drawn by rows[i].
			roleHeadIds = TextUtil.split(properties.getProperties("角色头像ID"), ",");
			
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_login.properties", "utf-8");
			playerExistStr = properties.getProperties("create_role.角色名称已存在提示");
			nameLengthTmp = properties.getProperties("create_role.角色名称长度提示");
			// The length message is filled with the same bounds, 2 and 7, that touchAction
			// enforces, so changing one means changing both.
			nameLengthTmp =  TextUtil.replace(nameLengthTmp, "${min}", String.valueOf(2));
			nameLengthTmp =  TextUtil.replace(nameLengthTmp, "${max}", String.valueOf(7));
			roleNameError = properties.getProperties("create_role.角色名含有特殊字符提示");
			roleNameEmpty = properties.getProperties("create_role.角色名不为空提示");
			
			// The starting head is picked before the name request because that request takes the
			// gender, which is derived from the head id.
			index = random.nextInt(roleHeadIds.length);
			selectionHeadId = Integer.parseInt(roleHeadIds[index]);
			if(selectionHeadId < ROLE_MIDDLE){
				isMale = true;
			}else{
				isMale = false;
			}
			//建名字的时候就需要显示性别了
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().user_getRandomPlayerName(isMale);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((TextComponent) ui.getComponent(LABEL_TEXT_PLAYERNAME)).setModel(this);
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		
		rows = new RoleHeadView[roleHeadIds.length];
		for (int i = 0; i < roleHeadIds.length; i++) {
			RoleHeadView view = rows[i] = new RoleHeadView(roleHeadIds[i]);
			view.init(this, getImages(), gridCom.getGridWidth());
		}
		
		// maxPage is the id count divided by cells per page, rounded up: 10 ids on a 3 by 2 grid
		// give 10 / 6 = 1, plus 1 for the remainder, so 2 pages.
		int num = gridCom.getColumn() * gridCom.getRow();
		maxPage = roleHeadIds.length / num;
		
		// The starting index is split into row and column by the column count; with 3 columns,
		// index 4 gives row 1, column 1.
		row = this.index / gridCom.getColumn();
		column = this.index % gridCom.getColumn();
		
		if (roleHeadIds.length % num != 0) {
			maxPage++;
		}
		
		BgEffectUtil.getInstance().init(ui, width);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() == null) {
				return;
			}
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
				getParent().addView(LoginViewFactory.createLoginView());
				
			} else if (button.getLabel().equals(LABEL_BUTTON_PLAYERNAME)) {
				// Typed text replaces playerName directly and is not validated until create is
				// pressed; the current name is passed in as the starting text.
				TextInput textInput = TextInputFactory.getTextInput();
				textInput.setListener(new TextInputListener(){

					public void input(String text) {
						playerName = text;
					}
					
				});
				textInput.toInput(0, 15, playerName);
			}else	if (button.getLabel().equals(LABEL_BUTTON_DICE)){
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().user_getRandomPlayerName(isMale);
			}else if( button.getLabel().equals(LABEL_BUTTON_CREATE)){
				//创建角色，需要服务器确认是否存在
				if(playerName != null && !"".equals(playerName)){
					if(filterSpecialSign(playerName)){
						getParent().addView(new InfoDialogView(roleNameError));
					}else if(playerName.length() < 2 || playerName.length() > 7){
						getParent().addView(new InfoDialogView(nameLengthTmp));
					} else{
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().user_checkPlayerName(playerName);
					}
				}else if(playerName == null || "".equals(playerName)){
					getParent().addView(new InfoDialogView(roleNameEmpty));
				}
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			row = grid.getRow();
			column = grid.getColumn();
			
			// The tapped cell is mapped to an index across all pages; a cell past the last id,
			// possible on the final page, clears the selection to -1 and keeps the previous
			// gender.
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			if (index < rows.length) {
				selectionHeadId = Integer.parseInt(roleHeadIds[index]) ;
				if(selectionHeadId < ROLE_MIDDLE){
					isMale = true;
				}else{
					isMale = false;
				}
			} else {
				selectionHeadId = -1;
			}
		}
	}

	/**
	 * Returns true if the name contains any single character of the string below; each character
	 * is searched for with indexOf, so the string is used as a set of characters, not as a regular
	 * expression.
	 */
	private boolean filterSpecialSign(String inputStr) {
		boolean result = false;
		String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";		
		char[] charStr = regEx.toCharArray();
		
		for(int i=0;i<charStr.length ;i++){
			int index = inputStr.indexOf(charStr[i]);
			if(index != -1){
				result = true;
				break;
			}
		}
		return result;
	}

	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_PLAYERNAME)) {
			return playerName;
		}
		return "";
	}

	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}

	/**
	 * Called for each visible cell; a cell whose index is beyond the id list is left blank.
	 */
	public void paintContent(GridComponent component, Graphics g, int page,
			int row, int col, boolean select, int x, int y, int w, int h) {
		
		int index = GridUtil.getIndex(component, page, row, col);
		
		if (index < rows.length) {
			rows[index].paint(g, x, y, select);
		}
	}

	/**
	 * Pointer events go first to the grid, with zero offsets, and then to the base view's own
	 * handling.
	 */
	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	/**
	 * Unregisters the reply handler added in init, so replies stop reaching this view once it is
	 * released.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void update() {
		BgEffectUtil.getInstance().update();
		super.update();
	}

}
