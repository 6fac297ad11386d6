package com.intellij.flow.control.errors;

/** An error that stops the flow of control through the reflective calls. */
public class FlowException extends RuntimeException {
  public FlowException() {
  }

  public FlowException(String message) {
    super(message);
  }
}
