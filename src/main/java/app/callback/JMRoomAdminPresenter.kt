package app.callback

import java.util.regex.Pattern

/**
 * Traces the route to a host with the system ping, one hop per TTL (used where the
 * traceroute library is not used). Each hop's line goes to the callback, with
 * finished = true on the last one and status 0 when the host was reached, else -1.
 */
class JMRoomAdminPresenter {
    private var maxHops = 30
    private var host = ""
    private var callback: ((String, Boolean, Int) -> Unit)? = null

    fun configure(maxHops: Int, host: String, callback: (msg: String, finished: Boolean, status: Int) -> Unit) {
        this.maxHops = maxHops
        this.host = host
        this.callback = callback
    }

    fun start() {
        val from = Pattern.compile("[Ff]rom ([^\\s:]+)")
        for (ttl in 1..maxHops) {
            val output = try {
                val process = ProcessBuilder("ping", "-c", "1", "-W", "2", "-t", ttl.toString(), host)
                    .redirectErrorStream(true).start()
                try {
                    val text = process.inputStream.bufferedReader().use { it.readText() }
                    process.waitFor()
                    text
                } finally {
                    process.destroy()
                }
            } catch (e: Exception) {
                callback?.invoke("traceroute failed: ${e.message}", true, -1)
                return
            }
            val matcher = from.matcher(output)
            val hop = if (matcher.find()) matcher.group(1) else "*"
            val reached = output.contains("bytes from")
            if (reached || ttl == maxHops) {
                callback?.invoke("$ttl  $hop", true, if (reached) 0 else -1)
                return
            }
            callback?.invoke("$ttl  $hop", false, 0)
        }
    }
}
