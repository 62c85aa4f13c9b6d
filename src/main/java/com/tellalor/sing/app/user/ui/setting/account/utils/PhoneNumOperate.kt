/*
 * Masks a phone string by keeping its first three and last two characters and starring the rest,
 * so "12345678901" becomes "123******01".
 */
package com.tellalor.sing.app.user.ui.setting.account.utils

//手机号脱敏
fun String.phoneNumDesensitization(): String {
    //脱敏后展示格式为 3 位区分码 + "*"*(总字符个数-3-2) + 2 位后缀
    val type = this.substring(0, 3)
    val color = this.substring(this.length - 2, this.length)
    //占位符个数
    val placeholderNumber = this.length - type.length - color.length
    val sb = StringBuffer(type)
    for (i in 0 until placeholderNumber) {
        sb.append("*")
    }
    sb.append(color)
    return sb.toString()
}
