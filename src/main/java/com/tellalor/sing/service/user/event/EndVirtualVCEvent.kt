/*
 * Event with one string argument, empty by default; equal when arguments match.
 */
package com.tellalor.sing.service.user.event

data class EndVirtualVCEvent(val args: String = "")
