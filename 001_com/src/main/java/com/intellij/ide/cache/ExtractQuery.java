package com.intellij.ide.cache;

// A query of a licence element.
public class ExtractQuery {
}
