/*
 * Declares an empty BaseUserService subclass with no members of its own.
 */
package com.tellalor.sing.service.user.basicmgr;

public class PrivacyManager extends BaseUserService {
}
