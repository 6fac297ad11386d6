package com.intellij.ide.api;

// The context a licence model card belongs to.
public class CardContext {
}
