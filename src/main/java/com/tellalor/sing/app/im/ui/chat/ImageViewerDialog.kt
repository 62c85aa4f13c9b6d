/*
 * Shows chat images full screen in a dialog fragment, one per page, and closes on a vertical swipe
 * or a tap on the photo. newInstance puts the image list and start index into the fragment
 * arguments, and initVariable reads them back. initViewAndData then builds the adapter, attaches
 * it to the ViewPager and jumps to the start page. onStart stretches the window to match its
 * parent and gives it a transparent background. The adapter builds each page from a layout, adds a
 * progress bar, and loads either a local file URI or the remote URL.
 */
package com.tellalor.sing.app.im.ui.chat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.app.im.bean.ImImageBean
import com.tellalor.sing.app.im.ui.chat.itemview.SwipeDismissLayout
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R
import java.io.File
import java.io.Serializable

class ImageViewerDialog : BaseDialogFragment() {

    /**
     * The adapter copies this value once, when initViewAndData creates it, so a later change here
     * does not reach pages already being built.
     */
    private var imageSize: ImageSize? = null

    companion object {
        val INTENT_IMGURLS = "imgurls"
        val INTENT_POSITION = "position"

        /**
         * Putting the values in arguments lets them survive the fragment being recreated, because
         * initVariable reads them back from the same Bundle.
         */
        @JvmStatic
        fun newInstance(images: ArrayList<ImImageBean>?, position: Int): ImageViewerDialog {
            val args = Bundle()
            val fragment = ImageViewerDialog()
            args.putInt(INTENT_POSITION, position)
            args.putParcelableArrayList(INTENT_IMGURLS, images)
            fragment.arguments = args
            return fragment
        }
    }

    private var startPos: Int = 0
    private var imgUrls: ArrayList<ImImageBean>? = null

    private var mSwipeDismissLayout: SwipeDismissLayout? = null
    private var viewPager: ViewPager? = null
    private var mAdapter: ImageAdapter? = null

    override fun initVariable(savedInstanceState: Bundle?) {
        arguments?.let {
            // If the key is absent, getInt returns 0, so the viewer opens on the first image.
            startPos = it.getInt(INTENT_POSITION)
            // The list under INTENT_IMGURLS may be null. If newInstance is called with
            // null images, imgUrls stays null and the pager shows no pages.
            imgUrls = it.getParcelableArrayList<ImImageBean>(INTENT_IMGURLS)
        }
    }

    override fun initViewAndData() {
        mSwipeDismissLayout = getRootView().findViewById(R.id.mSwipeDismissLayout)
        viewPager = getRootView().findViewById(R.id.viewPager)
        mSwipeDismissLayout?.apply {
            // Setting both flags means a swipe either up or down ends in onDismiss.
            setFlags(SwipeDismissLayout.FLAG_SCROLL_UP_FINISH or SwipeDismissLayout.FLAG_SCROLL_DOWN_FINISH)
        }
        mSwipeDismissLayout?.setOnDismissListener(object : SwipeDismissLayout.OnDismissListener {
            override fun onDismiss() {
                // The state-loss variant avoids an exception when the swipe ends after the host
                // has already saved its state.
                dismissAllowingStateLoss()
            }
        })
        mAdapter = ImageAdapter(requireContext()).apply {
            setDatas(imgUrls)
            imageSize = this@ImageViewerDialog.imageSize
        }
        viewPager?.adapter = mAdapter
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        // ViewPager clamps the index to the page range, so a startPos of 5 with 3 images shows
        // index 2.
        viewPager?.setCurrentItem(startPos)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val layoutParams: WindowManager.LayoutParams = this.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }


    override fun getLayout(): Int {
        return R.layout.dialog_image_viewer
    }

    /**
     * The adapter is an inner class so a photo tap can call the dialog's dismissAllowingStateLoss.
     */
    inner class ImageAdapter() : PagerAdapter() {
        var context: Context? = null
        var inflater: LayoutInflater? = null
        var smallImageView: ImageView? = null
        var imageSize: ImageSize? = null
        val mDatas: MutableList<ImImageBean> = ArrayList()
        var mCurrentView: View? = null
        var currentPos: Int = 0

        /**
         * A null list leaves the earlier contents in place, but observers are still notified.
         */
        fun setDatas(datas: List<ImImageBean>?) {
            if (datas != null) {
                mDatas.clear()
                mDatas.addAll(datas)
            }
            notifyDataSetChanged()
        }

        /**
         * Use this constructor; the primary one leaves inflater null, and instantiateItem would
         * then throw on its first page.
         */
        constructor(context: Context) : this() {
            this.context = context
            this.inflater = LayoutInflater.from(context)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater!!.inflate(R.layout.item_pager_im_chat_image, container, false) as View
            // This holds the most recently built page, which may be a neighbour the pager is
            // preloading rather than the visible one.
            currentPos = position
            view.tag = position
            val photoView = view.findViewById<PhotoView>(R.id.photoView)
            photoView.setOnPhotoTapListener { view, x, y -> dismissAllowingStateLoss() }
            if (imageSize != null) {
                smallImageView = ImageView(context)
                val mLayoutParams = FrameLayout.LayoutParams(imageSize!!.width, imageSize!!.height)
                mLayoutParams.gravity = Gravity.CENTER
                smallImageView!!.layoutParams = mLayoutParams
                smallImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                // The cast requires the item layout's root view to be a FrameLayout, and the
                // centred gravity relies on FrameLayout.LayoutParams.
                val parent = view as FrameLayout
                parent.addView(smallImageView)
            }
            val progressBar = ProgressBar(context)
            val mLayoutParamsProgressBar = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            mLayoutParamsProgressBar.gravity = Gravity.CENTER
            progressBar.layoutParams = mLayoutParamsProgressBar
            val parent = view as FrameLayout
            parent.addView(progressBar)
            // Prefer the local file when it exists, otherwise fall back to the remote url
            var pic = mDatas[position].path
            val file = File(pic ?: "")
            if (StringUtils.isNotEmpty(pic) && file.exists()) {
                val uri: Uri = Uri.fromFile(file)
                pic = uri.toString()
            } else {
                pic = mDatas[position].imageUrl ?: ""
            }
            progressBar.visibility = View.VISIBLE
            GlideLoader.loadImage(
                photoView, pic, R.drawable.skin_ic_rectangle_dark_placeholder,
                {
                    // The progress bar is hidden only from the loader's callback, so it stays
                    // visible until GlideLoader invokes it.
                    progressBar.visibility = View.GONE
                }
            )
            // The view that is added is also returned as the page key, and isViewFromObject
            // matches on that same identity.
            container.addView(view, 0)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return mDatas.size
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // The pager calls this with the page it treats as current, and getPrimaryItem returns
            // it; that result is null until the first call.
            mCurrentView = `object` as View
        }

        fun getPrimaryItem(): View? {
            return mCurrentView
        }

        // Always recreate pages when the data set changes
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * Returning null means the adapter restores nothing, so a recreated dialog rebuilds from
         * its arguments and starts at startPos again.
         */
        override fun saveState(): Parcelable? {
            return null
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        }

    }

    /**
     * Width and height go straight into FrameLayout.LayoutParams, so they are pixel sizes for the
     * centre-cropped overlay image.
     */
    class ImageSize : Serializable {
        var width: Int = 0
        var height: Int = 0

        constructor(mWidth: Int, mHeight: Int) {
            this.width = mWidth
            this.height = mHeight
        }
    }
}
