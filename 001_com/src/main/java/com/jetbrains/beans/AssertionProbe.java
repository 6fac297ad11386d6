package com.jetbrains.beans;

// The class whose assertion status the hash engine reads.
public interface AssertionProbe {
}
