/*
 * Fixes the context of ValueEncoder to EncoderContext, leaving the value type open.
 */
package app.encoding;

public interface TypedValueEncoder<T> extends ValueEncoder<T, EncoderContext> {

}
