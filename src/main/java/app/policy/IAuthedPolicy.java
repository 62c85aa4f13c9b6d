package app.policy;

/**
 * A send policy that tells whether the task waits for the long link's auth.
 */
public interface IAuthedPolicy extends IPolicy {
    boolean needAuthed();
}
