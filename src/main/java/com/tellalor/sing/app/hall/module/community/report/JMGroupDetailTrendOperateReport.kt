/*
 * Maps circle-detail trend actions to k3 codes 9 through 18, with 12 unused; the base class builds
 * events from this map.
 */
package com.tellalor.sing.app.hall.module.community.report

import report.ReportEvent

class JMGroupDetailTrendOperateReport(private val mReportEntry: ReportEvent): TrendOperateReport(mReportEntry) {

    init {
        mOptionMap["trend_like"]="9"
        mOptionMap["trend_unlike"]="10"
        mOptionMap["trend_comment"]="11"
        mOptionMap["trend_more"]="13"
        mOptionMap["trend_follow_enter_room"]="14"
        mOptionMap["trend_order"]="15"
        mOptionMap["trend_delete"]="16"
        mOptionMap["trend_report"]="17"
        mOptionMap["trend_cancel"]="18"
    }

}
