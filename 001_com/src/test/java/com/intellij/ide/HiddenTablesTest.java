package com.intellij.ide;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class HiddenTablesTest {
  @Test
  void licensingClassesWithHiddenStringTablesFailAtClassInit() {
    for (String name : new String[]{"com.intellij.ide.api.NotificationUtil", "com.intellij.ide.agreement.AgreementUpdater",
        "com.intellij.ide.cache.HardwareIds", "com.intellij.ide.coroutines.stats.RemoteEventLogger",
        "com.intellij.ide.remote.ModelProxy"}) {
      // Loading with initialization must throw for each class; the name labels any failure.
      assertThrows(ExceptionInInitializerError.class, () -> Class.forName(name), name);
    }
  }
}
