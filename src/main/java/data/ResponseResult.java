package data;

/**
 * What a PrioritizedTask reads: the result of one request.
 */
public interface ResponseResult {
}
