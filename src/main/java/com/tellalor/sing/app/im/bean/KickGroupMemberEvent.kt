/*
 * Event object that carries one user id as a non-null string.
 */
package com.tellalor.sing.app.im.bean

class KickGroupMemberEvent(
    var userId: String
)
