/*
 * Shows a dialog for an in-progress building job, either construction (build true) or demolition
 * (build false), offering to speed it up or cancel it. init registers a ClientEventHandler, loads
 * the texts for the chosen mode and binds the description and both buttons to this view, and
 * release unregisters the handler. Cancel sends a cancel request, asking for confirmation first
 * only for construction. Speed-up opens a SpeedupView whose model sends a speed-up request paid
 * with an item or with gold, then shows a LoadingView. The handler keeps the building bean current
 * from update events, closes the top view when the speed-up reply arrives, and returns to
 * FieldView or shows the error.
 */
package com.lorlevo.building.view;

import com.common.constants.BuildingConstants;
import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.BuildingUpdate;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.BuildingDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.item.view.SpeedupModel;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SpeedUpView extends DefaultView implements ButtonModel,TextModel {
	/**
	 * Component labels in the layout file, matched by equals in touchAction and in the text and
	 * button models.
	 */
	private String LABEL_TEXT_DES = "说明";
	private String LABEL_BUTTON_SPEED_UP = "加速建造";
	private String LABEL_BUTTON_CANCEL = "取消建造";
	private String LABEL_BUTTON_BACK = "返回";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * Chooses between construction (true) and demolition (false) texts, and which level's rule
	 * supplies the duration.
	 */
	private boolean build;
	private BuildingBean building;
	/**
	 * Fief id sent with every request and used to filter building update events.
	 */
	private int fieldId;
	private String des;
	private String speedUp;
	private String cancel;
	private String finishTip;
	private String speedUpSuccessTip;
	private String cancelBuildTmp;
	private String itemSuccessFormat;
	private String goldSuccessFormat;
	/**
	 * Active only between init and release, when it is added to and removed from
	 * EventHandlerManager.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onBuildingSpeedUpBuildingRes(CommonResponse res) {
			// The top view here is the LoadingView pushed when the request was sent, so it is
			// removed before the result is shown.
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() != 1) {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}else {
				getParent().backToView(FieldView.class);
			}
		}
		

		public void onBuildingUpdate(BuildingUpdate event) {
			// An update replaces the bean only when both the fief id and the building position
			// match, so status and finish time stay current for the speed-up model.
			if (event.getFiefId()==fieldId && event.getBuilding().getPosition() == building.getPosition()) {
				building = event.getBuilding();
			}
		}

		
	};
	public SpeedUpView(boolean build, int fieldId,BuildingBean building) {
		super("building_speedup.bin");
		this.build = build;
		this.fieldId = fieldId;
		this.building = building;
	}

	public void paintOnComponent(Component component, boolean onFocused,Graphics g, int x, int y, int width, int height) {
	}
	/**
	 * Unregisters the handler added in init, so a closed dialog stops reacting to server events.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			// Components without a label, such as decorative ones, are ignored.
			if (button.getLabel() == null) {
				return;
			}
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)||button.getLabel().equals(LABEL_BUTTON_BACK)) {
				getParent().removeView(this);
			}else if (button.getLabel().equals(LABEL_BUTTON_CANCEL)) {
				getParent().removeView(this);
				// Only a construction cancel asks for confirmation; a demolition cancel is sent at
				// once. Both return to FieldView and push a LoadingView first.
				if (build) {
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
						
						
						public String getTip() {
							return cancelBuildTmp;
						}

						
						public void confirmAction(ConfirmDialogView confirmDialogView) {
							getParent().backToView(FieldView.class);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().building_cancleBuilding(fieldId, building.getPosition());
						}
					}));
				}else {
					getParent().backToView(FieldView.class);
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().building_cancleBuilding(fieldId, building.getPosition());
				}
			}else if (button.getLabel().equals(LABEL_BUTTON_SPEED_UP)) {
				getParent().addView(new SpeedupView(new SpeedupModel() {
					
					public void use(StorageItem item) {
						// A speed-up is sent only while the building is still upgrading or being
						// demolished; in any other status the job is treated as done and the
						// finish tip is shown.
						if (building.getStatus() == BuildingConstants.UPGRADE_BUILDING_STATUS||building.getStatus()==BuildingConstants.DOWN_BUILDING_STATUS) {
							// Fills the "${name}" placeholder with the item type's name.
							speedUpSuccessTip = TextUtil.replace(itemSuccessFormat, "${name}", item.getType().getName());
							GameMIDlet.getGameNet().getFactory().building_speedUpBuilding(fieldId, building.getPosition(), false, item.getItem().getItemId());
							// Closes the speed-up item view and shows a loading view; the response
							// handler later removes that loading view.
							getParent().removeView(getParent().getCurrentView());
							getParent().addView(new LoadingView());
						}else {
							getParent().removeView(getParent().getCurrentView());
							getParent().addView(new InfoDialogView(finishTip));
						}
					}
					
					// Remaining time in seconds, from the finish time and the game clock; a finish
					// 125000 ms ahead gives 125, and a time already past gives 0.
					public long getRestTime() {
						long temp = (building.getFinishTime() - Time.getInstance().currentTimeMills())/1000;
						if (temp < 0) {
							temp = 0;
						}
						return temp;
					}
					
					public int getAllFinishTime() {
						return needSecond;
					}

					
					// Removes the top view twice, closing the stacked dialogs.
					public void finished() {
						getParent().removeView(getParent().getCurrentView());
						getParent().removeView(getParent().getCurrentView());
					}

					
					public int getType() {
						return 0;
					}

					public void finishWithGold() {
						if (building.getStatus() == BuildingConstants.UPGRADE_BUILDING_STATUS||building.getStatus()==BuildingConstants.DOWN_BUILDING_STATUS) {
							speedUpSuccessTip = goldSuccessFormat;
							// For gold the flag is true and no item id is sent.
							GameMIDlet.getGameNet().getFactory().building_speedUpBuilding(fieldId, building.getPosition(), true, null);
							getParent().removeView(getParent().getCurrentView());
							getParent().addView(new LoadingView());
						}else {
							getParent().removeView(getParent().getCurrentView());
							getParent().addView(new InfoDialogView(finishTip));
						}
					}
				},ItemTypeManager.getInstance().getSpeedupItems()));
			}
		}
	}
	/**
	 * Total duration in seconds of the running job, taken from the building rule in init and
	 * reported as the full time to the speed-up view.
	 */
	private int needSecond;
	protected void init(UI ui, Hashtable images,int screenWidth,int screenHeight) {
		EventHandlerManager.getInstance().addHandler(handler);
		int currentBuildingType = building.getType();
		Properties properties;
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-building.properties","utf-8");
			if (build) {
				// Construction takes its duration from the rule for the next level, because that
				// level is being built (a level 3 building uses the level 4 rule); demolition uses
				// the current level.
				BuildingDataBean beuildingBean = BuildingTypeManager.getInstance().getRule(currentBuildingType, building.getLevel()+1);
				needSecond = beuildingBean.getCd();
				des = properties.getProperties("building_speedup.加速建造.说明");
				speedUp = properties.getProperties("building_speedup.加速建造.加速按钮");
				cancel = properties.getProperties("building_speedup.加速建造.取消按钮");
			}else {
				BuildingDataBean beuildingBean = BuildingTypeManager.getInstance().getRule(currentBuildingType, building.getLevel());
				needSecond = beuildingBean.getCd();
				des = properties.getProperties("building_speedup.加速拆除.说明");
				speedUp = properties.getProperties("building_speedup.加速拆除.加速按钮");
				cancel = properties.getProperties("building_speedup.加速拆除.取消按钮");
			}
			finishTip = properties.getProperties("building_speedup.已完成");
			cancelBuildTmp = properties.getProperties("building_speedup.取消建造提示");
			if (build) {
				itemSuccessFormat = properties.getProperties("building_speedup.加速建造成功");
				goldSuccessFormat = properties.getProperties("building_speedup.金币加速建造成功");
			}else {
				itemSuccessFormat = properties.getProperties("building_speedup.加速拆除成功");
				goldSuccessFormat = properties.getProperties("building_speedup.金币加速拆除成功");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextComponent)ui.getComponent(LABEL_TEXT_DES)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_CANCEL)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_SPEED_UP)).setModel(this);
	}
	
	/**
	 * Only the cancel and speed-up buttons have model text; any other label gets null.
	 */
	public String getButtonText(ButtonComponent component) {
		if (component.getLabel().equals(LABEL_BUTTON_CANCEL)) {
			return cancel;
		}else if (component.getLabel().equals(LABEL_BUTTON_SPEED_UP)) {
			return speedUp;
		}
		return null;
	}

	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_DES)) {
			return des;
		}
		return null;
	}
}
