/*
 * Callback told, with the animation component, when its current run has ended.
 */
package com.brinefen.component.model;

import com.brinefen.component.AnimationComponent;

public interface AnimationModel {
    /**
     * 当前结束
     * 
     * @param animationComponent
     *            组件
     */
    void finish(AnimationComponent animationComponent);
}
