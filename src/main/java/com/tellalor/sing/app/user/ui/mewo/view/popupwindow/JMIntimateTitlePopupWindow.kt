/*
 * Shows a 285 dp popup for entering a title for an intimate friend, showing the friend's name, a
 * gold amount and an input limited to maxTitleLen characters. The constructor inflates the layout,
 * sets window flags, binds the views, then focuses the input and raises the soft keyboard. Sure
 * passes the typed text to the single registered OnClickSureListener; Cancel hides the keyboard
 * and dismisses. setMaxTitleLen and setTitleGold update both the stored value and the bound views.
 */
package com.tellalor.sing.app.user.ui.mewo.view.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.view.JMClearEditText
import com.dravivo.common.R
import app.display2.DensityUtil
import pb.nano.JmFriendExt

class JMIntimateTitlePopupWindow(private val mContext: Context, private val mFriend: JmFriendExt.JmIntimateFriend, private var maxTitleLen: Int, private var titleGold: Int) : PopupWindow() {

    private var mEditText: JMClearEditText? = null
    private var mClickSureListener: OnClickSureListener? = null
    private var mTvGold: TextView? = null

    init {
        val view = View.inflate(mContext, R.layout.user_intimate_title_popup_layout, null)
        contentView = view
        initLayout()
        initView(view)
        initTouch()
        // INPUT_METHOD_NEEDED lets the popup work with the soft keyboard so that et_title can take
        // typed input.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
        
        // 设置当窗口获得焦点时，软键盘显示的状态
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    private fun initLayout() {
        // 为弹出窗口设置布局
        isFocusable = true // 获取焦点
        // Overwritten to false by initTouch, which runs later in init.
        isOutsideTouchable = true // 设置非PopupWindow区域可触摸
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = DensityUtil.dp2px(285f)
        // 设置透明背影
        setBackgroundDrawable(ColorDrawable(0))
    }


    /**
     * Because isOutsideTouchable ends up false, the interceptor forwards every touch to
     * contentView and returns true. Events are therefore consumed, and touches outside the popup
     * do not dismiss it.
     */
    private fun initTouch() {
        // 设置可以获取焦点
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = false

        // 扩展点击区域，让点击弹层以外的区域也可以响应PopupWindow里的触摸事件
        setTouchInterceptor(View.OnTouchListener { v, event -> // 这里如果返回true的话，touch事件将被拦截
            if (!isOutsideTouchable) {
                contentView?.dispatchTouchEvent(event)
            }
            // With isFocusable true and isOutsideTouchable false this is true, which marks the
            // event as handled.
            isFocusable && !isOutsideTouchable
        })
    }

    private fun initView(view: View) {
        val btnCancel = view.findViewById<View>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            hideKeyBoard()
            dismiss()
        }

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        // The title string is formatted with the friend's friendName.
        tvTitle.text = mContext.getString(R.string.user_intimate_title, mFriend.friendName)

        mTvGold = view.findViewById(R.id.tv_money)
        mTvGold?.text = titleGold.toString()

        mEditText = view.findViewById(R.id.et_title)
        mEditText?.setMaxLimit(maxTitleLen)
        // The hint shows the same limit as setMaxLimit, and setMaxTitleLen later updates both
        // together.
        mEditText?.hint = mContext.getString(R.string.user_intimate_max_title_len, maxTitleLen)

        val btnSure = view.findViewById<GradientButton>(R.id.btn_sure)
        btnSure.setOnClickListener {
            // The listener receives the text as a String. This handler does not dismiss, so
            // closing the popup after confirming is up to the listener.
            mClickSureListener?.onClickSure(mEditText?.text.toString())
        }

        // Runs from the constructor, before any caller has shown the popup.
        showKeyBoard()
    }

    /**
     * Focus is requested at once, but showSoftInput is posted 100 ms later on the UI thread, after
     * the constructor has returned.
     */
    private fun showKeyBoard() {
        mEditText!!.requestFocus()
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            val imm = mEditText!!.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mEditText, 0)
        }, 100)
    }

    /**
     * Returns the decor view of the host Activity's window, or null when mContext is not an
     * Activity or has no window.
     */
    val topView: View?
        get() {
            if (mContext is Activity) {
                val window: Window? = mContext.getWindow()
                if (window != null) {
                    return window.getDecorView()
                }
            }
            return null
        }

    /**
     * The safe calls still work here; after init both views are bound, so the new limit and hint
     * take effect immediately.
     */
    fun setMaxTitleLen(maxTitleLen: Int) {
        this.maxTitleLen = maxTitleLen
        mEditText?.setMaxLimit(maxTitleLen)
        mEditText?.hint = mContext.getString(R.string.user_intimate_max_title_len, maxTitleLen)
    }

    fun setTitleGold(titleGold: Int) {
        this.titleGold = titleGold
        mTvGold?.text = titleGold.toString()
    }

    /**
     * Cancel calls this before dismiss, so the keyboard opened for mEditText is closed with the
     * popup.
     */
    fun hideKeyBoard() {
       SoftKeyboardUtil.setKeyboardVisible(mEditText, false)
    }

    /**
     * Only one listener is kept, and a later call replaces it. While none is set, the Sure button
     * does nothing.
     */
    fun setOnClickSureListener(listener: OnClickSureListener) {
        mClickSureListener = listener
    }

    /** 确定按钮点击监听器  */
    interface OnClickSureListener {
        fun onClickSure(title: String?)
    }
}
