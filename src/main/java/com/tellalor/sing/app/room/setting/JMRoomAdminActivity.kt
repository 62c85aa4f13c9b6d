/*
 * Shows a room's admin list and lets the user revoke an admin after a confirmation dialog. The
 * presenter delivers the list through `updateAdminList`, which refills `mAdminList` in place and
 * calls `initAdminsShow`. `initAdminsShow` hides the list when it is empty. Otherwise it builds
 * the adapter once over `mAdminList` and uses `replaceAll` on later updates. A confirmed revoke
 * sends type 10 for the player id to the room settings controller. `findView` fills the lateinit
 * views that `setView` and `initAdminsShow` use, so it has to run before them.
 */
package com.tellalor.sing.app.room.setting

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import adapter.SingleLayoutListAdapter
import adapter.ViewHolder
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import app.util.BitmapLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.IntLongPair
import com.tellalor.sing.service.room.basicmgr.ScenePlayerListHolder
import com.tellalor.sing.util.ClickLimiter
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.ResourceUtils
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import pb.nano.JmRoomExt

class JMRoomAdminActivity : MVPBaseActivity<AdminView, AdminPresenter>(), AdminView {

    companion object {
        private val ADMIN_COUNT = 20
    }
    private lateinit var tvTitle:TextView

    //房间信息 导航栏
    private var mRoomAdminToolbar: View? = null
    private lateinit var btnBack:ImageView

    private lateinit var lv_room_admin_members: ListView
    private var mLimitClickUtils: ClickLimiter? = null

    /**
     * Refreshed from the adapter's count each time a row is bound.
     */
    private var mAdminNumber: Int = 0
    /**
     * Read from the "mRoomId" extra, and stays 0 when the extra is missing.
     */
    private var mRoomId: Long = 0
    private var mAdminAdapter: SingleLayoutListAdapter<JmRoomExt.JmScenePlayer>? = null
    /**
     * The same instance is given to the adapter when it is built, and `updateAdminList` clears and
     * refills it rather than replacing it.
     */
    private val mAdminList = mutableListOf<JmRoomExt.JmScenePlayer>()

    /**
     * 展示管理员列表
     */
    private fun initAdminsShow() {
        val count = mAdminList.size
        // An empty list only hides the ListView and leaves any existing adapter as it is.
        if (count > 0) {
            lv_room_admin_members.visibility = View.VISIBLE
            // The adapter is created on the first non-empty update only, and later updates go
            // through `replaceAll`.
            if (null == mAdminAdapter) {
                mAdminAdapter = object : SingleLayoutListAdapter<JmRoomExt.JmScenePlayer>(this@JMRoomAdminActivity, R.layout.room_admin_item, mAdminList) {
                    override fun onUpdate(helper: ViewHolder, item: JmRoomExt.JmScenePlayer, position: Int) {

                        // `mAdminAdapter` is assigned before the ListView receives it, so it is
                        // already set by the time rows are bound.
                        mAdminNumber = mAdminAdapter!!.getCount()

                        helper.setText(R.id.tv_online_name, item.name)

                        val iv = helper.findView<ImageView>(R.id.iv_online_avatar)
                        // A null or empty icon loads the default round head. Otherwise the icon
                        // path goes through `getHeadImgUrl` with the default as placeholder. Both
                        // paths apply the `BitmapLoader` transform.
                        if(TextUtils.isEmpty(item.icon)){
                            Glide.with(AppEnv.getContext())
                                    .load(R.mipmap.skin_ic_default_round_dark_head)
                                    .transform(BitmapLoader())
                                    .into(iv)
                        }else{
                            Glide.with(AppEnv.getContext())
                                    .load(JMPathData.getHeadImgUrl(item.icon))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.skin_ic_default_round_dark_head)
                                    .transform(BitmapLoader())
                                    .into(iv)
                        }
                        //管理的显示状态
                        val tvSwitchAdmin = helper.findView<TextView>(R.id.tv_switch_admin)
                        val adminType = item.adminType

                        Logger.debugMessage("房间管理员 type：" + adminType+ " id: "+item.id)

                        // Only `adminType` 20 shows the button, labelled with the relieve string.
                        // Any other value hides it, though the click listener below is still
                        // attached.
                        if (adminType == 20) {
                            tvSwitchAdmin.visibility = View.VISIBLE
                            tvSwitchAdmin.text = AppEnv.getString(R.string.relieve)
                        } else {
                            tvSwitchAdmin.visibility = View.GONE
                        }

                        // The listener is set again on every bind, so a recycled row view captures
                        // the item it currently shows.
                        tvSwitchAdmin.setOnClickListener {
                            // Confirming calls `switchlAdmin` with type 10 for this row's id.
                            // `mAdminList` is not edited here, so the row changes only when the
                            // presenter sends a new list.
                            val builder = AlertDialog.Builder(this@JMRoomAdminActivity)
                                    .setTitle(ResourceUtils.getAppString(R.string.tips))
                                    .setMessage(AppEnv.getString(R.string.CancelAdmin_Prompt))
                                    .setNegativeButton(R.string.PopUp_OptionsCancel
                                    ) { dialog, which -> dialog.dismiss() }
                                    .setPositiveButton(AppEnv.getString(R.string.dialog_yes)) { dialog, which ->
                                        switchlAdmin(item.id, 10)
                                        dialog.dismiss()
                                    }
                            // Not cancelable, so the dialog closes only through its two buttons.
                            builder.setCancelable(false)
                            builder.show()

                        }
                    }
                }
            } else {
                // `mAdminList` is a non-null `val`, so this block always runs and hands the
                // refilled list to the existing adapter.
                mAdminList?.let {
                    mAdminAdapter!!.replaceAll(it)
                }
            }
            // Set again on every non-empty update, even when the adapter already existed.
            lv_room_admin_members.adapter = mAdminAdapter
        } else {
            lv_room_admin_members.visibility = View.GONE
        }
    }


    /**
     * 切换管理
     */
    private fun switchlAdmin(id: Long, type: Int) {
        // Passes the player id and target type straight to the room settings controller. The only
        // caller in this class passes 10.
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.updateSeat(id, type)
    }

    override fun findView() {
        mRoomId = intent.getLongExtra("mRoomId", 0)
        mLimitClickUtils = ClickLimiter()
        mRoomAdminToolbar = findViewById(R.id.roomAdminToolbar)
        tvTitle = findViewById(R.id.tvTitle)
        btnBack = findViewById(R.id.btnBack)

        lv_room_admin_members = findViewById(R.id.lv_room_admin_members)
    }

    override fun adminChange(adminChange: IntLongPair) {
    }

    override fun setListener() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 makes the presenter reload settings. Any other code is ignored here.
        if (requestCode == 100) {
            presenter!!.reloadSettings()
        }
    }

    override fun setView() {
        StatusBarUtils.fitStatusBar(this, mRoomAdminToolbar)
        StatusBarUtils.setStatusBarStyle(this)
        tvTitle.setText(getString(R.string.room_admin))
        if(LocaleHelper.isLocalAr()){
            // Flips the back arrow horizontally for the Arabic locale.
            btnBack.scaleX = -1F
        }
        btnBack.singleClick { finish() }

        btnBack.singleClick { finish() }
    }

    /**
     * Replaces the list rather than merging: old entries are cleared before the holder's value is
     * added.
     */
    override fun updateAdminList(getAdminList: ScenePlayerListHolder) {
        mAdminList.clear()
        mAdminList.addAll(getAdminList.value)
        initAdminsShow()
    }

    override fun createPresenter(): AdminPresenter {
        return AdminPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_admin_list
    }

}
