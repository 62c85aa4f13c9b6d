package app.policy;

/**
 * How a task is to be sent; TaskQueue reads it from RequestTask.getSendPolicy.
 */
public interface IPolicy {
}
