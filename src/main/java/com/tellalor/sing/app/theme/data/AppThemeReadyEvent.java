/*
 * An empty final marker class with no fields or behaviour of its own.
 */
package com.tellalor.sing.app.theme.data;

public final class AppThemeReadyEvent {
}
