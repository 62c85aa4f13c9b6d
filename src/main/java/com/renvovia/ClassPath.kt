package com.renvovia

import com.renvovia.app.BaseApplication
import java.io.File

/**
 * 应用的存储目录. All lie in the app's own directories: the external files directory (falling
 * back to the internal files directory) and the external cache directory (falling back to the
 * internal cache directory).
 */
object ClassPath {

    @JvmField
    val BASE_PATH_EXTERNAL_FILES: String =
        (BaseApplication.application.getExternalFilesDir(null) ?: BaseApplication.application.filesDir).absolutePath

    @JvmField
    val BASE_PATH_EXTERNAL_CACHE: String =
        (BaseApplication.application.externalCacheDir ?: BaseApplication.application.cacheDir).absolutePath

    @JvmField
    val BASE_APP_CACHE_PATH: String = BaseApplication.application.cacheDir.absolutePath

    /**
     * Root of the app's downloaded resources (ads, egg, emoji ...).
     */
    @JvmStatic
    val BASE_PATH: String = BASE_PATH_EXTERNAL_FILES

    /**
     * IM message files, one folder per conversation.
     */
    @JvmField
    val IM_PATH: String = BASE_PATH + File.separator + "im"

    /**
     * Glide's disk cache (see CustomGlideModule).
     */
    @JvmField
    val GLIDE_CACHE_PATH: String = BASE_PATH_EXTERNAL_CACHE + File.separator + "images"

    /**
     * Log files.
     */
    val SALTON_PATH: String = BASE_PATH + File.separator + "log"
}
