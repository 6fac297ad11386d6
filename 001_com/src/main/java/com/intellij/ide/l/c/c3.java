package com.intellij.ide.l.c;

import com.intellij.ide.api.L;

// The claims of a parsed licence-server token.
public class c3 implements L {
  private final String a;
  private final String b;
  private final String c;
  private final String d;
  private final String e;
  private final String f;

  public c3(String a, String b, String c, String d, String e, String f) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }
}
