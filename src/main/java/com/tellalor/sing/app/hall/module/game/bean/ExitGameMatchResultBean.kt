/*
 * Carries the result of leaving game matching; message holds the error text and is empty on
 * success.
 */
package com.tellalor.sing.app.hall.module.game.bean

class ExitGameMatchResultBean(success: Boolean, exitedByUser: Boolean, message: String) {
    var success = success //操作结果
    var message: String = message //错误信息
    var exitedByUser = exitedByUser //是否用户主动操作退出匹配
}
