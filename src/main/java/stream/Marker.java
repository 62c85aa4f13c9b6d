package stream;

/**
 * Marker interface without members.
 */
public interface Marker { }
