package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Receives the named fields of an object being encoded. Every add method returns this same context
 * so calls can be chained, and add accepts a null value.
 */
public interface EncoderContext {
    /**
     * Adds an int field value to the encoding context.
     *
     * @return this {@link EncoderContext} instance.
     */
    @NonNull
    EncoderContext addInt(@NonNull FieldDescriptor field, int value) throws IOException;

    /**
     * Adds a long field value to the encoding context.
     *
     * @return this {@link EncoderContext} instance.
     */
    @NonNull
    EncoderContext addLong(@NonNull FieldDescriptor field, long value) throws IOException;

    /**
     * Adds a boolean field value to the encoding context.
     *
     * @return this {@link EncoderContext} instance.
     */
    @NonNull
    EncoderContext addBoolean(@NonNull FieldDescriptor field, boolean value)
            throws IOException;

    /**
     * Adds a generic field value to the encoding context.
     *
     * @return this {@link EncoderContext} instance.
     */
    @NonNull
    EncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;


}
