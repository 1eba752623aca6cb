/*
 * Chooses the screen for a building's tech section: the research view when a tech's fief id equals
 * the building's field id, otherwise the list view.
 */
package com.lorlevo.tech.view;

import com.framework.view.View;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.tech.object.Tech;

public class TechViewFactory
{
    public static View createTechView(FunctionBuilding building, Tech[] techs)
    {
        Tech tech = null;
        // The loop does not stop at a match, so the last matching tech is used.
        for (int i = 0; i < techs.length; i++)
        {
            if (techs[i].getBean().getFiefId() == building.getFieldId())
            {
                tech = techs[i];
            }
        }

        return tech != null ? (View) new TechResearchView(building, techs, tech)
                : (View) new TechListView(building, techs);
    }
}
