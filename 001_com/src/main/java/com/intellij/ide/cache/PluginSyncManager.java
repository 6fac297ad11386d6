package com.intellij.ide.cache;

// Owner of the paid-plugin sync listener. Its static names are the obfuscator's flow guard: they stay set,
// so the guarded code takes its real path.
public class PluginSyncManager {
  private static final String[] guard = new String[0];

  public static String[] flowGuard() {
    return guard;
  }
}
