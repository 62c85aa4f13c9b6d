/*
 * Event carrying a tab name; equality compares only that name.
 */
package com.tellalor.sing.service.user.event

data class CheckTabEvent(val tabName: String)
