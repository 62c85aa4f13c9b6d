package util.condition;

/**
 * Told how a social login ended; LoginManager holds the current one.
 */
public interface LoginCallback {
}
