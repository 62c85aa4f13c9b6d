package net;

/**
 * The network connection changed; it carries nothing.
 */
public class NetWorkEvent {
}
