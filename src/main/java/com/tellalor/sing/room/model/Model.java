/*
 * Declares an empty final class with no fields or methods.
 */
package com.tellalor.sing.room.model;

public final class Model {

}
