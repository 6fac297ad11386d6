package com.intellij.ide.expiry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import org.junit.jupiter.api.Test;

class ExpiringValueTest {
  @Test
  void expiryCheckFindsNoHiddenMemberAndLetsNothingPass() {
    // The label lookup still answers, but both expiry lookups throw NoSuchMethodException and
    // never return a value.
    ExpiringValue value = new ExpiringValue(new Date(), 1, "trial", 30);
    assertEquals("trial", value.getLabel(0));
    assertThrows(NoSuchMethodException.class, () -> value.isExpired(0, 0));
    assertThrows(NoSuchMethodException.class, () -> value.getExpiryDate(0));
  }

  @Test
  void hiddenStringTablesFailAtClassInit() {
    // Each class must fail in its static initialiser; a class that is merely absent would throw
    // ClassNotFoundException and fail the test.
    assertThrows(ExceptionInInitializerError.class, () -> Class.forName("com.intellij.strings.crypto.DesStringsA"));
    assertThrows(ExceptionInInitializerError.class, () -> Class.forName("com.intellij.strings.crypto.DesStringsB"));
  }
}
