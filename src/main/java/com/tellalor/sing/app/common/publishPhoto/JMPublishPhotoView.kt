/*
 * Shows an editable photo grid in which the picked images are followed by a trailing add cell. The
 * list is backed by imgList and drawn by the inner PhotoAdapter. The add cell is a JMImageBean
 * with url ADD_STRING and id -1, and getItemViewType chooses the add layout by that url. Tapping
 * the add cell checks media permissions and opens Matisse for result with REQ_ADD_PHOTO, so the
 * picks come back to the hosting activity. Photo cells open a pager or send a delete request, and
 * setData, removeItem, getImgList and getRealImageList add or strip the placeholder around the
 * real photos.
 */
package com.tellalor.sing.app.common.publishPhoto

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.display2.PermissionSettingsHelper
import app.glide.MatisseImageEngine
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.me.personal.JMImagePagerActivity
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import pub.devrel.easypermissions.EasyPermissions
import java.util.EnumSet

class JMPublishPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Holds the picked photos, followed by the add placeholder while there is room for more.
     */
    private val imgList: MutableList<JMImageBean> = ArrayList()
    /**
     * Upper bound on cells; setData adds no add cell once the photos reach it.
     */
    private var maxCount = MAX_COUNT

    private var photoSpecCount = SPACE_COUNT //间距数量
    private var photoSelectMode = 0//图片选择模式 0-固定值；1-弹性可调
    private var photoSelectCount = 0//图片选择数量
    private var photoRadius = 0f//图片圆角
    private var photoHeight = 0f//图片高度
    private var photoSpec = 0f//图片间距
    private val adapter: PhotoAdapter
    /**
     * Passed unchanged to the image pager and to the delete request.
     */
    private var ossType = 0

    //玩家id
    private var playerId: Long = 0

    /**
     * While false, getChooseType limits picking to JPEG, PNG, BMP and WEBP.
     */
    private var canChooseGif: Boolean = false

    init {

        // These defaults apply when the view is built without XML attributes: flexible mode with
        // one pick.
        photoSelectMode = 1
        photoSelectCount = 1

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.PublishPhotoView)
            photoRadius = array.getDimension(R.styleable.PublishPhotoView_photo_corner_radius, 0f)
            photoHeight = array.getDimension(R.styleable.PublishPhotoView_photo_height, 0f)
            photoSpec = array.getDimension(R.styleable.PublishPhotoView_photo_spacing, 0f)
            photoSpecCount = array.getInt(R.styleable.PublishPhotoView_photo_space_count, SPACE_COUNT)
            maxCount = array.getInt(R.styleable.PublishPhotoView_photo_max_count, MAX_COUNT)
            photoSelectMode = array.getInt(R.styleable.PublishPhotoView_photo_select_mode, 1)
            photoSelectCount = array.getInt(R.styleable.PublishPhotoView_photo_select_count, 1)
            array.recycle()
        }
        // Without an explicit height, the cells split the screen width. For example, 1080 px, no
        // padding, 4 columns and 8 px spacing give (1080 - 24) / 4 = 264 px.
        if (photoHeight == 0f) {
            photoHeight = (DensityUtil.getScreenWidth() - paddingStart - paddingEnd - (photoSpecCount - 1) * photoSpec) / photoSpecCount
        }
        val layoutManager = GridLayoutManager(getContext(), photoSpecCount)
        addItemDecoration(JMGridSpacingItemDecoration(photoSpec.toInt(), false))
        adapter = PhotoAdapter()
        setLayoutManager(layoutManager)
        setAdapter(adapter)
        // Seeds the empty grid with the add cell so the user has something to tap.
        insertAddPhotoToList()
    }

    private fun browseGallery(activity: Activity, maxSelectable: Int) {
        val chooseType = getChooseType()
        // The picker starts for result on the given activity, so the selection returns to that
        // activity's result callback under REQ_ADD_PHOTO.
        Matisse.from(activity).choose(chooseType).countable(true).maxSelectable(maxSelectable).theme(com.dravivo.common.R.style.Matisse_Dracula).imageEngine(MatisseImageEngine()).forResult(REQ_ADD_PHOTO)
    }

    private fun getChooseType(): Set<MimeType> {
        return if (canChooseGif) {
            // MimeType.ofImage includes GIF as well as the still formats.
            MimeType.ofImage()
        } else {
            EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
        }
    }

    private fun insertAddPhotoToList() {
        val bean = JMImageBean()
        bean.setImageUrl(ADD_STRING)
        bean.id = -1
        imgList.add(bean)
    }

    /**
     * Any failure while building or showing the dialog is logged instead of thrown, and a failure
     * to open the app settings from the sure button is swallowed.
     */
    private fun showNotEnoughPermissionDialog(activity: Activity) {
        try {
            val dialog = NormalTipDialog(activity)
            dialog.setTitle(AppEnv.getString(com.dravivo.common.R.string.PopUp_TitleTips))
            dialog.setHideCancel(false)
            dialog.setContent(AppEnv.getString(com.dravivo.common.R.string.not_enough_permission))
            dialog.setSureListener {
                try {
                    PermissionSettingsHelper(activity).openAppSettings()
                } catch (e: java.lang.Exception) {

                }
            }
            dialog.show()
        } catch (e: java.lang.Exception) {
            Logger.errorMessage(e.message)
        }
    }

    private fun trySelectImage(activity: Activity, selectLimit: Int) {
        // From Android 13 (TIRAMISU) on, image access uses READ_MEDIA_IMAGES, while older versions
        // check both storage permissions.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Permissions are only checked here, never requested; when they are missing, the dialog
        // points the user to the app settings.
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            browseGallery(activity, selectLimit)
        } else {
            showNotEnoughPermissionDialog(activity)
        }
    }

    /**
     * Replaces every item and appends the add cell only below maxCount; for example, 9 photos with
     * maxCount 9 leave no add cell.
     */
    fun setData(list: List<JMImageBean>) {
        imgList.clear()
        imgList.addAll(list)
        if (imgList.size < maxCount) {
            insertAddPhotoToList()
        }
        adapter.notifyDataSetChanged()
    }

    fun getImgList(): List<JMImageBean> {
        // At maxCount the list holds no placeholder, so it is returned whole; otherwise the last
        // item is treated as the placeholder and dropped. Both branches return views backed by
        // imgList, not copies.
        return if (imgList.size == maxCount) {
            imgList
        } else {
            imgList.subList(0, imgList.size - 1)
        }
    }

    /**
     * Filters by url instead of by position, so beans with an empty url are dropped as well.
     */
    fun getRealImageList(): List<JMImageBean> {
        val beans: MutableList<JMImageBean> = ArrayList()
        for (bean in imgList) {
            if (TextUtils.isEmpty(bean.imageUrl) || bean.imageUrl == ADD_STRING) {
                continue
            }
            beans.add(bean)
        }
        return beans
    }

    /**
     * Out-of-range positions are ignored. The placeholder is re-added if the list is empty or
     * does not already end with one.
     */
    fun removeItem(position: Int) {
        if (imgList.size > position && position >= 0) {
            imgList.removeAt(position)
            if (imgList.isEmpty() || imgList[imgList.size - 1].imageUrl != ADD_STRING) {
                insertAddPhotoToList()
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun setOssType(ossType: Int) {
        this.ossType = ossType
    }

    fun setPlayerId(playerId: Long) {
        this.playerId = playerId
    }

    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == TYPE_ADD) {
                AddPhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_photo_add_view, parent, false))
            } else {
                PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_photo_view, parent, false))
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Make the cell square once its width has been measured
            viewHolder.itemView.post {
                val params = viewHolder.itemView.layoutParams
                params.height = viewHolder.itemView.measuredWidth
                viewHolder.itemView.layoutParams = params
            }
            if (viewHolder is PhotoViewHolder) {
                // The gif check below tests this CDN url, not the stored url.
                val imgUrl = JMPathData.getOssCdnUrl(imgList[position].imageUrl)
                GlideLoader.loadRoundImage(viewHolder.photoView, imgUrl, photoRadius.toInt(), R.drawable.skin_ic_rectangle_dark_placeholder)
                viewHolder.itemView.setOnClickListener {
                    // Passes the whole imgList, including any add placeholder, together with the
                    // tapped position.
                    JMImagePagerActivity.startWithListener(viewHolder.itemView.context as Activity, imgList, position, playerId, ossType, { _, _ -> }, true)
                }

                viewHolder.delPhotoView.visibility = View.VISIBLE
                viewHolder.delPhotoView.setOnClickListener {
                    // Only sends the delete request with id, url, position and ossType; imgList is
                    // not changed here, and removeItem is the separate way to drop a cell.
                    ServiceLocator.getService(IJMUserService::class.java)
                        .userBasicMgr?.profileManager?.reqDeleteZonePhoto(imgList[position].id, imgList[position].imageUrl, position, ossType)
                }
                // This suffix check is case-sensitive and matches only all-lowercase or
                // all-uppercase gif.
                if (imgUrl.endsWith("gif") || imgUrl.endsWith("GIF")) {
                    viewHolder.gifTag.visibility = View.VISIBLE
                } else {
                    viewHolder.gifTag.visibility = View.GONE
                }

                // Runs after the gif branch, so an audited photo hides the gif tag and the delete
                // button whatever the extension.
                if (imgList[position].auditStatus == 1) {
                    viewHolder.gifTag.visibility = View.GONE
                    viewHolder.delPhotoView.visibility = View.GONE
                    viewHolder.examineBtn.visibility = View.VISIBLE
                } else {
                    viewHolder.examineBtn.visibility = View.GONE
                }

            } else if (viewHolder is AddPhotoViewHolder) {
                // Hides the add cell only when it sits at index maxCount, that is, after maxCount
                // photos.
                if (position == maxCount) {
                    viewHolder.itemView.visibility = View.GONE
                    return
                }
                // Visibility is set again because holders are recycled and may have been hidden
                // before.
                viewHolder.itemView.visibility = View.VISIBLE
                GlideLoader.loadRoundImage(viewHolder.addPhotoView, R.mipmap.ic_common_add_photo, photoRadius.toInt(), R.drawable.skin_ic_rectangle_dark_placeholder)
                viewHolder.itemView.setOnClickListener {
                    // Fixed mode always allows photoSelectCount picks, while flexible mode allows
                    // the free slots; for example, maxCount 9 with 4 photos plus the add cell
                    // (itemCount 5) gives 9 - 5 + 1 = 5.
                    val maxSelectable: Int = if (photoSelectMode == 0) {
                        photoSelectCount
                    } else {
                        maxCount - itemCount + 1
                    }
                    try {
                        // The cast to Activity or the picker launch may throw; the error is only
                        // printed.
                        trySelectImage(it.context as Activity, maxSelectable)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return imgList.size
        }

        override fun getItemViewType(position: Int): Int {
            // The type depends on the url alone, so any bean whose url equals ADD_STRING is drawn
            // as the add cell.
            return if (ADD_STRING == imgList[position].imageUrl) {
                TYPE_ADD
            } else {
                TYPE_ITEM
            }
        }

        inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var photoView: ImageView = itemView.findViewById(R.id.trend_photo)
            var delPhotoView: ImageView = itemView.findViewById(R.id.trend_del_photo)

            var gifTag: ImageView = itemView.findViewById(R.id.trend_gif_tag)

            var examineBtn: GradientButton = itemView.findViewById(R.id.photo_examine_btn)

            init {
                // A computed or XML height is applied when the holder is created, and binding
                // later replaces it with the measured width.
                if (photoHeight != 0f) {
                    val params = itemView.layoutParams
                    params.height = photoHeight.toInt()
                    itemView.layoutParams = params
                }
            }

        }

        inner class AddPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var addPhotoView: ImageView

            init {
                addPhotoView = itemView.findViewById(R.id.trend_add_photo)
                if (photoHeight != 0f) {
                    val params = itemView.layoutParams
                    params.height = photoHeight.toInt()
                    itemView.layoutParams = params
                }
            }
        }
    }

    companion object {
        /**
         * Marker url for the placeholder bean, compared by getRealImageList, getItemViewType and
         * removeItem.
         */
        private const val ADD_STRING = "add_string"
        private const val TYPE_ADD = 2
        private const val TYPE_ITEM = 1
        private const val MAX_COUNT = 9
        private const val SPACE_COUNT = 4

        /**
         * Values for photoSelectMode, matching the numbers read from the select_mode attribute.
         */
        const val SELECT_MODE_FIXED = 0
        const val SELECT_MODE_FLEXIBLE = 1

        /**
         * Request code given to Matisse, which the host's result handler can match.
         */
        const val REQ_ADD_PHOTO = 801
    }
}
