/*
 * Multi-type adapter for login-method icons: item type 0 uses item_login_more, type 1 uses
 * item_third_login_method, and convert sets each item's iconResId on thirdLoginIconIV whichever
 * layout was inflated.
 */
package com.tellalor.sing.login.ui.adapter

import android.widget.ImageView
import app.display2.DensityUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.login.R
import com.tellalor.sing.login.ui.LoginMethodItem

class LoginMethodAdapter : BaseMultiItemQuickAdapter<LoginMethodItem, BaseViewHolder>() {

    private var mLastLoginMethod: Int = -1

    private var mDefaultPaddingWidth = DensityUtil.dpToPx(20F)
    private var mPaddingViewWidth: Int = mDefaultPaddingWidth

    init {
        // These type numbers must match the itemType each LoginMethodItem reports, or that item
        // has no registered layout.
        addItemType(0, R.layout.item_login_more)
        addItemType(1, R.layout.item_third_login_method)
    }

    override fun convert(holder: BaseViewHolder, item: LoginMethodItem) {

        val totalMethod = this.itemCount
        //计算内间距
        mPaddingViewWidth = (DensityUtil.screenWidth() -
                (DensityUtil.dpToPx(totalMethod * 58F) + DensityUtil.dpToPx(80F))) / 3
        // Only the upper bound is enforced; many items or a narrow screen can leave the value zero
        // or negative.
        if (mPaddingViewWidth > mDefaultPaddingWidth) {
            mPaddingViewWidth = mDefaultPaddingWidth
        }

        // Because convert does not branch on item type, both layouts need a view with this id.
        val thirdLoginMethodRightIconIV =
            holder.getView<ImageView>(R.id.thirdLoginIconIV)
        thirdLoginMethodRightIconIV.setImageResource(item.iconResId)

    }

    fun setLastLoginMethod(id: Int) {
        mLastLoginMethod = id
    }
}
