/*
 * Builds and paints one list row for a fief. The constructor reads its texts from the properties
 * and finds the fief's active research, and init then loads the row layout and icon and binds its
 * three text components to one shared model. refreshTime recomputes the remaining seconds, and
 * paint applies focus and draws the row. getHeight and paint use rowComponent, which is set only
 * in init, so init must run first.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FiefInfo;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TechQueueRowView {
	private final String LABEL_COM = "行";

	private final String LABEL_TEXT_FIEF = "封地";
	private final String LABEL_TEXT_SOILDER = "科技类型";
	private final String LABEL_TEXT_COUNT = "研究时间";

	private FiefDataBean fiefData;
	private Properties properties;

	/**
	 * Holds the raw template until init substitutes ${name} and ${level}.
	 */
	private String fiefName = "";
	private String noAcademyBuilding;
	private String techStr = "";
	private String noTechQueue;
	private String techResearchStr;
	private String timeText;

	/**
	 * Remaining research time in whole seconds, clamped at zero.
	 */
	private int timeRemain;

	/**
	 * Null when no research in this fief is still running, so the row shows no countdown.
	 */
	private Tech tech;
	private Component rowComponent;
	private UI ui;

	public TechQueueRowView(FiefDataBean fiefData, Properties properties) {
		this.fiefData = fiefData;
		this.properties = properties;
		initText();
		initData();
	}

	public void init(Hashtable images, int width, DownloadListener listener) {
		try {
			// Runs before the layout is built so timeText already has a value (empty when there is
			// no tech) for the first paint.
			refreshTime();
			ui = new UI(GameMIDlet.getUiPath() + "tech_queue_row.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			IconUtil.setToPaint(
					images,
					ui,
					FiefInfo.getInstance().getIcon(
							fiefData.getFief().getLevel(), images), listener);
			fiefName = TextUtil.replace(fiefName, "${name}", fiefData.getFief()
					.getFiefName());
			fiefName = TextUtil.replace(fiefName, "${level}", String
					.valueOf(fiefData.getFief().getLevel()));

			// One model serves all three text components and chooses the string by label; any
			// other label gets null.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent text) {
					return text.getLabel().equals(LABEL_TEXT_FIEF) ? fiefName
							: text.getLabel().equals(LABEL_TEXT_SOILDER) ? techStr
									: text.getLabel()
											.equals(LABEL_TEXT_COUNT) ? timeText
											: null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_FIEF))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_SOILDER))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_COUNT))
					.setModel(textModel);
			this.rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			// On failure the exception is only printed and rowComponent may stay unset.
			e.printStackTrace();
		}
	}

	private void initText() {
		fiefName = this.properties.getProperties("ui_role.封地名称");
		noAcademyBuilding = this.properties
				.getProperties("role_information.没有书院提示");
		noTechQueue = this.properties
				.getProperties("role_information.没有研究科技提示");
		techResearchStr = this.properties
				.getProperties("role_information.科技正在研究中标题");
	}

	/**
	 * Picks techStr in three stages. It starts with the no-academy text and switches to the
	 * no-queue text once a building of type 4 is found. It then takes the first tech whose fief id
	 * matches this fief and whose finish time is still ahead of now, and returns. For example, a
	 * tech due 5000 ms from now qualifies, while one due exactly now does not.
	 */
	private void initData() {
		techStr = noAcademyBuilding;
		BuildingBean[] buildings = this.fiefData.getBuildings();
		if (buildings != null) {
			for (int i = 0; i < buildings.length; i++) {
				// If no running tech matches, the scan goes on over the remaining buildings, and
				// each further building of type 4 repeats the same tech search with the same
				// result.
				if (buildings[i].getType() == 4) {
					techStr = noTechQueue;

					Tech[] techs = TechManager.getInstance().getTechs();
					if (techs != null) {
						for (int j = 0; j < techs.length; j++) {
							if (techs[j].getBean().getFiefId() == this.fiefData
									.getFief().getFiefId()
									&& techs[j].getBean().getFinishTime() - Time
											.getInstance().currentTimeMills() > 0) {
								this.tech = techs[j];
								this.techStr = TextUtil.replace(techResearchStr,
										"${tech}", this.tech.getType()
												.getName());
								return;
							}
						}
					}
				}
			}
		}
	}

	public void refreshTime() {
		if (tech != null) {
			// Integer division truncates, so a tech due 90500 ms from now gives 90 seconds.
			timeRemain = (int) ((tech.getBean().getFinishTime() - Time
					.getInstance().currentTimeMills()) / 1000);
			// A finish time already in the past would give a negative value, so it is clamped to
			// zero.
			timeRemain = timeRemain < 0 ? 0 : timeRemain;
			timeText = StringUtil.getTime(timeRemain);
		} else {
			timeText = "";
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		if (focus) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		// Subtracts the component's own layout position so that the cell position given by the
		// list takes the place of the position loaded from the row layout.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
