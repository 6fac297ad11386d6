package com.intellij.ide.remote2;

// The configuration of a licensing session by name.
public class BridgeSessionConfig {
  private final String name;

  /**
   * Equality is by reference, since equals is not overridden.
   */
  public BridgeSessionConfig(int keyHigh, String name, int keyLow) {
    this.name = name;
  }
}
