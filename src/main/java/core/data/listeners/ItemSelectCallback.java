package core.data.listeners;

/**
 * Receives taps on list items by position.
 */
public interface ItemSelectCallback {
    void onClick(int pos);

    void onDismiss();
}
