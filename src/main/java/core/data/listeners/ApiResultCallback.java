package core.data.listeners;

/**
 * Receives a reply; the reply is in AppState.reply.
 */
public interface ApiResultCallback extends ServerCallback {
  /**
   * code is "1" when any reply arrived and "0" when none did; success is separate.
   */
  void onEnd(String code, String success, String msg);
}
