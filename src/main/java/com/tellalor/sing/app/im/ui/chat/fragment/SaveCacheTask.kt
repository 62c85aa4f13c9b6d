/*
 * Executor task that copies the file at oldPath to newPath; ChatFragment.saveCahce queues it with
 * its key and value.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import app.executor.Task
import com.tencent.qcloud.timchat.utils.FileUtil

/**
 * 保存缓存任务
 */
class SaveCacheTask(private val oldPath: String?, private val newPath: String?) : Task() {

    override fun getTag(): String = "save IM "

    override fun run() {
        FileUtil.copyFile(oldPath, newPath)
    }
}
