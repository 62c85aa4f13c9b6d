/*
 * Empty class that declares no fields or methods.
 */
package placeholder;

public class ReservedPlaceholder {
}
