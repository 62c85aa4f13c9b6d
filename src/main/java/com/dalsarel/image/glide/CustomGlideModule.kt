/*
 * Configures the app's Glide instance. Memory cache and bitmap pool are scaled down from Glide's
 * screen-based estimates, and a 100 MiB disk cache lives in an "images" folder of a cache
 * directory. Network loads go through the OkHttp client from ImagesHttpProxy. Glide calls
 * applyOptions while building the instance and registerComponents afterwards, where the GIF
 * pipeline from GlideGifLib is also added.
 */
package com.dalsarel.image.glide

import android.content.Context
import android.os.Build
import app.log.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.github.lorbelix.gifLib.GlideGifLib
import com.renvovia.app.BaseApplication
import com.dravivo.glide.NoConnectivityMonitorFactory
import java.io.File
import java.io.InputStream

@GlideModule
class CustomGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val screenCalculator = MemorySizeCalculator.Builder(context).build()
        val memoryCacheSize = screenCalculator.memoryCacheSize
        val bitmapPoolSize = screenCalculator.bitmapPoolSize
        // The memory cache gets half of Glide's suggested size; e.g. a suggested 64 MB becomes 32
        // MB, which is also the weight limit handed to GlideLoadingCache.
        val myMemoryCacheSize = (0.5 * memoryCacheSize.toDouble()).toInt()
        // On API 25 and later the pool keeps 30% of the suggestion, before that 40%, so a 40 MB
        // suggestion gives 12 MB or 16 MB.
        val bitmapPoolSizeRate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) 0.3 else 0.4
        val myBitmapPoolSize = (bitmapPoolSize.toDouble() * bitmapPoolSizeRate).toInt()
        builder.setMemoryCache(GlideLoadingCache(myMemoryCacheSize.toLong()))
        builder.setBitmapPool(LruBitmapPool(myBitmapPoolSize.toLong()))

        // Prefer the external cache directory, fall back to the internal one
        val application = BaseApplication.application
        val storDir = if (application.externalCacheDir == null) application.cacheDir else application.externalCacheDir
        // If both directories are null, no disk cache is set and Glide keeps its default one.
        if (storDir != null) {
            val diskLruCacheFactory =
                DiskLruCacheFactory(
                    File(storDir.toString() + File.separator + "images").absolutePath,
                    (100 * 1024 * 1024).toLong()
                )
            builder.setDiskCache(diskLruCacheFactory)
            Logger.infoFormatted(TAG, "setDiskCache %s", storDir.getAbsolutePath())
        }
        Logger.infoFormatted(
            TAG,
            "applyOptions myMemoryCacheSize :%d，myBitmapPoolSize:%d",
            myMemoryCacheSize,
            myBitmapPoolSize
        )
        if (NoConnectivityMonitorFactory.needDisableNetCheck()) {
            builder.setConnectivityMonitorFactory(NoConnectivityMonitorFactory())
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        Logger.info(TAG, "registerComponents")
        // Replaces rather than adds to the GlideUrl loader, so every GlideUrl load uses the OkHttp
        // client; isManifestParsingEnabled returning false keeps Glide from also reading modules
        // declared in the manifest.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(ImagesHttpProxy.getImagesHttpClient())
        )
        GlideGifLib.registerGifLib(glide, registry)
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "CustomGlideModule"
    }
}
