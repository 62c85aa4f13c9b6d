package com.tellalor.sing.app.hall.module.community.bean

/**
 * Result of uploading one local picture: remote path, success flag and error text.
 */
data class JMUploadPicStatusInfo(
    val localPath: String,
    val remotePath: String?,
    val uploadStatus: Boolean,
    val errMsg: String?
)
