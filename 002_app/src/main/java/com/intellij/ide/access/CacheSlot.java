package com.intellij.ide.access;

/**
 * Marker interface with no members; implementing it needs no code.
 */
public interface CacheSlot {
}
