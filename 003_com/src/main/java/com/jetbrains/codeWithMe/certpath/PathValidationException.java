package com.jetbrains.codeWithMe.certpath;

/** A signed descriptor or its certificate path was refused. */
public class PathValidationException extends Exception {
  /**
   * Carries a message only; no cause is kept.
   */
  public PathValidationException(String message) {
    super(message);
  }
}
