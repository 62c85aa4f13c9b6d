/*
 * Renders a list of JMHallModBean cards inside a vlayout delegate, creating each view holder from
 * a factory class chosen by the item's view type. The factory table is filled at construction from
 * JMHallStyleMgr's styles and can be extended with registerViewHolder, so a type must be
 * registered before its first onCreateViewHolder. mData is the single source for count, view type
 * and binding; appendItem, appendItems and setItems change it and send matching range
 * notifications. Holder lifecycle callbacks are passed on to the holder's onAttach and onDetach,
 * and every attach also posts a JMHallEvent.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.blankj.utilcode.util.SizeUtils
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.JMBaseViewHolder
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModParam
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import com.tellalor.sing.app.hall.module.hallpage.stylemanager.JMHallStyleMgr
import com.tellalor.sing.util.EmptyUtils
import config.ConstantsHolder
import app.log.Logger
import java.util.ArrayList
import event.EventBus
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

open class JMTabSimpleAdapter: DelegateAdapter.Adapter<JMBaseViewHolder<JMHallModBean>>() {
    private val TAG = "TabSimpleAdapter"

    //所有的factory
    private val mFactoryClazzArrays = SparseArray<Class<out JMBaseHallCardFactory>>()
    /**
     * Set in onAttachedToRecyclerView; reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView

    //当前数据
    var mData: MutableList<JMHallModBean> = ArrayList()
    //是否可以回收复用，默认是true
    var mCanRecyle = true

    init {
        init()
    }

    private fun init(){
        // Ids come from getItemId, which returns the position, so an item's id changes whenever
        // items before it are inserted or removed.
        setHasStableIds(true)
        val styles = JMHallStyleMgr.getInstance().getStyles()
        // Entries are copied one by one, so later registerViewHolder calls change only this
        // adapter's table.
        mFactoryClazzArrays.clear()
        val size = styles.size()
        for (i in 0 until size) {
            val keyAt = styles.keyAt(i)
            val valueAt = styles[keyAt]
            mFactoryClazzArrays.put(keyAt, valueAt)
        }
    }
    /**
     * 增加新数据在后面
     */
    fun appendItem(data:JMHallModBean){
        Logger.info("HallFun_TabSimplePresenter","appendItem--")
        mData.add(data)
        // The new item is the last one, e.g. a list that now holds 4 items notifies position 3.
        notifyItemInserted(mData.size -1)
    }

    /**
     * 增加新数据在最后面
     */
    fun appendItems(data:List<JMHallModBean>){
        Logger.info("HallFun_TabSimplePresenter","appendItems--")
        val size = mData.size
        val toList = EmptyUtils.copyToList<JMHallModBean>(data)
        mData.addAll(toList)
        // The range starts at the old size; e.g. 5 existing items plus 3 new ones notifies start
        // 5, count 3, covering positions 5 to 7.
        notifyItemRangeInserted(size,mData.size - size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Each child still laid out is detached by hand, so its onDetach runs when the adapter
        // leaves the RecyclerView.
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val childViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (childViewHolder is JMBaseViewHolder<*>) {
                childViewHolder.onDetach()
            }
        }
    }
    /**
     * 刷新数据源
     */
    fun setItems(data:List<JMHallModBean>){
        val size = mData.size
        mData.clear()

        // Removal is notified with the old size before the new items go in, so the RecyclerView
        // gets two range changes rather than a full refresh; with empty data both counts are zero.
        notifyItemRangeRemoved(0,size)
        val toList = EmptyUtils.copyToList<JMHallModBean>(data)
        mData.addAll(toList)
        Logger.info("HallFun_TabSimplePresenter","setItems notifyDataSetChanged--")
        notifyItemRangeInserted(0,mData.size)
    }

    /**
     * 绑定viewholder
     */
    override fun onBindViewHolder(holder: JMBaseViewHolder<JMHallModBean>, position: Int) {
        // Applied on every bind, so a change made through setCanRecycle reaches holders as they
        // are rebound.
        holder.setIsRecyclable(mCanRecyle)
        val get = mData[position]
        // The index is written into the bean itself before bind, so the holder sees its current
        // position.
        get.position = position
        holder.bind(get, this)
        // Items with dataType 1 get WRAP_CONTENT params. Only the last item gets the bottom margin
        // from SizeUtils.dp2px(110.0f). Others are reset to 0, so a holder reused from the last slot loses
        // the margin.
        if (get.dataType == 1) {
            val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (position == itemCount -1){
                params.bottomMargin = SizeUtils.dp2px(110.0f)
                holder.itemView.layoutParams = params
            }else{
                params.bottomMargin = 0
            }
            holder.itemView.layoutParams = params
        }
        Logger.info(TAG,"onBindViewHolder=" + holder.getData().title +",position=$position")
    }

    /**
     * 注册不同样式viewholder。子类可以重写当前方法
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JMBaseViewHolder<JMHallModBean> {
        // A null result means no factory was registered for this type.
        val factoryClazz = mFactoryClazzArrays[viewType] //根据不同的viewType设置不同的viewholder

        if (factoryClazz != null) {
            // Class.newInstance needs a public no-argument constructor, and a new factory object
            // is built for every holder created.
            val newInstance = factoryClazz.newInstance()
            val create = newInstance.create(parent)
            return create as JMBaseViewHolder<JMHallModBean>
        }
        // Unknown types use the factory registered for 0; if there is none, creation fails with
        // RuntimeException.
        val defaultClazz = mFactoryClazzArrays[0]
            ?: //容错处理，如果默认没有注册，那么会直接闪退
            throw RuntimeException("you must register factory you want to used!!")
        val newInstance1 = defaultClazz.newInstance()
        val create1 = newInstance1.create(parent)
        return create1 as JMBaseViewHolder<JMHallModBean>
    }

    override fun onViewAttachedToWindow(holder: JMBaseViewHolder<JMHallModBean>) {
        super.onViewAttachedToWindow(holder)
        // Each attach posts an event carrying the primary and secondary values from
        // ConstantsHolder and the card's title.
        val param = JMHallModParam(ConstantsHolder.primary,ConstantsHolder.secondary,holder.getData().title)
        EventBus.post(JMHallEvent.OnViewAttachedToWindow(param))
        holder.onAttach()
        Logger.info(TAG,"AttachedToWindow="+ holder.getData().title+",position=" + holder.adapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: JMBaseViewHolder<JMHallModBean>) {
        super.onViewDetachedFromWindow(holder)

        holder.onDetach()
        Logger.info(TAG,"DetachedFromWindow="+ holder.getData().title+",position=" + holder.adapterPosition)
    }

    override fun onViewRecycled(holder: JMBaseViewHolder<JMHallModBean>) {
        super.onViewRecycled(holder)

        Logger.info(TAG,"Recycled=" + holder.getData()?.title+",position=" + holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The bean's style is the view type, which is also the key into the factory table.
        return mData[position].style
    }

    /**
     * 用于设置不同的样式，比如线性和grid形式
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        // Subclasses can return a different vlayout helper to change how the cards are arranged.
        return LinearLayoutHelper()
    }

    fun registerViewHolder(viewType:Int,factory:Class<out JMBaseHallCardFactory>){
        // Replaces any factory already stored for this view type.
        mFactoryClazzArrays.put(viewType,factory)
    }

    /**
     * 设置是否允许回收
     */
    fun setCanRecycle(canRecycle: Boolean){
        mCanRecyle = canRecycle
    }
}
