package beans;

/**
 * A divider row between groups of search results.
 */
public class DividerBean {
}
