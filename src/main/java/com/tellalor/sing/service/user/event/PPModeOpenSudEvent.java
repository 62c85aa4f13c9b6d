/*
 * Final class with no members; only its type carries meaning.
 */
package com.tellalor.sing.service.user.event;

public final class PPModeOpenSudEvent {
}
