/*
 * Carries a required custom type and content, plus optional payment, paid media, privilege and
 * flag fields, each with a default.
 */
package com.tellalor.sing.app.im.bean

class TIMCloudCustomData(
    var custom_type: Int,
    var custom_content: String,
    var userPrivilegeConfID: IntArray? = null,
    var payment_info: IMPaymentInfo? = null,
    var is_reply_cupid_match: Boolean = false,
    var sys_custom_type: Int = 0,
    var msg_key: String = "",
    var paid_media_info: IMPaidMediaInfo? = null
)
