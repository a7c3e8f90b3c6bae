package core.data.listeners;

/**
 * A server call's callback.
 */
public interface ServerCallback {
  /**
   * Runs on the main thread before the request starts; by default it does nothing.
   */
  default void onStart() {
  }
}
