/*
 * Reports that the level JSON file is ready at a path, or that it failed.
 */
package level.config;

public interface LevelJsonCallback {
    void onLevelJsonReady(String filePath);

    void onLevelJsonFailed();
}
