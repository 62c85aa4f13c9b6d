/*
 * Loads Lottie animations as suspend calls by wrapping Lottie's callback loaders in
 * suspendCoroutine, from either a FileManager-unzipped download or an asset JSON path. Each
 * single-animation loader resolves to a LottieDataInfo that pairs the composition with a
 * MyImageAssetDelegate recording where the image files live: an images directory on disk, or an
 * asset folder. When Lottie asks for an image, BaseImageAssetDelegate picks the file name,
 * swapping emotion result images when delegateType and emotionResult call for it, and then decodes
 * it through BitmapUtils. Multi-animation packages are read from package.json and handed on to
 * LottieUtils. Most failures resume with null instead of throwing.
 */
package com.tellalor.sing.util.lottie

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import image.cache.FileManager
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.OnCompositionLoadedListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tellalor.sing.util.BitmapUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class JMLottieManager {

    companion object {
        private val TAG = "LottieManager"
        /**
         * Selects the plain mapping in getFileFromDelegateType, where each asset keeps its own
         * file name; it is also the default delegateType.
         */
        const val DELEGATE_TYPE_COMMON: String = "DELEGATE_TYPE_COMMON"
        /**
         * Selects the mapping that swaps the img_res_colN.png assets for result images chosen by
         * emotionResult.
         */
        const val DELEGATE_TYPE_EMOTION: String = "DELEGATE_TYPE_EMOTION"

        /**
         * 加载
         */
        suspend fun loadLottieComposition(context: Context, url: String) =
            suspendCoroutine<LottieDataInfo?> {
                val fileManager = FileManager.getInstance()
                // The contains check already covers endsWith, so any url with ".zip" anywhere,
                // even with text after it, takes the zip branch; every other url is treated as an
                // asset file name.
                if (url.endsWith(".zip") || url.contains(".zip")) {
                    // zip
                    if (fileManager.urls.contains(url)) {
                        // Takes this url out of FileManager's urls before its unzipped directory
                        // is looked up.
                        fileManager.urls.remove(url)
                    }
                    val directory = fileManager.getUnzippedDirectory(url)
                    if (null == directory) {
                        it.resume(null)
                        return@suspendCoroutine
                    }
                    if (directory.exists()) {
                        // data.json is required and ends the load with null if missing;
                        // ecolor.json is optional and only supplies the name and detail colours.
                        val json = fileManager.findFile(
                            directory, "data.json")
                        val colorJonFile = fileManager.findFile(
                            directory, "ecolor.json")
                        val imagesDirectory = fileManager.getImagesDir(directory)
                        val jsonStream: FileInputStream
                        try {
                            if (null == json) {
                                it.resume(null)
                                return@suspendCoroutine
                            }
                            // The stream is not closed here; it is handed open to Lottie's
                            // fromInputStream.
                            jsonStream = FileInputStream(json)
                        } catch (e: Exception) {
                            it.resume(null)
                            return@suspendCoroutine
                        }
                        // Stays empty when the colour file is absent or unreadable, and
                        // getLottieData then skips colour parsing, so both colours keep their
                        // default "".
                        var colorJson = ""
                        try {
                            if (null != colorJonFile) {
                                if (colorJonFile.exists()) {
                                    val colorStream =
                                        FileInputStream(colorJonFile)
                                    colorJson = colorStream.use { s -> getJson(s) }
                                }
                            }
                        } catch (e: Exception) {
                            // the colour file is optional
                        }

                        // Lets the continuation resume only once, since resuming a Kotlin
                        // continuation a second time throws IllegalStateException.
                        var isResume = false
                        LottieComposition.Factory.fromInputStream(jsonStream, object :
                            OnCompositionLoadedListener {
                            override fun onCompositionLoaded(composition: LottieComposition?) {
                                if (!isResume) {
                                    isResume = true
                                    it.resume(
                                        getLottieData(
                                            composition,
                                            imagesDirectory,
                                            context,
                                            "",
                                            colorJson
                                        )
                                    )
                                }
                            }
                        })
                    } else {
                        it.resume(null)
                    }
                } else {
                    // json
                    try {
                        var isResume = false
                        // The url is passed to Lottie as an asset file name, so it is relative to
                        // the app's assets.
                        LottieComposition.Factory.fromAssetFileName(context, url, object :
                            OnCompositionLoadedListener {
                            override fun onCompositionLoaded(composition: LottieComposition?) {
                                if (!isResume) {
                                    isResume = true
                                    it.resume(
                                        getLottieData(
                                            composition,
                                            null,
                                            context,
                                            replaceLottieAnimationUrl(url, "/")
                                        )
                                    )
                                }
                            }
                        })
                    } catch (e: Exception) {
                        // Covers exceptions thrown synchronously by fromAssetFileName; errors
                        // inside Lottie's own loading are not caught here.
                        it.resume(null)
                    }
                }
            }


        /**
         * 加载多个动画
         */
        suspend fun loadMutiLottieComposition(context: Context, url: String) =
            suspendCoroutine<List<EffectLottieWrapper>?> {
                val fileManager = FileManager.getInstance()
                if (url.endsWith(".zip") || url.contains(".zip")) {
                    // Unlike loadLottieComposition, a missing directory and a directory that no
                    // longer exists are both treated here as "nothing to load".
                    val directory = fileManager.getUnzippedDirectory(url)
                    if (null == directory || !directory.exists()) {
                        it.resume(null)
                        return@suspendCoroutine
                    }
                    val json = fileManager.findFile(directory, "package.json")
                    if (null == json) {
                        it.resume(null)
                        return@suspendCoroutine
                    }
                    // Strips the file name but keeps the trailing separator, e.g.
                    // "/cache/pkg/package.json" gives "/cache/pkg/", which LottieUtils receives as
                    // the base directory.
                    val baseDir = json.absolutePath.replace("package.json", "")
                    val lottieWrapper: LottieJson?
                    try {
                        val stream = FileInputStream(json)
                        val gson = Gson()
                        // use closes the stream even when reading fails; a read error goes to the
                        // catch below and resumes null.
                        val str = stream.use { s ->
                            LottieUtils.convertStreamToString(s)
                        }
                        lottieWrapper = gson.fromJson(
                            str,
                            LottieJson::class.java
                        )
                    } catch (e: Exception) {
                        it.resume(null)
                        return@suspendCoroutine
                    }
                    // Gson returns null for empty input rather than throwing, so an empty
                    // package.json ends here.
                    if (null == lottieWrapper) {
                        it.resume(null)
                        return@suspendCoroutine
                    }
                    // The result arrives through LottieUtils' callback, which is where this
                    // coroutine resumes.
                    LottieUtils.getLottieDataInfo(context, lottieWrapper, baseDir) { list ->
                        it.resume(list)
                    }
                } else {
                    it.resume(null)
                }
            }


        /**
         * 根据解压后的目录及data.json加载
         */
        suspend fun loadLottieCompositionFromUnZipJson(context: Context, unzipDir: String) =
            suspendCoroutine<LottieDataInfo?> {
                // unzipDir is joined by plain concatenation, so it must end with a separator:
                // "/a/pkg/" gives "/a/pkg/data.json", while "/a/pkg" would give "/a/pkgdata.json".
                val json = File(unzipDir + "data.json")
                val imagesDirectory = File(unzipDir + "images");
                val jsonStream: FileInputStream
                try {
                    jsonStream = FileInputStream(json)
                } catch (e: Exception) {
                    it.resume(null)
                    return@suspendCoroutine
                }
                LottieComposition.Factory.fromInputStream(jsonStream, object :
                    OnCompositionLoadedListener {
                    override fun onCompositionLoaded(composition: LottieComposition?) {
                        it.resume(
                            getLottieData(composition, imagesDirectory, context, "")
                        )
                    }
                })
            }


        /**
         * Colour-free overload: nameColor and detailColor keep their default "".
         */
        internal fun getLottieData(
            composition: LottieComposition?,
            lottieFile: File?,
            context: Context,
            filePath: String
        ): LottieDataInfo {
            val lottieDataInfo = LottieDataInfo()
            lottieDataInfo.composition = composition
            val imageAssetDelegate = MyImageAssetDelegate(lottieFile, context, filePath)
            lottieDataInfo.imageAssetDelegate = imageAssetDelegate
            return lottieDataInfo
        }

        /**
         * Same as the overload above, plus reading nameColor and detailColor from the ecolor.json
         * text.
         */
        private fun getLottieData(
            composition: LottieComposition?,
            lottieFile: File?,
            context: Context,
            assetFilePath: String,
            colorJson: String
        ): LottieDataInfo {
            val lottieDataInfo = LottieDataInfo()
            lottieDataInfo.composition = composition
            val imageAssetDelegate = MyImageAssetDelegate(lottieFile, context, assetFilePath)
            lottieDataInfo.imageAssetDelegate = imageAssetDelegate
            if (colorJson.isNotEmpty()) {
                try {
                    // A missing key makes the lookup return null, so .asString throws; the
                    // exception is printed and swallowed. If only detailColor is missing,
                    // nameColor is already set and detailColor stays "".
                    val jsonObject = JsonParser().parse(colorJson) as JsonObject
                    lottieDataInfo.nameColor = jsonObject["nameColor"].asString
                    lottieDataInfo.detailColor = jsonObject["detailColor"].asString
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return lottieDataInfo
        }


        /**
         * Joins the lines with no newline between them, which leaves JSON valid; an IOException
         * part way returns whatever was read so far.
         */
        private fun getJson(fis: FileInputStream): String {
            val stringBuilder = StringBuilder()
            try {
                val bf = BufferedReader(InputStreamReader(fis))
                var line: String? = bf.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = bf.readLine()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return stringBuilder.toString()
        }


        /**
         * Keeps everything before the last replacement, e.g. "anim/gift/data.json" with "/" gives
         * "anim/gift". If the url has no "/", an empty path is returned.
         */
        private fun replaceLottieAnimationUrl(
            url: String, replacement: String
        ): String {
            // Uses the last occurrence, so only the final segment is dropped: "a/b/c.json" gives
            // "a/b".
            val index = url.lastIndexOf(replacement)
            return if (index < 0) "" else url.substring(0, index)
        }


        /**
         * Clears Glide's memory cache only when called on the main thread, which Glide requires
         * for clearMemory; on other threads it does nothing.
         */
        fun clearMemory(context:Context) {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Glide.get(context).clearMemory()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Result of a single-animation load: composition may be null when Lottie delivers none, and
     * the colours stay "" unless ecolor.json supplied them.
     */
    class LottieDataInfo {
        var composition: LottieComposition? = null
        var imageAssetDelegate: ImageAssetDelegate? = null
        var nameColor: String? = ""
        var detailColor: String? = ""
    }

    /**
     * lottieFile2 is the images directory for disk loads, or null for asset loads, where
     * assetFilePath2 names the asset folder instead.
     */
    class MyImageAssetDelegate constructor(
        private var lottieFile2: File?, internal var context2: Context,
        var assetFilePath2: String
    ) :
        BaseImageAssetDelegate() {

        private val fileManager = FileManager.getInstance()

        /**
         * The base class reads context for asset loads, so it is set here; each new delegate,
         * meaning each load, also clears Glide's memory cache.
         */
        init {
            context = context2
            clearMemory(context2)
        }

        /**
         * Maps the asset to a file name according to the current delegateType, then decodes that
         * file.
         */
        override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
            val fileName = getFileFromDelegateType(delegateType, asset)
            return getBitmap(fileName)
        }

        override fun getLottieFile(): File? {
            return lottieFile2
        }

        override fun getAssetFilePath(): String {
            return assetFilePath2
        }
    }

    abstract class BaseImageAssetDelegate: ImageAssetDelegate {

        /**
         * Holds the most recent bitmap returned by getBitmap.
         */
        private var bmp: Bitmap? = null
        var context: Context? = null
        var fileName: String? = null
        var delegateType: String = DELEGATE_TYPE_COMMON
        /**
         * Per-column result indices used by DELEGATE_TYPE_EMOTION, where element N picks the image
         * for column N.
         */
        var emotionResult: IntArray? = null

        abstract fun getAssetFilePath(): String

        abstract fun getLottieFile(): File?

        fun getBitmap(fileName: String?): Bitmap? {
            val bitmap: Bitmap?
            if (getLottieFile() == null && !TextUtils.isEmpty(getAssetFilePath())) {
                bitmap = BitmapUtils.getBitmapForAsset(
                    context, getAssetFilePath() + File.separator + "images" + File.separator + fileName
                )
            } else {
                // File mode resolves the name inside the images directory; when that directory is
                // null the parent path is "".
                val fileFile = File(getLottieFile()?.absolutePath ?: "", fileName)
                bitmap = BitmapUtils.getBitmapForUri(Uri.fromFile(fileFile).path)
            }
            bmp = bitmap
            return bitmap
        }

        abstract override fun fetchBitmap(asset: LottieImageAsset): Bitmap?

        /**
         * 根据类型切换图片
         * 1. 表情结果 Bitmap
         */
        fun getFileFromDelegateType(delegateType: String, asset: LottieImageAsset): String? {
            return when (delegateType) {
                DELEGATE_TYPE_COMMON -> {
                    asset.fileName
                }
                DELEGATE_TYPE_EMOTION -> {
                    // A null or empty emotionResult falls back to the original names, so the
                    // emotion type needs its results set before images are fetched to have any
                    // effect.
                    if (emotionResult?.isNotEmpty() != true) {
                        asset.fileName
                    } else {
                        // img_res_colN.png becomes result_image_colN_<emotionResult[N]>.png, e.g.
                        // emotionResult [2, 0, 1, 3, 1, 0] turns img_res_col0.png into
                        // result_image_col0_2.png; the array needs an entry for every column the
                        // animation uses, up to index 5.
                        when (asset.fileName) {
                            "img_res_col0.png" -> "result_image_col0_${emotionResult!![0]}.png"
                            "img_res_col1.png" -> "result_image_col1_${emotionResult!![1]}.png"
                            "img_res_col2.png" -> "result_image_col2_${emotionResult!![2]}.png"
                            "img_res_col3.png" -> "result_image_col3_${emotionResult!![3]}.png"
                            "img_res_col4.png" -> "result_image_col4_${emotionResult!![4]}.png"
                            "img_res_col5.png" -> "result_image_col5_${emotionResult!![5]}.png"
                            else -> asset.fileName
                        }
                    }
                }
                else -> {
                    // An unknown delegateType behaves like DELEGATE_TYPE_COMMON.
                    asset.fileName
                }
            }
        }

    }
}
