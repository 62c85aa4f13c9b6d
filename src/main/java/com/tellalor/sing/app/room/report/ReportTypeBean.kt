/*
 * Mutable holder for one report type row: its id, name, type and selected flag.
 */
package com.tellalor.sing.app.room.report

class ReportTypeBean(var selected: Boolean = false, var id:String = "", var name: String = "", var type:String = "")
