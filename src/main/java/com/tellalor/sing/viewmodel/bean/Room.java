/*
 * Empty final class with no fields or methods, so instances carry no state.
 */
package com.tellalor.sing.viewmodel.bean;

public final class Room {
}
