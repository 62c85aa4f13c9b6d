package com.tellalor.sing.app.hall.ui.home.tab.multiple;

/**
 * 声音交友 首页视图
 */
public final class JMITabMultipleView {
}
