/*
 * Supplies a repair dialog with its limits, labels and the cost and contribution for a chosen
 * amount, and performs the repair.
 */
package com.lorlevo.city.view;

public interface FixCityDialogModel {

    public long getMaxNum();
    public String getFixType();
    public String getCostType();
    public String getValue();
    public String getDes();
    public long getCost(int num);
    public long getContribute(int num);
    public void fix(int num);
    public int getPerNum();
}
