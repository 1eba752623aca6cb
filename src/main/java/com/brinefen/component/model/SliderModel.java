/*
 * Backs a slider's value: reads its current and maximum number and stores a new one.
 */
package com.brinefen.component.model;

import com.brinefen.component.SliderComponent;

public interface SliderModel {
    void setNum(long num, SliderComponent slider);

    long getMaxNum(SliderComponent slider);

    long getNum(SliderComponent slider);
}
