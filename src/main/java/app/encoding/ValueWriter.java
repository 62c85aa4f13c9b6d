package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Writes a single value that has no field name; writeString accepts null.
 */
public interface ValueWriter {

    /**
     * Adds a string value to the encoding context.
     */
    @NonNull
    ValueWriter writeString(@Nullable String value) throws IOException;

    /**
     * Adds a boolean value to the encoding context.
     */
    @NonNull
    ValueWriter writeBoolean(boolean value) throws IOException;

}
