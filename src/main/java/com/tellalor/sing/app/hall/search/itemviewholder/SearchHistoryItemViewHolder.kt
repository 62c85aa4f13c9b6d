/*
 * Binds saved search words into list rows for JKFindByHouseFragment. Tapping a row logs the tap,
 * puts the word into the fragment's search box and starts a search through the fragment. Tapping
 * the delete icon asks SearchRoomViewModel to remove that word.
 */
package com.tellalor.sing.app.hall.search.itemviewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.search.data.SearchHistoryData
import com.tellalor.sing.app.hall.search.fragment.JKFindByHouseFragment
import com.tellalor.sing.app.hall.search.viewmodel.SearchRoomViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

class SearchHistoryItemViewHolder(fragment: JKFindByHouseFragment) :
        ItemViewBinder<SearchHistoryData, SearchHistoryItemViewHolder.ViewHolder>() {

    val fragment = fragment
    /**
     * The model is looked up once, when the binder is built, from the fragment passed in. Every
     * row's delete click goes through this same model.
     */
    private val searchRoomViewModel = ViewModelHelper.getFragmentModel(fragment,
            SearchRoomViewModel::class.java) as SearchRoomViewModel

    companion object {
        val ITEM_ID = R.layout.room_search_history_item;
    }

    class ViewHolder(itemView: View) : ItemViewHolder<SearchHistoryData>(itemView) {
        val context = itemView.context

        val textView = itemView.findViewById<TextView>(R.id.room_id);
        val del = itemView.findViewById<ImageView>(R.id.del_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // 给创建的 View 设置 ViewHolder
        return ViewHolder(inflate(parent, ITEM_ID))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: SearchHistoryData, adapterPosition: Int) {

        holder.textView.text = data.data;
        // Listeners are set again on each bind, so a recycled row always acts on the word it
        // currently shows.
        holder.itemView.setOnClickListener {
            AnalyticsHelper.trackSearchHistoryClick(data.data)
            fragment.mSearchText?.setText(data.data)
            fragment.searchWord()
        }
        holder.del.setOnClickListener {
            // The position is read when the click happens, not taken from adapterPosition at bind
            // time, so it follows the row after earlier rows were removed.
            searchRoomViewModel.deleteOneHistory(data.data, holder.bindingAdapterPosition)
        }
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // Only an exact class match is accepted, so subclasses of SearchHistoryData are not bound
        // here.
        return anyData.javaClass == SearchHistoryData::class.java
    }

}
