package core.data.listeners;

/**
 * Callback of a server call; onStart() runs before the request is sent.
 */
public interface ServerCallback {
    void onStart();
}
