package search;

/**
 * A search finished; it carries nothing.
 */
public class SearchResultEvent {
}
