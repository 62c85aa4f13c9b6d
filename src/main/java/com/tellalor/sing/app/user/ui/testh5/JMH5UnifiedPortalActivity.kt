/*
 * Screen that lists fixed web addresses and lets the user open any of them, or a typed address, in
 * an in-app web view. The presenter supplies the list through refreshView, which hands it to the
 * adapter. Tapping a row opens one web view screen, while the Go button sends the text field's
 * address to another. findView must run before setView, because setView reads the lateinit fields
 * common_nav_rl and rv_data, and reading them unassigned throws.
 */
package com.tellalor.sing.app.user.ui.testh5

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.user.login.bean.JMH5Info
import com.tellalor.sing.util.CharSequenceUtils
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import router.Router

class JMH5UnifiedPortalActivity : MVPBaseActivity<IJMH5UnifiedPortalView, JMH5UnifiedPortalPresenter>(), IJMH5UnifiedPortalView {

    /**
     * Lives as long as the activity. setView attaches it to rv_data, and refreshView only feeds it
     * entries.
     */
    private val mAdapter = JMH5UnifiedPortalAdapter()

    private lateinit var common_nav_rl: RelativeLayout
    private lateinit var rv_data: RecyclerView

    override fun findView() {
        common_nav_rl = findViewById(R.id.common_nav_rl)
        rv_data = findViewById(R.id.rv_data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Asks the presenter to push its list back through refreshView. If the presenter has no
        // view attached at this point, nothing is delivered.
        presenter.getData()
    }

    override fun setView() {
        StatusBarUtils.applyStatusBarPadding(this@JMH5UnifiedPortalActivity, common_nav_rl)
        StatusBarUtils.setTranslucentStatusBar(this@JMH5UnifiedPortalActivity)

        findViewById<TextView>(R.id.txtTitle).text = getString(R.string.user_h5_unified_portal)
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_go).setOnClickListener {
            val url = findViewById<EditText>(R.id.et_url).text?.toString()

            // A null or empty entry returns at once and nothing is routed.
            if (CharSequenceUtils.isEmpty(url)) {
                return@setOnClickListener
            }

            // Typed addresses go to UnionActivity, while list rows go to XWebViewActivity. Both
            // pass the address under the key url.
            Router.getInstance().build("/common/webview/UnionActivity")
                .withString("url", url)
                .navigation()
        }

        rv_data.layoutManager = LinearLayoutManager(this@JMH5UnifiedPortalActivity)
        rv_data.adapter = mAdapter
    }

    override fun setListener() {

    }

    override fun createPresenter(): JMH5UnifiedPortalPresenter {
        return JMH5UnifiedPortalPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_h5_unified_portal
    }

    /**
     * The adapter appends these entries to whatever it already holds.
     */
    override fun refreshView(data: List<JMH5Info>) {
        mAdapter.setData(data)
    }
}
