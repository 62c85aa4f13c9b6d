/*
 * Empty final class; an instance carries nothing beyond its type.
 */
package com.tellalor.sing.service.user.event;

public final class ClearSyMsgEvent {}
