package app.vote;

/**
 * Declares no fields or methods.
 */
public class VoteStub {
}
