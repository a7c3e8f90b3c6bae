package core.data.listeners;

/**
 * Receives list taps.
 */
public interface ItemSelectCallback {
  void onClick(int pos);

  void onDismiss();
}
