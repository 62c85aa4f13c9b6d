/*
 * Provides a Closeable whose close does nothing and declares no checked exception.
 */
package core.resource;

import java.io.Closeable;

public class BaseCloseable implements Closeable {

    @Override
    public void close() {
    }

}
