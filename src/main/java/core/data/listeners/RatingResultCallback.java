package core.data.listeners;

/**
 * Receives a rating reply.
 */
public interface RatingResultCallback extends ServerCallback {
  /**
   * rate is 0 when the reply lacks it or it is not numeric.
   */
  void onEnd(String code, String success, String msg, int rate);
}
