package com.intellij.ide.coroutines.stats;

// The usage-statistics description of a licence UI segment.
public interface B {
}
