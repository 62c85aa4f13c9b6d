/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.tellalor.sing.service.user.basicmgr;

public class BasicMgrPlaceholder {
}
