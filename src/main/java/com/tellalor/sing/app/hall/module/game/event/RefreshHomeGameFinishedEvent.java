/*
 * Carries no fields, so receivers can act only on its type.
 */
package com.tellalor.sing.app.hall.module.game.event;

public final class RefreshHomeGameFinishedEvent {
    public RefreshHomeGameFinishedEvent() { }

}
