package core.resource;

/**
 * The configuration ServiceHolder hands out; ConfigImpl is its default.
 */
public interface Config {
}
