/*
 * Loads bitmaps from app assets or from a file path, draws views into bitmaps and rescales
 * bitmaps. Both loaders decode with the same memory-saving options and close their stream in a
 * finally block. An IOException is printed and gives null, and so does a missing file. Rendering a
 * view produces a new ARGB_8888 bitmap, and resizing produces a filtered, scaled copy.
 */
package com.tellalor.sing.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object BitmapUtils {
    /**
     * 从assets读取图片转成bitmap
     */
    fun getBitmapForAsset(context: Context?, fileName: String?): Bitmap? {
        var assetInputStream: InputStream? = null
        return try {
            val assets = context?.assets
            val opts = BitmapFactory.Options()
            opts.inDither = false
            opts.inPurgeable = true
            opts.inInputShareable = true
            // Gives the decoder a 16 KB scratch buffer to reuse while reading.
            opts.inTempStorage = ByteArray(16 * 1024)
            // RGB_565 stores 2 bytes per pixel and has no alpha channel. A 1000x1000 image
            // therefore takes about 2 MB, where ARGB_8888 would take 4 MB.
            opts.inPreferredConfig = Bitmap.Config.RGB_565
            assetInputStream = assets?.open(fileName!!)
            BitmapFactory.decodeStream(assetInputStream, null, opts)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                assetInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 读取本地bitmap
     */
    fun getBitmapForUri(path: String?): Bitmap? {
        var `is`: FileInputStream? = null
        val file = File(path)
        // Checked before any stream is opened, so a missing file returns null without throwing.
        if (!file.exists()) return null
        val opts = BitmapFactory.Options()
        opts.inDither = false
        opts.inPurgeable = true
        opts.inInputShareable = true
        opts.inTempStorage = ByteArray(16 * 1024)
        opts.inPreferredConfig = Bitmap.Config.RGB_565
        return try {
            `is` = FileInputStream(file)
            BitmapFactory.decodeStream(`is`, null, opts)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 将一个View转换成Bitmap
     */
    fun view2Bitmap(view: View, bitmapWidth: Int, bitmapHeight: Int): Bitmap {
        // The size comes from the arguments, not from the view. The view draws at its current
        // layout size, so anything past the bitmap edges is cut off and uncovered areas stay
        // transparent.
        val newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(newBitmap)
        view.draw(c)
        return newBitmap
    }

    /**
     * 重设bitmap大小
     */
    fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Passing true turns on filtering, which smooths the pixels when scaling.
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
    }
}
