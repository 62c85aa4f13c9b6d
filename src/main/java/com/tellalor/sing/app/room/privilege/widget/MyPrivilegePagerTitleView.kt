/*
 * A tab title view for a pager indicator that inflates an icon-and-title layout into itself.
 * Selection is shown by toggling the selected state of the title, the container and the view
 * itself, and by swapping the icon between two resource ids. onEnter and onLeave do nothing, so
 * the tab shows no in-between state while the pager scrolls. Both icon ids start at -1 and are
 * only applied when positive.
 */
package com.tellalor.sing.app.room.privilege.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import com.dravivo.common.R

class MyPrivilegePagerTitleView : LinearLayout, IPagerTitleView {

    private lateinit var mTabIconIV: ImageView
    private lateinit var mTabTitleTV: TextView
    private lateinit var mTabContainer: LinearLayout

    /**
     * -1 marks an unset icon; any id of zero or below is ignored by every method that uses these
     * fields.
     */
    private var mSelectedIconResId: Int = -1
    private var mUnSelectedIconResId: Int = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // Because attachToRoot is true, the inflated views become children of this layout, and the
        // lookups below search those children.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_my_privilege_tab_item, this, true)
        mTabIconIV = view.findViewById(R.id.tabIconIV)
        mTabTitleTV = view.findViewById(R.id.tabTitleTV)
        mTabContainer = view.findViewById(R.id.tabContainer)
    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
    }

    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        if (mSelectedIconResId > 0) {
            mTabIconIV.setImageResource(mSelectedIconResId)
        }
        // Setting isSelected on the children lets selector drawables or color state lists in the
        // layout switch their look.
        mTabTitleTV.isSelected = true
        mTabContainer.isSelected = true
        isSelected = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        if (mUnSelectedIconResId > 0) {
            mTabIconIV.setImageResource(mUnSelectedIconResId)
        }
        mTabTitleTV.isSelected = false
        mTabContainer.isSelected = false
        isSelected = false
    }

    fun setTitle(title: String) {
        mTabTitleTV.text = title
    }

    /**
     * This also shows the icon at once, so whichever icon setter runs last decides the icon until
     * the first onSelected or onDeselected.
     */
    fun setSelectedIconResId(selectedIconResId: Int) {
        this.mSelectedIconResId = selectedIconResId
        if (selectedIconResId > 0) {
            mTabIconIV.setImageResource(mSelectedIconResId)
        }
    }

    fun setUnSelectedIconResId(unSelectedIconResId: Int) {
        mUnSelectedIconResId = unSelectedIconResId
        if (unSelectedIconResId > 0) {
            mTabIconIV.setImageResource(mUnSelectedIconResId)
        }
    }
}
