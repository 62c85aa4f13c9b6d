/*
 * Generic contract that writes one TValue through a context of type TContext.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueEncoder<TValue, TContext> {

    void encode(@NonNull TValue value, @NonNull TContext ctx) throws IOException;


}
