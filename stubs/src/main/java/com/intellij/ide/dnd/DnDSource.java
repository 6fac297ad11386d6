// Stand-in for the host platform's source of drags.
package com.intellij.ide.dnd;

/**
 * Has no methods here, unlike the platform's.
 */
public interface DnDSource {
}
