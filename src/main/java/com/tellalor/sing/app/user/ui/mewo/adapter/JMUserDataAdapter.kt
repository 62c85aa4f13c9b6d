/*
 * Shows a single row with a user's signature in a vlayout delegate list. setData stores the
 * profile and calls notifyDataSetChanged, which rebinds the row. Before that, binding leaves the
 * freshly inflated layout as it is. The row's TextView comes from the holder's tvSign field, which
 * the matching view binding must set before onBindViewHolder reads it.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import app.account.IUserProfile
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.vlayout.LayoutHelper
import com.dravivo.common.R

class JMUserDataAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, viewType: Int, count: Long) :
    JMBaseDelegateAdapter<String>(context, layoutHelper, layoutId, viewType, count) {

    private var mUserBean: IUserProfile? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
        return UserDataHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder
        // The cast only succeeds because onCreateViewHolder always returns a UserDataHolder. Any
        // other holder type throws ClassCastException.
        holder = holder as UserDataHolder
        // No profile yet means no binding, so the row keeps the layout's default text until
        // setData runs.
        val userBean = mUserBean ?: return
        userBean.apply {
            holder.tvSign.text = userBean.getSignature()
        }
    }

    override fun getItemCount(): Int {
        // Always one row, whatever count was passed to the base adapter.
        return 1
    }

    fun setData(userBean: IUserProfile) {
        mUserBean = userBean
        notifyDataSetChanged()
    }

    inner class UserDataHolder(itemView: View) : BaseViewHolder2(itemView) {
        @BindView(R.id.tv_sign)
        lateinit var tvSign: TextView

    }

}
