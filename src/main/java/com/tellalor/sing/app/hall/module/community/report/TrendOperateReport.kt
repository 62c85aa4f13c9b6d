/*
 * Holds an action-to-code map that subclass init blocks fill, and turns an action name into a
 * report event.
 */
package com.tellalor.sing.app.hall.module.community.report

import report.ReportEvent

/**
 * 动态页面操作的埋点统计
 */
abstract class TrendOperateReport(private val mReportEntry: ReportEvent) {

    val mOptionMap = HashMap<String, String>()

    /**
     * Builds an event with only the entry's name and k3, so the entry's other params are left out;
     * an unknown option returns null.
     */
    open fun getReportEntry(option: String): ReportEvent? {
        mOptionMap[option]?.let {v->
            return ReportEvent(mReportEntry.name).put("k3",v)
        }
        return null
    }

}
