// A type of the licensing client that the present files name; its members are reached through the reflective bridge.
package com.intellij.ide.cache;

public class CacheKind {
}
