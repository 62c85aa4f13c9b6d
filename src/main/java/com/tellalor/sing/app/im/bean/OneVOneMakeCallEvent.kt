/*
 * Event that pairs one OneVOneOnlineUserBean with an Int position.
 */
package com.tellalor.sing.app.im.bean

class OneVOneMakeCallEvent(var oneVOneOnlineUserBean: OneVOneOnlineUserBean, var position: Int)
