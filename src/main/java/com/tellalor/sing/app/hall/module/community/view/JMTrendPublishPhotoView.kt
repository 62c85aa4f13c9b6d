/*
 * Grid of the photos picked for a new post, three per row, ending with an add cell. imgList holds
 * the picked paths, plus an ADD_STRING placeholder at the end while more photos can be added.
 * PhotoAdapter draws the placeholder as the add cell and every other entry as a photo. Tapping the
 * add cell opens the Matisse picker for the remaining slots with request code REQ_ADD_PHOTO.
 * setData inserts new paths ahead of the placeholder, and getImgList reads the paths back without
 * it.
 */
package com.tellalor.sing.app.hall.module.community.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import session.AppSessionProvider
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.widgets.chat.JMShowBigImage
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.display2.DensityUtil
import app.glide.MatisseImageEngine
import app.service.ServiceLocator
import java.util.EnumSet
import java.util.LinkedList

/**
 *  发表动态添加图片的view
 */
class JMTrendPublishPhotoView : RecyclerView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        val manager = GridLayoutManager(context, 3)
        addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dp2px(4f), true))
        // The private adapter property is assigned here and then installed; the adapter reads
        // imgList, maxCount and canChooseGif from this view.
        adapter = PhotoAdapter()
        setLayoutManager(manager)
        setAdapter(adapter)
        // The list starts with only the placeholder, so an empty grid shows just the add cell.
        imgList.add(ADD_STRING)
        val countLimit = ServiceLocator.getService(IJMCommunitySvr::class.java).communitySession.publishLimitInfo.maxSelectMediaNum
        canChooseGif = ServiceLocator.getService(AppSessionProvider::class.java).appSession.contains(97)
        // A limit of 0 or less leaves maxCount at MAX_COUNT (9); any positive value replaces it,
        // whether larger or smaller.
        if (countLimit > 0) {
            maxCount = countLimit
        }
    }

    companion object {
        /**
         * 发表动态时图片选择的最大个数
         */
        private const val MAX_COUNT = 9
        /**
         * 加图片字符串占位
         */
        private const val ADD_STRING = "add_string"

        /**
         * 发表动态选择照片请求码
         */
        const val REQ_ADD_PHOTO = 0x65
        /**
         * item 类型
         */
        private const val TYPE_ITEM = 1
        /**
         * 加图片的样式
         */
        private const val TYPE_ADD = 2
    }

    //加图片按钮也会在最后一项,相应的实际加的图片少1个
    private val imgList = LinkedList<String>()

    /**
     * Upper bound on real photos. It is also the index at which the add cell is hidden and the
     * base for the picker's remaining count.
     */
    private var maxCount = MAX_COUNT

    private var canChooseGif = false

    private val adapter: PhotoAdapter

    fun getImgList(): List<String> {
        // When the last entry is not the placeholder, the whole list is returned. Otherwise the last entry is
        // dropped, and the result is a view backed by imgList. Example: 3 photos plus the
        // placeholder gives size 4, and the first 3 are returned.
        return if (imgList.peekLast() != ADD_STRING) imgList else imgList.subList(0, imgList.size - 1)
    }

    /**
     * New paths go just before the trailing placeholder, or at the front when the placeholder is
     * alone. When photos reach maxCount, the placeholder is dropped. Example: with maxCount 9, 4
     * photos plus the placeholder and 5 new paths give 10 entries, so removeLast leaves 9 photos
     * and no add cell.
     */
    fun setData(list: List<String>) {
        if (this.imgList.size == 1) {
            this.imgList.addAll(0, list)
        } else {
            this.imgList.addAll(this.imgList.size - 1, list)
        }
        if (this.imgList.size == maxCount + 1) {
            this.imgList.removeLast()
        }
        adapter.notifyDataSetChanged()
    }

    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * MimeType.ofImage() includes GIF; the explicit set, which leaves GIF out, is used when
         * canChooseGif is false.
         */
        private fun getChooseType(): Set<MimeType> {
            return when (canChooseGif) {
                true -> MimeType.ofImage()
                false -> EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
            }
        }

        inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var photoView: ImageView
            var delPhotoView: ImageView
            var gifTag: ImageView

            init {
                photoView = itemView.findViewById(R.id.trend_photo)
                delPhotoView = itemView.findViewById(R.id.trend_del_photo)
                gifTag = itemView.findViewById(R.id.trend_gif_tag)
            }
        }

        inner class AddPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var addPhotoView: ImageView

            init {
                addPhotoView = itemView.findViewById(R.id.trend_add_photo)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == TYPE_ADD) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.trend_photo_add_view, parent, false)
                return AddPhotoViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.trend_photo_view, parent, false)
                return PhotoViewHolder(view)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The view type follows the entry's content, not its position, so the placeholder is
            // recognised wherever it sits.
            return if (ADD_STRING == imgList[position]) TYPE_ADD else TYPE_ITEM
        }

        override fun getItemCount(): Int {
            return imgList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PhotoViewHolder) {
                val context = holder.photoView.context
                val pic = imgList[position]
                GlideLoader.loadRoundImage(holder.photoView, imgList[position], 5, R.drawable.skin_ic_rectangle_dark_placeholder)

                // The captured pic path is sent to JMShowBigImage; the host context must be an
                // Activity for the cast to hold.
                holder.itemView.setOnClickListener {
                    val activity = holder.itemView.context as Activity
                    val intent = Intent(activity, JMShowBigImage::class.java)
                    intent.putExtra("bigimag", 1)
                    intent.putExtra("fileName", "feedback")
                    intent.putExtra("picUrl", pic)
                    intent.putExtra("photoType", "face")
                    activity.startActivity(intent)
                }

                // When the list is full the placeholder is missing, so it is appended first;
                // appending at the end leaves this photo's index unchanged. Example: with 9
                // photos, deleting index 2 gives 10 entries, then 8 photos plus the placeholder.
                // notifyDataSetChanged rebinds every row so that each listener captures its new
                // position.
                holder.delPhotoView.setOnClickListener {
                    if (!imgList.contains(ADD_STRING)) {
                        imgList.addLast(ADD_STRING)
                    }
                    imgList.removeAt(position)
                    notifyDataSetChanged()
                }

                // Only an all-lowercase or all-uppercase gif suffix shows the GIF badge.
                if (pic.endsWith("gif") || pic.endsWith("GIF")) {
                    holder.gifTag.visibility = View.VISIBLE
                } else {
                    holder.gifTag.visibility = View.GONE
                }
            } else if (holder is AddPhotoViewHolder) {
                // The add cell is hidden when maxCount photos come before it.
                if (position == maxCount) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                holder.itemView.visibility = View.VISIBLE

                holder.addPhotoView.setImageResource(R.drawable.trend_add_pic_btn)
                holder.itemView.setOnClickListener {
                    // maxSelectable is the number of free slots, because itemCount includes the
                    // placeholder: with maxCount 9 and 3 photos it is 9 - 4 + 1 = 6. Matisse
                    // delivers the picked items to the Activity's onActivityResult under
                    // REQ_ADD_PHOTO.
                    Matisse.from(it.context as Activity)
                            .choose(getChooseType())
                            .countable(true)
                            .maxSelectable(maxCount - itemCount + 1)
                            .theme(R.style.Matisse_Dracula)
                            .imageEngine(MatisseImageEngine())
                            .forResult(REQ_ADD_PHOTO)
                }
            }
        }
    }
}
