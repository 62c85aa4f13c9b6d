package app.logging;

/**
 * Where log lines go; FallbackHandler is the one used when no other is set.
 */
public interface LogSink {
}
