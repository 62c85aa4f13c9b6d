/*
 * Keeps local avatar file paths per key in SharedData and writes bitmaps out as PNG files.
 */
package com.tellalor.sing.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.log.Logger;
import com.dalsarel.data.SharedData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GroupAvatarHelper {
	public static String getGroupAvatarPath(String key) {
		String savedIcon = SharedData.getInstance().getString(key, "");
		Logger.debug("ImageUtil", "getGroupConversationAvatar---key=" + key + ", savedIcon=" + savedIcon);
		// A stored path is returned only while it still names an existing regular file; otherwise
		// the result is an empty string.
		if (!TextUtils.isEmpty(savedIcon)) {
			File file = new File(savedIcon);
			if (file.isFile() && file.exists()) {
				return savedIcon;
			}
		}
		return "";
	}

	public static void setGroupAvatarPath(String key, String url) {
		Logger.debug("ImageUtil", "setGroupConversationAvatar---key=" + key + ", url=" + url);
		SharedData.getInstance().putString(key, url);
	}

	/**
	 * Writes the bitmap as PNG. The same file is returned either way; on a failure it is deleted,
	 * so callers check file.isFile().
	 */
	public static File saveBitmapAsPng(File file, Bitmap bitmap) {
		// Parent directories are created when the file is absent or is a directory, before the
		// file itself is created.
		if (!file.exists() || file.isDirectory()) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream ostream = null;
		try {
			// deleteOnExit marks the file for removal when the JVM exits, even when the write
			// succeeds.
			file.deleteOnExit();
			file.createNewFile();
			ostream = new FileOutputStream(
					file);// 核心代码,使用bitmap对象的compress方法，进行文件的压缩存储。
			// A false return from compress is turned into an IOException, so it takes the same
			// delete path as a write error.
			if (!bitmap.compress(Bitmap.CompressFormat.PNG,
					100,
					ostream)) {
				throw new IOException("compress failed");
			}
			ostream.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
			file.delete();

		} finally {
			// A failed close also deletes the file, since buffered bytes may not have reached it.
			if (ostream != null) {
				try {
					ostream.close();
				} catch (IOException e) {
					e.printStackTrace();
					file.delete();
				}
			}
		}
		return file;
	}
}
