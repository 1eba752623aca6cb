package com.lorlevo.battle.view;

import com.ixlaRo.EventHandlerManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 用于行军加速道具列表视图
 */
public class MarchSpeedupListView extends ItemListView {
	/**
	 * 构造
	 * @param _itemTypes -- 道具可用的字典
	 */
	public MarchSpeedupListView(ItemType[] _itemTypes) {
		super(_itemTypes);
	}
    
	/**
	 * 服务器消息
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
	};
	
	/**
	 * 按钮动作，不做任何处理
	 * @param _itemType -- 选中的道具
	 */
	public void action(ItemType _itemType) {
	}

	/** 标题文本 */
	private String useItemTitle;
	/** 按钮文本*/
	private String buttonStr;
    
	/**
	 * 初始化
	 * @param _ui -- ui
	 * @param _images -- 图片资源
	 * @param _width --  宽度
	 * @param _height -- 高度
	 */
	protected void init(UI _ui, Hashtable _images, int _width, int _height) {
		super.init(_ui, _images, _width, _height);
		
		//添加侦听器
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			// If the properties file fails to load, the title and button text stay null.
			Properties properties = Properties.create(
					GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
			useItemTitle = properties.getProperties("道具列表标题");
			buttonStr = properties.getProperties("使用按钮");
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放资源	
	 */
	protected void release() {
		// Removed before the parent release, mirroring the order of init.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/** 
	 * 标题文本
	 * @return 标题
	 */
	protected String getTitle() {
		return useItemTitle;
	}
	
	/**
	 * 按钮文本
	 * @return 按钮文本
	 */
	public String getButtonText() {
		return buttonStr;
	}
}
