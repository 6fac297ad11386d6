package com.intellij.ide.coroutines;

import java.text.MessageFormat;

// The licensing client's messages. The part ships no message file, so a message is its key with the
// parameters filled in. Its markers are the obfuscator's flow guard: they stay unset (null), so the guarded
// code takes its real path.
public final class CwmBundle {
  private static Object[] markers;

  public static String message(int keyHigh, int keyLow, String key, Object[] params) {
    return params.length == 0 ? key : MessageFormat.format(key, params);
  }

  public static Object[] markers() {
    return markers;
  }
}
