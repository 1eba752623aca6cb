/*
 * Builds one row of the nation status list. From a NationStatBean it prepares a localized message
 * and a button caption, loads the row layout and passes touches on to a NationStatusRowModel. The
 * constructor reads the template strings and fills in the message once. init then loads the layout
 * and binds text and button models that read those prepared fields. A press stores the touched
 * component in a field, and the matching release fires doNationStatusAction only when it lands on
 * that same LABEL_BUTTON_VIEW button.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.AttackCityBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.NationStatBean;
import com.common.valueObject.SimpleCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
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

public class NationStatusRow {

	/**
	 * Label of the row's only action button, used both to look it up in the layout and to
	 * recognise it on release, whatever caption it shows.
	 */
	private final String LABEL_BUTTON_VIEW = "查看";	
	private String LABEL_COM = "状态行";
	private String LABEL_TEXT_INFO = "状态信息";
	/**
	 * Root component of the loaded row layout; it stays unset until init succeeds.
	 */
	private Component component;
	private NationStatBean nationStatus;
	/**
	 * Message text built once in the constructor, so later changes to the bean are not shown.
	 */
	private String nationStatusInfo;
	private NationStatusRowModel model;
	private Properties properties;
	private String viewText;
	private String joinText;
	private String attCitySuccess;
	private String attCityFailed;
	private String battleStationText;
	private UI ui;
	/**
	 * Caption chosen in init: viewText for an attack-city entry, joinText for a battle-station
	 * entry, and null when the bean has neither.
	 */
	private String buttonText;
	/**
	 * initData must run before getNationStatusInfo, because the message is built from the template
	 * strings that initData loads.
	 */
	public NationStatusRow(NationStatBean nationStatus,Properties properties,NationStatusRowModel model){
		this.nationStatus = nationStatus;
		this.properties = properties;
		this.model = model;
		initData();
		nationStatusInfo = getNationStatusInfo();
	}
	
	/**
	 * Must be called before paint, pointer handling or getHeight, since all of them use component.
	 */
	public void init(Hashtable images,int width){
		try {
			// If loading throws IOException, only the stack trace is printed, and the fields set
			// after this point stay unset.
			ui = new UI(GameMIDlet.getUiPath()+"nation_status_row.bin" , images,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui,images);
			component = ui.getComponent(LABEL_COM);
			component .setAllWidth(width);
			// The attack-city bean wins when both beans are present, matching the order used in
			// getNationStatusInfo and doNationStatusAction.
			if(nationStatus.getAcBean()!=null){
				buttonText = viewText;
			}else if (nationStatus.getBsBean()!=null){
				buttonText = joinText;
			}
			// Only the LABEL_TEXT_INFO component gets the prepared message; any other text
			// component asking this model gets an empty string.
			TextModel model = new TextModel() {
				
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_INFO)) {
						return nationStatusInfo;
					}else {
						return "";
					}
					
				}
			};
			
			((TextComponent) ui.getComponent(LABEL_TEXT_INFO)).setModel(model);
			
			// Draws nothing extra; the caption is read from the buttonText field each time the
			// button asks for it.
			ButtonModel buttonModel = new ButtonModel() {
				
				public void paintOnComponent(Component component, boolean b,
						Graphics g, int x, int y, int width, int height) {
					
				}
				
				public String getButtonText(ButtonComponent buttonCom) {
					
				
					return buttonText;
				}
			};
			
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_VIEW)).setModel(buttonModel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Component hit by the last press, kept so pointerReleased can check that the release lands on
	 * the same one; null until the first press.
	 */
	Object o ;
	public void pointerPressed(int x,int y){

		// The component's own offsets are passed negated so that hit testing works in the row's
		// local coordinates.
		o = component.getTouchOn(-component.getX() , -component.getY() ,x ,y);

		if(o instanceof ButtonComponent){
			ButtonComponent buttonCom = (ButtonComponent) o;
			buttonCom.getFocused();
		}
	}
	
	/**
	 * A release counts only if it hits the same button as the press and that button is
	 * LABEL_BUTTON_VIEW; focus is cleared either way.
	 */
	public void pointerReleased(int x, int y) {

		Object temp = component.getTouchOn(-component.getX(), -component.getY(),
				x, y);

		if (temp == o && o instanceof ButtonComponent) {
			String label = ((ButtonComponent) o).getLabel();
			if (label != null && label.equals(LABEL_BUTTON_VIEW)) {
				model.doNationStatusAction(nationStatus);
			}
		}

		// This runs even when the release missed, so a pressed button never keeps its focus after
		// a drag off it.
		if (o instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) o;
			buttonCom.loseFocused();
		}

	}
	
	public void paint(Graphics g, int x, int y, int width, int height,
			boolean b) {

		if (b)
			component.getFocused();
		else
			component.loseFocused();
		
		// Centers the layout in the given cell. For example, width 240 with a component width of
		// 200 at x 0 and component.getX() 0 draws it at x 20.
		component.paint(g, (width - component.getWidth()) / 2 + x - component.getX(), (height - component.getHeight()) / 2 + y - component.getY());

	}
	
	public int getHeight() {
		return component.getHeight();
	}
	
	/**
	 * Each template is fetched by its key from the shared properties; getNationStatusInfo later
	 * fills in their placeholders.
	 */
	private void initData() {

		viewText = properties.getProperties("nation_status.查看");
		joinText = properties.getProperties("nation_status.加入");
		attCitySuccess = properties.getProperties("nation_status.城池被攻占");
		attCityFailed = properties.getProperties("nation_status.攻城战守城失败");
		battleStationText = properties.getProperties("nation_status.发起攻城战");
		
	}
	
	/**
	 * Returns an empty string when the bean is null, when an attack type is neither 1 nor 2, or
	 * when the battle-station target has no city.
	 */
	private String getNationStatusInfo(){
		String statusInfo = "";
		if (nationStatus != null) {

			if (nationStatus.getAcBean() != null) {
				AttackCityBean attackCityBean = nationStatus.getAcBean();
				switch (attackCityBean.getType()) {
				case 1:// 城池被攻占
					// Each TextUtil.replace call gets the previous result, so the ${city},
					// ${nation} and ${player.name} tokens are handled one after another.
					statusInfo = TextUtil.replace(attCitySuccess, "${city}",
							CityInfo.getInstance().getName(attackCityBean.getCityId()));
					statusInfo = TextUtil.replace(statusInfo, "${nation}",
							NationInfo.getInstance().getName(attackCityBean.getNationId()));
					statusInfo = TextUtil.replace(statusInfo, "${player.name}",
							attackCityBean.getPlayerName());
					break;

				case 2:// 守城失败
					statusInfo = TextUtil.replace(attCityFailed, "${city}",
							CityInfo.getInstance().getName(attackCityBean.getCityId()));
					statusInfo = TextUtil.replace(statusInfo, "${nation}",
							NationInfo.getInstance().getName(attackCityBean.getNationId()));
					statusInfo = TextUtil.replace(statusInfo, "${player.name}",
							attackCityBean.getPlayerName());
					break;

				default:
					break;
				}

			} else if (nationStatus.getBsBean() != null) {

				BattleStationBean battleBean = nationStatus.getBsBean();
				// The nation and city names come from the target city, while the player name comes
				// from the player who started the battle.
				if (battleBean.getTarget().getCity() != null) {
					SimpleCityBean attackCity = battleBean.getTarget()
							.getCity();
					statusInfo = TextUtil.replace(battleStationText,
							"${player.name}", battleBean.getStartPlayer()
									.getPlayerName());
					statusInfo = TextUtil.replace(statusInfo, "${nation}",
							NationInfo.getInstance().getName(attackCity.getNationId()));
					statusInfo = TextUtil.replace(statusInfo, "${city}",
							CityInfo.getInstance().getName(attackCity.getId()));
				}

			}

		}
		return statusInfo;
	}	
}
