/*
 * Vertical RecyclerView that lists carousel rows through ChatActivitiesAdapter, with each row
 * bound to a banner. Layout is reversed, so the first carousel appears at the bottom. Callers pass
 * carousels to setActivityIconList, which filters them before handing them to the adapter.
 */
package com.tellalor.sing.app.room.activitys.chatactivity

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravivo.common.R
import pb.nano.JmFriendExt

class ChatActivitiesIconListView : RecyclerView {
    /**
     * Lazy, so the adapter is created on first access, which happens in initView during
     * construction.
     */
    private val mAdapter: ChatActivitiesAdapter by lazy {
        ChatActivitiesAdapter(R.layout.item_chat_activity_icon_list)
    }

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }


    private fun initView() {
        adapter = mAdapter
        // reverseLayout = true stacks items from the bottom up.
        layoutManager= LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
    }


    /**
     * Carousels whose items are null or empty are dropped before the adapter data is replaced. For
     * example, three carousels with one empty become two rows.
     */
    fun setActivityIconList(iconList: ArrayList<JmFriendExt.Carousel>) {
        val list = iconList.filter {carousel->
            !carousel.items.isNullOrEmpty()
        }.toMutableList()
        mAdapter.setNewInstance(list)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
