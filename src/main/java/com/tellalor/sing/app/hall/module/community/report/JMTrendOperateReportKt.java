/*
 * Public string constants naming operations on a trend, such as the more menu, share, comment,
 * cancel, delete, report, like and unlike. Code refers to the fields, so a value can change
 * without touching any caller, but anything that matches on the old string would stop seeing it.
 */
package com.tellalor.sing.app.hall.module.community.report;

import org.jetbrains.annotations.NotNull;

public final class JMTrendOperateReportKt {
    @NotNull
    public final static String TREDN_MORE = "trend_more";
    @NotNull
    public final static String TREDN_SHARE = "tredn_share";
    @NotNull
    public final static String TREND_COMMENT = "trend_comment";
    @NotNull
    public final static String TREND_CANCEL = "trend_cancel";
    @NotNull
    public final static String TREND_DELETE = "trend_delete";
    @NotNull
    public final static String TREND_REPORT = "trend_report";
    @NotNull
    public final static String TREND_ORDER = "trend_order";
    @NotNull
    public final static String TREND_LIKE = "trend_like";
    @NotNull
    public final static String TREND_UNLIKE = "trend_unlike";
    @NotNull
    public final static String TREND_FOLLOW_ENTER_ROOM = "trend_follow_enter_room";
    @NotNull
    public final static String TREND_EJECT_REPLY = "trend_eject_reply";
}
