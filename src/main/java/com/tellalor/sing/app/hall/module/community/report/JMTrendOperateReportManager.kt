/*
 * Picks a trend report subclass from the entry's name, which gives each page its own
 * action-to-code table.
 */
package com.tellalor.sing.app.hall.module.community.report

import report.ReportEvent

/**
 * 动态操作埋点工管理器
 */
object JMTrendOperateReportManager {

    fun getTrendReport(reportEntry: ReportEvent): TrendOperateReport? {
        // A null name returns null, as does any unlisted name; both selfDynamic names share one
        // table.
        val key = reportEntry.name ?: return null
        return when(key){
            // 动态详情埋点
            "dynamicDetail0101"->{
                JMTrendDetailOperateReport(reportEntry)
            }
            // 个人中心的动态埋点
            "selfDynamic0101","selfDynamic0202"->{
                JMPersonalTrendOperateReport(reportEntry)
            }
            "circleDetail0101"->{
                JMGroupDetailTrendOperateReport(reportEntry)
            }
            "paopaoBar0102"->{
                JMTrendListOperateReport(reportEntry)
            }
            else->{
                null
            }
        }
    }

}
