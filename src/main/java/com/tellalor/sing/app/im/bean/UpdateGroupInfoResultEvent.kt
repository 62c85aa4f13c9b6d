/*
 * Reports whether a group info update succeeded; the avatar URL and name stay empty unless the
 * secondary constructor sets them.
 */
package com.tellalor.sing.app.im.bean

class UpdateGroupInfoResultEvent(var isSuccess: Boolean) {
    var groupAvatarUrl = ""
    var groupName = ""
    constructor(
        isSuccess: Boolean,
        groupAvatarUrl: String,
        groupName: String
    ) : this(isSuccess) {
        this.groupAvatarUrl = groupAvatarUrl
        this.groupName = groupName
    }
}
