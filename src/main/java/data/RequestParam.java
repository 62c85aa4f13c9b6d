package data;

/**
 * What a PrioritizedTask reads or writes with: the parameters of one request.
 */
public interface RequestParam {
}
