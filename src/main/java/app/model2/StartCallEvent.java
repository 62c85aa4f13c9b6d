package app.model2;

/**
 * A call is being started; open call prompts close. Carries no data.
 */
public class StartCallEvent {
}
