/*
 * Builds and draws one row of the reinforcement lookup list for a marching force. init loads the
 * row layout and fills name, level and nation through getHeroData. It binds a text model, keeps
 * the cover panel and the row component, and, when player info exists, loads the player icon's
 * frame images into the shared image table and attaches a clip model that draws the icon. paint
 * shows selection through the cover panel's focus. pointerPressed records the touched component so
 * that the following pointerReleased can clear the pressed look of that button.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 查看增援一行武将信息
 */
public class MilitaryLookupRowView {
	/**  行控件 */
	private Component rowComponent;
	
	/**
	 * Set by getHeroData; level and nation are filled only in the isMinMachineType branch or the
	 * no-player case.
	 */
	private String name;
	private String level;
	private String nation;
	
	/**
	 * The panel whose focus state marks the selected row, instead of the whole row.
	 */
	private Component cover;
	
	private UI ui;
	
	/** 行名称 */
	private final String LABEL_COM = "行";
	/** 武将的姓名 */
	private final String LABEL_TEXT_NAME = "名称";
	/** 等级 */
	private final String LABEL_TEXT_LEVEL = "等级";
	/** 武将的国籍 */
	private final String LABEL_TEXT_NATION = "国家";
	/** 武将数量 */
	private final String LABEL_TEXT_HERO_COUNT = "武将数";
	/** 兵力 */
	private final String LABEL_TEXT_TROOPS = "兵力";	
	/** 查看增援面板组件名称  */
	private final String LABEL_COM_COVER = "面";
	/** 武将的图标 */
	private final String LABEL_CLIP_ICON= "图标";
	
	/** 部队对象 */
	private MarchHeroesBean marchHeroBean;

	/** 按下时触摸到的组件 */
	private Object obj;
	
	/**
	 * 构造
	 * @param _marchHeroesBean 武将信息
	 */
	public MilitaryLookupRowView(MarchHeroesBean _marchHeroesBean) {
		// Only stores the bean; init must run before the row can be painted or measured.
		marchHeroBean = _marchHeroesBean;
	}

	/**
	 * 初始化
	 * @param _images 内存图片集
	 * @param _width 宽度
	 * @param _lis 下载监听
	 */
	public void init(Hashtable _images, int _width, DownloadListener _lis) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "battle_hero_row.bin", _images, PixelFontUtil.getBuffer());
			// 加载UI显示资源
			LoadUtil.LoadUIResources(ui, _images);
			
			// 获取武将信息数据
			getHeroData();

			// Name, level and nation are fixed in init, but the hero and troop sums are read from
			// the bean on each call; unmatched labels get an empty string.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent _component) {
					if(_component.getLabel().equals(LABEL_TEXT_NAME)) {
						return name;
					}
					else if (_component.getLabel().equals(LABEL_TEXT_HERO_COUNT)) {
						return String.valueOf(marchHeroBean.getHeroSum());
					}
					else if(_component.getLabel().equals(LABEL_TEXT_TROOPS)) {
						return String.valueOf(marchHeroBean.getTroopSum());
					}
					else if (_component.getLabel().equals(LABEL_TEXT_LEVEL)) {
						return level;
					}
					else if (_component.getLabel().equals(LABEL_TEXT_NATION)) {
						return nation;
					}

					return "";
				}
			};

			((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_COUNT)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_TROOPS)).setModel(textModel);
			// Level and nation labels are bound only in this mode, since otherwise both are folded
			// into the name text.
			if (GameMIDlet.isMinMachineType) {
				((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
				((TextComponent) ui.getComponent(LABEL_TEXT_NATION)).setModel(textModel);
			}
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(_width);

			// Without player info there is no icon to show.
			if (marchHeroBean.getPlayerInfo() == null) {
				// Text components are already bound here, so the row still shows its text, while
				// the icon clip gets no model.
				return;
			}

			// Looks up the icon animation from the player's icon id.
			final Animation icon = RoleIconUtil.getInstance().getIcon(marchHeroBean.getPlayerInfo().getIconId(), _images);
			int count = icon.getImageList().length;
			// Each frame file name of the icon is stored in _images under that name, replacing any
			// existing entry, with the image fetched from the PNG path and _lis told about the
			// download.
			for(int i = 0; i < count; i++){
				String fileName = icon.getImageList()[i];
				_images.put(fileName, Load.getInstance().getImage(GameMIDlet.getPngPath() + fileName, _lis));
			}
			
			ComponentModel comModel = new ComponentModel() {

				public void paintOnComponent(Component c, boolean onFocused, Graphics g, int x, int y, int width, int height) {
					// Draws frame 0 centred horizontally and aligned to the bottom; for x=0, width
					// 40 and an icon 20 wide, it draws at x=10; for y=0, height 50 and an icon 30
					// high, it draws at y=20.
					icon.paint(g, x + (width - icon.getWidth(0)) / 2, y + height - icon.getHeight(0), 0);
				}
				
			};
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(comModel);
		}
		catch (IOException e) {
			// Fields assigned before the failure keep their values; the rest stay unset.
			e.printStackTrace();
		}
	}

	/**
	 * 绘制
	 * @param _g 画笔
	 * @param _x X坐标
	 * @param _y Y坐标
	 * @param _onFocused 是否获取了焦点
	 */
	public void paint(Graphics _g, int _x, int _y, boolean _onFocused) {
		if(_onFocused)
			cover.getFocused();
		else
			cover.loseFocused();		
		
		rowComponent.paint(_g, _x - rowComponent.getX(), _y - rowComponent.getY());
	}

	/**
	 * 点击press事件
	 * @param _x X坐标
	 * @param _y Y坐标
	 */
	public void pointerPressed(int _x, int _y) {
		// Passing the negated row origin makes the touch point relative to the row's drawn
		// top-left corner, which matches how paint offsets the row.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), _x, _y);
		
		// Only buttons get pressed feedback; obj is kept so that release can undo it.
		if(obj instanceof ButtonComponent) {
			((ButtonComponent)obj).getFocused();
		}
	}

	/**
	 * 点击release事件，按下时获得焦点的按钮失去焦点
	 * @param _x X坐标
	 * @param _y Y坐标
	 */
	public void pointerReleased(int _x, int _y) {
		// The result of this hit test is discarded, so release clears the button hit at press time
		// even if the pointer moved off it.
		rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), _x, _y);

		if(obj instanceof ButtonComponent)
			((ButtonComponent)obj).loseFocused();
	}

	/**
	 * Returns 0 when rowComponent was never set, either before init or after a failed load.
	 */
	public int getHeight() {
		return rowComponent != null ? rowComponent.getHeight() : 0;
	}
	
	/**
	 * 取得武将数据
	 */
	private void getHeroData() {
		PlayerInfoBean playerInfo = marchHeroBean.getPlayerInfo();
		if (playerInfo != null) {
			// The flag text for the nation id is used as the nation string.
			String nationName = NationInfo.getInstance().getFlag(playerInfo.getNationId());
			if (GameMIDlet.isMinMachineType) {
				name = playerInfo.getPlayerName();
				level = HeroInfo.getInstance().getLevel(playerInfo.getLevel());				
				nation = "(" + nationName + ")";
			}
			else {
				// The legion flag is added in parentheses only when it is neither null nor empty;
				// otherwise an empty suffix is passed.
				if (playerInfo.getLegionFlag() != null && !"".equals(playerInfo.getLegionFlag())) {
					name = HeroInfo.getInstance().getNameWithLNU(playerInfo.getPlayerName(), playerInfo.getLevel(), nationName, "(" + playerInfo.getLegionFlag() + ")");
				}
				else {
					name = HeroInfo.getInstance().getNameWithLNU(playerInfo.getPlayerName(), playerInfo.getLevel(), nationName, "");
				}
			}
		}
		else {
			// All three fields are set to empty strings so the text model never returns null for
			// them.
			name = "";
			level = "";
			nation = "";
		}
	}
}
