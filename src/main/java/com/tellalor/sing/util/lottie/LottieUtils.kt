/*
 * Loads Lottie effect packages from app assets and plays single compositions on a
 * LottieAnimationView. A JSON manifest is read from assets and parsed with Gson into LottieJson.
 * Each listed package then has its composition loaded on the background pool, and the results come
 * back as EffectLottieWrapper items through a callback. test wraps that callback in a suspend
 * function. Playback loads the composition off the main thread and touches the view only inside
 * onMainThread.
 */
package com.tellalor.sing.util.lottie

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.google.gson.Gson
import com.tellalor.sing.util.ktutils.asyncCommonPool
import com.tellalor.sing.util.ktutils.onMainThread
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Scanner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object LottieUtils {

    /**
     * Lets a caller supply image bitmaps and also receive the loaded data info before
     * playAnimation attaches it as the view's delegate.
     */
    interface ImageDelegate : ImageAssetDelegate {
        override fun fetchBitmap(asset: LottieImageAsset?): Bitmap?

        fun onComposition(info: JMLottieManager.LottieDataInfo)
    }

    /**
     * Reads the whole stream as one UTF-8 string, since the \A delimiter makes Scanner return all
     * input as a single token.
     */
    fun convertStreamToString(inputStream: InputStream): String? {
        var text: String? = null
        try {
            val sc = Scanner(inputStream, "UTF-8")
                .useDelimiter("\\A")
            // An empty stream makes hasNext false, so the method returns null.
            if (sc.hasNext()) text = sc.next()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text
    }

    /** 拿到压缩包信息 */
    fun getLottiePackageInfo(
        context: Context,
        fileName: String,
    ): LottieJson? {
        // Returns null when getOriginalFundData does, either because the asset is missing or
        // because the JSON does not parse.
        val json = getOriginalFundData(context, fileName)
        json?.apply {
            return Gson().fromJson(this, LottieJson::class.java)
        }
        return null
    }

    /** 获取送礼Json原始数据 */
    fun getOriginalFundData(
        context: Context,
        fileName: String,
    ): String? {
        return try {
            val json = convertStreamToString(context.assets.open(fileName))
            // The parsed result is thrown away, so this call only checks the text. Malformed JSON
            // throws here and the method returns null instead of the raw string.
            Gson().fromJson(json, LottieJson::class.java)
            json
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    internal fun resetLottie(
        lottieAnimationView: LottieAnimationView,
        isNow: Boolean = false,
    ) {
        // A running animation is left as it is unless isNow forces a reset.
        if (lottieAnimationView.isAnimating && !isNow) return
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.setImageDrawable(null)
    }

    /**
     * Bridges the callback API into a suspend function. It resumes with null when the manifest
     * cannot be read, and otherwise with the list that getAssetLottieDataInfo produces.
     */
    suspend fun test(
        context: Context,
        fileName: String,
    ): List<EffectLottieWrapper>? =
        suspendCoroutine<List<EffectLottieWrapper>?> { continuation ->
            asyncCommonPool {
                val packageInfo = getLottiePackageInfo(context, fileName)
                if (packageInfo == null) {
                    continuation.resume(null)
                    return@asyncCommonPool
                }

                getAssetLottieDataInfo(context, packageInfo!!, "appgift_30021") {
                    continuation.resume(it)
                }
            }
        }

    /**
     * For each package it loads "<originalPath>/<packageName>/data_h.json", so "a" and "p" give
     * "a/p/data_h.json". Packages that fail to load are skipped, so the list can be shorter than
     * the manifest. The callback runs on the pool thread, not the main thread.
     */
    fun getAssetLottieDataInfo(
        context: Context,
        lottieJson: LottieJson,
        originalPath: String,
        callback: ((result: List<EffectLottieWrapper>?) -> Unit),
    ) {
        asyncCommonPool {
            val list = ArrayList<EffectLottieWrapper>()
            // A null manifest list reports null rather than an empty list.
            if (lottieJson.list == null) {
                callback(null)
                return@asyncCommonPool
            }
            if (null == lottieJson) {
                callback(list)
                return@asyncCommonPool
            }
            val sortedList: List<EffectionLottieItem>? = lottieJson.list
            if (sortedList == null) {
                callback(list)
                return@asyncCommonPool
            }
            // Result order follows manifest order, and every wrapper carries the same totalTime.
            for (zipModal in sortedList) {
                val info = JMLottieManager.loadLottieComposition(
                    context,
                    "$originalPath/${zipModal.packageName}/data_h.json"
                )
                info?.apply {
                    list.add(
                        EffectLottieWrapper(
                            zipModal,
                            info,
                            lottieJson.totalTime
                        )
                    )
                }
            }
            callback(list)
        }
    }

    /** 获取压缩包里面的资源信息 */
    fun getLottieDataInfo(
        context: Context,
        lottieJson: LottieJson,
        originalPath: String,
        callback: ((result: List<EffectLottieWrapper>?) -> Unit),
    ) {
        // Follows the same flow as getAssetLottieDataInfo but loads from an unzipped directory.
        // The path is built with File.separator and ends with a trailing separator, such as
        // "a/p/".
        asyncCommonPool {
            val list = ArrayList<EffectLottieWrapper>()
            if (lottieJson.list == null) {
                callback(null)
                return@asyncCommonPool
            }
            if (null == lottieJson) {
                callback(list)
                return@asyncCommonPool
            }
            val sortedList: List<EffectionLottieItem>? = lottieJson.list
            if (sortedList == null) {
                callback(list)
                return@asyncCommonPool
            }
            for (zipModal in sortedList) {
                val info = JMLottieManager.loadLottieCompositionFromUnZipJson(
                    context,
                    "$originalPath${File.separator}${zipModal.packageName}${File.separator}"
                )
                info?.apply {
                    list.add(
                        EffectLottieWrapper(
                            zipModal,
                            info,
                            lottieJson.totalTime
                        )
                    )
                }
            }
            callback(list)
        }
    }


    /**
     * Defaults of -1 for minFrame and maxFrame mean the full frame range is played.
     */
    fun playAnimation(
        animationView: LottieAnimationView,
        context: Context,
        fileUrl: String,
        repeatCount: Int = 0,
        minFrame: Int = -1,
        maxFrame: Int = -1,
        isNow: Boolean = false,
        imageDelegate: ImageDelegate? = null,
    ) {
        asyncCommonPool {
            // Returning here skips the load entirely while the view is busy, unless isNow is set.
            if (animationView.isAnimating && !isNow) return@asyncCommonPool
            val info =
                JMLottieManager.loadLottieComposition(context, fileUrl)
                    ?: return@asyncCommonPool
            onMainThread {
                resetLottie(animationView, isNow)
                animationView.visibility = View.VISIBLE
                // A caller's delegate replaces the composition's own. Its onComposition runs first
                // so it can prepare from info.
                imageDelegate?.apply {
                    onComposition(info)
                    animationView.setImageAssetDelegate(imageDelegate)
                } ?: apply {
                    animationView.setImageAssetDelegate(info.imageAssetDelegate)
                }
                animationView.setComposition(info.composition!!)
                animationView.repeatCount = repeatCount
                // Frames are clamped only when both bounds are given, such as 10 and 40; a single
                // bound is ignored.
                if (minFrame != -1 && maxFrame != -1) {
                    animationView.setMinAndMaxFrame(minFrame, maxFrame)
                }
                animationView.playAnimation()
            }
        }
    }
}
