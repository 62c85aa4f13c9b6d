/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.tellalor.sing.app.im.bean;

public final class SendGiftsUnlockPicEvent {
}
