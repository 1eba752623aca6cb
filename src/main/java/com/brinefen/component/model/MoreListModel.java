/*
 * Adds to a list model whether more rows can be fetched and whether loading is underway.
 */
package com.brinefen.component.model;

import com.brinefen.component.ListComponent;

public interface MoreListModel extends ListModel {
    boolean isCanGetMore(ListComponent list);

    boolean isLoading(ListComponent list);
}
