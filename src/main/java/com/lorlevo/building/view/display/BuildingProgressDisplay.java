/*
 * Shows a progress bar and a small icon for a building that is studying a tech or producing
 * troops. init picks the icon from the studying tech or the first produce entry and loads its
 * animation resources. Two anonymous models then supply the bar's maximum and current values and
 * paint the icon. The bar models query the managers on every call, so the bar tracks live tech and
 * produce state rather than values taken at init.
 */
package com.lorlevo.building.view.display;

import com.common.constants.BuildingConstants;
import com.common.valueObject.ProduceInfoBean;
import com.common.valueObject.TechDataBean;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.LoadUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.ProgressBarModel;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BuildingProgressDisplay extends FunctionBuildingInfoDisplay {
    
    private final String LABEL_PROGRESS = "进度条";
    private final String LABEL_CLIP = "图标";
    
    /**
     * Set once by init and shared with the clip model below.
     */
    private Animation icon;
    
    
    public BuildingProgressDisplay(FunctionBuilding hall) {
        super("building_progress.bin", hall);
    }
    
    /**
     * images is final because the clip model captures it for painting.
     */
    public void init(final Hashtable images) {
        super.init(images);
        
        // type 4 studies techs; types 6, 5 and 7 produce troops
        if (building.getType().getType() == BuildingConstants.ACADEMY_BUILDING_TYPE) {
            Tech tech = TechManager.getInstance().getStudyingTech(building.getFieldId());
            // A studying tech may be missing at init, as the bar model below also allows.
            if (tech != null) {
                icon = tech.getType().getTinyIcon();
            }
        }
        else if (building.getType().getType() == BuildingConstants.ARCHER_BUILDING_TYPE 
                || building.getType().getType() == BuildingConstants.INFANTRY_BUILDING_TYPE
                || building.getType().getType() == BuildingConstants.GOD_BUILDING_TYPE) {
            // Produce info is keyed by field id and the building's position within the field.
            ProduceInfoBean produceInfo = FieldManager.getInstance().getProduceInfo(building.getFieldId(), building.getBean().getPosition());
            
            // Only the first produce entry sets the icon; an empty produce list leaves it null.
            if (produceInfo.getProduces().length > 0) {
                int tempType = produceInfo.getProduces()[0].getType();
                TroopType troopType = BarracksTypeManager.getInstance().getTroopType(tempType);
                icon = troopType.getTinyIcon();
            }
        }
        
        // The icon stays null for other types or without a tech or produce entry; the clip paint
        // skips drawing in that case.
        if (icon != null) {
            // Resources go into the same image table the clip model paints from.
            LoadUtil.loadAnimationResources(icon, images);
        }
        
        ProgressBarModel pbModel = new ProgressBarModel() {
            // Tech cd comes from the next level rule, since the tech is studying toward that
            // level. Troops use the first entry's mills times its number over 1000, e.g. 30000
            // times 4 gives 120. The result is zero when nothing is found.
            public long getMaxValue(ProgressBarComponent pb) {
                if (building.getType().getType() == BuildingConstants.ACADEMY_BUILDING_TYPE) {
                    Tech tech = TechManager.getInstance().getStudyingTech(building.getFieldId());
                    if(tech != null) {
                        TechDataBean techData = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel() + 1);
                        return techData.getCd();
                    }
                }
                else if (building.getType().getType() == BuildingConstants.ARCHER_BUILDING_TYPE 
                        || building.getType().getType() == BuildingConstants.INFANTRY_BUILDING_TYPE
                        || building.getType().getType() == BuildingConstants.GOD_BUILDING_TYPE){
                    ProduceInfoBean produceInfo = FieldManager.getInstance().getProduceInfo(building.getFieldId(), building.getBean().getPosition());
                    
                    if(produceInfo.getProduces().length > 0) {
                        return produceInfo.getProduces()[0].getMills() * produceInfo.getProduces()[0].getNumber() / 1000;
                    }
                }
                
                return 0;
            }
            public long getCurrentValue(ProgressBarComponent pb) {
                // Stays 0 when no tech or produce entry exists, matching a zero maximum.
                long currentValue = 0;
                if (building.getType().getType() == BuildingConstants.ACADEMY_BUILDING_TYPE) {
                    Tech tech = TechManager.getInstance().getStudyingTech(building.getFieldId());
                    if(tech != null) {
                        TechDataBean techData = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel() + 1);
                        // Elapsed time is cd minus the seconds left, with the seconds left clamped
                        // at 0. E.g. cd 600 with 150000 ms left gives 450, and once the finish
                        // time passes the value reaches the full cd.
                        currentValue = techData.getCd() - Math.max(0, (tech.getBean().getFinishTime() - Time.getInstance().currentTimeMills()) / 1000);
                    }
                }
                else if (building.getType().getType() == BuildingConstants.ARCHER_BUILDING_TYPE 
                        || building.getType().getType() == BuildingConstants.INFANTRY_BUILDING_TYPE
                        || building.getType().getType() == BuildingConstants.GOD_BUILDING_TYPE){
                    ProduceInfoBean produceInfo = FieldManager.getInstance().getProduceInfo(building.getFieldId(), building.getBean().getPosition());
                    
                    if(produceInfo.getProduces().length > 0) {
                        // Remaining seconds go negative after the finish time, so temp can exceed
                        // the maximum and the min caps it. E.g. a maximum of 120 with 30000 ms
                        // left gives 90, while 5000 ms past the finish gives 125, capped to 120.
                        // getMaxValue is called twice and re-reads the produce info each time.
                        int temp = (int) (getMaxValue(pb) - (produceInfo.getProduces()[0].getAllFinishTime() - Time.getInstance().currentTimeMills()) / 1000);
                        currentValue = Math.min(getMaxValue(pb), temp);
                    }
                }
                
                return currentValue;
            }
        };
        ((ProgressBarComponent)ui.getComponent(LABEL_PROGRESS)).setModel(pbModel);
        
        ComponentModel modelCom = new ComponentModel() {
            public void paintOnComponent(Component component, boolean onFocused, Graphics g, int absoluteX, int absoluteY, int width, int height) {
                if (icon != null) {
                    int frame = 0;
                    // Always frame 0, centred in the component and shifted by that frame's left
                    // and top offsets.
                    int x1 = (width - icon.getAniWidth(frame)) / 2 + absoluteX + (icon.getAniLeft(frame));
                    int y1 = (height - icon.getAniHeight(frame)) / 2 + absoluteY + (icon.getAniTop(frame));
                    icon.paint(g, x1, y1,frame,images);
                }
            }
        };
        
        ((ClipComponent)ui.getComponent(LABEL_CLIP)).setModel(modelCom);
    }
}
