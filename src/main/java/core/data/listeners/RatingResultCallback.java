package core.data.listeners;

/**
 * Receives a rating reply with the stored rate.
 */
public interface RatingResultCallback extends ServerCallback {
    void onEnd(String code, String success, String msg, int rate);
}
