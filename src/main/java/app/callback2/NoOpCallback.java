/*
 * An EventCallback implementation that declares no members of its own.
 */
package app.callback2;

import app.event.EventCallback;

public class NoOpCallback implements EventCallback {
}
