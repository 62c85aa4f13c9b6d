/*
 * Saves bitmaps as PNG files on a background task, into a directory chosen by an integer type,
 * then asks the media scanner to index the file and posts a result event. The constructor fills
 * the type-to-directory map, and saveBitmap returns at once for types missing from it. Success
 * events carry the file's absolute path, and failure events carry an empty path.
 */
package com.tellalor.sing.service.user.basicmgr

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.SparseArray
import app.executor.ExecutorCenter
import app.executor.Task
import com.renvovia.app.BaseApplication
import com.dalvenix.core.CoreValue
import com.tellalor.sing.service.user.JMFileConstant.Companion.TYPE_SAVE_NOTICE_GIFT_CAR
import com.tellalor.sing.service.user.event.JMFileEvent
import com.tellalor.sing.service.user.userbasicapi.IJMFileService
import com.tellalor.sing.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import event.EventBus

class JMFileService : IJMFileService {
    companion object {
        const val TAG = "FileService"
    }
    /**
     * 列举所有的存储地址
     */
    private val mSavePathMap: SparseArray<String> = SparseArray()

    /**
     * One type is registered here: a folder under the public Pictures directory whose name is
     * CoreValue.tag followed directly by "Pictures".
     */
    init {
        //礼物车的展示存到相册
        mSavePathMap.put(
            TYPE_SAVE_NOTICE_GIFT_CAR,
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).absolutePath +
                    File.separator + CoreValue.tag + "Pictures"
        )
    }

    /**
     * 保存图片。
     *
     * @param bitmap    位图
     * @param type      存储地址的类型
     */
    override fun saveBitmap(bitmap: Bitmap, type: Int) {
        // Unknown types return here without posting any event, so listeners get no result for
        // them.
        if (mSavePathMap.get(type) == null) {
            return
        }
        ExecutorCenter.getInstance().execute(object : Task() {
            override fun getTag(): String {
                return "saveBitmap"
            }

            override fun run() {
                val parentPath = mSavePathMap[type]
                // 改正目录
                FileUtils.prepareDir(parentPath)
                val path = File(parentPath)
                // 赋予名称
                val fileName = (CoreValue.tag +
                        "_" +
                        System.currentTimeMillis() +
                        ".png")
                val file = File(path, fileName)
                try {
                    // use closes the stream even when compress fails, and a false result from
                    // compress becomes an IOException so it reaches the failure event below.
                    FileOutputStream(file).use { fos ->
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw IOException("compress failed")
                        fos.flush()
                    }

                    // 扫描图库,更新库
                    BaseApplication.application.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)
                        )
                    )
                    EventBus.post(JMFileEvent.SaveBitmapEvent(true, file.absolutePath, type))
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Only IOException is caught here, and the failure event carries an empty
                    // path.
                    EventBus.post(JMFileEvent.SaveBitmapEvent(false, "", type))
                }
            }
        })
    }

}
