package com.intellij.account.element;

// A licence element made of other elements.
public class CompositeElement {
}
