/*
 * An arena version of DefenceListView for one opponent. The hero array goes to the base class, and
 * the stored AthleticPlayer supplies the icon, level, name and a challenge mission, with an empty
 * description. init runs the base init first and then loads the button label and title from
 * ui-arena.properties; if loading fails, both stay null.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.ArenaChanllenageMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.view.DefenceListView;
import com.brinefen.component.UI;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class ArenaDefenceListView extends DefenceListView{
    
	private String buttonName;
	private String title;
	
    private AthleticPlayer player;
    
    public ArenaDefenceListView(AthleticPlayer player, SimpleHeroBean[] simpleHeros){
        super(simpleHeros);
        
        this.player = player;
    }
    
    protected void init(UI ui, Hashtable images, int width, int height){
    	super.init(ui, images, width, height);
    	try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-arena.properties", "UTF-8");
			buttonName = p.getProperties("挑战");
			title = p.getProperties("竞技场部队信息");
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Built from the stored opponent and the heros field inherited from DefenceListView.
     */
    protected Mission createMission() {
        return new ArenaChanllenageMission(player, heros);
    }

    protected Animation createIcon(Hashtable images) {
        return RoleIconUtil.getInstance().getIcon(player.getIcon(), images);
    }

    protected int getLevel() {
        return player.getLevel();
    }

    protected String getName() {
        return player.getPlayerName();
    }

    protected String getDesc() {
        return "";
    }

	protected String getButtonName() {
		return buttonName;
	}

	protected String getTitle() {
		return title;
	}

}
