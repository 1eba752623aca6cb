/*
 * Callback handed a component to check; any result must be kept by the implementation.
 */
package com.brinefen.component.model;

import com.brinefen.component.Component;

public interface ComponentFinder {
    void check(Component component);
}
