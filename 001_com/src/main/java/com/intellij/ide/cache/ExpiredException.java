package com.intellij.ide.cache;

import java.util.Date;

// A licence element that has expired, with its expiry date.
public class ExpiredException extends Exception {
  private final Date date;

  public ExpiredException(int keyHigh, int keyLow, Date date) {
    super(String.valueOf(date));
    this.date = date;
  }

}
