/*
 * Static entry point for the data helpers. init stores the Application, and getContext throws
 * until init has run. cache returns one shared CacheData per absolute directory path from a
 * concurrent map. getInstance lazily creates the singleton that holds the external storage folder
 * name and the SQLiteOpenHelper. sql() reads that helper, so getInstance and setSQLite must come
 * first. imageCache lazily creates one shared ImageCache.
 */
package com.dalsarel.data;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据管理入口，提供key-value磁盘缓存、图片缓存和SQLite访问
 *<dl>
 *  ├ cache(...)      // key-value 磁盘缓存
 *  ├ imageCache()    // Bitmap 内存缓存（LruCache）
 *  └ sql(...)        // SQLiteDatabase 访问
 *</dl>
 * 统一使用 {@link #getContext()} 获取当前设定的 Context 环境
 */
public final class DKerry extends SharedData {

	/**
	 * Subdirectory of the app cache dir used by cache(); the result is <cacheDir>/appCache.
	 */
	public static final String DEFAULT_CACHE_NAME = "appCache";

	/**
	 * Folder name under the external storage root, used by the storage path getters.
	 */
	private String defaultStorageFolder = "kerry";

	private static Application context;

	/**
	 * Keyed by absolute path, so different File objects for the same directory share one
	 * CacheData.
	 */
	private static Map<String, CacheData> mCacheMap = new ConcurrentHashMap<>();

	private SQLiteOpenHelper helper;

	public static CacheData cache() {
		return cache(new File(getContext().getCacheDir(), DEFAULT_CACHE_NAME));
	}

	public static CacheData cache(File cacheFile) {
		// The lookup without the lock serves the common case; the second lookup under the lock
		// stops two racing threads from each creating an instance for the same path.
		CacheData cache = mCacheMap.get(cacheFile.getAbsolutePath());
		if (cache == null) {
			synchronized (CacheData.class) {
				cache = mCacheMap.get(cacheFile.getAbsolutePath());
				if (cache == null) {
					cache = new CacheData(cacheFile);
					mCacheMap.put(cacheFile.getAbsolutePath(), cache);
				}
			}
		}
		return cache;
	}

	public static CacheData cacheDir(String cacheDir) {
		// For example, cacheDir("thumbs") resolves to <cacheDir>/thumbs and goes through the same
		// shared map.
		return cache(new File(getContext().getCacheDir(), cacheDir));
	}

	public static void init(Application application) {
		// Must run before any cache, cacheDir or getContext call.
		context = application;
	}

	public static Context getContext() {
		if (context == null)
			throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
		return context;
	}

	private static DKerry mDKerry;

	public static DKerry getInstance() {
		if (null == mDKerry) {
			synchronized (DKerry.class) {
				if (null == mDKerry) {
					mDKerry = new DKerry();
				}
			}
		}
		return mDKerry;
	}

	public String getDefaultStorageFolder() {
		return defaultStorageFolder;
	}

	public String getDefaultStorageFolderPath() {
		// Only builds the path string; getDefaultStoragePath also creates the folder.
		return Environment.getExternalStorageDirectory().toString()+File.separator+defaultStorageFolder;
	}

	// 创建默认存储目录，失败时返回 null
	public String getDefaultStoragePath() {
		String path = Environment.getExternalStorageDirectory() + File.separator + defaultStorageFolder;
		return FileData.createPath(path) == FileData.PathStatus.ERROR ? null : path;
	}

	public DKerry setDefaultStorageFolder(String defaultStorageFolder) {
		this.defaultStorageFolder = defaultStorageFolder;
		return this;
	}

	public static SqlDatabase sql(SQLiteOpenHelper openHelper) {
		// Builds a new SqlDatabase on every call; nothing is cached.
		return new SqlDatabase(openHelper);
	}

	public static SqlDatabase sql() {
		// Needs getInstance() to have run, or mDKerry is null and this throws
		// NullPointerException; the helper comes from setSQLite.
		return new SqlDatabase(mDKerry.helper);
	}

	public DKerry setSQLite(SQLiteOpenHelper openHelper) {
		this.helper = openHelper;
		return this;
	}

	private static ImageCache imageCache;

	//图片缓存
	public static ImageCache imageCache() {
		if (null == imageCache) {
			synchronized (ImageCache.class) {
				if (null == imageCache) {
					imageCache = new ImageCache();
				}
			}
		}
		return imageCache;
	}

	public void copyFileDirectoryPictures(String src, String desFileName) {
		// The copy lands in the public Pictures directory under desFileName.
		FileData.copyFile(src,Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES)+File.separator+desFileName);
	}
}
