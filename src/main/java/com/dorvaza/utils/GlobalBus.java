package com.dorvaza.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The one event bus of the app.
 */
public class GlobalBus {
  /**
   * The default EventBus, so every register and post shares one instance.
   */
  public static EventBus getBus() {
    return EventBus.getDefault();
  }
}
