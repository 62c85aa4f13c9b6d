package assets;

/**
 * The assets service's key in the service registry (WhaleServiceModule maps it to JMAssetsService).
 * Callers reach the money totals through the events it dispatches.
 */
public interface AssetsService {
}
