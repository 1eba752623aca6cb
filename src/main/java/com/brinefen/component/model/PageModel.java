/*
 * Reports a page component's current page and its total page count.
 */
package com.brinefen.component.model;

import com.brinefen.component.PageComponent;

public interface PageModel {
    int getCurrentPage(PageComponent page);

    int getPageNum(PageComponent page);
}
