package com.intellij.flow.control.errors;

// A failure of a licensing event's flow.
public class FlowException extends RuntimeException {
}
