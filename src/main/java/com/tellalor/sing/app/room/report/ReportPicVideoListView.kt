/*
 * Shows a grid of picked pictures and videos with an add tile at the end. Sizing and selection
 * limits come from XML attributes, and the Matisse gallery opens once storage or media permissions
 * are granted. The view and its inner PhotoAdapter share imgList: setData and removeItem keep the
 * add tile (marked by ADD_STRING) at the end, getImgList returns the list without it, and the
 * adapter picks each row's view type from that marker. Tapping the add tile runs selectPic, then
 * browseGallery, which starts Matisse with REQ_ADD_PHOTO so the host fragment receives the result;
 * tapping a picture posts its position on EventBus.
 */
package com.tellalor.sing.app.room.report

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.findFragmentOfGivenView
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.glide.MatisseImageEngine
import event.EventBus
import app.model2.CountHolder
import pub.devrel.easypermissions.AfterPermissionGranted
import app.display2.DensityUtil
import java.util.EnumSet
import kotlin.jvm.JvmOverloads
import pub.devrel.easypermissions.EasyPermissions

/**
 *
 * 发布相册封装的多图/视频选择器
 */
class ReportPicVideoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * View types returned by getItemViewType: TYPE_ADD for the add-tile marker entry and TYPE_ITEM
     * for every other entry.
     */
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_ADD = 2

        //追加添加图片
        const val REQ_ADD_PHOTO = 801

        /**
         * In SELECT_MODE_FIXED, browseGallery lets the user pick up to photoSelectCount items at
         * once; any other mode uses the slots still free under maxCount.
         */
        const val SELECT_MODE_FIXED = 0//固定选择
        const val SELECT_MODE_FLEXIBLE = 1//弹性选择

        private const val SPACE_COUNT = 4
        private const val MAX_COUNT = 9//最多9个

        /**
         * Sentinel imageUrl of the add-tile entry; getItemViewType, getImgList and removeItem
         * recognise that entry only by this value.
         */
        private const val ADD_STRING = "add_string"
        private const val READ_SD_CARD = 202
    }

    private var mOssType = 0

    private var playerId = 0L

    private var mDataSizeChangedListener: DataSizeChangedListener? = null

    /**
     * Backing list for the adapter; while it holds fewer than maxCount real items, its last entry
     * is normally the add-tile marker with id -1.
     */
    private val imgList = ArrayList<JMImageBean>()

    /**
     * Upper bound on list entries, counting the add tile when present; read from photo_max_count,
     * default 9.
     */
    private var maxCount = 9

    //是否可以选择gif图
    private var canChooseGif = false

    //照片规格
    private var photoSpecCount = 0

    //选择模式
    private var photoSelectMode = 0

    //照片最多选择的个数
    private var photoSelectCount = 0

    //动态图的圆角
    private var photoRadius = 0f

    //动态图的高度
    private var photoHeight = 0f

    //图片间距
    private var photoSpec = 0f

    //内部的适配器
    private val adapter: PhotoAdapter

    /**
     * Receives the count of real items, add tile excluded, after a delete tap.
     */
    interface DataSizeChangedListener {
        fun onDataSizeChanged(dataSize: Int)
    }

    /***
     *
     * photo_corner_radius	圆角大小
     * photo_height	上传图片的高度
     * photo_spacing	上传图片间的间隔
     * photo_max_count	照片的最大数
     * photo_space_count	每行个数
     * photo_select_mode	选择模式
     * 如果是固定选择（photo_select_mode=”0”）那么photo_select_count 表示选择最大图片数量
     */
    init {

        //默认可以选择GIF图
        canChooseGif = true

        //默认每行4个
        photoSpecCount = 4
        //默认弹性选择
        photoSelectMode = SELECT_MODE_FLEXIBLE
        //默认选择数量为固定选择1个
        photoSelectCount = 1

        // Values are read from the PublishPhotoView styleable, with the same defaults as the
        // assignments above, so a missing attribute behaves like a missing attrs set.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.PublishPhotoView
            )
            photoRadius = typedArray.getDimension(
                R.styleable.PublishPhotoView_photo_corner_radius,
                0f
            )
            photoHeight = typedArray.getDimension(
                R.styleable.PublishPhotoView_photo_height,
                0f
            )
            photoSpec = typedArray.getDimension(
                R.styleable.PublishPhotoView_photo_spacing,
                0f
            )
            photoSpecCount = typedArray.getInt(
                R.styleable.PublishPhotoView_photo_space_count,
                4
            )
            maxCount = typedArray.getInt(
                R.styleable.PublishPhotoView_photo_max_count,
                9
            )
            photoSelectMode = typedArray.getInt(
                R.styleable.PublishPhotoView_photo_select_mode,
                SELECT_MODE_FLEXIBLE
            )
            photoSelectCount = typedArray.getInt(
                R.styleable.PublishPhotoView_photo_select_count,
                1
            )
            // The TypedArray must be recycled once all values are read and not touched afterwards.
            typedArray.recycle()
        }
        // When no photo_height is given, the tile height is taken from screen width: with a 1080
        // px screen, no padding, 4 per row and 12 px spacing, (1080 - 3 * 12) / 4 = 261 px.
        if (photoHeight == 0f) {
            photoHeight =
                (DensityUtil.getScreenWidth() - paddingStart - paddingEnd - (photoSpecCount - 1) * photoSpec) / photoSpecCount
        }
        // The column count is photoSpecCount, so each row holds that many tiles.
        val gridLayoutManager = GridLayoutManager(context, photoSpecCount)
        //设置间距
        addItemDecoration(JMGridSpacingItemDecoration(photoSpec.toInt(), false))
        adapter = PhotoAdapter()
        this.layoutManager = gridLayoutManager
        setAdapter(adapter)
        // Starts with only the add tile, so an empty picker still shows something to tap; the
        // adapter reads imgList directly.
        insertAddPhotoToList()
    }

    /**
     * Free slots outside fixed mode are maxCount minus adapter.itemCount, plus 1 because itemCount
     * includes the add tile; for example, maxCount 9 with 3 pictures plus the add tile gives 9 - 4
     * + 1 = 6.
     */
    private fun browseGallery(fragment: Fragment) {
        val maxSelectSize =
            if (photoSelectMode == SELECT_MODE_FIXED) photoSelectCount else maxCount - adapter.itemCount + 1
        // Matisse delivers the result to the fragment's onActivityResult under REQ_ADD_PHOTO; this
        // view does not read it.
        Matisse.from(fragment)
            .choose(chooseType)
            .countable(true)
            .maxSelectable(maxSelectSize)
            .theme(R.style.Matisse_Dracula)
            .imageEngine(MatisseImageEngine())
            .forResult(REQ_ADD_PHOTO)
    }

    /**
     * Built fresh on each access: JPEG, PNG, BMP, WEBP and GIF images plus the listed video
     * formats.
     */
    private val chooseType: Set<MimeType>
        get() = EnumSet.of(
            MimeType.JPEG,
            *arrayOf(
                MimeType.PNG,
                MimeType.BMP,
                MimeType.WEBP,
                MimeType.GIF,
                MimeType.MPEG,
                MimeType.MP4,
                MimeType.QUICKTIME,
                MimeType.THREEGPP,
                MimeType.THREEGPP2,
                MimeType.MKV,
                MimeType.WEBM,
                MimeType.TS,
                MimeType.AVI
            )
        )


    /**
     * Appends the marker entry without notifying the adapter, so callers must notify afterwards.
     */
    private fun insertAddPhotoToList() {
        val imageItem = JMImageBean()
        imageItem.imageUrl = ADD_STRING
        imageItem.id = -1L
        imgList.add(imageItem)
    }

    /**
     * Runs only when a hosting fragment is found for this view; otherwise the tap does nothing.
     */
    @AfterPermissionGranted(READ_SD_CARD)
    private fun selectPic() {
        val fragment = findFragmentOfGivenView()
        fragment?.let {
            // API 33 and up opens the gallery with READ_MEDIA_IMAGES and asks for READ_MEDIA_VIDEO
            // with it. API 23 to 32 asks for the storage pair.
            // Below 23 permissions are granted at install, so the gallery opens at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val perms = arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
                if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_MEDIA_IMAGES)) {
                    browseGallery(it)
                } else {
                    // After the user grants the permissions, EasyPermissions calls selectPic again
                    // through the READ_SD_CARD annotation, and that second pass finds the
                    // permission and opens the gallery.
                    EasyPermissions.requestPermissions(
                        it,
                        resources.getString(R.string.order_info_rationale_camera),
                        READ_SD_CARD,
                        *perms
                    )
                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val perms = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (EasyPermissions.hasPermissions(context, *perms)) {
                    browseGallery(it)
                } else {
                    EasyPermissions.requestPermissions(
                        it,
                        resources.getString(R.string.order_info_rationale_camera),
                        READ_SD_CARD,
                        *perms
                    )
                }
            } else browseGallery(it)
        }
    }

    /**
     * Returns the real items without the trailing add tile. When the list is full (size equals
     * maxCount) and its last entry is a real item, the whole list is returned; an empty list is
     * returned as is; otherwise the last entry is dropped. The subList result is a view over
     * imgList, so later changes to imgList show through it.
     */
    fun getImgList(): List<JMImageBean> {
        return if (imgList.size == maxCount && imgList.last()
                .imageUrl != ADD_STRING
        ) {
            imgList
        } else {
            if (imgList.size == 0) imgList else imgList.subList(0, imgList.size - 1)
        }
    }


    /**
     * Positions out of range are ignored. After removal the add tile is appended if the list
     * became empty or now ends in a real item; for example, a full list of 9 pictures drops to 8
     * and regains the add tile.
     */
    fun removeItem(itemPosition: Int) {
        if (imgList.size > itemPosition && itemPosition >= 0) {
            imgList.removeAt(itemPosition)
            if (imgList.isEmpty() || imgList[imgList.size - 1].imageUrl != ADD_STRING) {
                insertAddPhotoToList()
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Replaces all entries with the given list and appends the add tile only when there are fewer
     * than maxCount entries; for example, 9 pictures with maxCount 9 get no add tile.
     */
    fun setData(list: List<JMImageBean>) {
        imgList.clear()
        imgList.addAll(list)
        if (imgList.size < maxCount) {
            insertAddPhotoToList()
        }
        adapter.notifyDataSetChanged()
    }


    fun setDataSizeChangedListener(listener: DataSizeChangedListener) {
        mDataSizeChangedListener = listener
    }

    fun setOssType(mOssType: Int) {
        this.mOssType = mOssType
    }

    fun setPlayerId(playerId: Long) {
        this.playerId = playerId
    }

    /**
     * Binds imgList entries, choosing the layout for each position from the ADD_STRING marker.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            if (viewType == TYPE_ADD) {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_report_photo_add_view, parent, false)
                holder = AddPhotoViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_report_photo_view, parent, false)
                holder = PhotoViewHolder(view)
            }
            return holder
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            if (holder is PhotoViewHolder) {
                // position indexes imgList directly, because getItemCount is the size of imgList.
                val jmImageBean = imgList[position]
                // JMPathData.getOssCdnUrl turns the stored imageUrl into the URL Glide loads, with
                // corners rounded by photoRadius.
                val imgUrl = JMPathData.getOssCdnUrl(jmImageBean.imageUrl)
                GlideLoader.loadRoundImage(
                    holder.photoView,
                    imgUrl,
                    photoRadius.toInt(),
                    R.drawable.skin_ic_rectangle_dark_placeholder
                )
                holder.delPhotoView.visibility = View.VISIBLE
                // The listener keeps the position from this bind; removeItem ends with
                // notifyDataSetChanged, which rebinds visible rows with fresh positions. The
                // listener is then told the real-item count from getImgList.
                holder.delPhotoView.setOnClickListener {
                    removeItem(position)
                    this@ReportPicVideoListView.adapter.notifyDataSetChanged()
                    mDataSizeChangedListener?.onDataSizeChanged(
                        getImgList().size
                    )
                }
                holder.reportTypeVideoIV.visibility = if (jmImageBean.isVideo) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener {
                    // Only the tapped position is posted on EventBus, wrapped in CountHolder, for
                    // its subscribers.
                    EventBus.post(CountHolder(position))
                }
            } else if (holder is AddPhotoViewHolder) {
                // The add tile is hidden when it sits at index maxCount, that is, after maxCount
                // real items.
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
                    // Exceptions from the permission check or the gallery launch are printed
                    // instead of thrown out of the click.
                    try {
                        selectPic()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (ADD_STRING == imgList[position].imageUrl) {
                TYPE_ADD
            } else {
                TYPE_ITEM
            }
        }

        override fun getItemCount(): Int {
            return imgList.size
        }

        inner class PhotoViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var photoView: ImageView = itemView.findViewById(R.id.trend_photo)
            var delPhotoView: ImageView = itemView.findViewById(R.id.iv_del_photo)
            var reportTypeVideoIV: ImageView  = itemView.findViewById(R.id.iv_report_type_video)

            init {

                // When photoHeight is set, from attrs or the width formula in init, the image is
                // made 3 dp shorter; for example, 261 px minus 9 px at density 3 gives 252 px.
                if (photoHeight != 0f) {
                    val params = photoView.layoutParams
                    params.height = photoHeight.toInt() - DensityUtil.dp2px(3f)
                    photoView.layoutParams = params
                }
            }
        }

        inner class AddPhotoViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var addPhotoView: ImageView = itemView.findViewById(R.id.trend_add_photo)

            init {

                // Uses the same height rule as PhotoViewHolder, so the add tile lines up with the
                // pictures.
                if (photoHeight != 0f) {
                    val params = addPhotoView.layoutParams
                    params.height = photoHeight.toInt() - DensityUtil.dp2px(3f)
                    addPhotoView.layoutParams = params
                }
            }
        }
    }

}
