// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only; the
// served 2.x has other packages), written from its callers: how a header or footer moves. Translate: it moves with
// the content (the only style the callers choose, and the only one the stand-in lays out).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
