/*
 * Abstract OutputStream subtype that declares no members of its own.
 */
package stream;

import java.io.OutputStream;

public abstract class ByteSink extends OutputStream {

}
