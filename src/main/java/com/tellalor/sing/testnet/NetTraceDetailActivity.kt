/*
 * Traces the network route to the API host and then the Mars host, and shows the output in a text
 * view. On Android 9 and lower a JMRoomAdminPresenter runs each trace, and on newer versions the
 * TraceRoute library does. Both paths append lines to the result view and turn the trace button
 * back on when they report an end.
 */
package com.tellalor.sing.testnet

import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.callback.JMRoomAdminPresenter
import app.web.config.HostConfig
import com.pelmeren.traceroute.TraceRoute
import com.tellalor.sing.login.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil

class NetTraceDetailActivity : FragmentActivity() {
    private var trace_button: Button? = null
    private var result: AppCompatTextView? = null
    /**
     * Callbacks are registered before the trace starts, so both the first lines and the final
     * state reach the result view.
     */
    private fun doTraceRoute(host: String) {
        TraceRoute.setCallback {
            success {
                result?.append("* * * finished! * * *\n")
                trace_button?.isEnabled = true
            }
            update { msg ->
                result?.append(msg)
            }
            failed { code, msg ->
                result?.append("traceroute failed.code:$code, reason:$msg")
                trace_button?.isEnabled = true
            }
        }
        TraceRoute.traceRoute(host, true)
    }
    private suspend fun startNetTrace(host: String) {
        // At SDK 28 (P) the presenter is used, and at 29 and above TraceRoute is used.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val presenter = JMRoomAdminPresenter()
            presenter.configure(30, host) { msg, finished, status ->
                result?.post {
                    result?.append("$msg\n")
                    if (finished) {
                        trace_button?.isEnabled = true
                    }
                }
            }
            presenter.start()
        } else {
            doTraceRoute(host)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_trace_detail_main_layout)
        trace_button = findViewById(R.id.trace_button)
        result = findViewById(R.id.result)
        trace_button?.setOnClickListener {
            // Stays disabled until a trace callback turns it back on, so repeated clicks cannot
            // start overlapping traces.
            it.isEnabled = false
            lifecycleScope.launch(Dispatchers.IO) {
                startNetTrace(HostConfig.getApiHost())
                startNetTrace(HostConfig.getMarsHost())
                ToastUtil.e("start trace network===")
            }
        }
    }
}
