/*
 * Reports a load's outcome: onSuccess, or onError with the exception.
 */
package imagecache;

public interface LoadCallback {
  void onSuccess();

  void onError(Exception e);
}
