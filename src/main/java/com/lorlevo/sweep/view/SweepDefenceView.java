/*
 * Defence list screen for one sweep. It fills the base DefenceListView's name, description,
 * button, title, level, icon and mission hooks from the SweepBean given at construction. The
 * strings are read in init after the base init runs, so their getters return null before that or
 * when the properties file fails to load. createMission builds a SweepMission from the bean with a
 * null first argument.
 */
package com.lorlevo.sweep.view;

import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.SweepBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.object.mission.SweepMission;
import com.lorlevo.sweep.object.SweepInfo;
import com.lorlevo.view.DefenceListView;
import com.brinefen.component.UI;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class SweepDefenceView extends DefenceListView {

	private String name;
	private String sweepDesc;
	private String buttonName;
	private String title;
	private SweepBean sweepBean;

	public SweepDefenceView(SweepBean sweepBean, SimpleHeroBean[] heros) {
		super(heros);
		this.sweepBean = sweepBean;
	}
	
	protected void init(UI ui, Hashtable images, int transX, int transY) {
		super.init(ui, images, transX, transY);
		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-sweep.properties", "utf-8");
			name = SweepInfo.getInstance().getName(sweepBean.getType());
			// The description here comes from the UI file, keyed 扫荡.<type>.说明. The name is taken
			// from SweepInfo instead.
			sweepDesc = properties.getProperties("扫荡." + sweepBean.getType() + ".说明");
			buttonName = properties.getProperties("扫荡按钮");
			title = properties.getProperties("扫荡列表标题");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected Mission createMission() {
		return new SweepMission(null, sweepBean);
	}

	protected Animation createIcon(Hashtable images) {
		return SweepInfo.getInstance().getIcon(sweepBean.getType(), images);
	}

	protected int getLevel() {
		return sweepBean.getLevel();
	}

	protected String getName() {
		return name;
	}

	protected String getDesc() {
		return sweepDesc;
	}
	
	protected String getButtonName() {
		return buttonName;
	}
	
	protected String getTitle() {
		return title;
	}
}
