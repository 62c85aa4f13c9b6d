/*
 * Lets the user pick an image from the gallery or capture one with the camera, checking the
 * runtime permission first and handing a file path to a single stored callback. pickPhoto or
 * takePhoto stores the callback and then either requests a permission or starts the intent. The
 * host Activity must forward onRequestPermissionsResult and onActivityResult here, and these
 * continue the flow by matching the same request codes. The callback and the camera output file
 * are object-level state, so a new call replaces any pending callback, and the callback is cleared
 * once it has been told the outcome.
 */
package com.tellalor.sing.util.picker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

object ImagePicker {

    const val TAG = "ImagePicker"

    /**
     * Each code serves as both the permission request code and the activity request code, so both
     * result handlers can tell a gallery pick from a camera capture.
     */
    const val REQ_SELECT_PHOTO = 9438

    const val REQ_TAKE_PHOTO = 9439

    /**
     * Set in toTakePhoto and read back in onActivityResult to find the captured image.
     */
    private var photoFileFromCamera: File? = null

    /**
     * Set by pickPhoto or takePhoto and reset to null once an outcome or a permission denial has
     * been delivered.
     */
    private var callback: IOnPickImageCallback? = null

    /**
     * Dropping the callback after delivery means a later stray result cannot reach the same
     * listener twice.
     */
    private fun callbackFilePath(filePath: String?) {
        callback?.onImagePicked(filePath)
        callback = null
    }

    private fun toPickPhoto(activity: Activity) {
        try {
            val it = Intent(Intent.ACTION_PICK, null)
            it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            activity.startActivityForResult(it, REQ_SELECT_PHOTO)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun toTakePhoto(activity: Activity) {
        try {
            val it = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // If no camera app resolves, no file is prepared, and startActivityForResult below
            // throws ActivityNotFoundException, which the catch turns into a null result.
            if (it.resolveActivity(activity.packageManager) != null) {
                // The file is named by the current time in milliseconds, so successive captures
                // get distinct names.
                photoFileFromCamera = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "${System.currentTimeMillis()}.jpg"
                )
                val photoUri: Uri
                // Up to API 23 a plain file URI is passed. Later versions use FileProvider,
                // because exposing a file URI to another app throws FileUriExposedException from
                // API 24.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    photoUri = Uri.fromFile(photoFileFromCamera)
                } else {
                    // A FileProvider must be declared with this authority. Otherwise getUriForFile
                    // throws and the catch reports null.
                    val authority = "${activity.packageName}.provider"
                    photoUri = FileProvider.getUriForFile(activity, authority, photoFileFromCamera!!)
                    // Let every camera app that can handle the intent read and write the output URI
                    val resInfoList: List<ResolveInfo> = activity.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)
                    for (info in resInfoList) {
                        activity.grantUriPermission(info.activityInfo.packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
                // The camera writes the full image to this URI instead of returning it in the
                // result Intent.
                it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            }
            activity.startActivityForResult(it, REQ_TAKE_PHOTO)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reporting null keeps the caller from waiting forever when the camera cannot be
            // launched.
            callbackFilePath(null)
        }
    }

    /**
     * Returns the path as well as passing it to the callback. Any result other than RESULT_OK,
     * even for an unrelated request code, reports null and clears the callback. An OK result with
     * an unknown request code returns null and leaves the callback untouched.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): String? {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_SELECT_PHOTO -> {
                    val photo = data?.data
                    if (photo != null) {
                        // The gallery returns a content URI, which UriFileResolver turns into a
                        // path. TextUtils.isEmpty treats both null and an empty string as failure.
                        val filePath = UriFileResolver.getPathFromUri(activity, photo)
                        if (!TextUtils.isEmpty(filePath)) {
                            callbackFilePath(filePath)
                            return filePath
                        } else {
                            callbackFilePath(null)
                        }
                    } else {
                        callbackFilePath(null)
                    }
                }
                REQ_TAKE_PHOTO -> {
                    // The result Intent is ignored here, and success is judged only by whether the
                    // prepared file now exists.
                    photoFileFromCamera?.let {
                        if (it.exists()) {
                            // Add the new photo to the media store
                            MediaScannerConnection.scanFile(activity, arrayOf(it.absolutePath), null) { path, uri ->
                            }
                            callbackFilePath(it.absolutePath)
                            return it.absolutePath
                        } else {
                            callbackFilePath(null)
                        }
                    } ?: callbackFilePath(null)
                }
            }
        } else {
            callbackFilePath(null)
        }
        return null
    }

    /**
     * Resumes the flow after the permission dialog, launching the intent that pickPhoto or
     * takePhoto held back until access was granted.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQ_SELECT_PHOTO -> {
                // Only one permission is ever requested, so exactly one granted entry is required.
                // An empty grant array counts as a denial.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toPickPhoto(activity)
                } else {
                    // Passes on the name of the denied permission. If the permissions array is
                    // empty, it reports a null path instead.
                    if (permissions.isNotEmpty()) callback?.onPermissionRejected(permissions[0]) else callback?.onImagePicked(null)
                    callback = null
                }
            }
            REQ_TAKE_PHOTO -> {
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toTakePhoto(activity)
                } else {
                    if (permissions.isNotEmpty()) callback?.onPermissionRejected(permissions[0]) else callback?.onImagePicked(null)
                    callback = null
                }
            }
        }
    }

    /**
     * Opens this app's system details screen so the user can grant access by hand. NEW_TASK starts
     * it in its own task, while NO_HISTORY and EXCLUDE_FROM_RECENTS keep it out of the back stack
     * and recents.
     */
    fun openSettingActivity(activity: Activity) {
        try {
            val it = Intent()
            it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            it.addCategory(Intent.CATEGORY_DEFAULT)
            it.data = Uri.parse("package:${activity.packageName}")
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            it.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            activity.startActivity(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * API 33 and above needs READ_MEDIA_IMAGES, and older versions need READ_EXTERNAL_STORAGE.
     * Both are requested with REQ_SELECT_PHOTO, so a grant resumes in toPickPhoto.
     */
    fun pickPhoto(activity: Activity, callback: IOnPickImageCallback) {
        this.callback = callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), REQ_SELECT_PHOTO)
            } else {
                toPickPhoto(activity)
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQ_SELECT_PHOTO)
            } else {
                toPickPhoto(activity)
            }
        }
    }

    fun takePhoto(activity: Activity, callback: IOnPickImageCallback) {
        this.callback = callback
        // Only CAMERA is checked. Its request uses REQ_TAKE_PHOTO, so a grant resumes in
        // toTakePhoto.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQ_TAKE_PHOTO)
        } else {
            toTakePhoto(activity)
        }
    }

}
