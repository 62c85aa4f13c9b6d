/*
 * Compresses images through ImageCompressor on the IO dispatcher and reports results through
 * callbacks on the main thread. A path counts as an image purely by its file extension, and other
 * paths pass through unchanged. The list version splits the input, compresses all images in one
 * batch, then puts the non-image paths back at their original indexes. The single-path version
 * reports only the first output file. Both launch on GlobalScope, so the work is not cancelled
 * along with the caller.
 */
package com.tellalor.sing.util

import android.content.Context
import android.text.TextUtils
import app.log.Logger
import imagecompress.ImageCompressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 照片压缩
 */
object PhotoCompressUtil {

    private val photoExtensions = arrayOf("jpg", "png", "jpeg")


    /**
     * 压缩图片，可以选择压缩质量最低值和是否压缩 alpha
     * @leastCompressSize：压缩质量最低值，默认为 200
     * @focusAlpha：是否不留 alpha，默认为 false
     */
    @JvmStatic
    fun compress(
        context: Context,
        imgList: List<String>,
        outPath: String?,
        callback: PhotosCompressCallback?,
        leastCompressSize: Int = 200,
        focusAlpha: Boolean = false
    ) {
        val notImgMap = HashMap<Int, String>()
        val imgs = ArrayList<String>()
        // Example: [a.jpg, b.txt, c.png] gives imgs [a.jpg, c.png] and notImgMap {1=b.txt}.
        for ((index, img) in imgList.withIndex()) {
            if (checkIsPhoto(img)) {
                imgs.add(img)
            } else {
                notImgMap[index] = img
            }
        }

        // When no entry is an image, including an empty list, a copy of the input is returned at
        // once and nothing is compressed.
        if (notImgMap.size == imgList.size) {
            callback?.onSuccess(ArrayList(imgList))
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            val list = async(Dispatchers.IO) {
                var files: List<File>? = null
                try {
                    files = ImageCompressor.with(context)
                        .loadAll(imgs)
                        .leastCompressSize(leastCompressSize)
                        .targetDir(outPath)
                        .focusAlpha(focusAlpha)
                        .get()
                } catch (e: Exception) {
                    // The error is only logged here, so files stays null and becomes an onFail
                    // call below.
                    Logger.error("PhotoCompressUtil", "compress error: $e")
                }
                return@async files
            }.await()

            if (list == null || list.isEmpty()) {
                callback?.onFail(Throwable("compress fail"))
                return@launch
            }

            val compressPhotos = ArrayList<String>(list.size)

            list.forEach {
                compressPhotos.add(it.path)
            }

            try {
                // Put the non-image entries back at their original positions
                if (!notImgMap.isEmpty()) {
                    // Inserting in ascending key order matters, because each insert shifts later
                    // items right. With [a', c'] and {1=b.txt} the result is [a', b.txt, c']. If
                    // the compressor returns fewer files than images, an index can exceed the list
                    // size and throw, and the catch below then reports failure.
                    notImgMap.entries.sortedBy { it.key }.forEach {
                        compressPhotos.add(it.key, it.value)
                    }
                }

                callback?.onSuccess(compressPhotos)
            } catch (e: Exception) {
                val message = e.message ?: e.toString()
                Logger.error("PhotoCompressUtil", message)
                callback?.onFail(Throwable("compress fail"))
            }

        }
    }

    fun checkIsPhoto(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val len = photoExtensions.size
        for (i in 0 until len) {
            // Matching ignores case, so "PHOTO.JPG" and "x.jpeg" both count.
            if (path?.endsWith(photoExtensions[i], true) == true) {
                return true
            }
        }
        return false
    }


    /**
     * 压缩图片，可以选择压缩质量最低值和是否压缩 alpha
     * @leastCompressSize：压缩质量最低值，默认为 200
     * @focusAlpha：是否不留 alpha，默认为 false
     */
    @JvmStatic
    fun compress(
        context: Context,
        imgPath: String,
        outPath: String?,
        callback: PhotoCompressCallback?,
        leastCompressSize: Int = 200,
        focusAlpha: Boolean = false
    ) {

        // A non-image path is handed back unchanged on the calling thread rather than on the main
        // dispatcher.
        if (!checkIsPhoto(imgPath)) {
            callback?.onSuccess(imgPath)
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            val list = async(Dispatchers.IO) {
                var files: List<File>? = null
                try {
                    files = ImageCompressor.with(context)
                        .load(imgPath)
                        .leastCompressSize(leastCompressSize)
                        .targetDir(outPath)
                        .focusAlpha(focusAlpha)
                        .get()
                } catch (e: Exception) {
                    Logger.error("PhotoCompressUtil", "compress error: $e")
                }
                return@async files
            }.await()

            if (list == null || list.isEmpty()) {
                callback?.onFail(Throwable("compress fail"))
            } else {
                // Only the first output file is reported, even if the compressor returned more.
                val file = list[0]
                callback?.onSuccess(file.path)
            }

        }
    }
}
