/*
 * Supplies a progress bar's current and maximum values, both as longs.
 */
package com.brinefen.component.model;

import com.brinefen.component.ProgressBarComponent;

public interface ProgressBarModel {

    long getCurrentValue(ProgressBarComponent bar);

    long getMaxValue(ProgressBarComponent bar);
}
