/*
 * Row view showing the current user's own place in the mic queue, with a button to join the queue
 * or leave it. setQueueOrder switches between the two states by order number and, on its first
 * call only, loads the user's avatar and name from IJMUserService. Button taps go to the
 * OnClickButtonListener, which is dropped on detach and must be set again after the view is
 * re-attached.
 */
package com.tellalor.sing.app.room.main.operation.rankmic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.AvatarLoader
import app.init.AppEnv
import app.service.ServiceLocator
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R

class RoomMicManageMyQueueInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var orderNoTV: TextView? = null
    private var avatarIV: ImageView? = null
    private var userNameTV: TextView? = null
    private var revokeMicQueueBtn: TextView? = null
    private var applyMicQueueBtn: TextView? = null
    private var mInitialized = false

    /**
     * Clears the click listener when the view is detached.
     */
    override fun onDetachedFromWindow() {
        mOnClickButtonListener = null
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        orderNoTV = findViewById(R.id.rankIndexTV)
        avatarIV = findViewById(R.id.avatarIV)
        userNameTV = findViewById(R.id.userNameTV)
        revokeMicQueueBtn = findViewById(R.id.revokeMicQueueBtn)
        applyMicQueueBtn = findViewById(R.id.applyMicQueueBtn)
        // The listener is looked up when a tap happens, so it may be set before or after
        // inflation.
        revokeMicQueueBtn?.singleClick {
            mOnClickButtonListener?.onRevokeMicQueue()
        }
        applyMicQueueBtn?.singleClick {
            mOnClickButtonListener?.onApplyMicQueue()
        }
    }

    fun setQueueOrder(orderNo: Int) {
        // A positive number means the user is queued. For example, 3 shows "3" and the revoke
        // button, while 0 or a negative number shows "-" and the apply button.
        if (orderNo > 0) {
            orderNoTV?.text = orderNo.toString()
            revokeMicQueueBtn?.visibility = VISIBLE
            applyMicQueueBtn?.visibility = GONE
        } else {
            orderNoTV?.text = "-"
            revokeMicQueueBtn?.visibility = GONE
            applyMicQueueBtn?.visibility = VISIBLE
        }
        // The profile is read only once, so later changes to the avatar or name are not shown on
        // later calls. A null session or profile leaves the name empty.
        if (!mInitialized) {
            val context = AppEnv.getContext()
            AvatarLoader.loadCircleAvatarDefault(
                context,
                ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.icon,
                avatarIV,
                false
            )
            userNameTV?.text =
                ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.name
        }
        // The flag is set even if the profile was missing, so a missing avatar or name is never
        // retried.
        mInitialized = true
    }

    override fun onClick(v: View) {}

    private var mOnClickButtonListener: OnClickButtonListener? = null
    fun setOnClickButtonListener(onClickButtonListener: OnClickButtonListener?) {
        mOnClickButtonListener = onClickButtonListener
    }

    interface OnClickButtonListener {
        fun onApplyMicQueue()
        fun onRevokeMicQueue()
    }
}
