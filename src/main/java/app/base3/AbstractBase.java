/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.base3;

public abstract class AbstractBase {
}
