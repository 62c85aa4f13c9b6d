/*
 * Shows a list of chat images in a full-screen, swipeable pager with a row of dot indicators.
 * Callers launch it through one of the companion start functions, which put the image list, start
 * index, optional thumbnail size and owner id into the Intent and start the screen for a result.
 * setView relies on findView having already run, because findView calls getIntentData to fill the
 * fields that setView uses. ImageAdapter builds each page when the pager asks for it. It loads a
 * local file when one exists and a remote URL otherwise, and shows a progress bar until the load
 * callback fires. Pressing back returns a "result" extra to the caller.
 */
package com.tellalor.sing.app.im.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.display2.DensityUtil
import app.service.ServiceLocator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.im.bean.ImImageBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.widget.SwipeFinishLayout
import com.dravivo.common.R
import java.io.File
import java.io.Serializable
import java.util.concurrent.ExecutionException

/**
 * Holds the pager, the dot indicator row and the swipe layout, all looked up in findView.
 */
class ImageViewerActivity : MVPBaseActivity<Any, ImageViewerPresenter>(),
    View.OnClickListener {
    /**
     * 当前显示的图片地址
     */
    private var imgUrls: ArrayList<ImImageBean>? = null

    /**
     * 起始图片位置索引
     */
    private var startPos = 0

    /**
     * 图片翻页控件
     */
    private var viewPager: ViewPager? = null

    /**
     * 引导布局
     */
    private lateinit var guideGroup: LinearLayout

    /**
     * 保存引导点view
     */
    private val guideViewList = ArrayList<View>()

    /**
     * 小图尺寸
     */
    private var imageSize: ImageSize? = null

    /**
     * 图片主人的id
     */
    private var playerid: Long = 0

    /**
     * 是否删除过图片，作为返回结果
     */
    private var isDel = false

    private var isDelCur = false

    /**
     * Assigned in findView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mSwipeFinishLayout: SwipeFinishLayout
    /**
     * 是否从订单过来
     */
    private var mIsFromOrder = false

    /**
     * 目标图片OSS类型
     */
    private var mOssType = 3

    /**
     * 当前文件
     */
    private var currentFile: File? = null

    /**
     * The layout must contain the pager, swipeFinishLayout and guideGroup ids that findView casts
     * to their concrete types.
     */
    override fun getContentViewId(): Int {
        return R.layout.activity_image_viewer
    }

    override fun createPresenter(): ImageViewerPresenter {
        return ImageViewerPresenter()
    }

    override fun findView() {
        // Runs first so the extras are already in the fields before any view setup reads them.
        getIntentData()
        viewPager = findViewById<View>(R.id.pager) as ViewPager?
        mSwipeFinishLayout = findViewById<View>(R.id.swipeFinishLayout) as SwipeFinishLayout
        guideGroup =
            findViewById<View>(R.id.guideGroup) as LinearLayout
    }

    override fun setListener() {}

    override fun setView() {
        val ser: IJMUserService = ServiceLocator.getService(
            IJMUserService::class.java
        )
        val session = ser.userSession
        session?.masterProfile?.id
        mSwipeFinishLayout.attachToActivity(this)
        // Combines both swipe direction flags with a bitwise or.
        mSwipeFinishLayout.setFlags(SwipeFinishLayout.FLAG_SWIPE_DOWN or SwipeFinishLayout.FLAG_SWIPE_UP)
        // setDatas copies imgUrls into the adapter's own list. Passing imageSize makes every page
        // add a centered thumbnail view of that size.
        mAdapter = ImageAdapter(this)
        mAdapter!!.setDatas(imgUrls)
        mAdapter?.imageSize = imageSize
        viewPager!!.adapter = mAdapter
        // Builds the dots with startPos already highlighted, so the indicator is correct before
        // any page-change event arrives.
        addGuideView(guideGroup, startPos, imgUrls)
        viewPager!!.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // ViewPager clamps a startPos outside 0 until count to the nearest valid page.
        viewPager!!.currentItem = startPos
    }

    /**
     * Blocks the calling thread on future.get until Glide finishes downloading the original-size
     * file. It returns the cached file's path, or null after logging an interrupt or a failed
     * load.
     */
    private fun getImagePath(imgUrl: String): String? {
        val future = Glide.with(this)
            .download(imgUrl)
            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        try {
            val file: File = future.get()
            return file.absolutePath
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A null or empty list leaves the container and guideViewList untouched. For 4 images with
     * startPos 1, it builds dots 6, 12, 6 and 6 dp wide, all 6 dp tall, with start margins of 0,
     * 6, 6 and 6 dp.
     */
    private fun addGuideView(
        container: LinearLayout,
        startPos: Int,
        list: ArrayList<ImImageBean>?
    ) {
        list?.let {
            if (it.size > 0) {
                container.removeAllViews()
                guideViewList.clear()
                val size = list.size
                for (index in 0 until size) {
                    val view = View(this)
                    view.setBackgroundResource(R.drawable.selector_im_chat_imageviewer_indicator)
                    view.isSelected = index == startPos
                    val selectedWidth =
                        if (index == startPos) DensityUtil.dp(12f) else DensityUtil.dp(6f)
                    val layoutParams = LinearLayout.LayoutParams(
                        selectedWidth,
                        DensityUtil.dp(6f)
                    )
                    // The first dot gets no start margin, so spacing appears only between dots.
                    if (index == 0) {
                        layoutParams.setMargins(0, 0, 0, 0)
                        layoutParams.marginStart = 0
                        layoutParams.marginEnd = 0
                    } else {
                        layoutParams.setMargins(0, 0, 0, 0)
                        layoutParams.marginStart = DensityUtil.dp(6f)
                        layoutParams.marginEnd = 0
                    }
                    container.addView(view, layoutParams)
                    guideViewList.add(view)
                }
            }
        }
    }

    /**
     * Resizes every dot in place by reusing its existing LayoutParams, then reassigns them so the
     * view lays out again. If position has no matching dot, all dots end up unselected and 6 dp
     * wide.
     */
    private fun updateIndicator(position: Int) {
        val size = guideViewList.size
        for (index in 0 until size) {
            guideViewList[index].isSelected = index == position
            val selectedWidth =
                if (index == position) DensityUtil.dp(12f) else DensityUtil.dp(6f)
            val selectedHeight = DensityUtil.dp(6f)
            val params: ViewGroup.LayoutParams = guideViewList[index].layoutParams
            params.width = selectedWidth
            params.height = selectedHeight
            guideViewList[index].layoutParams = params
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    /**
     * Drops the references to the dot views held by this activity.
     */
    override fun onDestroy() {
        guideViewList.clear()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            else -> {}
        }
    }

    /**
     * Any Exception thrown while dispatching a touch is logged, and the event is reported as not
     * consumed instead of crashing the activity.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取传递过来的数据
     */
    private fun getIntentData() {
        // Missing extras fall back to position 0, owner 0, not from order, OSS type 3 and not
        // under review.
        startPos = intent.getIntExtra(INTENT_POSITION, 0)
        // A missing extra gives null. The unchecked cast is not verified element by element.
        imgUrls = intent.getSerializableExtra(INTENT_IMGURLS) as ArrayList<ImImageBean>?
        imageSize = intent.getSerializableExtra(INTENT_IMAGESIZE) as ImageSize?
        playerid = intent.getLongExtra(INTENT_PLAYERID, 0)
        mIsFromOrder = intent.getBooleanExtra(INTENT_FROM_ORDER, false)
        mOssType = intent.getIntExtra(
            INTENT_IMAGE_OSS_TYPE,
            3
        )
        mIsExamine = intent.getBooleanExtra(INTENT_EXAMINE, false)
        var isMine = false
        val ser: IJMUserService = ServiceLocator.getService(
            IJMUserService::class.java
        )
        val session = ser.userSession

        //当前为自己
        val masterProfile = session?.masterProfile
        // Without a signed-in profile, isMine stays false and the list is left as is.
        if (masterProfile != null) {
            val masterId: Long = masterProfile.id
            isMine = playerid == masterId
        }
        // When the viewer owns the images, only the first entry with an empty uuid is removed. The
        // break also stops the loop from indexing past the shortened list. Example: uuids ["a",
        // "", ""] become ["a", ""].
        if (isMine) {
            if (imgUrls != null) {
                val size = imgUrls!!.size
                for (i in 0 until size) {
                    if (TextUtils.isEmpty(imgUrls!![i].uuid)) {
                        imgUrls!!.removeAt(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * 图片尺寸
     */
    class ImageSize(var width: Int, var height: Int) : Serializable

    /**
     * 适配器
     */
    inner class ImageAdapter() : PagerAdapter() {
        /**
         * 待显示的图片信息列表
         */
        val mDatas: MutableList<ImImageBean>

        /**
         * Set only by the secondary constructor, which is also the only place inflater is created.
         */
        var context: Context? = null
        var mCurrentView: View? = null
        /**
         * Holds the position most recently instantiated. Because ViewPager also builds
         * neighbouring pages, this can differ from the page on screen.
         */
        var currentPos = 0
        /**
         * Overwritten by each instantiateItem call, so it refers only to the last page built.
         */
        var smallImageView: ImageView? = null
        var imageSize: ImageSize? = null

        /**
         * setView uses this constructor. The no-arg one leaves inflater null, and
         * instantiateItem's inflater!! would then throw.
         */
        constructor(context: Context) : this() {
            this.context = context
            inflater = LayoutInflater.from(this.context)
        }

        var inflater: LayoutInflater? = null
        /**
         * A null list keeps the current data but still notifies the pager.
         */
        fun setDatas(list: List<ImImageBean>?) {
            list?.let {
                mDatas.clear()
                mDatas.addAll(it)
            }
            notifyDataSetChanged()
        }

        /**
         * POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so
         * pages always match mDatas.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        /**
         * obj is the page layout returned by instantiateItem.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return mDatas.size
        }

        /**
         * Each page's key object is its own root view.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * No adapter state is saved or restored, so the pager rebuilds its pages from mDatas.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

        override fun saveState(): Parcelable? {
            return null
        }

        /**
         * ViewPager calls this with the page now shown, and primaryItem exposes it.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            mCurrentView = obj as View
        }

        val primaryItem: View?
            get() = mCurrentView

        /**
         * Inflates one page, stacks the optional thumbnail and a centered progress bar over the
         * PhotoView, and starts the image load.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageLayout =
                inflater!!.inflate(R.layout.item_pager_im_chat_image, container, false)
            currentPos = position
            imageLayout.tag = position
            val photoView = imageLayout.findViewById<View>(R.id.photoView) as PhotoView
            // A single tap anywhere on the photo closes the viewer.
            photoView.setOnPhotoTapListener { view, x, y -> finish() }
            if (imageSize != null) {
                smallImageView = ImageView(context)
                val smallParams =
                    FrameLayout.LayoutParams(imageSize!!.width, imageSize!!.height)
                smallParams.gravity = Gravity.CENTER
                smallImageView!!.layoutParams = smallParams
                smallImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                (imageLayout as FrameLayout).addView(smallImageView)
            }
            val progressBar =
                ProgressBar(context)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            progressBar.layoutParams = params
            (imageLayout as FrameLayout).addView(progressBar)
            val imageUrl: String? = mDatas[position].path
            val mImageFile = File(imageUrl ?: "")
            var imageLoaderPath = ""
            if (StringUtils.isNotEmpty(imageUrl) && mImageFile.exists()) {
                imageLoaderPath = Uri.fromFile(mImageFile).toString()
            } else {
                mImageFile.let {
                    imageLoaderPath = mDatas[position].imageUrl ?: ""
                }
            }


            progressBar.visibility = View.VISIBLE
            // Shows the placeholder drawable while loading. The trailing lambda hides the progress
            // bar when GlideLoader invokes it.
            GlideLoader.loadImage(photoView,
                imageLoaderPath,
                R.drawable.skin_ic_rectangle_dark_placeholder
            ) {
                progressBar.visibility = View.GONE
            }
            // The page is inserted at index 0 of the pager container and returned as its key
            // object.
            container.addView(imageLayout, 0)
            return imageLayout
        }

        /**
         * Gives mDatas its list. This init block runs before the secondary constructor body sets
         * context.
         */
        init {
            mDatas = ArrayList()
        }
    }
    /**
     * Created in setView; setView dereferences it with !! right after assigning it.
     */
    private var mAdapter: ImageAdapter? = null
    private var mIsExamine // 是否还在审核中
            = false

    companion object {
        /**
         * Request code for every launch, which the caller's onActivityResult can match.
         */
        val PHOTO_DEL = 101
        val INTENT_IMGURLS = "imgurls"
        val INTENT_POSITION = "position"
        val INTENT_IMAGESIZE = "imagesize"
        val INTENT_PLAYERID = "playerid"
        val INTENT_FROM_ORDER = "fromOrder"
        val INTENT_IMAGE_OSS_TYPE = "ossType"
        val INTENT_EXAMINE = "examine"

        /**
         * 打开图片查看器
         *
         * @param activity context
         * @param imgUrls  图片地址列表
         * @param position position
         * @param size     图片尺寸
         * @param playerid 当前展示图片的主人id
         */
        @JvmStatic
        fun startImagePagerActivity(
            activity: Activity?, imgUrls: List<ImImageBean?>?, position: Int,
            size: ImageSize?, playerid: Long
        ) {
            // A null activity means nothing is launched.
            if (activity == null) return
            val intent = Intent(activity, ImageViewerActivity::class.java)
            // The list must be an ArrayList at runtime to pass this cast, and it is stored as a
            // Serializable extra.
            intent.putExtra(INTENT_IMGURLS, imgUrls as ArrayList<ImImageBean?>?)
            intent.putExtra(INTENT_POSITION, position)
            intent.putExtra(INTENT_IMAGESIZE, size)
            intent.putExtra(INTENT_PLAYERID, playerid)
            activity.startActivityForResult(intent, PHOTO_DEL)
        }

        /**
         * Same as the first overload but without a thumbnail size, and it marks the launch as
         * coming from an order.
         */
        @JvmStatic
        fun startImagePagerActivity(
            context: Activity,
            imgUrls: List<ImImageBean?>?,
            position: Int,
            playerid: Long
        ) {
            val intent = Intent(context, ImageViewerActivity::class.java)
            intent.putExtra(INTENT_IMGURLS, imgUrls as ArrayList<ImImageBean?>?)
            intent.putExtra(INTENT_POSITION, position)
            intent.putExtra(INTENT_PLAYERID, playerid)
            intent.putExtra(INTENT_FROM_ORDER, true)
            context.startActivityForResult(intent, PHOTO_DEL)
        }

        /**
         * Also passes the OSS type, and stores mAuditing under INTENT_EXAMINE.
         */
        @JvmStatic
        fun startImagePagerActivity(
            context: Activity,
            imgUrls: List<ImImageBean?>?,
            position: Int,
            playerid: Long,
            ossType: Int,
            mAuditing: Boolean
        ) {
            val intent = Intent(context, ImageViewerActivity::class.java)
            intent.putExtra(INTENT_IMGURLS, imgUrls as ArrayList<ImImageBean?>?)
            intent.putExtra(INTENT_POSITION, position)
            intent.putExtra(INTENT_PLAYERID, playerid)
            intent.putExtra(INTENT_IMAGE_OSS_TYPE, ossType)
            intent.putExtra(INTENT_EXAMINE, mAuditing)
            context.startActivityForResult(intent, PHOTO_DEL)
        }
    }

    /**
     * Lets the content draw behind a transparent status bar. It clears the translucent flag and
     * asks the window to draw system bar backgrounds so that statusBarColor takes effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#00000000")
    }

    /**
     * Back is consumed here. It returns RESULT_OK with "result" set to 1 if isDel is set,
     * otherwise 0, then finishes. All other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val intent = Intent()
                if (isDel) {
                    intent.putExtra("result", 1)
                } else {
                    intent.putExtra("result", 0)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
