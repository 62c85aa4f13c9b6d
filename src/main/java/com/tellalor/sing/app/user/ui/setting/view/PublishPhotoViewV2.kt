/*
 * Shows the photos picked for publishing as a grid, followed by an add cell that opens the Matisse
 * gallery picker. The photos live in imgList, which the inner adapter renders directly. The add
 * cell is an ordinary JMImageBean whose imageUrl is ADD_STRING, and getItemViewType uses that
 * marker to choose its layout. Callers fill the grid with setData, read photos back with
 * getImgList and delete with removeItem, and these keep the marker last while there is room.
 * Tapping the add cell checks permissions first and only then launches the picker, whose results
 * go to the hosting activity under REQ_ADD_PHOTO.
 */
package com.tellalor.sing.app.user.ui.setting.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.glide.MatisseImageEngine
import app.lifecycle.SupportActivityUtil
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import pub.devrel.easypermissions.AfterPermissionGranted
import java.util.EnumSet
import pub.devrel.easypermissions.EasyPermissions

/**
 * Attributes from the PublishPhotoView styleable set cell size, spacing, columns and selection
 * limits; without attributes the field defaults below are used.
 */
class PublishPhotoViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Backing list of the adapter; while it holds fewer than maxCount photos its last entry is the
     * add marker, so its size can exceed the photo count by one.
     */
    private val imgList = ArrayList<JMImageBean>()

    private val adapter: PhotoAdapter
    private var mOssType: Int = 0
    private var maxCount = 9
    private var canChooseGif = true
    private var photoSpecCount = 4
    /**
     * SELECT_MODE_FIXED caps each pick at photoSelectCount images; SELECT_MODE_FLEXIBLE allows as
     * many as still fit under maxCount.
     */
    private var photoSelectMode = SELECT_MODE_FLEXIBLE
    private var photoSelectCount = 1
    private var photoRadius = 0f
    private var photoHeight = 0f
    private var photoSpec = 0f
    private var playerId: Long = 0

    init {
        if (attrs != null) {
            val obstyle = context.obtainStyledAttributes(
                attrs,
                R.styleable.PublishPhotoView
            )
            photoRadius = obstyle.getDimension(
                R.styleable.PublishPhotoView_photo_corner_radius,
                0f
            )
            photoHeight = obstyle.getDimension(
                R.styleable.PublishPhotoView_photo_height,
                0f
            )
            photoSpec = obstyle.getDimension(
                R.styleable.PublishPhotoView_photo_spacing,
                0f
            )
            photoSpecCount = obstyle.getInt(
                R.styleable.PublishPhotoView_photo_space_count,
                4
            )
            maxCount = obstyle.getInt(
                R.styleable.PublishPhotoView_photo_max_count,
                9
            )
            photoSelectMode = obstyle.getInt(
                R.styleable.PublishPhotoView_photo_select_mode,
                SELECT_MODE_FLEXIBLE
            )
            photoSelectCount = obstyle.getInt(
                R.styleable.PublishPhotoView_photo_select_count,
                1
            )
            obstyle.recycle()
        }

        // Without a fixed height, the photo cells share the screen width evenly
        if (photoHeight.toDouble() == 0.0) {
            // Example: on a 1080 px screen with no padding, 4 columns and 10 px spacing, the
            // height is (1080 - 30) / 4 = 262.5, truncated to 262 when a cell applies it.
            photoHeight = (DensityUtil.getScreenWidth() - paddingStart - this.paddingEnd - photoSpec * (photoSpecCount - 1)) / photoSpecCount
        }

        val gridLayoutManager = GridLayoutManager(context, photoSpecCount)
        var spaceDecoration = JMGridSpacingItemDecoration(photoSpec.toInt(), false)
        addItemDecoration(spaceDecoration)
        adapter = PhotoAdapter()
        layoutManager = gridLayoutManager
        setAdapter(adapter)
        // The grid starts with only the add cell, so the picker can be reached before any data is
        // set.
        insertAddPhotoToList()
    }

    /**
     * Matisse's full image set is offered when GIFs are allowed; otherwise only the static formats
     * listed here are offered.
     */
    private fun getChooseType(): Set<MimeType> {
        return if (canChooseGif) {
            MimeType.ofImage()
        } else {
            EnumSet.of(
                MimeType.JPEG,
                MimeType.PNG,
                MimeType.BMP,
                MimeType.WEBP
            )
        }
    }

    /**
     * Opens the picker from the given activity; the selected images are delivered to that
     * activity's result callback under REQ_ADD_PHOTO, not to this view.
     */
    private fun browseGallery(activity: Activity) {

        Matisse.from(activity)
            .choose(getChooseType())
            .countable(true)
            .maxSelectable(if (photoSelectMode == SELECT_MODE_FIXED) {
                photoSelectCount
            } else {
                // itemCount includes the add cell, hence the + 1: with maxCount 9 and 3 photos
                // plus the add cell, 9 - 4 + 1 = 6 more can be chosen.
                maxCount - adapter.itemCount + 1
            })
            .theme(R.style.Matisse_Dracula)
            .imageEngine(MatisseImageEngine())
            .forResult(REQ_ADD_PHOTO)

    }


    /**
     * Appends the add marker; callers append it only after clearing the list or after checking the
     * last entry, which keeps a single marker at the end.
     */
    private fun insertAddPhotoToList() {
        val imageBean = JMImageBean()
        imageBean.imageUrl = ADD_STRING
        imageBean.id = -1
        imgList.add(imageBean)
    }

    /**
     * EasyPermissions calls this method again once the READ_SD_CARD request is granted, provided
     * the host activity forwards permission results to it, so the picker opens without a second
     * tap.
     */
    @AfterPermissionGranted(READ_SD_CARD)
    private fun selectPic() {
        val act = SupportActivityUtil.getSupportActivity(this)
        // Android 13 and later use the media-images permission, Android 6 to 12 ask for the
        // storage permissions at runtime, and older versions grant them at install, so the picker
        // opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = arrayOf("android.permission.READ_MEDIA_IMAGES")
            if (EasyPermissions.hasPermissions(context, *permission)) {
                browseGallery(act)
            } else { //申请权限
                EasyPermissions.requestPermissions(
                    act,
                    resources.getString(R.string.order_info_rationale_camera),
                    READ_SD_CARD,
                    *permission
                )
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            if (EasyPermissions.hasPermissions(context, *permission)) {
                browseGallery(act)
            } else { //申请权限
                EasyPermissions.requestPermissions(
                    act,
                    resources.getString(R.string.order_info_rationale_camera),
                    READ_SD_CARD,
                    *permission
                )
            }
        } else {
            browseGallery(act)
        }
    }

    /**
     * 获取选择的图片集合
     * @return 图片集
     */
    fun getImgList(): List<JMImageBean> {
        // A full list has no marker and is returned whole; otherwise the last entry is the marker
        // and is dropped. Either result is the live backing list or a subList view of it, so later
        // edits to the grid show through.
        if (imgList.size == maxCount && imgList.last().imageUrl != ADD_STRING) {
            return imgList;
        } else if (imgList.size == 0) {
            return imgList;
        }
        return imgList.subList(0, imgList.size - 1)
    }

    /**
     * 删除对应位置的item
     * @param position item索引
     */
    fun removeItem(position: Int) {
        // Out-of-range positions are ignored rather than throwing.
        if (imgList.size <= position || position < 0) {
            return
        }
        this.imgList.removeAt(position)
        // Removing from a full grid leaves no marker, so one is appended: 9 photos minus one
        // becomes 8 photos plus the add cell. The empty check guards the last-index lookup when
        // only the marker was removed.
        if (imgList.isEmpty() || imgList[imgList.size - 1].imageUrl != ADD_STRING) {
            insertAddPhotoToList()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 设置图片数据
     * @param list 图片数据集合
     */
    fun setData(list: List<JMImageBean>) {
        this.imgList.clear()
        this.imgList.addAll(list)
        // With maxCount or more entries no marker is added, so the grid shows no add cell.
        if (imgList.size < maxCount) {
            insertAddPhotoToList()
        }
        adapter.notifyDataSetChanged()
    }

    fun setOssType(mOssType: Int) {
        this.mOssType = mOssType
    }

    fun setPlayerId(playerId: Long) {
        this.playerId = playerId
    }

    /**
     * Receives the photo count, excluding the marker, after a delete tap; setData and removeItem
     * do not notify it on their own.
     */
    private var mDataSizeChangedListener: DataSizeChangedListener? = null

    fun setDataSizeChangedListener(listener: DataSizeChangedListener) {
        this.mDataSizeChangedListener = listener;
    }

    interface DataSizeChangedListener {
        fun onDataSizeChanged(size: Int)
    }

    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Photo cells resolve the stored path through JMPathData before loading it with
            // corners rounded to photoRadius.
            if (holder is PhotoViewHolder) {
                val imageUrl = JMPathData.getOssCdnUrl(imgList[position].imageUrl)
                GlideLoader.loadRoundImage(
                    holder.photoView,
                    imageUrl,
                    photoRadius.toInt(),
                    R.drawable.skin_ic_rectangle_dark_placeholder
                )
                holder.itemView.setOnClickListener {
                    val activity = it.context as Activity
                }
                holder.delPhotoView.visibility = View.VISIBLE
                holder.delPhotoView.setOnClickListener {
                    // position is captured at bind time; notifyDataSetChanged rebinds every cell,
                    // so each listener gets the new index after a deletion.
                    removeItem(position)
                    adapter.notifyDataSetChanged()

                    mDataSizeChangedListener?.onDataSizeChanged(getImgList().size)
                }
                // GIF detection is by URL suffix only, in lower or upper case.
                if (imageUrl.endsWith("gif") || imageUrl.endsWith("GIF")) {
                    holder.gifTag.visibility = View.VISIBLE
                } else {
                    holder.gifTag.visibility = View.GONE
                }

                //审核中
                if (imgList[position].auditStatus == 1) {
                    holder.gifTag.visibility = View.GONE
                    holder.delPhotoView.visibility = View.GONE
                    holder.examineBtn.visibility = View.VISIBLE
                } else {
                    holder.examineBtn.visibility = View.GONE
                }
            } else if (holder is AddPhotoViewHolder) {
                // The marker is hidden when it sits at index maxCount, that is behind maxCount
                // photos, so it does not show as an extra cell.
                if (position == maxCount) {
                    holder.itemView.visibility = View.GONE
                    return
                } else {
                    holder.itemView.visibility = View.VISIBLE
                }
                GlideLoader.loadRoundImage(
                    holder.addPhotoView,
                    R.mipmap.img_feedback_default_pic,
                    photoRadius.toInt(),
                    R.drawable.skin_ic_rectangle_dark_placeholder
                )
                holder.itemView.setOnClickListener {
                    // Any exception from the permission check or the picker launch is printed and
                    // swallowed, so a failed tap leaves the grid unchanged.
                    try {
                        selectPic();
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            if (viewType == TYPE_ADD) {
                val add_view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.feedback_photo_add_view, parent, false)
                return AddPhotoViewHolder(add_view)
            } else {
                val photo_view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.common_photo_view, parent, false)
                return PhotoViewHolder(photo_view)
            }
        }

        override fun getItemCount(): Int {
            return imgList.size
        }

        override fun getItemViewType(position: Int): Int {
            // The marker string, not the position, decides the type, so the add cell works
            // wherever it sits in imgList.
            return  if (ADD_STRING == imgList[position].imageUrl) TYPE_ADD else TYPE_ITEM
        }

        inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var photoView: ImageView
            var delPhotoView: ImageView
            var gifTag: ImageView
            var examineBtn: GradientButton

            init {
                photoView = itemView.findViewById(R.id.trend_photo)
                delPhotoView = itemView.findViewById(R.id.trend_del_photo)
                gifTag = itemView.findViewById(R.id.trend_gif_tag)
                examineBtn = itemView.findViewById(R.id.photo_examine_btn)

                // Applies the computed or configured height so photo cells match add cells; a zero
                // height keeps the height of the inflated layout.
                if (photoHeight != 0.0f) {
                    val photoPara = itemView.layoutParams
                    photoPara.height = photoHeight.toInt()
                    itemView.layoutParams = photoPara
                }
            }
        }

        inner class AddPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var addPhotoView: ImageView;

            init {
                addPhotoView = itemView.findViewById(R.id.trend_add_photo);
                if (photoHeight != 0.0f) {
                    val addPhotoPara = itemView.layoutParams
                    addPhotoPara.height = photoHeight.toInt()
                    itemView.layoutParams = addPhotoPara
                }
            }
        }
    }

    companion object {
        private const val TYPE_ITEM = 1;
        private const val TYPE_ADD = 2;
        private const val SPACE_COUNT = 4;
        private const val MAX_COUNT = 9;
        /**
         * Request code under which the picker's results reach the host activity.
         */
        const val REQ_ADD_PHOTO = 801
        private const val ADD_STRING = "add_string";
        private const val READ_SD_CARD = 0x00CA;
        /**
         * Values of the photo_select_mode attribute, read in browseGallery.
         */
        const val SELECT_MODE_FIXED = 0;
        const val SELECT_MODE_FLEXIBLE =  1;
    }
}
