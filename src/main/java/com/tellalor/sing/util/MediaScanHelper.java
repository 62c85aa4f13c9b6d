/*
 * Feeds file paths to the system media scanner one batch at a time. enqueueScan queues a batch;
 * when nothing is connected or in progress, scanNextBatch moves the head batch into currentPaths
 * and connects. Once connected, each path is submitted, and onScanCompleted counts results until
 * the batch is done, then disconnects, notifies the listener, resets its state and starts the next
 * batch.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.LinkedList;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
	/**
	 * 系统的媒体扫描连接
	 */
	public MediaScannerConnection scannerConnection;
	/**
	 * 待扫描的文件路径队列
	 */
	public LinkedList<String[]> pendingQueue = new LinkedList<>();
	/**
	 * 当前正在扫描的文件路径
	 */
	public String[] currentPaths;
	/**
	 * 该次已扫描完成的文件个数
	 */
	public int scannedCount = 0;

	public MediaCallback listener;

	public MediaScanHelper(Context context) {
		scannerConnection = new MediaScannerConnection(context.getApplicationContext(), this);
	}


	public final void scanNextBatch() {
		// Both checks matter: currentPaths stays set from connect until the last result, which
		// covers the time before the connection is made.
		if (!isScannerConnected() && currentPaths == null) {
			if (pendingQueue.size() > 0) {
				currentPaths = pendingQueue.remove(0);
				scannerConnection.connect();
			}
		}
	}

	public void enqueueScan(final String[] paths) {
		if (paths != null && paths.length > 0) {
			pendingQueue.add(paths);
			scanNextBatch();
		}
	}

	@Override
	public void onMediaScannerConnected() {
		for (String path : currentPaths) {
			String extension = MimeTypeMap.getFileExtensionFromUrl(path);
			// The MIME type comes from the path's extension; an unknown extension gives null.
			String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			scannerConnection.scanFile(path, mimeType);
		}
	}

	@Override
	public void onScanCompleted(final String path, final Uri uri) {
		if (listener != null) {
			listener.onUriSelected(path, uri);
		}

		scannedCount++;
		// A batch ends by count, e.g. a three-path batch finishes on the third callback whichever
		// paths came back.
		if (scannedCount == currentPaths.length) {
			scannerConnection.disconnect();

			if (listener != null) {
				listener.onFilesSelected(currentPaths);
			}

			scannedCount = 0;
			currentPaths = null;
			scanNextBatch();
		}
	}

	public boolean isScannerConnected() {
		return scannerConnection.isConnected();
	}

	public void scanFile(final String path) {
		enqueueScan(new String[]{path});
	}
}
