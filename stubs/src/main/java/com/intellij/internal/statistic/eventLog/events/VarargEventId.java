// Stands in for the host platform: an event of a usage-statistics group logged with a list of field values.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  /**
   * Logs nothing, unlike the platform, which records the event.
   */
  public void log(List pairs) {
  }
}
