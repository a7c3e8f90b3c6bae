package core.data.listeners;

/**
 * Receives the reply to a form sent to the server.
 */
public interface ApiFormCallback extends ApiResultCallback {
}
