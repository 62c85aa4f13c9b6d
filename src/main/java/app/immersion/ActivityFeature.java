package app.immersion;

/**
 * A feature of an activity, started once the activity's page is built and stopped when the
 * activity is destroyed.
 */
public interface ActivityFeature {
    void start();

    void stop();
}
