/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while pulled: Translate moves it together with the content. */
public enum SpinnerStyle {
    Translate
}
