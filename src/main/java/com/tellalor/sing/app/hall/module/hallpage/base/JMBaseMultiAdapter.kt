/*
 * Builds a vlayout DelegateAdapter whose child adapters are created from a list of hall module
 * beans, one or more children per bean, chosen by the bean's style. Each style is looked up first
 * in the locally registered factory classes and then through JMHallStyleMgr. A factory either
 * supplies its own sub adapters, or the bean is wrapped in a JMTabSimpleAdapter that receives a
 * copy of every registered view holder class. Because of that copy, registerViewHolder calls must
 * come before setItems or appendItems to reach the wrappers. Attach and detach events are passed
 * on to every child adapter.
 */
package com.tellalor.sing.app.hall.module.hallpage.base

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.stylemanager.JMHallStyleMgr
import com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple.JMTabSimpleAdapter
import java.util.Objects
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class JMBaseMultiAdapter(private var context: Context,hasConstants: Boolean,virtualLayoutManager: VirtualLayoutManager) :
    DelegateAdapter(virtualLayoutManager, hasConstants) {

    private val mFactoryClazzArrays = SparseArray<Class<out JMBaseHallCardFactory>>()

    companion object {

        fun newSimpleAdapter(
            view: View
        ): Adapter<out RecyclerView.ViewHolder> {
            return SimpleViewAdapter(view)
        }

        fun newSimpleAdapter(
            view: View,
            layoutHelper: LayoutHelper
        ): Adapter<out RecyclerView.ViewHolder> {
            return SimpleViewAdapter(view, layoutHelper)
        }

    }

    fun appendItems(data: List<JMHallModBean>) {
        // The old count is captured before adding children so the inserted range is exact: with 5
        // items and 3 new ones, this notifies an insert at 5 of count 3.
        val itemCount = itemCount
        addAdapterByData(data)
        notifyItemRangeInserted(itemCount, getItemCount() - itemCount)
    }

    fun setItems(data: List<JMHallModBean>) {
        // Existing child adapters are removed first, so the list is rebuilt from scratch rather
        // than appended.
        clear()
        addAdapterByData(data)
        notifyDataSetChanged()
    }

    private fun addAdapterByData(data: List<JMHallModBean>) {
        for(item in data) {
            var clazz = mFactoryClazzArrays.get(item.style)
            // A bean whose style is neither registered here nor known to the style manager is
            // skipped with no adapter and no error.
            if (clazz == null) {
                clazz = JMHallStyleMgr.getInstance().getStyle(item.style)
            }
            if (clazz != null) {
                // A new factory is made for every bean by reflection, so each factory class needs
                // a public no-argument constructor.
                val factory = clazz.newInstance()
                if (factory.useSubAdapter()) {
                    // Both the list of sub adapters and the optional single one are added, in that
                    // order, so a factory may supply either or both.
                    addAdapters(factory.createSubAdapters(context, item))
                    val subAdapter: Adapter<RecyclerView.ViewHolder>? = factory.createSubAdapter(context, item)
                    if (subAdapter != null) {
                        addAdapter(subAdapter)
                    }
                }
                else {
                    val adapter = JMTabSimpleAdapter()
                    // The whole registry is copied into this wrapper now; later registrations do
                    // not reach wrappers already built.
                    val size = mFactoryClazzArrays.size()
                    for(i in 0 until size) {
                        val keyAt = mFactoryClazzArrays.keyAt(i)
                        val clazz = mFactoryClazzArrays.get(keyAt)
                        adapter.registerViewHolder(keyAt, clazz)
                    }
                    adapter.appendItem(item)
                    addAdapter(adapter)
                }
            }
        }
    }

    fun registerViewHolder(viewType: Int, factory: Class<out JMBaseHallCardFactory>) {
        mFactoryClazzArrays.put(viewType, factory)
    }

    //添加一个简单视图。
    class SimpleViewAdapter @JvmOverloads constructor(
        private val mView: View,
        private val mLayoutHelper: LayoutHelper = SingleLayoutHelper()
    ) :
        Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateLayoutHelper(): LayoutHelper {
            return mLayoutHelper
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Every holder wraps the same view, which only works because this adapter reports
            // exactly one item.
            return SimpleViewHolder(mView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        override fun getItemCount(): Int {
            return 1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        var i=0
        // Each child adapter at its current index gets the event; a null lookup is skipped.
        while (i <= adaptersCount - 1) {
            val adapter = findAdapterByIndex(i)
            adapter?.onAttachedToRecyclerView(recyclerView)
            i++
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        var i=0
        while (i <= adaptersCount - 1) {
            val adapter = findAdapterByIndex(i)
            adapter?.onDetachedFromRecyclerView(recyclerView)
            i++
        }
    }

    //简单视图的ViewHolder。
    class SimpleViewHolder(view: View) :
        JMBaseCardItemViewHolder<Objects>(view) {
        /**
         * No setup is done; the supplied view is shown as it is.
         */
        override fun initView(view: View?) {

        }
    }


}
