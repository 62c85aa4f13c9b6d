/*
 * Saves a file that a page inside a WebView holds as a blob URL into the public Downloads folder.
 * getBase64StringFromBlobUrl stores the target file name in a static field and returns a
 * javascript: URL. That script fetches the blob, turns it into a data URL and passes it back
 * through the JS object named Android to getBase64FromBlobData. That call checks the storage
 * permission, decodes the base64 text and writes it under Downloads, then reports the absolute
 * path to the listener only when the write finished. The file name must be set before the callback
 * arrives, and a second call in between replaces it for both downloads.
 */
package com.tellalor.sing.app.activitys.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadBlobFileJSInterface {
    private static final int REQUEST_CODE = 200;
    private Context mContext;
    /**
     * Static, so it is shared by every instance. It is set even when the URL is not a blob and is
     * read later, when the JS callback runs.
     */
    private static String mFileName;
    private DownloadFileSuccessListener mDownloadFileSuccessListener;
    /**
     * Outcome of the latest saveFileToPath. It is reset to false at the start of each save and
     * read right after it.
     */
    private boolean mSaveSucceeded;

    public DownloadBlobFileJSInterface(Context context) {
        mContext = context;
    }

    // Called from JS with the base64 data URL of the blob
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void getBase64FromBlobData(String base64Data) {
        convertToFileAndProcess(base64Data);
    }

    /**
     * The blob URL is spliced into the script text unchanged. Any URL that does not start with
     * "blob" gets a script that only logs to the page console, so no callback ever comes back.
     */
    public static String getBase64StringFromBlobUrl(String blobUrl, String fileName) {
        mFileName = fileName;
        if (blobUrl.startsWith("blob")) {
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + blobUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','*');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobFile = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobFile);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            Android.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();";
        }
        return "javascript: console.log('It is not a Blob URL');";
    }

    /**
     * Runs on the WebView's JavaBridge background thread, so the listener is also called off the
     * main thread. On API 23 to 32 without WRITE_EXTERNAL_STORAGE, it only requests the permission
     * and drops this data, and the page has to send it again. The context must be an Activity for
     * that cast.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void convertToFileAndProcess(String dataURL) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_CODE);
        } else {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Despite its name, this is the target file itself, Downloads plus the stored name.
            File downloadFolder = new File(downloadsDir, mFileName);
            // Rejects names that resolve outside Downloads, and the save is skipped silently. For
            // example, "../x.bin" canonicalises to the folder above Downloads, while "a.bin" gives
            // ".../Download/a.bin", which passes.
            if (!isInsideFolder(downloadsDir, downloadFolder)) {
                return;
            }
            saveFileToPath(dataURL, downloadFolder);

            if (mSaveSucceeded && mDownloadFileSuccessListener != null) {
                mDownloadFileSuccessListener.downloadFileSuccess(downloadFolder.getAbsolutePath());
            }
        }
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator stops a sibling such as ".../Download2/a.bin" from matching
            // the prefix ".../Download".
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void saveFileToPath(String dataURL, File destinationFile) {
        mSaveSucceeded = false;
        try {
            // Only this exact octet-stream prefix is stripped before decoding with flag 0,
            // Base64.DEFAULT. Decode or write errors are caught below and leave the flag false.
            byte[] fileBytes = Base64.decode(dataURL.replaceFirst("data:application/octet-stream;base64,",""), 0);
            // Passing false truncates and overwrites an existing file of the same name.
            try (FileOutputStream os = new FileOutputStream(destinationFile, false)) {
                os.write(fileBytes);
                os.flush();
            }
            // Reached only after the stream has been written, flushed and closed without an
            // exception.
            mSaveSucceeded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optional. When it is null, a successful save is simply not reported.
     */
    public void setDownloadFileSuccessListener(DownloadFileSuccessListener downloadFileSuccessListener) {
        mDownloadFileSuccessListener = downloadFileSuccessListener;
    }

    public interface DownloadFileSuccessListener {
        void downloadFileSuccess(String localPath);
    }
}
