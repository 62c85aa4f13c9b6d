// Stand-in for the traceroute library whose result class the tree keeps (com.pelmeren.traceroute), written
// from its caller (NetTraceDetailActivity): traces the route to a host with the system ping, one TTL at
// a time ("ping -c 1 -W 1 -t <ttl>"), reporting each hop through the callback on the main thread.
package com.pelmeren.traceroute

import android.os.Handler
import android.os.Looper

object TraceRoute {
    private const val MAX_HOPS = 30
    private val main = Handler(Looper.getMainLooper())
    private var callback: TraceRouteCallback? = null

    class TraceRouteCallback {
        internal var onSuccess: (() -> Unit)? = null
        internal var onUpdate: ((String) -> Unit)? = null
        internal var onFailed: ((Int, String) -> Unit)? = null

        fun success(block: () -> Unit) {
            onSuccess = block
        }

        fun update(block: (String) -> Unit) {
            onUpdate = block
        }

        fun failed(block: (Int, String) -> Unit) {
            onFailed = block
        }
    }

    fun setCallback(block: TraceRouteCallback.() -> Unit) {
        callback = TraceRouteCallback().apply(block)
    }

    /** async: runs on a background thread and returns null; else returns the result when done. */
    fun traceRoute(host: String, async: Boolean = false): TraceRouteResult? {
        if (async) {
            Thread({ trace(host) }, "traceroute").start()
            return null
        }
        return trace(host)
    }

    private fun trace(host: String): TraceRouteResult {
        val cb = callback
        val out = StringBuilder()
        try {
            for (ttl in 1..MAX_HOPS) {
                val p = ProcessBuilder("ping", "-c", "1", "-W", "1", "-t", ttl.toString(), host).redirectErrorStream(true).start()
                val text = p.inputStream.bufferedReader().readText()
                val code = p.waitFor()
                val from = Regex("[Ff]rom ([^ :]+)").find(text)?.groupValues?.get(1)
                val reply = Regex("bytes from ([^ :]+)").find(text)?.groupValues?.get(1)
                val line = "$ttl  ${reply ?: from ?: "*"}\n"
                out.append(line)
                main.post { cb?.onUpdate?.invoke(line) }
                if (reply != null) {
                    main.post { cb?.onSuccess?.invoke() }
                    return TraceRouteResult(0, out.toString())
                }
                if (code != 0 && from == null && text.contains("unknown host", ignoreCase = true)) {
                    throw IllegalArgumentException(text.trim())
                }
            }
            main.post { cb?.onFailed?.invoke(1, "no reply within $MAX_HOPS hops") }
            return TraceRouteResult(1, out.toString())
        } catch (e: Exception) {
            main.post { cb?.onFailed?.invoke(-1, e.toString()) }
            return TraceRouteResult(-1, e.toString())
        }
    }
}
