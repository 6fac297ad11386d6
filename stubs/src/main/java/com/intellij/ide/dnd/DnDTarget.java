// Stand-in for the host platform's target of drops.
package com.intellij.ide.dnd;

/**
 * Has no methods here, unlike the platform's.
 */
public interface DnDTarget {
}
