/*
 * Shows a two-option dialog and sends the choice to ImagePicker's gallery or camera flow, handing
 * the resulting path to the optional function. A denied permission opens the app settings screen
 * instead of calling function. The function is only reached if the host Activity forwards its
 * result callbacks to ImagePicker.
 */
package com.tellalor.sing.util.picker

import android.app.Activity
import android.text.TextUtils
import com.tellalor.sing.app.widgets.dialog.JMOptionsDialog
import com.dravivo.common.R

object JMImgPickerUtil {

    fun toPickImage(activity: Activity, function: ((imgPath: String?) -> Unit)? = null) {
        JMOptionsDialog(activity)
            .setOptions(
                listOf(
                    activity.getString(R.string.option_albumn),
                    activity.getString(R.string.option_take_photo)
                )
            )
            .setOnOptionCallback {
                // Options are matched by their displayed text, so the two string resources must
                // differ or only the first branch can ever run.
                if (it == activity.getString(R.string.option_albumn)) { //相册
                    ImagePicker.pickPhoto(activity, object : DefaultPickImageCallback() {
                        override fun onImagePicked(filePath: String?) {
                            // The gallery branch passes null through, so function can receive null
                            // when the pick fails or is cancelled.
                            function?.invoke(filePath)
                        }

                        override fun onPermissionRejected(permission: String) {
                            ImagePicker.openSettingActivity(activity)
                        }
                    })
                } else if (it == activity.getString(R.string.option_take_photo)) {//拍照
                    ImagePicker.takePhoto(activity, object : DefaultPickImageCallback() {

                        override fun onImagePicked(filePath: String?) {
                            // Here null or empty paths are dropped, so a failed or cancelled
                            // capture never calls function.
                            if (!TextUtils.isEmpty(filePath)) {
                                function?.invoke(filePath)
                            }
                        }

                        override fun onPermissionRejected(permission: String) {
                            ImagePicker.openSettingActivity(activity)
                        }
                    })
                }
            }
            .show()
    }
}
