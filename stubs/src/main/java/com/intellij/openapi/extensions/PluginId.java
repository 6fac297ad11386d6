// Stand-in for the host platform's id of a plug-in.
package com.intellij.openapi.extensions;

public final class PluginId {
  private final String idString;

  private PluginId(String idString) {
    this.idString = idString;
  }

  /**
   * A new, unequal id each call; the platform returns one shared instance per string.
   */
  public static PluginId getId(String idString) {
    return new PluginId(idString);
  }

  public String getIdString() {
    return idString;
  }
}
