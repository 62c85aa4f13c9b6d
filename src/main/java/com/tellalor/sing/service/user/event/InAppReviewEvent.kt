/*
 * Wraps a broadcast player ratings notice from the user protocol as an event.
 */
package com.tellalor.sing.service.user.event

import pb.nano.JmUserExt

class InAppReviewEvent(val data: JmUserExt.BroadcastPlayerRatingsNotice)
