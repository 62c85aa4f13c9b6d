/*
 * Maps trend-detail actions to k3 codes 1 through 9, with 5 unused; share is looked up under the
 * key tredn_share, so callers must pass that exact string.
 */
package com.tellalor.sing.app.hall.module.community.report

import report.ReportEvent

class JMTrendDetailOperateReport(private val mReportEntry: ReportEvent): TrendOperateReport(mReportEntry) {

    init {
        mOptionMap["trend_like"]="1"
        mOptionMap["trend_unlike"]="2"
        mOptionMap["tredn_share"]="3"
        mOptionMap["trend_comment"]="4"
        mOptionMap["trend_more"]="6"
        mOptionMap["trend_eject_reply"]="7"
        mOptionMap["trend_delete"]="8"
        mOptionMap["trend_report"]="9"
    }

}
