/*
 * Callback that receives an exception; each implementation decides how to react.
 */
package analytics.event;

public interface ErrorListener {
    void onError(Exception exception);
}
