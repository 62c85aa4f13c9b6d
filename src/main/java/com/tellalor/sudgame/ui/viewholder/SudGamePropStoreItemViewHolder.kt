/*
 * Binds prop store items into list rows, showing the icon, name and gold price, and highlights the
 * selected row. Selection lives in the fragment's shared view model as a position LiveData and an
 * item LiveData. A row click writes both and saves the position, while a payload rebind with
 * "UPDATE_SELECTED" only refreshes the highlight by comparing the row's position to the stored
 * one. A detail tap publishes the prop to its own LiveData.
 */
package com.tellalor.sudgame.ui.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sudgame.R
import com.tellalor.sudgame.viewmodel.SudGamePropStoreViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.PayloadKey
import pb.nano.JmRoomExt.SudGameProp

class SudGamePropStoreItemViewHolder constructor(var fragment: Fragment) : ItemViewBinder<SudGameProp, SudGamePropStoreItemViewHolder.ViewHolder>() {
  companion object {
    val LAYOUT_RES_ID = R.layout.item_sud_game_prop_store_list
  }

  /**
   * The view model is looked up once per binder from the fragment, so every row reads and writes
   * the same selection state.
   */
  private var mViewModel: SudGamePropStoreViewModel? = ViewModelHelper.getFragmentModel(fragment, SudGamePropStoreViewModel::class.java)

  private fun setSelectedItem(holder: ViewHolder, position: Int, data: SudGameProp) {
    // A null position counts as 0, so before any choice the first row is highlighted and its prop
    // is published as the selected item.
    if ((mViewModel?.currSelectedItemPosLiveData?.value ?: 0) == position) {
      mViewModel?.currSelectedItemLiveData?.value = data
      holder.propItemContainer.setBackgroundResource(R.drawable.gift_oval_item_selected_bg)
    } else {
      holder.propItemContainer.setBackgroundResource(R.drawable.transparent_bg)
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, data: SudGameProp, position: Int) {
    GlideLoader.loadImage(holder.propIconIV, JMPathData.getOssCdnUrl(data.icon))
    holder.propNameTV.text = data.name
    holder.propPriceTV.text = data.gold.toString()

    //道具点击更新选中状态
    holder.propItemContainer.setOnClickListener {
      // The listener captures the position from bind time and changes no row background itself;
      // highlights change only when rows are rebound.
      mViewModel?.currSelectedItemPosLiveData?.value = position
      mViewModel?.currSelectedItemLiveData?.value = data

      //保存最后选中项
      SharedData.getInstance().putInt("SUD_GAME_PROP_SELECTED", position)
    }
    holder.propDetailBtn.setOnClickListener {
      mViewModel?.propDetailLiveData?.value = data
    }

    setSelectedItem(holder, position, data)
  }

  override fun onBindViewPayloadHolder(holder: ViewHolder, data: SudGameProp, position: Int, payload: PayloadKey): Boolean {
    // An empty payload or any other key skips the highlight refresh, but the base class result is
    // still returned.
    if (payload.isNotEmpty()) {
      if (payload[0] == "UPDATE_SELECTED") {
        setSelectedItem(holder, position, data)
      }
    }
    return super.onBindViewPayloadHolder(holder, data, position, payload)
  }

  override fun dataCouldBind(anyData: Any): Boolean {
    return anyData is SudGameProp
  }

  override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out SudGameProp> {
    val view = inflate(parent, LAYOUT_RES_ID)
    return ViewHolder(view)
  }

  class ViewHolder(itemView: View) : ItemViewHolder<SudGameProp>(itemView) {
    val propItemContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_prop_item_container)
    val propIconIV = itemView.findViewById<ImageView>(R.id.iv_prop_icon)
    val propNameTV = itemView.findViewById<TextView>(R.id.tv_prop_name)
    val propPriceTV = itemView.findViewById<TextView>(R.id.tv_prop_price)
    val propDetailBtn = itemView.findViewById<ImageView>(R.id.iv_prop_detail)
  }
}
