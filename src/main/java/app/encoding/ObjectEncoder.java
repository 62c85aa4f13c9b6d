package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

/**
 * Turns an object into text, either streamed to a Writer or returned as one String.
 */
public interface ObjectEncoder {

    /**
     * Encodes the object to a Writer.
     */
    void encode(@NonNull Object object, @NonNull Writer writer) throws IOException;

    /**
     * Encodes the object to a String.
     */
    @NonNull
    String encodeToString(@NonNull Object object);

}
