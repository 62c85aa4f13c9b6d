/*
 * Shows the members passed to setData as rows with a name and a round avatar, and checks each one
 * against the view model's guest list. Unlocked guests show a validity text. Everyone else gets a
 * button that requests guest status, reports the result by toast and can close the fragment.
 */
package com.tellalor.sing.room.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.data.beans.JXRoomRankWithVipBean
import com.tellalor.sing.app.room.privilege.MyPrivilegeDialog
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.viewmodel.ViewModelHelper
import app.init.AppEnv
import toast.ToastUtil

class RoomOnlineUserAdapter constructor(val fragment: RoomOnlineMemberFragment) : RecyclerView.Adapter<RoomOnlineUserViewHolder>() {

    /**
     * Owned copy of the rows: setData and clear change its contents instead of keeping the
     * caller's list.
     */
    private var dataList = ArrayList<JXRoomRankWithVipBean>()

    fun setData(datas: List<JXRoomRankWithVipBean>) {
        dataList.clear()
        dataList.addAll(datas)
        notifyDataSetChanged()
    }

    private val roomSettingViewModel = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)

    override fun onBindViewHolder(holder: RoomOnlineUserViewHolder, i: Int) {
        val bean = dataList[i]
        holder.tvName.text = bean.rank.name
        GlideLoader.loadCircleAvatar(holder.ivAvatar, JMPathData.getHeadImgUrl(bean.rank.icon))
        val info = roomSettingViewModel.guestList
        // A row counts as a guest only when an entry has the same player id and is unlocked, so an
        // entry with isUnlock false still shows the button.
        val info1 = info.firstOrNull {
            it.playerId == bean.rank.id && it.isUnlock
        }
        // Both branches set the visibility of the time and the button, because a recycled holder
        // may still show the state of its previous row.
        if (info1 != null) {
            holder.settingTime.visable()
            holder.settingBtn.gone()
            holder.settingTime.text = MyPrivilegeDialog.getTermOfValidityStr(info1.expireTime)
        } else {
            holder.settingTime.gone()
            holder.settingBtn.visable()
            holder.settingBtn.setOnClickListener {
                roomSettingViewModel.reqSetRoomGuset(bean.rank.id) {
                    // Zero means success, which shows a toast and closes the fragment; any other
                    // code shows a failure toast, and 0x8607 also closes it.
                    if (it != 0) {
                        ToastUtil.show(AppEnv.getString(R.string.player_info_sex_fail))
                        if(it == 0x8607){
                            fragment.dissmissFragment()
                        }
                    } else {
                        ToastUtil.show(AppEnv.getString(R.string.player_name_succeed))
                        fragment.dissmissFragment()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RoomOnlineUserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_adapter_item_online_user, parent, false)
        return RoomOnlineUserViewHolder(view)
    }

    /**
     * Empties the list and notifies, so rows already on screen are removed.
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
