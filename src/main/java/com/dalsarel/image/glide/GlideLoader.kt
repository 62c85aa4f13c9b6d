/*
 * Wraps Glide so callers can load images with one static call: into an ImageView, as a Bitmap or
 * Drawable handed to a callback, or synchronously through a blocking future. Each method builds
 * one request through GlideRequestHelper, from a view, a fragment or the BaseApplication instance,
 * then adds caching, priority, placeholder and transformations (circle, rounded corners, blur) and
 * ends in into() or submit(). Results reach callers through RequestListener objects that forward
 * to BitmapCallback, BitmapLoadListener, GiftAnimationCallback or a lambda, and always return
 * false so Glide still hands the resource or error image to its target. Several methods first use
 * findActivity and checkActivityAlive to skip the work when the view's AppCompatActivity is
 * finishing or destroyed. The nine-patch background methods keep the loaded URL in the view's
 * R.id.do_nine_bg_url tag and compare against it before loading again.
 */
package com.dalsarel.image.glide

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.request.target.SimpleTarget
import image.blur.BlurScaleTransformation
import image.callback.BitmapCallback
import image.callback.BitmapLoadListener
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.renvovia.app.BaseApplication
import com.tellalor.sing.base.R
import com.dravivo.glide.GifDrawableCircleTransformation
import com.dravivo.glide.RoundedCornersScaleTransformation
import app.display2.DensityUtil
import effect.BlurTransformation
import glide.DotNineBgLoader
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.RequestBuilder
import app.glide.GlideRequestHelper
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.log.Logger
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import transform.CircleTransform

/**
 * 加载器，单例
 */
object GlideLoader {
    private const val TAG = "GlideLoader"

    /**
     * 以 Bitmap 形式加载图片，页面已销毁时不加载
     */
    @JvmStatic
    @JvmOverloads
    fun load(
        view: ImageView? = null,
        model: Any? = null,
        placeholderRes: Int = 0,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0,
        cache: Boolean = true,
        priority: Priority = Priority.NORMAL,
        callback: BitmapCallback? = null
    ) {
        // With caching on, DiskCacheStrategy.ALL keeps both the fetched data and the decoded
        // result on disk; cache = false turns disk caching off for this request only.
        val strategy =
            if (cache) com.bumptech.glide.load.engine.DiskCacheStrategy.ALL else com.bumptech.glide.load.engine.DiskCacheStrategy.NONE
        // The builder stays null when view is null or when the view's activity is finishing or
        // destroyed, and every later step uses ?. so nothing loads in those cases. A view whose
        // Context leads to no AppCompatActivity (findActivity returns null) still loads.
        var builder: RequestBuilder<Bitmap>? =
            view?.let {
                val manager = findActivity(it.context)
                if (manager != null && !checkActivityAlive(manager)) {
                    null
                } else {
                    // placeholderRes is used both while loading and as the error image, so a
                    // failed load shows the same picture as the pending one.
                    GlideRequestHelper.fromView(it).asBitmap()
                        .load(model)
                        .centerCrop()
                        .error(placeholderRes)
                        .priority(priority)
                        .placeholder(placeholderRes)
                        .listener(object : RequestListener<Bitmap> {
                            // The callback gets null on failure; returning false lets Glide go on
                            // to show the error image in the view.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: com.bumptech.glide.request.target.Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                callback?.onFinish(null)
                                return false
                            }

                            // Returning false means the Bitmap still reaches the view after the
                            // callback has seen it.
                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: com.bumptech.glide.request.target.Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                callback?.onFinish(resource)
                                return false
                            }
                        })
                        .diskCacheStrategy(strategy)
                }
            }
        // Util.isValidDimensions passes only when each side is positive or Target.SIZE_ORIGINAL;
        // the defaults 0 and 0 fail it, so no override is set and the view's measured size decides
        // the decode size.
        if (com.bumptech.glide.util.Util.isValidDimensions(width, height)) builder?.override(width, height)
        // RoundedCornersTransformation(radius, 0, ALL) rounds all four corners with no margin; for
        // example radius 12 gives each corner a 12-pixel radius. A radius of 0 or less adds
        // nothing.
        if (radius > 0)
            builder?.transform(
                RoundedCornersTransformation(
                    radius, 0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        // A null view makes the method return here, so a request without a view is never started;
        // otherwise the request is bound to the view.
        builder?.into(view ?: return) ?: builder?.submit()
    }

    /**
     * 加载圆形图片
     * @param imageView 目标控件
     * @param model 图片地址 或 id
     * @param placeholderRes 占位图
     * @param errorRes 加载错误显示图
     */
    @JvmStatic
    @JvmOverloads
    fun loadCircleImage(
        imageView: ImageView,
        model: Any? = null,
        placeholderRes: Int? = 0,
        errorRes: Int? = 0
    ) {
        // let without ?. runs for a null model as well, so it still starts a request.
        val builder = model.let {
            // The model goes to load() unchanged, with a cross-fade and the CircleTransform
            // transformation.
            GlideRequestHelper.fromView(imageView).load(it).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .transform(
                    CircleTransform()
                )
        }
        // Both resource parameters are Int?, so only an explicit null skips them; the default 0 is
        // still passed to placeholder() and error().
        if (placeholderRes != null) {
            builder.placeholder(placeholderRes)
        }
        if (errorRes != null) {
            builder.error(errorRes)
        }
        builder.into(imageView)
    }

    @JvmStatic
    fun loadBg(imageView: ImageView, model: Any? = null) {
        // This runs for a null model too, so a request is always started.
        model.let {
            GlideRequestHelper.fromView(imageView).load(it)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView)
        }
    }

    /**
     * 加载图片
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        view: ImageView? = null,
        model: Any? = null,
        placeholderRes: Int = 0,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0,
        cache: Boolean = true,
        callback: BitmapCallback? = null
    ) {
        // Forwards to load with priority left at NORMAL; callback is passed by name because load
        // takes priority before it.
        load(view, model, placeholderRes, width, height, radius, cache, callback = callback)
    }

    @JvmStatic
    fun loadImage(
        view: ImageView? = null,
        model: Any? = null,
        placeholderRes: Int = 0,
        callback: BitmapCallback?
    ) {
        load(view, model, placeholderRes, callback = callback)
    }

    /**
     * 按指定尺寸加载图片
     */
    @JvmStatic
    fun loadOverride(
        url: String = "",
        width: Int = 0,
        height: Int = 0,
        callback: BitmapCallback? = null
    ) {
        // The request is built from BaseApplication.sInstance instead of a view, so it needs no
        // ImageView and its result goes only to the callback through submit().
        val builder = GlideRequestHelper.fromContext(BaseApplication.sInstance).asBitmap()
            .load(url)
            .centerCrop()
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failure reaches the callback as null.
                    callback?.onFinish(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.onFinish(resource)
                    return false
                }
            })
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        // With the default 0 and 0 no override is set, and submit() without arguments asks for
        // Target.SIZE_ORIGINAL, so the image keeps its source size.
        if (com.bumptech.glide.util.Util.isValidDimensions(width, height)) builder.override(width, height)
        builder.submit()
    }

    /**
     * 加载圆角图片
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundImage(
        view: ImageView? = null,
        model: Any? = "",
        radius: Int = 0,
        placeholderRes: Int = 0
    ) {
        // The default model here is "" rather than null; the call goes through load, so the same
        // lifecycle check and rounded-corner rule apply.
        load(view, model, placeholderRes, radius = radius)
    }

    /**
     * 加载图片 V3
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageV3(
        view: ImageView? = null,
        model: Any? = null,
        placeholderRes: Int = 0,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0,
        cache: Boolean = true,
        callback: BitmapCallback? = null
    ) {
        // Forwards to loadV3 with priority at its default and no fragment, so the request is bound
        // to the view.
        loadV3(view, model, placeholderRes, width, height, radius, cache, callback = callback)
    }

    /**
     * 加载图片 V3
     */
    @JvmStatic
    @JvmOverloads
    fun loadV3(
        view: ImageView? = null,
        model: Any? = null,
        placeholderRes: Int = 0,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0,
        cache: Boolean = true,
        priority: Priority = Priority.NORMAL,
        callback: BitmapCallback? = null,
        fragment: Fragment? = null
    ) {
        // Nothing happens when view is null. With a fragment the request is tied to it through
        // fromFragment, otherwise to the view; both branches then apply the same chain: no
        // animation, optional rounded corners, placeholder, error image, HIGH priority and
        // AUTOMATIC disk caching.
        view?.let {

            var builder: RequestBuilder<Drawable>
            if (fragment != null) {
                builder = view.let { GlideRequestHelper.fromFragment(fragment) }.load(model).dontAnimate()
                if (radius > 0) builder.transform(
                    RoundedCornersTransformation(
                        radius,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                // Unlike load, a placeholderRes of 0 or less is not set as a placeholder here,
                // though error() below still receives it.
                if (placeholderRes > 0) {
                    builder.placeholder(placeholderRes)
                }
                builder.error(placeholderRes).priority(Priority.HIGH).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(view)
            } else {
                builder = view.let { GlideRequestHelper.fromView(view) }.load(model).dontAnimate()
                if (radius > 0) builder.transform(
                    RoundedCornersTransformation(
                        radius,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                if (placeholderRes > 0) {
                    builder.placeholder(placeholderRes)
                }
                builder.error(placeholderRes).priority(Priority.HIGH).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(view)
            }

        }
    }

    /**
     * 同步加载 Bitmap
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmap(imageUrl: Any, i: Int): Bitmap {
        // Blocks the calling thread in get() until the Bitmap is decoded, so it has to run off the
        // main thread. A failed load surfaces as the declared ExecutionException rather than as a
        // value.
        return GlideRequestHelper.fromContext(BaseApplication.sInstance).asBitmap().load(imageUrl).apply(
            RequestOptions().error(
                R.mipmap.skin_ic_default_round_dark_head
            )
        )
            .submit(i, i)
            .get()
    }

    //加载bitmap
    @JvmStatic
    fun loadBitmap(model: Any? = null, callback: BitmapCallback?) {
        // Loads at the source size with AUTOMATIC disk caching and no target view; the callback
        // gets the Bitmap, or null on failure.
        val context = BaseApplication.sInstance
        GlideRequestHelper.fromContext(context)
            .asBitmap()
            .load(model)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.onFinish(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.onFinish(resource)
                    return false
                }
            })
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            .submit()
    }

    @JvmStatic
    fun loadDrawable(model: Any? = null, callback: ((Drawable?) -> Unit)?) {
        // Same flow as the callback variant of loadBitmap, but it keeps the default Drawable type,
        // so the lambda may receive any Drawable Glide decodes, animated ones included.
        val context = BaseApplication.sInstance
        GlideRequestHelper.fromContext(context)
            .load(model)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.invoke(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.invoke(resource)
                    return false
                }
            })
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            .submit()
    }


    //加载圆形的bitmap
    @JvmStatic
    fun loadCircleBitmap(
        model: Any? = null,
        placeholderRes: Int = R.mipmap.skin_ic_default_round_dark_head,
        callback: BitmapCallback?
    ) {

        // circleCrop() is an option on the builder, so setting it before load() has the same
        // effect as setting it after.
        GlideRequestHelper.fromContext(BaseApplication.sInstance)
            .asBitmap()
            .circleCrop()
            .load(model)
            .error(placeholderRes)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.onFinish(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.onFinish(resource)
                    return false
                }
            })
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            .submit()
    }

    /**
     * 加载模糊图片
     * @param imageView 目标控件
     * @param url 图片地址 或 id
     * @param radius 模糊的半径
     * @param sampling 缩放比例
     */
    @JvmStatic
    @JvmOverloads
    fun loadBlur(imageView: ImageView, url: Any, radius: Int, sampling: Int) {
        // No lifecycle check and no placeholder: the view keeps its old content until the blurred
        // result is ready.
        GlideRequestHelper.fromView(imageView)
            .load(url)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            .transform(
                BlurTransformation(
                    radius,
                    sampling
                )
            )
            .into(imageView)
    }

    /**
     * 加载模糊图片
     * @param imageView 目标控件
     * @param url 图片地址 或 id
     * @param radius 模糊的半径
     * @param sampling 缩放比例
     * @param placeholderRes 占位图,默认 [R.mipmap.skin_ic_default_round_dark_head]
     */
    @JvmStatic
    @JvmOverloads
    fun loadBlurDef(
        imageView: ImageView,
        url: Any,
        radius: Int,
        sampling: Int,
        placeholderRes: Int = R.mipmap.skin_ic_default_round_dark_head
    ) {
        // findActivity returns null for a Context with no AppCompatActivity behind it, and in that
        // case the load goes ahead.
        val manager = findActivity(imageView.context)
        // return inside the inline let leaves loadBlurDef itself, so no request is made for a
        // finishing or destroyed activity.
        manager?.let { if (!checkActivityAlive(it)) return }
        GlideRequestHelper.fromView(imageView)
            .load(url)
            .placeholder(placeholderRes)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            .transform(
                BlurTransformation(
                    radius,
                    sampling
                )
            )
            .into(imageView)
    }

    /**
     * 加载圆形头像
     * @param view 目标控件
     * @param model 图片地址 或 id
     * @param placeholderRes 占位图,为空时不设置
     * @param errorRes 加载错误显示图,默认 [R.mipmap.skin_ic_default_round_dark_head]
     */
    @JvmStatic
    @JvmOverloads
    fun loadCircleAvatar(
        view: ImageView? = null,
        model: Any? = null,
        placeholderRes: Int? = null,
        errorRes: Int = R.mipmap.skin_ic_default_round_dark_head,
        noAnimation: Boolean = false,
        cache: Boolean = true
    ) {
        // AUTOMATIC lets Glide pick what to keep on disk based on the data source; cache = false
        // disables disk caching.
        val strategy =
            if (cache) com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC else com.bumptech.glide.load.engine.DiskCacheStrategy.NONE
        // manager is null when view is null or has no AppCompatActivity; only an activity that is
        // found and no longer alive stops the method.
        val manager = view?.let { findActivity(view.context) }
        manager?.let { if (!checkActivityAlive(it)) return }
        // builder is null when view is null, and the ?. chain below then skips every step.
        val builder = view?.let { GlideRequestHelper.fromView(it) }?.load(model)
        if (noAnimation) builder?.dontAnimate()
        if (placeholderRes != null) {
            builder?.placeholder(placeholderRes)
        }
        // One crop instance serves both the plain transform and the one registered for GifDrawable
        // resources, so both are cropped the same way.
        val circleCrop = com.bumptech.glide.load.resource.bitmap.CircleCrop()
        // Registering the crop for the pl.droidsonroids GifDrawable class applies it to that
        // resource type as well as to bitmaps. IMMEDIATE is Glide's highest priority, and view ?:
        // return leaves the method when there is no view.
        builder?.error(errorRes)?.transform(circleCrop)?.transform(
            pl.droidsonroids.gif.GifDrawable::class.java, GifDrawableCircleTransformation(circleCrop)
        )?.priority(Priority.IMMEDIATE)
           ?.diskCacheStrategy(strategy)?.into(view ?: return)
    }

    /**
     * 加载特权头像
     */
    @JvmStatic
    @JvmOverloads
    fun loadPrivilegeAvatar(
        view: ImageView?,
        model: Any? = null,
        placeholderRes: Int = R.mipmap.skin_ic_default_round_dark_head
    ) {
        // The model is logged before the null check, so the line appears even when view is null.
        Logger.infoMessage("PrivilegeHead url=$model")
        // Only no-animation, HIGH priority and AUTOMATIC caching are set; the view gets no
        // placeholder or error image from this request.
        view?.let { GlideRequestHelper.fromView(it).load(model).
        dontAnimate().priority(Priority.HIGH)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(it) }
    }

    /**
     * 加载头像
     * @param view 目标控件
     * @param model 图片地址 或 id
     * @param placeholderRes 占位图,默认 [R.mipmap.skin_ic_default_round_dark_head]
     */
    @JvmStatic
    @JvmOverloads
    fun loadAvatar(
        view: ImageView?,
        model: Any? = null,
        placeholderRes: Int = R.mipmap.skin_ic_default_round_dark_head
    ) {
        // placeholderRes also serves as the error image, and IMMEDIATE puts these requests ahead
        // of lower-priority ones.
        view?.let {
            GlideRequestHelper.fromView(it).load(model).placeholder(placeholderRes)
                .error(placeholderRes)
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .into(it)
        }
    }

    /**
     * 房间背景图片加载
     */
    @JvmStatic
    fun loadRoomBgImage(
        view: ImageView? = null,
        model: Any? = null,
        placeholderRes: Int = 0,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0,
        cache: Boolean = true,
        callback: BitmapLoadListener? = null
    ) {
        // Mirrors load, except that there is no activity check, priority is fixed at NORMAL and no
        // placeholder is set, only the error image.
        val strategy =
            if (cache) com.bumptech.glide.load.engine.DiskCacheStrategy.ALL else com.bumptech.glide.load.engine.DiskCacheStrategy.NONE

        var builder: RequestBuilder<Bitmap>? = view?.let {
            GlideRequestHelper.fromView(view).asBitmap()
                .load(model)
                .centerCrop()
                .error(placeholderRes)
                .priority(Priority.NORMAL)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Failures reach BitmapLoadListener.onError with the exception's localized
                        // message, which is null when Glide passes no exception.
                        callback?.onError(e?.localizedMessage)
                        Logger.infoMessage("WOOHOO_ROOM_BG---GlideLoader onLoadFailed: ${e?.localizedMessage}")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback?.onFinish(resource)
                        Logger.infoMessage("WOOHOO_ROOM_BG---GlideLoader onResourceReady()")
                        return false
                    }
                })
                .diskCacheStrategy(strategy)
        }


        // Same size rule as in load: both sides must be positive, or SIZE_ORIGINAL, for the
        // override to apply.
        if (com.bumptech.glide.util.Util.isValidDimensions(width, height)) builder?.override(width, height)
        if (radius > 0)
            builder?.transform(
                RoundedCornersTransformation(
                    radius, 0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        // A null view returns from the method here, so the request runs only when it can be bound
        // to the view.
        builder?.into(view ?: return) ?: builder?.submit()
    }

    /**
     * 加载礼物动图
     */
    @JvmStatic
    fun loadGiftV3(
        imageView: ImageView?,
        path: String,
        maxLoopCount: Int,
        callback: BitmapCallback? = null,
        giftCallback: GiftAnimationCallback? = null,
        placeholderRes: Int? = null,
        circle: Boolean = false
    ) {
        // Without a view there is nothing to show, so the method returns at once.
        imageView ?: return
        var builder = if (path.startsWith("file", ignoreCase = true)) {
            GlideRequestHelper.fromView(imageView).load(path).skipMemoryCache(true)
        } else {
            GlideRequestHelper.fromView(imageView).load(path)
        }
        // The same CircleCrop instance is registered for bitmaps and, through
        // GifDrawableCircleTransformation, for the pl.droidsonroids GifDrawable class.
        if (circle) {
            val circleCrop = com.bumptech.glide.load.resource.bitmap.CircleCrop()
            builder = builder.transform(circleCrop).transform(
                pl.droidsonroids.gif.GifDrawable::class.java, GifDrawableCircleTransformation(circleCrop)
            )
        }
        // placeholder() returns the builder, and the result is reassigned so the next step always
        // works on the latest builder.
        if (placeholderRes != null) {
            builder = builder.placeholder(placeholderRes)
        }
        // The listener is attached when giftCallback or callback is set.
        builder.run {
            // takeIf passes the builder on only when a callback exists; otherwise ?: this keeps
            // the builder as it is. Either way the value of run is the builder that into()
            // receives.
            takeIf { giftCallback != null || callback != null }?.let {
                addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Reached when loading succeeds; the resource is matched first against the
                        // pl.droidsonroids GifDrawable and then against Glide's GifDrawable.
                        Logger.infoMessage("WOOHOO_EMOJI---加载gif, onResourceReady maxLoopCount=$maxLoopCount, path=$path, resource===$resource")
                        (resource as? pl.droidsonroids.gif.GifDrawable)?.apply {
                            // The listener is declared as a nullable var before it is assigned so
                            // that the lambda body can refer to itself and pass itself to removeAnimationListener().
                            var frameAnimationListener: pl.droidsonroids.gif.AnimationListener? = null
                            // 播放到最后一轮时结束动画并移除监听
                            frameAnimationListener = pl.droidsonroids.gif.AnimationListener { loopNumber ->
                                if (loopNumber + 1 == loopCount) {
                                    // For example, with loopCount 4 this runs when loopNumber is
                                    // 3: the gift callback fires, the listener removes itself so
                                    // it cannot fire again, and playback stops.
                                    giftCallback?.onAnimationEnd()
                                    removeAnimationListener(frameAnimationListener)
                                    stop()
                                }
                            }
                            // The listener reads loopCount only when a loop ends, so it sees the
                            // value set just below even though it is added first.
                            addAnimationListener(frameAnimationListener)
                            // A negative maxLoopCount sets the loop count to 65535 instead of a
                            // caller value.
                            if (maxLoopCount < 0) {
                                setLoopCount(65535)
                            } else {
                                val tempMax = maxLoopCount
                                // 只播放一次且当前循环数小于 5 时，多播放 3 次
                                val finalTempMax = if (currentLoop < 5 && tempMax == 1) tempMax + 3 else tempMax
                                // Example: maxLoopCount 1 with currentLoop 0 gives
                                // setLoopCount(4), so the listener ends playback after loopNumber
                                // 3; maxLoopCount 2 stays 2.
                                setLoopCount(finalTempMax)
                            }

                        } ?: (resource as? GifDrawable)?.apply {
                            // Taken only when the resource is Glide's GifDrawable: a negative
                            // count becomes Int.MAX_VALUE, and the drawable is put into the view
                            // before the optional end callback is registered.
                            setLoopCount(if (maxLoopCount < 0) Int.MAX_VALUE else maxLoopCount)
                            imageView.setImageDrawable(resource)
                            giftCallback?.let { callback ->
                                registerAnimationCallback(object :
                                    Animatable2Compat.AnimationCallback() {
                                    override fun onAnimationEnd(drawable: Drawable?) {
                                        super.onAnimationEnd(drawable)
                                        // Forwards the end of the Glide animation to the caller's
                                        // GiftAnimationCallback.
                                        callback.onAnimationEnd()
                                    }
                                })
                            }
                            // The drawable is started here directly after it is configured.
                            start()
                        }
                        // The callback gets null even on success, and also when the resource is
                        // neither GIF type and neither block ran.
                        callback?.onFinish(null)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Failures are only logged and reported as null; returning false lets
                        // Glide still pass the failure to the target.
                        Logger.infoMessage("WOOHOO_EMOJI---加载gif失败, path=$path")
                        callback?.onFinish(null)
                        return false
                    }
                })
            } ?: this
        }.into(imageView)
    }

    /**
     * 加载图片
     * @param imageView 目标控件
     * @param model 图片地址 或 id
     */
    @JvmStatic
    fun loadGif(
        imageView: ImageView,
        model: Any? = null,
        width: Int,
        height: Int
    ) {
        // width and height have no defaults here and go straight to override; centerCrop then
        // fills that box.
        GlideRequestHelper.fromView(imageView).load(model).override(
            width, height
        ).priority(Priority.HIGH).centerCrop().into(imageView)
    }

    @JvmStatic
    fun loadThumbnail(
        imageView: ImageView,
        model: Any? = null,
        drawable: Drawable? = null,
        width: Int,
        height: Int
    ) {
        // The request decodes a Bitmap at the given size, shows the given Drawable as placeholder,
        // and dontTransition makes the result appear without a fade.
        GlideRequestHelper.fromView(imageView).asBitmap().load(model).override(
            width, height
        ).placeholder(drawable).transition(GenericTransitionOptions<Bitmap>().dontTransition()).into(imageView)
    }

    /**
     * 加载带模糊效果的圆角图片
     * @param view 目标控件
     * @param f 圆角半径，单位为 dp
     */
    @JvmStatic
    fun loadImageWithBlurEffect(
        view: ImageView?,
        model: Any? = null,
        f: Float = 0f,
        cache: Boolean = true,
        placeholderRes: Int = R.mipmap.skin_ic_default_round_dark_head,
        blurRadius: Int = 60
    ) {
        // Nothing happens for a null view; a finishing or destroyed activity also ends the method
        // through the return inside let.
        view?.let {
            val manager = view.let { it1 -> findActivity(it1.context) }
            manager?.let { if (!checkActivityAlive(it)) return }
            val strategy =
                if (cache) com.bumptech.glide.load.engine.DiskCacheStrategy.ALL else com.bumptech.glide.load.engine.DiskCacheStrategy.NONE
            // Transformations run in the listed order: centre crop first, then
            // BlurScaleTransformation with blurRadius (60 by default), then
            // RoundedCornersScaleTransformation.
            val builder = view.let { GlideRequestHelper.fromView(view) }.load(model).dontAnimate()
                .error(placeholderRes)
                .transform(
                    CenterCrop(),
                    BlurScaleTransformation(blurRadius),
                    RoundedCornersScaleTransformation(DensityUtil.dpToPx(f))
                )
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(strategy)
            builder.into(view)
        }
    }

    /**
     * 加载AssetGif
     * @param imageView 目标控件
     * @param callback 图片加载回调
     */
    @JvmStatic
    fun loadAssetGif(
        imageView: ImageView,
        path: String,
        maxLoopCount: Int,
        callback: BitmapCallback?
    ) {
        // The target is an anonymous SimpleTarget, not the ImageView, so Glide never sets the
        // drawable itself; only the Glide GifDrawable branch below puts the resource into
        // imageView.
        GlideRequestHelper
            .fromView(imageView)
            .load(path).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
                ) {
                    // Checks Glide's GifDrawable type as imported in this file; it picks the
                    // second branch and appears in the log.
                    val isGifDrawable = resource is GifDrawable
                    Logger.infoMessage("WOOHOO_EMOJI---加载gif, onResourceReady, isGifDrawable=$isGifDrawable path=$path")
                    (resource as? pl.droidsonroids.gif.GifDrawable)?.apply {
                        // Same self-removing loop listener as in loadGiftV3, but with no gift
                        // callback to notify.
                        var frameAnimationListener: pl.droidsonroids.gif.AnimationListener? = null
                        // This ends playback and removes itself once the last requested loop has
                        // completed.
                        frameAnimationListener = pl.droidsonroids.gif.AnimationListener { loopNumber ->
                            if (loopNumber + 1 == loopCount) {
                                removeAnimationListener(frameAnimationListener)
                                stop()
                            }
                        }
                        addAnimationListener(frameAnimationListener)
                        // A negative count sets 65535; any other value, 0 included, is passed on
                        // as given.
                        if (maxLoopCount < 0) {
                            setLoopCount(65535)
                        } else {
                            setLoopCount(maxLoopCount)
                        }
                        // This branch starts the drawable but does not assign it to imageView.
                        start()
                    } ?: if (isGifDrawable) {
                        (resource as GifDrawable).apply {
                            // maxLoopCount is passed to Glide's GifDrawable without the
                            // negative-value mapping used in loadGiftV3.
                            setLoopCount(maxLoopCount)
                            imageView.setImageDrawable(resource)
                            start()
                        }
                    } else null
                    // The callback always receives null here, whatever type was decoded.
                    callback?.onFinish(null)
                }

                // After the base handling, a failure is reported as null and logged with its path.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback?.onFinish(null)
                    Logger.infoMessage("WOOHOO_EMOJI---加载gif失败, path=$path")
                }
            })
    }

    /**
     * Cancels any pending request on the view and releases what it loaded, unless the view's
     * activity is finishing or destroyed, in which case the method returns without clearing.
     */
    fun clean(view: View) {
        val manager = findActivity(view.context)
        manager?.let { if (!checkActivityAlive(it)) return }
        GlideRequestHelper.fromView(view).clear(view)
    }

    /**
     * 取消 DO Nine BG 背景
     */
    fun dismissDotNineBg(txtBgView : View) {
        // Clearing first cancels a request still loading into the view, so a late result cannot
        // bring back the old background; the background, padding and stored URL are then reset.
        GlideRequestHelper.fromView(txtBgView).clear(txtBgView)
        txtBgView.apply {
            setBackgroundDrawable(null)
            setPadding(0, 0, 0, 0)
            setTag(R.id.do_nine_bg_url, null)
        }
    }

    /**
     * 设置 DO Nine BG 背景
     */
    fun setDotNineBg(bgView: View, url: String) {
        // An unchanged, non-blank URL makes the call do nothing, so calling twice with the same
        // URL loads it only once.
        val oldUrl = bgView.getTag(R.id.do_nine_bg_url) as? String
        if (oldUrl.isNullOrBlank() || oldUrl != url) {
            // dismissDotNineBg also clears the tag, but the new URL is stored right after, before
            // the load starts.
            dismissDotNineBg(bgView)
            bgView.setTag(R.id.do_nine_bg_url, url)
            val requestBuilder: RequestBuilder<Bitmap> =
                GlideRequestHelper.fromView(bgView).asBitmap().load(url)
            // The Bitmap builder goes to DotNineBgLoader, which loads it into bgView.
            DotNineBgLoader(requestBuilder).into(bgView)
        }
    }


    /**
     * 设置 DO Nine BG 背景
     */
    fun setDotNineBgLocal(bgView: View, drawable: Int) {
        // Uses the same tag slot as setDotNineBg, so a view can switch between a URL background
        // and a resource background.
        val oldUrl = bgView.getTag(R.id.do_nine_bg_url) as? String
        if (oldUrl.isNullOrBlank() || oldUrl != drawable.toString()) {
            // The old request and background are cleared before the new resource is loaded into
            // the view.
            dismissDotNineBg(bgView)
            bgView.setTag(R.id.do_nine_bg_url, drawable)
            val requestBuilder: RequestBuilder<Bitmap> =
                GlideRequestHelper.fromView(bgView).asBitmap().load(drawable)
            DotNineBgLoader(requestBuilder).into(bgView)
        }
    }

    /**
     * 同步获取指定尺寸的 Bitmap
     */
    fun getBitmap(url: String, width: Int, height: Int): Bitmap {
        // Blocks in get() until a Bitmap of the given size is decoded; a failure comes out as an
        // exception thrown by get() rather than as a value.
        return GlideRequestHelper.fromContext(BaseApplication.getApplication()).asBitmap().load(url)
            .submit(width, height).get()
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until it meets an AppCompatActivity. For
     * example, a ContextThemeWrapper around an activity returns that activity; the application
     * context ends at a non-wrapper base and gives null.
     */
    fun findActivity(context: Context): AppCompatActivity? {
        if (context is AppCompatActivity) {
            return context
        }
        return if (context is ContextWrapper) {
            findActivity(context.baseContext)
        } else null
    }

    /**
     * True only when the activity is neither finishing nor destroyed; callers skip Glide work when
     * it is false.
     */
    private fun checkActivityAlive(activity: Activity): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }

}
