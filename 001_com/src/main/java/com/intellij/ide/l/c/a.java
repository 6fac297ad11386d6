package com.intellij.ide.l.c;

import java.util.Date;

// A query of a licence's validity on its dates.
public class a {
  private final String text;
  private final Date from;
  private final Date to;
  private final boolean flag;

  public a(String text, Date from, Date to, boolean flag, int high, int low) {
    this.text = text;
    this.from = from;
    this.to = to;
    this.flag = flag;
  }
}
