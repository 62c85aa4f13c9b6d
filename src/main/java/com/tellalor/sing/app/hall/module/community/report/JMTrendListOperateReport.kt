/*
 * Maps trend-list actions to k3 codes 12 through 20, and overrides event building so the entry's
 * params travel with each event.
 */
package com.tellalor.sing.app.hall.module.community.report

import report.ReportEvent

class JMTrendListOperateReport(private val mReportEntry: ReportEvent): TrendOperateReport(mReportEntry) {

    init {
        mOptionMap["trend_follow_enter_room"]="12"
        mOptionMap["trend_order"]="13"
        mOptionMap["trend_more"]="14"
        mOptionMap["trend_report"]="15"
        mOptionMap["trend_delete"]="16"
        mOptionMap["trend_cancel"]="17"
        mOptionMap["trend_like"]="18"
        mOptionMap["trend_unlike"]="19"
        mOptionMap["trend_comment"]="20"
    }

    /**
     * Copies every param of the entry into a new event of the same name and then puts k3; for
     * example, trend_like yields those params plus k3 "18". An unknown option returns null.
     */
    override fun getReportEntry(option: String): ReportEvent? {
        mOptionMap[option]?.let {v->
            val event = ReportEvent(mReportEntry.name)
            mReportEntry.params.forEach {
                event.put(it.key, it.value)
            }
            event.put("k3",v)
            return event
        }
        return null
    }

}
