// Stands in for the host platform's failure of a signature or certificate verification.
package com.intellij.security.verify.impl;

public class VerificationException extends RuntimeException {
}
