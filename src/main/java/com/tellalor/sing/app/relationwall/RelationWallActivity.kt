/*
 * Shows a player's relation list. setView sets up the header buttons and the RecyclerView, reads
 * the player id from the launching intent, gives it to the adapter and asks the presenter to load.
 * The presenter later calls setList, which fills the adapter and toggles the empty-state image.
 * The lateinit views are assigned in findView. Reading one before that throws
 * UninitializedPropertyAccessException, so findView must run before setView.
 */
package com.tellalor.sing.app.relationwall

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.AppEnv
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R
import pb.nano.JmCommonExt

class RelationWallActivity : JMCommonBaseActivity<IViewRelation, RelationPresenter>(),
    View.OnClickListener, IViewRelation {
    private lateinit var rlMain: View
    private lateinit var tvTitle: TextView
    private lateinit var imvRight: ImageView
    private lateinit var imvLeft: ImageView
    private lateinit var rcvData: RecyclerView
    private lateinit var imvEmply: ImageView

    /**
     * Created on first access with an empty list. Rows only appear once setList supplies data.
     */
    private val adapter by lazy {
        RelationWallAdapter(arrayListOf())
    }

    override fun findView() {
        rlMain = findViewById(R.id.rlMain)
        tvTitle = findViewById(R.id.tvTitle)
        imvRight = findViewById(R.id.imvRight)
        imvLeft = findViewById(R.id.imvLeft)
        rcvData = findViewById(R.id.rcvData)
        imvEmply = findViewById(R.id.imvEmply)

    }

    override fun createPresenter(): RelationPresenter {
        return RelationPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_com_list
    }

    /**
     * The left icon closes the screen. The right icon opens the rules page through a route string.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imvLeft -> finish()
            R.id.imvRight -> {
                RouteHelper.go("wh://apph5?path=ppRelationRules&ver=1")
            }
        }
    }

    override fun setList(list: List<JmCommonExt.UserPPRel>) {
        adapter.setList(list)
        // The empty image is visible only when the delivered list has no entries. Otherwise it is
        // removed from layout.
        imvEmply.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

    }

    override fun setView() {
        // The 36dp top inset is converted to pixels for the device's screen density.
        rlMain.setPadding(0, SizeUtils.dp2px(36f), 0, 0)
        BarUtils.setStatusBarLightMode(this, true)
        tvTitle.text = AppEnv.getString(R.string.RelationWall)
        imvRight.setImageResource(R.drawable.ic_rule)
        imvRight.setOnClickListener(this)
        imvLeft.setOnClickListener(this)
        rlMain.setBackgroundColor(Color.WHITE)
        val layoutManager = LinearLayoutManager(this)
        rcvData.layoutManager = layoutManager
        rcvData.adapter = adapter
        // -1 is the default when the extra is missing, so a launch without "playerid" closes the
        // screen before any request is sent.
        val playerid: Long = intent.getLongExtra("playerid", -1)
        if (playerid == (-1).toLong()) {
            finish()
            return
        } else {
            // The adapter needs this id before the data arrives so it can decide which side of
            // each pair shows this player.
            adapter.curUserId = playerid
            presenter.queryPPRelList(playerid)
        }

    }
}
