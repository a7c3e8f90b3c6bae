package core.data.listeners;

/**
 * Receives a login reply.
 */
public interface InitResultCallback extends ServerCallback {
  /**
   * id and name are empty strings when the reply lacks them.
   */
  void onEnd(String code, String success, String msg, String id, String name);
}
