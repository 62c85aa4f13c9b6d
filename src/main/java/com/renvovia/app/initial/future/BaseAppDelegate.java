/*
 * Concrete delegate adding nothing to FutureTaskAppDelegate.
 */
package com.renvovia.app.initial.future;

public class BaseAppDelegate extends FutureTaskAppDelegate {
}
