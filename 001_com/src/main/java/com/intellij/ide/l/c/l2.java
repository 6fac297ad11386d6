package com.intellij.ide.l.c;

// The signed payload of a licence key.
public class l2 {
  private final cE owner;
  private final byte[] payload;

  public l2(cE owner, byte[] payload, int high, int low) {
    this.owner = owner;
    this.payload = payload;
  }
}
