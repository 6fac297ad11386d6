package com.intellij.security.verify.impl;

// A failed verification step.
public class VerificationException extends RuntimeException {
}
