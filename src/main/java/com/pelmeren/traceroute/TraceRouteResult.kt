/*
 * Holds a mutable result code and message; instance() gives a default whose code is -1.
 */
package com.pelmeren.traceroute

data class TraceRouteResult(var code: Int, var message: String) {
    companion object {
        fun instance(): TraceRouteResult {
            return TraceRouteResult(-1, "");
        }
    }

}
