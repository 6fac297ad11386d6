package com.intellij.account.model.error;

// A failure of the licence account model.
public class ModelException extends RuntimeException {
}
