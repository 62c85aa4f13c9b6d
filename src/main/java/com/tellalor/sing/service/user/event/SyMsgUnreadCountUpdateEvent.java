/*
 * Memberless final class, so instances differ only by their type.
 */
package com.tellalor.sing.service.user.event;

public final class SyMsgUnreadCountUpdateEvent {}
