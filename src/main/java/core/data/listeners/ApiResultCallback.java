package core.data.listeners;

/**
 * Receives a server reply's code, success flag and message; the reply itself is in AppState.reply.
 */
public interface ApiResultCallback extends ServerCallback {
    void onEnd(String code, String success, String msg);
}
