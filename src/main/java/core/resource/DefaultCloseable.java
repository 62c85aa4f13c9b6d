/*
 * Final subclass of BaseCloseable that inherits its no-op close unchanged.
 */
package core.resource;

public final class DefaultCloseable extends BaseCloseable {

}
