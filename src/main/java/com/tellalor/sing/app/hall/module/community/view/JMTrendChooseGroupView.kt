/*
 * Shows where a new post will be sent, using two text views from an inflated layout.
 * setDefaultContent puts a prompt in the first view and the default group's name in the second,
 * and shows both. setChooseContent puts the chosen text in the first view and hides the second.
 */
package com.tellalor.sing.app.hall.module.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.proto.GroupBaseDetail
import butterknife.BindView
import butterknife.ButterKnife
import com.dravivo.common.R

/**
 * -------- Description --------
 * 选择群组的view
 *------------------------------
 */
class JMTrendChooseGroupView : RelativeLayout {

    @BindView(R.id.trend_content_choose_group)
    lateinit var chooseGroup: TextView
    @BindView(R.id.trend_content_default_group)
    lateinit var defaultGroup: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        val view = LayoutInflater.from(context).inflate(R.layout.trend_choose_group_view, this)
        // Assigns the @BindView fields that both setters rely on; the layout is inflated with this
        // view as its root.
        ButterKnife.bind(this, view)
    }

    /**
     * 设置用户选择的群后显示的内容
     */
    fun setChooseContent(str: String) {
        chooseGroup.text = str
        defaultGroup.visibility = View.GONE
    }

    /**
     * 设置默认显示的内容
     */
    fun setDefaultContent(group: GroupBaseDetail) {
        chooseGroup.text = resources.getString(R.string.trend_choose_send)
        // An empty group name shows the choose_group_unlimited string rather than an empty line.
        if (group.groupName.isEmpty()) {
            defaultGroup.text = resources.getString(R.string.choose_group_unlimited)
        } else {
            defaultGroup.text = group.groupName
        }

        defaultGroup.visibility = View.VISIBLE
    }
}
