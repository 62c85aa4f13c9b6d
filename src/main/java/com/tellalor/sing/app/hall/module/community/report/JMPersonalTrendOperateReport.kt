/*
 * Maps the personal-center trend actions like, unlike and comment to k3 codes 1, 2 and 3.
 */
package com.tellalor.sing.app.hall.module.community.report

import report.ReportEvent

class JMPersonalTrendOperateReport(private val mReportEntry: ReportEvent): TrendOperateReport(mReportEntry) {

    init {
        mOptionMap["trend_like"]="1"
        mOptionMap["trend_unlike"]="2"
        mOptionMap["trend_comment"]="3"
    }

}
