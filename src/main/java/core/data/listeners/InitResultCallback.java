package core.data.listeners;

/**
 * Receives a login reply with the user's id and name.
 */
public interface InitResultCallback extends ServerCallback {
    void onEnd(String code, String success, String msg, String id, String name);
}
