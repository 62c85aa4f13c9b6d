package com.lansabex.action;

/**
 * Base of the hybrid engine's items that act on a page's requests. LoadItem (the offline package
 * loader) is one.
 */
public class Dispatcher {
}
