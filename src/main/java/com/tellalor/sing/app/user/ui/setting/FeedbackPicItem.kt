/*
 * Holds one feedback picture's URI as a reassignable string, read by FeedbackPicAdapter.
 */
package com.tellalor.sing.app.user.ui.setting

class FeedbackPicItem(//图片的远程地址或本地地址
        var picUri: String)
