package core.data.listeners;

/**
 * Receives a form's reply.
 */
public interface ApiFormCallback extends ApiResultCallback {
}
