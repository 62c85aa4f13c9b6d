/*
 * Event object that carries the id of one user as a non-null string.
 */
package com.tellalor.sing.app.im.bean

class DoKickGroupMemberEvent(var userId: String)
