package com.intellij.ide.l.c;

import java.io.IOException;

// A JSON document that cannot be read.
public class cL extends IOException {
  public cL(String message) {
    super(message);
  }
}
