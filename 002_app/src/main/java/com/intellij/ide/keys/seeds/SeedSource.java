package com.intellij.ide.keys.seeds;

public final class SeedSource {
  private final long state;

  private SeedSource(long state) {
    this.state = state;
  }

  public static SeedSource create(long a, long b, Object context) {
    // The context argument is ignored. The rotation by 17 keeps equal a and b from cancelling to
    // zero.
    return new SeedSource(a ^ Long.rotateLeft(b, 17));
  }

  // mixes the state with the salt (a 64-bit finaliser)
  public long derive(long salt) {
    long z = state + salt * 0x9E3779B97F4A7C15L;
    z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
    z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
    return z ^ (z >>> 31);
  }
}
