/*
 * Declares an empty final class with no fields or methods.
 */
package com.tellalor.sing.app.user.ui.personal.voice;

public final class RecordVoiceEvent {
}
