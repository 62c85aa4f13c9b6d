/*
 * Declares a LogSink implementation that adds no fields or methods.
 */
package app.logging;

public class FallbackHandler implements LogSink {

}
