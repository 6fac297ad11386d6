package com.intellij.ide.l.c;

import com.intellij.ide.l.b;
import com.intellij.ide.l.o;

// The licence handler of a session.
public class Z implements b {
  private final o owner;

  public Z(int high, o owner, int low) {
    this.owner = owner;
  }
}
