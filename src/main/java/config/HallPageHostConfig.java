package config;

/**
 * The base url of the hall page's images, set by the hall page helper.
 */
public class HallPageHostConfig {

    public static String resBaseUrl;
}
