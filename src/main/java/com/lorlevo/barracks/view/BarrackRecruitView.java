/*
 * Slider dialog for choosing how many of one troop to recruit at a building. The constructor
 * snapshots current resources and computes the cap. Each slider move calls setNum, which refreshes
 * the cost and time strings that getText hands to the text components. Each of the three recruit
 * buttons sends a produce request, and the handler registered in init turns the response into
 * navigation or an error dialog. Quick mode doubles food, copper and soul costs and halves the
 * base time.
 */
package com.lorlevo.barracks.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.CityNationBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.ProduceInfoBean;
import com.common.valueObject.ResourceBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.object.CityUtil;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.map.object.Map;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class BarrackRecruitView extends SliderView implements TextModel, SliderModel {

	private FunctionBuilding building;
	private TroopDataBean troop;
	private TroopType type;
	/**
	 * Count passed in by the caller, shown only beside the troop name.
	 */
	private int num;
	/**
	 * Slider upper bound: the smaller of the resource cap and the population cap.
	 */
	private int max;
	private boolean isQuick;
	
	private int resRemain;
	private int popuRemain;
	private ResourceBean res;
	
	// 文本组件
	private String LABEL_TEXT_FREE_TROOPS = "空闲兵种";
	private String LABEL_TEXT_RESOURCE = "可招资源";
	private String LABEL_TEXT_POPULATION = "可招人口";
	private String LABEL_TEXT_FOOD = "粮食";
	private String LABEL_TEXT_COPPER = "铜币";
	private String LABEL_COM_TROOP_SOUL = "兵魂文本";
	private String LABEL_TEXT_TROOP_SOUL = "兵魂";
	private String LABEL_TEXT_TIME = "所需时间";
	
	// 数据相关
	private int recruitCount;
	private String food;
	private String copper;
	private String troopSoul;
	private String time;
	
	// 按钮
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_DIRECT_RECRUIT = "直接招募";
	private String LABEL_BUTTON_AVERAGE_RECRUIT = "平均招募";
	private String LABEL_BUTTON_FREE_AVERAGE = "空闲招募";
	
	private ButtonComponent directionButton;
	private ButtonComponent averageButton;
	private ButtonComponent freeButton;
	
	/**
	 * In quick mode, costs are multiplied by this value and time is divided by it.
	 */
	private int QUICK_RECRUIT_RATE = 2;
	
	public BarrackRecruitView(int troopId, FunctionBuilding building, int num, boolean isQuick) {
		super("barracks_recruit.bin");
		this.troop = BarracksTypeManager.getInstance().getTroopData(troopId);
		this.building = building;
		this.type = BarracksTypeManager.getInstance().getTroopType(troopId);
		this.num = num;
		this.isQuick = isQuick;
		
		this.res = Resources.getInstance().getBean();
		doOperation();
	}
	
	private void doOperation() {
		// 计算资源和人口可招数量
		if (isQuick) {
			// Integer division per resource, then the smaller result. Example in quick mode:
			// copper 1000 at cost 10 gives 1000/20 = 50, and food 500 at cost 20 gives 500/40 =
			// 12, so resRemain = 12.
			resRemain = (int)Math.min(res.getCopper() / (troop.getCopper() * QUICK_RECRUIT_RATE), res.getFood() / (troop.getFood() * QUICK_RECRUIT_RATE));
			// The population cap ignores quick mode, because per-troop population is never scaled.
			popuRemain = (res.getMaxPeople() - res.getUsedPeople()) / troop.getPopulation();
		} else {
			resRemain = (int)Math.min(res.getCopper() / troop.getCopper(), res.getFood() / troop.getFood());
			popuRemain = (res.getMaxPeople() - res.getUsedPeople()) / troop.getPopulation();
		}
		
		// The soul cap applies only to troops that need soul. A missing soul item counts as zero
		// soul, which caps the recruitable number at 0.
		if (troop.getSoul() > 0) { // 判断是否有兵魂需求
			int soul = 0;
			StorageItem froopSoulItem = ItemStorage.getInstance().getTroopSoulItem();
			if (froopSoulItem != null) {
				soul = froopSoulItem.getItem().getCount();
			}
			
			if (isQuick) {
				resRemain = Math.min(resRemain, soul / (troop.getSoul() * QUICK_RECRUIT_RATE));
			} else {
				resRemain = Math.min(resRemain, soul / troop.getSoul());
			}
		}
		
		// Negative caps, for example when used people exceed max people, are raised to 0, so the
		// slider range never goes below zero.
		resRemain = Math.max(resRemain, 0);
		popuRemain = Math.max(popuRemain, 0);
		
		// 计算剩余招募个数
		max = Math.min(resRemain, popuRemain);
	}
	
	// 招募
	private void action(int targetNum) {
		// The loading view goes on top first, and the response handler removes the current view to
		// take it away again. The request carries the slider value and a mode number: 0 direct, 1
		// average, 2 free.
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().troop_produceTroop(building.getFieldId(), building.getBean().getPosition(), troop.getId(), recruitCount, targetNum, isQuick);
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is registered here and removed in release, so responses are only handled
		// while the view is initialised.
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_barracks.properties", "UTF-8");
			this.title = properties.getProperties("ui_barracks.招募数量输入标题");
			this.label = properties.getProperties("ui_barracks.招募数量输入标签");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// 可招兵种
		((TextComponent)ui.getComponent(LABEL_TEXT_FREE_TROOPS)).setModel(this);
		// 可招资源
		((TextComponent)ui.getComponent(LABEL_TEXT_RESOURCE)).setModel(this);
		// 可招人口
		((TextComponent)ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);
		// 铜币
		((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		// 兵魂
		((TextComponent)ui.getComponent(LABEL_TEXT_TROOP_SOUL)).setModel(this);
		// The soul row is hidden for troops with no soul cost.
		ui.getComponent(LABEL_COM_TROOP_SOUL).setVisiable(troop.getSoul() > 0);
		// 粮食
		((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		// 所需时间
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
		
		// Cached for setNum, which enables or disables these buttons, so init must run before the
		// slider first calls setNum.
		directionButton = ((ButtonComponent)ui.getComponent(LABEL_BUTTON_DIRECT_RECRUIT));
		averageButton = ((ButtonComponent)ui.getComponent(LABEL_BUTTON_AVERAGE_RECRUIT));
		freeButton = ((ButtonComponent)ui.getComponent(LABEL_BUTTON_FREE_AVERAGE));
		
		super.init(ui, images, width, height);
	}
	
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)obj;
			// Buttons are told apart by their UI label string. Close removes this view, and each
			// recruit button maps to one mode.
			if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (button.getLabel().equals(LABEL_BUTTON_DIRECT_RECRUIT)) {
				action(0);
			} else if (button.getLabel().equals(LABEL_BUTTON_AVERAGE_RECRUIT)) {
				action(1);
			} else if (button.getLabel().equals(LABEL_BUTTON_FREE_AVERAGE)) {
				action(2);
			}
		}
		// Runs for every touch, including after Close has removed the view.
		super.touchAction(obj);
	}
	
	public String getText(TextComponent text) {
		if (text.getLabel().equals(LABEL_TEXT_FREE_TROOPS)) {
			return type.getName() + " " + num;
		} else if (text.getLabel().equals(LABEL_TEXT_RESOURCE)) {
			return String.valueOf(resRemain);
		} else if (text.getLabel().equals(LABEL_TEXT_POPULATION)) {
			return String.valueOf(popuRemain);
		} else if (text.getLabel().equals(LABEL_TEXT_FOOD)) {
			return food;
		} else if (text.getLabel().equals(LABEL_TEXT_COPPER)) {
			return copper;
		} else if (text.getLabel().equals(LABEL_TEXT_TROOP_SOUL)) {
			return troopSoul;
		} else if (text.getLabel().equals(LABEL_TEXT_TIME)) {
			return time;
		}
		return null;
	}
	
	public long getNum(SliderComponent slider) {
		return recruitCount;
	}

	public long getMaxNum(SliderComponent slider) {
		return max;
	}

	public void setNum(long position, SliderComponent slider) {
		recruitCount = (int)position;
		// Position 0 disables all three recruit buttons, so an empty request cannot be sent.
		if (position == 0) {
			directionButton.setEnable(false);
			averageButton.setEnable(false);
			freeButton.setEnable(false);
		} else {
			directionButton.setEnable(true);
			averageButton.setEnable(true);
			freeButton.setEnable(true);
		}
		
		if (isQuick) {
			// Example in quick mode with food 20, time 60 and position 5: food is 20*5*2 = 200,
			// and the base time is 60*5/2 = 150 before getTime applies its reductions.
			food = String.valueOf(troop.getFood() * position * QUICK_RECRUIT_RATE);
			copper = String.valueOf(troop.getCopper() * position * QUICK_RECRUIT_RATE);
			troopSoul = String.valueOf(troop.getSoul() * position * QUICK_RECRUIT_RATE);
			time = StringUtil.getTime(getTime(((troop.getTime() * position)/ QUICK_RECRUIT_RATE)));
		} else {
			food = String.valueOf(troop.getFood() * position);
			copper = String.valueOf(troop.getCopper() * position);
			troopSoul = String.valueOf(troop.getSoul() * position);
			time = StringUtil.getTime(getTime(troop.getTime() * position));
		}
	}
	
	/**
	 * Applies two percentage reductions with integer math. Tech 4 lowers the percentage by its
	 * funcValue, and a city rule with effect type 3 lowers it by the nation's effect value.
	 * Example: time 150, tech 10, city 20 gives 150*90/100 = 135, then 135*80/100 = 108.
	 */
	private long getTime(long time) {
		long techNum = 100;
		Tech tech = TechManager.getInstance().getTech(4);
		if (tech != null) {
			TechDataBean data = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel());
			if (data != null) {
				techNum = techNum - (long)data.getFuncValue();
			}
		}
		
		long cityNum = 100;
		FiefDataBean fiefData = FieldManager.getInstance().getField(building.getFieldId());
		CityNationBean cityData = Map.getInstance().getCityNactionBean(fiefData.getFief().getCityId());
		CityRule rule = CityManager.getInstance().getRule(cityData.getCityId());
		if (rule.getEffectType() == 3) {
			cityNum = cityNum - (long)CityUtil.getEffectValue(cityData.getNationId(), rule.getType());
		}
		
		return time * techNum / 100 * cityNum / 100;
	}
	
	// 文本输入框相关
	private String title;
	private String label;
	
	/**
	 * Title and label are read in init; they stay null if the properties file failed to load.
	 */
	protected String getInputTitle() {
		return title;
	}

	protected String getInputLabel() {
		return label;
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		// The first removal takes away the loading view pushed by action.
		public void onTroopProduceTroopRes(CommonResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				// The BarracksListView class is resolved by name once and kept in the static
				// field. A failed lookup is rethrown as NoClassDefFoundError.
				Class cl = barracksListViewClass;
				if (cl == null) {
					try {
						cl = Class.forName("com.lorlevo.barracks.view.BarracksListView");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					cl = barracksListViewClass = cl;
				}
				// Returns the view stack to the barracks list, then removes that view too.
				getParent().backToView(cl);
				getParent().removeView(getParent().getCurrentView());
				
				ProduceInfoBean data = FieldManager.getInstance().getProduceInfo(building.getFieldId(), building.getBean().getPosition());
				FiefDataBean fief = FieldManager.getInstance().getField(building.getFieldId());
				// Replaces the building's bean with the fief entry at the same position, so the
				// production list opened next shows the updated building.
				for (int i = 0; i < fief.getBuildings().length; i++) {
					if (fief.getBuildings()[i].getPosition() == building.getBean().getPosition()) {
						building.setBean(fief.getBuildings()[i]);
						break;
					}
				}
				
				getParent().addView(new BarracksProduceListView(building, data));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
	};

	/**
	 * Cached class shared by every instance; null until the first successful response.
	 */
	static Class barracksListViewClass;
}
