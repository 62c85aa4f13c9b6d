package com.dalsarel.data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具
 */
public final class FileData {

	public enum PathStatus {
		SUCCESS,
		EXISTS,
		ERROR
	}

	/**
	 * Creates the directory and its parents.
	 */
	public static PathStatus createPath(String path) {
		File dir = new File(path);
		if (dir.exists()) {
			return PathStatus.EXISTS;
		}
		return dir.mkdirs() ? PathStatus.SUCCESS : PathStatus.ERROR;
	}

	public static boolean isFileExist(String path) {
		return path != null && new File(path).exists();
	}

	public static boolean deleteFile(String path) {
		File file = new File(path);
		return file.isFile() && file.delete();
	}

	/**
	 * Deletes the directory's contents and the directory itself.
	 */
	public static void deleteAllFile(String path) {
		deleteRecursively(new File(path));
	}

	private static void deleteRecursively(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		file.delete();
	}

	/**
	 * newPath is a full path, e.g. renameFileName("/a/b.zip", "/a/b.mp4").
	 */
	public static boolean renameFileName(String oldPath, String newPath) {
		return new File(oldPath).renameTo(new File(newPath));
	}

	public static boolean copyFile(String src, String dest) {
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
			copy(in, out);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Reads a text file from the app's assets; null when it can't be read.
	 */
	public static String getStringFromAssert(Context context, String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			return readString(in);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Reads a text file under the app's external files directory; null when it can't be read.
	 */
	public static String getStringFromExternalFiles(Context context, String relativePath) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			return null;
		}
		try (InputStream in = new FileInputStream(new File(dir, relativePath))) {
			return readString(in);
		} catch (IOException e) {
			return null;
		}
	}

	private static String readString(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
	}
}
