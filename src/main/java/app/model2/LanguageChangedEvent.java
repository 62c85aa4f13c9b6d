package app.model2;

/**
 * Posted after the user picked another app language. Carries no data.
 */
public class LanguageChangedEvent {
}
