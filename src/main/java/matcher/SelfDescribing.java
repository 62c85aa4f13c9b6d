package matcher;

/**
 * The ability of an object to describe itself.
 *
 */
public interface SelfDescribing {

    /**
     * Generates a description of the object.
     *
     * @param description The description to be built or appended to.
     */
    void describeTo(Description description);
}
