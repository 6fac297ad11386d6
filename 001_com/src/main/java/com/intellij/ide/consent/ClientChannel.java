package com.intellij.ide.consent;

// The channel through which a consent dialog reaches the party that asked for it.
public interface ClientChannel {
}
