/*
 * Gives super admins bottom-sheet menus for acting on another user. bindView shows an entry view
 * only when the signed-in profile has ability 1 and is not the shown user, and a tap on it opens
 * the main menu in showAdmin. That menu stores the chosen user in targetUserId, which every later
 * adminSubmit call sends, so showAdmin has to run before the ban or country dialogs submit
 * anything. Country choices come from the server zone list, filtered through the dialing-code map,
 * cached in listCache and handed to the main thread through handler. All three menus reuse
 * AdminAdapter, which reports taps by row position to a listener.
 */
package com.tellalor.sing.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.renvovia.basic.Ret
import com.tellalor.base.kt.toast
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pb.nano.JmUserExt
import app.service.ServiceLocator

object AdminHelper {
    /**
     * Stays -1 until showAdmin stores a target; adminSubmit sends whatever value is here at call
     * time.
     */
    private var targetUserId: Long = -1L

    internal fun preShowSelectCountry() {
        // Once loaded, the cache always holds at least the cancel entry, so it is reused only
        // when it also holds countries; otherwise the server is asked again.
        if (listCache != null && listCache!!.size > 1) {
            showSelectCountry(listCache!!)
            return
        }

        // The fetch runs in a coroutine on GlobalScope; the dialog is shown later from handler on
        // the main looper.
        GlobalScope.launch {
            val countryList = ServiceLocator.getService(IJMUserService::class.java)
                .loginManager?.getUserZone()?.getOrNull()

            val tempMap = mutableMapOf<String, String>()

            countryList?.country?.forEach {
                val key = it.countryEn
                // Zones whose dialing code has no entry in list are dropped, and zones with the
                // same English name overwrite each other, so the last one wins. For example,
                // dialing code 971 finds "AE", which is stored under that zone's English name.
                list[it.countryCode.toInt()]?.let { iso -> tempMap[key] = iso }
            }

            // Replaced on each fetch. If the request yields nothing, the map is empty and the
            // cache holds only the cancel pair, so the next call fetches again.
            listCache = tempMap.toList().toMutableList()

            // The value "-1" marks the cancel row, which showSelectCountry only dismisses.
            listCache?.add(Pair<String, String>("取消", "-1"))

            val message = Message.obtain()

            message.obj = listCache

            // The message carries no what code; handler treats every message it gets as a country
            // list.
            handler.sendMessage(message)
        }
    }

    private fun showAdmin(context: Context, userId: Long) {
        val session = ServiceLocator.getService(IJMUserService::class.java).userSession
        val masterId = session?.masterProfile?.id
        // This is the same guard as in bindView, checked again at click time, so a super admin
        // cannot open the menu on their own id.
        if (isSuperAdmin() && (masterId == null || masterId != userId)) {
            targetUserId = userId
            object : HelperBottomDialog(context) {
                override fun getLayoutResId(): Int {
                    return R.layout.view_com_list
                }

                override fun onUpdate(helper: ViewHelper?) {
                    val data: MutableList<Pair<String, Int>> = mutableListOf(
                        Pair("用户国别设定", 1),
                        Pair("封禁账号", 0),
                        Pair("推送目标用户日志", 2), Pair("取消", -1)
                    )

                    val recyclerView = helper!!.getView<RecyclerView>(R.id.lvData)
                    // the dialog's own context, not the function parameter
                    recyclerView.layoutManager = LinearLayoutManager(this.context)

                    // Dispatch goes by row position, not by the pair's Int value. Row 0 (value 1)
                    // opens the country picker, row 1 opens the ban dialog, and row 2 sends action
                    // 3 with no country and no duration. The last row only dismisses.
                    recyclerView.adapter = AdminAdapter(data, AdapterView.OnItemClickListener { adapterView, view, i, l ->
                        when (i) {
                            0 -> preShowSelectCountry()
                            1 -> showBannedUserDlg()
                            2 -> adminSubmit(3, "", -1)
                            else -> {

                            }
                        }
                        // Runs after every tap, cancel included.
                        dismiss()
                    })
                }
            }.show()
        }
    }

    /**
     * Returns silently when no activity is on top. A chosen row sends action 2 for targetUserId,
     * with the row's minutes as notDuring.
     */
    internal fun showBannedUserDlg() {
        val activity = ActivityUtils.getTopActivity() ?: return

        object : HelperBottomDialog(activity) {
            override fun getLayoutResId(): Int {
                return R.layout.view_com_list
            }

            override fun onUpdate(helper: ViewHelper?) {
                // ban durations in minutes
                val data = mutableListOf<Pair<String, Int>>(
                    Pair("永久", 99999), Pair("7天", 10080), Pair("3天", 3 * 1440), Pair("1天 ", 1 * 1440), Pair("1小时", 60)
                )
                // The -1 row is the cancel entry and is skipped before submitting.
                data.add(Pair("取消", -1))

                val recyclerView = helper!!.getView<RecyclerView>(R.id.lvData)
                recyclerView.layoutManager = LinearLayoutManager(context)

                recyclerView.adapter = AdminAdapter(data, AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    val p = data[i]

                    if (p.second != -1) {
                        // For example, the 3-day row sends adminSubmit(2, "", 4320), since 3 *
                        // 1440 = 4320.
                        adminSubmit(2, "", p.second)
                    }

                    dismiss()
                })
            }
        }.show()
    }

    /**
     * Bound to the main looper, so the country dialog is built on the UI thread even though the
     * list is loaded in a coroutine.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // The cast relies on obj being the list set in preShowSelectCountry, the only sender
            // shown.
            showSelectCountry(msg.obj as MutableList<Pair<String, String>>)
        }
    }

    /**
     * Each row pairs a label with an ISO code. Choosing one sends action 1 with that code, and the
     * "-1" row only dismisses.
     */
    internal fun showSelectCountry(list: List<Pair<String, String>>) {
        val activity = ActivityUtils.getTopActivity() ?: return
        object : HelperBottomDialog(activity) {
            override fun getLayoutResId(): Int {
                return R.layout.view_com_list
            }

            override fun onUpdate(helper: ViewHelper?) {

                val recyclerView = helper!!.getView<RecyclerView>(R.id.lvData)
                recyclerView.layoutManager = LinearLayoutManager(context)

                recyclerView.adapter = AdminAdapter(list, AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    val p = list[i]

                    if (p.second != "-1") {
                        adminSubmit(1, p.second, -1)
                    }

                    dismiss()
                })
            }
        }.show()
    }

    class AdminHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvText: TextView = itemView.findViewById(R.id.user_oper_item_txt)
    }

    /**
     * Only each pair's label (first) is drawn; the caller maps the tapped position back to its own
     * list to read the value.
     */
    class AdminAdapter<T>(private val datas: List<Pair<String, T>>, private val onItemClickListener: AdapterView.OnItemClickListener) :
        RecyclerView.Adapter<AdminHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdminHolder {
            return AdminHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.user_cynodex_operlist_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onBindViewHolder(holder: AdminHolder, position: Int) {
            holder.tvText.text = datas[position].first
            holder.tvText.rootView.setOnClickListener {
                // Passes a null AdapterView and id -1; the listeners here read only the position,
                // which is captured when the row is bound.
                onItemClickListener.onItemClick(null, holder.itemView, position, -1)
            }
        }
    }

    /**
     * Hides the view for everyone else. A super admin whose master id is null still sees it.
     */
    fun bindView(view: View, userId: Long) {
        val session = ServiceLocator.getService(IJMUserService::class.java).userSession
        val masterId = session?.masterProfile?.id
        if (isSuperAdmin() && (masterId == null || masterId != userId)) {
            view.visibility = View.VISIBLE
            view.setOnClickListener {
                showAdmin(view.context, userId)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    // dialing code -> ISO country code
    val list: MutableMap<Int, String> = mutableMapOf(
        Pair(966, "SA"),
        Pair(20, "EG"),
        Pair(971, "AE"),
        Pair(213, "DZ"),
        Pair(218, "LY"),
        Pair(973, "BH"),
        Pair(963, "SY"),
        Pair(974, "QA"),
        Pair(962, "JO"),
        Pair(961, "LB"),
        Pair(968, "OM"),
        Pair(967, "YE"),
        Pair(357, "CY"),
        Pair(90, "TR"),
        Pair(1, "US"),
        Pair(49, "DE"),
        Pair(86, "CN"),
        Pair(970, "PS"),
        Pair(98, "IR"),
        Pair(964, "IQ"),
        Pair(212, "MA"),
        Pair(216, "TN"),
        Pair(253, "DJ"), Pair(269, "KM"), Pair(222, "MR"), Pair(965, "KW"), Pair(252, "SO"), Pair(249, "SD"), Pair(972, "IL")
    )


    var listCache: MutableList<Pair<String, String>>? = null

    /**
     * action picks the operation as the shown callers use it: 1 sets the country to countryCode, 2
     * bans for notDuring minutes, and 3 pushes the target's log. The call runs on GlobalScope and
     * reports only whether a result came back.
     */
    fun adminSubmit(action: Int, countryCode: String, notDuring: Int) {
        GlobalScope.launch {
            val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
            var ret: Ret<JmUserExt.OperatorByAbilityRes>?

            ret = userBasicMgr?.profileManager?.adminSubmit(action, targetUserId, countryCode, notDuring)

            var res: JmUserExt.OperatorByAbilityRes? = ret?.getOrNull()

            // Null covers a missing manager as well as a failed Ret.
            if (res == null) {
                toast("操作失败！")
            } else {
                toast("操作成功！")
            }
        }
    }

    /**
     * True only when a session exists and its master profile has ability 1; a missing session or
     * profile counts as not admin.
     */
    fun isSuperAdmin(): Boolean {
        val session = ServiceLocator.getService(IJMUserService::class.java).userSession
        return if (session != null) {
            val user = session?.masterProfile
            user != null && user.ability == 1
        } else false
    }
}
